package render.core;

import android.graphics.Bitmap;
import android.graphics.Typeface;

/**
 * Resolves external assets into Android typefaces and bitmaps.
 */
public abstract class AssetLoader {

    /**
     * Reports whether this loader handles the given location; each subclass sets its own rule.
     */
    public abstract boolean canLoad(String location);

    public abstract Typeface loadTypeface(String fontFamily, int weight, String italic);

    public abstract Bitmap loadBitmap(String location);

}
