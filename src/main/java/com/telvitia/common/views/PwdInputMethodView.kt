/*
 * Inflates a keypad layout into this LinearLayout and sends each digit or delete key press to the
 * registered InputReceiver as that key view's tag string. The done key hides the whole view
 * instead of reporting a key. A receiver must be set before any key is tapped.
 */
package com.telvitia.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvitia.R

class PwdInputMethodView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {

    var receiver: InputReceiver? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pwd_input, this)
        setupKeys()
    }

    fun setupKeys() {
        findViewById<View>(R.id.key0).setOnClickListener(this)
        findViewById<View>(R.id.key1).setOnClickListener(this)
        findViewById<View>(R.id.key2).setOnClickListener(this)
        findViewById<View>(R.id.key3).setOnClickListener(this)
        findViewById<View>(R.id.key4).setOnClickListener(this)
        findViewById<View>(R.id.key5).setOnClickListener(this)
        findViewById<View>(R.id.key6).setOnClickListener(this)
        findViewById<View>(R.id.key7).setOnClickListener(this)
        findViewById<View>(R.id.key8).setOnClickListener(this)
        findViewById<View>(R.id.key9).setOnClickListener(this)
        findViewById<View>(R.id.keyDel).setOnClickListener(this)
        // Done bypasses onClick, so the receiver never sees it; it only sets the view to GONE.
        findViewById<View>(R.id.keyDone).setOnClickListener { this.visibility = GONE }
    }

    interface InputReceiver {
        fun onKey(key: String)
    }

    override fun onClick(v: View) {
        // Each key view's tag must be a String, otherwise this cast throws.
        val key = v.tag as String
        // Throws if no receiver has been set through the property or setInputReceiver.
        receiver!!.onKey(key)
    }

    fun setInputReceiver(inputReceiver: InputReceiver?) {
        receiver = inputReceiver
    }
}
