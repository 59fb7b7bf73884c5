/*
 * Lists banks in a picker. Each row is built from a Bank and shows the bank's name, followed by
 * the last four characters of its number in parentheses. The inflated row is wrapped in
 * BankViewHolder and filled by bind.
 */
package app.withdraw.bank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.picker.BaseListAdapter
import app.picker.BaseViewHolder
import com.telvitia.R
import com.telvitia.common.bean.Bank

class BankAdapter : BaseListAdapter<Bank>() {
    override fun onBindViewHolder(
        holder: BaseViewHolder<Bank>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        holder.bind(getData(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Bank> {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(2131493148, parent, false)
        return BankViewHolder(view)
    }

    @kotlinx.android.extensions.ContainerOptions(kotlinx.android.extensions.CacheImplementation.NO_CACHE)
    class BankViewHolder(view: View) : BaseViewHolder<Bank>(view) {
        override fun bind(t: Bank) {
            try {
                // This takes the last four characters, so "6222021234567890" gives "(7890)". A
                // number shorter than four makes substring throw, the catch logs it, and the row's
                // text is left unchanged.
                val bankNo = t.bankNo.substring(t.bankNo.length - 4, t.bankNo.length)
                itemView.findViewById<TextView>(R.id.tvName).text = t.bankName + "(" + bankNo + ")"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
