/*
 * Draws a curved arrow from one node's view to another in layout type 0, using a fixed color and a
 * stroke width given in dp and scaled by density. draw picks anchor points inset from the views'
 * edges by the width of the target view's group image, and places a quadratic control point to the
 * side according to whether both nodes share a side. After stroking the curve it calls drawArrow,
 * which uses rotateVec to turn the control-to-end direction into two 30 px barbs at the end point.
 */
package com.tallaria.siweidaotu.mind.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.mind.adapter.MindViewHolder;
import com.tallaria.siweidaotu.mind.bean.DrawInfo;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.mind.cache_pool.PointPool;

/**
 * 绘制带箭头的曲线连接两个节点
 */
public class ConnectLine extends BaseLine{
    private int lineColor = Color.parseColor("#D90404");
    private int lineWidth = DEFAULT_LINE_WIDTH_DP;
    /**
     * With the default 2 dp at density 2.75 the stroke is 5.5 px.
     */
    public static final int DEFAULT_LINE_WIDTH_DP = 2;

    public ConnectLine(){}
    public ConnectLine(int lineColor, int lineWidth_dp){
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

        // Both holders are dereferenced without a null check, so callers must supply both.
        View dtFromView = dtFromHolder.getView();
        NodeModel dtFromNode = dtFromHolder.getNode();
        View dtToView = dtToHolder.getView();
        NodeModel dtToNode = dtToHolder.getNode();
        Context context =dtFromView.getContext();

        //设置画笔样式
        paint.reset();
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth * context.getResources().
                getDisplayMetrics().density);
        paint.setAntiAlias(true);

        mPath.reset();
        if (layoutType == 0) {
            //横向
            float width_offset_view_center = ((ImageView )dtToView.findViewById(R.id.groupLeftImage)).getWidth();


            //确定点
            PointF startPoint = null;
            PointF controlPoint = null;
            PointF endPoint = null;

            // Same side: both anchors sit on the same edge and the control point goes past the
            // farther one by the inset plus spacing, so the curve bulges outward. Different sides:
            // the start uses the parent's opposite edge and the control point sits just beyond the
            // end.
            if(dtToNode.getSide() == dtFromNode.getSide()){
                if(dtToNode.getSide() == 0 ){
                    //左边
                    startPoint = PointPool.obtain(dtFromView.getRight()-width_offset_view_center, (dtFromView.getBottom() + dtFromView.getTop())/2.0f);
                    endPoint = PointPool.obtain(dtToView.getRight()-width_offset_view_center, (dtToView.getBottom() + dtToView.getTop())/2.0f);
                    // For side 0 the anchors are on the right edges, so the control x is the
                    // larger anchor x plus inset plus spaceParentToChild.
                    controlPoint = PointPool.obtain(Math.max(startPoint.x, endPoint.x)+ + width_offset_view_center + spaceParentToChild, (startPoint.y+endPoint.y)/2.0f);
                }else {
                    //右边
                    startPoint = PointPool.obtain(dtFromView. getLeft()+width_offset_view_center, (dtFromView.getBottom() + dtFromView.getTop())/2.0f);
                    endPoint = PointPool.obtain(dtToView.getLeft()+width_offset_view_center, (dtToView.getBottom() + dtToView.getTop())/2.0f);
                    // Mirrors the branch above: anchors on the left edges, control x taken from
                    // the smaller anchor x and moved further left.
                    controlPoint = PointPool.obtain(Math.min(startPoint.x, endPoint.x) - width_offset_view_center - spaceParentToChild, (startPoint.y+endPoint.y)/2.0f);
                }
            }else {
                if(dtToNode.getSide() == 0 ){
                    //左边
                    startPoint = PointPool.obtain(dtFromView. getLeft()+width_offset_view_center, (dtFromView.getBottom() + dtFromView.getTop())/2.0f);
                    endPoint = PointPool.obtain(dtToView.getRight()-width_offset_view_center, (dtToView.getBottom() + dtToView.getTop())/2.0f);
                    controlPoint = PointPool.obtain(endPoint.x + width_offset_view_center + spaceParentToChild, (startPoint.y+endPoint.y)/2.0f);
                }else {
                    //右边
                    startPoint = PointPool.obtain(dtFromView.getRight()-width_offset_view_center, (dtFromView.getBottom() + dtFromView.getTop())/2.0f);
                    endPoint = PointPool.obtain(dtToView.getLeft()+width_offset_view_center, (dtToView.getBottom() + dtToView.getTop())/2.0f);
                    controlPoint = PointPool.obtain(endPoint.x - width_offset_view_center - spaceParentToChild, (startPoint.y+endPoint.y)/2.0f);
                }
            }

            // The control y is the midpoint of the two anchor ys, so the bend is centered
            // vertically between the nodes.
            mPath.moveTo(startPoint.x,startPoint.y);
            mPath.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);

            PointPool.free(startPoint);
            PointPool.free(controlPoint);
            PointPool.free(endPoint);

            canvas.drawPath(mPath, paint);
            // The tangent of a quadratic curve at its end points from the control point to the end
            // point, so that direction aims the arrowhead.
            drawArrow(canvas, mPath, paint, controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);
        }
    }

    /**
     * 绘制箭头
     * @param cx        控制点X
     * @param cy        控制点Y
     * @param endX      结束点X
     * @param endY      结束点Y
     */
    private void drawArrow(Canvas canvas, Path mPath, Paint mPaint, float cx, float cy, float endX, float endY) {
        //箭头直线和控制点直线(cp to ev)的夹角
        double angle = Math.atan(0.4375);
        // cp to ev
        float[] endVec = new float[] {
                endX - cx,
                endY - cy
        };

        // Example: control (400,300) and end (500,300) give endVec (100,0); rotating it and
        // scaling to 30 px gives about (27.5,12.0), so the barb lands near (472.5,288.0),
        // truncated by intValue to (472,287).
        double[] arrowVec = rotateVec(endVec[0], endVec[1], angle, 30);
        int arrowX = Double.valueOf(endX - arrowVec[0]).intValue();
        int arrowY = Double.valueOf(endY - arrowVec[1]).intValue();

        // 用endVec来计算箭头的另外一条直线需要旋转的角度
        double[] singleArrowVec = rotateVec(endVec[0], endVec[1], -angle, 30);
        int singleArrowX = Double.valueOf(endX - singleArrowVec[0]).intValue();
        int singleArrowY = Double.valueOf(endY - singleArrowVec[1]).intValue();

        // The triangle added here goes into the path after it has already been stroked; the two
        // drawLine calls below are what paint the barbs.
        mPath.moveTo(endX, endY);
        mPath.lineTo(arrowX, arrowY);
        mPath.lineTo(singleArrowX, singleArrowY);
        mPath.close();

        canvas.drawLine(arrowX,arrowY,endX,endY,mPaint);
        canvas.drawLine(singleArrowX,singleArrowY,endX,endY,mPaint);
    }

    /**
     * 将向量(x,y)旋转给定角度，并缩放到给定长度.
     * @param x     目的顶点(ev) x - 控制点(cp) x
     * @param y     目的顶点(ev) y - 控制点(cp) y
     * @param ang   旋转角度
     * @param arrowSize 箭头的长度（单位是像素）
     * @return 返回旋转后的箭头向量 double[]{x, y}
     */
    private double[] rotateVec(float x, float y, double ang, double arrowSize) {
        double[] destVec = new double[2];

        // 对directVec 顺时针或逆时针旋转angle角度
        double rotX = x * Math.cos(ang) - y * Math.sin(ang);
        double rotY = x * Math.sin(ang) + y * Math.cos(ang);

        // Dividing by the length rescales the vector to exactly arrowSize. A zero-length input
        // gives d = 0 and NaN components, which the caller's intValue turns into 0.
        double d = Math.sqrt(rotX * rotX + rotY * rotY);
        destVec[0] = rotX / d * arrowSize;
        destVec[1] = rotY / d * arrowSize;
        return destVec;
    }
}
