/*
 * Timer task that animates a fling on a WheelView, one step per run. Each run moves totalScrollY
 * by velocity / 100 and brings the velocity 20 closer to zero. Once the velocity is within 20 of
 * zero, it calls b() and sends 2000. When wheelView.i() is false, it also keeps the scroll inside
 * the item range.
 */
package wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {

    public final WheelView wheelView;
    public final float initialVelocity;
    // Integer.MAX_VALUE 表示尚未取初始速度
    public float velocity = Integer.MAX_VALUE;

    public FlingTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        initialVelocity = velocity;
    }

    @Override
    public final void run() {
        // On the first run the starting velocity is clamped to ±2000. For example, 3500 becomes
        // 2000, and -500 stays -500.
        if (velocity == Integer.MAX_VALUE) {
            velocity = Math.abs(initialVelocity) > 2000 ? (initialVelocity > 0.0F ? 2000
                    : -2000) : initialVelocity;
        }

        if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20.0F) {
            wheelView.b();
            wheelView.getHandler().sendEmptyMessage(2000);
        } else {
            // For example, velocity 2000 moves 20 pixels; a positive velocity lowers totalScrollY.
            int i = (int) (velocity / 100.0F);
            WheelView view = wheelView;
            view.setTotalScrollY(view.getTotalScrollY() - i);

            if (!wheelView.i()) {
                float itemHeight = wheelView.getItemHeight();
                float top = (-wheelView.getInitPosition()) * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                double totalScrollY = wheelView.getTotalScrollY();
                double threshold = itemHeight * 0.25;

                // Within a quarter item of an edge, that edge is reset to the position before this
                // run's move, so the clamp below puts the scroll back there.
                if (totalScrollY - threshold < top) {
                    top = wheelView.getTotalScrollY() + i;
                } else if (wheelView.getTotalScrollY() + threshold > bottom) {
                    bottom = wheelView.getTotalScrollY() + i;
                }

                if (wheelView.getTotalScrollY() <= top) {
                    // Reaching an edge sets the velocity to ±40, which the decay below turns into
                    // ±20, so the next run stops.
                    this.velocity = 40.0F;
                    wheelView.setTotalScrollY((int) top);
                } else if (wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY((int) bottom);
                    this.velocity = -40.0F;
                }
            }
            // Starting from 2000, there are 99 moving runs (2000, 1980, …, 40) before the run that
            // stops.
            if (this.velocity < 0.0F) {
                this.velocity += 20.0F;
            } else {
                this.velocity -= 20.0F;
            }

            wheelView.getHandler().sendEmptyMessage(1000);
        }
    }

}
