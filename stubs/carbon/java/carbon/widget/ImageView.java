package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Carbon's ImageView (tk.zielony:carbon, not served). The app only uses it as a plain
 * ImageView (an avatar or icon it loads an image into), so it adds nothing.
 */
public class ImageView extends androidx.appcompat.widget.AppCompatImageView {

    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
