/*
 * Lays out a mind map horizontally, with the root in the middle, side-1 children to its left and
 * side-0 children to its right, each side stacked top to bottom in bands. performMeasure computes
 * the content width and height, caches each child's band height in childSizes, and stores the
 * root's anchor offsets in leftOffset and rightOffset. performLayout then places every view using
 * those cached values, so measuring must happen before layout. Heights come from a recursive pass
 * that sums bands. Positions come from a parallel recursive pass that places each child and
 * returns the anchor line its parent aligns to. Both sides share one root anchor, and the whole
 * content is centered vertically in the given bounds.
 */
package com.tallaria.siweidaotu.mind.layout;

import android.content.Context;
import android.view.View;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.mind.MindView;
import com.tallaria.siweidaotu.mind.adapter.MindViewHolder;
import com.tallaria.siweidaotu.mind.bean.ChildSize;
import com.tallaria.siweidaotu.mind.bean.NodeHelper;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.mind.utils.ViewBox;

import java.util.List;

public class Bottom3MindLayoutManager extends MindLayoutManager {
    // vertical position of the root's anchor within the left (side 1) and right (side 0) subtrees
    int leftOffset;
    /**
     * Both offsets are written by performMeasure and read by layout, so layout places the sides
     * correctly only after a measure of the same tree.
     */
    int rightOffset;

    public Bottom3MindLayoutManager(Context context, float spaceParentToChild, float spacePeerToPeer) {
        super(context, spaceParentToChild, spacePeerToPeer);
    }

    /**
     * Returns the box filled in by the last performMeasure, so it holds the measured content
     * extent rather than the on-screen position.
     */
    @Override
    public ViewBox getMindLayoutBox() {
        return fixedViewBox;
    }

    /**
     * Width is the root plus the widest subtree on each side. Height depends on how the two sides
     * line up around the root's anchor: the part above the anchor is the root row or the taller
     * side offset, and the part below is the longer remainder of either side.
     */
    @Override
    public void performMeasure(MindView mindView) {
        NodeHelper nodeHelper = mindView.getNodeHelper();
        if (nodeHelper != null) {
           mContentViewBox.clear();
           // Content width, from zero: the root's width plus the widest side-1 and side-0 subtrees
           // found recursively.
           mContentViewBox.right = getChildAllWidth(nodeHelper.getRootNode(), mindView);
            MindViewHolder rootNodeHolder = mindView.getMindViewHolder(nodeHelper.getRootNode());
            View rootView = rootNodeHolder == null ? null : rootNodeHolder.getView();
            // The root row counts the peer spacing, matching the way every band height below
            // includes spacePeerToPeer.
            int rootHeight = rootView.getMeasuredHeight() + spacePeerToPeer;
            // The four-argument overload sums band heights and caches each child's band in
            // childSizes. The two six-argument calls below read those cached bands, so this order
            // must be kept.
            int leftHeight = calculateSideHeight(nodeHelper.getRootNode(), 1, mindView,0);
            int rightHeight = calculateSideHeight(nodeHelper.getRootNode(), 0, mindView,0);
            // Offsets are measured from a side's top (t = 0) down to the root's anchor line.
            leftOffset = calculateSideHeight(nodeHelper.getRootNode(), 1, mindView,0,leftHeight,0);
            rightOffset = calculateSideHeight(nodeHelper.getRootNode(), 0, mindView,0,rightHeight,0);
            // The branches match the cases in layout. Example: rootHeight 200, leftHeight 300,
            // leftOffset 150, rightHeight 200, rightOffset 80 gives 200 >= 150, so bottom = 200 +
            // max(120, 150) = 350.
            if(rootHeight>=Math.max(leftOffset,rightOffset)){
                mContentViewBox.bottom = rootHeight + Math.max(rightHeight - rightOffset,leftHeight - leftOffset);
            }else if(leftOffset>=rightOffset&&leftHeight-leftOffset>=rightHeight-rightOffset){
                // The left side reaches at least as far both above and below the anchor, so its
                // own height covers everything. Example: rootHeight 60 with the numbers above
                // gives bottom 300.
                mContentViewBox.bottom = leftHeight;
            }else if(leftOffset<=rightOffset&&leftHeight-leftOffset<=rightHeight-rightOffset){
                mContentViewBox.bottom = rightHeight;
            }else{
                // Each side wins on one end: the taller offset above the anchor plus the longer
                // remainder below it.
                mContentViewBox.bottom = Math.max(leftOffset,rightOffset) + Math.max(rightHeight - rightOffset,leftHeight - leftOffset);
            }
            // The measured box is copied into fixedViewBox, which getMindLayoutBox hands out.
            fixedViewBox.setValues(mContentViewBox.top, mContentViewBox.left,
                    mContentViewBox.right, mContentViewBox.bottom);

        }
    }

    /**
     * Returns the horizontal extent of a subtree. For each expanded node it adds the widest side-1
     * child subtree and the widest side-0 child subtree to the node's own width. A node without a
     * view adds only its connector gap.
     */
    private int getChildAllWidth(NodeModel node, MindView mindView) {
        int width = 0;
        // Only the root has no connector gap; every other level adds spaceParentToChild before its
        // own width.
        if (node.getLevel() != 0) {
            width += spaceParentToChild;
        }
        MindViewHolder viewHolder = mindView.getMindViewHolder(node);
        View view = viewHolder == null ? null : viewHolder.getView();
        if (view == null) return width;
        width += view.getMeasuredWidth();
        // A collapsed node counts only its own width. Children whose side is neither 0 nor 1 are
        // ignored.
        if (node.getChildren() != null && node.getChildren().size() > 0 && node.isExpanded()) {
            int leftMax = 0;
            int rightMax = 0;
            for (int i = 0; i < node.getChildren().size(); i++) {
                if (node.getChildren().get(i).getSide() == 1) {
                    int childWidth = getChildAllWidth(node.getChildren().get(i), mindView);
                    if (childWidth > leftMax) {
                        leftMax = childWidth;
                    }
                } else if (node.getChildren().get(i).getSide() == 0) {
                    int childWidth = getChildAllWidth(node.getChildren().get(i), mindView);
                    if (childWidth > rightMax) {
                        rightMax = childWidth;
                    }
                }
            }
          // Example: root 100 wide, widest left child 80 (40 gap, so 120), widest right child 60
          // (so 100) gives 320.
          return width+ leftMax+rightMax;
        }


        return width;
    }

    /**
     * Hands the root and the full bounds to layout. With no NodeHelper, nothing is placed.
     */
    @Override
    public void performLayout(MindView mindView, int l, int t, int r, int b) {
        NodeHelper nodeHelper = mindView.getNodeHelper();
        if (nodeHelper != null) {
            layout(nodeHelper.getRootNode(),mindView,l,t,r,b);
        }
    }
    /**
     * Places the root and both sides. It recomputes side widths and heights, which refreshes the
     * childSizes entries the side methods read. It then picks the same alignment case as
     * performMeasure, using leftOffset and rightOffset from that measure. A root with no expanded
     * children is simply centered in the bounds.
     */
    private void layout(NodeModel node,MindView mindView,int l, int t, int r, int b) {
        if (node != null) {
            MindViewHolder viewHolder = mindView.getMindViewHolder(node);
            View view = viewHolder == null ? null : viewHolder.getView();
            if (node.getChildren() != null && node.getChildren().size() > 0 && node.isExpanded()) {
                // side 1 is placed left of the root, side 0 right of it
                int left_cl=calculateSideWidth(node, 1, mindView);
                // Recomputing the bands here refreshes childSizes right before layoutLeftSide and
                // layoutRightSide read them. left_cy and right_cy equal leftHeight and rightHeight
                // from the measure if the tree has not changed.
                int left_cy=calculateSideHeight(node, 1, mindView,0);
                // fills in the widths of the right side's children
                calculateSideWidth(node, 0, mindView);
                int right_cy=calculateSideHeight(node, 0, mindView,0);
                // Vertically centers the measured content. Example: b - t = 1000 and content
                // bottom 350 give layout_top 325 and layout_bottom 675.
                int layout_top = (b-t-mContentViewBox.bottom)/2;
                int layout_bottom = (b-t+mContentViewBox.bottom)/2;
                // The right side begins at the root's right edge. Example: left_cl 240 and root
                // width 100 give 340.
                int layout_right_x =  left_cl+view.getMeasuredWidth();
                int layout_left_y=layout_top;
                // The root row is taller than either side's part above the anchor, so the anchor
                // sits one root row below the top.
                if(viewHolder.getView().getMeasuredHeight()+spacePeerToPeer>=Math.max(leftOffset,rightOffset)){
                    layout_left_y = layout_top + viewHolder.getView().getMeasuredHeight() + spacePeerToPeer;
                    // Each side's top is set to the anchor minus that side's own offset, so its
                    // anchor lands on the root's.
                    layoutLeftSide(node,mindView,0,layout_left_y-leftOffset,left_cl,layout_left_y-leftOffset+left_cy,0);
                    layout_right_x=left_cl+viewHolder.getView().getMeasuredWidth();
                    layoutRightSide(node,mindView,layout_right_x,layout_left_y-rightOffset,r,layout_left_y-rightOffset+right_cy,0);
                }else if(leftOffset>=rightOffset&&left_cy-leftOffset>=right_cy-rightOffset){
                    layout_left_y=layout_top+leftOffset;
                    layoutLeftSide(node,mindView,0,layout_top,left_cl,layout_bottom,0);
                    layout_right_x=left_cl+viewHolder.getView().getMeasuredWidth();
                    layoutRightSide(node,mindView,layout_right_x,layout_left_y-rightOffset,r,layout_left_y-rightOffset+right_cy,0);
                }else if(leftOffset<=rightOffset&&left_cy-leftOffset<=right_cy-rightOffset){
                    layout_left_y=layout_top+rightOffset;
                    layoutRightSide(node,mindView,layout_right_x,layout_top,r,layout_bottom,0);
                    layoutLeftSide(node,mindView,0,layout_left_y-leftOffset,left_cl,layout_left_y-leftOffset+left_cy,0);
                }else if(leftOffset>=rightOffset&&left_cy-leftOffset<=right_cy-rightOffset){
                    layout_left_y=layout_top+leftOffset;
                    layoutLeftSide(node,mindView,0,layout_top,left_cl,layout_top+left_cy,0);
                    layoutRightSide(node,mindView,layout_right_x,layout_bottom-right_cy,r,layout_bottom,0);
                }else if(leftOffset<=rightOffset&&left_cy-leftOffset>=right_cy-rightOffset){
                    layout_left_y=layout_top+rightOffset;
                    layoutLeftSide(node,mindView,0,layout_bottom-left_cy,left_cl,layout_bottom,0);
                    layoutRightSide(node,mindView,layout_right_x,layout_top,r,layout_top+right_cy,0);
                }

                // The root sits at x = left_cl, between the two sides. It is centered on the
                // anchor, then raised by half the spacing and by the R.dimen.dp_20 dimension, the
                // same shift its direct children get in the side methods.
                view.layout(left_cl, layout_left_y - view.getMeasuredHeight() / 2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20), view.getMeasuredWidth()+left_cl,
                        layout_left_y + view.getMeasuredHeight() / 2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20));
            } else {
                // With no visible children, the root is centered in the given rectangle.
                int center_x = (r + l) / 2;
                int center_y = (b + t) / 2;
                int left = center_x - view.getMeasuredWidth() / 2;
                int top = center_y - view.getMeasuredHeight() / 2;
                int right = center_x + view.getMeasuredWidth() / 2;
                int bottom = center_y + view.getMeasuredHeight() / 2;
                view.layout(left, top, right, bottom);

            }
        }
    }

    /**
     * Places the side-1 children of node in consecutive bands from t downward, each ending
     * spaceParentToChild left of r, and recurses into their subtrees. It returns the node's anchor
     * line relative to t, and callers add their own band top back. Band heights come from
     * childSizes, so the four-argument calculateSideHeight must have cached them first.
     */
    private int layoutLeftSide(NodeModel node, MindView mindView, int l, int t, int r, int b,int parents_h) {
        if (node.getChildren() != null && node.getChildren().size() > 0 && node.isExpanded()) {
            // Counts the side-1 children so the loop can tell the last one when only the first and
            // last feed the anchor.
            int count_l=0;
            for (int i = 0; i < node.getChildren().size(); i++) {
                if (node.getChildren().get(i).getSide() == 1) {
                    count_l++;
                }
            }
            int sum_l=0;
            int layout_y = t;
            // sum of the anchor positions of the first and last child
            int sum_y=0;
            for (int i = 0; i < node.getChildren().size(); i++) {
                if (node.getChildren().get(i).getSide() == 1) {
                sum_l++;
                // The band height cached for this child by the four-argument calculateSideHeight.
                ChildSize size = childSizes.get(node.getChildren().get(i).getcId());
                MindViewHolder viewHolder = mindView.getMindViewHolder(node.getChildren().get(i));
                View view = viewHolder == null ? null : viewHolder.getView();
                int height = view.getMeasuredHeight();
                // Children hang off r. Each child's right edge is r - spaceParentToChild, and its
                // own children get the child's left edge as their r.
                int layout_x = r;
                int child_y=0;
                // A child with expanded children recurses. The recursion's return value locates
                // the child's anchor within its band.
                if(node.getChildren().get(i).getChildren().size() != 0&&node.getChildren().get(i).isExpanded()){
                    // With several grandchildren and a band shorter than two rows plus spacing,
                    // the subtree is pushed down by the shortfall. Example: height 50, parents_h
                    // 0, spacing 10, band 105 gives threshold 110 and shortfall 5. Grandchildren
                    // start at layout_y + 5, and the 5 is added back to the returned anchor so
                    // child_y stays relative to layout_y.
                    if(node.getChildren().get(i).getChildren().size()>1&&size.getHeight()<Math.max(height,parents_h)*2+ spacePeerToPeer){
                        child_y=layoutLeftSide(node.getChildren().get(i), mindView, l, layout_y+Math.max(height,parents_h)*2+spacePeerToPeer-size.getHeight(), layout_x - spaceParentToChild-view.getMeasuredWidth(), layout_y + size.getHeight(),0)
                                +(Math.max(height,parents_h)*2+spacePeerToPeer-size.getHeight());
                        if(node.getLevel()==0){
                            // Direct children of the root are centered in their band, with the
                            // same raise by half the spacing and dp_20 as the root, which keeps
                            // them level with it.
                            view.layout(layout_x - spaceParentToChild-view.getMeasuredWidth(), layout_y +size.getHeight()/2-view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20), layout_x-spaceParentToChild, layout_y +size.getHeight()/ 2+view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20));
                        }else {
                            // A deeper child sits with its bottom edge half a spacing above its
                            // own children's anchor line, so it rests just over them.
                            view.layout(layout_x - spaceParentToChild-view.getMeasuredWidth(), layout_y +child_y-view.getMeasuredHeight()-spacePeerToPeer/2, layout_x-spaceParentToChild,  layout_y +child_y-spacePeerToPeer/2);
                        }
                        if(node.getLevel()==0){
                            // Only the first and the last side-1 child add to sum_y. With a single
                            // child both conditions hold, but it is still added once.
                            if(sum_l==1||count_l==sum_l){
                                sum_y+=size.getHeight()/2+layout_y;
                            }
                        }else if(sum_l==1||count_l==sum_l){
                            sum_y+=child_y+layout_y;
                        }
                    }else if(node.getChildren().get(i).getChildren().size()>1&&size.getHeight()>=Math.max(height,parents_h)*2+ spacePeerToPeer){
                        child_y=layoutLeftSide(node.getChildren().get(i), mindView, l, layout_y, layout_x - spaceParentToChild-view.getMeasuredWidth(), layout_y + size.getHeight(),0);
                        if(node.getLevel()==0){
                            view.layout(layout_x - spaceParentToChild-view.getMeasuredWidth(), layout_y +size.getHeight()/2-view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20), layout_x-spaceParentToChild, layout_y +size.getHeight()/ 2+view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20));
                        }else {
                            view.layout(layout_x - spaceParentToChild-view.getMeasuredWidth(), layout_y +child_y-view.getMeasuredHeight()-spacePeerToPeer/2, layout_x-spaceParentToChild,  layout_y +child_y-spacePeerToPeer/2);
                        }
                        if(node.getLevel()==0){
                            if(sum_l==1||count_l==sum_l){
                                sum_y+=size.getHeight()/2+layout_y;
                            }
                        }else if(sum_l==1||count_l==sum_l){
                            sum_y+=child_y+layout_y;
                        }
                    }else{
                        // Exactly one grandchild: parents_h carries the taller of this row and the
                        // inherited one, so a single-child chain keeps the tallest row height.
                        child_y=layoutLeftSide(node.getChildren().get(i), mindView, l, layout_y, layout_x - spaceParentToChild-view.getMeasuredWidth(), layout_y + size.getHeight(),Math.max(height,parents_h));
                        if(node.getLevel()==0){
                            view.layout(layout_x - spaceParentToChild-view.getMeasuredWidth(), layout_y +size.getHeight()/2-view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20), layout_x-spaceParentToChild, layout_y +size.getHeight()/ 2+view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20));
                        }else {
                            view.layout(layout_x - spaceParentToChild-view.getMeasuredWidth(), layout_y +child_y-view.getMeasuredHeight()-spacePeerToPeer/2, layout_x-spaceParentToChild,  layout_y +child_y-spacePeerToPeer/2);
                        }
                        if(node.getLevel()==0){
                            if(sum_l==1||count_l==sum_l){
                                sum_y+=size.getHeight()/2+layout_y;
                            }
                        }else if(sum_l==1||count_l==sum_l){
                            sum_y+=child_y+layout_y;
                        }
                    }
                }else {
                    if(node.getLevel()==0){
                        view.layout(layout_x - spaceParentToChild-view.getMeasuredWidth(), layout_y +size.getHeight()/2-view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20), layout_x-spaceParentToChild, layout_y +size.getHeight()/ 2+view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20));
                    }else {
                        // A leaf or collapsed child sits at the bottom of its band, half a spacing
                        // up, and its anchor is the band bottom.
                        view.layout(layout_x - spaceParentToChild-view.getMeasuredWidth(), layout_y +size.getHeight()-view.getMeasuredHeight()-spacePeerToPeer/2, layout_x-spaceParentToChild, layout_y +size.getHeight()-spacePeerToPeer/2);
                    }
                    if(node.getLevel()==0){
                        if(sum_l==1||count_l==sum_l){
                            sum_y+=size.getHeight()/2+layout_y;
                        }
                    }else if(sum_l==1||count_l==sum_l){
                        sum_y+=size.getHeight()+layout_y;
                    }
                }
                // The next sibling's band starts directly below this one, so bands never overlap.
                layout_y = layout_y + size.getHeight();
                }

            }
            // With several children the anchor is the midpoint of the first and last anchors.
            // Example: two leaf children of the root, with bands 60 and 80 from t = 0, give
            // centers 30 and 100, so (30 + 100) / 2 = 65.
            if(count_l>1){
                return sum_y/2-t;
            }
            return sum_y-t;
       }else {
            return -t;
        }
    }
    /**
     * Mirror of layoutLeftSide for side-0 children. Children grow rightward from l instead of
     * leftward from r, and the anchor arithmetic and return value are the same.
     */
    private int layoutRightSide(NodeModel node, MindView mindView, int l, int t, int r, int b,int parents_h) {
        if (node.getChildren() != null && node.getChildren().size() > 0 && node.isExpanded()) {
            int count_r=0;
            for (int i = 0; i < node.getChildren().size(); i++) {
                if (node.getChildren().get(i).getSide() == 0) {
                    count_r++;
                }
            }
            int sum_r=0;
            int layout_y = t;
            // sum of the anchor positions of the first and last child
            int sum_y=0;
            for (int i = 0; i < node.getChildren().size(); i++) {
                if (node.getChildren().get(i).getSide() == 0) {
                sum_r++;
                ChildSize size = childSizes.get(node.getChildren().get(i).getcId());
                MindViewHolder viewHolder = mindView.getMindViewHolder(node.getChildren().get(i));
                View view = viewHolder == null ? null : viewHolder.getView();
                int height = view.getMeasuredHeight();
                // Each child starts one connector gap right of l. Its own children start at its
                // right edge, while r is passed down unchanged.
                int layout_x = l + spaceParentToChild;
                int child_y=0;
                if(node.getChildren().get(i).getChildren().size() != 0&&node.getChildren().get(i).isExpanded()){
                    if(node.getChildren().get(i).getChildren().size()>1&&size.getHeight()<Math.max(height,parents_h)*2+ spacePeerToPeer){
                        // Same shortfall shift as on the left side: grandchildren start lower by
                        // the gap to two rows plus spacing, and the gap is added back to the
                        // returned anchor.
                        child_y=layoutRightSide(node.getChildren().get(i), mindView,layout_x+view.getMeasuredWidth(),  layout_y+Math.max(height,parents_h)*2+spacePeerToPeer-size.getHeight(),r,layout_y + size.getHeight(),0)
                                +(Math.max(height,parents_h)*2+spacePeerToPeer-size.getHeight());
                        if(node.getLevel()==0){
                            view.layout(layout_x, layout_y +size.getHeight()/2-view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20), layout_x+view.getMeasuredWidth(), layout_y +size.getHeight()/ 2+view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20));
                        }else {
                            // A deeper child's bottom edge rests half a spacing above its
                            // children's anchor, as on the left side.
                            view.layout(layout_x, layout_y +child_y-view.getMeasuredHeight()-spacePeerToPeer/2,layout_x+view.getMeasuredWidth(),layout_y +child_y-spacePeerToPeer/2);
                        }
                        if(node.getLevel()==0){
                            if(sum_r==1||count_r==sum_r){
                                sum_y+=size.getHeight()/2+layout_y;
                            }
                        }else if(sum_r==1||count_r==sum_r){
                            sum_y+=child_y+layout_y;
                        }
                    }else if(node.getChildren().get(i).getChildren().size()>1&&size.getHeight()>=Math.max(height,parents_h)*2+ spacePeerToPeer){
                        child_y=layoutRightSide(node.getChildren().get(i), mindView, layout_x+view.getMeasuredWidth(), layout_y, r, layout_y + size.getHeight(),0);
                        if(node.getLevel()==0){
                            view.layout(layout_x, layout_y +size.getHeight()/2-view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20), layout_x+view.getMeasuredWidth(), layout_y +size.getHeight()/ 2+view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20));
                        }else {
                            view.layout(layout_x, layout_y +child_y-view.getMeasuredHeight()-spacePeerToPeer/2,layout_x+view.getMeasuredWidth(),layout_y +child_y-spacePeerToPeer/2);
                        }
                        if(node.getLevel()==0){
                            if(sum_r==1||count_r==sum_r){
                                sum_y+=size.getHeight()/2+layout_y;
                            }
                        }else if(sum_r==1||count_r==sum_r){
                            sum_y+=child_y+layout_y;
                        }
                    }else{
                        // A single grandchild passes the taller row height down, so a chain of
                        // only children stays aligned to its tallest row.
                        child_y=layoutRightSide(node.getChildren().get(i), mindView, layout_x+view.getMeasuredWidth(), layout_y, r, layout_y + size.getHeight(),Math.max(height,parents_h));

                        if(node.getLevel()==0){
                            view.layout(layout_x, layout_y +size.getHeight()/2-view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20), layout_x+view.getMeasuredWidth(), layout_y +size.getHeight()/ 2+view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20));
                        }else {
                            view.layout(layout_x, layout_y +child_y-view.getMeasuredHeight()-spacePeerToPeer/2,layout_x+view.getMeasuredWidth(),layout_y +child_y-spacePeerToPeer/2);
                        }
                        if(node.getLevel()==0){
                            if(sum_r==1||count_r==sum_r){
                                sum_y+=size.getHeight()/2+layout_y;
                            }
                        }else if(sum_r==1||count_r==sum_r){
                            sum_y+=child_y+layout_y;
                        }
                    }
                }else {
                    if(node.getLevel()==0){
                        view.layout(layout_x, layout_y +size.getHeight()/2-view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20), layout_x+view.getMeasuredWidth(), layout_y +size.getHeight()/ 2+view.getMeasuredHeight()/2-spacePeerToPeer/2-(int) context.getResources().getDimension(R.dimen.dp_20));
                    }else {
                        view.layout(layout_x, layout_y +size.getHeight()-view.getMeasuredHeight()-spacePeerToPeer/2,layout_x+view.getMeasuredWidth(),layout_y +size.getHeight()-spacePeerToPeer/2);
                    }
                    if(node.getLevel()==0){
                        if(sum_r==1||count_r==sum_r){
                            sum_y+=size.getHeight()/2+layout_y;
                        }
                    }else if(sum_r==1||count_r==sum_r){
                        sum_y+=size.getHeight()+layout_y;
                    }

                }
                layout_y = layout_y + size.getHeight();
                }

            }
            // The returned anchor is relative to t. A node with several side-0 children uses the
            // midpoint of its first and last anchors.
            if(count_r>1){
                return sum_y/2-t;
            }
            return sum_y-t;
        }else {
            return -t;
        }
    }

    /**
     * Follows the same anchor arithmetic as the layout methods without placing views, and returns
     * the anchor's offset below t. performMeasure calls it on the root with t = 0, giving how far
     * below a side's top the root's anchor lies. It reads the band heights cached by the
     * four-argument overload, which must run first for the same side.
     */
    private int calculateSideHeight(NodeModel node, int side, MindView mindView,int t,int b,int parents_h) {
        if (node.getChildren() != null && node.getChildren().size() > 0 && node.isExpanded()) {
            int count_k=0;
            for (int i = 0; i < node.getChildren().size(); i++) {
                if (node.getChildren().get(i).getSide() == side) {
                    count_k++;
                }
            }
            int sum_k=0;
            int child_y=0;
            // sum of the anchor positions of the first and last child
            int sum_y=0;
            int layout_y=t;
            for (int i = 0; i < node.getChildren().size(); i++) {
                if (node.getChildren().get(i).getSide() == side) {
                    sum_k++;
                ChildSize size = childSizes.get(node.getChildren().get(i).getcId());
                MindViewHolder viewHolder = mindView.getMindViewHolder(node.getChildren().get(i));
                View view = viewHolder == null ? null : viewHolder.getView();
                int height = view.getMeasuredHeight();
                if(node.getChildren().get(i).getChildren().size() != 0&&node.getChildren().get(i).isExpanded()){
                    if(node.getChildren().get(i).getChildren().size()>1&&size.getHeight()<Math.max(height,parents_h)*2+ spacePeerToPeer){
                        calculateSideHeight(node.getChildren().get(i), side, mindView,layout_y+Math.max(height,parents_h)*2+spacePeerToPeer-size.getHeight(),layout_y + size.getHeight(),0);
                        // For a deeper node, this branch takes the anchor from the child's own
                        // row, its top plus its height plus half the spacing. It assigns that
                        // value to sum_y instead of adding to it.
                        if(node.getLevel()!=0){
                            sum_y= layout_y+view.getMeasuredHeight()+spacePeerToPeer/2;
                        }else if(sum_k==1||count_k==sum_k){
                            sum_y+=size.getHeight()/2+layout_y;
                        }
                    }else if(node.getChildren().get(i).getChildren().size()>1&&size.getHeight()>=Math.max(height,parents_h)*2+ spacePeerToPeer){
                        child_y=calculateSideHeight(node.getChildren().get(i), side, mindView,layout_y,layout_y + size.getHeight(),0);
                        if(node.getLevel()==0){
                            if(sum_k==1||count_k==sum_k){
                                sum_y+=size.getHeight()/2+layout_y;
                            }
                        }else if(sum_k==1||count_k==sum_k){
                            sum_y+=child_y+layout_y;
                        }
                    }else{
                        child_y=calculateSideHeight(node.getChildren().get(i), side, mindView,layout_y,layout_y + size.getHeight(),Math.max(height,parents_h));
                        if(node.getLevel()==0){
                            if(sum_k==1||count_k==sum_k) {
                                sum_y+=size.getHeight()/2+layout_y;
                            }
                        }else if(sum_k==1||count_k==sum_k){
                            sum_y+=child_y+layout_y;
                        }
                    }
                }else {
                    if(node.getLevel()==0){
                        if(sum_k==1||count_k==sum_k) {
                            sum_y+=size.getHeight() / 2 + layout_y;
                        }
                    }else if(sum_k==1||count_k==sum_k){
                        sum_y+=size.getHeight() + layout_y;
                    }
                }
                layout_y = layout_y + size.getHeight();
                }

            }
            // Same midpoint rule as the layout methods: the first and last anchors are averaged
            // when there is more than one child on this side.
            if(count_k>1){
                return sum_y/2-t;
            }
            return sum_y-t;
        }else {
            return -t;
        }
    }
    /**
     * Returns the total height of the bands of node's children on the given side, and caches each
     * child's band in childSizes for the layout pass. parents_h is the row height inherited from a
     * parent that has a single child.
     */
    private int calculateSideHeight(NodeModel node, int side, MindView mindView,int parents_h) {
        int sum = 0;
        if (node.getChildren() != null && node.getChildren().size() > 0 && node.isExpanded()) {
            for (int i = 0; i < node.getChildren().size(); i++) {
                if (node.getChildren().get(i).getSide() == side) {
                    MindViewHolder viewHolder = mindView.getMindViewHolder(node.getChildren().get(i));
                    View view = viewHolder == null ? null : viewHolder.getView();
                    // A row is the view height plus one peer spacing. Example: a view 50 tall with
                    // spacing 10 gives 60.
                    int self_h = view.getMeasuredHeight()+spacePeerToPeer;
                    // This checks node's total child count across both sides, so a lone child
                    // inherits the parent's taller row.
                    if(node.getChildren().size()==1){
                        self_h = Math.max(self_h,parents_h);
                    }

                    // Recursion uses this child's row as the inherited height, so its own lone
                    // child can match it.
                    int subtree_h=calculateSideHeight(node.getChildren().get(i), side, mindView,self_h);

                    // A child with several children whose subtree is shorter than two of its own
                    // rows gets one row plus half the subtree, less half the spacing. E.g. self_h
                    // 60 (height 50, spacing 10) and subtree_h 100 give 60 + 50 - 5 = 105.
                    if(node.getChildren().get(i).getChildren().size()>1&&subtree_h<self_h*2){
                        int son_son_y=self_h+subtree_h/2;
                        sum += son_son_y-spacePeerToPeer/2;
                        putChildHeight(node.getChildren().get(i).getcId(), son_son_y-spacePeerToPeer/2);
                    }else {
                        // Otherwise the band is the taller of the child's row and its subtree. A
                        // leaf gets just its row, since subtree_h is then 0.
                        sum +=Math.max(self_h,subtree_h);
                        putChildHeight(node.getChildren().get(i).getcId(), Math.max(self_h,subtree_h));
                    }
                }
            }
        }
        // Bands are stacked with no extra gap, since each already includes one spacing. Example:
        // two leaf children 50 and 70 tall with spacing 10 give 60 + 80 = 140.
        return sum;
    }
    /**
     * Returns the widest chain on one side: each child adds its connector gap and view width to
     * the widest chain among its own same-side children. Only the side-1 result is used, as
     * left_cl.
     */
    private int calculateSideWidth(NodeModel node, int side, MindView mindView) {
        int width = 0;
        if (node.getChildren() != null && node.getChildren().size() > 0 && node.isExpanded()) {
            for (int i = 0; i < node.getChildren().size(); i++) {
                if (node.getChildren().get(i).getSide() == side) {
                    MindViewHolder viewHolder = mindView.getMindViewHolder(node.getChildren().get(i));
                    View view = viewHolder == null ? null : viewHolder.getView();

                    // Example: a child 80 wide with gap 40, whose widest descendant chain is 120,
                    // gives 240.
                    int child_width = spaceParentToChild + view.getMeasuredWidth()+calculateSideWidth(node.getChildren().get(i), side, mindView);
                    // Every measured child's chain width is stored next to its band height in the
                    // same ChildSize entry.
                    putChildWidth(node.getChildren().get(i).getcId(), child_width);
                    if (width < child_width) {
                        width = child_width;
                    }
                }
            }
        }
        return width;
    }
    /**
     * Creates or updates the cached entry for cId. Only the height changes; an existing width is
     * kept.
     */
    private void putChildHeight(String cId, int height) {
        if (childSizes.containsKey(cId)) {
            ChildSize childSize = childSizes.get(cId);
            childSize.setHeight(height);

        } else {
            ChildSize childSize = new ChildSize();
            childSize.setHeight(height);
            childSizes.put(cId, childSize);
        }
    }

    /**
     * Creates or updates the cached entry for cId. Only the width changes; an existing height is
     * kept.
     */
    private void putChildWidth(String cId, int width) {
        if (childSizes.containsKey(cId)) {
            ChildSize childSize = childSizes.get(cId);
            childSize.setWidth(width);

        } else {
            ChildSize childSize = new ChildSize();
            childSize.setWidth(width);
            childSizes.put(cId, childSize);
        }
    }


    /**
     * Reports the horizontal layout type constant to the caller.
     */
    @Override
    public int getTreeLayoutType() {
        return LAYOUT_TYPE_HORIZON;
    }
}
