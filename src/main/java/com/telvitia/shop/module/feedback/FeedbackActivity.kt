/*
 * Feedback form screen: the user picks a type with the radio group, writes text, optionally
 * attaches images and submits through FeedbackPresenter. Picked images arrive in onImageResult and
 * sit in the PhotoAdapter's dataList before a trailing empty PhotoItem, while the selectNumber
 * counter decides when that entry is dropped or added back. Submitting reads the fields, uploads
 * each image through the presenter and gathers the returned URLs in toUpload. Only when every URL
 * is back is submitFeedback called, and toFeedback then closes the screen. Each resume also
 * refreshes the count shown in the tvDot badge.
 */
package com.telvitia.shop.module.feedback

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.base.CommonImageActivity
import com.telvitia.common.response.QueryCouponExtension

import app.feedback.FeedbackPresenter
import app.feedback.FeedbackView
import app.picker.PhotoAdapter
import app.util.CommonUtils

import com.zhihu.matisse.Matisse

/**
 * 意见反馈的界面。
 */
@Route(path = "/feedback/feedbackActivity")
class FeedbackActivity : CommonImageActivity(), FeedbackView, View.OnClickListener {

    /**
     * Must be assigned before onCreate runs, because reading an unset lateinit property there
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: FeedbackPresenter

    private var type = 1 //反馈类型，由单选组设置（1 或 2）
    /**
     * content, phone and wechatNo are captured in submit and read again later by toUpload, so they
     * must not change while uploads are in flight.
     */
    private var content: String? = null
    /**
     * The number of image uploads the current submission waits for; toUpload compares the count of
     * returned URLs against it.
     */
    private var imgNum = 0
    private var phone: String? = null
    private var wechatNo: String? = null
    private lateinit var imageAdapter: PhotoAdapter

    private var mSelected: MutableList<String?>? = null
    /**
     * URLs returned by the upload callbacks. It is replaced with a fresh list before each upload
     * batch, so URLs from an earlier attempt are not counted.
     */
    private var uploadedList: ArrayList<String> = ArrayList()

    override fun onClick(v: View) {
        CommonUtils.disableTemporarily(v)
        when (v.id) {
            R.id.btnSubmit -> {
                submit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        addPresenter(presenter)

        imageAdapter = PhotoAdapter()
        imageAdapter.maxCount = 6
        imageAdapter.dataList = ArrayList<PhotoAdapter.PhotoItem>()
        // Seeds the list with one empty PhotoItem, which stays last because picked images are
        // inserted at index 0.
        imageAdapter.dataList.add(0, PhotoAdapter.PhotoItem())
        findViewById<RecyclerView>(R.id.imageRecyclerView).also {
            it.isNestedScrollingEnabled = false
            it.adapter = imageAdapter
        }
        imageAdapter.listener = object : PhotoAdapter.PhotoActionListener {
            override fun onItemClick(view: View, position: Int) {
                // An item with the camera flag set came from the picker and opens the preview. Any
                // other item requests permissions.
                if (imageAdapter.getData(position).camera) {
                    val imageList = imageAdapter.dataList.mapNotNull { it.path }
                    ARouter.getInstance().build("/preview/previewActivity")
                        .withStringArrayList("imageList", imageList as ArrayList<String>?)
                        .withInt("position", position).navigation()
                } else {
                    requestPermissions()
                }
            }

            override fun onDeleteClick(view: View, position: Int) {
                imageAdapter.dataList.removeAt(position)
                imageAdapter.notifyItemRemoved(position)
                // Every deletion gives one slot back to selectNumber, which onImageResult uses up
                // one per picked image.
                selectNumber++
                val lastItemData = imageAdapter.getData(imageAdapter.itemCount - 1)
                Log.e("image", "onItemRemove " + lastItemData.camera + " " + lastItemData.path)
                // If the last entry is a picked image, no empty entry remains at the end, so one
                // is added back. For example, with the list full after the empty entry was
                // dropped, deleting one image leaves a picked image last and restores it.
                if (lastItemData.camera)
                    imageAdapter.dataList.add(PhotoAdapter.PhotoItem())
                imageAdapter.notifyDataSetChanged()
            }
        }
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rgLeft -> {
                    type = 1
                    findViewById<EditText>(R.id.editText).hint = getString(R.string.hint_suggest)
                }
                R.id.rgRight -> {
                    type = 2
                    findViewById<EditText>(R.id.editText).hint = getString(R.string.hint_complain)
                }
            }
        }
        findViewById<EditText>(R.id.editText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editText = findViewById<EditText>(R.id.editText)
                val len = editText.text.length
                val button = findViewById<Button>(R.id.btnSubmit)
                // The button is enabled only while the text is non-empty; submit still checks the
                // trimmed text.
                button.isEnabled = len > 0 && !TextUtils.isEmpty(editText.text.toString())
            }

        })
        // Checking the left button fires the listener above, which sets type 1 and the matching
        // hint before any input.
        findViewById<RadioButton>(R.id.rgLeft).isChecked = true
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
        findViewById<TextView>(R.id.tvRecord).setOnClickListener(RecordClickListener.instance)
        findViewById<View>(R.id.layoutList).setOnClickListener(LayoutListClickListener.instance)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onEnd() {
        super.onEnd()
    }

    override fun onImageResult(data: Intent) {
        mSelected = Matisse.obtainPathResult(data)
        if (mSelected != null) {
            for (path in mSelected!!) {
                val item = PhotoAdapter.PhotoItem()
                item.path = path.toString()
                item.camera = true
                // Each path is inserted at index 0, so a batch ends up in reverse order ahead of
                // the older items.
                imageAdapter.dataList.add(0, item)
                selectNumber--
            }
            // When the slots run out, the trailing empty entry is removed. For example, with
            // selectNumber at 2 and two paths picked, it reaches 0 and the entry is dropped.
            if (selectNumber <= 0)
                imageAdapter.dataList.removeAt(imageAdapter.itemCount - 1)
            imageAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.loadCouponExtension()
    }

    private fun submit() {
        phone = findViewById<EditText>(R.id.editPhone).text.toString().trim()
        wechatNo = findViewById<EditText>(R.id.editWechat).text.toString().trim()
        content = findViewById<EditText>(R.id.editText).text.toString().trim()
        // The check runs on the trimmed text, so input made only of spaces is rejected here even
        // though the button was enabled.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
            return
        }

        val imageList = arrayListOf<String>()
        // Only items with a path are uploaded, which skips the trailing empty entry.
        for (data in imageAdapter.dataList) {
            val path = data.path
            if (path != null)
                imageList.add(path)
        }
        imgNum = imageList.size
        // With no images the feedback is sent at once with the empty URL list. Otherwise sending
        // waits for toUpload.
        if (imgNum > 0) {
            uploadedList = ArrayList()
            for (path in imageList) {
                presenter.uploadImage(path)
            }
        } else {
            presenter.submitFeedback(type, content!!, uploadedList, wechatNo, phone)
        }
        showLoading()
        updateDialog("上传中...")
    }

    override fun toFeedback() {
        hideLoading()
        imgNum = 0
        Toast.makeText(this, "感谢您的反馈！", Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun toQueryCouponExtension(response: QueryCouponExtension) {
        if (response.data.feedbackCount > 0) {
            findViewById<TextView>(R.id.tvDot).apply {
                visibility = View.VISIBLE
                text = response.data.feedbackCount.toString()
            }
        } else {
            findViewById<TextView>(R.id.tvDot).visibility = View.GONE
        }
    }

    override fun toUpload(url: String) {
        // Locks the shared list and counter for the whole check, so one callback at a time can add
        // a URL and reach the total. For example, with imgNum 3, only the third URL starts
        // submitFeedback.
        synchronized(this) {
            uploadedList.add(url)
            if (uploadedList.size == imgNum) {
                updateDialog("正在提交...")
                presenter.submitFeedback(type, content!!, uploadedList, wechatNo, phone)
            }
        }
    }

}
