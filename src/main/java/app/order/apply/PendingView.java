/*
 * Success callbacks for submitting an application and for one uploaded image's URL.
 */
package app.order.apply;

import com.eldevik.framework.base.BaseView;

public interface PendingView extends BaseView {
    void toApply();

    void toUpload(String url);
}
