package app.module.list

import android.view.View
import com.telvitia.common.response.Processing
import com.eldevik.framework.base.BaseBean
import app.picker.BaseViewHolder
import kotlinx.android.synthetic.main.item_processing.*

class ProcessingHolder(view: View) :
    BaseViewHolder<BaseBean>(view) {

    override fun bind(bean: BaseBean) {
        val processing = bean.`object` as Processing
        tvJanCode.text = processing.goodsJanCode
        tvName.text = processing.goodsName
        tvNum.text = processing.num.toString()
    }
}
