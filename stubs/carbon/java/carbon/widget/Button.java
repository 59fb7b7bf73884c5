package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Carbon's Button (tk.zielony:carbon, not served). The app only finds it by id and
 * sets its click listener, so it is a plain AppCompat button.
 */
public class Button extends androidx.appcompat.widget.AppCompatButton {

    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
