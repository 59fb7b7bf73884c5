/*
 * Feeds a list of image URL strings to a banner. onCreateHolder inflates one page layout per
 * holder. onBindView passes the string for each position to BannerImageHolder, which loads it into
 * the page's ImageView through ImageLoader.
 */
package app.traceability;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvitia.R;
import com.youth.banner.adapter.BannerAdapter;

import app.util.ImageLoader;

import java.util.List;

/**
 * Banner显示模块
 */

public final class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.BannerImageHolder> {
    public BannerImageAdapter(List<String> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);

    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        // The URL is read back with getData(position) instead of being taken from the data
        // argument.
        String str = getData(position);
        //图片加载自己实现
        holder.bindImage(str);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // banner 条目布局
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493086, parent, false);
        return new BannerImageHolder(view);
    }

    //创建ViewHolder
	public static final class BannerImageHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final ImageView imageView;

        public BannerImageHolder(@NonNull View view) {
            super(view);
            this.itemView = view;
            // The image view is looked up once here, so each later bind reuses it.
            this.imageView = view.findViewById(R.id.ivGoodsIcon);
        }

        /**
         * Loads with the application context rather than the view's own context, and passes the
         * string to ImageLoader as it is.
         */
        public final void bindImage(String str) {
            // 第四个参数使用默认值
            ImageLoader.loadImage$default(ImageLoader.INSTANCE, imageView.getContext().getApplicationContext(), imageView, str, false, 8, null);
        }
    }
}
