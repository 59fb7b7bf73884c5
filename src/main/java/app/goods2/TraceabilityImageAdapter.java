/*
 * Shows traceability media URLs as images and marks videos with a type icon. onBindViewHolder runs
 * the base bind, then loads each TraceabilityInfoListUrlBean's URL, as given, into the item image
 * using the application context. It shows or hides ivIconType depending on whether the part of the
 * URL before any query ends in .mp4.
 */
package app.goods2;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.ImageLoader;

import com.telvitia.R;
import com.telvitia.common.response.TraceabilityInfoListUrlBean;
import com.eldevik.framework.base.BaseBean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class TraceabilityImageAdapter extends BaseListAdapter<BaseBean> {

    @Override
    public int getLayoutId() {
        return 2131493302;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder<BaseBean> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        Object data = this.getData(position);
        Intrinsics.checkNotNullExpressionValue(data, "getData(position)");
        Object item = ((BaseBean) data).getObject();
        // Other objects leave the image and the icon untouched.
        if (item instanceof TraceabilityInfoListUrlBean) {
            Log.i("s99999:", ((TraceabilityInfoListUrlBean)item).getUrl());
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
            // The application context is passed, so the load is tied to the app and not to the
            // row's activity.
            context = context.getApplicationContext();
            ImageView imageView = (ImageView)holder._$_findCachedViewById(R.id.traceabilityItem2Img);
            String url = ((TraceabilityInfoListUrlBean)item).getUrl();
            imageLoader.loadImage(context, imageView, url, false);
            url = ((TraceabilityInfoListUrlBean)item).getUrl();
            // Example: "v.mp4?sig=1" trims to "v.mp4" and shows the icon, and a URL with no "?" is
            // checked whole. "v.MP4" or a null URL hides the icon.
            if (url != null && StringsKt.endsWith(StringsKt.substringBefore(url, "?", url), ".mp4", false)) {
                ImageView typeIcon = (ImageView)holder._$_findCachedViewById(R.id.ivIconType);
                Intrinsics.checkNotNullExpressionValue(typeIcon, "holder.ivIconType");
                typeIcon.setVisibility(View.VISIBLE);
            } else {
                ImageView typeIcon = (ImageView)holder._$_findCachedViewById(R.id.ivIconType);
                Intrinsics.checkNotNullExpressionValue(typeIcon, "holder.ivIconType");
                typeIcon.setVisibility(View.GONE);
            }
        }

    }
}
