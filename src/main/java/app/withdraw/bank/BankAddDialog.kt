/*
 * Collects a bank card in a centered dialog and hands the holder name, card number, bank,
 * sub-branch and areas to OnSubmitListener. The bank and the area come from picker dialogs whose
 * callbacks write into the form. While the number is typed, a TextWatcher resolves the bank and
 * regroups the digits in fours, passing state from beforeTextChanged through onTextChanged to
 * afterTextChanged via private fields.
 */
package app.withdraw.bank

import app.core.shop.module.address.area.AreaSelectDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.util.BankNameResolver
import carbon.widget.Button
import com.telvitia.R
import com.telvitia.common.bean.Area

class BankAddDialog(private val listener: OnSubmitListener?) : DialogFragment() {
    /** The system rebuilds a shown dialog through this one after a restart; it has no listener. */
    constructor() : this(null)

    /**
     * This stays null until an area is picked. While it is null, submit stops, and otherwise it
     * passes the list to the listener as it is.
     */
    var selectedAreas: ArrayList<Area>? = null

    private fun showBankSelector(view: View) {
        activity?.let {
            val bankSelector =
                BankPickerSheet.factory.create()
            bankSelector.listener = object : BankPickerSheet.BankSelectListener {
                override fun onBankSelected(bank: String) {
                    requireView().findViewById<TextView>(R.id.editBank).text = bank
                }
            }
            bankSelector.show(it.supportFragmentManager, "bankSelectDialogFragment")
        }
    }

    /**
     * Area names are joined with a trailing space, so areas A and B display as "A B ". The list
     * itself is kept for submit.
     */
    private fun showAreaPicker(context: Context) {
        val selector = AreaSelectDialog.Companion().newInstance(2)

        selector.listener = object : AreaSelectDialog.OnAreaSelectedListener {
            override fun onAreaSelected(areaList: ArrayList<Area>) {
                selectedAreas = areaList
                val sb = StringBuilder()
                areaList.forEach {
                    sb.append(it.name)
                    sb.append(" ")
                }
                requireView().findViewById<TextView>(R.id.editBankArea).text = sb
            }
        }
        selector.show(childFragmentManager, "address")
    }

    /**
     * Spaces are removed before the length check, so "6222 0212 3456 7890" counts as 16 digits and
     * passes the 14 to 19 range. The checks stop at the first failing field with a toast.
     */
    private fun submit() {
        val name = requireView().findViewById<EditText>(R.id.editName).text.toString()
        val bankNo =
            requireView().findViewById<EditText>(R.id.editBankNo).text.toString().replace(" ", "")
        val bankName = requireView().findViewById<TextView>(R.id.editBank).text.toString()
        val bankSub = requireView().findViewById<EditText>(R.id.editBankSub).text.toString()
        if (name.isEmpty()) {
            Toast.makeText(context, "请输入持卡人姓名", Toast.LENGTH_SHORT).show()
        } else if (bankNo.isEmpty()) {
            Toast.makeText(context, "请输入银行卡号", Toast.LENGTH_SHORT).show()
        } else if (bankNo.length < 14 || bankNo.length > 19) {
            Toast.makeText(context, "银行卡号不正确", Toast.LENGTH_SHORT).show()
        } else if (bankName.isEmpty()) {
            Toast.makeText(context, "请选择银行卡", Toast.LENGTH_SHORT).show()
        } else if (selectedAreas == null) {
            Toast.makeText(context, "请选择银行所在地", Toast.LENGTH_SHORT).show()
        } else if (bankSub.isEmpty()) {
            Toast.makeText(context, "支行名称不能为空", Toast.LENGTH_SHORT).show()
        } else {
            // The dialog closes only after onSubmit returns, so an exception in the listener
            // leaves it open.
            listener!!.onSubmit(name, bankNo, bankName, bankSub, selectedAreas!!)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt after a restart, the dialog has no one to hand a card to, so it closes.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(2131493118, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Width is the screen width less 128 pixels, and height wraps the content. This is set in
     * onStart because the dialog window exists by then.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        activity?.let {
            it.windowManager?.defaultDisplay?.getMetrics(dm)
        }
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = dm.widthPixels - 128
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.editBankArea).setOnClickListener {
            showAreaPicker(it.context)
        }
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.editBank).setOnClickListener {
            showBankSelector(it)
        }
        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            submit()
        }
        requireView().findViewById<EditText>(R.id.editBankNo).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val len = p0!!.length
                buffer.append(p0.toString())
                // Regrouping is scheduled only when the length changed and exceeds three
                // characters. The !formatPending term turns it off in the nested callbacks raised
                // by setText below, which stops the watcher from reformatting its own output.
                formatPending = len != lastLength && len > 3 && !formatPending
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // This records the old length and, in spaceCount, how many spaces the text had
                // before the edit. afterTextChanged uses them to tell how many separators its
                // regrouping added.
                lastLength = p0?.length ?: 0
                if (buffer.isNotEmpty()) {
                    buffer.delete(0, buffer.length)
                }
                spaceCount = 0
                for (i in 0 until lastLength) {
                    if (p0!![i] == ' ') {
                        spaceCount++
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                val editBankNo = requireView().findViewById<EditText>(R.id.editBankNo)
                // Once more than seven digits are typed, the resolved name replaces the bank
                // field, keeping only the part before "·". With no match, the field gets a fixed
                // prompt instead.
                if (editBankNo.text.toString().replace(" ", "").length>7){
                    val card = BankNameResolver.resolve(editBankNo.text.toString().replace(" ", ""))
                    if (card.isNullOrEmpty()){
                        requireView().findViewById<TextView>(R.id.editBank).text = "请选择银行类型"
                    } else{
                        requireView().findViewById<TextView>(R.id.editBank).text = card.split("·")[0]
                    }
                }
                if (!formatPending) {
                    return
                }
                var pst = editBankNo.selectionEnd
                var index = 0
                // All spaces are stripped, and then one space is inserted at indices 4, 9, 14, 19
                // and 24, which puts a space after each group of four digits. For example, 19
                // digits become 23 characters.
                while (index < buffer.length) {
                    if (buffer[index] == ' ') {
                        buffer.deleteCharAt(index)
                    } else {
                        index++
                    }
                }
                // Re-insert a space after every group of four digits
                var spaceCount = 0
                index = 0
                while (index < buffer.length) {
                    if (index == 4 || index == 9 || index == 14 || index == 19 || index == 24) {
                        buffer.insert(index, ' ')
                        ++spaceCount
                    }
                    ++index
                }
                // The cursor moves right by the number of separators added. Typing a fifth digit
                // after "1234" (no spaces, cursor at 5) gives "1234 5" with one space, and the
                // cursor ends at 6.
                if (spaceCount > this@BankAddDialog.spaceCount) {
                    pst += spaceCount - this@BankAddDialog.spaceCount
                }
                val ch = CharArray(buffer.length)
                buffer.getChars(0, buffer.length, ch, 0)
                val str = buffer.toString()
                if (pst > str.length) {
                    pst = str.length
                } else if (pst < 0) {
                    pst = 0
                }
                // setText fires this watcher again. formatPending is still true during that nested
                // pass, so the pass does not reformat, and the flag is cleared afterwards.
                editBankNo.setText(str)
                val et = editBankNo.text
                Selection.setSelection(et, if (pst < maxLength) pst else maxLength)
                this@BankAddDialog.formatPending = false
            }

        })
    }
    private var lastLength = 0
    /**
     * This is true between an onTextChanged that calls for regrouping and the end of the matching
     * afterTextChanged.
     */
    private var formatPending = false
    /**
     * This counts the spaces before the edit. afterTextChanged shadows it with a local count taken
     * after regrouping.
     */
    private var spaceCount = 0
    private val maxLength = 26
    /**
     * This holds the edited text from onTextChanged. It is cleared at each beforeTextChanged and
     * rebuilt with grouping spaces in afterTextChanged.
     */
    private val buffer = StringBuffer()

    /**
     * This receives the card number with its spaces removed, along with the other fields, once all
     * checks pass.
     */
    interface OnSubmitListener {
        fun onSubmit(
            name: String,
            bankNo: String,
            bankName: String,
            subBranch: String,
            areas: ArrayList<Area>
        )
    }

}
