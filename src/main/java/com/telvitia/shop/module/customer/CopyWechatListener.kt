/*
 * Copies the given WeChat number to the system clipboard as plain text when the attached view is
 * clicked, then shows a short success toast.
 */
package com.telvitia.shop.module.customer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

class CopyWechatListener(private val wechatNumber: String, private val activity: CustomerActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            //获取剪贴板管理器：
            val cm: ClipboardManager =
                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("Label", wechatNumber)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)

            Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
