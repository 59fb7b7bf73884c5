/*
 * Shows one processing row: the goods JAN code, name and quantity taken from a Processing payload.
 */
package app.module.list

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.view.View
import com.telvitia.common.response.Processing
import com.eldevik.framework.base.BaseBean
import app.picker.BaseViewHolder
import kotlinx.android.synthetic.main.item_processing.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class ProcessingHolder(view: View) :
    BaseViewHolder<BaseBean<*>>(view) {

    override fun bind(bean: BaseBean<*>) {
        // Throws a cast exception if the bean holds any other type.
        val processing = bean.`object` as Processing
        tvJanCode.text = processing.goodsJanCode
        tvName.text = processing.goodsName
        // The text property takes a CharSequence, so the numeric count is converted first.
        tvNum.text = processing.num.toString()
    }
}
