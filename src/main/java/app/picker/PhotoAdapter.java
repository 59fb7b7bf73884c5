/*
 * Adapter for photo items. An item whose camera flag is true shows its image and a delete icon; an
 * item whose flag is false shows the camera layout with a count against maxCount. Clicks on a row
 * and on its delete icon go to PhotoActionListener with the bind-time position. A non-zero
 * itemSize makes each newly created cell a square of that size.
 */
package app.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvitia.R;

import app.util.ImageLoader;

public final class PhotoAdapter extends BaseListAdapter<PhotoAdapter.PhotoItem> {

    public PhotoAdapter.PhotoActionListener listener;
    /**
     * Used only as the denominator of the count text; it defaults to 5 and nothing here limits the
     * item count to it.
     */
    public int maxCount = 5;

    /**
     * Pixel side length for new cells; 0 keeps the layout's own size.
     */
    public int itemSize;

    @Override
    public int getLayoutId() {
        return 2131493168;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<PhotoAdapter.PhotoItem> holder, final int position) {
        // The listeners are set again on each bind and capture the position at bind time. They
        // read the listener only when clicked, so one set later still gets the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoAdapter.PhotoActionListener listener = PhotoAdapter.this.getListener();
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
        ((ImageView)holder._$_findCachedViewById(R.id.ivDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoAdapter.PhotoActionListener listener = PhotoAdapter.this.getListener();
                if (listener != null) {
                    listener.onDeleteClick(view, position);
                }
            }
        });
        PhotoAdapter.PhotoItem data = this.getData(position);
        if (data.getCamera()) {
            ImageLoader.loadImage$default(ImageLoader.INSTANCE, holder.itemView.getContext(), (ImageView)holder._$_findCachedViewById(R.id.image), data.getPath(), false, 8, null);
            LinearLayout layoutCamera = (LinearLayout)holder._$_findCachedViewById(R.id.layoutCamera);
            layoutCamera.setVisibility(View.GONE);
            FrameLayout layoutImage = (FrameLayout)holder._$_findCachedViewById(R.id.layoutImage);
            layoutImage.setVisibility(View.VISIBLE);
        } else {
            LinearLayout layoutCamera = (LinearLayout)holder._$_findCachedViewById(R.id.layoutCamera);
            layoutCamera.setVisibility(View.VISIBLE);
            FrameLayout layoutImage = (FrameLayout)holder._$_findCachedViewById(R.id.layoutImage);
            layoutImage.setVisibility(View.GONE);

            try {
                // Counts every item except one, with a floor of 0. For example, 4 items show 3/5
                // with the default maxCount, and 0 items show 0/5.
                int number = this.getItemCount() - 1 > 0 ? this.getItemCount() - 1 : 0;
                TextView tvNumber = (TextView)holder._$_findCachedViewById(R.id.tvNumber);
                tvNumber.setText(number + "/" + this.maxCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public BaseViewHolder<PhotoAdapter.PhotoItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflateView(this.getLayoutId(), parent);
        // Applied only when a size has been set, and only to holders created after setItemSize is
        // called.
        if (itemSize != 0) {
            ViewGroup.LayoutParams param = view.getLayoutParams();
            // Width and height get the same value, which makes the cell square.
            param.width = param.height = itemSize;
            view.setLayoutParams(param);
        }
        return new BaseViewHolder(view);
    }

    public final PhotoAdapter.PhotoActionListener getListener() {
        return this.listener;
    }

    public final int getItemSize(){
        return itemSize;
    }

    public final void setSpacing(int paramInt) {

    }

    public final void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public final void setItemSize(int size){
        this.itemSize = size;
    }


    /**
     * Data for one cell; the camera flag chooses which layout onBindViewHolder shows.
     */
    public static final class PhotoItem {
        public String path;
        public boolean camera;

        public final boolean getCamera() {
            return this.camera;
        }

        public final void setCamera(boolean camera) {
            this.camera = camera;
        }

        public final String getPath() {
            return this.path;
        }

        public final void setPath(String path) {
            this.path = path;
        }
    }

    public interface PhotoActionListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);
    }


}
