/*
 * Shows a carousel of three invitation posters, each stamped with a QR code of the member's
 * invitation link plus their name and avatar. From it the user can share the visible poster to
 * WeChat chat or timeline, share a coupon, or copy the link as text. Member info from UserSession
 * is read once in onCreate and feeds both the link and every poster bind, so it must be set before
 * the adapter is attached. A poster share passes through requestPermissions, which first asks for
 * storage access. Once access is granted, it captures the page whose tag equals current, saves it
 * as a JPEG and hands the bitmap to WechatSdk, and the observer turns that share into a loading
 * indicator and an error toast.
 */
package com.telvitia.shop.module.share

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.response.GetMemberInfo
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import app.wechat.WechatSdk
import app.cache.UserSession
import app.util.BitmapSaver
import app.util.CommonUtils
import app.util.ImageLoader
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File

@Route(path = "/share/shareActivity")
class ShareActivity : CommonActivity() {

    /**
     * One more than the position reported by onPageSelected. requestPermissions finds the page to
     * share by the view tag equal to this value, and bind sets that tag from the holder's
     * bindingAdapterPosition, so both numberings must stay aligned. Example: onPageSelected(1)
     * gives current 2, and the lookup uses tag "2".
     */
    private var current = 1
    // WeChat share target: 0 = chat session, 1 = moments timeline
    private var scene = 1

    /**
     * Created in onCreate and used for image shares; the coupon button builds its own instance
     * instead.
     */
    private lateinit var wechatUtils: WechatSdk
    private lateinit var adapter: ShareAdapter
    /**
     * Built once in onCreate from the member ids, then used both for the QR code on every poster
     * and for the copied text.
     */
    private lateinit var shareLink: String
    /**
     * Forced non-null when read, so onCreate throws if the session holds no member info.
     */
    private lateinit var getMemberInfo: GetMemberInfo

    /**
     * Drives the loading indicator for an image share: it is shown on subscribe and hidden on
     * error or completion. Emitted values are ignored, and an error also shows a failure toast.
     */
    private var observer: Observer<String> = object : Observer<String> {
        override fun onSubscribe(d: Disposable) {
            showLoading()
        }

        override fun onNext(t: String) {
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            hideLoading()
            showToast("分享失败")
        }

        override fun onComplete() {
            hideLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ec_activity_share)
        // Must run before the adapter is set on the banner, because binding a page reads
        // getMemberInfo and shareLink.
        getMemberInfo = UserSession.Companion.getInstance().getMemberInfo()!!
        // If either member object or its id is null, the string template inserts the text "null"
        // for that parameter.
        shareLink = "http://m.shop.example/#/pages/index/index?sdMemberId=${getMemberInfo.sdMember?.id}&ecMemberId=${getMemberInfo.ecMember?.id}"
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        wechatUtils = WechatSdk(this)
        findViewById<Banner<ShareItem, ShareAdapter>>(R.id.banner).addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                current = position + 1
                Log.e("share", "current=$current")
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // List order is page order, and the second drawable is the one bind gives the highlighted
        // label color.
        val shareItemList = arrayListOf<ShareItem>().apply {
            add(ShareItem(R.mipmap.ec_share_a))
            add(ShareItem(R.mipmap.ec_share_b))
            add(ShareItem(R.mipmap.ec_share_c))
        }
        adapter = ShareAdapter(shareItemList)

        findViewById<Banner<ShareItem, ShareAdapter>>(R.id.banner).setBannerGalleryEffect(60, 15)
        findViewById<Banner<ShareItem, ShareAdapter>>(R.id.banner).setAdapter(adapter)
        // current is set by hand to match this initial item, so a share before any page change
        // looks up tag "2".
        findViewById<Banner<ShareItem, ShareAdapter>>(R.id.banner).setCurrentItem(2, false)
        current = 2

        // Both share buttons record scene before calling requestPermissions, because the share
        // reads scene later, possibly only after the permission result comes back.
        findViewById<LinearLayout>(R.id.layoutA)?.setOnClickListener {
            CommonUtils.disableTemporarily(it)
            scene = 0
            requestPermissions()
        }
        findViewById<LinearLayout>(R.id.layoutB)?.setOnClickListener {
            CommonUtils.disableTemporarily(it)
            scene = 1
            requestPermissions()
        }
        findViewById<LinearLayout>(R.id.layoutC)?.setOnClickListener {
            CommonUtils.disableTemporarily(it)
            // The coupon share skips the permission and capture path and passes the two member ids
            // straight to WechatSdk.
            WechatSdk(this).shareCoupon(getMemberInfo.ecMember?.id, getMemberInfo.sdMember?.id)
        }
        findViewById<LinearLayout>(R.id.layoutD).setOnClickListener {
            CommonUtils.disableTemporarily(it)
            // Any failure reaching the clipboard is only printed, and no success toast is shown in
            // that case.
            try {
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("Label", "我最近发现一个APP，正品进口商品，优质也优惠。太厉害了！你可以下载试试：$shareLink")
                cmb.setPrimaryClip(clipData)
                showToast("复制成功")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Status 0 picks the coupon reward text; any other value, including a null member or
        // status, picks the rebate text.
        if (getMemberInfo.ecMember?.openMallStatus == 0) {
            findViewById<TextView>(R.id.tvDesc).text = "你的好友扫描二维码或通过链接下载APP登录后，使用优惠券下单，你都可以获得平台奖励现金红包。"
        } else {
            findViewById<TextView>(R.id.tvDesc).text = "你的好友扫描二维码或通过链接下载APP登录后，会自动成为你的直属会员，未来他使用星河优选的每一笔订单成交后，你都可以获得平台的商品返利。"
        }
    }

    /**
     * Turns the given page view into a bitmap and saves a copy as a timestamped JPEG in the
     * download directory. It then passes the bitmap with the scene to WechatSdk, whose observer
     * reports progress.
     */
    private fun shareBitmap(view: View, shareScene: Int) {
        try {
            // From API 26 the view is captured through the window with a callback; older versions
            // read the view's drawing cache directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CommonUtils.captureViewBitmap(view, this.window) { bitmap ->
                    val filePath = CommonUtils.createDownloadDir("telvitia")
                    val file = File(filePath, "${System.currentTimeMillis()}.jpg")
                    // The authority "telvitia" must match the FileProvider declared for the app, or
                    // this call throws.
                    val uri = FileProvider.getUriForFile(this, "telvitia", file)
                    // Grants the package named here read access to the file's content URI, before
                    // the file is written and shared.
                    grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    BitmapSaver.INSTANCE.saveBitmapToFile(file, bitmap)
                    wechatUtils.shareBitmap(bitmap, shareScene, observer)
                }
            } else {
                view.isDrawingCacheEnabled = true
                val bitmap = view.drawingCache
                val filePath = CommonUtils.createDownloadDir("telvitia")
                File(filePath, "${System.currentTimeMillis()}.jpg").let {
                    // The copy is saved only while the cached bitmap is not recycled, but the
                    // share below runs either way.
                    if (!bitmap.isRecycled) {
                        BitmapSaver.INSTANCE.saveBitmapToFile(it, bitmap)
                    }
                }
                wechatUtils.shareBitmap(bitmap, shareScene, observer)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Entry point for an image share. If either storage permission is missing, it requests both
     * under code 0x2 and returns, and onRequestPermissionsResult calls back here once they are
     * granted. Otherwise it shares the banner page whose tag equals current.
     */
    fun requestPermissions() {
        val packageManager = packageManager
        val permission1 = packageManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "com.telvitia") == PackageManager.PERMISSION_GRANTED
        val permission2 = packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "com.telvitia") == PackageManager.PERMISSION_GRANTED

        if (!permission1 || !permission2) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE), 0x2)
        } else {
            try {
                findViewById<Banner<ShareItem, ShareAdapter>>(R.id.banner).apply {
                    // If no view carries that tag, the lookup yields null and the resulting
                    // exception is caught below, so nothing is shared.
                    shareBitmap(viewPager2.findViewWithTag("$current"), scene)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 0x2, the one requestPermissions uses, is handled.
        if (requestCode == 0x2) {
            // An empty grantResults leaves allGranted true, so requestPermissions runs again and
            // rechecks the grants itself.
            var allGranted = true
            for (grantResult in grantResults) {
                // 一旦有权限没有通过，将标志设置为false，并退出循环
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    allGranted = false
                    break
                }
            }
            if (allGranted) {
                requestPermissions()
            } else {
                // On denial, shows a dialog whose cancel button only dismisses it and whose
                // positive button opens the app's system settings page.
                AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("授权失败，功能无法使用！")
                        .setNegativeButton("取消", DismissClickListener)
                        .setPositiveButton("去设置") { dialogInterface, _ ->
                            dialogInterface?.dismiss()
                            goSettings()
                        }
                        .create()
                        .show()
            }
        }
    }

    /**
     * Opens the system app-details screen for the package com.telvitia, with NEW_TASK set on the
     * intent.
     */
    private fun goSettings() {
        val intent = Intent().apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            data = Uri.fromParts("package", "com.telvitia", null)
        }
        startActivity(intent)
    }

    /**
     * Encodes the text as a 400 by 400 pixel QR bitmap with medium error correction, UTF-8 text
     * and a one-module margin. A WriterException yields null, which bind passes to setImageBitmap,
     * leaving the QR view empty.
     */
    private fun qrcode(sucaiUrl: String?): Bitmap? {
        val hashMap = HashMap<EncodeHintType, Any?>().apply {
            put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M)
            put(EncodeHintType.CHARACTER_SET, "utf-8")
            put(EncodeHintType.MARGIN, 1)
        }

        val encoder = BarcodeEncoder()

        try {
            val bitmap = encoder.encodeBitmap(
                    sucaiUrl, BarcodeFormat.QR_CODE,
                    400, 400, hashMap
            )

            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * An inner class, so binding can read the activity's shareLink, getMemberInfo, qrcode and
     * resources.
     */
    inner class ShareAdapter internal constructor(dataList: List<ShareItem>) :
        BannerAdapter<ShareItem, ShareAdapter.ShareViewHolder>(dataList) {

        override fun onBindView(holder: ShareViewHolder, data: ShareItem, position: Int, size: Int) {
            // Binds the item returned by getData(position) rather than the data parameter.
            getData(position).let {
                holder.bind(it)
            }
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
            return ShareViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.ec_footer_item_share, parent, false)
            )
        }

        /**
         * Looks up every child view once per holder; bind then fills them on each rebind.
         */
        inner class ShareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * These two ids come from com.eldevik.load.R, so the item layout must declare them
             * under those ids.
             */
            val image = itemView.findViewById<ImageView>(com.eldevik.load.R.id.image)
            val qrImage = itemView.findViewById<ImageView>(R.id.ivQr)
            val nameText = itemView.findViewById<TextView>(R.id.tvName)
            val avatar = itemView.findViewById<ImageView>(R.id.userAvatar)
            val content = itemView.findViewById<View>(com.eldevik.load.R.id.content)
            val bg = itemView.findViewById<View>(R.id.bgImage)
            val labelText = itemView.findViewById<TextView>(R.id.labelText)
            val valueText = itemView.findViewById<TextView>(R.id.valueText)

            fun bind(share: ShareItem) {
                itemView.context.applicationContext?.let {
                    val requestOptions = RequestOptions()
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

                    Glide.with(it)
                            .load(share.imageResId)
                            .apply(requestOptions)
                            .into(image)
                    // The QR code is re-encoded on every bind, from the same shareLink for all
                    // pages.
                    val bitmap = qrcode(shareLink)
                    qrImage.setImageBitmap(bitmap)
                    // Throws if the member info has no ecMember.
                    nameText.text = "邀请人：${getMemberInfo.ecMember!!.name}"

                    ImageLoader.INSTANCE.loadImageOrPlaceholder(itemView.context.applicationContext,
                        avatar,
                        getMemberInfo.ecMember!!.headPhotosUrl)

                    // requestPermissions searches for this tag using current, so it must stay the
                    // holder's bindingAdapterPosition in text form.
                    content.tag = "$bindingAdapterPosition"
                }
                // Only the second poster drawable gets color_share_1 for both text views; every
                // other page uses color_666666.
                val color = if (share.imageResId == R.mipmap.ec_share_b) {
                    resources.getColor(R.color.color_share_1)
                } else
                    resources.getColor(R.color.color_666666)
                labelText.setTextColor(color)
                valueText.setTextColor(color)
            }
        }
    }

    /**
     * Holds only the drawable resource for one poster page; bind uses it both to load the image
     * and to pick the label color.
     */
    class ShareItem(@DrawableRes val imageResId: Int)
}
