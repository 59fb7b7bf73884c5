package app.goods.detail.edit.ask;

import com.eldevik.framework.base.BasePresenter;

/**
 * 询问目标
 */
public interface DetailEditPresenter extends BasePresenter {
    /**
     * 询问目标
     *
     * @param goodsID      产品ID
     * @param goodsName    产品名字
     * @param goodsJanCode 产品编码
     * @param imageUrl     图片
     * @param remarks      备注
     */
    void updateAskGoodsInfo(long goodsID, String goodsName, String goodsJanCode, String imageUrl, String remarks);

    /**
     * 查询产品详情
     *
     * @param goodsJanCode 产品 JANCode 编码
     */
    void loadGoodsDetail(String goodsJanCode);

    /**
     * 上传
     *
     * @param goodsImg 图片
     * @param type     类型
     */
    void uploadImage(String goodsImg, int type);
}
