/*
 * Shows a list of image URLs as ImageView rows and opens the preview screen when a row is tapped.
 */
package app.goods.activity.adapter

import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import app.picker.BaseListAdapter
import app.picker.BaseViewHolder
import app.util.ImageLoader

class PreviewImageAdapter : BaseListAdapter<String>() {

    override fun getLayoutId(): Int {
        return R.layout.item_preview_image
    }

    override fun onBindViewHolder(holder: BaseViewHolder<String>, position: Int) {
        ImageLoader.INSTANCE.loadImage(
                (holder.itemView as ImageView).context,
                (holder.itemView as ImageView), getData(position), false
        )

        holder.itemView.setOnClickListener {

            // Each tap passes the whole data list plus the tapped position, so the preview opens
            // at that image; dataList is cast to java.util.ArrayList because withStringArrayList
            // takes that type.
            ARouter.getInstance().build("/preview/previewActivity").withStringArrayList("imageList", dataList as java.util.ArrayList<String>)
                    .withInt("position", position)
                    .navigation()
        }
    }
}
