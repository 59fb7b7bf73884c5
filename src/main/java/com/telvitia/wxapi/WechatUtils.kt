/*
 * Wraps the WeChat open SDK so the app can share images and mini-program cards, start payment and
 * login, and open the WeChat client. One IWXAPI instance is created and registered with the app id
 * when the object is built, and it is registered again each time WeChat sends its refresh
 * broadcast; the share and login calls go through that instance. Payment and mini-program launch
 * build their own instances instead. Five of the share methods run their work in an RxJava
 * Observable on the IO scheduler, print and swallow any exception, then emit an empty string and
 * complete, so callers get no result or error back. Each share request carries a transaction id
 * made from a prefix plus the current time in milliseconds, and a JPEG thumbnail.
 */
package com.telvitia.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.Toast

import com.telvitia.R
import com.eldevik.framework.BaseApplication
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.wechat.WxPayParams

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class WechatUtils(val context: Context) {
    /**
     * Used by the share and login methods; the trailing true asks the SDK to check the WeChat
     * app's signature.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
    private val broadcastReceiver: BroadcastReceiver

    init {
        // Registration has to be done before any sendReq on api.
        api.registerApp("YOUR_WECHAT_APP_ID")
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                api.registerApp("YOUR_WECHAT_APP_ID")
            }
        }
        // Listens for WeChat's refresh action, so registration is redone whenever that broadcast
        // arrives.
        context.registerReceiver(broadcastReceiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    /**
     * Encodes the bitmap as JPEG at quality 75 into memory and returns the bytes. When recycle is
     * true the bitmap is recycled after encoding, so callers must not draw or scale it again. The
     * bytes are taken before the stream is closed, and a failure to close is only printed.
     */
    private fun compressToJpeg(bitmap: Bitmap, recycle: Boolean): ByteArray {
        val os = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, os)
        if (recycle) {
            bitmap.recycle()
        }

        val result = os.toByteArray()
        try {
            os.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Builds a transaction id. With prefix "img" at 1700000000000 ms the result is
     * "img1700000000000"; a null prefix gives only the millisecond count. Two calls with the same
     * prefix in the same millisecond give the same id.
     */
    private fun appendTimestamp(prefix: String?): String {
        return if (prefix == null) {
            System.currentTimeMillis().toString()
        } else {
            prefix + System.currentTimeMillis()
        }
    }

    /**
     * Copies each server-issued field into a PayReq and sends it through a separate API instance
     * registered with the app id. The shared api is not used, and the return value of sendReq is
     * ignored.
     */
    fun payWithWechat(wxPayJson: WxPayParams) {
        val wxapi = WXAPIFactory.createWXAPI(context, null)
        wxapi.registerApp("YOUR_WECHAT_APP_ID")
        val payReq = PayReq()
        payReq.appId = wxPayJson.appId  //公众账号ID
        payReq.partnerId = wxPayJson.partnerId  //商户号
        payReq.prepayId = wxPayJson.prepayId  //预支付交易会话ID
        payReq.nonceStr = wxPayJson.nonceStr  //随机字符串
        payReq.timeStamp = wxPayJson.timeStamp  //时间戳
        payReq.packageValue = wxPayJson.packageValue  //扩展字段
        payReq.sign = wxPayJson.sign  //签名

        wxapi.sendReq(payReq)
    }

    private fun isAndroid7OrLater(): Boolean {
        // True from API level 24 (Android 7.0) upward.
        return Build.VERSION.SDK_INT >= 24
    }


    /**
     * True when the installed WeChat client reports a supported API level at or above the fixed
     * threshold.
     */
    private fun isAppSupportApi(context: Context): Boolean {
        // 检查微信客户端支持的 API 版本
        return api.wxAppSupportAPI >= 0x27000D00
    }

    /**
     * Downloads the image on the IO scheduler and wraps the decoded bitmap as the shared image. It
     * attaches a 420x420 JPEG thumbnail and sends the request to the favorites scene. Any
     * exception, including a failed download, is printed and swallowed.
     */
    fun shareNetworkImageToFavorite(imageUrl: String) {
        Observable.create<String> { subscribers ->
            try {
                val `is` = openUrlStream(imageUrl)
                // use closes the stream once decoding returns or throws.
                val bmp = `is`.use { BitmapFactory.decodeStream(it) }
                val imageObject = WXImageObject(bmp)
                val msg = WXMediaMessage()
                msg.mediaObject = imageObject
                // Scaling to a fixed 420x420 ignores aspect ratio, so an 840x420 image becomes a
                // square thumbnail.
                val thumb = Bitmap.createScaledBitmap(bmp, 420, 420, true)
                msg.thumbData = compressToJpeg(thumb, true)
                // Recycled only after the image object and the thumbnail have both been built from
                // it.
                bmp.recycle()

                // 不要在主线程对网络请求进行阻塞操作
                val req = SendMessageToWX.Req()
                req.transaction = appendTimestamp("img")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneFavorite
                api?.sendReq(req)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Reached on success and on failure alike, because the catch above does not rethrow.
            subscribers!!.onNext("")
            subscribers!!.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * The file at path supplies the shared image, and bmp is used only for the thumbnail. bmp is
     * recycled afterwards, so the caller must not reuse it.
     */
    fun shareLocalImageToFavorite(bmp: Bitmap, path: String) {
        Observable.create<String> { subscribers ->
            try {
                val imageObject = WXImageObject()
                imageObject.setImagePath(path)
                val msg = WXMediaMessage()
                msg.mediaObject = imageObject
                val thumb = Bitmap.createScaledBitmap(bmp, 420, 420, true)
                msg.thumbData = compressToJpeg(thumb, true)
                bmp.recycle()

                // 不要在主线程对网络请求进行阻塞操作
                val req = SendMessageToWX.Req()
                req.transaction = appendTimestamp("img")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneFavorite
                api?.sendReq(req)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            subscribers!!.onNext("")
            subscribers!!.onComplete()

        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Same flow as the network favorites share, but the request goes to the chat session scene.
     */
    fun shareNetworkImageToSession(imageUrl: String) {
        Observable.create<String> { subscribers ->
            try {
                val `is` = openUrlStream(imageUrl)
                val bmp = `is`.use { BitmapFactory.decodeStream(it) }
                val imageObject = WXImageObject(bmp)
                val msg = WXMediaMessage()
                msg.mediaObject = imageObject
                val thumb = Bitmap.createScaledBitmap(bmp, 420, 420, true)
                msg.thumbData = compressToJpeg(thumb, true)
                bmp.recycle()

                // 不要在主线程对网络请求进行阻塞操作
                val req = SendMessageToWX.Req()
                req.transaction = appendTimestamp("img")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession
                api?.sendReq(req)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            subscribers!!.onNext("")
            subscribers!!.onComplete()

        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Same as the local favorites share but aimed at the session scene: path gives the image, bmp
     * only the thumbnail.
     */
    fun shareLocalImageToSession(bmp: Bitmap, path: String) {
        Observable.create<String> { subscribers ->
            try {

                val imageObject = WXImageObject()
                imageObject.setImagePath(path)
                val msg = WXMediaMessage()
                msg!!.mediaObject = imageObject
                val thumb = Bitmap.createScaledBitmap(bmp, 420, 420, true)
                msg.thumbData = compressToJpeg(thumb, true)
                bmp.recycle()

                // 不要在主线程对网络请求进行阻塞操作
                val req = SendMessageToWX.Req()
                req.transaction = appendTimestamp("img")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession
                api.sendReq(req)

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            subscribers!!.onNext("")
            subscribers!!.onComplete()

        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Sends a mini-program card to a chat session that opens the home page with the member id in
     * the query. For example, memberId 42 gives "/pages/home/home?memberId=42", and null gives
     * "memberId=null".
     */
    fun shareMiniProgramHome(memberId: Int?, title: String, bitmap: Bitmap) {
        Observable.create<String> { subscribers ->
            try {
                val miniProgramObject = WXMiniProgramObject().apply {
                    webpageUrl = "http://www.mall.example" // 兼容低版本的网页链接
                    miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
                    userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始id
                    path = "/pages/home/home?memberId=${memberId.toString()}"            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                }

                val msg = WXMediaMessage(miniProgramObject).apply {
                    this.title = title                                                          // 小程序消息title
                    this.description = title
                }
                // The bitmap is compressed at the size the caller gave, with no 420x420 scaling,
                // and compressToJpeg recycles it.
                msg.thumbData = compressToJpeg(bitmap, true)
                bitmap.recycle()

                val req = SendMessageToWX.Req()
                req.transaction = appendTimestamp("miniProgram")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession
                api.sendReq(req)

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            subscribers!!.onNext("")
            subscribers!!.onComplete()

        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Runs on the calling thread with no Observable and no try/catch, so decoding or sending
     * errors reach the caller. Null ids appear as the text "null": inviter 7 with a null
     * sdMemberId gives "...?inviter=7&sdMemberId=null".
     */
    fun shareCouponMiniProgram(inviter: Long?, sdMemberId: Long?) {
        val miniProgramObject = WXMiniProgramObject().apply {
            webpageUrl = "http://www.mall.example" // 兼容低版本的网页链接
            miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
            userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始id
            path = "/packageC/pages/shareCoupon/shareCoupon?inviter=$inviter&sdMemberId=$sdMemberId"
        }

        val msg = WXMediaMessage(miniProgramObject).apply {
            this.title = "示例商城抽奖大礼包！ 点击立即领取！"                                         // 小程序消息title
            this.description = "示例商城抽奖大礼包！ 点击立即领取！！"
        }
        // The app logo resource is decoded and scaled to 420x420 to serve as the thumbnail.
        val thumb = BitmapFactory.decodeResource(BaseApplication.getInstance().resources, R.mipmap.logo)
        val bmp = Bitmap.createScaledBitmap(thumb, 420, 420, true)
        thumb.recycle()
        msg.thumbData = compressToJpeg(bmp, true)

        val req = SendMessageToWX.Req()
        req.transaction = appendTimestamp("miniProgram")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        api?.sendReq(req)

    }

    /**
     * Shows a toast and stops when WeChat is not installed. Otherwise it asks for authorization
     * with the user-info scope and a fixed state string that the response handler can compare.
     */
    fun loginWithWechat() {
        if (!api.isWXAppInstalled) {
            Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show()
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_login"
        api.sendReq(req)
    }

    /**
     * Starts WeChat's launcher activity with an extra flag. If WeChat is absent,
     * getLaunchIntentForPackage returns null and the !! throws; that exception, like any from
     * startActivity, is only printed.
     */
    fun openWechatApp() {
        try {
            val launchIntent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            launchIntent!!.putExtra("LauncherUI.From.Scaner.Shortcut", true)
            context.startActivity(launchIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun launchPayMiniProgram(result: String) {
        // This local api hides the shared field inside this method.
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")

        val resp = WXLaunchMiniProgram.Resp()
        val req = WXLaunchMiniProgram.Req()

        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
        // result is appended exactly as given, so "ok" gives
        // "packageD/pages/appPay/appPay?resultData=ok".
        req.path = "packageD/pages/appPay/appPay?resultData=" + result + ""  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    /**
     * Opens a connection and returns its input stream, which the caller must close. A null or
     * malformed url makes the URL constructor throw. The cast throws ClassCastException for
     * non-HTTP schemes; https passes because its connection subclasses HttpURLConnection.
     */
    @Throws(IOException::class)
    fun openUrlStream(url: String?): InputStream {
        val imgUrl = URL(url)
        return imgUrl.openConnection().let {
            it as HttpURLConnection
            it.inputStream
        }
    }

}
