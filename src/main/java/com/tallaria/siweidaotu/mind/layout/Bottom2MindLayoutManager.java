/*
 * Lays out a mind map horizontally, with the root in the middle, side-1 children stacked to its
 * left and side-0 children to its right, each subtree recursing outward. performMeasure computes
 * the content width and height and stores each side's vertical center offset in leftOffset and
 * rightOffset. performLayout then reads those fields and mContentViewBox.bottom, so it must run
 * after a measure pass. The shared childSizes map links the helpers. The four-argument
 * calculateSideHeight and calculateSideWidth record each node's band height and width by cId.
 * layoutLeftSide, layoutRightSide and the six-argument calculateSideHeight read those heights to
 * stack siblings.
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

public class Bottom2MindLayoutManager extends MindLayoutManager {

    public Bottom2MindLayoutManager(Context context, float spaceParentToChild, float spacePeerToPeer) {
        super(context, spaceParentToChild, spacePeerToPeer);
    }

    // 左侧子树中心线距顶部的偏移
    int leftOffset;
    // 右侧子树中心线距顶部的偏移
    int rightOffset;

    @Override
    public int getTreeLayoutType() {
        return LAYOUT_TYPE_HORIZON;
    }

    @Override
    public ViewBox getMindLayoutBox() {
        // The returned box holds whatever the last performMeasure copied into it, so it is only as
        // current as that call.
        return fixedViewBox;
    }

    @Override
    public void performMeasure(MindView mindView) {
        NodeHelper nodeHelper = mindView.getNodeHelper();
        if (nodeHelper != null) {
            // The box is rebuilt from scratch; only right and bottom are assigned below.
            mContentViewBox.clear();
            // The width is the full horizontal extent of all expanded subtrees, root included.
            mContentViewBox.right = getChildAllWidth(nodeHelper.getRootNode(), mindView);
            MindViewHolder viewHolder = mindView.getMindViewHolder(nodeHelper.getRootNode());
            View rootView = viewHolder == null ? null : viewHolder.getView();
            // rootTop is the root's own band, its measured height plus peer spacing. It is
            // compared below against the side offsets to decide what sets the part of the content
            // above the center line.
            int rootTop = rootView.getMeasuredHeight() + spacePeerToPeer;
            // Totals come from the four-argument overload, which also records every child's band
            // height in childSizes. The offset calls on the next lines read those records, so this
            // order is required.
            int leftTotalHeight = calculateSideHeight(nodeHelper.getRootNode(), 1, mindView, 0);
            int rightTotalHeight = calculateSideHeight(nodeHelper.getRootNode(), 0, mindView, 0);
            // Each offset is the distance from the top of that side's stack to its center line,
            // computed with t = 0 and no bar height.
            leftOffset = calculateSideHeight(nodeHelper.getRootNode(), 1, mindView, 0, leftTotalHeight, 0);
            rightOffset = calculateSideHeight(nodeHelper.getRootNode(), 0, mindView, 0, rightTotalHeight, 0);
            // Height is the tallest part above the center line plus the tallest part below it. If
            // one side is tallest both above and below, its total is the answer; otherwise the
            // larger offset and the larger below-line extent are combined. Example: leftTotal 300,
            // leftOffset 100, rightTotal 200, rightOffset 150, rootTop 80 falls through to 150 +
            // max(50, 200) = 350.
            if (rootTop >= Math.max(leftOffset, rightOffset)) {
                mContentViewBox.bottom = rootTop + Math.max(rightTotalHeight - rightOffset, leftTotalHeight - leftOffset);
            } else if (leftOffset >= rightOffset && leftTotalHeight - leftOffset >= rightTotalHeight - rightOffset) {
                mContentViewBox.bottom = leftTotalHeight;
            } else if (leftOffset <= rightOffset && leftTotalHeight - leftOffset <= rightTotalHeight - rightOffset) {
                mContentViewBox.bottom = rightTotalHeight;
            } else {
                mContentViewBox.bottom = Math.max(leftOffset, rightOffset) + Math.max(rightTotalHeight - rightOffset, leftTotalHeight - leftOffset);
            }
            // The result is copied into the box that getMindLayoutBox returns.
            fixedViewBox.setValues(mContentViewBox.top, mContentViewBox.left, mContentViewBox.right, mContentViewBox.bottom);
        }
    }

    /**
     * Recursively adds the node's own width, the spacing from its parent unless it is the root
     * (level 0), and the widest side-1 and widest side-0 subtrees among its expanded children.
     * Children with any other side value are skipped. Example: root 100 wide, spacing 40, a left
     * leaf 60 and a right leaf 80 give 100 + (40 + 60) + (40 + 80) = 320.
     */
    private int getChildAllWidth(NodeModel rootNode, MindView mindView) {
        int rootWidth = 0;
        if (rootNode.getLevel() != 0) {
            rootWidth += spaceParentToChild;
        }
        MindViewHolder viewHolder = mindView.getMindViewHolder(rootNode);
        View rootView = viewHolder == null ? null : viewHolder.getView();
        // A node without a view adds only its spacing, and its children are not visited.
        if (rootView != null) {
            rootWidth += rootView.getMeasuredWidth();
            if (rootNode.getChildren() != null && rootNode.getChildren().size() > 0 && rootNode.isExpanded()) {
                int leftWidth = 0, rightWidth = 0;
                for (int i = 0; i < rootNode.getChildren().size(); i++) {
                    if (rootNode.getChildren().get(i).getSide() == 1) {
                        int width = getChildAllWidth(rootNode.getChildren().get(i), mindView);
                        if (width > leftWidth) {
                            leftWidth = width;
                        }
                    } else if (rootNode.getChildren().get(i).getSide() == 0) {
                        int width = getChildAllWidth(rootNode.getChildren().get(i), mindView);
                        if (width > rightWidth) {
                            rightWidth = width;
                        }
                    }
                }
                rootWidth += leftWidth + rightWidth;
            }
        }
        return rootWidth;
    }

    /**
     * l, t, r and b are passed through unchanged, so the vertical math in layout works with b - t
     * as the available height.
     */
    @Override
    public void performLayout(MindView mindView, final int l, final int t, final int r, final int b) {
        NodeHelper nodeHelper = mindView.getNodeHelper();
        if (nodeHelper != null) {
            layout(nodeHelper.getRootNode(), mindView, l, t, r, b);
        }
    }

    /**
     * Places both side stacks, then the root. Side widths and heights are recomputed first, which
     * refreshes childSizes. leftOffset, rightOffset and mContentViewBox.bottom still come from the
     * last performMeasure. The root goes at x = leftWidth, its vertical center on the line raised
     * by half the peer spacing and by the dp_20 dimension resource.
     */
    private void layout(NodeModel rootNode, MindView mindView, final int l, final int t, final int r, final int b) {
        if (rootNode != null) {
            // 开始布局
            MindViewHolder viewHolder = mindView.getMindViewHolder(rootNode);
            View root = viewHolder == null ? null : viewHolder.getView();
            if (rootNode.getChildren() != null && rootNode.getChildren().size() > 0 && rootNode.isExpanded()) {
                // Side-1 subtrees occupy x from 0 to leftWidth. The right-side width call that
                // follows discards its result and only updates childSizes, since the right stack
                // extends to r.
                int leftWidth = calculateSideWidth(rootNode, 1, mindView);
                int leftTotalHeight = calculateSideHeight(rootNode, 1, mindView, 0);
                // 记录右侧子节点的宽度
                calculateSideWidth(rootNode, 0, mindView);
                int rightTotalHeight = calculateSideHeight(rootNode, 0, mindView, 0);
                // rootStart and rootEnd bound a band of content height centered in b - t, measured
                // from 0 rather than from t. Example: b - t = 1000 and content height 350 give 325
                // and 675.
                int rootStart = (b - t - mContentViewBox.bottom) / 2;
                int rootEnd = (b - t + mContentViewBox.bottom) / 2;
                // heightOffset becomes the y of the shared center line. The branches below follow
                // the cases in performMeasure and together cover every ordering of offsets and
                // below-line extents.
                int heightOffset = 0;
                // The root band is tallest above the line, so the line sits rootTop below
                // rootStart. Each side's top is the line minus that side's offset.
                if (root.getMeasuredHeight() + spacePeerToPeer >= Math.max(leftOffset, rightOffset)) {
                    heightOffset = rootStart + root.getMeasuredHeight() + spacePeerToPeer;
                    // 只布局左侧
                    layoutLeftSide(rootNode, mindView, 0, heightOffset - leftOffset, leftWidth, heightOffset - leftOffset + leftTotalHeight, 0);
                    // 只布局右侧
                    layoutRightSide(rootNode, mindView, leftWidth + root.getMeasuredWidth(), heightOffset - rightOffset, r, heightOffset - rightOffset + rightTotalHeight, 0);
                } else if (leftOffset >= rightOffset && leftTotalHeight - leftOffset >= rightTotalHeight - rightOffset) {
                    // The left side dominates above and below, so it fills the whole band and the
                    // right side is aligned to its center line.
                    heightOffset = rootStart + leftOffset;
                    // 只布局左侧
                    layoutLeftSide(rootNode, mindView, 0, rootStart, leftWidth, rootEnd, 0);
                    // 只布局右侧
                    layoutRightSide(rootNode, mindView, leftWidth + root.getMeasuredWidth(), heightOffset - rightOffset, r, heightOffset - rightOffset + rightTotalHeight, 0);
                } else if (leftOffset <= rightOffset && leftTotalHeight - leftOffset <= rightTotalHeight - rightOffset) {
                    // The right side dominates both ways: it fills the band and the left side
                    // aligns to it.
                    heightOffset = rootStart + rightOffset;
                    // 只布局右侧
                    layoutRightSide(rootNode, mindView, leftWidth + root.getMeasuredWidth(), rootStart, r, rootEnd, 0);
                    // 只布局左侧
                    layoutLeftSide(rootNode, mindView, 0, heightOffset - leftOffset, leftWidth, heightOffset - leftOffset + leftTotalHeight, 0);
                } else if (leftOffset >= rightOffset && leftTotalHeight - leftOffset <= rightTotalHeight - rightOffset) {
                    // The left side is taller above but the right is taller below. The left starts
                    // at rootStart, the right ends at rootEnd, and the line follows the left
                    // offset.
                    heightOffset = rootStart + leftOffset;
                    // 左侧
                    layoutLeftSide(rootNode, mindView, 0, rootStart, leftWidth, rootStart + leftTotalHeight, 0);
                    // 右侧
                    layoutRightSide(rootNode, mindView, leftWidth + root.getMeasuredWidth(), rootEnd - rightTotalHeight, r, rootEnd, 0);
                } else if (leftOffset <= rightOffset && leftTotalHeight - leftOffset >= rightTotalHeight - rightOffset) {
                    // The right side is taller above but the left is taller below. The right
                    // starts at rootStart and the left ends at rootEnd.
                    heightOffset = rootStart + rightOffset;
                    // 左侧
                    layoutLeftSide(rootNode, mindView, 0, rootEnd - leftTotalHeight, leftWidth, rootEnd, 0);
                    // 右侧
                    layoutRightSide(rootNode, mindView, leftWidth + root.getMeasuredWidth(), rootStart, r, rootStart + rightTotalHeight, 0);
                }
                // 定位root节点
                root.layout(leftWidth, heightOffset - root.getMeasuredHeight() / 2 - spacePeerToPeer / 2 - (int) (context.getResources().getDimension(R.dimen.dp_20)), leftWidth + root.getMeasuredWidth(), heightOffset + root.getMeasuredHeight() / 2 - spacePeerToPeer / 2 - (int) (context.getResources().getDimension(R.dimen.dp_20)));
            } else {
                // A root without expanded children is centered in the full l, t, r, b rectangle.
                int left = (r + l) / 2 - root.getMeasuredWidth() / 2;
                int top = (b + t) / 2 - root.getMeasuredHeight() / 2;
                int right = (r + l) / 2 + root.getMeasuredWidth() / 2;
                int bottom = (b + t) / 2 + root.getMeasuredHeight() / 2;
                root.layout(left, top, right, bottom);
            }
        }
    }

    /**
     * Stacks rootNode's side-1 children downward from t, each in a band whose height was recorded
     * in childSizes. Each child view is right-aligned at r minus spaceParentToChild, and the
     * method recurses into the space left of that view. It returns the center line relative to t.
     * childSizes must already hold an entry for every child, so a height calculation must run
     * first. b is only handed down.
     */
    private int layoutLeftSide(NodeModel rootNode, MindView mindView, final int l, final int t, final int r, final int b, int barHeight) {
        int topOffset = 0;
        if (rootNode.getChildren() != null && rootNode.getChildren().size() > 0 && rootNode.isExpanded()) {
            // The count tells when the last child is reached and whether to average.
            int leftCount = 0;
            for (int i = 0; i < rootNode.getChildren().size(); i++) {
                if (rootNode.getChildren().get(i).getSide() == 1) {
                    leftCount++;
                }
            }
            // 布局每个子节点
            int centerSum = 0, count = 0, offsetYTemp = t, childCenter;
            // offsetYTemp is the top of the current child's band and advances by each band's
            // height.
            for (int i = 0; i < rootNode.getChildren().size(); i++) {
                if (rootNode.getChildren().get(i).getSide() == 1) {
                    count++;
                    ChildSize childSize = childSizes.get(rootNode.getChildren().get(i).getcId());
                    MindViewHolder viewHolder = mindView.getMindViewHolder(rootNode.getChildren().get(i));
                    View childView = viewHolder == null ? null : viewHolder.getView();
                    // 子节点的高度
                    int selfHeight = childView.getMeasuredHeight();
                    // For a child with expanded children, its center comes from laying out its
                    // subtree first.
                    if (rootNode.getChildren().get(i).getChildren().size() != 0 && rootNode.getChildren().get(i).isExpanded()) {
                        // 深层次偏移处理，但是挤在了一起
                        if (rootNode.getChildren().get(i).getChildren().size() > 1 && childSize.getHeight() < Math.max(selfHeight, barHeight) * 2 + spacePeerToPeer) {
                            // Crowded case: more than one grandchild, but a band shorter than
                            // twice max(selfHeight, barHeight) plus spacing. The subtree's top is
                            // pushed down by that threshold minus the band height. Example: max
                            // 60, spacing 20, band 100 starts the subtree 40 below the band top.
                            childCenter = Math.max(selfHeight, barHeight) * 2 + offsetYTemp + spacePeerToPeer - childSize.getHeight() +
                                    layoutLeftSide(rootNode.getChildren().get(i), mindView, l, Math.max(selfHeight, barHeight) * 2 + offsetYTemp + spacePeerToPeer - childSize.getHeight(),
                                            r - spaceParentToChild - childView.getMeasuredWidth(),
                                            offsetYTemp + childSize.getHeight(), 0);
                            // The child's bottom edge sits half a peer spacing above its center
                            // line.
                            childView.layout(r - spaceParentToChild - childView.getMeasuredWidth(),
                                    childCenter - childView.getMeasuredHeight() - spacePeerToPeer / 2,
                                    r - spaceParentToChild,
                                    childCenter - spacePeerToPeer / 2);
                            // Only the first and last side children feed centerSum. A single child
                            // passes both tests but is added once.
                            if (count == 1 || leftCount == count) {
                                centerSum += childCenter;
                            }
                        } else if (rootNode.getChildren().get(i).getChildren().size() > 1 && childSize.getHeight() >= Math.max(selfHeight, barHeight) * 2 + spacePeerToPeer) {
                            // With enough room, the subtree starts at the band top with no bar
                            // height.
                            childCenter = layoutLeftSide(rootNode.getChildren().get(i), mindView, l, offsetYTemp,
                                    r - spaceParentToChild - childView.getMeasuredWidth(),
                                    offsetYTemp + childSize.getHeight(), 0) + offsetYTemp;
                            childView.layout(r - spaceParentToChild - childView.getMeasuredWidth(), childCenter - childView.getMeasuredHeight() - spacePeerToPeer / 2,
                                    r - spaceParentToChild,
                                    childCenter - spacePeerToPeer / 2);
                            if (count == 1 || leftCount == count) {
                                centerSum += childCenter;
                            }
                        } else {
                            // With a single grandchild, max(selfHeight, barHeight) is passed down
                            // as barHeight, so the next level's crowding test uses at least this
                            // height.
                            childCenter = layoutLeftSide(rootNode.getChildren().get(i), mindView, l, offsetYTemp,
                                    r - spaceParentToChild - childView.getMeasuredWidth(), offsetYTemp + childSize.getHeight(),
                                    Math.max(selfHeight, barHeight)) + offsetYTemp;
                            childView.layout(r - spaceParentToChild - childView.getMeasuredWidth(), childCenter - childView.getMeasuredHeight() - spacePeerToPeer / 2,
                                    r - spaceParentToChild,
                                    childCenter - spacePeerToPeer / 2);
                            if (count == 1 || leftCount == count) {
                                centerSum += childCenter;
                            }
                        }
                    } else {
                        // A leaf or collapsed child has its center line at the bottom of its band.
                        childView.layout(r - spaceParentToChild - childView.getMeasuredWidth(),
                                offsetYTemp + childSize.getHeight() - childView.getMeasuredHeight() - spacePeerToPeer / 2,
                                r - spaceParentToChild, offsetYTemp + childSize.getHeight() - spacePeerToPeer / 2);
                        if (count == 1 || leftCount == count) {
                            centerSum += offsetYTemp + childSize.getHeight();
                        }
                    }
                    offsetYTemp += childSize.getHeight();
                }
            }
            // With several children, the center is the average of the first and last centers; for
            // example, 100 and 300 give 200.
            if (leftCount > 1) {
                topOffset = centerSum / 2;
            } else {
                topOffset = centerSum;
            }
        }
        // The absolute center becomes an offset from t, and callers add their band top back.
        return topOffset - t;
    }

    /**
     * Mirror of layoutLeftSide for side-0 children, placed spaceParentToChild right of l.
     */
    private int layoutRightSide(NodeModel rootNode, MindView mindView, final int l, final int t, final int r, final int b, int barHeight) {
        // Same vertical stacking and return value as layoutLeftSide. Here each child starts at l
        // plus spaceParentToChild, and its subtree starts right of the child view, at that x plus
        // the child's width.
        int topOffset = 0;
        if (rootNode.getChildren() != null && rootNode.getChildren().size() > 0 && rootNode.isExpanded()) {
            int rightCount = 0;
            for (int i = 0; i < rootNode.getChildren().size(); i++) {
                if (rootNode.getChildren().get(i).getSide() == 0) {
                    rightCount++;
                }
            }
            // 布局每个子节点
            int centerSum = 0, count = 0, offsetYTemp = t, childCenter;
            for (int i = 0; i < rootNode.getChildren().size(); i++) {
                if (rootNode.getChildren().get(i).getSide() == 0) {
                    count++;
                    ChildSize childSize = childSizes.get(rootNode.getChildren().get(i).getcId());
                    MindViewHolder viewHolder = mindView.getMindViewHolder(rootNode.getChildren().get(i));
                    View childView = viewHolder == null ? null : viewHolder.getView();
                    // 子节点的高度
                    int selfHeight = childView.getMeasuredHeight();
                    if (rootNode.getChildren().get(i).getChildren().size() != 0 && rootNode.getChildren().get(i).isExpanded()) {
                        // 深层次偏移处理，但是挤在了一起
                        if (rootNode.getChildren().get(i).getChildren().size() > 1 && childSize.getHeight() < Math.max(selfHeight, barHeight) * 2 + spacePeerToPeer) {
                            // Crowded case, with the same push-down as on the left side.
                            childCenter = Math.max(selfHeight, barHeight) * 2 + offsetYTemp + spacePeerToPeer - childSize.getHeight() +
                                    layoutRightSide(rootNode.getChildren().get(i), mindView, l + spaceParentToChild + childView.getMeasuredWidth(), Math.max(selfHeight, barHeight) * 2 + offsetYTemp + spacePeerToPeer - childSize.getHeight(),
                                            r, offsetYTemp + childSize.getHeight(), 0);
                            // The child spans x from l + spaceParentToChild to that plus its
                            // width, with its bottom half a peer spacing above the center line.
                            childView.layout(l + spaceParentToChild, childCenter - childView.getMeasuredHeight() - spacePeerToPeer / 2, l + spaceParentToChild + childView.getMeasuredWidth(), childCenter - spacePeerToPeer / 2);
                            if (count == 1 || rightCount == count) {
                                centerSum += childCenter;
                            }
                        } else if (rootNode.getChildren().get(i).getChildren().size() > 1 && childSize.getHeight() >= Math.max(selfHeight, barHeight) * 2 + spacePeerToPeer) {
                            childCenter = layoutRightSide(rootNode.getChildren().get(i), mindView, l + spaceParentToChild + childView.getMeasuredWidth(), offsetYTemp,
                                    r, offsetYTemp + childSize.getHeight(), 0) + offsetYTemp;
                            childView.layout(l + spaceParentToChild, childCenter - childView.getMeasuredHeight() - spacePeerToPeer / 2, l + spaceParentToChild + childView.getMeasuredWidth(), childCenter - spacePeerToPeer / 2);
                            if (count == 1 || rightCount == count) {
                                centerSum += childCenter;
                            }
                        } else {
                            childCenter = layoutRightSide(rootNode.getChildren().get(i), mindView, l + spaceParentToChild + childView.getMeasuredWidth(), offsetYTemp,
                                    r, offsetYTemp + childSize.getHeight(), Math.max(selfHeight, barHeight)) + offsetYTemp;
                            childView.layout(l + spaceParentToChild, childCenter - childView.getMeasuredHeight() - spacePeerToPeer / 2, l + spaceParentToChild + childView.getMeasuredWidth(), childCenter - spacePeerToPeer / 2);
                            if (count == 1 || rightCount == count) {
                                centerSum += childCenter;
                            }
                        }
                    } else {
                        // A leaf or collapsed child's center line is its band bottom.
                        childView.layout(l + spaceParentToChild, offsetYTemp + childSize.getHeight() - childView.getMeasuredHeight() - spacePeerToPeer / 2,
                                l + spaceParentToChild + childView.getMeasuredWidth(), offsetYTemp + childSize.getHeight() - spacePeerToPeer / 2);
                        if (count == 1 || rightCount == count) {
                            centerSum += offsetYTemp + childSize.getHeight();
                        }
                    }
                    offsetYTemp += childSize.getHeight();
                }
            }
            if (rightCount > 1) {
                topOffset = centerSum / 2;
            } else {
                topOffset = centerSum;
            }
        }
        return topOffset - t;
    }

    /**
     * Runs the same stacking as layoutLeftSide and layoutRightSide for the given side without
     * placing views, returning the center line relative to t. It must stay in step with those
     * methods, because performMeasure takes leftOffset and rightOffset from it and layout aligns
     * the real stacks by them. b is only passed down.
     */
    private int calculateSideHeight(NodeModel rootNode, int side, MindView mindView, final int t, final int b, int barHeight) {
        int topOffset = 0;
        if (rootNode.getChildren() != null && rootNode.getChildren().size() > 0 && rootNode.isExpanded()) {
            // Despite its name, rightCount counts children on the requested side, whichever it is.
            int rightCount = 0;
            for (int i = 0; i < rootNode.getChildren().size(); i++) {
                if (rootNode.getChildren().get(i).getSide() == side) {
                    rightCount++;
                }
            }
            // 计算每个子节点的高度
            int centerSum = 0, count = 0, offsetYTemp = t;
            for (int i = 0; i < rootNode.getChildren().size(); i++) {
                if (rootNode.getChildren().get(i).getSide() == side) {
                    count++;
                    ChildSize childSize = childSizes.get(rootNode.getChildren().get(i).getcId());
                    MindViewHolder viewHolder = mindView.getMindViewHolder(rootNode.getChildren().get(i));
                    View childView = viewHolder == null ? null : viewHolder.getView();
                    // 子节点的高度
                    int selfHeight = childView.getMeasuredHeight();
                    if (rootNode.getChildren().get(i).getChildren().size() != 0 && rootNode.getChildren().get(i).isExpanded()) {
                        // 深层次偏移处理，但是挤在了一起
                        if (rootNode.getChildren().get(i).getChildren().size() > 1 && childSize.getHeight() < Math.max(selfHeight, barHeight) * 2 + spacePeerToPeer) {
                            // Same crowded push-down as in the layout methods.
                            int childCenter = Math.max(selfHeight, barHeight) * 2 + offsetYTemp + spacePeerToPeer - childSize.getHeight() +
                                    calculateSideHeight(rootNode.getChildren().get(i), side, mindView, Math.max(selfHeight, barHeight) * 2 + offsetYTemp + spacePeerToPeer - childSize.getHeight(),
                                    offsetYTemp + childSize.getHeight(), 0);
                            if (count == 1 || rightCount == count) {
                                centerSum += childCenter;
                            }
                        } else if (rootNode.getChildren().get(i).getChildren().size() > 1 && childSize.getHeight() >= Math.max(selfHeight, barHeight) * 2 + spacePeerToPeer) {
                            int childCenter = calculateSideHeight(rootNode.getChildren().get(i), side, mindView, offsetYTemp, offsetYTemp + childSize.getHeight(), 0) + offsetYTemp;
                            if (count == 1 || rightCount == count) {
                                centerSum += childCenter;
                            }
                        } else {
                            int childCenter = calculateSideHeight(rootNode.getChildren().get(i), side, mindView, offsetYTemp, offsetYTemp + childSize.getHeight(), Math.max(selfHeight, barHeight)) + offsetYTemp;
                            if (count == 1 || rightCount == count) {
                                centerSum += childCenter;
                            }
                        }
                    } else {
                        // A leaf or collapsed child is centered at its band bottom.
                        if (count == 1 || rightCount == count) {
                            centerSum += offsetYTemp + childSize.getHeight();
                        }
                    }
                    offsetYTemp += childSize.getHeight();
                }
            }
            if (rightCount > 1) {
                topOffset = centerSum / 2;
            } else {
                topOffset = centerSum;
            }
        }
        return topOffset - t;
    }

    /**
     * Returns the summed band heights of rootNode's same-side children and records each band in
     * childSizes. A child's own band is its measured height plus spacePeerToPeer. Its subtree
     * height is this method applied to that child, with the band as barHeight.
     */
    private int calculateSideHeight(NodeModel rootNode, int side, MindView mindView, int barHeight) {
        int childHeight = 0;
        if (rootNode.getChildren() != null && rootNode.getChildren().size() > 0 && rootNode.isExpanded()) {
            for (int i = 0; i < rootNode.getChildren().size(); i++) {
                if (rootNode.getChildren().get(i).getSide() == side) {
                    MindViewHolder viewHolder = mindView.getMindViewHolder(rootNode.getChildren().get(i));
                    View childView = viewHolder == null ? null : viewHolder.getView();
                    // 子节点的高度
                    int selfHeight = childView.getMeasuredHeight() + spacePeerToPeer;
                    // 单只有一个子节点，置于父节点中间位置
                    if (rootNode.getChildren().size() == 1) {
                        // When the parent has exactly one child, counting both sides, the band is
                        // at least the inherited barHeight.
                        selfHeight = Math.max(selfHeight, barHeight);
                    }
                    // 加上子节点的高度
                    int subHeight = calculateSideHeight(rootNode.getChildren().get(i), side, mindView, selfHeight);
                    // If a child has more than one child and its subtree is under twice its band,
                    // the band becomes band + half the subtree - half the spacing. Example:
                    // spacing 20 and a 40-tall child give a 60 band; a 100 subtree gives 60 + 50 -
                    // 10 = 100. Otherwise the larger of band and subtree is used.
                    if (rootNode.getChildren().get(i).getChildren().size() > 1 && subHeight < selfHeight * 2) {
                        childHeight += selfHeight + subHeight / 2 - spacePeerToPeer / 2;
                        // 记录子一个
                        putChildHeight(rootNode.getChildren().get(i).getcId(), selfHeight + subHeight / 2 - spacePeerToPeer / 2);
                    } else {
                        childHeight += Math.max(selfHeight, subHeight);
                        putChildHeight(rootNode.getChildren().get(i).getcId(), Math.max(selfHeight, subHeight));
                    }
                }
            }
        }
        return childHeight;
    }

    /**
     * Returns the widest same-side subtree under rootNode: spacing plus the child's width plus its
     * own widest subtree, each recorded in childSizes. Example: spacing 40, a 60-wide child with
     * one 50-wide leaf gives 40 + 60 + (40 + 50) = 190.
     */
    private int calculateSideWidth(NodeModel rootNode, int side, MindView mindView) {
        int maxWidth = 0;
        if (rootNode.getChildren() != null && rootNode.getChildren().size() > 0 && rootNode.isExpanded()) {
            // 计算每个子节点的宽度
            for (int i = 0; i < rootNode.getChildren().size(); i++) {
                if (rootNode.getChildren().get(i).getSide() == side) {
                    MindViewHolder viewHolder = mindView.getMindViewHolder(rootNode.getChildren().get(i));
                    View childView = viewHolder == null ? null : viewHolder.getView();
                    int width = spaceParentToChild + childView.getMeasuredWidth() + calculateSideWidth(rootNode.getChildren().get(i), side, mindView);
                    // 记录子一个
                    putChildWidth(rootNode.getChildren().get(i).getcId(), width);
                    maxWidth = Math.max(maxWidth, width);
                }
            }
        }
        return maxWidth;
    }

    /**
     * Stores a band height under the node id and keeps any width already recorded there. A
     * repeated call overwrites the earlier height.
     */
    private void putChildHeight(String id, int childHeight) {
        if (childSizes.containsKey(id)) {
            childSizes.get(id).setHeight(childHeight);
        } else {
            ChildSize size = new ChildSize();
            size.setHeight(childHeight);
            childSizes.put(id, size);
        }
    }

    /**
     * Same upsert for widths, leaving any stored height untouched.
     */
    private void putChildWidth(String id, int width) {
        if (childSizes.containsKey(id)) {
            childSizes.get(id).setWidth(width);
        } else {
            ChildSize size = new ChildSize();
            size.setWidth(width);
            childSizes.put(id, size);
        }
    }

}
