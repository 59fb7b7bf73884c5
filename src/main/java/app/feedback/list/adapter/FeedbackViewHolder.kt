/*
 * Binds one feedback entry into a list row: a type label, the content, the formatted add time with
 * a reply marker when replied, and an underlined delete label.
 */
package app.feedback.list.adapter

import android.graphics.Paint
import android.text.Html
import android.view.View
import android.widget.TextView
import com.telvitia.R
import com.telvitia.common.response.FeedBack
import com.eldevik.framework.base.BaseBean
import app.picker.BaseViewHolder
import app.util.CommonUtils

@kotlinx.android.extensions.ContainerOptions(kotlinx.android.extensions.CacheImplementation.NO_CACHE)
class FeedbackViewHolder(view: View) : BaseViewHolder<BaseBean<*>>(view) {

    override fun bind(data: BaseBean<*>) {

        val feedback = data.getObject() as FeedBack

        // Type 1 gets the first label; any other type value, unknown ones included, gets the
        // second.
        if (feedback.type == 1) {
            itemView.findViewById<TextView>(R.id.tvType).setText("遇到问题")

        } else {
            itemView.findViewById<TextView>(R.id.tvType).setText("功能建议")
        }
        itemView.findViewById<TextView>(R.id.tvContent).setText(feedback.content)

        // Only replyStatus 2 appends a colored HTML font marker after the date, which
        // Html.fromHtml renders in the same TextView.
        if (feedback.replyStatus == 2){

            itemView.findViewById<TextView>(R.id.tvDate).setText(Html.fromHtml(CommonUtils.formatDate(feedback.addTime)+"  <font color='#FF6B67'>已回复</font>"))
        }
        else{
            itemView.findViewById<TextView>(R.id.tvDate).setText(Html.fromHtml(CommonUtils.formatDate(feedback.addTime)))
        }

        itemView.findViewById<TextView>(R.id.tvDelete).apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
    }
}
