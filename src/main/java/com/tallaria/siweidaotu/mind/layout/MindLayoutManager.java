package com.tallaria.siweidaotu.mind.layout;

import android.content.Context;

import com.tallaria.siweidaotu.mind.MindView;
import com.tallaria.siweidaotu.mind.bean.ChildSize;
import com.tallaria.siweidaotu.mind.bean.DrawInfo;
import com.tallaria.siweidaotu.mind.line.BaseLine;
import com.tallaria.siweidaotu.mind.utils.DensityUtils;
import com.tallaria.siweidaotu.mind.utils.ViewBox;

import java.util.HashMap;

/**
 * Mind Layout Manager
 */
public abstract
class MindLayoutManager {
    /**
     * Horizontal layout of mind maps
     */
    public static final int LAYOUT_TYPE_HORIZON = 0;

    /**
     * Default size of spacing between parent nodes and child nodes
     */
    public static final int DEFAULT_SPACE_PARENT_CHILD_DP = 50 ;

    /**
     * Default size of spacing between peer nodes
     */
    public static final int DEFAULT_SPACE_PEER_PEER_DP = 20;

    /**
     * Default size of left or right blank space
     */
    protected static final int DEFAULT_CONTENT_PADDING_DP = 100;

    /**
     * Measured sizes of child subtrees, keyed by node id
     */
    protected HashMap<String, ChildSize> childSizes = new HashMap<>();

    /**
     * Spacing between parent nodes and child nodes
     */
    protected int spaceParentToChild;

    /**
     * Spacing between peer nodes
     */
    protected int spacePeerToPeer;

    protected Context context;

    /**
     * Mind Map Content Area
     */
    protected final ViewBox mContentViewBox;

    /**
     * The fixed size of the content area, if not actively modified, will not change all the time
     */
    protected final ViewBox fixedViewBox;

    /**
     * Construction function
     * @param context Context
     * @param dpPSP Spacing between parent nodes and child nodes, Unit: dp
     * @param dpPPP Spacing between peer nodes, Unit: dp
     */
    public
    MindLayoutManager(Context context , float dpPSP , float dpPPP){
        // The dp values are converted to px only here. The setters below take px as given.
        this.spaceParentToChild = DensityUtils.dp2px(context,dpPSP);
        this.spacePeerToPeer = DensityUtils.dp2px(context,dpPPP);
        this.context = context;
        fixedViewBox = new ViewBox();
        mContentViewBox = new ViewBox();
    }

    /**
     * Construction function
     * @param context Context
     */
    public
    MindLayoutManager(Context context){
        // The defaults are 50 dp between parent and child and 20 dp between peers.
        this(context, DEFAULT_SPACE_PARENT_CHILD_DP , DEFAULT_SPACE_PEER_PEER_DP);
    }

    /**
     * Get the spacing between the parent node and the child node, unit: px
     * @return int
     */
    public
    int getSpaceParentToChild(){
        return spaceParentToChild;
    }

    /**
     * Set spacing between parent and child nodes, unit: px
     * @param spaceParentToChild int
     */
    public
    void setSpaceParentToChild(int spaceParentToChild){
        // The value is read during the next measure and layout, not applied to views already
        // placed.
        this.spaceParentToChild = spaceParentToChild;
    }

    /**
     * Get spacing between peer nodes, unit: px
     * @return int
     */
    public
    int getSpacePeerToPeer(){
        return spacePeerToPeer;
    }

    /**
     * Gets the layout type of a mind map
     * @return int
     */
    public abstract
    int getTreeLayoutType();

    /**
     * set spacing between peer nodes, unit: px
     * @param spacePeerToPeer unit: px
     */
    public
    void setSpacePeerToPeer(int spacePeerToPeer){
        // The value is in px and is not converted.
        this.spacePeerToPeer = spacePeerToPeer;
    }

    private
    BaseLine baseline;

    public
    void performDrawLine(DrawInfo info){
        // Nothing is drawn while no line style is set.
        if (baseline !=null){
            baseline.draw(info);
        }
    }

    /**
     * Make the measure again
     * @param mindView mindView
     */
    public abstract
    void performMeasure(MindView mindView);

    /**
     * Get the maximum box size of the mind map after each layout arrangement
     * @return ViewBox
     */
    public abstract
    ViewBox getMindLayoutBox();

    /**
     * do the layout
     * @param mindView mindView
     * @param l int
     * @param t int
     * @param r int
     * @param b int
     */
    public abstract
    void performLayout(MindView mindView , int l , int t , int r , int b);

}
