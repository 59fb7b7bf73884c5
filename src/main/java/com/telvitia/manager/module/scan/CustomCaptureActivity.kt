/*
 * Scans a barcode with the camera, or decodes one image picked from an album. A
 * zxing-android-embedded CaptureManager drives the DecoratedBarcodeView. It is created in
 * onCreate, and the pause, resume, destroy, permission and state-saving callbacks below forward to
 * it, so they all depend on onCreate having run. The album button calls requestPermissions(), and
 * the picked images arrive in onImageResult. There Glide loads the first path as a Bitmap and
 * ZXing's MultiFormatReader decodes its pixels. On a hit, the decoded text is returned to the
 * caller in the "result" extra with RESULT_OK, and the screen closes.
 */
package com.telvitia.manager.module.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.telvitia.R
import com.telvitia.base.CommonImageActivity
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.zhihu.matisse.Matisse

class CustomCaptureActivity : CommonImageActivity() {

    private var capture: CaptureManager? = null
    private var barcodeScannerView: DecoratedBarcodeView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_scan)

        findViewById<View>(R.id.ivBack).setOnClickListener {
            finish()
        }

        barcodeScannerView = findViewById<DecoratedBarcodeView>(R.id.barcodeView)

        capture = CaptureManager(this, barcodeScannerView)
        // initializeFromIntent reads the scan options from the launching intent and restores any
        // saved state. decode() then starts scanning for a single result, which CaptureManager
        // itself delivers back to the caller.
        capture!!.initializeFromIntent(intent, savedInstanceState)
        capture!!.decode()

        findViewById<ImageView>(R.id.ivAlbum).setOnClickListener {
            requestPermissions()
        }
    }

    /**
     * Asks for one image from the picker; onImageResult reads only index 0 in any case.
     */
    override fun getSelectNumber(): Int = 1

    // Decodes the first picked image as a QR code or barcode
    override fun onImageResult(data: Intent) {
        val imageList = Matisse.obtainPathResult(data)
        // An empty list, such as when nothing was picked, leaves the screen untouched.
        if(imageList.isNotEmpty()) {
            val url = imageList[0]
            Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap?>() {
                    // No reference to the bitmap is kept outside onResourceReady, so nothing needs
                    // releasing here.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(
                        bitmap: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        val width = bitmap.width
                        val height = bitmap.height
                        // One ARGB int per pixel; a 1080x1920 picture needs 2,073,600 ints, about
                        // 8.3 MB.
                        val pixels = IntArray(width * height)
                        // Offset 0 and stride equal to width pack the rows back to back, which is
                        // the layout RGBLuminanceSource expects.
                        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                        val source = RGBLuminanceSource(width, height, pixels)
                        // HybridBinarizer turns the luminance into black and white using local
                        // thresholds, which copes with uneven lighting in photos.
                        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
                        val reader = MultiFormatReader()
                        try {
                            // When no code is found, decode throws instead of returning null, so
                            // control goes to the catch block.
                            val result = reader.decode(binaryBitmap)
                            Log.e("capture", "result=${result} url=${url}")
                            val data = Intent()
                            data.putExtra("result", result.text)
                            this@CustomCaptureActivity.setResult(Activity.RESULT_OK, data)
                            this@CustomCaptureActivity.finish()
                        } catch (e : Exception) {
                            // The activity stays open, so the user can keep scanning or pick
                            // another image.
                            Toast.makeText(this@CustomCaptureActivity, "未发现二维码/条形码", Toast.LENGTH_SHORT).show()
                            e.printStackTrace()
                        }
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        capture!!.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets the key first, and only keys it does not consume reach the default
        // handling.
        return barcodeScannerView!!.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        capture!!.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Passes the camera permission outcome to CaptureManager, which opens the camera once it
        // is granted.
        capture!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        capture!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores CaptureManager's state so initializeFromIntent can restore it when the activity
        // is recreated.
        capture!!.onSaveInstanceState(outState)
    }
}
