/*
 * Sends feedback, uploads one image at a time and queries coupon extension data through EcShopApi,
 * reporting each result to FeedbackView. Every method builds request values from a fresh
 * CommonParam, makes one API call and registers it with addSubscriber, whose ResponseCallback
 * passes only the needed part of the response to the view. submitFeedback sends whatever strings
 * it is given as imageUrls, while uploadImage returns each uploaded URL through toUpload, so the
 * two methods meet only through the view.
 */
package app.feedback

import com.telvitia.common.request.CommonParam
import com.telvitia.common.response.BaseResponse
import com.telvitia.common.response.QueryCouponExtension
import com.telvitia.common.response.UploadImage
import com.eldevik.framework.base.ApiPresenter
import app.api.EcShopApi
import app.api.ResponseCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.ArrayList
import java.util.TreeMap

class FeedbackPresenter2(view: FeedbackView, private val apiClient: EcShopApi) :
        ApiPresenter<FeedbackView>(view), FeedbackPresenter {

    /**
     * Builds the request in a JSONObject rather than CommonParam; CommonParam is only read here for
     * ecMemberId and sdMemberId. wechat and phone may be null and are put as given.
     */
    override fun submitFeedback(type: Int, content: String, imagesList: ArrayList<String>?, wechat: String?, phone: String?) {

        val param = CommonParam()
        val params = JSONObject()
        params.put("type", type)
        params.put("content", content)
        params.put("wechatNumber", wechat)
        params.put("phone", phone)
        // Both member ids are copied from CommonParam's map; if a key is absent, get returns null
        // and that null goes into the JSON body.
        params.put("ecMemberId", param.params.get("ecMemberId"))
        params.put("sdMemberId", param.params.get("sdMemberId"))


            // imagesList may be null and is passed to JSON.toJSONString unchecked.
            params.put("imageUrls", JSON.parseArray(JSON.toJSONString(imagesList)))

        val response = apiClient.saveFeedback(params)
        addSubscriber(response, object : ResponseCallback<BaseResponse>(view) {

            override fun onData(tResponse: BaseResponse) {

                view?.toFeedback()
            }

        })
    }

    override fun uploadImage(image: String) {

        val param = CommonParam()
        val file = File(image)
        val body = RequestBody.create(MediaType.parse("image/*"), file)
        val filePart = MultipartBody.Part.createFormData("file", file.name, body)
        val response = apiClient.uploadImage(filePart, param.params)

        addSubscriber(response, object : ResponseCallback<UploadImage>(view) {

            override fun onData(tResponse: UploadImage) {
                view?.toUpload(tResponse.url)
            }

        })
    }

    override fun loadCouponExtension() {
        val param = CommonParam()
        // ecUserId takes the value of ecMemberId, or an empty string when it is absent, and
        // sdMemberId is then dropped from the map before the query.
        param.put("ecUserId", param.params.get("ecMemberId")  ?:"")
        (param.params as TreeMap<String, String>).remove("sdMemberId")

        val response = apiClient.queryCouponExtension(param.params)
        addSubscriber(response, object : ResponseCallback<QueryCouponExtension>(view) {
            override fun onData(tResponse: QueryCouponExtension) {
                view?.toQueryCouponExtension(tResponse)
            }

        })
    }

}
