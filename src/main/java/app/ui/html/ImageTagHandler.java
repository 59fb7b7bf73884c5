/*
 * Makes inline images in HTML-rendered text clickable, acting as an Html.TagHandler during
 * parsing. When handleTag runs for the tag it matches, it takes the ImageSpan covering the last
 * character written so far. It then lays a UrlClickSpan over that same one-character range,
 * carrying the image's source string. A tap on that span passes the tapped view and the source
 * string to the OnImageClickListener given to the constructor, if one was set.
 */
package app.ui.html;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.xml.sax.XMLReader;

public final class ImageTagHandler implements Html.TagHandler {
    /**
     * Passed to each UrlClickSpan created afterwards and may be null; spans built while it is null
     * ignore clicks.
     */
    public OnImageClickListener listener;
    public final Context appContext;

    public interface OnImageClickListener {
        void onImageClick(View view, String str);
    }

    public ImageTagHandler(Context context, OnImageClickListener listener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.listener = listener;
        // Only the application context is kept, not the context passed in.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        // Lower-cased with the default locale, so the comparison below does not depend on the
        // tag's letter case.
        String lowerCase = tag.toLowerCase(locale);
        Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        if (Intrinsics.areEqual(lowerCase, "")) {
            // Makes the image ending at the current output position clickable
            int length = output.length();
            // The range covers just the last character written so far: an output length of 10
            // gives the range 9 to 10.
            int start = length - 1;
            ImageSpan span = output.getSpans(start, length, ImageSpan.class)[0];
            Intrinsics.checkExpressionValueIsNotNull(span, "images[0]");
            String source = span.getSource();
            // An image span with no source gets no click span, so that image stays non-clickable.
            if (source != null) {
                output.setSpan(new UrlClickSpan(this.appContext, source, this.listener), start, length, 33);
            }
        }
    }

    public static final class UrlClickSpan extends ClickableSpan {
        public OnImageClickListener listener;
        public final String url;

        /**
         * The context argument is checked for null, but the span keeps only the url and the
         * listener.
         */
        public UrlClickSpan(Context context, String str, OnImageClickListener onImageClickListener) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(str, "url");
            this.url = str;
            this.listener = onImageClickListener;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkParameterIsNotNull(view, "");
            OnImageClickListener onImageClickListener = this.listener;
            // With no listener set, the click does nothing.
            if (onImageClickListener != null) {
                onImageClickListener.onImageClick(view, this.url);
            }
        }
    }
}
