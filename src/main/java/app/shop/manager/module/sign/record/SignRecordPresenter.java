/*
 * Queries sign records by keyword and time range, and exposes the paging state and the member
 * info.
 */
package app.shop.manager.module.sign.record;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface SignRecordPresenter extends BasePresenter {

    void querySignRecords(String content, String startTime, String endTime);

    Page getPage();

    GetMemberInfo getMemberInfo();

}
