/*
 * Turns MotionEvents into drag, fling and scale callbacks on a GestureListener. onTouchEvent feeds
 * each event to a ScaleGestureDetector for pinch factors, then to processTouchEvent. That method
 * follows one active pointer, reports drag deltas once movement passes the touch slop, and reports
 * a fling on release. The last touch point, the pointer id and index, the drag flag and the
 * VelocityTracker carry over between events, so each gesture must begin with ACTION_DOWN.
 */
package app.ui.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Detects drag, fling and scale gestures from touch events.
 */

public class TouchGestureHandler {

    /**
     * Sentinel for no active pointer, set on UP and CANCEL.
     */
    static final int INVALID_POINTER_ID = -1;

    // 滑翔速度监听
    public final float minimumFlingVelocity;
    // 可以用来识别是否是手势的触发的最大阈值
    public final float touchSlop;
    // 最后一次触摸点的 x y 位置
    public float lastTouchX;
    public float lastTouchY;
    public int activePointerId = INVALID_POINTER_ID;
    public int activePointerIndex = 0;
    // 速度计算
    public VelocityTracker velocityTracker;
    // 是否在拖动中
    public boolean dragging;

    public final ScaleGestureDetector scaleDetector;

    public GestureListener listener;

    public TouchGestureHandler(Context context, GestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // Returning false for a NaN or infinite factor tells the detector the event was
                // not handled, so it keeps accumulating the span change until a usable factor
                // arrives.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                // A negative factor is not passed on, but it still counts as handled.
                if (scaleFactor >= 0) {
                    TouchGestureHandler.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        });
    }

    public final float getActiveX(MotionEvent ev) {
        // When the cached index does not fit this event, for example -1 from findPointerIndex, any
        // exception from the lookup falls back to the primary pointer's X.
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    /**
     * Every event reaches the scale detector before drag handling, so one event can yield both a
     * pinch and a drag. An IllegalArgumentException from either step is swallowed, and the event
     * still counts as consumed.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            scaleDetector.onTouchEvent(ev);//处理缩放
            return processTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    //配合 onTouchEvent 处理 滑动或者滑翔事件
    public final boolean processTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) { // 获取非索引事件
            case MotionEvent.ACTION_DOWN: {// 一个手指点触
                // A new gesture starts with the first pointer, a fresh tracker and the drag flag
                // cleared.
                activePointerId = ev.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();// 滑翔速度
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }
                lastTouchX = getActiveX(ev);
                lastTouchY = getActiveY(ev);
                dragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {//手指在屏幕上移动
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                // Until dragging starts, lastTouchX and lastTouchY stay at the down point, so the
                // distance grows from the start. With a slop of 8, dx 6 and dy 8 give a distance
                // of 10, which begins the drag.
                final float dx = x - lastTouchX, dy = y - lastTouchY;

                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }
                if (dragging) {
                    listener.onDrag(dx, dy);

                    // Moving the reference point only while dragging makes each onDrag report the
                    // change since the previous move.
                    lastTouchX = x;
                    lastTouchY = y;

                    // Start 滑翔速度
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = INVALID_POINTER_ID;
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {// 当最后一个手指离开屏幕，表示事件完成
                activePointerId = INVALID_POINTER_ID;
                if (dragging) {
                    if (null != velocityTracker) {
                        lastTouchX = getActiveX(ev);
                        lastTouchY = getActiveY(ev);
                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        velocityTracker.computeCurrentVelocity(1000);
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
                        // If the velocity is at least minVelocity, perform a 滑翔
                        if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity)) {
                            // The velocity signs are flipped here. For vX -1200, vY 300 and a
                            // minimum of 50, the larger magnitude 1200 passes, and onFling gets
                            // 1200 and -300.
                            listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                        }
                    }
                }
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {// 一个手指离开屏幕
                final int pointerIndex = PointerUtils.getActionPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                // Only the active pointer leaving needs handling. The other pointer, at index 1 or
                // 0, takes over, and its position becomes the reference so the next move delta
                // does not jump.
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
            }
        }

        // With no active pointer, the index of pointer id 0 is looked up. findPointerIndex gives
        // -1 when that id is absent, and the getActive fallbacks cover that case.
        activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);
        return true;
    }
}
