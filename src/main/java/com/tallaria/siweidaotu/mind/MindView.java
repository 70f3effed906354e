/*
 * Rebuilds its child views from the adapter's node tree in onDataSetChange and keeps two lookups,
 * from node and from cId to holder, that every later step uses. onMeasure and onLayout both run
 * the layout manager and then read the bounds of the placed views. Measure turns those bounds into
 * this view's size; layout turns them into an offset that centres them. dispatchDraw walks the
 * same holders to draw lines in three layers around the node views. A layout manager and an
 * adapter with a root node must both be set before anything is placed or drawn; until then the
 * view is only blank margin.
 */
package com.tallaria.siweidaotu.mind;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.tallaria.siweidaotu.mind.adapter.BaseMindViewAdapter;
import com.tallaria.siweidaotu.mind.adapter.MindViewHolder;
import com.tallaria.siweidaotu.mind.bean.DrawInfo;
import com.tallaria.siweidaotu.mind.bean.NodeHelper;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.mind.interfaces.IMind;
import com.tallaria.siweidaotu.mind.layout.MindLayoutManager;
import com.tallaria.siweidaotu.mind.line.BaseLine;
import com.tallaria.siweidaotu.mind.line.ConnectLine;
import com.tallaria.siweidaotu.mind.line.RectLine;
import com.tallaria.siweidaotu.mind.utils.DensityUtils;
import com.tallaria.siweidaotu.mind.utils.ViewBox;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Holds one view per visible node (the root and every node below expanded nodes), lets the layout
 * manager measure and place them, and draws the lines between them.
 * <p>
 * Its size is the content box plus a blank margin on each side; ZoomLayout centres it and moves and
 * scales it through translation and scale (pivot at the top-left corner). As the export dialog
 * renders this view, an export shows the whole map.
 */
public class MindView extends ViewGroup implements IMind {

    /**
     * Blank margin around the content, in dp.
     */
    private static final int CONTENT_PADDING_DP = 50;

    /**
     * Set through setAdapter, which also registers this view for the adapter's change notices;
     * until then the view has no children.
     */
    private BaseMindViewAdapter adapter;
    private MindLayoutManager layoutManager;

    /**
     * node -> holder. NodeModel does not define equals, and a refresh loads new objects, so the
     * map goes by identity.
     */
    private final IdentityHashMap<NodeModel, MindViewHolder> holders = new IdentityHashMap<>();
    /**
     * cId -> holder, for the connection lines (NodeModel.toConnectCids holds cIds).
     */
    private final HashMap<String, MindViewHolder> holdersByCid = new HashMap<>();

    /**
     * One instance is reused for every line of a draw pass: each drawLine call overwrites its from
     * and to holders before the line reads them.
     */
    private final DrawInfo drawInfo = new DrawInfo();
    private final int contentPadding;

    /**
     * Bounds of the placed node views found by the last trial layout in onMeasure, relative to
     * the origin the layout managers use.
     */
    private int contentLeft, contentTop, contentRight, contentBottom;

    public MindView(Context context) {
        super(context);
        contentPadding = DensityUtils.dp2px(context, CONTENT_PADDING_DP);
        // Scaling by ZoomLayout is done around the top-left corner.
        setPivotX(0);
        setPivotY(0);
    }

    public void setAdapter(BaseMindViewAdapter adapter) {
        this.adapter = adapter;
        // The notifier is set before the first rebuild, so changes the adapter reports from now on
        // reach onDataSetChange, onAddNodes and onItemViewChange.
        adapter.setNotifier(this);
        onDataSetChange();
    }

    public void setMindLayoutManager(MindLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The drawing info must carry the manager's layout type; both layout and redraw are
        // requested because positions and lines both change.
        drawInfo.setLayoutType(layoutManager.getTreeLayoutType());
        requestLayout();
        invalidate();
    }

    public NodeHelper getNodeHelper() {
        return adapter == null ? null : adapter.getNodeHelper();
    }

    /**
     * The holder of a visible node, or null when the node has no view (collapsed away, or from
     * another tree).
     */
    public MindViewHolder getMindViewHolder(NodeModel node) {
        return holders.get(node);
    }

    /**
     * Rebuilds every node view at once: a new holder per visible node, created and bound by the
     * adapter. Holders are never reused, because a bind adds listeners it does not remove.
     */
    @Override
    public void onDataSetChange() {
        // Clearing first means a rebuild with no adapter or no root leaves the view empty.
        removeAllViews();
        holders.clear();
        holdersByCid.clear();
        NodeHelper helper = getNodeHelper();
        if (adapter != null && helper != null && helper.getRootNode() != null) {
            addNode(helper.getRootNode());
        }
        requestLayout();
        invalidate();
    }

    private void addNode(NodeModel node) {
        // Each child is added after its parent, so the child order is a pre-order walk and a
        // child's view is drawn over its parent's where they overlap.
        MindViewHolder holder = adapter.onCreateViewHolder(this, node);
        adapter.onBindViewHolder(holder, this);
        holders.put(node, holder);
        // A node without a cId still gets a view, but it cannot be the target of a connection
        // line.
        if (node.getcId() != null) {
            holdersByCid.put(node.getcId(), holder);
        }
        addView(holder.getView());
        // Children of a collapsed node get no view and no holder, so getMindViewHolder returns
        // null for them and the line walk stops there.
        if (node.isExpanded()) {
            for (NodeModel child : node.getChildren()) {
                addNode(child);
            }
        }
    }

    /**
     * New nodes change the whole layout, so the views are rebuilt.
     */
    @Override
    public void onAddNodes(NodeModel... nodeModels) {
        onDataSetChange();
    }

    /**
     * Replaces the view of one visible node with a freshly bound one.
     */
    @Override
    public void onItemViewChange(NodeModel nodeModel) {
        MindViewHolder old = holders.get(nodeModel);
        if (old == null || adapter == null) {
            return;
        }
        // Keeping the old index keeps the drawing order, so appending does not raise the new view
        // above its children.
        int index = indexOfChild(old.getView());
        removeView(old.getView());
        MindViewHolder holder = adapter.onCreateViewHolder(this, nodeModel);
        // Only this node's holder is replaced; the other holders, with their views and listeners,
        // are untouched.
        adapter.onBindViewHolder(holder, this);
        holders.put(nodeModel, holder);
        if (nodeModel.getcId() != null) {
            holdersByCid.put(nodeModel.getcId(), holder);
        }
        addView(holder.getView(), index);
    }

    private boolean canLayout() {
        NodeHelper helper = getNodeHelper();
        // Requiring the root's holder means nothing is placed until onDataSetChange has built
        // views for the current tree.
        return layoutManager != null && helper != null && helper.getRootNode() != null
                && holders.get(helper.getRootNode()) != null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with no limit, so each node view takes its natural size however
        // small this view is.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(unspecified, 0, lp.width),
                    getChildMeasureSpec(unspecified, 0, lp.height));
        }
        contentLeft = contentTop = contentRight = contentBottom = 0;
        if (canLayout()) {
            drawInfo.setSpacePeerToPeer(layoutManager.getSpacePeerToPeer());
            drawInfo.setSpaceParentToChild(layoutManager.getSpaceParentToChild());
            layoutManager.performMeasure(this);
            // A trial layout gives the real extent of the placed views, which can be larger than
            // the box the manager measured.
            layoutContent();
            findContentBounds();
        }
        // Example: placed views spanning x from -40 to 760, with a 150 px margin, give a width of
        // 800 + 300 = 1100 px.
        int width = contentRight - contentLeft + contentPadding * 2;
        int height = contentBottom - contentTop + contentPadding * 2;
        // Under ZoomLayout both specs are unspecified, so resolveSize returns this content size
        // unchanged.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Lets the manager place the views in a frame the size of its content box, from (0, 0).
     */
    private void layoutContent() {
        ViewBox box = layoutManager.getMindLayoutBox();
        // Negative box sizes are clamped to 0, so the frame passed to the manager is never
        // inverted.
        layoutManager.performLayout(this, 0, 0, Math.max(box.getWidth(), 0), Math.max(box.getHeight(), 0));
    }

    private void findContentBounds() {
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (first) {
                contentLeft = child.getLeft();
                contentTop = child.getTop();
                contentRight = child.getRight();
                contentBottom = child.getBottom();
                first = false;
            } else {
                contentLeft = Math.min(contentLeft, child.getLeft());
                contentTop = Math.min(contentTop, child.getTop());
                contentRight = Math.max(contentRight, child.getRight());
                contentBottom = Math.max(contentBottom, child.getBottom());
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!canLayout()) {
            return;
        }
        layoutContent();
        findContentBounds();
        // Centre the placed views in this view.
        int dx = (r - l - (contentRight - contentLeft)) / 2 - contentLeft;
        // Example: a 1100 px wide view with content from -40 to 760 gives dx = (1100 - 800) / 2 +
        // 40 = 190, so the content runs from 150 to 950 with 150 on both sides. Because the
        // offsets come from bounds read just before, the content ends centred whatever offset an
        // earlier pass left.
        int dy = (b - t - (contentBottom - contentTop)) / 2 - contentTop;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.offsetLeftAndRight(dx);
            child.offsetTopAndBottom(dy);
        }
    }

    /**
     * Draws the root's own line and every parent-child line under the node views, so that a
     * node's box covers the part of a line that reaches into it; then the node views, and over
     * them the connection lines and, in move/copy/connect mode, the box around the chosen subtree.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        NodeHelper helper = getNodeHelper();
        MindViewHolder rootHolder = adapter == null || layoutManager == null || helper == null
                ? null : holders.get(helper.getRootNode());
        if (rootHolder == null) {
            super.dispatchDraw(canvas);
            return;
        }
        drawInfo.setCanvas(canvas);
        // A null view box also skips the frame drawn at the end.
        drawInfo.setViewBox(adapter.getViewBox());
        // The root has no parent, so its line is requested with a null from holder.
        drawLine(null, rootHolder);
        drawChildLines(rootHolder);
        super.dispatchDraw(canvas);
        drawConnectLines();
        if (adapter.getViewBox() != null) {
            new RectLine().draw(drawInfo);
        }
        // The canvas is dropped after the pass, so drawInfo holds no reference to it between
        // frames.
        drawInfo.setCanvas(null);
    }

    private void drawChildLines(MindViewHolder parentHolder) {
        NodeModel parent = parentHolder.getNode();
        // Collapsed nodes have no child views, so their subtrees get no lines.
        if (!parent.isExpanded()) {
            return;
        }
        for (NodeModel child : parent.getChildren()) {
            MindViewHolder childHolder = holders.get(child);
            // A child without a view is skipped together with its whole subtree.
            if (childHolder == null) {
                continue;
            }
            drawLine(parentHolder, childHolder);
            drawChildLines(childHolder);
        }
    }

    /**
     * The adapter picks the line; with none (for example the middle children in theme 4) the
     * layout manager's own line is used.
     */
    private void drawLine(MindViewHolder from, MindViewHolder to) {
        drawInfo.setFromHolder(from);
        drawInfo.setToHolder(to);
        BaseLine line = adapter.onDrawLine(drawInfo);
        if (line != null) {
            line.draw(drawInfo);
        } else {
            layoutManager.performDrawLine(drawInfo);
        }
    }

    /**
     * An arrow from each node to every connected node that is on screen.
     */
    private void drawConnectLines() {
        for (MindViewHolder holder : holders.values()) {
            List<String> targets = holder.getNode().getToConnectCids();
            if (targets == null) {
                continue;
            }
            for (String cId : targets) {
                MindViewHolder target = holdersByCid.get(cId);
                // A connection to the node itself, or to a cId that has no view, draws nothing.
                if (target == null || target == holder) {
                    continue;
                }
                drawInfo.setFromHolder(holder);
                drawInfo.setToHolder(target);
                new ConnectLine().draw(drawInfo);
            }
        }
    }

    /**
     * Puts the map back in the middle at scale 1 at once. Safe before the first layout.
     */
    public void focusMidLocation() {
        // A running focus animation is cancelled first, or its next frame would overwrite the
        // values set here.
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0f);
        setTranslationY(0f);
    }

    /**
     * Animates the map back to the middle at scale 1.
     */
    public void focusMidLocation(Context context) {
        // The duration is the platform's medium animation time; a new touch in ZoomLayout cancels
        // the animation where it is.
        animate().cancel();
        animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                .setDuration(context.getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .start();
    }
}
