/*
 * Stand-in for Carbon's Button (tk.zielony:carbon, not served). The app only uses it as a plain
 * button (register and forgotten-password screens set its click listener), so it adds nothing.
 */
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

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
