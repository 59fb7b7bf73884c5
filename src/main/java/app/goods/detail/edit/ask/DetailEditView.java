package app.goods.detail.edit.ask;

import com.telvitia.common.response.SdGoodsDetail;
import com.eldevik.framework.base.BaseView;

/**
 * 询问目标
 */
public interface DetailEditView extends BaseView {
    /**
     * 保存
     */
    void toUpdAskGoodsInfo();

    /**
     * 跳详情
     *
     * @param gd 产品详情
     */
    void toDetail(SdGoodsDetail gd);

    /**
     * 上传图片
     *
     * @param url 照片URL
     * @param t   类型
     */
    void toUpload(String url, int t);
}
