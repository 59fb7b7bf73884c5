/*
 * Shows a good's traceability media as thumbnails. For each item, onBindViewHolder either loads a
 * video frame, fetched by adding ossSnapshotParam to an .mp4 path, or loads the path as a plain
 * image. The type icon is shown only for video. Taps go to the ItemClickListener set through
 * setListener, together with the bound position. Each holder finds its two image views once, at
 * creation.
 */
package app.goods2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.ItemClickListener;
import app.util.ImageLoader;

import com.telvitia.R;
import com.telvitia.common.response.QueryGoodTraceabilityInfo;
import com.eldevik.framework.base.BaseAdapter;
import com.eldevik.framework.base.BaseBean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TraceabilityAdapter extends BaseAdapter<TraceabilityAdapter.TraceabilityHolder, BaseBean> {

    // OSS query that turns a video URL into a snapshot thumbnail
    private final String ossSnapshotParam = "?x-oss-process=video/snapshot,t_1000,f_jpg,w_120,h_120,m_fast";

    /**
     * Optional; while it is null, taps on items do nothing.
     */
    private ItemClickListener listener;

    public final void setListener(@Nullable ItemClickListener listener) {
        this.listener = listener;
    }

    public static final class TraceabilityHolder extends RecyclerView.ViewHolder {
        @NotNull
        private ImageView image;
        @NotNull
        private ImageView typeIcon;

        @NotNull
        public final ImageView getImage() {
            return this.image;
        }

        @NotNull
        public final ImageView getTypeIcon() {
            return this.typeIcon;
        }

        public TraceabilityHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            // Both views must exist in the inflated layout, or checkNotNullExpressionValue throws.
            View foundView = view.findViewById(R.id.ivIcon);
            Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.ivIcon)");
            this.image = (ImageView) foundView;
            foundView = view.findViewById(R.id.ivIconType);
            Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.ivIconType)");
            this.typeIcon = (ImageView) foundView;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull TraceabilityHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object data = this.getData(position);
        Intrinsics.checkNotNullExpressionValue(data, "getData(position)");
        Object o = ((BaseBean) data).getObject();
        // Items whose object is some other type get no image, icon or click handler from this
        // bind.
        if (o instanceof QueryGoodTraceabilityInfo) {
            String path = ((QueryGoodTraceabilityInfo) o).getPath();
            // The check is on the whole path and is case-sensitive: "a.mp4" is a video, while
            // "a.MP4" or "a.mp4?x=1" load as images. A null path takes the image branch.
            if (path != null && StringsKt.endsWith(path, ".mp4", false)) {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                // Example: a path "v.mp4" is loaded as "v.mp4" followed by ossSnapshotParam, not
                // as the raw video.
                imageLoader.loadImage(itemView.getContext(), holder.getImage(),
                        ((QueryGoodTraceabilityInfo)o).getPath() + ossSnapshotParam, false);
                // Visibility is set in both branches because holders are reused across items.
                holder.getTypeIcon().setVisibility(View.VISIBLE);
            } else {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                imageLoader.loadImage(itemView.getContext(), holder.getImage(),
                        ((QueryGoodTraceabilityInfo)o).getPath(), false);
                holder.getTypeIcon().setVisibility(View.GONE);
            }

            // The listener receives the item view and the position this holder was bound at.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ItemClickListener listener = TraceabilityAdapter.this.listener;
                    if (listener != null) {
                        View itemView = holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                        listener.onItemClick(itemView, position);
                    }
                }
            });
        }
    }

    @NotNull
    @Override
    public TraceabilityHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated against parent without attaching it; the RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493137, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…ceability, parent, false)");
        return new TraceabilityAdapter.TraceabilityHolder(view);
    }
}
