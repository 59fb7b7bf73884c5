/*
 * Bridges a PixelCopy completion to a Kotlin callback. On success it hands over the bitmap that
 * the copy filled; for any other result the callback never runs.
 */
package app.member.share;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.jvm.functions.Function1;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Function1 callback;
    public final Bitmap bitmap;

    public PixelCopyListener(Function1 callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            Bitmap copied = this.bitmap;
            this.callback.invoke(copied);
        }
    }
}
