/*
 * Wraps Glide so callers can load a resource id or URL into an ImageView with automatic disk
 * caching. Each method builds a RequestOptions, applies it to a request made from
 * Glide.with(context) and finishes with into(view). loadResourceImage and loadImage do nothing
 * when context is null. The others pass context to Intrinsics.checkNotNull and so throw
 * NullPointerException for a null context, and a null view throws whenever a request is made.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    // 加载资源文件图片
    public final void loadResourceImage(Context context, ImageView view, Integer resourceId) {
        BaseRequestOptions baseOptions = (new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions()\n//     …kCacheStrategy.AUTOMATIC)");
        RequestOptions requestOptions = (RequestOptions)baseOptions;
        if (context != null) {
            RequestBuilder requestBuilder = Glide.with(context).load(resourceId).apply(requestOptions);
            Intrinsics.checkNotNull(view);
            requestBuilder.into(view);
        }

    }

    /**
     * Default-argument bridge: bit 8 of mask marks roundedTransform as not supplied, so it becomes
     * false; for example, mask 8 with true still loads without cropping.
     */
    public static void loadImage$default(ImageLoader loader, Context context, ImageView view, String requestUrl, boolean roundedTransform, int mask, Object marker) {
        if((mask & 8) != 0) {
            roundedTransform = false;
        }
        loader.loadImage(context, view, requestUrl, roundedTransform);
    }

    public final void loadImage(Context context, ImageView view, String requestUrl, boolean roundedTransform) {
        RequestOptions options;
        // true crops the image to a circle with CircleCrop; false loads it uncropped.
        if (roundedTransform) {
            BaseRequestOptions baseOptions = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions.bitmapTra…kCacheStrategy.AUTOMATIC)");
            options = (RequestOptions)baseOptions;
        } else {
            BaseRequestOptions baseOptions = (new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions().diskCac…kCacheStrategy.AUTOMATIC)");
            options = (RequestOptions)baseOptions;
        }

        RequestOptions requestOptions = options;
        if (context != null) {
            RequestBuilder requestBuilder = Glide.with(context).load(requestUrl).apply(requestOptions);
            Intrinsics.checkNotNull(view);
            requestBuilder.into(view);
        }

    }

    public final void loadImageWithSize(Context context, ImageView view, String requestUrl, int height, int width) {
        // The parameters come in height-then-width order while override takes width then height,
        // so callers must follow the signature's order.
        BaseRequestOptions baseOptions = ((RequestOptions)(new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).override(width, height);
        Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions()\n//     … .override(width, height)");
        RequestOptions requestOptions = (RequestOptions)baseOptions;
        Intrinsics.checkNotNull(context);
        RequestBuilder requestBuilder = Glide.with(context).load(requestUrl).apply(requestOptions);
        Intrinsics.checkNotNull(view);
        requestBuilder.into(view);

    }

    public final void loadImageOrPlaceholder(Context context, ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        RequestBuilder requestBuilder;
        RequestOptions requestOptions;
        // A null or empty url skips loading and shows the placeholder resource itself,
        // circle-cropped. Otherwise that same resource serves as the placeholder while the URL
        // loads.
        if (TextUtils.isEmpty(url)) {
            BaseRequestOptions baseOptions = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions.bitmapTra…kCacheStrategy.AUTOMATIC)");
            requestOptions = (RequestOptions)baseOptions;
            Intrinsics.checkNotNull(context);
            requestBuilder = Glide.with(context).load(2131624072).apply(requestOptions);
        } else {
            BaseRequestOptions baseOptions = ((RequestOptions)RequestOptions.bitmapTransform(new CircleCrop()).placeholder(2131624072)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions.bitmapTra…kCacheStrategy.AUTOMATIC)");
            requestOptions = (RequestOptions)baseOptions;
            Intrinsics.checkNotNull(context);
            requestBuilder = Glide.with(context).load(url).apply(requestOptions);
        }

        requestBuilder.into(imageView);
    }

    public final void loadImageWithPlaceholder(Context context, ImageView view, String requestUrl) {
        // Uses a different placeholder resource from loadImageOrPlaceholder and applies no crop.
        BaseRequestOptions baseOptions = ((RequestOptions)(new RequestOptions()).placeholder(2131624099)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions()\n       …kCacheStrategy.AUTOMATIC)");
        RequestOptions requestOptions = (RequestOptions)baseOptions;
        Intrinsics.checkNotNull(context);
        RequestBuilder requestBuilder = Glide.with(context).load(requestUrl).apply(requestOptions);
        Intrinsics.checkNotNull(view);
        requestBuilder.into(view);

    }
}
