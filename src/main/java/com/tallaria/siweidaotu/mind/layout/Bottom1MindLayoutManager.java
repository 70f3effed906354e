/*
 * Lays out a mind-map tree horizontally. The root sits in the middle, side-1 children stack to its
 * left and side-0 children to its right, and each node sits just above the anchor line of its
 * vertical slot. performMeasure must run before performLayout. It stores every branch's slot
 * height in childSizes with the four-argument calculateSideHeight, then derives leftOffset and
 * rightOffset with the six-argument overload. From these it sets the content box. layout
 * recomputes widths and heights and picks how the two side blocks line up on one shared anchor
 * line. layoutLeftSide and layoutRightSide then place the nodes recursively from the stored slots.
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

import java.util.List;

/**
 * The state shared across passes is the childSizes map keyed by node cId, plus leftOffset,
 * rightOffset and mContentViewBox. A layout pass reads all of these values as the last measure
 * left them.
 */
public class Bottom1MindLayoutManager extends MindLayoutManager {

    /**
     * Distance from the top of the left block to the root's anchor line. performMeasure sets it
     * and layout reads it.
     */
    int leftOffset; // 左侧偏移量
    /**
     * Same distance for the right block. With leftOffset it decides which side starts at the top
     * of the content box.
     */
    int rightOffset; // 右侧偏移量


    public Bottom1MindLayoutManager(Context context, float spaceParentToChild, float spacePeerToPeer) {
        super(context, spaceParentToChild, spacePeerToPeer);
    }

    /**
     * Returns the box copied in by the last performMeasure. It is not recomputed here.
     */
    @Override
    public ViewBox getMindLayoutBox() {
        return fixedViewBox;
    }

    /**
     * Needs every node's view to be measured and to have a holder. Slot heights must be stored
     * before the offsets are computed, because the six-argument calculateSideHeight reads them
     * from childSizes.
     */
    @Override
    public void performMeasure(MindView mindView) {
        NodeHelper nodeHelper = mindView.getNodeHelper();
        if (nodeHelper != null) {
            mContentViewBox.clear();
            // At each level the width adds the root to its widest left branch and its widest right
            // branch.
            mContentViewBox.right = getChildAllWidth(nodeHelper.getRootNode(), mindView);
            MindViewHolder rootHolder = mindView.getMindViewHolder(nodeHelper.getRootNode());
            View rootView = rootHolder == null ? null : rootHolder.getView();
            // Space the root itself needs above the anchor line: its view height plus one gap.
            int rootViewHeight = rootView.getMeasuredHeight() + spacePeerToPeer;
            // These calls return each side's total height and write every child's slot height into
            // childSizes.
            int leftHeight = calculateSideHeight(nodeHelper.getRootNode(), 1, mindView, 0);
            int rightHeight = calculateSideHeight(nodeHelper.getRootNode(), 0, mindView, 0);
            // With pt 0, the result is measured from the top of the side block, so it is directly
            // the offset of the root's anchor line.
            leftOffset = calculateSideHeight(nodeHelper.getRootNode(), 1, mindView, 0, leftHeight, 0);
            rightOffset = calculateSideHeight(nodeHelper.getRootNode(), 0, mindView, 0, rightHeight, 0);
            // If the root's own slot reaches above both offsets, the height is that slot plus the
            // deeper part below the anchor. Example: root 60 with gap 20 gives 80. With leftOffset
            // 70, rightOffset 50, leftHeight 200 and rightHeight 120, the box is 80 + max(70, 130)
            // = 210.
            if (rootViewHeight >= Math.max(leftOffset, rightOffset)) {
                mContentViewBox.bottom = rootViewHeight + Math.max(rightHeight - rightOffset, leftHeight - leftOffset);
            } else {
                // The left block reaches both higher and lower than the right block, so its height
                // is the box height. Example: offsets 150 and 100 with heights 300 and 200 give
                // 300.
                if (leftOffset >= rightOffset && (leftHeight - leftOffset) >= (rightHeight - rightOffset)) {
                    mContentViewBox.bottom = leftHeight;
                } else if (leftOffset <= rightOffset && (leftHeight - leftOffset) <= (rightHeight - rightOffset)) {
                    mContentViewBox.bottom = rightHeight;
                } else {
                    // Mixed case: the higher top part plus the deeper bottom part. Example:
                    // offsets 150 and 100, with parts below of 50 and 120, give 150 + 120 = 270.
                    mContentViewBox.bottom = Math.max(leftOffset, rightOffset) + Math.max(rightHeight - rightOffset, leftHeight - leftOffset);
                }
            }
            // Copies the box into fixedViewBox, which getMindLayoutBox returns.
            fixedViewBox.setValues(mContentViewBox.top, mContentViewBox.left, mContentViewBox.right, mContentViewBox.bottom);
        }
    }

    /**
     * Recursive width of a subtree. Each non-root node adds spaceParentToChild and its own width,
     * and an expanded node adds its widest side-1 branch plus its widest side-0 branch. Example:
     * root 100 with widest left branch 80 and widest right branch 90 gives 270.
     */
    private int getChildAllWidth(NodeModel rootNode, MindView mindView) {
        int w = 0;
        // Level 0 is the root, which has no connector gap in front of it.
        if (rootNode.getLevel() != 0) {
            w += spaceParentToChild;
        }
        MindViewHolder mindViewHolder = mindView.getMindViewHolder(rootNode);
        View view = mindViewHolder == null ? null : mindViewHolder.getView();
        if (view != null) {
            w += view.getMeasuredWidth();
            // Collapsed nodes, and nodes without children, count only their own view.
            if (rootNode.getChildren() != null && rootNode.getChildren().size() > 0 && rootNode.isExpanded()) {
                int leftChildWidth = 0;
                int rightChildWidth = 0;
                for (int i = 0; i < rootNode.getChildren().size(); i++) {
                    if (rootNode.getChildren().get(i).getSide() == 1) {
                        int childWidth = getChildAllWidth(rootNode.getChildren().get(i), mindView);
                        if (childWidth > leftChildWidth) {
                            leftChildWidth = childWidth;
                        }
                    } else if (rootNode.getChildren().get(i).getSide() == 0) {
                        int childWidth = getChildAllWidth(rootNode.getChildren().get(i), mindView);
                        if (childWidth > rightChildWidth) {
                            rightChildWidth = childWidth;
                        }
                    }
                }
                // Both sides are added at every level, not only at the root.
                w += leftChildWidth + rightChildWidth;
            }
        }
        return w;
    }

    /**
     * Does nothing when there is no NodeHelper. Otherwise it lays out the whole tree from the root
     * inside l, t, r, b.
     */
    @Override
    public void performLayout(MindView mindView, int l, int t, int r, int b) {
        NodeHelper nodeHelper = mindView.getNodeHelper();
        if (nodeHelper != null) {
            layout(nodeHelper.getRootNode(), mindView, l, t, r, b);
        }
    }

    /**
     * 布局树
     *
     * @param parentNode
     * @param mindView
     * @param l
     * @param t
     * @param r
     * @param b
     */
    private void layout(NodeModel parentNode, MindView mindView, int l, int t, int r, int b) {
        // A root with expanded children sits between the two side blocks on the shared anchor
        // line. A root without them is centred in l, t, r, b.
        if (parentNode != null) {
            MindViewHolder rootHolder = mindView.getMindViewHolder(parentNode);
            View rootView = rootHolder == null ? null : rootHolder.getView();
            if (parentNode.getChildren() != null && parentNode.getChildren().size() > 0 && parentNode.isExpanded()) {

                // Widths and slot heights are recomputed into childSizes here. The side layouts
                // below read the slot heights from there.
                int leftTreeWidth = calculateSideWidth(parentNode, 1, mindView);
                int leftTreeHeight = calculateSideHeight(parentNode, 1, mindView, 0);
                // 记录右侧子分支宽度
                calculateSideWidth(parentNode, 0, mindView);
                int rightTreeHeight = calculateSideHeight(parentNode, 0, mindView, 0);

                // Only the height b - t enters, so tt and bb are the vertical edges of the centred
                // content box. Example: height 1000 and box 400 give tt 300 and bb 700.
                int tt = (b - t - mContentViewBox.bottom) / 2;
                int bb = (b - t + mContentViewBox.bottom) / 2;
                int anchorY = 0;
                // Same case split as performMeasure, and it uses leftOffset and rightOffset from
                // that pass, so performMeasure must run before layout. anchorY is the anchor line:
                // each side is shifted so that its top plus its offset lands on anchorY.
                if (rootView.getMeasuredHeight() + spacePeerToPeer >= Math.max(leftOffset, rightOffset)) {
                    // 这里是第一种方式
                    anchorY = tt + rootView.getMeasuredHeight() + spacePeerToPeer;
                    layoutLeftSide(parentNode, mindView, 0, anchorY - leftOffset, leftTreeWidth, anchorY - leftOffset + leftTreeHeight, 0);
                    layoutRightSide(parentNode, mindView, leftTreeWidth + rootView.getMeasuredWidth(), anchorY - rightOffset, r, anchorY - rightOffset + rightTreeHeight, 0);

                } else {
                    if (leftOffset >= rightOffset && (leftTreeHeight - leftOffset) >= (rightTreeHeight - rightOffset)) {
                        // 这里是第二种方式
                        anchorY = tt + leftOffset;
                        // The box height equals leftTreeHeight here, so the left block fills tt to
                        // bb and the right block is shifted to meet anchorY.
                        layoutLeftSide(parentNode, mindView, 0, tt, leftTreeWidth, bb, 0);
                        layoutRightSide(parentNode, mindView, leftTreeWidth + rootView.getMeasuredWidth(), anchorY - rightOffset, r, anchorY - rightOffset + rightTreeHeight, 0);

                    } else if (leftOffset <= rightOffset && (leftTreeHeight - leftOffset) <= (rightTreeHeight - rightOffset)) {
                        // 这里是第三种方式
                        anchorY = tt + rightOffset;
                        // The box height equals rightTreeHeight, so the right block fills tt to
                        // bb. The left block's top plus leftOffset is put on anchorY.
                        layoutRightSide(parentNode, mindView, leftTreeWidth + rootView.getMeasuredWidth(), tt, r, bb, 0);
                        layoutLeftSide(parentNode, mindView, 0, anchorY - leftOffset, leftTreeWidth, anchorY - leftOffset + leftTreeHeight, 0);
                    } else if (leftOffset >= rightOffset && (leftTreeHeight - leftOffset) <= (rightTreeHeight - rightOffset)) {
                        // 这里是第四种方式
                        anchorY = tt + leftOffset;
                        // The left side starts at tt and the right side ends at bb, and both still
                        // meet anchorY. The box height is leftOffset + (rightTreeHeight -
                        // rightOffset), so bb - rightTreeHeight = tt + leftOffset - rightOffset =
                        // anchorY - rightOffset.
                        layoutLeftSide(parentNode, mindView, 0, tt, leftTreeWidth, tt + leftTreeHeight, 0);
                        layoutRightSide(parentNode, mindView, leftTreeWidth + rootView.getMeasuredWidth(), bb - rightTreeHeight, r, bb, 0);

                    } else if (leftOffset <= rightOffset && (leftTreeHeight - leftOffset) >= (rightTreeHeight - rightOffset)) {
                        // 这里是第五种方式
                        anchorY = tt + rightOffset;
                        // The box height is rightOffset + (leftTreeHeight - leftOffset), so bb -
                        // leftTreeHeight = tt + rightOffset - leftOffset = anchorY - leftOffset.
                        // The left block ends at bb and still meets anchorY, while the right block
                        // starts at tt.
                        layoutLeftSide(parentNode, mindView, 0, bb - leftTreeHeight, leftTreeWidth, bb, 0);
                        layoutRightSide(parentNode, mindView, leftTreeWidth + rootView.getMeasuredWidth(), tt, r, tt + rightTreeHeight, 0);

                    }
                }

                // The root takes a slot of its height plus spacePeerToPeer that ends at anchorY, and
                // sits in the middle of it, so its bottom is spacePeerToPeer / 2 above anchorY.
                // Horizontally it starts right after the whole left tree.
                rootView.layout(leftTreeWidth, anchorY - rootView.getMeasuredHeight() - spacePeerToPeer / 2,
                        rootView.getMeasuredWidth() + leftTreeWidth, anchorY - spacePeerToPeer / 2);

            } else {
                // Centres the root alone. Example: l 0, r 1000, t 0, b 800 and a 200 by 60 view
                // give 400, 370, 600, 430.
                int ll = (r + l) / 2 - rootView.getMeasuredWidth() / 2;
                int tt = (b + t) / 2 - rootView.getMeasuredHeight() / 2;
                int rr = (r + l) / 2 + rootView.getMeasuredWidth() / 2;
                int bb = (b + t) / 2 + rootView.getMeasuredHeight() / 2;
                rootView.layout(ll, tt, rr, bb);
            }
        }


    }

    /**
     * 布局左侧树
     *
     * @param parentNode   父节点
     * @param mindView
     * @param pl           父节点 left 位置
     * @param pt           父节点 top 位置
     * @param tw           主题总宽度
     * @param th           主题总高度
     * @param childMaxTall 当前父节点左侧节点中每次分支最大高度值
     * @return int
     */
    private int layoutLeftSide(NodeModel parentNode, MindView mindView, int pl, int pt, int tw, int th, int childMaxTall) {
        // Places this parent's side-1 children top to bottom from pt, each in its stored slot,
        // right-aligned to tw, and recurses into expanded children. Returns the parent's anchor
        // relative to pt. The root's offsets come from the six-argument calculateSideHeight, so
        // that method must use the same arithmetic as this one.
        List<NodeModel> children = parentNode.getChildren();
        int currentHeight = 0;
        if (children != null && parentNode.getChildren().size() > 0 && parentNode.isExpanded()) {
            // Count of side-1 children. Together with num it tells which child is first and which
            // is last, since only those two set the parent's anchor.
            int childs = 0;
            for (int i = 0; i < parentNode.getChildren().size(); i++) {
                if (parentNode.getChildren().get(i).getSide() == 1) {
                    childs++;
                }
            }
            //父节点子分支总高度（大于1才有）
            int totalChildTall = 0;
            int absoluteLeft = pl;
            // Top of the current child's slot, moved down by each slot height in turn.
            int absoluteTop = pt;
            int num = 0;
            for (int i = 0; i < parentNode.getChildren().size(); i++) {
                if (parentNode.getChildren().get(i).getSide() == 1) {
                    num++;
                    // Slot heights come from the four-argument calculateSideHeight. A missing
                    // entry for a side-1 child would leave childSize null.
                    ChildSize childSize = childSizes.get(parentNode.getChildren().get(i).getcId());

                    MindViewHolder childHolder = mindView.getMindViewHolder(parentNode.getChildren().get(i));
                    View view = childHolder == null ? null : childHolder.getView();
                    int viewHeight = view.getMeasuredHeight();

                    if (parentNode.getChildren().get(i).getChildren().size() != 0 && parentNode.getChildren().get(i).isExpanded()) {
                        // A branch with more than one child whose slot is shorter than twice the
                        // larger of this node's height and childMaxTall, plus spacePeerToPeer, has
                        // its subtree pushed down by that shortfall. childAnchor is relative to the shifted
                        // top, so the shortfall is added back in slotAnchor.
                        if (parentNode.getChildren().get(i).getChildren().size() > 1 && (childSize.getHeight() < Math.max(viewHeight, childMaxTall) * 2 + spacePeerToPeer)) {
                            int childAnchor = layoutLeftSide(parentNode.getChildren().get(i), mindView, absoluteLeft, absoluteTop + Math.max(viewHeight, childMaxTall) * 2 + spacePeerToPeer - childSize.getHeight(), tw - spaceParentToChild - view.getMeasuredWidth(), absoluteTop + childSize.getHeight(), currentHeight);
                            int slotAnchor = childAnchor + (Math.max(viewHeight, childMaxTall) * 2 + spacePeerToPeer - childSize.getHeight());
                            view.layout(tw - spaceParentToChild - view.getMeasuredWidth(), absoluteTop + slotAnchor - view.getMeasuredHeight() - spacePeerToPeer / 2,
                                    tw - spaceParentToChild, absoluteTop + slotAnchor - spacePeerToPeer / 2);
                            if (num == 1 || childs == num) {
                                totalChildTall = totalChildTall + (absoluteTop + slotAnchor);
                            }
                        } else if (parentNode.getChildren().get(i).getChildren().size() > 1 && (childSize.getHeight() >= Math.max(viewHeight, childMaxTall) * 2 + spacePeerToPeer)) {
                            // currentHeight is still 0 inside the loop, so this call and the one
                            // in the first branch start the grandchildren with childMaxTall 0.
                            int childAnchor = layoutLeftSide(parentNode.getChildren().get(i), mindView, absoluteLeft, absoluteTop, tw - spaceParentToChild - view.getMeasuredWidth(), absoluteTop + childSize.getHeight(), currentHeight);
                            view.layout(tw - spaceParentToChild - view.getMeasuredWidth(), absoluteTop + childAnchor - view.getMeasuredHeight() - spacePeerToPeer / 2,
                                    tw - spaceParentToChild, absoluteTop + childAnchor - spacePeerToPeer / 2);
                            if (num == 1 || childs == num) {
                                totalChildTall = totalChildTall + (absoluteTop + childAnchor);
                            }
                        } else {
                            // This branch is reached only when the child has exactly one child.
                            // The larger of its height and childMaxTall is passed down, so a chain
                            // of single children keeps the tallest height seen along it.
                            int childAnchor = layoutLeftSide(parentNode.getChildren().get(i), mindView, absoluteLeft, absoluteTop, tw - spaceParentToChild - view.getMeasuredWidth(), absoluteTop + childSize.getHeight(), Math.max(viewHeight, childMaxTall));
                            // The view's bottom ends spacePeerToPeer / 2 above its anchor, and its
                            // right edge sits spaceParentToChild left of tw. Its left edge becomes
                            // tw for the grandchildren, so they continue further left.
                            view.layout(tw - spaceParentToChild - view.getMeasuredWidth(), absoluteTop + childAnchor - view.getMeasuredHeight() - spacePeerToPeer / 2,
                                    tw - spaceParentToChild, absoluteTop + childAnchor - spacePeerToPeer / 2);
                            if (num == 1 || childs == num) {
                                totalChildTall = totalChildTall + (absoluteTop + childAnchor);
                            }

                        }
                    } else {
                        // A child without expanded children sits at the bottom of its slot.
                        // Example: absoluteTop 100, slot 60, view 40 and gap 20 give 110 to 150,
                        // with the anchor at 160.
                        view.layout(tw - spaceParentToChild - view.getMeasuredWidth(), absoluteTop + childSize.getHeight() - view.getMeasuredHeight() - spacePeerToPeer / 2,
                                tw - spaceParentToChild, absoluteTop + childSize.getHeight() - spacePeerToPeer / 2);
                        if (num == 1 || childs == num) {
                            totalChildTall = totalChildTall + (absoluteTop + childSize.getHeight());
                        }
                    }
                    // Slots follow each other with no extra gap, because each slot already
                    // includes spacePeerToPeer.
                    absoluteTop += childSize.getHeight();
                }
            }
            // With several children, the anchor is the midpoint of the first and last anchors.
            // Example: 150 and 450 give 300.
            currentHeight += childs > 1 ? (totalChildTall / 2) : totalChildTall;
        }
        // Made relative to pt so the caller can add it to its own absoluteTop. Example: 300 with
        // pt 100 returns 200.
        currentHeight = currentHeight - pt;
        return currentHeight;
    }

    /**
     * 布局右侧树
     *
     * @param parentNode
     * @param mindView
     * @param pl
     * @param pt
     * @param tw
     * @param th
     * @param childMaxTall
     * @return
     */
    private int layoutRightSide(NodeModel parentNode, MindView mindView, int pl, int pt, int tw, int th, int childMaxTall) {
        // Mirror of layoutLeftSide for side-0 children, placed from pl plus the gap towards the
        // right, with tw kept as the right edge.
        List<NodeModel> children = parentNode.getChildren();
        int currentHeight = 0;
        if (children != null && parentNode.getChildren().size() > 0 && parentNode.isExpanded()) {
            int childs = 0;
            for (int i = 0; i < parentNode.getChildren().size(); i++) {
                if (parentNode.getChildren().get(i).getSide() == 0) {
                    childs++;
                }
            }
            //父节点子分支总高度（大于1才有）
            int totalChildTall = 0;
            int absoluteLeft = pl;
            // absoluteLeft stays the parent's right edge, so every child starts at absoluteLeft +
            // spaceParentToChild.
            int absoluteTop = pt;
            int num = 0;
            for (int i = 0; i < parentNode.getChildren().size(); i++) {
                if (parentNode.getChildren().get(i).getSide() == 0) {//过滤出一边排布
                    num++;
                    ChildSize childSize = childSizes.get(parentNode.getChildren().get(i).getcId());

                    MindViewHolder childHolder = mindView.getMindViewHolder(parentNode.getChildren().get(i));
                    View view = childHolder == null ? null : childHolder.getView();
                    int viewHeight = view.getMeasuredHeight();

                    if (parentNode.getChildren().get(i).getChildren().size() != 0 && parentNode.getChildren().get(i).isExpanded()) {
                        if (parentNode.getChildren().get(i).getChildren().size() > 1 && (childSize.getHeight() < Math.max(viewHeight, childMaxTall) * 2 + spacePeerToPeer)) {
                            // Grandchildren start right of this child's view, at its left plus its
                            // width. The recursion then adds the gap, and tw stays the right
                            // bound.
                            int childAnchor = layoutRightSide(parentNode.getChildren().get(i), mindView,
                                    absoluteLeft + spaceParentToChild + view.getMeasuredWidth(), absoluteTop + Math.max(viewHeight, childMaxTall) * 2 + spacePeerToPeer - childSize.getHeight(),
                                    tw, absoluteTop + childSize.getHeight(), currentHeight);
                            int slotAnchor = childAnchor + (Math.max(viewHeight, childMaxTall) * 2 + spacePeerToPeer - childSize.getHeight());
                            // Same vertical placement as on the left: the bottom lies half a gap
                            // above the anchor, and the anchor is shifted by the shortfall.
                            view.layout(absoluteLeft + spaceParentToChild, absoluteTop + slotAnchor - view.getMeasuredHeight() - spacePeerToPeer / 2,
                                    absoluteLeft + spaceParentToChild + view.getMeasuredWidth(), absoluteTop + slotAnchor - spacePeerToPeer / 2);
                            if (num == 1 || childs == num) {
                                totalChildTall = totalChildTall + (absoluteTop + slotAnchor);
                            }
                        } else if (parentNode.getChildren().get(i).getChildren().size() > 1 && (childSize.getHeight() >= Math.max(viewHeight, childMaxTall) * 2 + spacePeerToPeer)) {
                            int childAnchor = layoutRightSide(parentNode.getChildren().get(i), mindView,
                                    absoluteLeft + spaceParentToChild + view.getMeasuredWidth(), absoluteTop,
                                    tw, absoluteTop + childSize.getHeight(), currentHeight);
                            view.layout(absoluteLeft + spaceParentToChild, absoluteTop + childAnchor - view.getMeasuredHeight() - spacePeerToPeer / 2,
                                    absoluteLeft + spaceParentToChild + view.getMeasuredWidth(), absoluteTop + childAnchor - spacePeerToPeer / 2);
                            if (num == 1 || childs == num) {
                                totalChildTall = totalChildTall + (absoluteTop + childAnchor);
                            }
                        } else {
                            int childAnchor = layoutRightSide(parentNode.getChildren().get(i), mindView, absoluteLeft + spaceParentToChild + view.getMeasuredWidth(), absoluteTop, tw, absoluteTop + childSize.getHeight(), Math.max(viewHeight, childMaxTall));
                            view.layout(absoluteLeft + spaceParentToChild, absoluteTop + childAnchor - view.getMeasuredHeight() - spacePeerToPeer / 2,
                                    absoluteLeft + spaceParentToChild + view.getMeasuredWidth(), absoluteTop + childAnchor - spacePeerToPeer / 2);
                            if (num == 1 || childs == num) {
                                totalChildTall = totalChildTall + (absoluteTop + childAnchor);
                            }
                        }
                    } else {
                        // A leaf sits at the bottom of its slot, exactly as on the left side.
                        view.layout(absoluteLeft + spaceParentToChild, absoluteTop + childSize.getHeight() - view.getMeasuredHeight() - spacePeerToPeer / 2,
                                absoluteLeft + spaceParentToChild + view.getMeasuredWidth(), absoluteTop + childSize.getHeight() - spacePeerToPeer / 2);
                        if (num == 1 || childs == num) {
                            totalChildTall = totalChildTall + (absoluteTop + childSize.getHeight());
                        }
                    }
                    absoluteTop += childSize.getHeight();
                }
            }
            // The anchor is the midpoint of the first and last side-0 anchors, or the only child's
            // anchor.
            currentHeight += childs > 1 ? (totalChildTall / 2) : totalChildTall;
        }
        currentHeight = currentHeight - pt;
        return currentHeight;
    }

    /**
     * Dry run of layoutLeftSide and layoutRightSide for one direction. It uses the same branch
     * tests and anchor sums but places no views. It returns the parent's anchor relative to pt,
     * and th is not read. It reads slot heights from childSizes, so the four-argument overload
     * must have run for this direction first.
     */
    private int calculateSideHeight(NodeModel parentNode, int direction, MindView mindView, int pt, int th, int childMaxTall) {
        List<NodeModel> children = parentNode.getChildren();
        int currentHeight = 0;
        if (children != null && parentNode.getChildren().size() > 0 && parentNode.isExpanded()) {
            int childs = 0;
            for (int i = 0; i < parentNode.getChildren().size(); i++) {
                if (parentNode.getChildren().get(i).getSide() == direction) {//过滤出一边排布
                    childs++;
                }
            }
            //父节点子分支总高度（大于1才有）
            int totalChildTall = 0;
            // Top of the current slot. It starts at pt and moves down by each stored slot height.
            int absoluteTop = pt;
            int num = 0;
            for (int i = 0; i < parentNode.getChildren().size(); i++) {
                if (parentNode.getChildren().get(i).getSide() == direction) {//过滤出一边排布
                    num++;
                    ChildSize childSize = childSizes.get(parentNode.getChildren().get(i).getcId());

                    MindViewHolder childHolder = mindView.getMindViewHolder(parentNode.getChildren().get(i));
                    View view = childHolder == null ? null : childHolder.getView();

                    int viewHeight = view.getMeasuredHeight();
                    if (parentNode.getChildren().get(i).getChildren().size() != 0 && parentNode.getChildren().get(i).isExpanded()) {
                        if (parentNode.getChildren().get(i).getChildren().size() > 1 && (childSize.getHeight() < Math.max(viewHeight, childMaxTall) * 2 + spacePeerToPeer)) {
                            // Pushes the grandchildren down by the shortfall, then adds it back so
                            // slotAnchor is relative to the unshifted slot top.
                            int childAnchor = calculateSideHeight(parentNode.getChildren().get(i), direction, mindView, absoluteTop + Math.max(viewHeight, childMaxTall) * 2 + spacePeerToPeer - childSize.getHeight(), absoluteTop + childSize.getHeight(), currentHeight);
                            int slotAnchor = childAnchor + (Math.max(viewHeight, childMaxTall) * 2 + spacePeerToPeer - childSize.getHeight());
                            if (num == 1 || childs == num) {
                                totalChildTall = totalChildTall + (absoluteTop + slotAnchor);
                            }
                        } else if (parentNode.getChildren().get(i).getChildren().size() > 1 && (childSize.getHeight() >= Math.max(viewHeight, childMaxTall) * 2 + spacePeerToPeer)) {
                            int childAnchor = calculateSideHeight(parentNode.getChildren().get(i), direction, mindView, absoluteTop, absoluteTop + childSize.getHeight(), currentHeight);
                            if (num == 1 || childs == num) {
                                totalChildTall = totalChildTall + (absoluteTop + childAnchor);
                            }
                        } else {
                            int childAnchor = calculateSideHeight(parentNode.getChildren().get(i), direction, mindView, absoluteTop, absoluteTop + childSize.getHeight(), Math.max(viewHeight, childMaxTall));
                            if (num == 1 || childs == num) {
                                totalChildTall = totalChildTall + (absoluteTop + childAnchor);
                            }
                        }
                    } else {
                        if (num == 1 || childs == num) {
                            totalChildTall = totalChildTall + (absoluteTop + childSize.getHeight());
                        }
                    }
                    absoluteTop += childSize.getHeight();
                }
            }
            // Anchor of the first and last children averaged, or the single child's anchor.
            currentHeight += childs > 1 ? (totalChildTall / 2) : totalChildTall;
        }
        // With no children on this side, nothing is added, so the result is -pt. From the root
        // with pt 0, this gives an offset of 0.
        currentHeight = currentHeight - pt;
        return currentHeight;
    }


    /**
     * 计算某侧树高度
     *
     * @param parentNode
     * @param direction    方向
     * @param mindView
     * @param childMaxTall 当前父节点左侧或右侧节点中每次分支最大高度值
     * @return int
     */
    private int calculateSideHeight(NodeModel parentNode, int direction, MindView mindView, int childMaxTall) {
        // Bottom-up pass that computes each direction-side child's slot height, stores it in
        // childSizes under the child's cId, and returns the sum of these slots as the side's
        // height. At every level only children whose side equals direction count.
        List<NodeModel> children = parentNode.getChildren();
        int currentHeight = 0;
        if (children != null && parentNode.getChildren().size() > 0 && parentNode.isExpanded()) {
            for (int i = 0; i < parentNode.getChildren().size(); i++) {
                if (parentNode.getChildren().get(i).getSide() == direction) {//过滤出一边排布
                    //当前子节点高度（包括下侧节点总高度）
                    MindViewHolder childHolder = mindView.getMindViewHolder(parentNode.getChildren().get(i));
                    View view = childHolder == null ? null : childHolder.getView();
                    // A node's base slot is its view height plus one gap. Example: 40 + 20 = 60.
                    int childHeight = view.getMeasuredHeight() + spacePeerToPeer;
                    // Tests the parent's full child count, not just this side's. With one child,
                    // the slot is at least childMaxTall, the parent's base slot from the caller.
                    // Example: parent 100, child 50 gives 100.
                    if (parentNode.getChildren().size() == 1) {
                        //仅有子节点为1时
                        childHeight = Math.max(childHeight, childMaxTall);
                    }

                    // The child's base slot goes down as childMaxTall. A leaf or collapsed child
                    // returns 0.
                    int subtreeHeight = calculateSideHeight(parentNode.getChildren().get(i), direction, mindView, childHeight);

                    // A child with several children whose subtree is under twice its base slot
                    // grows by half the subtree, less half a gap. Example: base 60 and two 50
                    // slots give 100 < 120, so 110 and then 100 is stored.
                    if (parentNode.getChildren().get(i).getChildren().size() > 1 && subtreeHeight < (childHeight * 2)) {
                        childHeight = childHeight + subtreeHeight / 2;
                        currentHeight = currentHeight + (childHeight - spacePeerToPeer / 2);
                        putChildHeight(parentNode.getChildren().get(i).getcId(), childHeight - spacePeerToPeer / 2);
                    } else {
                        //1.总高度累加
                        int slotHeight = Math.max(childHeight, subtreeHeight);
                        // Otherwise the taller of base and subtree. Example: base 60 with two 60
                        // slots gives 120, and a leaf keeps 60.
                        currentHeight = currentHeight + slotHeight;
                        //2.记录该节点子分支总高度
                        putChildHeight(parentNode.getChildren().get(i).getcId(), slotHeight);
                    }

                }
            }
        }
        // Sum of this side's slots. The root calls give leftHeight and rightHeight.
        return currentHeight;
    }

    /**
     * 计算某侧树宽度
     *
     * @param parentNode
     * @param style
     * @param mindView
     * @return
     */
    private int calculateSideWidth(NodeModel parentNode, int style, MindView mindView) {
        // Returns the widest branch on one side and stores each child's branch width through
        // putChildWidth.
        List<NodeModel> children = parentNode.getChildren();
        int currentWidth = 0;
        if (children != null && parentNode.getChildren().size() > 0 && parentNode.isExpanded()) {
            for (int i = 0; i < parentNode.getChildren().size(); i++) {
                if (parentNode.getChildren().get(i).getSide() == style) {//过滤出一边排布
                    //子分支最大宽度
                    MindViewHolder childHolder = mindView.getMindViewHolder(parentNode.getChildren().get(i));
                    View view = childHolder == null ? null : childHolder.getView();
                    // Branch width is the gap plus the view width plus the child's own widest
                    // branch. Example: 30 + 50 + 70 = 150.
                    int branchWidth = spaceParentToChild + view.getMeasuredWidth() + calculateSideWidth(parentNode.getChildren().get(i), style, mindView);
                    putChildWidth(parentNode.getChildren().get(i).getcId(), branchWidth);
                    currentWidth = Math.max(currentWidth, branchWidth);
                }
            }
        }
        return currentWidth;
    }

    /**
     * 记录该节点所有层级子分支上下占用总高度（包含下侧节点高度）
     *
     * @param pId
     * @param childTall
     */
    private void putChildHeight(String pId, int childTall) {
        // Updates an existing entry in place, keeping its width, so one ChildSize holds both sizes
        // of a node.
        if (childSizes.containsKey(pId)) {
            childSizes.get(pId).setHeight(childTall);
        } else {
            ChildSize childSize = new ChildSize();
            childSize.setHeight(childTall);
            childSizes.put(pId, childSize);
        }
    }

    /**
     * 记录该节点子分支宽度
     *
     * @param pId
     * @param childWidth
     */
    private void putChildWidth(String pId, int childWidth) {
        // Updates an existing entry in place, keeping the height already written by
        // calculateSideHeight.
        if (childSizes.containsKey(pId)) {
            childSizes.get(pId).setWidth(childWidth);
        } else {
            ChildSize childSize = new ChildSize();
            childSize.setWidth(childWidth);
            childSizes.put(pId, childSize);
        }
    }


    /**
     * Reports the horizontal type, because branches grow left and right of the root.
     */
    @Override
    public int getTreeLayoutType() {
        return LAYOUT_TYPE_HORIZON;
    }
}
