/*
 * View callback that receives the activity list once the request succeeds.
 */
package app.mall.discount;

import com.telvitia.common.response.ActivityList;
import com.eldevik.framework.base.BaseView;

public interface ActivityListView extends BaseView {
    void toActivityList(ActivityList response);
}
