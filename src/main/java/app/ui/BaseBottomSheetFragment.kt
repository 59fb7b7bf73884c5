/*
 * A base for bottom-sheet dialogs that receive Dagger injection and turn the BaseView error
 * callbacks into snackbars. onAttach injects the fragment, which fills childFragmentInjector so
 * that supportFragmentInjector can hand it to child fragments. The timeout, network, failure and
 * unknown-error callbacks each find a view through getRootView and show a message there, and do
 * nothing if it returns null. onError is empty, and subclasses must supply onEnd.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eldevik.framework.base.BaseView
import com.eldevik.framework.utils.SnackBarHelper
import com.eldevik.load.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), HasSupportFragmentInjector,
    BaseView {

    @Inject
    @JvmField
    var childFragmentInjector: DispatchingAndroidInjector<Fragment>? = null

    // First child of the bottom sheet's content container
    open fun getRootView(): View? {
        // requireView throws if the fragment has no view yet, so this works only while the view
        // exists. Subclasses may override it to show snackbars on another view.
        val container = requireView().findViewById<View>(R.id.content) as ViewGroup
        return container.getChildAt(0)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are set before any child
        // fragment asks for the injector.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTimeout() {
        val rootView: View? = getRootView()
        if (rootView != null) {
            SnackBarHelper.getInstance().shown(rootView, R.string.websocket_timeout, 0)
        }
    }

    override fun onError(error: Throwable?) {}

    override fun onNetworkError(errMsgId: Int, errMsg: String?) {
        val rootView: View? = getRootView()
        if (rootView != null) {
            SnackBarHelper.getInstance().shown(rootView, R.string.network_error_hint, 0)
        }
    }

    override fun onFailure(statusCode: Int, message: String?) {
        val rootView: View? = getRootView()
        if (rootView != null) {
            // The message is forced non-null here, so callers must pass text. The same holds for
            // onUnknownError.
            SnackBarHelper.getInstance().shown(rootView, message!!, 0)
        }
    }

    override fun onUnknownError(statusCode: Int, message: String?) {
        val rootView: View? = getRootView()
        if (rootView != null) {
            SnackBarHelper.getInstance().shown(rootView, message!!, 0)
        }
    }

    abstract override fun onEnd()

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        // This throws if injection has not yet run, that is, before onAttach.
        return childFragmentInjector!!
    }
}
