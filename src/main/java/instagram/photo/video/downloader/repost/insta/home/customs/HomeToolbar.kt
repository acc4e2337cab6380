/*
 * Builds the home toolbar by inflating its own layout into a MaterialToolbar and colouring it from
 * the stored IS_NIGHT_MODE flag or from XML attributes. Each constructor runs initView, which
 * picks a background and a text colour, uses the text colour for the title and as an icon tint,
 * and then wires the click handlers. The night-mode icon flips the preference, the AppCompat
 * default night mode and the AdMobUtils ad styling, then restarts the host activity. The menu icon
 * opens the drawer of whichever known home activity hosts the toolbar.
 */
package instagram.photo.video.downloader.repost.insta.home.customs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.accounts.AccountsUtils
import instagram.photo.video.downloader.repost.insta.ads.AdMobUtils
import instagram.photo.video.downloader.repost.insta.collageHome.CollageHomeActivity
import instagram.photo.video.downloader.repost.insta.databinding.CustomHomeToolbarBinding
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagHomeActivity
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.iap.IapActivity
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class HomeToolbar : MaterialToolbar {


    /**
     * Each constructor ends in initView, so toolbars built in code and from XML get the same
     * content. This one passes null attrs, so every styled attribute reads its fallback value.
     */
    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    fun initView(attrs: AttributeSet?) {
        // Inflating with this as the root attaches the layout's views to the toolbar and returns
        // the toolbar itself, which the binding then searches for its children. Calling initView
        // again would attach a second copy.
        val binding =
            CustomHomeToolbarBinding.bind(
                inflate(
                    context,
                    R.layout.custom_home_toolbar,
                    this
                )
            )
        // The finally block below recycles this TypedArray even if a setup step throws.
        val array = context.obtainStyledAttributes(attrs, R.styleable.HomeToolbar)
        val sharedPrefUtil: SharedPrefUtil = SharedPrefUtil.getInstance()
        try {
            val backgroundColor: Int
            // Reads index 1 of the HomeToolbar styleable, falling back to black. The night branch
            // replaces it with white.
            var textColor: Int = array.getColor(
                1,
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )

            // Build-time constant comparisons
            if ("story" == "hashtag") {
                backgroundColor =
                    ContextCompat.getColor(context, R.color.hashtag_bg)
                textColor = ContextCompat.getColor(context, R.color.white)
                binding.tvHomeToolbarText.text = context.getString(R.string.hashtag_captions)
                binding.imHomeToolbarDark.visibility = View.GONE
                val pixel =
                    (30 * context.getResources().getDisplayMetrics().density).toInt()
                val layoutParams =
                    binding.imHomeToolbarImage
                        .layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = pixel
                layoutParams.height = pixel
                binding.imHomeToolbarImage.layoutParams = layoutParams
            } else if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                backgroundColor =
                    ContextCompat.getColor(context, android.R.color.black)
                textColor = ContextCompat.getColor(context, R.color.white)
                binding.imHomeToolbarDark.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.lightmode
                    )
                )
            } else {
                // Outside night mode, index 0 of the styleable gives the background, falling back
                // to transparent.
                backgroundColor = array.getColor(
                    0,
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
                binding.imHomeToolbarDark.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_home_dark
                    )
                )
            }

            // SRC_IN keeps each icon's shape but replaces its colour, so both icons match the
            // title colour chosen above; in night mode that is white.
            binding.imHomeToolbarDark.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
            binding.imHomeToolbarImage.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
            binding.tvHomeToolbarText.setTextColor(textColor)
            setBackgroundColor(backgroundColor)

            if ("story" == "base") {
                binding.imHomeToolbarPro.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
                binding.imHomeToolbarPro.setOnClickListener {
                    context.startActivity(Intent(context, IapActivity::class.java))
                }
            } else {
                binding.imHomeToolbarPro.visibility = View.GONE
            }
            // Reads the flag at click time rather than reusing the value from setup, so each click
            // flips whatever is currently stored.
            binding.imHomeToolbarDark.setOnClickListener {
                if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                    sharedPrefUtil.saveBoolean("IS_NIGHT_MODE", false)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    // Light mode clears the three AdMobUtils style values to null. Night mode sets
                    // a dark background drawable and grey_light text colours.
                    AdMobUtils.background = null
                    AdMobUtils.headingColor = null
                    AdMobUtils.bodyColor = null
                } else {
                    sharedPrefUtil.saveBoolean("IS_NIGHT_MODE", true)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    AdMobUtils.background =
                        ContextCompat.getDrawable(context, R.drawable.flat_bg_dark_2)
                    AdMobUtils.headingColor = ContextCompat.getColor(context, R.color.grey_light)
                    AdMobUtils.bodyColor = ContextCompat.getColor(context, R.color.grey_light)
                }
                // Runs after both the preference and the default night mode have changed, so the
                // restarted activity sees the new state. The toolbar's context must be an Activity
                // for this cast.
                AccountsUtils.restartActivity(context as Activity, "")
            }

            binding.imHomeToolbarImage.setOnClickListener {
                // A local copy is needed because Kotlin cannot smart-cast the View's context
                // property. The local val lets each is-check reach that activity's binding. If the
                // host is none of the three types, the click does nothing.
                val context = context
                if (context is HashtagHomeActivity) {
                    context.binding.hashtagHomeNavBar.openDrawer(Gravity.START, true)
                } else if (context is CollageHomeActivity) {
                    context.binding.hashtagHomeNavBar.openDrawer(Gravity.START, true)
                } else if (context is HomeActivity) {
                    context.binding.homeNavBar.openDrawer(Gravity.START, true)
                }
            }
        } finally {
            array.recycle()
        }
    }
}
