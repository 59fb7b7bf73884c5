/*
 * Response callback for an image upload that hands the returned URL and the caller's type code to
 * the presenter's view, when a view is still attached.
 */
package app.verified;

import app.api.ResponseCallback;

import com.telvitia.common.response.UploadImage;
import com.eldevik.framework.base.BaseView;

final public class UploadSubscriber extends ResponseCallback<UploadImage> {
    public final int type;
    public final VerifiedPresenterImpl presenter;

    public UploadSubscriber(BaseView view, VerifiedPresenterImpl presenter, String path, int type) {
        super(view);
        this.presenter = presenter;
        this.type = type;
    }

    /**
     * The type given at construction tells the view which image the URL belongs to.
     */
    @Override
    public void onData(UploadImage tResponse) {
        VerifiedView view = presenter.getView();
        if (view != null) {
            view.toUpload(tResponse.getUrl(), type);
        }
    }
}
