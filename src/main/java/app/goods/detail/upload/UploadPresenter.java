package app.goods.detail.upload;

import com.eldevik.framework.base.BasePresenter;

import java.util.List;

/**
 * Uploads goods images and saves goods material. The type passed to ecGoodsMaterialSave decides
 * which arguments are sent.
 */
public interface UploadPresenter extends BasePresenter {
    /**
     * 上传
     *
     * @param image 图片路径
     */
    void uploadImage(String image);

    /**
     * 保存
     *
     * @param id       产品ID
     * @param type     类型
     * @param language 语言
     * @param infos    信息
     * @param note     备注
     */
    void ecGoodsMaterialSave(long id, int type, String language, List<String> infos, String note);
}
