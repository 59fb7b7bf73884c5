/*
 * Shared helpers: number and price formatting with DecimalFormat, lookup tables keyed by integer
 * area, status or flow codes, string slicing for URLs, and a few view helpers. Most methods depend
 * only on their arguments and build a fresh formatter on each call. disableTemporarily and
 * captureViewBitmap finish their work later. The first posts a ViewReenabler on the view. The
 * second passes a PixelCopyCallback that hands over the bitmap only when the copy succeeds.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import com.eldevik.framework.BaseApplication
import com.eldevik.framework.base.Page
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

object CommonUtils {
    /**
     * Exposes the singleton as a static field for Java callers.
     */
    @JvmField
    val instance: CommonUtils = this

    fun formatDecimal2(price: Double): String {
        // Uses DecimalFormat's default HALF_EVEN rounding, so 1.125 gives "1.12", and whole values
        // drop the fraction, so 3.0 gives "3".
        val df = DecimalFormat("######0.##")
        return df.format(price)
    }

    fun formatDecimal4(price: Double): String {
        val df = DecimalFormat("######0.####")
        return df.format(price)
    }

    fun formatYen(price: Double): String {
        // Whole values show no decimals: 12.0 gives "¥12", while 12.5 gives "¥12.5".
        val pattern = if (price % 1 == 0.0) "######0" else "######0.####"
        return "¥" + DecimalFormat(pattern).format(price)
    }

    fun formatDate(str: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // parse throws ParseException when the text does not start with a yyyy-MM-dd date.
        // Trailing text is ignored, so a value with a time part comes back as the date only.
        val date = sdf.parse(str)
        return sdf.format(date!!)
    }

    fun formatHalfUp(price: Double): String {
        val df = DecimalFormat("#.##")
        // HALF_UP sets this formatter apart from the others here: 1.125 gives "1.13" rather than
        // "1.12".
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(price)
    }

    fun formatPriceHtml(price: Double): Spanned {
        val df = DecimalFormat("######0.##")
        return Html.fromHtml("<small>¥</small>" + df.format(price))
    }

    fun formatPriceHtmlFixed(price: Double): Spanned {
        val df = DecimalFormat("######0.00")
        // Always shows two decimals, so 5.0 renders as 5.00 after a small yen sign.
        return Html.fromHtml("<small>¥</small>" + df.format(price))
    }

    fun getProcessState(state: Int): String {
        return if (state == 0 || state == 3) "处理中" else "已完结"
    }

    /**
     * Uses the same area ids as getCountryName and getPostageThreshold. The amounts in the text
     * match the thresholds there: 238, 188 for area 8, and 138 otherwise.
     */
    fun getShippingHint(areaId: Int): String {
        return when (areaId) {
            2, 4 -> "日本直邮满238包邮"
            5 -> "韩国直邮满238包邮"
            6 -> "新西兰直邮满238包邮"
            7 -> "澳洲直邮满238包邮"
            9 -> "美国直邮满238包邮"
            10 -> "香港直邮满238包邮"
            8 -> "泰国直邮满188包邮"
            else -> "运费:满138包邮"
        }
    }

    fun getCountryName(id: Int): String? {
        return when (id) {
            9 -> "美国"
            2 -> "日本"
            5 -> "韩国"
            6 -> "新西兰"
            7 -> "澳洲"
            10 -> "香港"
            8 -> "泰国"
            4 -> "其它"
            else -> null
        }
    }

    /**
     * Returns everything after the last "/"; with no "/" the whole string comes back, since
     * lastIndexOf gives -1.
     */
    fun getLastPathSegment(url: String): String {
        return url.substring(url.lastIndexOf("/") + 1)
    }

    fun getLastFour(str: String): String {
        // Needs at least four characters; a shorter string makes substring throw.
        return str.substring(str.length - 4)
    }

    /**
     * For example, area 8 gives 188.0, and an unknown id gives 138.0.
     */
    fun getPostageThreshold(areaId: Int): Double {
        return when (areaId) {
            6, 5, 7, 9, 10 -> 238.0
            2 -> 238.0
            8 -> 188.0
            else -> 138.0
        }
    }

    fun getSurcharge(countryCode: Int): Double {
        return when (countryCode) {
            6, 5, 7, 9, 10, 8 -> 28.0
            2 -> 28.0
            else -> 10.0
        }
    }

    // Never negative when the amount is zero
    fun calculateTax(amount: Double, levy: Double, postageThreshold: Double): Double {
        // Example: amount 100, levy 10 and threshold 138 give 90 + 38 × 0.15 = 95.7. Amount 0,
        // levy 30 and threshold 138 give -30 + 20.7 = -9.3, which is clamped to 0. A negative
        // result with a non-zero amount is returned as is.
        val tax = (amount - levy) + (postageThreshold - amount) * 0.15
        return if (amount == 0.0 && tax < 0) 0.0 else tax
    }

    fun getPayStatusText(payStatus: Int): String {
        // Any code outside 1 to 7, including 0, falls through to the last text.
        return when (payStatus) {
            1 -> "待支付"
            2 -> "已付款"
            3 -> "待发货"
            4 -> "已发货"
            5 -> "已签收"
            6 -> "售后中"
            7 -> "已完成"
            else -> "已取消"
        }
    }

    fun getOrderFlowText(flowStatus: Int): String {
        // Codes below 0 or above 6 fall through to the default text.
        return when (flowStatus) {
            0 -> "创建订单"
            1 -> "待下单"
            2 -> "已付款"
            3 -> "已发货"
            4 -> "已签收"
            5 -> "已完成"
            6 -> "已取消"
            else -> "待发货"
        }
    }

    fun getStringRes(resId: Int): String {
        return BaseApplication.getInstance().getString(resId)
    }

    fun hideKeyboard(context: Context, view: View) {
        try {
            val inputMethodService = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodService.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createDownloadDir(saveDir: String): String {
        val dir = File(Environment.getExternalStorageDirectory(), saveDir)
        if (!dir.mkdirs()) {
            dir.createNewFile()
        }
        return dir.absolutePath
    }

    /**
     * The file name at the end of a download address.
     */
    fun getFileName(url: String): String {
        return url.substring(url.lastIndexOf('/') + 1)
    }

    fun paginate(page: Page, count: Int): Page {
        page.setTotalCount(count)
        // Ceiling division: 25 items at 10 per page gives (25 + 9) / 10 = 3 pages. getPerPage must
        // not return zero.
        page.setCountPage((count + page.getPerPage() - 1) / page.getPerPage())
        return page
    }

    // Blocks repeated clicks for 300 ms
    fun disableTemporarily(view: View) {
        view.isEnabled = false
        // The re-enabling runnable goes through the view's own post queue, so it runs on the UI
        // thread about 300 ms later.
        view.postDelayed(CommonUtils.ViewReenabler(view), 300)
    }

    class ViewReenabler(private val view: View) : Runnable {

        override fun run() {
            view.isEnabled = true
        }
    }

    // Copies the view's area of the window into a bitmap; the callback runs only on success
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun captureViewBitmap(view: View, window: Window, callback: (Bitmap) -> Unit) {
        // The screen size is only logged; the bitmap and the copy rectangle both come from the
        // view itself.
        val display = window.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val height = size.y
        Log.i("获取屏幕宽高x:", width.toString())
        Log.i("获取屏幕宽高y:", height.toString())
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        val locations = IntArray(2)
        view.getLocationInWindow(locations)
        // The view's window coordinates plus its size mark the area of the window to copy.
        val rect = Rect(locations[0], locations[1], locations[0] + view.width, locations[1] + view.height)
        try {
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a looper thread, and the callback arrives there.
            android.view.PixelCopy.request(
                window,
                rect,
                bitmap,
                PixelCopyCallback(callback, bitmap),
                Handler()
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    class PixelCopyCallback(private val callback: (Bitmap) -> Unit, private val bitmap: Bitmap) : PixelCopy.OnPixelCopyFinishedListener {

        override fun onPixelCopyFinished(result: Int) {
            // 0 is PixelCopy.SUCCESS. On any other result the bitmap is dropped and the callback
            // is not called.
            if (result == 0) {
                callback(bitmap)
            }
        }
    }
}
