/*
 * Screen for viewing and editing one goods item: onCreate injects the id, wires the views, then
 * asks the presenter for the goods. The presenter answers through the to* callbacks. toQueryGoods
 * stores ecGoodsInfo and fills the form; saves, rate lookups and results all depend on that stored
 * record. Each retail price edit queries a tax rate, and toEcGoodsRate recomputes the tax and
 * profit figures through updateRate.
 */
package com.telvitia.manager.module.goods.detail

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.response.DownloadGoodsPosterCode
import com.telvitia.common.response.EcGoodsInfoX
import com.telvitia.common.response.EcGoodsRate
import app.goods.detail.GoodsDetailPresenter
import app.goods.detail.GoodsDetailView
import app.util.CommonUtils
import app.util.ImageLoader
import kotlinx.android.synthetic.main.activity_goods_detail_layout.*

import java.math.BigDecimal
import java.math.RoundingMode

@Route(path = "/manager/goods/goodsDetailManagerActivity")
class GoodsDetailManagerActivity : CommonActivity(), GoodsDetailView {

    /**
     * lateinit, so it must be assigned before initData runs, or access throws.
     */
    lateinit var presenter: GoodsDetailPresenter

    /**
     * Set by ARouter.inject in onCreate; stays 0 if the intent carries no id.
     */
    @Autowired
    @JvmField
    var ecGoodsId: Long = 0

    /**
     * Null until toQueryGoods; while null, saving and rate updates do nothing.
     */
    var ecGoodsInfo: EcGoodsInfoX? = null

    var retailProfit: Double = 0.0

    private fun initData() {
        toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        btnBack.setOnClickListener { finish() }
        btnSubmit.setOnClickListener {
            saveInfo()
        }

        btnDown.setOnClickListener {
            presenter.downloadPosterCode(ecGoodsId)
        }
        val fsManager = presenter.getMemberInfo().sdMember
        // The poster download button is shown only for physicalStoreStatus 2; otherwise it keeps
        // its layout default.
        if (fsManager?.physicalStoreStatus == 2) {
            btnDown?.visibility = View.VISIBLE
        }

        // Retail and market price are editable only when isSynReferencePrice is 2.
        if (presenter.getMemberInfo().sdMember?.isSynReferencePrice == 2) {
            editRetail.isEnabled = true
            editMarketPrice.isEnabled = true
        } else {
            editRetail.isEnabled = false
            editMarketPrice.isEnabled = false
        }

        editRetail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every non-empty, parseable edit queries the rate for this goods_id and the typed
            // price; the answer arrives in toEcGoodsRate.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.e("goods", s.toString())
                if(!TextUtils.isEmpty(s)) {
                    ecGoodsInfo?.apply {
                        Log.e("goods", "getEcGoodsRate=" + s)
                        s.toString().toDoubleOrNull()?.let { price ->
                            this@GoodsDetailManagerActivity.presenter.queryGoodsRate(goods_id, price)
                        }
                    }
                }
            }

        })
    }

    private fun saveInfo() {
            if (ecGoodsInfo == null) return
            // Despite its name, retailPrice holds the goods name text.
            val retailPrice = editGoodsName.text.toString()
            val ecSalePrice = editRetail.text.toString()
            val ecMarketPrice = editMarketPrice.text.toString()
            // Checks run in order and the first failure wins: empty name, empty retail price,
            // empty market price, unparseable price, then retail above market (e.g. retail "12",
            // market "10" fails here).
            var error = if (TextUtils.isEmpty(retailPrice))
                "商品名称不能为空"
            else if(TextUtils.isEmpty(ecSalePrice))
                "自营店零售价不能为空"
            else if (TextUtils.isEmpty(ecMarketPrice))
                "市场价不能为空"
            else if(ecSalePrice.toDoubleOrNull() == null || ecMarketPrice.toDoubleOrNull() == null)
                "价格格式不正确"
            else if(ecSalePrice.toDouble() > ecMarketPrice.toDouble())
                "自营店零售价不能大于市场价"
            else null

            if (null != error) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            } else {
                // Listing status is 1 when radioUp is checked, else 2; price visibility is 1 when
                // shown, else 0.
                val status = if (radioUp.isChecked) 1 else 2
                val priceStatus = if (radioShow.isChecked) 1 else 0
                ecGoodsInfo?.apply {
                    this@GoodsDetailManagerActivity.presenter.saveGoods(this.id, ecSalePrice.toDouble(), retailPrice, goods_id, status, priceStatus, ecMarketPrice.toDouble() )
                }?: return
            }

    }

    /**
     * Treats retailPrice as tax-inclusive. Example: price 113, rate 13, cost 80 gives tax 113 −
     * 113/1.13 = 13.00 and profit 100 − 80 = 20.00. The coupon share is 0.6 of profit (12.00) and
     * the promote share is 0.4 (8.00), each rounded half-up to 2 places.
     */
    private fun updateRate(retailPrice: Double, taxRate: Double, costPrice: Double) {
        tvTax.text = BigDecimal("${(1 - (1 / (1 + taxRate / 100))) * retailPrice}").setScale(2, RoundingMode.HALF_UP).toPlainString()
        retailProfit = retailPrice / (1 + taxRate / 100) - costPrice
        tvProfit.text = BigDecimal("${retailProfit}").setScale(2, RoundingMode.HALF_UP).toPlainString()
        tvCouponProfit.text = BigDecimal("${retailProfit}").multiply(BigDecimal(0.6.toString())).setScale(2, RoundingMode.HALF_UP).toPlainString()
        tvPromoteProfit.text = BigDecimal("${retailProfit}").multiply(BigDecimal(0.4.toString())).setScale(2, RoundingMode.HALF_UP).toPlainString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before queryGoods so ecGoodsId holds the intent value.
        ARouter.getInstance().inject(this)
        // The layout must be set before initData, which reaches the synthetic views.
        setContentView(R.layout.activity_goods_detail_layout)
        initData()
        presenter.queryGoods(ecGoodsId)
    }

    override fun onDestroy() {
        presenter.onDetachView()
        super.onDestroy()
    }

    override fun toDownloadGoodsPosterCode(response: DownloadGoodsPosterCode) {
        // Opens goodsCardPrice as a URI with an ACTION_VIEW intent.
        val uri = Uri.parse(response.goodsCardPrice)
        startActivity(Intent("android.intent.action.VIEW", uri))
    }

    override fun toEcGoodsRate(response: EcGoodsRate) {
        ecGoodsInfo?.let { ecGoods ->
            try {
                // Uses the field's current text rather than the queried price, with the record's
                // retail_price as cost; parse failures are only logged.
                updateRate(editRetail.text.toString().toDouble(), response.rate, ecGoods.retail_price)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun toQueryGoods(response: EcGoodsInfoX) {
        // Stored first, so the setText on editRetail below already triggers a rate query through
        // the watcher.
        ecGoodsInfo = response

        ImageLoader.INSTANCE.loadImage(this, ivGoods, response.goods_main_photo_url, false)

        editGoodsName.setText(response.ec_goods_name)

        tvJan.text = response.goods_jan_code
        // A long press copies the JAN code and returns true to consume the event.
        tvJan.setOnLongClickListener {
            try {
                val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("Label", response.goods_jan_code)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this@GoodsDetailManagerActivity, "已复制", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        }

        tvRetailPrice.text = response.retail_price.toString()

        // Shows the raw rate only until updateRate at the end overwrites it with the tax amount.
        tvTax.text = response.tax_rate.toString()

        tvSuggestedRetail.text = CommonUtils.formatDecimal4(response.saleReferencePrice)

        editRetail.setText(CommonUtils.formatDecimal4(response.ec_sales_price))

        var visibility = View.VISIBLE
        val fsManager = presenter.getMemberInfo().sdMember
        if (fsManager?.isSynReferencePrice == 2) {
            tvReferenceMarketPrice.text = CommonUtils.formatDecimal4(response.sdMarketPrice)
            tvReferenceMarketPriceTag.visibility = View.VISIBLE
        } else {
            visibility = View.GONE
            tvReferenceMarketPriceTag.visibility = View.GONE
        }
        tvReferenceMarketPrice.visibility = visibility

        // A market price of 0.0 falls back to sdMarketPrice.
        editMarketPrice.setText(CommonUtils.formatDecimal4(if(response.ecMarketPrice == 0.0) response.sdMarketPrice else response.ecMarketPrice))


        tvSharedUser.text = "实体店/线上加盟商" + "\n" + "零售利润70%/零售利润30%" + "\n" + "具体以实体店实际利润为准"
        tvTaxPackage.text = "是"
        tvFranchiseeSales.text = CommonUtils.formatDecimal4(response.wholesaleCostPrice)
        // More than 50 shows the "sufficient" label; 50 or fewer shows the count itself.
        tvStock.text = if (response.sale_inventory > 50) "库存充足" else "${response.sale_inventory}"
        (if (response.goods_status == 1) radioUp else radioDown).isChecked = true
        (if (response.show_price == 1) radioShow else radioHide).isChecked = true
        // Seeds the figures from the server's sale price, rate and cost, without waiting for the
        // rate query.
        updateRate(response.ec_sales_price, response.tax_rate, response.retail_price)

    }

    /**
     * ecGoodsInfo still holds the loaded values. Type is 1 if the listing radio matches the loaded
     * goods_status, otherwise 2 if the price radio matches show_price, otherwise 0. A result is
     * set only when the record exists, but the screen always finishes.
     */
    override fun toSaveEcGoods() {
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
        ecGoodsInfo?.let {
            var type = 0
            val b0 = it.goods_status == 1
            val b1 = it.show_price == 1
            if (radioUp.isChecked == b0) {
                type = 1
            } else if (radioShow.isChecked == b1) {
                type = 2
            }
            val intent = Intent()
            intent.putExtra("type", type)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }
}
