/*
 * Passes touch events to a ScaleGestureDetector in dispatchTouchEvent unless a child has blocked
 * interception. onInterceptTouchEvent decides when to take a gesture from the node views, and
 * onTouchEvent moves the map by the change in finger position between moves. Pinch and drag act
 * only on the MindView's translation and scale, never on its layout, so the centred position from
 * onLayout stays the zero point. lastX and lastY carry the drag between the two touch methods, and
 * resetLast tells the next move to rebase instead of moving the map.
 */
package com.tallaria.siweidaotu.mind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.tallaria.siweidaotu.mind.adapter.BaseMindViewAdapter;
import com.tallaria.siweidaotu.mind.interfaces.MindViewControlListener;
import com.tallaria.siweidaotu.mind.layout.MindLayoutManager;

/**
 * The map area of the mind screen: holds one MindView, centred, and moves it with a one-finger drag
 * and scales it with a pinch. Taps still reach the node views; a drag is taken over once it moves
 * past the touch slop, a second finger starts a pinch. A child that asks for no interception keeps
 * the gesture.
 * <p>
 * The scale is reported to the listener as onScaling(state, percent): state is
 * MindViewControlListener.MIN_SCALE / MAX_SCALE at the limits and FREE_SCALE between them, percent
 * is the scale times 100.
 */
public class ZoomLayout extends FrameLayout {

    /**
     * Scale limits for the map; in the listener's percent, 0.2 is 20 and 3 is 300.
     */
    private static final float MIN_ZOOM = 0.2f;
    private static final float MAX_ZOOM = 3f;

    private MindView mindView;
    private MindViewControlListener listener;
    private ScaleGestureDetector scaleDetector;
    private int touchSlop;

    /**
     * Mirrors the flag a child last requested; it is cleared on every down, as the framework does,
     * so one child's request lasts one gesture.
     */
    private boolean disallowIntercept;
    private float downX, downY;
    private float lastX, lastY;
    /**
     * Set when the pointers change, so the next move starts a new drag step instead of jumping.
     */
    private boolean resetLast;
    private float lastFocusX, lastFocusY;

    public ZoomLayout(Context context) {
        super(context);
        init(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The only child is created here, so callers reach it through getMindView rather than
        // adding their own.
        mindView = new MindView(context);
        addView(mindView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        // A double tap on a node is a text gesture, not a zoom.
        scaleDetector.setQuickScaleEnabled(false);
    }

    public MindView getMindView() {
        return mindView;
    }

    public void setAdapter(BaseMindViewAdapter adapter) {
        mindView.setAdapter(adapter);
    }

    public void setMindLayoutManager(MindLayoutManager layoutManager) {
        mindView.setMindLayoutManager(layoutManager);
    }

    public void setMindViewControlListener(MindViewControlListener listener) {
        this.listener = listener;
    }

    /**
     * Scales the map by factor around the focus point (in this layout's coordinates), moving it
     * with the focus as well, and reports the new scale.
     */
    private void scaleBy(float factor, float focusX, float focusY) {
        float scale = mindView.getScaleX();
        // Example: scale 2.5 with factor 1.5 gives 3.75, which is clamped to 3 and reported as
        // MAX_SCALE and 300.
        float newScale = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, scale * factor));
        // Keep the map point under the focus where it was, then follow the focus.
        float baseX = mindView.getLeft();
        float baseY = mindView.getTop();
        // With the pivot at 0, the map point under the old focus lies (lastFocusX - baseX -
        // translation) / scale from the map's corner; placing that point, scaled by newScale,
        // under the new focus gives tx. For scale 1 to 2 with left 0, translation 0 and the focus
        // staying at 100, tx = 100 - 100 * 2 = -100.
        float tx = focusX - baseX - (lastFocusX - baseX - mindView.getTranslationX()) * newScale / scale;
        float ty = focusY - baseY - (lastFocusY - baseY - mindView.getTranslationY()) * newScale / scale;
        lastFocusX = focusX;
        lastFocusY = focusY;
        mindView.setScaleX(newScale);
        mindView.setScaleY(newScale);
        mindView.setTranslationX(tx);
        mindView.setTranslationY(ty);
        if (listener != null) {
            int state;
            if (newScale >= MAX_ZOOM) {
                state = MindViewControlListener.MAX_SCALE;
            } else if (newScale <= MIN_ZOOM) {
                state = MindViewControlListener.MIN_SCALE;
            } else {
                state = MindViewControlListener.FREE_SCALE;
            }
            listener.onScaling(state, Math.round(newScale * 100));
        }
    }

    /**
     * The map is measured at its own full size and centred here; it may be larger than this
     * layout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // An unspecified spec lets MindView report its full content plus margins.
        mindView.measure(unspecified, unspecified);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = mindView.getMeasuredWidth();
        int height = mindView.getMeasuredHeight();
        // The offset is negative when the map is larger, so it overhangs both sides equally; a
        // 1500 px map in a 1080 px layout starts at -210.
        int l = (right - left - width) / 2;
        int t = (bottom - top - height) / 2;
        mindView.layout(l, t, l + width, t + height);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Recorded so that dispatchTouchEvent stops passing events to the scale detector while a
        // child holds the gesture.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            disallowIntercept = false;
            // A touch stops a running focus animation where it is, so the gesture starts from the
            // visible position.
            mindView.animate().cancel();
        }
        // Every event of the gesture passes here once, whoever receives it.
        if (!disallowIntercept) {
            scaleDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                lastY = downY;
                resetLast = false;
                // The down is left to the children, so taps and long presses on nodes still work.
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                resetLast = true;
                // A second finger takes the gesture from the child at once, for the pinch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() > 1 || scaleDetector.isInProgress()) {
                    resetLast = true;
                    return true;
                }
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    // Rebasing here makes the first drag step start from this point, so the map
                    // does not jump by the slop distance.
                    lastX = ev.getX();
                    lastY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down, that is, a touch on empty space; the drag
                // starts from here.
                lastX = ev.getX();
                lastY = ev.getY();
                resetLast = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // After a pointer change getX may follow a different finger, so the next move only
                // rebases. Otherwise, lifting one finger of a pinch would jump the map by the
                // distance between the fingers.
                resetLast = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() > 1 || scaleDetector.isInProgress()) {
                    resetLast = true;
                    break;
                }
                if (resetLast) {
                    resetLast = false;
                } else {
                    mindView.setTranslationX(mindView.getTranslationX() + ev.getX() - lastX);
                    mindView.setTranslationY(mindView.getTranslationY() + ev.getY() - lastY);
                }
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            default:
                break;
        }
        // Always consuming the event keeps the rest of the gesture coming here, including the
        // moves of a drag that starts on empty space.
        return true;
    }
}
