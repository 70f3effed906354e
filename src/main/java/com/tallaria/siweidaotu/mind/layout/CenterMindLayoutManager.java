/*
 * Arranges a mind map horizontally with the root in the middle, children whose side is 1 to its
 * left and side 0 to its right, each branch growing outward. performMeasure estimates the whole
 * tree's width and height into the content box and the fixed box that getMindLayoutBox returns.
 * performLayout first runs calculateSideWidth and calculateSideHeight for the root, which store
 * each child's slot size in the shared childSizes map. layoutLeftSide and layoutRightSide then
 * walk the subtrees, reading those stored heights to stack and centre children. All sizes come
 * from getMeasuredWidth/Height, so node views must already be measured.
 */
package com.tallaria.siweidaotu.mind.layout;

import android.content.Context;
import android.view.View;

import com.tallaria.siweidaotu.mind.MindView;
import com.tallaria.siweidaotu.mind.adapter.MindViewHolder;
import com.tallaria.siweidaotu.mind.bean.ChildSize;
import com.tallaria.siweidaotu.mind.bean.NodeHelper;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.mind.utils.ViewBox;

/**
 * Center Mind Layout
 */
public
class CenterMindLayoutManager extends MindLayoutManager {

    /**
     * Side value of nodes placed on the left of the root
     */
    private static final int SIDE_LEFT = 1;

    /**
     * Side value of nodes placed on the right of the root
     */
    private static final int SIDE_RIGHT = 0;

    /**
     * Spacings are given in dp; the base constructor converts them to px before storing them.
     */
    public
    CenterMindLayoutManager(Context context , float spaceParentToChild , float spacePeerToPeer){
        super(context , spaceParentToChild , spacePeerToPeer);
    }

    /**
     * Always reports the horizontal layout type.
     */
    @Override
    public
    int getTreeLayoutType() {
        return LAYOUT_TYPE_HORIZON;
    }

    /**
     * Returns the box filled by the most recent performMeasure, not a value computed here.
     */
    @Override
    public
    ViewBox getMindLayoutBox() {
        return fixedViewBox;
    }

    /**
     * Without a node helper nothing is measured and both boxes keep their previous values.
     */
    @Override
    public
    void performMeasure(MindView mindView) {
        NodeHelper helper = mindView.getNodeHelper();
        if (helper ==null){
            return;
        }
        // The box is cleared first so right and bottom become the tree's width and height measured
        // from the origin.
        mContentViewBox.clear();
        //计算出最大的宽度
        mContentViewBox.right = getChildAllWidth(helper.getRootNode(), mindView);
        mContentViewBox.bottom = getChildAllHeight(helper.getRootNode(), mindView);
        // The fixed box receives the same values, so getMindLayoutBox reflects this measurement.
        fixedViewBox.setValues(mContentViewBox.top , mContentViewBox.left ,
                mContentViewBox.right , mContentViewBox.bottom);
    }

    /**
     * Get the height of the entire subtree
     * @param root NodeModel
     * @param mindView mindView
     * @return int height
     */
    private
    int getChildAllHeight(NodeModel root , MindView mindView){
        // Each node counts its own height plus one peer spacing; a node with no view therefore
        // contributes only the spacing.
        int allHeight = spacePeerToPeer;
        MindViewHolder rootViewHolder = mindView.getMindViewHolder(root);
        View view = null;
        if (rootViewHolder==null){
        }else {
            view = rootViewHolder.getView();
        }
        if (view!=null) {
            allHeight += view.getMeasuredHeight();
            // Collapsed nodes and leaves keep just their own height plus spacing; children on a
            // side other than 0 or 1 are ignored.
            if (root.getChildren()!=null && root.getChildren().size()>0 && root.isExpanded()){
                int left = 0;
                int right = 0;
                // calculate the height of the children on each side
                for (int m =0;m < root.getChildren().size();m++){
                    if (root.getChildren().get(m).getSide() == SIDE_LEFT){
                        left += getChildAllHeight(root.getChildren().get(m),mindView);
                    }else if (root.getChildren().get(m).getSide() == SIDE_RIGHT){
                        right += getChildAllHeight(root.getChildren().get(m),mindView);
                    }
                }
                // The sides stack independently, so only the taller one matters. Example: own
                // height 40 plus spacing 20 gives 60; left subtrees of 60 and 70 sum to 130, right
                // gives 60, so the result is 130.
                int max = Math.max(left, right);
                if (max>allHeight){
                    allHeight = max;
                }
            }
        }
        return allHeight;
    }

    /**
     * Get the width of the entire subtree
     * @param root NodeModel
     * @param mindView mindView
     * @return int width
     */
    private
    int getChildAllWidth(NodeModel root , MindView mindView) {
        // the root node (level 0) has no spacing to a parent
        int allWidth = root.getLevel() != 0 ? spaceParentToChild: 0;
        MindViewHolder rootViewHolder = mindView.getMindViewHolder(root);
        View view = null;
        if (rootViewHolder==null){
        }else {
            view = rootViewHolder.getView();
        }
        if (view!=null) {
            // Only the level-0 root omits the parent spacing, so its width is just its view width
            // plus both sides.
            allWidth += view.getMeasuredWidth();
            if (root.getChildren()!=null && root.getChildren().size()>0 && root.isExpanded()){
                // Each side only contributes the width of its widest branch
                int left = 0;
                int right = 0;
                // calculate the width of the children
                for (int m =0;m < root.getChildren().size();m++){
                    if (root.getChildren().get(m).getSide() == SIDE_LEFT){
                        int result = getChildAllWidth(root.getChildren().get(m) , mindView);
                        if (result>left){
                            left=result;
                        }
                    }else if (root.getChildren().get(m).getSide() == SIDE_RIGHT){
                        int result = getChildAllWidth(root.getChildren().get(m) , mindView);
                        if (result>right){
                            right=result;
                        }
                    }
                }
                // The widest branch on each side is added to the node's own width. Example: root
                // width 100, widest left branch 170, widest right branch 150 gives 420.
                allWidth = allWidth+left+right;
            }
        }
        return allWidth;
    }

    /**
     * Lays out the tree from its root within the given bounds; without a node helper nothing is
     * placed.
     */
    @Override
    public
    void performLayout(MindView mindView , int l , int t , int r , int b) {
        NodeHelper helper = mindView.getNodeHelper();
        if (helper ==null){
            return;
        }
        layout(helper.getRootNode() , mindView , l , t , r , b);
    }

    /**
     * Places one node. With expanded children it is treated as a centre node flanked by both
     * sides; otherwise it is centred in the given rectangle.
     */
    private
    void layout(NodeModel root , MindView mindView , int l, int t, int r, int b){
        if (root == null){
            return;
        }
        MindViewHolder rootViewHolder = mindView.getMindViewHolder(root);
        View view = null;
        if (rootViewHolder==null){

        }else {
            view = rootViewHolder.getView();
        }
        if (root.getChildren()!=null && root.getChildren().size()>0 && root.isExpanded()){
            // These calls must run before layoutLeftSide and layoutRightSide, because those read
            // the per-child heights stored in childSizes here.
            int left = calculateSideWidth(root,SIDE_LEFT, mindView);
            int leftHeight = calculateSideHeight(root,SIDE_LEFT, mindView);
            // records the widths of the right-side children
            calculateSideWidth(root,SIDE_RIGHT, mindView);
            int rightHeight = calculateSideHeight(root,SIDE_RIGHT, mindView);
            // Only the height of the bounds is used here, and the root is centred on viewHeight/2
            // measured from zero rather than from t. Example: viewHeight 600 and root height 40
            // give top 280 and bottom 320.
            int viewHeight = b - t;
            // The root sits right after the left side, vertically centered
            view.layout(left, viewHeight/2 - view.getMeasuredHeight()/2,
                    left + view.getMeasuredWidth(),viewHeight/2 + view.getMeasuredHeight()/2);
            // Both sides are vertically centered around the root
            layoutLeftSide(root ,mindView, 0 , (viewHeight-leftHeight) /2, left,
                    (viewHeight+leftHeight) /2);
            // The right band starts at the root's right edge and runs to r; the left band spans
            // from 0 to the left-side width.
            layoutRightSide(root, mindView, left + view.getMeasuredWidth(),
                    (viewHeight-rightHeight) /2, r,
                    (viewHeight+rightHeight) /2);
        }else {
            // No expanded children: center the node within the given bounds
            int centerWidth = (r+l) /2;
            int width = centerWidth - view.getMeasuredWidth()/2;
            int centerHeight = (b+t) /2;
            view.layout(width, centerHeight - view.getMeasuredHeight()/2,
                    centerWidth + view.getMeasuredWidth()/2,centerHeight + view.getMeasuredHeight()/2);
        }
    }

    /**
     * Stacks the left-side children of root top to bottom inside the band, right-aligning each one
     * a parent spacing away from r, then recurses into each child's subtree using the band left of
     * that child.
     */
    private
    void layoutLeftSide(NodeModel root , MindView mindView , int l, int t, int r, int b){
        if (root.getChildren()!=null && root.getChildren().size()>0 && root.isExpanded()){
            // Sums the stored slot heights of the left children so the leftover space can be split
            // evenly above and below the stack.
            int allHeight = 0;
            for (int m = 0; m < root.getChildren().size(); m++) {
                if (root.getChildren().get(m).getSide() == SIDE_LEFT) {
                    // 计算左侧子节点总高度
                    ChildSize childSize = childSizes.get(root.getChildren().get(m).getcId());
                    allHeight += childSize.getHeight();
                }
            }
            int childT = t;
            for (int m =0;m < root.getChildren().size();m++){
                if (root.getChildren().get(m).getSide() == SIDE_LEFT){
                    ChildSize size = childSizes.get(root.getChildren().get(m).getcId());
                    View view = mindView.getMindViewHolder(root.getChildren().get(m)).getView();
                    int heightLen = b-t;
                    // When the stack is shorter than the band, every slot is shifted down by half
                    // the slack. Example: band height 600 with slots of 100 and 60 gives a shift
                    // of 220, so the slots cover 220 to 320 and 320 to 380, with each child
                    // centred in its slot.
                    if (allHeight < heightLen){
                        // Center the children vertically within the available height
                        int centerT = (heightLen-allHeight)/2 + childT;
                        view.layout( r - spaceParentToChild - view.getMeasuredWidth(),
                                centerT + size.getHeight()/2 - view.getMeasuredHeight()/2,
                                r - spaceParentToChild ,centerT+ size.getHeight()/2 + view.getMeasuredHeight()/2);
                        // The band handed to the subtree is this slot shifted as the child is, so
                        // the subtree stays centred on the child.
                        layoutLeftSide(root.getChildren().get(m), mindView, l, centerT,
                                r-spaceParentToChild-view.getMeasuredWidth(),centerT+size.getHeight());
                    }else {
                        view.layout( r - spaceParentToChild - view.getMeasuredWidth(),
                                childT + size.getHeight()/2 - view.getMeasuredHeight()/2,
                                r - spaceParentToChild ,childT+ size.getHeight()/2 + view.getMeasuredHeight()/2);
                        layoutLeftSide(root.getChildren().get(m) ,mindView,l, childT,
                                r-spaceParentToChild-view.getMeasuredWidth(),childT+size.getHeight());
                    }
                    // The next sibling starts where this slot ends, so slots never overlap.
                    childT += size.getHeight();
                }
            }
        }
    }

    /**
     * Mirror of layoutLeftSide: right-side children are left-aligned a parent spacing after l, and
     * each subtree's band starts at that child's right edge.
     */
    private
    void layoutRightSide(NodeModel root , MindView mindView , int l, int t, int r, int b){
        if (root.getChildren()!=null && root.getChildren().size()>0 && root.isExpanded()){
            int allHeight = 0;
            for (int m = 0; m < root.getChildren().size(); m++) {
                if (root.getChildren().get(m).getSide() == SIDE_RIGHT) {
                    // 计算右侧子节点总高度
                    ChildSize childSize = childSizes.get(root.getChildren().get(m).getcId());
                    allHeight += childSize.getHeight();
                }
            }
            int childT = t;
            for (int m =0;m < root.getChildren().size();m++){
                if (root.getChildren().get(m).getSide() == SIDE_RIGHT){
                    ChildSize size = childSizes.get(root.getChildren().get(m).getcId());
                    View view = mindView.getMindViewHolder(root.getChildren().get(m)).getView();
                    int heightLen = b-t;
                    if (allHeight < heightLen){
                        // Center the children vertically within the available height
                        int centerT = (heightLen-allHeight)/2 + childT;
                        // Centring uses the same shift as the left side, (band height minus
                        // stacked height) / 2, added to the running top.
                        view.layout( l + spaceParentToChild,
                                centerT + size.getHeight()/2 - view.getMeasuredHeight()/2,
                                l+ spaceParentToChild +view.getMeasuredWidth() ,centerT+ size.getHeight()/2 + view.getMeasuredHeight()/2);
                        layoutRightSide(root.getChildren().get(m), mindView, l+spaceParentToChild+view.getMeasuredWidth(), centerT,
                                r,centerT+size.getHeight());
                    }else {
                        view.layout( l + spaceParentToChild ,
                                childT + size.getHeight()/2 - view.getMeasuredHeight()/2,
                                l + spaceParentToChild +view.getMeasuredWidth(),childT+ size.getHeight()/2 + view.getMeasuredHeight()/2);
                        layoutRightSide(root.getChildren().get(m) ,mindView,l+spaceParentToChild+view.getMeasuredWidth() ,  childT,
                                r, childT+size.getHeight());
                    }
                    childT += size.getHeight();
                }
            }
        }
    }

    /**
     * Returns the stacked height of root's children on one side and records each child's slot
     * height in childSizes. The recursion keeps the same side for every deeper level.
     */
    private
    int calculateSideHeight(NodeModel root,int side , MindView mindView){
        int allHeight = 0;
        if (root.getChildren()!=null && root.getChildren().size()>0 && root.isExpanded()){
             for (int n = 0;n < root.getChildren().size() ;n++){
                 if (root.getChildren().get(n).getSide() == side){
                     MindViewHolder rootViewHolder = mindView.getMindViewHolder(root.getChildren().get(n));
                     View view = null;
                     if (rootViewHolder==null){
                     }else {
                         view = rootViewHolder.getView();
                     }
                     // A child takes the larger of its own height plus spacing and its subtree height
                     int ownHeight = view.getMeasuredHeight() + spacePeerToPeer;
                     int subtreeHeight = calculateSideHeight(root.getChildren().get(n), side, mindView);
                     // Example: a child 40 tall with spacing 20 needs 60, but if its own children
                     // need 60 + 60 = 120, its slot is 120. Collapsed or leaf nodes return 0 from
                     // the recursion, so their own height wins.
                     allHeight += Math.max(ownHeight, subtreeHeight);
                     // Record the size of the child
                     putChildHeight(root.getChildren().get(n).getcId(),Math.max(ownHeight, subtreeHeight));
                 }
             }
        }
        return allHeight;
    }

    /**
     * Returns the widest branch on one side and records each child's branch width. Only the widths
     * written here are stored; layoutLeftSide and layoutRightSide do not read them.
     */
    private
    int calculateSideWidth(NodeModel root,int side , MindView mindView){
        int allWidth = 0;
        int eachWidth;
        if (root.getChildren()!=null && root.getChildren().size()>0 && root.isExpanded()){
             for (int m = 0;m < root.getChildren().size();m++){
                 if (root.getChildren().get(m).getSide() == side){
                     MindViewHolder rootViewHolder = mindView.getMindViewHolder(root.getChildren().get(m));
                     View view = null;
                     if (rootViewHolder==null){

                     }else {
                         view = rootViewHolder.getView();
                     }
                     // A branch is the parent spacing plus the child's width plus its own widest
                     // branch. Example: spacing 50, width 80 and a deeper branch of 130 give 260.
                     eachWidth = spaceParentToChild + view.getMeasuredWidth() + calculateSideWidth(root.getChildren().get(m), side, mindView);
                     putChildWidth(root.getChildren().get(m).getcId(),eachWidth);
                     // Siblings sit side by side vertically, so the side width is the maximum
                     // across them, not the sum.
                     allWidth = Math.max(allWidth, eachWidth);
                 }
             }
        }
        return allWidth;
    }

    /**
     * Updates the existing entry for the id or creates one, so the height and the width of the
     * same node end up in a single ChildSize that persists across layouts.
     */
    private void putChildHeight(String id,int childHeight){
        if (childSizes.containsKey(id)){
            ChildSize childSize = childSizes.get(id);
            childSize.setHeight(childHeight);
        }else {
            ChildSize childSize = new ChildSize();
            childSize.setHeight(childHeight);
            childSizes.put(id,childSize);
        }
    }

    /**
     * Same update-or-insert as putChildHeight, but it sets only the width and leaves any stored
     * height untouched.
     */
    private void putChildWidth(String id,int childWidth){
        if (childSizes.containsKey(id)){
            ChildSize childSize = childSizes.get(id);
            childSize.setWidth(childWidth);
        }else {
            ChildSize childSize = new ChildSize();
            childSize.setWidth(childWidth);
            childSizes.put(id, childSize);
        }
    }

}
