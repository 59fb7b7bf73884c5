package app.goods.detail.upload;

import com.eldevik.framework.base.BaseView;

/**
 * toSave receives the same type that was passed to the save call.
 */
public interface UploadView extends BaseView {
    /**
     * 上传
     *
     * @param url 图片URL
     */
    void toUpload(String url);

    /**
     * 保存
     *
     * @param type 类型
     */
    void toSave(int type);
}
