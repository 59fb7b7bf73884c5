/*
 * Handles the codes that FlingTask and ScrollTask send: 1000 redraws the wheel through invalidate,
 * 2000 calls s with FLING, and 3000 calls n. Any other code is ignored.
 */
package wheel.scroll;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {

    public final WheelView wheelView;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs it, so
     * that thread must have one.
     */
    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }


    /**
     * 处理滚动任务发来的消息
     *
     * @param msg 消息
     */
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                wheelView.invalidate();
                break;
            case 2000:
                wheelView.s(WheelView.b.FLING);
                break;
            case 3000:
                wheelView.n();
                break;
        }
    }
}
