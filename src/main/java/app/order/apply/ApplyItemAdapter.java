/*
 * Binds ApplyItem rows into a list. Each row shows the item's hint and at most one picture: the
 * remote URL when present, else the local path, else none. Image loading goes to the shared
 * ImageLoader with the row's context.
 */
package app.order.apply;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvitia.R;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyItemAdapter extends BaseListAdapter<ApplyItem> {
    @Override
    public int getLayoutId() {
        return 2131493245;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ApplyItem> baseViewHolder, int position) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        super.onBindViewHolder(baseViewHolder, position);
        ApplyItem data = getData(position);
        TextView textView = (TextView) baseViewHolder._$_findCachedViewById(R.id.tvHint);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.tvHint");
        textView.setText(data.getHint());
        // The URL wins over the path. With url empty and path "/a.jpg", the path branch loads
        // "/a.jpg"; with both set, only the URL is used. TextUtils.isEmpty treats null and ""
        // alike.
        if (TextUtils.isEmpty(data.getImageUrl())) {
            if (TextUtils.isEmpty(data.getImagePath())) {
                ImageView imageView2 = (ImageView) baseViewHolder._$_findCachedViewById(R.id.ivImage);
                Intrinsics.checkNotNullExpressionValue(imageView2, "holder.ivImage");
                // GONE, so the row collapses instead of keeping blank space.
                imageView2.setVisibility(View.GONE);
                return;
            }
            int ivImage = R.id.ivImage;
            ImageView imageView3 = (ImageView) baseViewHolder._$_findCachedViewById(ivImage);
            Intrinsics.checkNotNullExpressionValue(imageView3, "holder.ivImage");
            // Reset to visible because a reused holder may still carry GONE from a row that had no
            // image.
            imageView3.setVisibility(View.VISIBLE);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            View view = baseViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            Context context = view.getContext();
            // Loads the local path into the same cached view; the return after it keeps the URL
            // branch below from running.
            ImageLoader.loadImage$default(imageLoader, context, (ImageView) baseViewHolder._$_findCachedViewById(ivImage), data.getImagePath(), false, 8, null);
            return;
        }
        int ivImage = R.id.ivImage;
        ImageView imageView4 = (ImageView) baseViewHolder._$_findCachedViewById(ivImage);
        Intrinsics.checkNotNullExpressionValue(imageView4, "holder.ivImage");
        // Same visibility reset as the path branch, needed for the same reuse reason.
        imageView4.setVisibility(View.VISIBLE);
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        View view = baseViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        Context context = view.getContext();
        ImageLoader.loadImage$default(imageLoader, context, (ImageView) baseViewHolder._$_findCachedViewById(ivImage), data.getImageUrl(), false, 8, null);
    }
}
