/*
 * Marker view interface for the mall manager screen; it adds no callbacks.
 */
package app.mall.manager;

import com.eldevik.framework.base.BaseView;

public interface MallManagerView extends BaseView {

}
