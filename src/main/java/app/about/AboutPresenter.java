/*
 * Presenter contract for the about screen; loadVersion starts the version check request.
 */
package app.about;

import com.eldevik.framework.base.BasePresenter;

public interface AboutPresenter extends  BasePresenter {

    void loadVersion();
}
