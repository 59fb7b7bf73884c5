/*
 * Turns the delivery-address screen's actions into EcShopApi calls. Each method fills a
 * CommonParam map, then passes the API call and a ResponseCallback to addSubscriber. On success,
 * each tells AddressEditView through its own to-method. The requests share no state beyond the API
 * client and the member info read from UserSession in the constructor, and the presenter enforces
 * no order between them. Add and update send the same address fields (update also sends the id),
 * and both attach ID card images only as a pair. Image upload and ID-card recognition return data
 * to the view; the other requests report success alone.
 */
package address.edit;

import android.text.TextUtils;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.IdCardCodeAndName;
import com.telvitia.common.response.UploadImage;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import java.io.File;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each request reports success to the view only while a view is still attached, that is, while
 * getView() is non-null. Failures go to the ResponseCallback built with the view.
 */
public final class AddressEditPresenterImpl extends ApiPresenter<AddressEditView> implements AddressEditPresenter {
    public EcShopApi apiClient;
    public GetMemberInfo memberInfo;

    @Inject
    public AddressEditPresenterImpl(AddressEditView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        // Reads the member info once. requireNonNull throws NullPointerException if the session
        // has none, so the presenter can only be built while the session holds member info.
        memberInfo = Objects.requireNonNull(UserSession.Companion.getInstance().getMemberInfo());
    }

    @Override
    public void checkIdCard(String name, String idCard) {
        CommonParam param = new CommonParam();
        // Concatenating with "" sends each argument as its string form, so a null name or number
        // goes out as the text null rather than being left out.
        param.put("name", "" + name);
        param.put("idCardNo", "" + idCard);
        // The ResponseCallback gets the view as it is when the request starts. Success re-reads
        // getView(), so it reaches whatever view is attached when the reply arrives.
        addSubscriber(apiClient.validateIdCard(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                AddressEditView view = AddressEditPresenterImpl.this.getView();
                if (view != null) {
                    view.toChecked();
                }
            }
        });
    }

    @Override
    public GetMemberInfo getMemberInfo() {
        // Returns the object captured in the constructor, not a fresh read of UserSession.
        return memberInfo;
    }

    @Override
    public void updateAddress(long id, String name, String phone, String address, String cardName, String cardCode,
            String provinceId, String cityId, String countyId, String idCardFront, String idCardBack, int isEntity) {
        CommonParam param = new CommonParam();
        // The id picks which stored address changes; apart from it and the endpoint, the fields
        // match addAddress.
        param.put("id", "" + id);
        param.put("name", "" + name);
        param.put("phone", "" + phone);
        param.put("address", "" + address);
        // The card holder name and number go under the keys cartName and cartCode, the same keys
        // addAddress uses.
        param.put("cartName", "" + cardName);
        param.put("cartCode", "" + cardCode);
        param.put("provinceId", "" + provinceId);
        param.put("cityId", "" + cityId);
        param.put("countyId", "" + countyId);
        param.put("isEntity", "" + isEntity);
        // ID card images are only sent when both sides are present
        if (!TextUtils.isEmpty(idCardFront) && !TextUtils.isEmpty(idCardBack)) {
            // Put without the "" + conversion, since the check above has ruled out null and empty
            // values.
            param.put("idCardFront", idCardFront);
            param.put("idCardBack", idCardBack);
        }
        addSubscriber(apiClient.updateDeliveryAddress(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                AddressEditView view = AddressEditPresenterImpl.this.getView();
                if (view != null) {
                    view.toUpdate();
                }
            }
        });
    }

    @Override
    public void deleteAddress(long id) {
        CommonParam param = new CommonParam();
        // Only the id is sent, and success calls toDelete with nothing from the reply.
        param.put("id", "" + id);
        addSubscriber(apiClient.deleteDeliveryAddress(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                AddressEditView view = AddressEditPresenterImpl.this.getView();
                if (view != null) {
                    view.toDelete();
                }
            }
        });
    }

    @Override
    public void addAddress(String name, String phone, String address, String cardName, String cardCode,
            String provinceId, String cityId, String countyId, String idCardFront, String idCardBack, int isEntity) {
        CommonParam param = new CommonParam();
        param.put("name", "" + name);
        param.put("phone", "" + phone);
        param.put("address", "" + address);
        param.put("cartName", "" + cardName);
        param.put("cartCode", "" + cardCode);
        param.put("provinceId", "" + provinceId);
        param.put("cityId", "" + cityId);
        param.put("countyId", "" + countyId);
        param.put("isEntity", "" + isEntity);
        // ID card images are only sent when both sides are present
        if (!TextUtils.isEmpty(idCardFront) && !TextUtils.isEmpty(idCardBack)) {
            param.put("idCardFront", idCardFront);
            param.put("idCardBack", idCardBack);
        }
        // Unlike updateAddress, no id is sent, and the request goes to saveDeliveryAddress.
        addSubscriber(apiClient.saveDeliveryAddress(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                AddressEditView view = AddressEditPresenterImpl.this.getView();
                if (view != null) {
                    view.toAdd();
                }
            }
        });
    }

    @Override
    public void uploadImage(String path, int type) {
        // A null path sends nothing and triggers no callback.
        if (path != null) {
            CommonParam param = new CommonParam();
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), body);
            addSubscriber(apiClient.uploadImage(filePart, param.getParams()), new ResponseCallback<UploadImage>(getView()) {
                @Override
                public void onData(UploadImage tResponse) {
                    AddressEditView view = AddressEditPresenterImpl.this.getView();
                    if (view != null) {
                        // type is never sent. The callback captures it and hands it back with the
                        // uploaded URL, so the view can tell which call this URL answers.
                        view.toUpload(tResponse.getUrl(), type);
                    }
                }
            });
        }
    }

    @Override
    public void getIdCardCodeAndName(String faceUrl, String backUrl) {
        CommonParam param = new CommonParam();
        // The two URLs are put as given, without the "" + conversion the other requests use.
        param.put("faceUrl", faceUrl);
        param.put("backUrl", backUrl);
        addSubscriber(apiClient.getIdCardCodeAndName(param.getParams()), new ResponseCallback<IdCardCodeAndName>(getView()) {
            @Override
            public void onData(IdCardCodeAndName tResponse) {
                AddressEditView view = AddressEditPresenterImpl.this.getView();
                if (view != null) {
                    view.toIdCardCodeAndName(tResponse);
                }
            }
        });
    }
}
