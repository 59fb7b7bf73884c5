/*
 * Stand-in for Carbon's ConstraintLayout (tk.zielony:carbon, not served). The app only uses it as a
 * plain ConstraintLayout (layout root whose background it sets), so it adds nothing.
 */
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
