/*
 * Wraps the WeChat open SDK so the app can share images and mini-program cards, sign in, pay, and
 * open mini-programs. One IWXAPI is created and registered with APP_ID when the class is built.
 * Most sharing methods fill a WXMediaMessage, attach a JPEG thumbnail from compressJpeg, tag a
 * SendMessageToWX.Req with a transaction id from appendTimestamp, and pass it to that api. The
 * image and goods-detail shares do this inside an RxJava Observable on the io scheduler, which
 * emits one empty string and completes on the main thread whether or not sending threw. Several
 * methods recycle the bitmaps passed in, so callers must not draw them afterwards.
 */
package app.wechat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.widget.Toast
import com.eldevik.framework.BaseApplication
import com.telvitia.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

@Suppress("DEPRECATION")
class WechatSdk(context: Context) {
    /**
     * Passed to createWXAPI and registerApp here and in payWithOrder, and to createWXAPI in
     * launchMiniProgram, so every api instance built by this class uses the same id.
     */
    private val APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * Starts as the application instance and is replaced in init by the constructor argument;
     * launchMiniProgram, payWithOrder and the toast in loginWithWechat use it.
     */
    private var context: Context = BaseApplication.getInstance()

    /**
     * Built from the application context with signature checking on (third argument true); init
     * registers it before any method can send through it.
     */
    private val api: IWXAPI =
        WXAPIFactory.createWXAPI(BaseApplication.getInstance(), APP_ID, true)

    init {
        this.context = context
        api.registerApp(APP_ID)
    }

    /**
     * True on Android 7.0 (API 24) and above.
     */
    fun isNougatOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    fun isTimelineSupported(): Boolean {
        // Compares the API level the installed WeChat reports against a fixed hex threshold;
        // callers can check it before the timeline shares.
        return api.wxAppSupportAPI >= 0x27000D00
    }

    @SuppressLint("CheckResult")
    fun shareImageUrlToTimeline(imageUrl: String) {
        // Download, decode and send all run here so the blocking network read happens on
        // Schedulers.io(); onNext and onComplete come after the try, so the stream completes
        // normally even when an exception was caught and printed.
        val obs = Observable.create<String> {
            try {
                // Load image from url
                val thumbBitmap = BitmapFactory.decodeStream(openUrlStream(imageUrl))

                val imgObj = WXImageObject(thumbBitmap)
                val msg = WXMediaMessage()
                msg.mediaObject = imgObj

                // Always 420x420 whatever the source shape, so a 840x420 image is squashed to half
                // width in the thumbnail; compressJpeg recycles this scaled copy.
                val thumbBitmap2 = Bitmap.createScaledBitmap(thumbBitmap, 420, 420, true)
                val bmpTargetBytes = compressJpeg(thumbBitmap2, true)
                msg.thumbData = bmpTargetBytes

                // Recycle original
                thumbBitmap.recycle()

                val req = SendMessageToWX.Req()
                // Produces "img" followed by the current epoch milliseconds, so two shares in the
                // same millisecond get the same id.
                req.transaction = appendTimestamp("img")
                req.message = msg
                // Timeline scene posts to the user's moments feed rather than a chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline

                api?.sendReq(req)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            it.onNext("")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The returned Disposable is dropped, which is why CheckResult is suppressed; nothing
        // observes the emitted value.
        obs.subscribe()
    }

    @SuppressLint("CheckResult")
    fun shareImageFileToTimeline(bmp: Bitmap, path: String) {
        val obs = Observable.create<String> {
            try {
                val imgObj = WXImageObject()
                // The full image is referenced by file path, not pixels; bmp serves only as the
                // thumbnail source and is recycled afterwards.
                imgObj.setImagePath(path)
                val msg = WXMediaMessage()
                msg.mediaObject = imgObj

                val thumbBitmap2 = Bitmap.createScaledBitmap(bmp, 420, 420, true)
                val bmpTargetBytes = compressJpeg(thumbBitmap2, true)
                msg.thumbData = bmpTargetBytes

                // Recycle original
                bmp.recycle()

                val req = SendMessageToWX.Req()
                req.transaction = appendTimestamp("img")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneTimeline

                api.sendReq(req)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            it.onNext("")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        obs.subscribe()
    }

    /**
     * Default HttpURLConnection settings, so this is a GET; connection or read failures propagate,
     * and the share methods catch and print them.
     */
    fun openUrlStream(url: String): InputStream {
        val urlConnection: HttpURLConnection = URL(url).openConnection() as HttpURLConnection
        return urlConnection.inputStream
    }

    fun handleIntent(intent: Intent, iwxapiEventHandler: IWXAPIEventHandler) {
        // Lets the SDK decode a callback intent and invoke the handler's onReq or onResp.
        api.handleIntent(intent, iwxapiEventHandler)
    }

    /**
     * Builds its own api from the stored context and opens the mini-program page with result
     * inserted unencoded, so a result of "a&b=c" adds a separate b parameter to the path.
     */
    fun launchMiniProgram(result: String) {
        val api = WXAPIFactory.createWXAPI(context, APP_ID)
        val resp = WXLaunchMiniProgram.Resp()
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_USERNAME"
        req.path = "packageD/pages/appPay/appPay?resultData=${result}"
        req.miniprogramType = 0
        api.sendReq(req)
    }

    /**
     * 微信授权登录
     */
    fun loginWithWechat(): Boolean {
        // Returns false with a short toast when WeChat is not installed; otherwise returns whether
        // sendReq accepted the request, not whether the user authorized.
        if (!api.isWXAppInstalled) {
            Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show()
            return false
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The SDK returns state in the SendAuth response, so the callback can match it to this
        // request.
        req.state = "wechat_sdk_login"
        return api.sendReq(req)
    }

    /**
     * 微信支付
     * @param wxPayJson
     */
    fun payWithOrder(wxPayJson: WxPayParams) {
        // Creates and registers a separate api instance; the order fields, including sign, are
        // copied from wxPayJson unchanged.
        val wxAPI = WXAPIFactory.createWXAPI(context, null);
        wxAPI.registerApp(APP_ID);
        val request = PayReq()
        request.appId = wxPayJson.appId
        request.partnerId = wxPayJson.partnerId
        request.prepayId = wxPayJson.prepayId
        request.nonceStr = wxPayJson.nonceStr
        request.timeStamp = wxPayJson.timeStamp
        request.packageValue = wxPayJson.packageValue
        request.sign = wxPayJson.sign
        wxAPI.sendReq(request)
    }

    /**
     * 分享到微信小程序
     *
     * @param path 拉起小程序页面的可带参路径
     */
    fun shareMiniProgram(title: String?, path: String, bitmap: Bitmap) {
        val miniProgramObj = WXMiniProgramObject()
        // webpageUrl is the fallback link for clients that cannot open mini-programs.
        miniProgramObj.webpageUrl = "http://www.shop.example";
        miniProgramObj.miniprogramType = 0
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_USERNAME"
        miniProgramObj.path = path;
        val msg = WXMediaMessage(miniProgramObj) // 小程序消息封装到msg中
        msg.title = title
        msg.description = "示例抽奖大礼包！ 点击立即领取！！"
        // Not scaled first, so the full bitmap size is encoded; compressJpeg recycles the caller's
        // bitmap here.
        msg.thumbData = compressJpeg(bitmap, true)
        // 发送请求
        val request = SendMessageToWX.Req()
        request.transaction = appendTimestamp("miniProgram")
        request.message = msg;
        // Session scene sends the card to a chat rather than the timeline.
        request.scene = SendMessageToWX.Req.WXSceneSession;
        api?.let {
            it.sendReq(request)
        }
    }

    companion object LaunchHelper {
        /**
         * When WeChat is absent getLaunchIntentForPackage returns null, the !! throws, and the
         * catch prints it, so the call simply does nothing.
         */
        fun launchWeChat(context: Context) {
            try {
                val intent = context.packageManager
                    .getLaunchIntentForPackage("com.tencent.mm")
                intent!!.putExtra("LauncherUI.From.Scaner.Shortcut", true)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun shareCoupon(inviter: Long?, sdMemberId: Long?) {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://www.shop.example";
        miniProgramObj.miniprogramType = 0
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_USERNAME"
        // Null ids are rendered by the template as the text null, e.g. inviter=null&sdMemberId=42.
        miniProgramObj.path = "/packageC/pages/shareCoupon/shareCoupon?inviter=${inviter}&sdMemberId=${sdMemberId}"
        val msg = WXMediaMessage(miniProgramObj) // 小程序消息封装到msg中
        msg.title = "示例抽奖大礼包！ 点击立即领取！"
        msg.description = "示例抽奖大礼包！ 点击立即领取！！"
        // Runs synchronously on the caller's thread; the decoded cover is recycled right after
        // scaling, and compressJpeg recycles the scaled copy.
        val bmp = BitmapFactory.decodeResource(BaseApplication.getInstance().resources, R.drawable.coupon_cover)
        val thumbBitmap2 = Bitmap.createScaledBitmap(bmp, 420, 420, true)
        bmp.recycle()
        msg.thumbData = compressJpeg(thumbBitmap2, true)
        // 发送请求
        val request = SendMessageToWX.Req()
        request.transaction = appendTimestamp("miniProgram")
        request.message = msg;
        request.scene = SendMessageToWX.Req.WXSceneSession;
        api?.let {
            it.sendReq(request)
        }
    }

    @SuppressLint("CheckResult")
    fun shareGoodsDetail(sceneId: Long?, sceneSubId: Long?, title: String, bitmap: Bitmap) {
        val obs = Observable.create<String> {
            try {
                val miniProgramObj = WXMiniProgramObject()
                miniProgramObj.webpageUrl = "http://www.shop.example";
                miniProgramObj.miniprogramType = 0
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_USERNAME"
                // Both ids are joined by a slash in one scene parameter, e.g. scene=12/3; nulls
                // become the text null.
                miniProgramObj.path = "/packageC/pages/goodsDetail/goodsDetail?scene=${sceneId}/${sceneSubId}"
                val msg = WXMediaMessage(miniProgramObj) // 小程序消息封装到msg中
                msg.title = title
                msg.description = msg.title
                // Unlike the other shares, this leaves encoding to setThumbImage and uses a
                // 500x400 bitmap from scaleBitmap.
                msg.setThumbImage(scaleBitmap(bitmap, 500, 400))
                // Recycle original
                bitmap.recycle()

                val req = SendMessageToWX.Req()
                req.transaction = appendTimestamp("miniProgram")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession
                api.sendReq(req)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            it.onNext("")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        obs.subscribe()
    }

    @SuppressLint("CheckResult")
    fun shareBitmap(bitmap: Bitmap, scene: Int, observer: Observer<String>) {
        val obs = Observable.create<String> {
            try {
                val imgObj = WXImageObject(bitmap)
                val msg = WXMediaMessage()
                msg.mediaObject = imgObj

                val thumbBitmap2 = Bitmap.createScaledBitmap(bitmap, 420, 420, true)
                val bmpTargetBytes = compressJpeg(thumbBitmap2, true)
                msg.thumbData = bmpTargetBytes

                val req = SendMessageToWX.Req()
                req.transaction = appendTimestamp("img")
                req.message = msg
                req.scene = scene

                api.sendReq(req)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            it.onNext("")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // observer receives one empty string and then onComplete on the main thread, even if
        // sending threw.
        obs.subscribe(observer)
    }

    @SuppressLint("CheckResult")
    fun shareImageUrlToChat(imageUrl: String) {
        // Same flow as shareImageUrlToTimeline, but sent to a chat.
        val obs = Observable.create<String> {
            try {
                // Load image from url
                val thumbBitmap = BitmapFactory.decodeStream(openUrlStream(imageUrl))

                val imgObj = WXImageObject(thumbBitmap)
                val msg = WXMediaMessage()
                msg.mediaObject = imgObj

                val thumbBitmap2 = Bitmap.createScaledBitmap(thumbBitmap, 420, 420, true)
                val bmpTargetBytes = compressJpeg(thumbBitmap2, true)
                msg.thumbData = bmpTargetBytes

                // Recycle original
                thumbBitmap.recycle()

                val req = SendMessageToWX.Req()
                req.transaction = appendTimestamp("img")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession

                api.sendReq(req)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            it.onNext("")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        obs.subscribe()
    }

    @SuppressLint("CheckResult")
    fun shareImageFileToChat(bmp: Bitmap, path: String) {
        // Same flow as shareImageFileToTimeline, but sent to a chat; bmp is recycled after the
        // thumbnail is made.
        val obs = Observable.create<String> {
            try {
                val imgObj = WXImageObject()
                imgObj.setImagePath(path)
                val msg = WXMediaMessage()
                msg.mediaObject = imgObj

                val thumbBitmap2 = Bitmap.createScaledBitmap(bmp, 420, 420, true)
                val bmpTargetBytes = compressJpeg(thumbBitmap2, true)
                msg.thumbData = bmpTargetBytes

                // Recycle original
                bmp.recycle()

                val req = SendMessageToWX.Req()
                req.transaction = appendTimestamp("img")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession

                api.sendReq(req)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            it.onNext("")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        obs.subscribe()
    }

    /**
     * Encodes at JPEG quality 75 into memory; the optional recycle runs after compress, so the
     * bytes are already written when the pixels are freed.
     */
    private fun compressJpeg(thumbBmp: Bitmap, recycle: Boolean): ByteArray {
        val output =  ByteArrayOutputStream();

        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 75, output);
        if (recycle) {
            thumbBmp.recycle();
        }

        val result = output.toByteArray()

        try {
            output.close();
        } catch (e: Exception) {
            e.printStackTrace();
        }

        return result
    }

    private fun appendTimestamp(str: String?): String? {
        // Never returns null despite the type: a null prefix yields just the milliseconds,
        // otherwise the prefix comes first.
        return if (str == null) System.currentTimeMillis().toString() + "" else str + System.currentTimeMillis()
    }

    /**
     * Scales each axis separately, so the aspect ratio is not kept: a 1000x400 bitmap gets factors
     * 0.5 and 1.0 and comes out 500x400, and filtering smooths the result.
     */
    fun scaleBitmap(bm: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap? {
        var width = bm.width
        var height = bm.height
        val scaleWidth = targetWidth.toFloat() / width
        val scaleHeight = targetHeight.toFloat() / height
        val m = Matrix()
        m.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bm, 0, 0, width, height, m, true)
    }
}
