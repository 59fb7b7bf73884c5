/*
 * Runs the login screen, which offers a WeChat button and an optional mobile/password button, both
 * gated on an agreement checkbox. A WeChat authorization code arrives by broadcast and is stored
 * in `code`. onResume, or the next WeChat tap, passes it to presenter.loginWithCode and then
 * clears it. The presenter answers through the LoginView callbacks: toShowPhoneLogin shows or
 * hides the mobile option, toLogin opens the main screen, and onEnd hides loading. Agreement text
 * is parsed from HTML, and its links are swapped for AgreementSpan so taps open in-app pages. The
 * receiver is registered in onCreate and must be unregistered in onDestroy.
 */
package com.telvitia.shop.module.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.response.GetMemberInfo
import com.telvitia.common.response.LoginVersionResponse

import app.cache.UserSession
import app.dialog.DialogHelper
import app.login.LoginFragment
import app.login.LoginPresenter
import app.login.LoginView
import app.util.CommonUtils
import app.wechat.WechatSdk

import kotlin.system.exitProcess

/**
 * ARouter uses this path string to open the screen without a direct class reference.
 */
@Route(path = "/login/loginActivity")
class LoginActivity : CommonActivity(), LoginView {
    lateinit var presenter: LoginPresenter

    private lateinit var wechatUtils: WechatSdk
    /**
     * A non-null value means a WeChat login is pending, and each consumer sets it back to null
     * after one use so the same code is never sent twice.
     */
    private var code: String? = null
    private var requestLogin: Boolean = false

    /**
     * Only stores the code; the login itself starts later, in onResume or on the next WeChat tap,
     * not inside the broadcast.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "wechat_sdk_login" -> {
                    code = intent.getStringExtra("code")
                    Log.e("wechat", "onReceive code=$code")
                }
            }
        }
    }

    /**
     * Puts an AgreementSpan over exactly the same start/end range with the same flags, then
     * removes the URLSpan. For example, a link over characters 10..16 becomes an AgreementSpan
     * over 10..16, so the text keeps its look but taps go to onClick instead of an external URL
     * handler.
     */
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan?) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        strBuilder.setSpan(AgreementSpan(span?.url), start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * Copies the parsed HTML into a mutable builder so its spans can be replaced.
     * LinkMovementMethod is required, or ClickableSpan never receives taps.
     */
    private fun setTextViewHTML(tv: TextView, html: String) {
        val sequence = Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(sequence)
        // Covers the whole text; text with no links yields an empty array and nothing is replaced.
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        tv.text = strBuilder
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Builds a two-button dialog from an inflated layout, and any null argument keeps the layout's
     * own text. Each button runs its listener first and then dismisses the dialog.
     */
    private fun showHint(context: Context, title: String? = null, message: String? = null, leftText: String? = null, rightText: String? = null,
                         confirmListener: DialogHelper.ConfirmListener? = null, cancelListener: DialogHelper.CancelListener? = null, cancelable: Boolean? = null) {
        val dialogBuilder = AlertDialog.Builder(context)
        val contentView = LayoutInflater.from(context).inflate(2131492988, null)

        val tvMessage = contentView.findViewById<TextView>(R.id.tvMessage)
        val tvLeft = contentView.findViewById<TextView>(R.id.tvLeft)
        val tvRight = contentView.findViewById<TextView>(R.id.tvRight)
        val tvTitle = contentView.findViewById<TextView>(R.id.tvTitle)

        if (title != null) tvTitle.text = title
        if (message != null) {
            tvMessage.text = Html.fromHtml(message)
            // Overwrites the text set just above with the version whose links have been rewritten.
            setTextViewHTML(tvMessage, message)
        }
        if (leftText != null) tvLeft.text = leftText
        if (rightText != null) tvRight.text = rightText

        if (cancelable != null) dialogBuilder.setCancelable(cancelable)
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
        val window = alertDialog.window
        // The custom view goes onto the dialog's window only after show(), replacing the content
        // the builder produced.
        window?.setContentView(contentView)
        tvLeft.setOnClickListener {
            cancelListener?.onCancel()
            alertDialog.dismiss()
        }
        tvRight.setOnClickListener {
            confirmListener?.onConfirm()
            alertDialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492927)
        wechatUtils = WechatSdk(this)
        // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts sent from within this app.
        registerReceiver(broadcastReceiver, IntentFilter("wechat_sdk_login"), Context.RECEIVER_NOT_EXPORTED)
        findViewById<FrameLayout>(R.id.btnBack).setOnClickListener { onBackPressed() }
        findViewById<LinearLayout>(R.id.layoutWechat).setOnClickListener {
            CommonUtils.disableTemporarily(it)
            // A code that is already held, for example one that arrived after onResume had run, is
            // used directly instead of starting another WeChat authorization.
            if (!TextUtils.isEmpty(code)) {
                showLoading()
                presenter.loginWithCode(code!!)
                code = null
            } else {
                // If the agreement box is unchecked, the hint dialog appears; confirming it ticks
                // the box and continues into the same login, and declining does nothing.
                if (findViewById<CheckBox>(R.id.checkBox).isChecked) {
                    wechatLogin()
                } else {
                    showHint(this, "请阅读并同意以下协议",
                            "为保障您的个人信息安全，使用登录功能需要您先阅读并同意<a href='telvitia://server'><font color='#5D85F5'>\"服务协议\"</font></a>和<a href='telvitia://privacy'><font color='#5D85F5'>\"隐私政策\"</font></a>",
                            "不同意", "已阅读并同意", confirmListener = object : DialogHelper.ConfirmListener {
                        override fun onConfirm() {
                            findViewById<CheckBox>(R.id.checkBox).isChecked = true
                            wechatLogin()
                        }
                    }, cancelListener = object : DialogHelper.CancelListener {
                        override fun onCancel() {
                        }
                    })
                }
            }
        }

        setTextViewHTML(findViewById(R.id.tvBottom), "登录代表同意<a href='telvitia://server'><font color='#5D85F5'>\"服务协议\"</font></a>和<a href='telvitia://privacy'><font color='#5D85F5'>\"隐私政策\"</font></a>")
        findViewById<LinearLayout>(R.id.layoutMobile).setOnClickListener {
            // Block repeated taps for five seconds
            findViewById<LinearLayout>(R.id.layoutMobile).isEnabled = false
            findViewById<LinearLayout>(R.id.layoutMobile)?.postDelayed({
                findViewById<LinearLayout>(R.id.layoutMobile).isEnabled = true
            }, 5000)
            // Same agreement gating as the WeChat button. Both branches show LoginFragment, whose
            // onLogin forwards the mobile number and password to the presenter.
            if (findViewById<CheckBox>(R.id.checkBox).isChecked) {
                val loginFragment = LoginFragment()
                loginFragment.listener = object : LoginFragment.LoginListener {
                    override fun onLogin(mobile: String, password: String) {
                        showLoading()
                        presenter.loginWithPassword(mobile, password)
                    }
                }
                loginFragment.show(supportFragmentManager, "login")
            } else {
                showHint(this, "请阅读并同意以下协议",
                        "为保障您的个人信息安全，使用登录功能需要您先阅读并同意<a href='telvitia://server'><font color='#5D85F5'>\"服务协议\"</font></a>和<a href='telvitia://privacy'><font color='#5D85F5'>\"隐私政策\"</font></a>",
                        "不同意", "已阅读并同意", confirmListener = object : DialogHelper.ConfirmListener {
                    override fun onConfirm() {
                        findViewById<CheckBox>(R.id.checkBox).isChecked = true

                        val loginFragment = LoginFragment()
                        loginFragment.listener = object : LoginFragment.LoginListener {
                            override fun onLogin(mobile: String, password: String) {
                                showLoading()
                                presenter.loginWithPassword(mobile, password)
                            }
                        }
                        loginFragment.show(supportFragmentManager, "login")
                    }
                }, cancelListener = object : DialogHelper.CancelListener {
                    override fun onCancel() {
                    }
                })
            }
        }
        // Requests the login configuration; the reply arrives in toShowPhoneLogin and decides
        // whether the mobile option is visible.
        presenter.loadLoginVersion()
    }

    override fun onResume() {
        super.onResume()
        Log.e("wechat", "onResume code=$code")
        // This is the normal path when returning from the WeChat app: a received code triggers one
        // loginWithCode, and both the local field and the session copy are cleared. With no code,
        // any loading indicator left from an earlier step is hidden.
        if (!TextUtils.isEmpty(code)) {
            showLoading()
            presenter.loginWithCode(code!!)
            code = null
            UserSession.Companion.getInstance().clearCode()
        } else {
            hideLoading()
        }
    }

    private fun wechatLogin() {
        wechatUtils.loginWithWechat()
    }

    override fun toShowPhoneLogin(response: LoginVersionResponse) {
        // Only isShowPhone == 1 shows the mobile option; a null version or any other value, such
        // as 0 or 2, removes it with GONE.
        if (response.version != null && response.version!!.isShowPhone == 1) {
            findViewById<LinearLayout>(R.id.layoutMobile).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.layoutMobile).visibility = View.GONE
        }
    }

    /**
     * Finishing after navigation stops Back from returning to this screen; memberInfo is not read
     * here.
     */
    override fun toLogin(memberInfo: GetMemberInfo) {
        ARouter.getInstance().build("/main/mainActivity").navigation()
        finish()
    }

    /**
     * Runs when a presenter request completes, so loading shown by either login path is hidden
     * here.
     */
    override fun onEnd() {
        super.onEnd()
        hideLoading()
        findViewById<LinearLayout>(R.id.layoutWechat).visibility = View.VISIBLE
    }

    /**
     * Compares the link URL with two string resources, and a match opens the web screen with a
     * bundled asset page. A null or unmatched URL does nothing.
     */
    inner class AgreementSpan(private val url: String?) : ClickableSpan() {
        override fun onClick(v: View) {
            when (url) {
                getString(2131820858) -> {
                    ARouter.getInstance().build("/web/webActivity").withString("title", "服务条款")
                            .withString("url", "file:///android_asset/about/server.html").navigation()
                }
                getString(2131820857) -> {
                    ARouter.getInstance().build("/web/webActivity").withString("title", "隐私权相关政策")
                            .withString("url", "file:///android_asset/about/privacy.html").navigation()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(broadcastReceiver)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Back ends the whole process instead of returning to a previous activity; exitProcess(0) runs
     * only if killProcess has not already stopped it.
     */
    override fun onBackPressed() {
        try {
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
