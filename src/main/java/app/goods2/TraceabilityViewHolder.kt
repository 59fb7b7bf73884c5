/*
 * Binds one traceability record: a reformatted upload date, its title, and two horizontal lists
 * built from comma-separated URL fields. The first list shows cabinet and stock videos as snapshot
 * thumbnails, followed by cabinet and stock images; parallel lists keep the raw URLs so
 * TraceabilityImageClickListener can tell videos from pictures and offset picture positions. The
 * second list holds customs clearance images and opens the preview directly. Each bind creates
 * fresh adapters and listeners, so a recycled row shows only the current record.
 */
package app.goods2

import android.os.Build
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.telvitia.R
import com.telvitia.common.response.SdGoodTraceabilityInfoList
import com.telvitia.common.response.TraceabilityInfoListUrlBean
import com.eldevik.framework.base.BaseBean
import app.picker.BaseViewHolder
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Locale

class TraceabilityViewHolder(view: View) :
    BaseViewHolder<SdGoodTraceabilityInfoList>(view) {
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    // Appended to a video URL to get a thumbnail frame from the OSS snapshot service
    private val snapshotSuffix =
        "?x-oss-process=video/snapshot,t_1000,f_jpg,w_120,h_120,m_fast"
    /**
     * java.time needs API level 26, hence the annotation; uploadTimeStr must match yyyy-MM-dd or
     * LocalDate.parse throws, and the date is rewritten with the year, month and day markers of
     * the output pattern.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun bind(t: SdGoodTraceabilityInfoList) {
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val parsedDate = LocalDate.parse(t.uploadTimeStr, inputFormatter)
        val outputFormatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日")
        val formatDateTime = parsedDate.format(outputFormatter);
        itemView.findViewById<TextView>(R.id.traceabilityTime).text = formatDateTime
        itemView.findViewById<TextView>(R.id.traceabilityTitle).text = t.traceabilityTitle

            // imageList follows the same order as items, pictureList holds only images and
            // imageType only videos; the click listener uses imageType's size as the picture
            // offset.
            val imageList = ArrayList<String>()
            val pictureList = ArrayList<String>()
            var imageType = ArrayList<String>()
            val items = ArrayList<BaseBean<*>>()

            val cabinetVideoUrl = t.cabinetVideoUrl
            val cabinetImageUrl = t.cabinetImageUrl
            val stockVideoUrl = t.stockVideoUrl
            val stockImageUrl = t.stockImageUrl


            // A null field yields no entries; split keeps empty pieces, so a value such as a,,b
            // gives three pieces and the isNotEmpty checks below keep two.
            val videoUrl = cabinetVideoUrl?.split(",")?.toTypedArray()
            val imageUrls = cabinetImageUrl?.split(",")?.toTypedArray()
            val videoUrls = stockVideoUrl?.split(",")?.toTypedArray()
            val imageUrls2 = stockImageUrl?.split(",")?.toTypedArray()


            // Videos must be added before any image, cabinet before stock, because the click
            // listener subtracts the video count from the position to index pictureList.
            if (videoUrl != null) {
                for (mp4 in videoUrl) {
                    if (mp4.isNotEmpty()) {
                        // The row shows a snapshot frame while imageList keeps the plain video
                        // URL, which the click listener tests for an .mp4 ending.
                        val picUrl = "$mp4$snapshotSuffix"
                        val traceabilityInfoListUrlBean = TraceabilityInfoListUrlBean(picUrl)
                        items.add(BaseBean(traceabilityInfoListUrlBean))
                        imageList.add(mp4)
                        imageType.add(mp4)
                    }
                }
            }

            if (videoUrls != null) {
                for (mp4 in videoUrls) {
                    if (mp4.isNotEmpty()) {
                        val picUrl = "$mp4$snapshotSuffix"
                        val traceabilityInfoListUrlBean = TraceabilityInfoListUrlBean(picUrl)
                        items.add(BaseBean(traceabilityInfoListUrlBean))
                        imageList.add(mp4)
                        imageType.add(mp4)
                    }

                }
            }


            // For example, one cabinet video and cabinet images p1,p2 give three entries in
            // imageList; tapping position 2 opens the preview at 2 - 1 = 1, which is p2.
            if (imageUrls != null) {
                for (pic in imageUrls) {
                    if (pic.isNotEmpty()) {
                        val traceabilityInfoListUrlBean = TraceabilityInfoListUrlBean(pic)
                        items.add(BaseBean(traceabilityInfoListUrlBean))
                        imageList.add(pic)
                        pictureList.add(pic)
                    }
                }
            }
            if (imageUrls2 != null) {
                for (pic2 in imageUrls2) {
                    if (pic2.isNotEmpty()) {
                        val traceabilityInfoListUrlBean = TraceabilityInfoListUrlBean(pic2)
                        items.add(BaseBean(traceabilityInfoListUrlBean))
                        imageList.add(pic2)
                        pictureList.add(pic2)
                    }
                }
            }

            // A fresh adapter replaces whatever adapter the recycled row's RecyclerView held
            // before.
            val syAdapter = TraceabilityImageAdapter()
            syAdapter.setDataList(items)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.syItemRecyclerView)
            recyclerView.adapter = syAdapter
            syAdapter.setItemClickListener(TraceabilityImageClickListener(imageList, pictureList, imageType))

            // Customs clearance images go to a separate list whose positions match cateImageList
            // one for one, so no offset is needed.
            val cateImageList = ArrayList<String>()
            val cateList = ArrayList<BaseBean<*>>()
            val customsClearanceImageUrl = t.customsClearanceImageUrl
            val customsUrls = customsClearanceImageUrl?.split(",")?.toTypedArray()
            if (customsUrls != null) {
                for (pic in customsUrls) {
                    if (pic.isNotEmpty()) {
                        cateList.add(BaseBean(TraceabilityInfoListUrlBean(pic)))
                        cateImageList.add(pic)
                    }
                }
            }
            Log.i("溯源cateList3:", cateList.toString())
            Log.i("溯源imageList3:", cateImageList.toString())

            // TraceabilityVideoThumbAdapter gets these picture beans as they are, with no snapshot
            // suffix.
            val cateAdapter = TraceabilityVideoThumbAdapter()
            cateAdapter.setDataList(cateList)
            val cateRecyclerView = itemView.findViewById<RecyclerView>(R.id.bgItemRecyclerView)
            cateRecyclerView.adapter = cateAdapter
            cateAdapter.setItemClickListener(TraceabilityPreviewClickListener(cateImageList))

        }

}
