/*
 * Sends shop profile edits and QR image uploads through EcShopApi and reports results to
 * CustomerView. updateShopInfo writes the new values into the cached member info, sends them, and
 * after a successful response saves that member info through UserSession. It tells the view only
 * when the save completes. uploadQrCode posts an image file as multipart data and passes the
 * returned URL to the view.
 */
package app.manager.customer

import com.telvitia.common.request.CommonParam
import com.telvitia.common.response.BaseResponse
import com.telvitia.common.response.UploadImage
import com.eldevik.framework.base.ApiPresenter
import app.api.EcShopApi
import app.api.ResponseCallback
import app.cache.UserSession
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.TreeMap

class ShopInfoPresenter(view: CustomerView, var apiClient: EcShopApi) : ApiPresenter<CustomerView?>(view), CustomerPresenter {
    override fun updateShopInfo(shopName: String?, qrCodeUrl: String?, wechatNumber: String?) {
        val userSession = UserSession.instance
        val memberInfo = userSession.memberInfo
        val cacheWechatNumber = memberInfo?.sdMember?.wechatNumber
        val commonParam = CommonParam()
        // A null shopName or wechatNumber is left out of both the request and the cache.
        if (shopName != null) {
            commonParam.put("shopName", shopName)
            if (memberInfo != null) {
                // The cached object changes here, before the server replies; only the save to
                // UserSession waits for success.
                memberInfo.sdMember?.shopName = shopName
            }
        }
        if (wechatNumber != null) {
            commonParam.put("wechatNumber", wechatNumber)
            if (memberInfo != null) {
                memberInfo.sdMember?.wechatNumber = wechatNumber
            }
        }
        // qrCodeUrl is always sent, with null replaced by an empty string.
        commonParam.put("qrCodeUrl", qrCodeUrl ?: "")
        if (memberInfo != null) {
            memberInfo.sdMember?.qrCodeUrl = qrCodeUrl ?: ""
        }
        (commonParam.params as TreeMap<String, String>).remove("ecMemberId")
        addSubscriber(apiClient.updateQrCodeAndShopName(commonParam.params), object : ResponseCallback<BaseResponse>(view) {
            public override fun onData(tResponse: BaseResponse) {
                // The !! throws here if no member info was cached. Save errors are ignored, so the
                // view is notified only through onComplete.
                UserSession.instance.saveMemberInfo(memberInfo!!, object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: Any) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {
                        this@ShopInfoPresenter.view?.toUpdateQrCodeAndShopName()
                    }
                })
            }
        })
    }

    override fun uploadQrCode(image: String) {
        val param = CommonParam()
        val file = File(image)
        val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        addSubscriber(apiClient.uploadImage(filePart, param.params), object : ResponseCallback<UploadImage>(view) {
            public override fun onData(tResponse: UploadImage) {
                // The view may already be gone, hence the safe call.
                this@ShopInfoPresenter.view?.toUpload(tResponse.url)
            }
        })
    }
}
