/*
 * Opens the preview route with the member's QR code URL as a one-image list starting at position
 * 0.
 */
package com.telvitia.shop.module.customer

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.common.bean.SdMember

class QrPreviewListener(private val member: SdMember) : View.OnClickListener {
    override fun onClick(v: View?) {
        val imageList = arrayListOf<String>().apply {
            // Throws if qrCodeUrl is null when clicked.
            this.add(member.qrCodeUrl!!)
        }

        ARouter.getInstance()
            .build("/preview/previewActivity")
            .withStringArrayList("imageList", imageList)
            .withInt("position", 0)
            .navigation()
    }
}
