/*
 * Shows one after-sales case with its chat thread and lets the user post replies. ARouter injects
 * the case id, and the presenter loads the detail and answers through toAfterSalesDetail, which
 * rebuilds the list from scratch. Sending clears the send button's listener until onEnd runs, and
 * a successful reply is appended through toAfterSalesReply. The reply bar is shown only for status
 * 0 or 3.
 */
package com.telvitia.manager.module.sold.detail

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.bean.ChatRecord
import com.telvitia.common.response.AfterSalesDetail
import com.telvitia.common.response.AfterSalesReply
import com.eldevik.framework.base.BaseBean

import com.alibaba.android.arouter.launcher.ARouter
import app.order.aftersales.adapter.AfterSalesAdapter
import app.order.aftersales.adapter.AfterSalesDetailPresenter
import app.order.aftersales.adapter.AfterSalesDetailView

@Route(path = "/manager/sold/soldDetailActivity")
class SoldDetailActivity : CommonActivity(), AfterSalesDetailView, View.OnClickListener {

    @Autowired
    @JvmField
    var id: Long = 0
    private lateinit var adapter: AfterSalesAdapter

    lateinit var presenter: AfterSalesDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sold_detail)

        // Must run before loadAfterSalesDetail at the end of onCreate; otherwise id would still be
        // 0.
        ARouter.getInstance().inject(this)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        adapter = AfterSalesAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        findViewById<TextView>(R.id.btnSend).setOnClickListener(this)
        findViewById<EditText>(R.id.editContent).setOnKeyListener(object: View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Acting only on ACTION_UP sends once per Enter press rather than on both key down
                // and key up. Returning false still lets the EditText handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        send()
                    }
                }
                return false
            }
        })

        findViewById<EditText>(R.id.editContent).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Checks the raw text, so whitespace alone enables the button; send() trims and
                // rejects it.
                findViewById<TextView>(R.id.btnSend).isEnabled = findViewById<EditText>(R.id.editContent).text.toString().isNotEmpty()
            }
        })

        presenter.loadAfterSalesDetail(id)
    }

    private fun send() {
        val str = findViewById<EditText>(R.id.editContent).text.toString()
        val content = str.trim()
        if (TextUtils.isEmpty(content)) {
            // The text is kept, so the user can edit it.
            showToast("内容不能为空")
        } else {
            // Clearing the field fires onTextChanged, which disables the button again.
            findViewById<EditText>(R.id.editContent).setText("")
            // With its listener removed, taps on the button do nothing until onEnd reattaches it,
            // which blocks a repeat tap while the reply is pending.
            findViewById<TextView>(R.id.btnSend).setOnClickListener(null)
            presenter.replyAfterSales(id, content)
        }
    }

    override fun onEnd() {
        super.onEnd()
        // The only place where the click listener is restored after a send.
        findViewById<TextView>(R.id.btnSend).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        send()
    }

    override fun toAfterSalesDetail(response: AfterSalesDetail) {
        val status = response.afterSales.status
        if (status == 0 || status == 3) {
            findViewById<LinearLayout>(R.id.layoutSend).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvBottom).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.layoutSend).visibility = View.GONE
            findViewById<TextView>(R.id.tvBottom).visibility = View.VISIBLE
        }

        // A fresh list replaces the old rows, so reloading does not duplicate them.
        adapter.dataList = ArrayList()
        // The case itself is always row 0, with view type 0. Chat records use view type 2 when
        // their type is 0 and view type 1 otherwise.
        adapter.add(BaseBean<Any>(response.afterSales, 0))
        response.chatRecordList.forEach {
            if (it.type == 0) {
                adapter.add(BaseBean<Any>(it, 2))
            } else {
                adapter.add(BaseBean<Any>(it, 1))
            }
        }

        adapter.notifyDataSetChanged()
        // For a header plus 3 records, itemCount is 4, so the list scrolls to row 3; with no
        // records it scrolls to 0.
        findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(adapter.itemCount - 1)
    }

    override fun toAfterSalesReply(response: AfterSalesReply) {
        // The count read before adding is the new row's index: with 4 rows, the reply lands at
        // position 4.
        val count = adapter.itemCount
        // The reply is built as a type 0 record from the server date and the reply content, so it
        // shares view type 2 with loaded type 0 records.
        adapter.add(BaseBean<Any>(ChatRecord(response.sysDate, response.content!!, 0), 2))
        adapter.notifyItemInserted(count)
        findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(count)
    }
}
