/*
 * Shows one image whose URL comes from the fragment arguments, finishes the host activity on a tap
 * and opens a bottom action dialog on a long press. ImageShareCallback takes the dialog's three
 * options: the first shares to the timeline, the second saves to the gallery and the third shares
 * to chat. When both wechatUtils checks pass, sharing asks for permissions, loads the bitmap with
 * Glide, writes it to a file, exposes it through FileProvider and grants read access to
 * com.tencent.mm before handing it over; otherwise only the URL is passed. Saving runs on a worker
 * thread that inserts a MediaStore row and streams the HTTP response into it.
 */
package app.image

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.eldevik.load.R

import app.tabs.dialog.BottomActionDialog
import app.util.BitmapSaver
import app.util.ImageLoader
import app.util.PermissionHelper
import app.wechat.WechatSdk

import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

class ImagePreviewFragment : Fragment(), PermissionHelper.PermissionListener {

    /**
     * Set once in onCreate, where getString with a default returns "" when the key is missing or
     * holds null, so newInstance(null) leaves this "" rather than null.
     */
    private var imageUrl: String? = null

    private lateinit var image: ImageView

    private lateinit var wechatUtils: WechatSdk

    companion object {
        var argumentKey = "image"

        /**
         * Use this instead of the bare constructor, because onCreate force-unwraps the arguments
         * and throws without them.
         */
        fun newInstance(image: String?): ImagePreviewFragment {
            val fragment = ImagePreviewFragment()
            val args = Bundle()
            args.putString(argumentKey, image)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = getArguments()!!
        imageUrl = bundle.getString(ImagePreviewFragment.argumentKey, "")

        wechatUtils = WechatSdk(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131493123, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        image = view.findViewById<ImageView>(R.id.image)

        ImageLoader.INSTANCE.loadImageWithPlaceholder(getContext(), image, imageUrl)
        // Returning true consumes the long press, so the tap handler below does not also finish
        // the activity.
        image.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                onLongPressImage()
                return true
            }
        })
        image.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The activity is null once the fragment is detached, and in that case the tap
                // does nothing.
                if (getActivity() != null) {
                    getActivity()!!.finish();
                }
            }
        })
    }


    private fun onLongPressImage() {
        showShareDialog()
    }

    /**
     * Returns true only on HTTP 200, after copying the whole body in 2048-byte chunks; any other
     * code returns false without writing anything. The connect timeout is 5000 ms, and I/O errors
     * propagate to the caller. outputStream stays open for the caller to close.
     */
    private fun downloadImage(urlString: String, outputStream: OutputStream): Boolean {
        val url = URL(urlString)
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connectTimeout = 5000

        return if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            connection.inputStream.use { inputStream ->
                val buffer = ByteArray(2048)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            }
            true
        } else {
            false
        }
    }

    /**
     * Blocks on the network, so it has to run off the main thread, as it does in onPermission. It
     * returns false when the insert or openOutputStream yields null or the response is not 200,
     * and use closes the stream even on the early return.
     */
    fun saveImageToGallery(context: Context, url: String): Boolean {
        val resolver = context.contentResolver
        val contentValues = ContentValues()

        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        if (uri != null) {
            resolver.openOutputStream(uri).use { outputStream ->
                if (outputStream != null) {
                    return downloadImage(url, outputStream)
                }
            }
        }
        return false
    }

    override fun onPermission() {
        // Runs on a plain background thread because downloadImage blocks on the network. The
        // message tells the outcome once the save has ended; a network error counts as a failure.
        val activity = requireActivity()
        Thread {
            val url = imageUrl
            val saved = url != null && runCatching { saveImageToGallery(activity, url) }.getOrDefault(false)
            // Toasts must be shown on the main thread, so the result is posted back to it.
            activity.runOnUiThread {
                Toast.makeText(activity, if (saved) "图片保存成功" else "图片保存失败", Toast.LENGTH_LONG).show()
            }
        }.start()
    }

    fun showShareDialog() {
        //弹出底部选择框
        val url = imageUrl
        if (url != null) {
            val dialog = BottomActionDialog.companion.newInstance(url)
            dialog.setListener(ImageShareCallback(url, this))
            dialog.show(this@ImagePreviewFragment.childFragmentManager, "image")
        }
    }

    /**
     * This is a nested class, not inner, so it holds the fragment explicitly to reach its private
     * wechatUtils and to pass it as a permission listener.
     */
    class ImageShareCallback(private val url: String, private val fragment: ImagePreviewFragment) :
        BottomActionDialog.OptionListener {
        override fun onOptionOne(url: String) {
            //分享朋友圈
            if (fragment.wechatUtils.isTimelineSupported() && fragment.wechatUtils.isNougatOrLater()) {
                val permissionHelper = PermissionHelper(fragment.requireActivity())
                permissionHelper.setListener(object : PermissionHelper.PermissionListener {
                    override fun onPermission() {
                        // Glide loads from the url parameter, while the file extension below is
                        // taken from the constructor's url.
                        Glide.with(fragment.requireContext()).asBitmap().load(url)
                            .into(object : CustomTarget<Bitmap?>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                    // type is the URL text from its last "." to the end, appended
                                    // to a millisecond timestamp to name the file.
                                    val pos = this@ImageShareCallback.url.lastIndexOf(".")
                                    // For example, a url ending in "/a.jpg" gives type ".jpg" and
                                    // a file named like "1700000000000.jpg"; a url with no dot
                                    // gives pos -1, and substring then throws.
                                    val type = this@ImageShareCallback.url.substring(pos, this@ImageShareCallback.url.length)
                                    val file = BitmapSaver.INSTANCE.saveBitmap("telvitia", System.currentTimeMillis().toString() + type, resource)
                                    if (file != null) {
                                        // The authority must match a FileProvider declared for the
                                        // app, and getUriForFile throws IllegalArgumentException
                                        // for a file outside its configured paths.
                                        val contentUri = FileProvider.getUriForFile(
                                            fragment.requireContext(),
                                            "telvitia",
                                            file
                                        )
                                        Log.e("image", "contentPath=" + contentUri.toString())
                                        // Without this grant the receiving package could not read
                                        // the content URI.
                                        fragment.requireContext().grantUriPermission(
                                            "com.tencent.mm",
                                            contentUri,
                                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        )

                                        fragment.wechatUtils.shareImageFileToTimeline(resource, contentUri.toString())
                                    }
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }
                })
                // The Glide load starts only from the listener's onPermission, so nothing is
                // shared until that callback fires.
                permissionHelper.checkAndRequestPermissions()
            } else {
                //分享朋友圈
                fragment.wechatUtils.shareImageUrlToTimeline(url)
            }
        }

        override fun onOptionTwo(url: String) {
            val permissionHelper = PermissionHelper(fragment.requireActivity())
            // The fragment itself is the listener, so its onPermission performs the gallery save.
            permissionHelper.setListener(fragment)
            permissionHelper.checkAndRequestPermissions()
        }

        override fun onOptionThree(url: String) {
            // Same flow as option one, except that the file and the fallback URL go to chat
            // instead of the timeline.
            if (fragment.wechatUtils.isTimelineSupported() && fragment.wechatUtils.isNougatOrLater()) {
                val permissionHelper = PermissionHelper(fragment.requireActivity())
                permissionHelper.setListener(object : PermissionHelper.PermissionListener {
                    override fun onPermission() {
                        Glide.with(fragment.requireContext()).asBitmap().load(url)
                            .into(object : CustomTarget<Bitmap?>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                    val pos = this@ImageShareCallback.url.lastIndexOf(".")
                                    val type = this@ImageShareCallback.url.substring(pos, this@ImageShareCallback.url.length)
                                    val file = BitmapSaver.INSTANCE.saveBitmap("telvitia", System.currentTimeMillis().toString() + type, resource)
                                    if (file != null) {
                                        val contentUri = FileProvider.getUriForFile(
                                            fragment.requireContext(),
                                            "telvitia",
                                            file
                                        )
                                        Log.e("image", "contentPath=" + contentUri.toString())
                                        fragment.requireContext().grantUriPermission(
                                            "com.tencent.mm",
                                            contentUri,
                                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        )

                                        fragment.wechatUtils.shareImageFileToChat(resource, contentUri.toString())
                                    }
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }
                })
                permissionHelper.checkAndRequestPermissions()
            } else {
                fragment.wechatUtils.shareImageUrlToChat(url)
            }
        }
    }
}
