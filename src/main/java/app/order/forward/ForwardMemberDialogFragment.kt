/*
 * Shows a searchable, paged list of members in a dialog and forwards the given order to the one
 * member the user picks. Injection runs in onAttach. onViewCreated then wires the list, the search
 * box, the search button and the submit button, and starts the first request. The presenter
 * answers through showMembers, onForwardSuccess, onFailure and onEnd. Paging state lives in
 * presenter.page.currentPage: a new search resets it to 1 and each delivered page increments it.
 * The fragment must be built with newInstance so that onCreate finds its arguments.
 */
package app.order.forward

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvitia.R
import com.telvitia.common.response.ForwardMember
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import app.picker.BaseListAdapter
import app.picker.BaseViewHolder
import app.picker.ItemClickListener
import app.dialog.DialogHelper
import app.util.DensityUtils
import app.util.ImageLoader
import app.decoration.SpacingItemDecoration

class ForwardMemberDialogFragment : DialogFragment(), HasSupportFragmentInjector, ForwardMemberView, View.OnClickListener {
    @Inject
    lateinit var presenter: ForwardMemberPresenter
    @JvmField
    @Inject
    var fragmentInjector: DispatchingAndroidInjector<Fragment>? = null

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        // The !! throws if this is called before AndroidSupportInjection.inject has filled the
        // field in onAttach.
        return fragmentInjector!!
    }

    private var dismissListener: DismissListener? = null

    private var orderId: Long = 0       // 订单ID
    /**
     * Null means an unfiltered search; an empty search box is mapped to null rather than kept as
     * an empty string.
     */
    private var searchKeyword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes arguments mandatory, as newInstance provides; if the key is absent, orderId
        // falls back to 0.
        orderId = arguments!!.getLong("orderId", 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_forward_member, container, false)
    }

    override fun onStart() {
        super.onStart()
        // 居中显示，四周留出边距
        val window = dialog!!.window
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        // The dialog is inset from the screen size; for example, if dp2px returns 48 for 16dp, a
        // 1080px-wide screen gives a 1032px-wide dialog.
        params.width = dm.widthPixels - DensityUtils.INSTANCE.dp2px(requireContext(), 16f)
        params.height = dm.heightPixels - DensityUtils.INSTANCE.dp2px(requireContext(), 128f)
        window.attributes = params
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ForwardMemberAdapter : BaseListAdapter<ForwardMember>() {
        /**
         * Holds the adapter index of the single selected row, or null when nothing is selected.
         */
        var checkedPosition: Int? = null

        override fun getLayoutId(): Int {
            return R.layout.dialog_forward_member_item
        }

        override fun onBindViewHolder(holder: BaseViewHolder<ForwardMember>, position: Int) {
            super.onBindViewHolder(holder, position)
            val item = getData(position)
            val context = holder.itemView.context
            val ivIcon = holder.`_$_findCachedViewById`(R.id.ivIcon) as ImageView
            ImageLoader.INSTANCE.loadImageOrPlaceholder(context, ivIcon, item.head_photos_url)
            val tvName = holder.`_$_findCachedViewById`(R.id.tvName) as TextView
            tvName.text = item.name
            val ivCheck = holder.`_$_findCachedViewById`(R.id.ivCheck) as ImageView
            // A row shows the checked radio icon only when its position equals checkedPosition, so
            // at most one row looks selected.
            ivCheck.setImageResource(if (checkedPosition == null || checkedPosition!! != position) R.drawable.ic_radio_unchecked else R.drawable.ic_radio_checked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpacingItemDecoration(4))
        adapter = ForwardMemberAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setItemClickListener(object : ItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // Storing the new index and then refreshing every row is what unchecks the
                // previously selected row.
                adapter.checkedPosition = position
                adapter.notifyDataSetChanged()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 滑动到接近底部时加载下一页
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Loads more once the last visible index is past 10 and within the final three
                // items; with 20 items, index 17 triggers a request (17 >= 17) and index 16 does
                // not.
                if (adapter.itemCount > 0 && lastVisibleItem > 10 && lastVisibleItem >= adapter.itemCount - 3) {
                    request()
                }
            }
        })
        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        requireView().findViewById<EditText>(R.id.editSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(sequence: CharSequence?, index: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, index: Int, before: Int, count: Int) {
                val editSearch = requireView().findViewById<EditText>(R.id.editSearch)
                searchKeyword = editSearch.text.toString()
                if (editSearch?.length() == 0) {
                    searchKeyword = null
                }
                // Resetting to page 1 makes showMembers replace the list instead of appending to
                // it.
                presenter.page.currentPage = 1
                request()
            }
        })
        // Runs the same search as typing, on demand.
        requireView().findViewById<TextView>(R.id.btnSearch).setOnClickListener {
            val editSearch = requireView().findViewById<EditText>(R.id.editSearch)
            searchKeyword = editSearch.text.toString()
            if (editSearch?.length() == 0) {
                searchKeyword = null
            }
            presenter.page.currentPage = 1
            request()
        }
        request()
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the presenter and the injector are set
        // before any later lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Assigned in onViewCreated; any callback that reaches the adapter before then throws.
     */
    lateinit var adapter: ForwardMemberAdapter

    private fun request() {
        presenter.searchMembers(searchKeyword)
    }

    override fun showMembers(list: List<ForwardMember>) {
        // On the first page, the list and the selection are replaced, because the old positions no
        // longer point at the same members; later pages are appended.
        if (presenter.page.isFirstPage) {
            adapter.checkedPosition = null
            adapter.setDataList(list)
        } else {
            adapter.dataList.addAll(list)
        }
        // Advancing after each delivered page makes the next request fetch the following page.
        presenter.page.currentPage++
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        // With no member selected, submit does nothing.
        if (adapter.checkedPosition == null) {
            return
        }
        val data = adapter.getData(adapter.checkedPosition!!)
        DialogHelper.instance.showConfirmDialog(requireContext(), null, "确认转发邮包给${data.name}吗?", null, null, object : DialogHelper.ConfirmListener {
            override fun onConfirm() {
                // Detaching the submit listener blocks repeated taps from sending the forward
                // again while it is pending; onEnd attaches it again.
                requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener(null)
                presenter.forwardOrder(orderId, data.ecMemberId)
            }
        }, null, null)
    }

    override fun onForwardSuccess() {
        // The listener is notified before the dialog closes, so the caller learns the forward
        // succeeded.
        dismissListener?.onDismiss()
        dismiss()
    }

    override fun onNetworkError(code: Int, msg: String?) {
    }

    override fun onFailure(code: Int, msg: String?) {
        // Of the error callbacks, only onFailure gives the user feedback.
        Toast.makeText(context, "连接失败，请稍后再试", Toast.LENGTH_SHORT).show()
    }

    override fun onUnknownError(code: Int, msg: String?) {
    }

    override fun onTimeout() {
    }

    override fun onError(t: Throwable?) {
    }

    override fun onEnd() {
        // Re-enables submit after a request ends, undoing the detach in onConfirm.
        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
    }

    companion object Factory {
        /**
         * Stores orderId under the same key that onCreate reads back.
         */
        fun newInstance(orderId: Long): ForwardMemberDialogFragment {
            val dialogFragment = ForwardMemberDialogFragment()
            val bundle = Bundle()
            bundle.putLong("orderId", orderId)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    /**
     * Returns the fragment itself so that the call can be chained after newInstance.
     */
    fun setDismissListener(dismissListener: DismissListener): ForwardMemberDialogFragment {
        this.dismissListener = dismissListener
        return this
    }

    interface DismissListener {
        fun onDismiss()
    }
}
