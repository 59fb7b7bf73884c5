/*
 * Checks storage and camera permissions for a fixed package, requests all three in one batch, and
 * reports to a PermissionListener once all are held. The host activity must forward its permission
 * results to onPermissionResult. There, a denial shows a dialog that offers the app settings page,
 * while a full grant re-runs checkAndRequestPermissions, which then calls the listener. The
 * listener defaults to the activity when it implements the interface and can be replaced through
 * setListener.
 */
package app.util

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

class PermissionHelper(private var activity: FragmentActivity) {

    private var listener: PermissionListener? = null

    init {
        if (activity is PermissionListener) {
            listener = activity as PermissionListener
        }
    }

    /**
     * A shared stateless click handler that only closes the dialog.
     */
    private object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    private fun openAppSettings() {
        val intent = Intent()
        // NEW_TASK lets the settings screen start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", "com.telvitia", null)
        activity.startActivity(intent)
    }

    fun onPermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 2 is the request code that checkAndRequestPermissions passes; results for other codes
        // are ignored.
        if (requestCode == 2) {
            for (i in grantResults) {
                // The first denied entry shows the dialog and returns, so only one dialog appears
                // however many permissions were denied.
                if (i == PackageManager.PERMISSION_DENIED) {
                    AlertDialog.Builder(activity)
                            .setTitle("提示")
                            .setMessage("授权失败，功能无法使用！")
                            .setNegativeButton("取消", DismissDialogListener)
                            .setPositiveButton("去设置", DialogInterface.OnClickListener { dialog, _ ->
                                dialog?.dismiss()
                                openAppSettings()
                            })
                            .create().show()
                    return
                }
            }
            // Reached when nothing was denied, including an empty result array. In that case a new
            // request goes out if permissions are still missing.
            checkAndRequestPermissions()
        }
    }

    fun checkAndRequestPermissions() {
        val pm = activity.packageManager
        // Checked through PackageManager against a fixed package name rather than through the
        // activity's own permission check.
        val hasRead = pm.checkPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, "com.telvitia") == PackageManager.PERMISSION_GRANTED
        val hasWrite = pm.checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, "com.telvitia") == PackageManager.PERMISSION_GRANTED
        val hasCamera = pm.checkPermission(android.Manifest.permission.CAMERA, "com.telvitia") == PackageManager.PERMISSION_GRANTED
        if (hasRead && hasWrite && hasCamera) {
            // With a null listener, a full grant passes without any callback.
            listener?.onPermission()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA), 2)
        }
    }

    fun setListener(listener: PermissionListener?) {
        this.listener = listener
    }

    interface PermissionListener {
        fun onPermission()
    }
}
