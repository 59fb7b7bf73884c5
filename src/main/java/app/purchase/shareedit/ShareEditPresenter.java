/*
 * Presenter contract for the share-edit screen: re-request goods by id and update sharing
 * settings.
 */
package app.purchase.shareedit;

import com.eldevik.framework.base.BasePresenter;

public interface ShareEditPresenter extends BasePresenter {
    void askAgainToBuyGoods(long id);
    void updateShareSettings(long id, int isSharedInventory, int shareNum, int remainNum);

}
