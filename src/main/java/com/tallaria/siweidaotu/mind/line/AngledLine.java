/*
 * Draws an elbow connector from a parent node's view to a child node's view, using the Canvas,
 * Paint and Path carried by a DrawInfo, and only when the layout type is 0. The stroke color comes
 * from the child node when the stored theme-color preference is 0, and the stroke width is
 * lineWidth in dp scaled by screen density. A second stored preference, the theme, together with
 * the parent's level, sets how far above each view's bottom the line attaches and whether it
 * extends under the child. Corner points are taken from PointPool, copied into the path, and
 * mostly returned before the path is stroked.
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

/**
 * 绘制折线连接子节点和父节点
 */
public class AngledLine extends BaseLine {
    private int lineColor = Color.parseColor("#055287");
    /**
     * Width in dp; draw multiplies it by display density, so 5 dp at density 3 gives a 15 px
     * stroke.
     */
    private int lineWidth = DEFAULT_LINE_WIDTH_DP;
    public static final int DEFAULT_LINE_WIDTH_DP = 5;

    public AngledLine() {
    }

    /**
     * lineWidth_dp is kept unscaled here; conversion to pixels happens on every draw call.
     */
    public AngledLine(int lineColor, int lineWidth_dp) {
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

        // With no parent holder nothing is drawn; the child holder is read without a check, so it
        // must be non-null.
        if (dtFromHolder == null) {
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
            // The Paint is shared and was just reset, so for any nonzero preference value the
            // color stays whatever reset left.
            paint.setColor(dtToNode.getLineColor());
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth * context.getResources().
                getDisplayMetrics().density);
        paint.setAntiAlias(false);

        //确定点
        PointF startPoint = null;
        PointF elbowStart = null;
        PointF elbowEnd = null;
        PointF endPoint = null;
        PointF underlineEnd = null;

        mPath.reset();
        // Any other layout type leaves the reset path empty and draws nothing.
        if (layoutType == 0) {
            // Returns when the views overlap horizontally or sit closer than spaceParentToChild on
            // both sides, which also guarantees that one of the two side branches below assigns
            // the points.
            if (dtToView.getLeft() - dtFromView.getRight() < spaceParentToChild &&
                    dtFromView.getLeft() - dtToView.getRight() < spaceParentToChild) {
                // won't draw line.
                return;
            }
            // pathRadio, offset and DP_PAI_RADIO all read the same dp_20 dimension; they pull the
            // start inside the parent's edge, inset the child end, and set the default height
            // above a view's bottom.
            float pathRadio = context.getResources().getDimension(R.dimen.dp_20);
            float offset = context.getResources().getDimension(R.dimen.dp_20);
            int DP_PAI_RADIO = (int) context.getResources().getDimension(R.dimen.dp_20);
            // Both offsets are measured up from the bottom of a view: half the height means the
            // vertical center, DP_PAI_RADIO means just above the bottom edge.
            float Y_OFFSET_PARENT = 0, Y_OFFSET_CHILDREN = 0;
            // 是否绘制子节点下方的横线
            boolean drawUnderline = true;
            // Theme 1 centers only a root parent; themes 2 and 3 center both ends for a root
            // parent and drop the underline, center just the parent at level 1, and otherwise use
            // the bottom offset; themes 4 and 5 center both ends always; any other value uses the
            // bottom offset for both.
            switch (SpUtils.getInstance().getInt("dt_current_theme", 0)) {
                case 1:
                    if (dtFromNode.getLevel() == 0) {
                        Y_OFFSET_PARENT = (dtFromView.getBottom() - dtFromView.getTop()) / 2.0f;
                    } else {
                        Y_OFFSET_PARENT = DP_PAI_RADIO;
                    }
                    Y_OFFSET_CHILDREN = DP_PAI_RADIO;
                    break;
                case 2:
                case 3:
                    if (dtFromNode.getLevel() == 0) {
                        Y_OFFSET_PARENT = (dtFromView.getBottom() - dtFromView.getTop()) / 2.0f;
                        Y_OFFSET_CHILDREN = (dtToView.getBottom() - dtToView.getTop()) / 2.0f;
                        drawUnderline = false;
                    } else if (dtFromNode.getLevel() == 1) {
                        Y_OFFSET_PARENT = (dtFromView.getBottom() - dtFromView.getTop()) / 2.0f;
                        Y_OFFSET_CHILDREN = DP_PAI_RADIO;
                    } else {
                        Y_OFFSET_PARENT = DP_PAI_RADIO;
                        Y_OFFSET_CHILDREN = DP_PAI_RADIO;
                    }
                    break;
                case 4:
                case 5:
                    Y_OFFSET_PARENT = (dtFromView.getBottom() - dtFromView.getTop()) / 2.0f;
                    Y_OFFSET_CHILDREN = (dtToView.getBottom() - dtToView.getTop()) / 2.0f;
                    break;
                default:
                    Y_OFFSET_PARENT = DP_PAI_RADIO;
                    Y_OFFSET_CHILDREN = DP_PAI_RADIO;
                    break;
            }

            // Example with pathRadio 60 px and spacing 150: parent right 300 and child left 500
            // give start x 240, vertical segment at x 240 + 60 + 50 = 350, and end x 560.
            if (dtToView.getLeft() - dtFromView.getRight() >= spaceParentToChild) {
                // 子节点在父节点右侧
                startPoint = PointPool.obtain(dtFromView.getRight() - pathRadio, dtFromView.getBottom() - Y_OFFSET_PARENT);
                elbowStart = PointPool.obtain(startPoint.x + pathRadio + spaceParentToChild / 3.0f, startPoint.y);
                endPoint = PointPool.obtain(dtToView.getLeft() + offset, dtToView.getBottom() - Y_OFFSET_CHILDREN);
                elbowEnd = PointPool.obtain(startPoint.x + pathRadio + spaceParentToChild / 3.0f, endPoint.y);
                // underlineEnd runs along the child's line to offset short of its far edge.
                underlineEnd = PointPool.obtain(dtToView.getRight() - offset, endPoint.y);

            } else if (dtFromView.getLeft() - dtToView.getRight() >= spaceParentToChild) {
                // 子节点在父节点左侧
                startPoint = PointPool.obtain(dtFromView.getLeft() + pathRadio, dtFromView.getBottom() - Y_OFFSET_PARENT);
                elbowStart = PointPool.obtain(startPoint.x - pathRadio - spaceParentToChild / 3.0f, startPoint.y);
                endPoint = PointPool.obtain(dtToView.getRight() - offset, dtToView.getBottom() - Y_OFFSET_CHILDREN);
                elbowEnd = PointPool.obtain(startPoint.x - pathRadio - spaceParentToChild / 3.0f, endPoint.y);
                underlineEnd = PointPool.obtain(dtToView.getLeft() + offset, endPoint.y);

            }

            // The path runs horizontally out of the parent, vertically at the elbow x,
            // horizontally into the child, then optionally along the child.
            mPath.moveTo(startPoint.x, startPoint.y);
            mPath.lineTo(elbowStart.x, elbowStart.y);
            mPath.lineTo(elbowEnd.x, elbowEnd.y);
            mPath.lineTo(endPoint.x, endPoint.y);
            if (drawUnderline) {
                mPath.lineTo(underlineEnd.x, underlineEnd.y);
            }

            // The Path holds its own copy of the coordinates, so these pooled points can be
            // released before the stroke.
            PointPool.free(startPoint);
            PointPool.free(elbowStart);
            PointPool.free(elbowEnd);
            PointPool.free(endPoint);
            canvas.drawPath(mPath, paint);

        }
    }
}
