/*
 * Shows a paged, searchable member list with two tabs, pull-to-refresh and load-more, and turns
 * row actions into confirm dialogs that call MemberManagerPresenter. The selected tab (type), the
 * search keyword and presenter.page.currentPage are shared state: every reload path first sets
 * currentPage back to 1, then calls request(). The presenter answers through the MemberManagerView
 * callbacks: toEcMemberManage fills or extends the list and advances the page, onEnd clears the
 * spinners, and the action callbacks reload from page 1.
 */
package com.telvitia.manager.module.user

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.response.EcMemberManager
import com.telvitia.common.response.Member
import com.eldevik.load.LoadStatusAdapter
import com.eldevik.load.OnLoadMoreListener
import com.eldevik.load.RecyclerManager

import app.dialog.DialogHelper
import app.util.DensityUtils
import app.member.manage.MemberAdapter
import app.member.manage.MemberManagerPresenter
import app.member.manage.MemberManagerView
import app.decoration.SpacingItemDecoration

import java.text.SimpleDateFormat
import java.util.Locale

@Route(path = "/manager/user/userManagerActivity")
class UserManagerActivity : CommonActivity(), MemberManagerView {

    /**
     * Built in onCreate from presenter.memberInfo, so presenter must be assigned before onCreate
     * reaches that line, or the lateinit access throws.
     */
    private lateinit var adapter: MemberAdapter
    lateinit var presenter: MemberManagerPresenter
    private lateinit var recyclerManager: RecyclerManager
    /**
     * 1 for the left tab and 2 for the right tab; passed unchanged to loadMembers.
     */
    private var type = 1
    /**
     * Null means no search filter. It is set only by the search IME action and reset to null when
     * the field becomes empty.
     */
    private var keyword: String? = null


    /**
     * Each handler takes the Member at the adapter position. The cast throws if that item is not a
     * Member.
     */
    private val listener = object : MemberAdapter.OnMemberActionListener {
        override fun onInvite(position: Int) {
            val member = adapter.getData(position) as Member
            showInvite(member)
        }

        override fun onCancelInvite(position: Int) {
            val member = adapter.getData(position) as Member
            val now = System.currentTimeMillis()
            // Without an add time the member counts as added at epoch 0
            var duration = now
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // parse throws if addTime does not match the pattern. Example: added 12 days ago gives
            // a duration of about 1,036,800,000 ms.
            if (member.addTime != null) duration = now - format.parse(member.addTime)!!.time

            val items = StringBuilder("是否确定取消当前加盟商资格？")
            // 10 * 24 * 60 * 60 * 1000 is 864,000,000 ms, which is ten days and fits in Int. The
            // 12-day example passes, so the extra sentence is added when orderPrice is above 0.
            // With a null addTime the duration is the full current time, so only orderPrice
            // decides.
            if (duration >= 10 * 24 * 60 * 60 * 1000 && member.orderPrice > 0) {
                items.append("若需取消下级加盟商资格需得到下级加盟商同意，方可解除。")
            }

            DialogHelper.instance.showConfirmDialog(this@UserManagerActivity, null, items.toString(), null, null, object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    showLoading()
                    // The reply comes back through toCloseSdMemberId, which reloads from page 1.
                    presenter.closeSdMember(member.id)
                }
            }, null, null)
        }

        override fun onUnlock(position: Int) {
            val member = adapter.getData(position) as Member

            // Confirm approves the unlock request (status 2), cancel rejects it (status 3)
            DialogHelper.instance.showConfirmDialog(this@UserManagerActivity, "解锁申请", "<font color='#333'>客户: " + TextUtils.htmlEncode(member.name.toString()) + "，申请解锁与您的下级关系！</font><br/><font color='#333'>申请理由：" + TextUtils.htmlEncode(member.unlockApplyReason.toString()) + "</font><br/><br/><small>温馨提示：24小时内未处理的解锁申请系统将默认同意申请，请尽快处理！</small>", "拒绝申请", "同意申请", object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    showLoading()
                    presenter.updateUnlockStatus(member.id, 2)
                }
            }, object : DialogHelper.CancelListener {
                override fun onCancel() {
                    showLoading()
                    presenter.updateUnlockStatus(member.id, 3)
                }
            }, null)
        }

        override fun onAccept(position: Int) {
            val member = adapter.getData(position) as Member

            DialogHelper.instance.showConfirmDialog(this@UserManagerActivity, null, "确认是否接收当前加盟商？", null, null, object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    showLoading()
                    // Confirming the accept dialog calls cancelSdMember with the member id.
                    presenter.cancelSdMember(member.id)
                }
            }, null, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492977)
        initView()

        adapter = MemberAdapter(presenter.memberInfo.sdMember!!.id)
        adapter.setListener(listener)

        // A tab switch changes type and the search label, resets to page 1, shows the refresh
        // spinner and reloads. Unknown ids return early without a reload.
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.radioLeft -> {
                        type = 1
                        findViewById<TextView>(R.id.tvUser).text = "用户名"
                        presenter.page.currentPage = 1
                    }
                    R.id.radioRight -> {
                        type = 2
                        findViewById<TextView>(R.id.tvUser).text = "微信昵称/商城ID"
                        presenter.page.currentPage = 1
                    }
                    else -> return
                }
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
                request()
            }
        })
        recyclerManager = RecyclerManager(findViewById(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpacingItemDecoration(DensityUtils.INSTANCE.dp2px(this, 1f))//以dp为单位
        )
        recyclerManager.setAdapter(adapter)
        // A load-more uses the currentPage that toEcMemberManage already advanced. It is skipped
        // once the no-more status is set.
        recyclerManager.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                if (recyclerManager.isNoMoreStatus) return
                request()
            }
        })
        // First load uses the default type 1 and no keyword.
        request()
    }

    private fun initView() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeResources(2131100127)
        // Pull-to-refresh keeps the current type and keyword and only restarts paging.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            presenter.page.currentPage = 1
            request()
        }
        // Emptying the field triggers the TextWatcher below, which clears keyword and reloads.
        findViewById<ImageView>(R.id.ivClear).setOnClickListener { findViewById<EditText>(R.id.editSearch).setText("") }
        findViewById<EditText>(R.id.editSearch).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action starts a query. Other actions return false so they are
                // not consumed here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = findViewById<EditText>(R.id.editSearch).text.toString()
                    presenter.page.currentPage = 1
                    request()

                    // A failure to hide the keyboard is only printed, so it never blocks the
                    // search that was already sent.
                    try {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.editSearch).windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return true
                }
                return false
            }
        })
        findViewById<EditText>(R.id.editSearch).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // The reload fires on every change that leaves the field empty, including the
                // clear button. Typing non-empty text does not search until the IME action.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.editSearch).text.toString())) {
                        presenter.page.currentPage = 1
                        keyword = null
                        request()
                    }

                }
            })
        }
    }

    /**
     * The single path to the presenter. The page number is read by the presenter from its own page
     * object, not passed here.
     */
    private fun request() {
        presenter.loadMembers(type, keyword)
    }

    private fun showInvite(member: Member) {
        DialogHelper.instance.showConfirmDialog(this, "提示", "确认邀请该零售客户成为加盟商?", null, null, object : DialogHelper.ConfirmListener {
            override fun onConfirm() {
                showLoading()
                presenter.inviteOpenStore(member.id)
            }
        }, null, null)
    }

    /**
     * Ends both the loading dialog and the pull-to-refresh spinner, whichever started the request.
     */
    override fun onEnd() {
        hideLoading()
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    fun toUnlockVerify() {
        presenter.page.currentPage = 1
        request()
    }

    fun toAcceptSdMember() {
        presenter.page.currentPage = 1
        request()
    }

    override fun toCloseSdMemberId(sdMemberId: Long) {
        presenter.page.currentPage = 1
        request()
    }

    /**
     * A positive flag shows the dot marker. A first page replaces the list and refreshes the right
     * tab's count text, and later pages are appended.
     */
    override fun toEcMemberManage(ecMemberManage: EcMemberManager) {
        if (ecMemberManage.flag > 0) findViewById<ImageView>(R.id.ivDot).visibility = View.VISIBLE else findViewById<ImageView>(R.id.ivDot).visibility = View.GONE
        if (presenter.page.isFirstPage) {
            findViewById<AppCompatRadioButton>(R.id.radioRight).text = "加盟商(" + ecMemberManage.sdMemberParenNumber + "/" + ecMemberManage.sdMemberParenNumberAll + ")"
            adapter.setDataList(ecMemberManage.page.list)
        } else {
            adapter.dataList.addAll(ecMemberManage.page.list)
        }
        // isLastPage is read before currentPage is advanced. Example: after page 1 of 3 loads, the
        // status is loading and currentPage becomes 2, so the next load-more asks for page 2.
        recyclerManager.setStatus(if (presenter.page.isLastPage) LoadStatusAdapter.Status.STATUS_NO_MORE else LoadStatusAdapter.Status.STATUS_LOADING)
        presenter.page.currentPage = presenter.page.currentPage + 1
        recyclerManager.notifyDataSetChanged()
    }

    override fun toInviteOpenStore(memberId: Long) {
        presenter.page.currentPage = 1
        request()
    }
}
