/*
 * Builds and sends a purchase request for goods in one of three modes: an item found by JAN search
 * (queSdGoods), an earlier request reloaded by the routed id (againAskToBuyGoods), or a manual
 * form shown after a failure with code 1. Searches and reloads go through the presenter, whose
 * callbacks toQueSdGoods and toAgainAskToBuyGoods store the item and fill the detail layout. The
 * submit button dispatches on which item field is set. The manual path first uploads the picked
 * image and submits only from toUpload, once the server address is known. While a request is
 * pending the submit listener is removed, and onEnd puts it back.
 */
package com.telvitia.manager.module.purchase.goods

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.base.CommonImageActivity
import com.telvitia.common.response.AddAskToBuyGoods
import com.telvitia.common.response.AgainAskToBuyGoods
import com.telvitia.common.response.QueSdGoods

import app.util.CommonUtils
import app.util.ImageLoader
import app.purchase.goods.PurchaseGoodsPresenter
import app.purchase.goods.PurchaseGoodsView
import com.zhihu.matisse.Matisse

@Route(path = "/manager/purchase/purchaseGoodsActivity")
class PurchaseGoodsActivity : CommonImageActivity(), PurchaseGoodsView, View.OnClickListener {

    /**
     * Filled by ARouter.inject in onCreate; a value above 0 reloads an earlier request, while 0
     * leaves the screen in search mode.
     */
    @Autowired
    @JvmField
    var id: Long = 0

    /**
     * lateinit, so it must be assigned before onCreate calls reAddAskToBuyGoods or any search or
     * submit handler runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: PurchaseGoodsPresenter
    /**
     * Local path of the picked image, set in onImageResult; the manual form checks this path but
     * sends uploadUrl, which toUpload fills from the upload reply.
     */
    private var imageUrl: String? = null
    private var uploadUrl: String? = null
    /**
     * Trimmed search text, set by the search button or the keyboard search action before request()
     * reads it.
     */
    private var keyword: String? = null
    init {
        // Runs at construction, before onCreate.
        setSelectNumber(1)
    }
    /**
     * Item from the JAN search; when set, it wins over againAskToBuyGoods in onClick, submit and
     * the quantity watcher.
     */
    private var queSdGoods: QueSdGoods? = null

    private var againAskToBuyGoods:AgainAskToBuyGoods? = null
    // Rebate = cost minus locked price plus 15% of the retail margin; never negative when the cost is zero
    private fun getSharePrice(goods: QueSdGoods):Double{
        var price = 0.0
        // Example: cost 100, lock 80, retail 140 gives (100 - 80) + (140 - 100) * 0.15 = 20 + 6 =
        // 26. A missing lock price counts as 0.
        price = (goods.sdGoodsEntity.rmbCostPrice - (goods.sdAppointAsktobuy?.price?:0.0)) + (goods.sdGoodsEntity.retailPrice - goods.sdGoodsEntity.rmbCostPrice) * 0.15
        // The clamp applies only at zero cost: cost 0, lock 10, retail 0 gives -10, shown as 0,
        // but cost 50, lock 80, retail 60 stays at -28.5.
        if(goods.sdGoodsEntity.rmbCostPrice == 0.0 && price < 0){
            price = 0.0
        }
        return price
    }
    /**
     * Same formula for a reloaded request, read from asktobuyGoodsInfo and
     * sdAppointAsktobuyEntity.
     */
    private fun getSharePrice(goods: AgainAskToBuyGoods):Double{
        var price = 0.0
        price = (goods.asktobuyGoodsInfo.rmbCostPrice - (goods.sdAppointAsktobuyEntity?.price?:0.0)) + (goods.asktobuyGoodsInfo.retailPrice -goods.asktobuyGoodsInfo.rmbCostPrice) * 0.15
        if(goods.asktobuyGoodsInfo.rmbCostPrice == 0.0 && price < 0){
            price = 0.0
        }
        return price
    }
    private fun initView() {
        findViewById<Toolbar>(R.id.common_action_bar).setOnClickListener { finish() }
        findViewById<TextView>(R.id.btnSearch).setOnClickListener {
            keyword = findViewById<EditText>(R.id.editSearch).text.toString().trim()
            if (!TextUtils.isEmpty(keyword)) {
                request()
                CommonUtils.hideKeyboard(this, findViewById<EditText>(R.id.editSearch))
            }

        }

        // Keeps tvTotal equal to the typed pack count times the item's standard; for example, 3
        // packs of standard 12 show 36.
        findViewById<EditText>(R.id.editNumber2).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                try {
                    if(findViewById<EditText>(R.id.editNumber2).text.length > 0){
                        if(queSdGoods != null){
                            findViewById<TextView>(R.id.tvTotal).text = (findViewById<EditText>(R.id.editNumber2).text.toString().toInt() * ( queSdGoods?.sdGoodsEntity?.standard?:0)).toString()
                        }else{
                            // With no item loaded, the total keeps its previous text.
                            if(againAskToBuyGoods == null){
                                return
                            }
                            findViewById<TextView>(R.id.tvTotal).text = (findViewById<EditText>(R.id.editNumber2).text.toString().toInt() * ( againAskToBuyGoods?.asktobuyGoodsInfo?.standard?:0)).toString()
                        }

                    }else{
                        // An empty field shows a total of 0.
                        findViewById<TextView>(R.id.tvTotal).text ="0"
                    }
                }catch (e:Exception){
                    // Text that is not a valid Int, such as an overflowing number, throws here;
                    // the total then keeps its previous value.
                    e.printStackTrace()
                }

            }
        })
        // Like the button, this path skips an empty keyword.
        findViewById<EditText>(R.id.editSearch).setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = findViewById<EditText>(R.id.editSearch).text.toString().trim()

                if (!TextUtils.isEmpty(keyword)) request()
                // Unlike the button, this path hides the keyboard even when the keyword is empty.
                CommonUtils.hideKeyboard(this, findViewById<EditText>(R.id.editSearch))
                // Returning true marks the search action as handled, so the IME does not apply its
                // default behaviour.
                true
            } else {
                false
            }
        }
        findViewById<TextView>(R.id.btnSubmit).setOnClickListener(this)
        // Image picking for the manual form starts from this tap.
        findViewById<FrameLayout>(R.id.layoutFormImage).setOnClickListener {
            requestPermissions()
        }
    }

    /**
     * Does nothing while keyword is still null; both callers already skip an empty keyword.
     */
    private fun request() {
        keyword?.let {
            presenter.queryGoodsByJanCode(it)
        }
    }

    /**
     * Tries the searched item first, then the reloaded request, then the manual form. Each branch
     * checks the name, the picture, and a minimum of 100 units or 5000 in total before calling
     * addAskToBuyGoods.
     */
    private fun submit() {
        queSdGoods?.let { sdGoods ->
            try {
                // Single items (standard below 2) take the count from tvNumber. Packs take
                // tvTotal, which is the pack count times the standard.
                val number = if(sdGoods.sdGoodsEntity.standard < 2){findViewById<EditText>(R.id.tvNumber).text.toString().toInt()}else{findViewById<TextView>(R.id.tvTotal).text.toString().toInt()}
                val price = findViewById<EditText>(R.id.tvLockPrice).text.toString().toDouble()
                val totalPrice = number * price
                val goodsName = findViewById<TextView>(R.id.tvGoodsName).text.toString()
                val goodsPhotoUrl = sdGoods.sdGoodsEntity.goodsMainPhotoUrl

                if (TextUtils.isEmpty(goodsName)) {
                    Toast.makeText(this, "商品名称不能为空", Toast.LENGTH_SHORT).show()
                } else if (TextUtils.isEmpty(goodsPhotoUrl)) {
                    Toast.makeText(this, "商品图片不能为空", Toast.LENGTH_SHORT).show()
                } else if (number < 100 && totalPrice < 5000) {
                    Toast.makeText(this, "商品数量不少于100件或总金额不能少于5000元", Toast.LENGTH_SHORT).show()
                } else {
                    // Clearing the listener stops repeated taps from sending twice; onEnd restores
                    // it.
                    findViewById<TextView>(R.id.btnSubmit).setOnClickListener(null)
                    showLoading()
                    presenter.addAskToBuyGoods(sdGoods.sdGoodsEntity.id, number, price,sdGoods.sdGoodsEntity.standard,null,null,null,sdGoods.sdGoodsEntity.standardUnit)
                }
            }catch (e:Exception){
                // A non-numeric count or lock price ends here, with no toast and no request.
                e.printStackTrace()
            }

        } ?: kotlin.run {
            againAskToBuyGoods?.let { sdGoods ->
                try {
                    // Same count rule as above, applied to the reloaded request's standard.
                    val number = if(sdGoods.asktobuyGoodsInfo.standard < 2){findViewById<EditText>(R.id.tvNumber).text.toString().toInt()}else{findViewById<TextView>(R.id.tvTotal).text.toString().toInt()}
                    val price = findViewById<EditText>(R.id.tvLockPrice).text.toString().toDouble()
                    val totalPrice = number * price
                    val goodsName = findViewById<TextView>(R.id.tvGoodsName).text.toString()
                    val goodsPhotoUrl = sdGoods.asktobuyGoodsInfo.goodsMainPhotoUrl

                    if (TextUtils.isEmpty(goodsName)) {
                        Toast.makeText(this, "商品名称不能为空", Toast.LENGTH_SHORT).show()
                    } else if (TextUtils.isEmpty(goodsPhotoUrl)) {
                        Toast.makeText(this, "商品图片不能为空", Toast.LENGTH_SHORT).show()
                    } else if (number < 100 && totalPrice < 5000) {
                        Toast.makeText(this, "商品数量不少于100件或总金额不能少于5000元", Toast.LENGTH_SHORT).show()
                    } else {
                        findViewById<TextView>(R.id.btnSubmit).setOnClickListener(null)
                        showLoading()
                        presenter.addAskToBuyGoods(sdGoods.asktobuyGoodsInfo.id, number, price,sdGoods.asktobuyGoodsInfo.standard,null,null,null,sdGoods.asktobuyGoodsInfo.standardUnit)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }?:kotlin.run {
                // An unparsable count or price leaves the form without a message.
                val number = findViewById<EditText>(R.id.tvNumberForm).text.toString().toIntOrNull() ?: return@run
                val price = findViewById<EditText>(R.id.tvPriceForm).text.toString().toDoubleOrNull() ?: return@run
                val goodsName = findViewById<EditText>(R.id.tvGoodsNameForm).text.toString()
                val janCode = findViewById<EditText>(R.id.editSearch).text.toString()
                val totalPrice = number * price
                if (TextUtils.isEmpty(goodsName)) {
                    Toast.makeText(this, "商品名称不能为空", Toast.LENGTH_SHORT).show()
                } else if (TextUtils.isEmpty(imageUrl)) {
                    Toast.makeText(this, "商品图片不能为空", Toast.LENGTH_SHORT).show()
                } else if (TextUtils.isEmpty(janCode)) {
                    Toast.makeText(this, "JAN不能为空", Toast.LENGTH_SHORT).show()
                } else if (number < 100 && totalPrice < 5000) {
                    Toast.makeText(this, "商品数量不少于100件或总金额不能少于5000元", Toast.LENGTH_SHORT).show()
                } else {
                    findViewById<TextView>(R.id.btnSubmit).setOnClickListener(null)
                    showLoading()
                    // A manual item is sent with id 0 and standard 1, and carries the uploaded
                    // image address and the typed JAN.
                    presenter.addAskToBuyGoods(0,number,price,1,goodsName,uploadUrl,janCode,null)
                }

            }
        }

    }

    /**
     * First step for the manual form: the image goes up before submit can run, and toUpload
     * continues from there.
     */
    private fun upload() {
        if (TextUtils.isEmpty(imageUrl)) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show()
        } else {
            findViewById<TextView>(R.id.btnSubmit).setOnClickListener(null)
            showLoading()
            // The isEmpty check above means imageUrl is not null here.
            presenter.uploadImage(imageUrl!!)
        }
    }

    /**
     * With either loaded item present this submits directly. Otherwise it uploads the form image,
     * and submit follows from toUpload.
     */
    override fun onClick(v: View?) {
        queSdGoods?.let {
            submit()
        }?: kotlin.run {
            againAskToBuyGoods?.let {

                submit()
            }?: kotlin.run {
                upload()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the id check below, or id would still be 0.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_purchase_add)
        initView()

        if (id > 0) {
            // Reloads an earlier request; the result arrives in toAgainAskToBuyGoods.
            presenter.reAddAskToBuyGoods(id)
        }
    }

    /**
     * Called by the presenter when a request finishes; it hides the loader and restores the submit
     * listener that submit and upload cleared.
     */
    override fun onEnd() {
        hideLoading()
        findViewById<TextView>(R.id.btnSubmit).setOnClickListener(this)
    }

    override fun onFailure(code: Int, message: String?) {
        // Code 1 switches to the manual form and drops any searched item. againAskToBuyGoods is
        // left as it is, so onClick still submits it if set. Other codes go to the base handling.
        if (code == 1) {
            findViewById<LinearLayout>(R.id.content).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.layoutForm).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.layoutContent).visibility = View.GONE
            queSdGoods = null
        } else {
            super.onFailure(code, message)
        }
    }

    /**
     * Only the first picked path is kept and previewed; an empty result leaves the previous image
     * in place.
     */
    override fun onImageResult(data: Intent) {
        val uriList = Matisse.obtainPathResult(data)

        if (uriList.isNotEmpty()) {
            imageUrl = uriList[0]

            ImageLoader.INSTANCE.loadImage(this, findViewById<ImageView>(R.id.image), imageUrl, false)
        }
    }

    /**
     * Success shows a toast and closes the screen.
     */
    override fun toAddAskToBuyGoods(response: AddAskToBuyGoods) {
        Toast.makeText(this, "发布求购成功", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Stores the reloaded request and shows its details.
     */
    override fun toAgainAskToBuyGoods(response: AgainAskToBuyGoods) {
        againAskToBuyGoods = response
        // The search bar is hidden as well, so this screen stays on the reloaded item;
        // toQueSdGoods leaves the search bar visible.
        findViewById<ConstraintLayout>(R.id.layoutSearch).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.layoutForm).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.layoutContent).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.content).visibility = View.VISIBLE

        ImageLoader.INSTANCE.loadImage(this, findViewById<ImageView>(R.id.ivIcon), response.asktobuyGoodsInfo.goodsMainPhotoUrl, false)
        findViewById<TextView>(R.id.tvGoodsName).text = response.asktobuyGoodsInfo.goodsName
        findViewById<TextView>(R.id.tvCostPrice).text = CommonUtils.formatHalfUp(response.asktobuyGoodsInfo.rmbCostPrice)
        val lockPrice:Double = response.sdAppointAsktobuyEntity?.price?:0.0
        findViewById<EditText>(R.id.tvLockPrice).setText(CommonUtils.formatHalfUp(lockPrice))
        findViewById<EditText>(R.id.tvShareRebate).setText(CommonUtils.formatHalfUp(getSharePrice(response)))
        // Lock price and rebate come from the server and are shown read-only.
        findViewById<EditText>(R.id.tvLockPrice).setEnabled(false)
        findViewById<EditText>(R.id.tvShareRebate).setEnabled(false)
        // Single items get a default count of 20. Packs get a pack count of 1, so the total equals
        // the standard, for example 1 × 24 = 24.
        if(response.asktobuyGoodsInfo.standard < 2){
            findViewById<EditText>(R.id.tvNumber).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNumberTag).visibility = View.VISIBLE
            findViewById<EditText>(R.id.tvNumber).setText("20")
            findViewById<TextView>(R.id.tvNumber2Tag).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutNumber2).visibility = View.GONE
            findViewById<TextView>(R.id.tvTotal).visibility = View.GONE
            findViewById<TextView>(R.id.tvTotalTag).visibility = View.GONE
        }else{
            findViewById<EditText>(R.id.tvNumber).visibility = View.GONE
            findViewById<TextView>(R.id.tvNumberTag).visibility = View.GONE
            findViewById<TextView>(R.id.tvNumber2Tag).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutNumber2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTotal).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTotalTag).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNumber2Tag).text = response.asktobuyGoodsInfo.standardUnit
            findViewById<TextView>(R.id.tvNum2).text = "${response.asktobuyGoodsInfo.standard}x"
            try {
                // setText also fires the editNumber2 watcher, which computes the same total from
                // whichever item it checks first.
                findViewById<EditText>(R.id.editNumber2).setText("1")
                val number = findViewById<EditText>(R.id.editNumber2).text.toString().toInt()
                findViewById<TextView>(R.id.tvTotal).text = "${number * response.asktobuyGoodsInfo.standard}"
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the search result and fills the same detail views used for a reloaded request.
     */
    override fun toQueSdGoods(response: QueSdGoods) {
        queSdGoods = response
        findViewById<LinearLayout>(R.id.content).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.layoutForm).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.layoutContent).visibility = View.VISIBLE
        ImageLoader.INSTANCE.loadImage(this, findViewById<ImageView>(R.id.ivIcon), response.sdGoodsEntity.goodsMainPhotoUrl, false)
        findViewById<TextView>(R.id.tvGoodsName).text = response.sdGoodsEntity.goodsName
        findViewById<TextView>(R.id.tvCostPrice).text = CommonUtils.formatHalfUp(response.sdGoodsEntity.rmbCostPrice)
        val lockPrice:Double = response.sdAppointAsktobuy?.price?:0.0
        findViewById<EditText>(R.id.tvLockPrice).setText(CommonUtils.formatHalfUp(lockPrice))
        // The rebate comes from getSharePrice and is shown through CommonUtils.formatHalfUp.
        findViewById<EditText>(R.id.tvShareRebate).setText(CommonUtils.formatHalfUp(getSharePrice(response)))
        findViewById<EditText>(R.id.tvLockPrice).setEnabled(false)
        findViewById<EditText>(R.id.tvShareRebate).setEnabled(false)
        // Same split as the reloaded case: 20 single items, or 1 pack whose total is the standard.
        if(response.sdGoodsEntity.standard < 2){
            findViewById<EditText>(R.id.tvNumber).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNumberTag).visibility = View.VISIBLE
            findViewById<EditText>(R.id.tvNumber).setText("20")
            findViewById<TextView>(R.id.tvNumber2Tag).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutNumber2).visibility = View.GONE
            findViewById<TextView>(R.id.tvTotal).visibility = View.GONE
            findViewById<TextView>(R.id.tvTotalTag).visibility = View.GONE
        }else{
            findViewById<EditText>(R.id.tvNumber).visibility = View.GONE
            findViewById<TextView>(R.id.tvNumberTag).visibility = View.GONE
            findViewById<TextView>(R.id.tvNumber2Tag).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutNumber2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTotal).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTotalTag).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNumber2Tag).text = response.sdGoodsEntity.standardUnit
            findViewById<TextView>(R.id.tvNum2).text = "${response.sdGoodsEntity.standard}x"
            findViewById<EditText>(R.id.editNumber2).setText("1")
            try {
                findViewById<EditText>(R.id.editNumber2).setText("1")
                val number = findViewById<EditText>(R.id.editNumber2).text.toString().toInt()
                // The total is the starting pack count of 1 times the standard.
                findViewById<TextView>(R.id.tvTotal).text = "${number * response.sdGoodsEntity.standard}"
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

    }

    /**
     * Second step of the manual path: keeps the uploaded address, then submit falls through to the
     * manual branch, since neither item is set.
     */
    override fun toUpload(url: String) {
        uploadUrl = url
        submit()
    }
}
