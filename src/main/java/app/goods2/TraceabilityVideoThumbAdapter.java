package app.goods2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.ImageLoader;

import com.telvitia.R;
import com.telvitia.common.response.TraceabilityInfoListUrlBean;
import com.eldevik.framework.base.BaseBean;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Shows traceability media. An .mp4 url gets a frame read from the video itself, and any other url
 * is loaded through ImageLoader.
 */
public final class TraceabilityVideoThumbAdapter extends BaseListAdapter<BaseBean> {

    @Override
    public int getLayoutId() {
        // This is the same layout id used by TraceabilityImageAdapter.
        return 2131493302;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder<BaseBean> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        Object data = this.getData(position);
        Intrinsics.checkNotNullExpressionValue(data, "getData(position)");
        Object o = ((BaseBean) data).getObject();
        if (o instanceof TraceabilityInfoListUrlBean) {
            String url = ((TraceabilityInfoListUrlBean)o).getUrl();
            // The item keeps its url as a tag, so a frame read for the item it showed before is dropped.
            ImageView thumb = (ImageView) holder._$_findCachedViewById(R.id.traceabilityItem2Img);
            thumb.setTag(R.id.traceabilityItem2Img, url);
            // The suffix test is case-sensitive, so ".MP4" is treated as an image.
            if (url != null && StringsKt.endsWith(url, ".mp4", false)) {
                // take a frame of the video as its thumbnail, read on an io thread so binding doesn't
                // wait for the network
                Observable.fromCallable(() -> {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                // The empty map sends no extra request headers.
                retriever.setDataSource(((TraceabilityInfoListUrlBean)o).getUrl(), new HashMap<>());
                Bitmap frame = retriever.getFrameAtTime();
                // A null frame fails the read, and the item keeps whatever image it showed before.
                Intrinsics.checkNotNullExpressionValue(frame, "retriever.frameAtTime");
                return frame;
                } finally {
                    releaseRetriever(retriever);
                }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(frame -> {
                    if (url.equals(thumb.getTag(R.id.traceabilityItem2Img))) thumb.setImageBitmap(frame);
                }, error -> { });
            } else {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                imageLoader.loadImage(itemView.getContext(), (ImageView)holder._$_findCachedViewById(R.id.traceabilityItem2Img),
                        ((TraceabilityInfoListUrlBean)o).getUrl(), false);
            }
        }
    }

    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
