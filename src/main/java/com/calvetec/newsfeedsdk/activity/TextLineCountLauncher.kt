/*
 * Builds the PrecomputedTextCompat on the calling thread, then starts a main-thread coroutine that
 * sets it on the referenced view and reads lineCount immediately afterwards.
 */
package com.calvetec.newsfeedsdk.activity

import android.widget.TextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import java.lang.ref.WeakReference
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Precomputes the text, then applies it on the main thread and reports the resulting line count.
@OptIn(DelicateCoroutinesApi::class)
fun launchTextLineCount(
    text: String, param: PrecomputedTextCompat.Params, appCompatTextView: WeakReference<TextView>?, lineCountCallback: (Int) -> Unit
) {
    // `param` should match the target TextView's text settings, because setPrecomputedText expects
    // them to agree.
    val future = PrecomputedTextCompat.create(
        text, param
    )
    GlobalScope.launch(Dispatchers.Main) {
        // If the weak reference is null or has been cleared, no text is set and lineCountCallback
        // is never called.
        appCompatTextView?.get()?.let {
            TextViewCompat.setPrecomputedText(
                it, future
            )
            lineCountCallback(it.lineCount)
        }
    }
}
