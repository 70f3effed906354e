/*
 * Draws curved connectors from a parent node's view to a child node's view in layout type 0, with
 * a 2 dp anti-aliased stroke whose color comes from the child node when the stored theme-color
 * preference is 0. draw works out how many siblings share the connector: for a root parent it
 * counts only the children on the same side as this child, using side 0 versus any other value,
 * and for any other parent it counts all children. With exactly one sibling it calls drawTwo,
 * otherwise drawNormal. Both helpers append to the shared Path from DrawInfo and release their
 * pooled points, and draw then strokes that path once.
 */
package com.tallaria.siweidaotu.mind.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Log;
import android.view.View;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.mind.adapter.MindViewHolder;
import com.tallaria.siweidaotu.mind.bean.DrawInfo;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.mind.cache_pool.PointPool;
import com.tallaria.siweidaotu.mind.utils.DensityUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘制弧线连接子节点和父节点
 */
public class ArcLine extends BaseLine{
    private int lineColor = Color.parseColor("#E57373");
    private int lineWidth = DEFAULT_LINE_WIDTH_DP;
    public static final int DEFAULT_LINE_WIDTH_DP = 5;

    public ArcLine(){}
    public ArcLine(int lineColor, int lineWidth_dp){
        this();
        this.lineColor = lineColor;
        this.lineWidth = lineWidth_dp;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public void draw(DrawInfo drawInfo) {
        Canvas canvas = drawInfo.getCanvas();
        MindViewHolder dtFromHolder = drawInfo.getFromHolder();
        MindViewHolder dtToHolder = drawInfo.getToHolder();
        Paint paint = drawInfo.getPaint();
        Path mPath = drawInfo.getPath();
        int layoutType = drawInfo.getLayoutType();
        drawInfo.getSpacePeerToPeer();
        int spaceParentToChild = drawInfo.getSpaceParentToChild();

        // With no parent holder nothing is drawn; the child holder must be non-null.
        if(dtFromHolder == null){
            return;
        }

        View dtFromView = dtFromHolder.getView();
        NodeModel dtFromNode = dtFromHolder.getNode();
        View dtToView = dtToHolder.getView();
        NodeModel dtToNode = dtToHolder.getNode();
        Context context =dtFromView.getContext();

        //设置画笔样式
        paint.reset();
        //不是线条变色
        if (SpUtils.getInstance().getInt("dt_current_theme_color", 0) == 0) {
            paint.setColor(dtToNode.getLineColor());
        }
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width here is the dp_2 dimension, not lineWidth.
        paint.setStrokeWidth(context.getResources().
                getDimension(R.dimen.dp_2));
        paint.setAntiAlias(true);

        mPath.reset();
        if (layoutType == 0) {
            // Returns when the two views are within spaceParentToChild of each other horizontally
            // on both sides; only separated views get a line.
            if (dtToView.getLeft() - dtFromView.getRight() < spaceParentToChild &&
                    dtFromView.getLeft() - dtToView.getRight() < spaceParentToChild) {
                // won't draw line.
                return;
            }

            // A root parent can have children on both sides, so the sibling count is split by side
            // before choosing a shape; leftList collects side 0 and rightList every other value.
            if(dtFromNode.getLevel() == 0){
                List<NodeModel> leftList = new ArrayList<>();
                List<NodeModel> rightList = new ArrayList<>();
                for (NodeModel node : dtFromNode.getChildren()){
                    if(node.getSide() == 0){
                        leftList.add(node);
                    } else{
                        rightList.add(node);
                    }
                }

                if(dtToNode.getSide() == 0){
                    // left
                    if(leftList.size() == 1){
                        drawTwo(mPath, drawInfo);
                    } else{
                        drawNormal(mPath, drawInfo);
                    }
                } else{
                    // right
                    if(rightList.size() == 1){
                        drawTwo(mPath, drawInfo);
                    } else{
                        drawNormal(mPath, drawInfo);
                    }
                }
            } else {
                // Below the root all children are counted together regardless of side.
                if(dtFromNode.getChildren().size() == 1){
                    drawTwo(mPath, drawInfo);
                } else{
                    drawNormal(mPath, drawInfo);
                }
            }
            canvas.drawPath(mPath, paint);
        }
    }


    /**
     * 普通
     */
    private void drawNormal(Path mPath, DrawInfo drawInfo) {
        MindViewHolder dtFromHolder = drawInfo.getFromHolder();
        MindViewHolder dtToHolder = drawInfo.getToHolder();
        drawInfo.getSpaceParentToChild();

        View dtFromView = dtFromHolder.getView();
        dtFromHolder.getNode();
        View dtToView = dtToHolder.getView();
        NodeModel dtToNode = dtToHolder.getNode();
        Context context =dtFromView.getContext();

        //确定点
        PointF startPoint = null;
        PointF elbowStart = null;
        PointF elbowEnd = null;
        PointF endPoint = null;

        //设置
        float Y_OFFSET_PARENT = (dtFromView.getBottom() - dtFromView.getTop()) / 2.0f;
        float Y_OFFSET_CHILDREN = (dtToView.getBottom() - dtToView.getTop()) / 2.0f;

        // For side 0 the start lies 15 dp to the right of the parent and the end 15 dp to the left
        // of the child; the other branch mirrors both across the views' opposite edges.
        if(dtToNode.getSide() == 0) {
            // left
            startPoint = PointPool.obtain(
                    dtFromView.getRight() + DensityUtils.dp2px(context, 15)
                    , dtFromView.getBottom() - Y_OFFSET_PARENT);
            endPoint = PointPool.obtain(
                    dtToView.getLeft() - DensityUtils.dp2px(context, 15)
                    , dtToView.getBottom() - Y_OFFSET_CHILDREN);

            // elbowStart and elbowEnd step 10dp from each end toward the other. With start y 100, end y
            // 300 and 10dp = 30px, they land at y 130 and y 270. Equal y values take the else
            // branch.
            elbowStart = PointPool.obtain((startPoint.x + endPoint.x)/2.0f,
                    endPoint.y > startPoint.y ? startPoint.y + DensityUtils.dp2px(context, 10) :
                            startPoint.y - DensityUtils.dp2px(context, 10));
            elbowEnd = PointPool.obtain((startPoint.x + endPoint.x)/2.0f,
                    endPoint.y > startPoint.y ? endPoint.y - DensityUtils.dp2px(context, 10) :
                            endPoint.y + DensityUtils.dp2px(context, 10));
        } else {
            // right
            startPoint = PointPool.obtain(dtFromView.getLeft() - DensityUtils.dp2px(context, 15)
                    , dtFromView.getBottom() - Y_OFFSET_PARENT);
            endPoint = PointPool.obtain(dtToView.getRight() + DensityUtils.dp2px(context, 15)
                    , dtToView.getBottom() - Y_OFFSET_CHILDREN);
            elbowStart = PointPool.obtain((startPoint.x + endPoint.x)/2.0f,
                    endPoint.y > startPoint.y ? startPoint.y + DensityUtils.dp2px(context, 10) :
                            startPoint.y - DensityUtils.dp2px(context, 10));
            elbowEnd = PointPool.obtain((startPoint.x + endPoint.x)/2.0f,
                    endPoint.y > startPoint.y ? endPoint.y - DensityUtils.dp2px(context, 10) :
                            endPoint.y + DensityUtils.dp2px(context, 10));
        }

        // Each quadTo uses the corner between its ends as the control point, so the line leaves
        // the parent horizontally, bends into a vertical run at the midpoint x, and bends back to
        // enter the child horizontally.
        mPath.moveTo(startPoint.x, startPoint.y);
        mPath.quadTo(elbowStart.x, startPoint.y, elbowStart.x, elbowStart.y);
        mPath.lineTo(elbowEnd.x, elbowEnd.y);
        mPath.quadTo(elbowEnd.x, endPoint.y, endPoint.x, endPoint.y);

        PointPool.free(startPoint);
        PointPool.free(elbowStart);
        PointPool.free(elbowEnd);
        PointPool.free(endPoint);

    }

    /**
     * 仅有一条线
     */
    private void drawTwo(Path mPath, DrawInfo drawInfo) {
        // Logs at verbose level on every call.
        Log.v("drawTwo", "drawTwo");
        MindViewHolder dtFromHolder = drawInfo.getFromHolder();
        MindViewHolder dtToHolder = drawInfo.getToHolder();
        drawInfo.getSpaceParentToChild();

        View dtFromView = dtFromHolder.getView();
        dtFromHolder.getNode();
        View dtToView = dtToHolder.getView();
        NodeModel dtToNode = dtToHolder.getNode();
        Context context =dtFromView.getContext();

        //确定点
        PointF startPoint = null;
        PointF endPoint = null;

        // Because endPoint.y is the child's center, subtracting or adding Y_OFFSET_CHILDREN
        // reaches the child's top and bottom edges: a child from y 400 to 500 gives an end y of
        // 450 and arms at 400 and 500.
        float Y_OFFSET_PARENT = (dtFromView.getBottom() - dtFromView.getTop()) / 2.0f;
        float Y_OFFSET_CHILDREN = (dtToView.getBottom() - dtToView.getTop()) / 2.0f;

        if(dtToNode.getSide() == 0) {
            // left
            startPoint = PointPool.obtain(
                    dtFromView.getRight() + DensityUtils.dp2px(context, 15)
                    , dtFromView.getBottom() - Y_OFFSET_PARENT);

            endPoint = PointPool.obtain(
                    dtToView.getLeft() - DensityUtils.dp2px(context, 15)
                    , dtToView.getBottom() - Y_OFFSET_CHILDREN);
        } else {
            // right
            startPoint = PointPool.obtain(dtFromView.getLeft() - DensityUtils.dp2px(context, 15)
                    , dtFromView.getBottom() - Y_OFFSET_PARENT);

            endPoint = PointPool.obtain(dtToView.getRight() + DensityUtils.dp2px(context, 15)
                    , dtToView.getBottom() - Y_OFFSET_CHILDREN);
        }

        // The path forms a bracket: it starts at the child's top, curves down to the midpoint x,
        // runs vertically to 10 dp above the parent's center, and curves into the start point.
        mPath.moveTo(endPoint.x, endPoint.y - Y_OFFSET_CHILDREN);
        mPath.quadTo((endPoint.x + startPoint.x)/2.0f, endPoint.y - Y_OFFSET_CHILDREN,
                (endPoint.x + startPoint.x)/2.0f, endPoint.y - Y_OFFSET_CHILDREN + DensityUtils.dp2px(context, 10));
        mPath.lineTo((endPoint.x + startPoint.x)/2.0f, startPoint.y - DensityUtils.dp2px(context, 10));
        mPath.quadTo((endPoint.x + startPoint.x)/2.0f, startPoint.y, startPoint.x, startPoint.y);
        // From the start point it curves back out, runs down to 10 dp above the child's bottom,
        // and curves into the end x at the child's bottom, closing the bracket around the child.
        mPath.quadTo((endPoint.x + startPoint.x)/2.0f, startPoint.y, (endPoint.x + startPoint.x)/2.0f,
                startPoint.y + DensityUtils.dp2px(context, 10));
        mPath.lineTo((endPoint.x + startPoint.x)/2.0f, endPoint.y + Y_OFFSET_CHILDREN -
                DensityUtils.dp2px(context, 10));
        mPath.quadTo((endPoint.x + startPoint.x)/2.0f, endPoint.y + Y_OFFSET_CHILDREN,
                endPoint.x, endPoint.y + Y_OFFSET_CHILDREN);


        PointPool.free(startPoint);
        PointPool.free(endPoint);
    }
}
