/*
 * Timer task that scrolls a WheelView by a set pixel distance with an easing-out motion: each run
 * moves 10% of what remains, and at least one pixel. It calls b() and sends 3000 when one pixel or
 * less remains. It does the same when wheelView.i() is false and a step reaches the top or bottom
 * of the item range.
 */
package wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class ScrollTask extends TimerTask {

    public final WheelView wheelView;
    /**
     * 移动的像素
     */
    public int distance;
    public int remaining = Integer.MAX_VALUE;
    public int step = 0;

    public ScrollTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
        distance = offset;
    }

    /**
     * TimerTask 继承重写的方法
     */
    @Override
    public final void run() {
        if (remaining == Integer.MAX_VALUE) {
            // On the first run, remaining takes the value of distance; Integer.MAX_VALUE only
            // marks that it is not yet set.
            remaining = distance;
        }
        step = (int) (remaining * 0.1F);
        if (step == 0) {
            // For example, 50 gives steps 5, 4, 4, 3. Once fewer than 10 pixels remain, the
            // truncated step is 0 and becomes ±1.
            step = remaining < 0 ? -1 : 1;
        }
        if (Math.abs(remaining) <= 1) {
            wheelView.b();
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
            if (!wheelView.i()) {
                float itemHeight = wheelView.getItemHeight();
                float top = (-wheelView.getInitPosition()) * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    // The step is undone and remaining is left unchanged, so the wheel stops where
                    // it was.
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    wheelView.b();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            wheelView.getHandler().sendEmptyMessage(1000);
            remaining -= step;
        }
    }

}
