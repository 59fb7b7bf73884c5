/*
 * Detects repeated clicks by keeping the last accepted click's time and key in static fields
 * shared by all callers.
 */
package app.util;

/**
 * 防抖动
 */
public final class ClickThrottle {

    public static final ClickThrottle INSTANCE = new ClickThrottle();
    public static long lastClickTime;
    public static int lastClickKey = -1;

    // 是否双击
    public final boolean isDoubleClick() {
        return this.isRepeatClick(-1, 200L);
    }
    // 是否重复点击
    public final boolean isRepeatClick(int key, long interval) {
        long currentTime = System.currentTimeMillis();
        long lastTime = lastClickTime;
        // A repeat does not update the stored time, so with interval 500, clicks at 1000, 1300 and
        // 1600 ms return false, true, false.
        if (lastClickKey == key && lastTime > 0L && currentTime - lastTime < interval) {
            return true;
        } else {
            lastClickTime = currentTime;
            lastClickKey = key;
            return false;
        }
    }
}
