/*
 * Callback the about screen implements to receive the Version from a version check.
 */
package app.about;

import com.telvitia.common.bean.Version;
import com.eldevik.framework.base.BaseView;

public interface AboutView extends BaseView {

    void toCheckVersion(Version version);
}
