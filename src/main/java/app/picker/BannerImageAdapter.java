/*
 * Banner adapter that shows each string in its list as an image filling the page. onCreateHolder
 * builds a bare ImageView with no layout file, and onBindView loads the image for the bound
 * position into it through ImageLoader.
 */
package app.picker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import app.util.ImageLoader;

import java.util.List;

public final class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.ImageHolder> {

    public BannerImageAdapter(List<String> dataList) {
        super(dataList);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        Context context = holder.getImageView().getContext();
        // Loads this.getData(position) rather than the data argument, and passes the image view's
        // application context.
        ImageLoader.loadImage$default(ImageLoader.INSTANCE, context.getApplicationContext(), holder.getImageView(), this.getData(position), false, 8, null);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // -1 is MATCH_PARENT, so the view fills the page in both directions, and FIT_XY stretches
        // the image to that size.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageHolder(imageView);
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public final ImageView getImageView() {
            return this.imageView;
        }

        public ImageHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
