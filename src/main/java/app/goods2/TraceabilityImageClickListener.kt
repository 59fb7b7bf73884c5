/*
 * Handles taps on the traceability media strip: an entry ending in .mp4 opens VideoViewActivity
 * with its path, and any other entry opens the image preview over pictureList only.
 */
package app.goods2

import android.content.Intent
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.shop.module.preview.VideoViewActivity
import app.picker.ItemClickListener
import java.util.ArrayList

class TraceabilityImageClickListener(
    private val imageList: ArrayList<String>,
    private val pictureList: ArrayList<String>,
    private val imageType: ArrayList<String>
) : ItemClickListener {
    override fun onItemClick(v: View, position: Int) {

        // With two videos and three pictures imageList holds five entries; tapping position 3
        // opens the preview at 3 - 2 = 1, the second picture.
        val path = imageList[position]
        if (path.endsWith(".mp4")) {
            Log.i("溯源mp4:", path.toString())
            val intent = Intent(v.context, VideoViewActivity::class.java)
            intent.putExtra("videoPath", path)
            v.context.startActivity(intent)
        } else {
            // Videos come first in imageList, so picture indexes start after them
            ARouter.getInstance().build("/preview/previewActivity")
                .withStringArrayList("imageList", pictureList)
                .withInt("position", position - imageType.size).navigation()
        }

    }
}
