/*
 * Runs the purchase-goods screen's server calls through EcShopApi. Each method builds a
 * CommonManagerParam and hands the API call and a ResponseCallback to addSubscriber. On success,
 * the result goes to the matching PurchaseGoodsView method if a view is still attached. Image
 * upload sends the file as multipart form data and passes only the returned url on. Adding a
 * request sends optional fields only when they are non-null.
 */
package app.purchase.goods;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.AddAskToBuyGoods;
import com.telvitia.common.response.AgainAskToBuyGoods;
import com.telvitia.common.response.QueSdGoods;
import com.telvitia.common.response.UploadImage;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class PurchaseGoodsPresenterImpl extends ApiPresenter<PurchaseGoodsView> implements PurchaseGoodsPresenter {
  public EcShopApi apiClient;

  public PurchaseGoodsPresenterImpl(PurchaseGoodsView view, EcShopApi apiClient) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(apiClient, "apiClient");
    this.apiClient = apiClient;
    new Page();
    // Construction fails with a NullPointerException when the session holds no member info.
    Intrinsics.checkNotNull(UserSession.Companion.getInstance().getMemberInfo());
  }

  @Override
  public void queryGoodsByJanCode(String jan) {
    Intrinsics.checkNotNullParameter(jan, "jan");
    CommonManagerParam param = new CommonManagerParam();
    // The scanned code is sent unchanged under the key goodsJanCode.
    param.put("goodsJanCode", jan);
    addSubscriber(apiClient.querySdGoods(param.getParams()),
        new ResponseCallback<QueSdGoods>(getView()) {
      @Override
      public void onData(QueSdGoods tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        PurchaseGoodsView view = PurchaseGoodsPresenterImpl.this.getView();
        if (view != null) {
          view.toQueSdGoods(tResponse);
        }
      }
    });
  }

  @Override
  public void uploadImage(String path) {
    // A null path throws a NullPointerException before any file is touched.
    Intrinsics.checkNotNullParameter(path, "image");
    CommonManagerParam param = new CommonManagerParam();
    File file = new File(path);
    RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
    // The form field name is "file", and the uploaded file name is the last path segment; for
    // example, /sdcard/a/b.jpg gives b.jpg.
    final MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
    // The param map, which holds no entries here, is sent alongside the file part.
    addSubscriber(apiClient.uploadImage(filePart, param.getParams()), new ResponseCallback<UploadImage>(getView()) {
      @Override
      public void onData(UploadImage tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        PurchaseGoodsView view = PurchaseGoodsPresenterImpl.this.getView();
        if (view != null) {
          // Only the url of the uploaded image reaches the view.
          view.toUpload(tResponse.getUrl());
        }
      }
    });
  }

  @Override
  public void reAddAskToBuyGoods(long id) {
    CommonManagerParam param = new CommonManagerParam();
    param.put("id", String.valueOf(id));
    addSubscriber(apiClient.againAskToBuyGoods(param.getParams()), new ResponseCallback<AgainAskToBuyGoods>(getView()) {
      @Override
      public void onData(AgainAskToBuyGoods tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        PurchaseGoodsView view = PurchaseGoodsPresenterImpl.this.getView();
        if (view != null) {
          view.toAgainAskToBuyGoods(tResponse);
        }
      }
    });
  }

  @Override
  public void addAskToBuyGoods(long sdGoodsId, int quantity, double price,
                                 Integer standard, String goodsName, String goodsMainPhotoUrl,
                                 String goodsJanCode, String standardUnit) {
    CommonManagerParam param = new CommonManagerParam();
    param.put("sd_goods_id", String.valueOf(sdGoodsId));
    // The price goes out as Java's double text; for example, 12.5 becomes "12.5" and 100 becomes
    // "100.0".
    param.put("price", String.valueOf(price));
    param.put("quantity", String.valueOf(quantity));
    // A null optional value leaves its key out entirely, so the server never sees a "null" string.
    if (standard != null) {
      // Unboxed only after the null check, which avoids a NullPointerException.
      int integer = standard.intValue();
      param.put("standard", String.valueOf(integer));
    }
    if (standardUnit != null) {
      param.put("standardUnit", standardUnit);
    }
    if (goodsName != null) {
      param.put("goodsName", goodsName);
    }
    if (goodsMainPhotoUrl != null) {
      param.put("goodsMainPhotoUrl", goodsMainPhotoUrl);
    }
    if (goodsJanCode != null) {
      param.put("goodsJanCode", goodsJanCode);
    }
    addSubscriber(apiClient.addAskToBuyGoods(param.getParams()), new ResponseCallback<AddAskToBuyGoods>(getView()) {
      @Override
      public void onData(AddAskToBuyGoods tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        PurchaseGoodsView view = PurchaseGoodsPresenterImpl.this.getView();
        if (view != null) {
          view.toAddAskToBuyGoods(tResponse);
        }
      }
    });
  }
}
