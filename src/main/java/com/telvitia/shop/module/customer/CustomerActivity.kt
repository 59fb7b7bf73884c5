/*
 * Shows the customer-service screen: an HTML contact text, the member's WeChat number and QR code,
 * and a lock label for requesting an unlock. onCreate fetches member info through UserSession, and
 * each value it receives goes to initData, which stores it and decides which views show. The lock
 * label's click handler reads that stored value, so clicks before the first value arrives do
 * nothing. showUnlock opens a dialog where a reason is picked or typed, then passes it to the
 * presenter's applyUnlock. toUnlockApply is the view callback that confirms and closes the screen.
 */
package com.telvitia.shop.module.customer

import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.util.ImageLoader
import app.cache.UserSession
import app.customer.CustomerPresenter
import app.customer.CustomerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.response.GetMemberInfo
import io.reactivex.observers.DisposableObserver
import java.text.MessageFormat

@Route(path = "/customer/customerActivity")
class CustomerActivity : CommonActivity(), CustomerView {

    /**
     * Read by the unlock dialog's submit handler; as a lateinit property it must be assigned
     * before that tap, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: CustomerPresenter

    /**
     * Reason picked in the unlock dialog; null or empty makes submit fall back to the typed text.
     */
    private var reason: String? = null

    /**
     * Latest member info from initData; null until the first fetch delivers, and the lock label
     * ignores clicks while it is null.
     */
    private var memberInfo: GetMemberInfo? = null

    fun initData(memberInfo: GetMemberInfo?) {
        this.memberInfo = memberInfo
        // The lock label hides when there is no ecMember, the store is open, or openMallStatus is
        // nonzero; a closed store with openMallStatus 0 falls through to the share check.
        if (memberInfo?.ecMember == null || memberInfo.ecMember!!.isOpenStore || memberInfo.ecMember!!.openMallStatus != 0) {
            findViewById<TextView>(R.id.tvLock).visibility = View.GONE
        } else if (memberInfo.ecMember!!.shareMemberId != null && memberInfo.ecMember!!.shareMemberId ==
                memberInfo.sdMember?.id.toString()) {
            findViewById<TextView>(R.id.tvLock).visibility = View.GONE
        } else {
            // Reached only for a closed store with openMallStatus 0 whose share id is missing or
            // differs.
            findViewById<TextView>(R.id.tvLock).visibility = View.VISIBLE
        }

        memberInfo?.let { info ->
            info.sdMember?.let {
                if (!TextUtils.isEmpty(it.wechatNumber) || !TextUtils.isEmpty(it.qrCodeUrl)) {
                    findViewById<ImageView>(R.id.ivWechat).visibility = View.VISIBLE
                }
                // This branch sets ivWechat's final visibility, so it shows when wechatNumber
                // or qrCodeUrl is non-empty.
                if (TextUtils.isEmpty(it.wechatNumber)) {
                    findViewById<TextView>(R.id.tvWechat).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivWechat).visibility =
                        if (TextUtils.isEmpty(it.qrCodeUrl)) View.GONE else View.VISIBLE
                    findViewById<TextView>(R.id.tvCopyWechat).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tvWechat).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ivWechat).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvCopyWechat).visibility = View.VISIBLE
                    // The or keeps the existing paint flags and only adds the underline.
                    findViewById<TextView>(R.id.tvCopyWechat).apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
                    // In this branch the number is non-empty, so this block always runs and binds
                    // the copy listener to it.
                    it.wechatNumber?.let { wechatNumber ->
                        findViewById<TextView>(R.id.tvWechat).text =
                            MessageFormat.format("微信号：{0}", wechatNumber)
                        findViewById<TextView>(R.id.tvCopyWechat).setOnClickListener(
                            CopyWechatListener(wechatNumber, this)
                        )
                    }
                }
                // The QR image, its tag and tap-to-preview appear only for a non-empty URL;
                // otherwise they keep their layout visibility.
                if (!TextUtils.isEmpty(it.qrCodeUrl)) {
                    ImageLoader.INSTANCE.loadImage(
                        this@CustomerActivity,
                        findViewById(R.id.ivQr),
                        it.qrCodeUrl,
                        false
                    )
                    findViewById<ImageView>(R.id.ivQr).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvWechatQRTag).visibility = View.VISIBLE
                    // The listener holds the whole member and reads qrCodeUrl when tapped.
                    findViewById<ImageView>(R.id.ivQr).setOnClickListener(QrPreviewListener(it))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_customer)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        // The contact text is an HTML string resource, parsed so its markup shows as styled text.
        findViewById<TextView>(R.id.tvContent).text = Html.fromHtml(getString(R.string.customer_qq))

        // Each onNext value re-runs initData and replaces memberInfo; errors and completion are
        // ignored, leaving the layout defaults.
        UserSession.Companion.getInstance()
            .fetchMemberInfo(object : DisposableObserver<GetMemberInfo>() {
                override fun onComplete() {
                }

                override fun onNext(t: GetMemberInfo) {
                    initData(t)
                }

                override fun onError(e: Throwable) {
                }
            })


        findViewById<TextView>(R.id.tvLock).setOnClickListener {
            if(memberInfo!=null){
                val ecMember = memberInfo?.ecMember
                // unlockStatus 1 shows a pending toast and 2 shows an approved toast; a missing
                // ecMember or any other status opens the unlock dialog.
                if(ecMember!=null && memberInfo!=null && ecMember.unlockStatus==1) {
                    Toast.makeText(this, "申请已经提交, 请等待处理", Toast.LENGTH_SHORT).show()
                } else if(memberInfo==null || memberInfo?.ecMember==null ||  memberInfo?.ecMember?.unlockStatus!=2){
                    showUnlock()
                } else {
                    Toast.makeText(this, "您的解锁申请已通过，打开其他加盟商的商城邀请链接即可！", Toast.LENGTH_SHORT).show()
                }
            }

        }
    }

    private fun showUnlock() {
        // Clearing first keeps a reason from an earlier dialog from being submitted.
        reason = null
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_unlock, null)

        val tvType = dialogView.findViewById<TextView>(R.id.tvType)
        val tvReasonTag = dialogView.findViewById<TextView>(R.id.tvReasonTag)
        val editReason = dialogView.findViewById<EditText>(R.id.editReason)
        val submitView = dialogView.findViewById<View>(R.id.tvSubmit)

        tvType.setOnClickListener {
            val popupMenu = PopupMenu(this, tvType)
            // Picking the other-reason item shows the text field; any other item hides it and uses
            // its title as the reason.
            popupMenu.menuInflater.inflate(R.menu.menu_category, popupMenu.menu)

            popupMenu.setOnMenuItemClickListener {
                // A null reason makes the submit button take the typed-in text instead
                if (R.id.reasonOther == it.itemId) {
                    tvReasonTag.visibility = View.VISIBLE
                    editReason.visibility = View.VISIBLE
                    reason = null
                } else {
                    tvReasonTag.visibility = View.GONE
                    editReason.visibility = View.GONE
                    reason = it.title.toString()
                }
                tvType.text = it.title
                true
            }
            popupMenu.show()
        }

        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .create()

        dialog.show()

        // reason is an activity field, cleared each time this dialog opens.
        submitView.setOnClickListener {
            // Typed text is used only when no preset set reason; picking a preset and then typing
            // still submits the preset title.
            if (TextUtils.isEmpty(reason)) {
                reason = editReason.text.toString()
            }
            // When both are empty, the dialog stays open and a prompt toast appears.
            if (TextUtils.isEmpty(reason)) {
                Toast.makeText(this, "请选择申请理由", Toast.LENGTH_SHORT).show()
            } else {
                // reason is non-empty here, so the !! cannot throw.
                presenter.applyUnlock(reason!!)
                dialog.dismiss()
            }
        }
    }

    /**
     * The status argument is not read; any call shows the submitted toast and closes the screen.
     */
    override fun toUnlockApply(status: Int) {
        Toast.makeText(this, "申请已经提交, 请等待处理", Toast.LENGTH_SHORT).show()
        finish()
    }

    fun toQueryUnlockApply() {

    }
}
