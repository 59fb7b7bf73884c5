package com.telvitia.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The six boxes of a payment PIN. Each digit typed on its PwdInputMethodView shows as a dot in the
 * next box, the delete key (tag "-1") takes the last one back, and the sixth digit hands the whole
 * PIN to the input listener.
 */
class PayPwdView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private val count = 6
    private val digits = ArrayList<String>()
    private var inputListener: InputListener? = null

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = Color.parseColor("#CCCCCC")
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
    }

    interface InputListener {
        fun onInputFinished(str: String)
    }

    fun setInputListener(listener: InputListener?) {
        inputListener = listener
    }

    fun setInputMethodView(inputMethodView: PwdInputMethodView) {
        inputMethodView.setInputReceiver(object : PwdInputMethodView.InputReceiver {
            override fun onKey(key: String) {
                if (key == "-1") {
                    if (digits.isNotEmpty()) digits.removeAt(digits.size - 1)
                } else if (digits.size < count) {
                    digits.add(key)
                    if (digits.size == count) inputListener?.onInputFinished(digits.joinToString(""))
                }
                invalidate()
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val box = width.toFloat() / count
        for (i in 0 until count) {
            canvas.drawRect(i * box, 0f, (i + 1) * box, height.toFloat(), boxPaint)
            if (i < digits.size) canvas.drawCircle(i * box + box / 2, height / 2f, height / 8f, dotPaint)
        }
    }
}
