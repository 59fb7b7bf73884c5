/*
 * Opens the image preview over the given list at the tapped position, used unchanged because the
 * list holds only pictures.
 */
package app.goods2

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.picker.ItemClickListener
import java.util.ArrayList

class TraceabilityPreviewClickListener(
    private val imageList: ArrayList<String>
) : ItemClickListener {
    override fun onItemClick(v: View, offset: Int) {
        ARouter.getInstance().build("/preview/previewActivity")
            .withStringArrayList("imageList", imageList)
            .withInt("position", offset).navigation()
    }
}
