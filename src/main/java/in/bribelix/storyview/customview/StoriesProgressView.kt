package `in`.bribelix.storyview.customview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.core.animation.doOnEnd
import `in`.bribelix.storyview.databinding.PausableProgressBinding

/**
 * One bar a story across the top of the viewer: finished bars full, the running one filling over the
 * story's duration, later ones empty.
 */
class StoriesProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    var storiesListener: StoriesListener? = null
    private val bars = ArrayList<PausableProgressBinding>()
    private var animator: ValueAnimator? = null
    var current = -1
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesCount(count: Int) {
        removeAllViews()
        bars.clear()
        repeat(count) {
            val bar = PausableProgressBinding.inflate(LayoutInflater.from(context), this, false)
            addView(bar.root, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            bars.add(bar)
        }
    }

    /** Shows the bars before [index] full and the others empty, while story [index] loads. */
    fun prepareStory(index: Int) {
        cancel()
        current = index
        bars.forEachIndexed { i, bar -> setFill(bar, if (i < index) 1f else 0f) }
    }

    /** Runs bar [index] over [duration] ms. */
    fun startStory(index: Int, duration: Long) {
        prepareStory(index)
        val bar = bars.getOrNull(index) ?: return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener { setFill(bar, it.animatedValue as Float) }
            doOnEnd { if (animator === it) onFinished() }
            start()
        }
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    /** The user skipped forward. */
    fun skip() {
        if (current < 0) return
        cancel()
        onFinished()
    }

    /** The user went back. */
    fun reverse() {
        cancel()
        storiesListener?.onPrev()
    }

    fun destroy() {
        cancel()
    }

    private fun onFinished() {
        if (current >= 0 && current < bars.size) setFill(bars[current], 1f)
        if (current + 1 < bars.size) storiesListener?.onNext() else storiesListener?.onComplete()
    }

    private fun cancel() {
        animator?.let { animator = null; it.cancel() }
    }

    private fun setFill(bar: PausableProgressBinding, fraction: Float) {
        // back: the empty track; front: the part played so far; max: a finished story
        bar.frontProgress.pivotX = 0f
        bar.frontProgress.scaleX = fraction
        bar.frontProgress.visibility = if (fraction in 0f..0.999f) VISIBLE else INVISIBLE
        bar.maxProgress.visibility = if (fraction >= 1f) VISIBLE else INVISIBLE
    }
}
