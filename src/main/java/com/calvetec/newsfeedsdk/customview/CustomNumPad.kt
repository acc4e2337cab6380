/*
 * Inflates the pad into this layout and gives the ten digit keys, the point key and the delete key
 * a click handler each, shared by the key and its container. All of these handlers edit one text
 * buffer. After each change they pass the whole buffer and its length to the listener given in
 * setListener.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.callbacks.NumberKeyboardListener
import com.calvetec.newsfeedsdk.databinding.LayoutCustomNumpadBinding
import com.calvetec.newsfeedsdk.model.feeds.Card

/** A number pad for prices: digits, one decimal point (left key) and delete (right key). */
class CustomNumPad : LinearLayout {
    private var binding: LayoutCustomNumpadBinding? = null
    private var listener: NumberKeyboardListener? = null
    /**
     * Text typed so far. It only grows or shrinks at its end, so its length is also the cursor
     * position reported.
     */
    private val value = StringBuilder()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        val b = LayoutCustomNumpadBinding.inflate(LayoutInflater.from(context), this, true)
        binding = b
        val keys = listOf(
            b.key0Container to b.key0, b.key1Container to b.key1, b.key2Container to b.key2,
            b.key3Container to b.key3, b.key4Container to b.key4, b.key5Container to b.key5,
            b.key6Container to b.key6, b.key7Container to b.key7, b.key8Container to b.key8,
            b.key9Container to b.key9
        )
        // The list is in digit order, so the index is the digit: index 3 labels key3 "3" and types
        // "3".
        keys.forEachIndexed { digit, (container, key) ->
            key.text = digit.toString()
            Card.setFontFamily(key, R.font.roboto_regular)
            val press = View.OnClickListener { type(digit.toString()) }
            container.setOnClickListener(press)
            key.setOnClickListener(press)
        }
        b.leftAuxBtn.text = "."
        val point = View.OnClickListener {
            // Allows one point. Tapping it on an empty buffer types "0." and reports cursor 2.
            // Tapping it again once a point is present does nothing.
            if (!value.contains(".")) type(if (value.isEmpty()) "0." else ".")
        }
        b.leftAuxBtnContainer.setOnClickListener(point)
        b.leftAuxBtn.setOnClickListener(point)
        val delete = View.OnClickListener {
            // Delete on an empty buffer does nothing and sends no callback.
            if (value.isNotEmpty()) {
                value.setLength(value.length - 1)
                listener?.onResult(value.toString(), value.length)
            }
        }
        b.rightAuxBtnContainer.setOnClickListener(delete)
        b.rightAuxBtn.setOnClickListener(delete)
    }

    private fun type(text: String) {
        value.append(text)
        listener?.onResult(value.toString(), value.length)
    }

    /**
     * Keys pressed before a listener is set still change the buffer, but nothing is reported.
     */
    fun setListener(listener: NumberKeyboardListener) {
        this.listener = listener
    }
}
