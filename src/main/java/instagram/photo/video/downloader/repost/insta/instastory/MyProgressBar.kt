package instagram.photo.video.downloader.repost.insta.instastory

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import instagram.photo.video.downloader.repost.insta.instastory.service.ProgressTimeWatcher

/**
 * The bar of one story item in the row above the slider. It fills from 0 to [MAX] over
 * [durationInSeconds] and then tells [timeWatcher] that item [index] has ended. Pausing keeps the
 * filled part; a cancelled bar does not report an end.
 */
class MyProgressBar(
    context: Context,
    private val index: Int,
    private var durationInSeconds: Int,
    private val timeWatcher: ProgressTimeWatcher,
    @DrawableRes progressDrawable: Int
) : FrameLayout(context) {

    private val progressBar =
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).also {
            it.max = MAX
            it.progressDrawable = ContextCompat.getDrawable(context, progressDrawable)
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    private var animator: ValueAnimator? = null

    init {
        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).also {
            val margin = (2 * context.resources.displayMetrics.density).toInt()
            it.setMargins(margin, 0, margin, 0)
        }
    }

    fun startProgress() {
        cancelProgress()
        setProgress(0)
        runFrom(0)
    }

    fun pauseProgress() {
        animator?.pause()
    }

    fun resumeProgress() {
        val running = animator
        if (running == null) runFrom(progressBar.progress) else running.resume()
    }

    fun cancelProgress() {
        animator?.let {
            animator = null
            it.removeAllListeners()
            it.cancel()
        }
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    /**
     * Gives the bar a new length (a video's own duration, known once it is ready) and runs the rest
     * of it from where it stands.
     */
    fun editDurationAndResume(newDurationInSeconds: Int) {
        durationInSeconds = newDurationInSeconds
        cancelProgress()
        runFrom(progressBar.progress)
    }

    private fun runFrom(start: Int) {
        val remaining = (MAX - start).coerceAtLeast(0)
        val totalMillis = durationInSeconds.coerceAtLeast(1) * 1000L
        animator = ValueAnimator.ofInt(start, MAX).apply {
            duration = totalMillis * remaining / MAX
            interpolator = LinearInterpolator()
            addUpdateListener { progressBar.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (animator === animation) {
                        animator = null
                        timeWatcher.onEnd(index)
                    }
                }
            })
            start()
        }
    }

    companion object {
        private const val MAX = 100
    }
}
