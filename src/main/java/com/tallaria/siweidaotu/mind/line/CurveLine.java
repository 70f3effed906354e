/*
 * Draws the connector from a parent node's view to a child node's view onto the canvas held by
 * DrawInfo, reusing the Paint and Path it carries and resetting both first. If there is no source
 * holder, it draws only a horizontal underline near the bottom of the target view. Otherwise it
 * draws only in layout type 0 and only when the two views are at least spaceParentToChild apart
 * horizontally. In that case a stored theme number and the source node's level choose how high
 * each end sits, and it builds a quadratic curve from pooled points that may end with a straight
 * tail. Every point taken from PointPool is freed before the single drawPath call.
 */
package com.tallaria.siweidaotu.mind.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.mind.adapter.MindViewHolder;
import com.tallaria.siweidaotu.mind.bean.DrawInfo;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.mind.cache_pool.PointPool;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

public class CurveLine extends BaseLine {
    public static final int DEFAULT_LINE_WIDTH_DP = 5;
    private int lineColor = Color.parseColor("#E57373");
    /**
     * Width is in dp; draw multiplies it by the screen density, so 5 dp at density 2.0 gives a 10
     * px stroke.
     */
    private int lineWidth = DEFAULT_LINE_WIDTH_DP;

    public CurveLine() {

    }

    public CurveLine(int lineColor, int lineWidth_dp) {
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

    /**
     * toHolder must be non-null because its view and node are read unconditionally; fromHolder may
     * be null, which selects the underline case.
     */
    @Override
    public void draw(DrawInfo drawInfo) {
        Canvas canvas = drawInfo.getCanvas();
        MindViewHolder fromHolder = drawInfo.getFromHolder();
        MindViewHolder toHolder = drawInfo.getToHolder();
        Paint paint = drawInfo.getPaint();
        Path path = drawInfo.getPath();
        int layoutMode = drawInfo.getLayoutType();
        drawInfo.getSpacePeerToPeer();
        int spaceParentToChild = drawInfo.getSpaceParentToChild();

        NodeModel fromNode = null;
        View fromView = null;
        if (fromHolder != null) {
            fromView = fromHolder.getView();
            fromNode = fromHolder.getNode();
        }
        View toView = toHolder.getView();
        NodeModel toNode = toHolder.getNode();
        Context context = toView.getContext();
        // The Paint and Path come from DrawInfo and are shared between draws, so they are reset
        // before any setting is applied.
        paint.reset();
        //线条颜色
        if (SpUtils.getInstance().getInt("dt_current_theme_color", 0) == 0) {
            // The target node's line color is used only when the stored theme-color value is 0,
            // which is also the default when it is unset; otherwise the colour left by paint.reset
            // stays in effect.
            paint.setColor(toNode.getLineColor());
        }
        //线条样式
        paint.setStyle(Paint.Style.STROKE);//设置画笔为空心（默认实心）
        paint.setStrokeWidth(lineWidth * context.getResources().getDisplayMetrics().density);
        paint.setAntiAlias(true);//抗锯齿
        path.reset();
        // juli is the dp_20 dimension in pixels, cut to an int, and is the default distance of a
        // line end above a view's bottom edge.
        int juli = (int) context.getResources().getDimension(R.dimen.dp_20);
        //没有from就绘制toview的底线
        if (fromView == null) {
            // Example: a view with left 100, right 300 and bottom 400, where dp_20 is 40 px, gets
            // a line from (140,360) to (260,360).
            PointF underlineStart = PointPool.obtain(
                    toView.getLeft() + context.getResources().getDimension(R.dimen.dp_20),
                    toView.getBottom() - juli);
            PointF underlineEnd = PointPool.obtain(
                    toView.getRight() - context.getResources().getDimension(R.dimen.dp_20),
                    toView.getBottom() - juli);
            path.moveTo(underlineStart.x, underlineStart.y);
            path.lineTo(underlineEnd.x, underlineEnd.y);
            // The Path keeps its own copy of the coordinates, so the points can go back to the
            // pool right after moveTo and lineTo.
            PointPool.free(underlineStart);
            PointPool.free(underlineEnd);
        } else {
            //正常绘制
            if (layoutMode != 0) {
                // Any layout type other than 0 returns here, before drawPath, so nothing is drawn
                // for linked nodes.
                return;
            }
            //层级关系 子<->父，否则不绘制
            if (toView.getLeft() - fromView.getRight() < spaceParentToChild
                    && fromView.getLeft() - toView.getRight() < spaceParentToChild
            ) {
                // This returns when neither view lies at least spaceParentToChild to the right of
                // the other. Example: with a spacing of 100, a source right edge of 200 and a
                // target left edge of 250, the gap is only 50, so nothing is drawn.
                return;
            }
            // mFrom and mTo are distances up from the bottom of the source and target views, and
            // mViewMargin is the inset of the start point from the source view's facing edge.
            boolean jiajuli = false;//是否在终点后再画一段横线
            float mFrom = juli;
            float mTo = juli;
            float mViewMargin = context.getResources().getDimension(R.dimen.dp_20);
            context.getResources().getDimension(R.dimen.dp_8_5);
            // The theme value picks the anchor heights. Case 1 starts from a level-0 source's
            // middle. Cases 2 and 3 join middle to middle from level 0 with no tail, middle to
            // bottom from level 1, and bottom to bottom deeper down. Cases 4 and 5 always join
            // middle to middle. Every other value joins bottom to bottom.
            int theme = SpUtils.getInstance().getInt("dt_current_theme", 0);
            switch (theme) {
                case 1:
                    // fromNode is non-null here, because fromView is set only together with it
                    // when fromHolder exists.
                    if (fromNode.getLevel() == 0) {
                        //判断起点的高度
                        mFrom = (fromView.getBottom() - fromView.getTop()) / 2f;//起始：中间->终点：底部
                        mViewMargin = context.getResources().getDimension(R.dimen.dp_20);
                    }
                    mTo = juli;
                    jiajuli = true;
                    break;
                case 2:
                case 3:
                    if (fromNode.getLevel() == 0) {//起始：中间->终点：中间
                        // Half the view height puts the end at its vertical middle; a view 120 px
                        // tall gives 60.
                        mFrom = (fromView.getBottom() - fromView.getTop()) / 2f;
                        mViewMargin = context.getResources().getDimension(R.dimen.dp_20);
                        mTo = (toView.getBottom() - toView.getTop()) / 2f;
                    } else {
                        if (fromNode.getLevel() == 1) {//起始：中间->终点：底部
                            mFrom = (fromView.getBottom() - fromView.getTop()) / 2f;
                            mViewMargin = context.getResources().getDimension(R.dimen.dp_20);
                            mTo = juli;
                        } else {//起始：底部->终点：底部
                            mFrom = juli;
                            mTo = juli;
                        }
                        jiajuli = true;
                    }
                    break;
                case 4:
                case 5:
                    mFrom = (fromView.getBottom() - fromView.getTop()) / 2f;//起始：中间->终点：中间
                    mViewMargin = context.getResources().getDimension(R.dimen.dp_20);
                    mTo = (toView.getBottom() - toView.getTop()) / 2f;
                    jiajuli = true;
                    break;
                default:
                    mFrom = juli;
                    mTo = juli;
                    jiajuli = true;
                    break;
            }
            PointF pointFLeftTop = null;
            PointF pointFLeftControl = null;
            PointF pointFLeftBottom = null;
            PointF pointFRightBottom = null;
            PointF pointFRightTop = null;
            // Child on the right: the curve starts inside the source view's right edge and ends
            // dp_20 inside the target's left edge. The control point takes the start's x and the
            // end's y, so the curve leaves vertically and arrives horizontally.
            if (toView.getLeft() - fromView.getRight() >= spaceParentToChild) {
                pointFLeftTop = PointPool.obtain(
                        fromView.getRight() - mViewMargin,
                        fromView.getBottom() - mFrom);
                pointFLeftControl = PointPool.obtain(pointFLeftTop.x, pointFLeftTop.y);
                pointFRightBottom = PointPool.obtain(
                        toView.getLeft() + context.getResources().getDimension(R.dimen.dp_20),
                        toView.getBottom() - mTo);
                pointFLeftBottom = PointPool.obtain(
                        pointFLeftTop.x,
                        pointFRightBottom.y);
                pointFRightTop = PointPool.obtain(
                        toView.getRight() - context.getResources().getDimension(R.dimen.dp_20),
                        pointFRightBottom.y);
            } else if (fromView.getLeft() - toView.getRight() >= spaceParentToChild) {
                // Child on the left: this mirrors the right-hand case, and the control x is moved
                // a further half spacing to the left of the start.
                pointFLeftTop = PointPool.obtain(
                        fromView.getLeft() + mViewMargin,
                        fromView.getBottom() - mFrom);
                pointFLeftControl = PointPool.obtain(pointFLeftTop.x, pointFLeftTop.y);
                pointFRightBottom = PointPool.obtain(
                        toView.getRight() - context.getResources().getDimension(R.dimen.dp_20),
                        toView.getBottom() - mTo);
                pointFLeftBottom = PointPool.obtain(
                        pointFLeftTop.x - spaceParentToChild / 2f,
                        pointFRightBottom.y);//以from的x值为起点
                pointFRightTop = PointPool.obtain(
                        toView.getLeft() + context.getResources().getDimension(R.dimen.dp_20),
                        pointFRightBottom.y);
            }
            //移动到起始位置
            path.moveTo(pointFLeftTop.x, pointFLeftTop.y);
            //画贝塞尔曲线
            path.quadTo(pointFLeftBottom.x, pointFLeftBottom.y, pointFRightBottom.x, pointFRightBottom.y);//控制点，结束点
            if (jiajuli) {
                // The tail runs at the end's height across to dp_20 inside the target's far edge,
                // under or through the target view.
                path.lineTo(pointFRightTop.x, pointFRightTop.y);//结束旁线
            }

            // All five pooled points are returned, including the control copy that the path never
            // reads.
            PointPool.free(pointFLeftTop);
            PointPool.free(pointFLeftControl);
            PointPool.free(pointFLeftBottom);
            PointPool.free(pointFRightBottom);
            PointPool.free(pointFRightTop);
        }

        // Both the underline case and the curve case reach this one draw with the path they built.
        canvas.drawPath(path, paint);
    }
}
