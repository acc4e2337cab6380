/*
 * Shows a caption passed in the launching intent in an editable field, offers copying it to the
 * clipboard, and builds one checkbox row per tag-and-count entry from a second intent extra.
 * Checkbox rows and text are kept in step both ways: ticking a box appends its tag to the caption,
 * unticking removes it, and editing the text re-ticks or unticks rows to match the words present.
 * The local message string and the two ignore flags are shared by the text watcher and every
 * checkbox listener; the flags stop each side's programmatic change from re-triggering the other.
 * A label showing checked rows out of total rows is refreshed after each change. A saved
 * night-mode preference picks the dark or light colours for the screen and each row.
 */
package instagram.photo.video.downloader.repost.insta.hashtags

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.allViews
import com.google.android.material.appbar.AppBarLayout
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.jetbrains.anko.backgroundDrawable
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

class CaptionEditor : AppCompatActivity() {
    val TAG = "insta";
    /**
     * Set just before a checkbox listener calls setText, so the text watcher skips exactly one
     * pass and resets it, instead of re-syncing the checkboxes from the text it was just given.
     */
    private var ignore = false
    /**
     * Held true while the text watcher changes checkbox states, so the checkbox listeners return
     * at once instead of editing the caption again.
     */
    private var ignoreCheck = false
    private var sharedPrefUtil: SharedPrefUtil? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.caption_editor_layout)
        sharedPrefUtil = SharedPrefUtil.getInstance()

        // Build flavor "story" compared with the hashtag app flavor
        if ("story" == "hashtag") {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = ContextCompat.getColor(this, R.color.hashtag_bg)
                findViewById<AppBarLayout>(R.id.appBar).setBackgroundColor(ContextCompat.getColor(this, R.color.hashtag_bg));
                findViewById<AppCompatButton>(R.id.copy_btn).background = ContextCompat.getDrawable(this, R.drawable.flat_bg_splash_hs);
                findViewById<ConstraintLayout>(R.id.caption_edit_layout).setBackgroundColor(ContextCompat.getColor(this, R.color.hashtag_bg));
                findViewById<EditText>(R.id.caption_et).background = ContextCompat.getDrawable(this, R.drawable.flat_bg_hs);
                findViewById<EditText>(R.id.caption_et).setTextColor(ContextCompat.getColor(this, R.color.white));
                findViewById<LinearLayout>(R.id.caption_title_ll).background = ContextCompat.getDrawable(this, R.drawable.flat_bg_hs);
                findViewById<TextView>(R.id.postscount).setTextColor(ContextCompat.getColor(this, R.color.white));
                findViewById<TextView>(R.id.hashtitlecount).setTextColor(ContextCompat.getColor(this, R.color.white));
                findViewById<AppCompatButton>(R.id.select_all_btn).setTextColor(ContextCompat.getColor(this, R.color.white));

            }

        }
        if ("story" != "hashtag") {
            // The preference defaults to false when never saved, giving the light colours.
            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE",false)) {
                findViewById<ScrollView>(R.id.scroll_view_layout).setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color));
                findViewById<EditText>(R.id.caption_et).backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.flat_bg_dark_2)
                findViewById<EditText>(R.id.caption_et).setTextColor(ContextCompat.getColor(this, R.color.white));
                findViewById<TextView>(R.id.postscount).setTextColor(ContextCompat.getColor(this, R.color.white));
                findViewById<TextView>(R.id.hashtitlecount).setTextColor(ContextCompat.getColor(this, R.color.white));

            } else {
                findViewById<ScrollView>(R.id.scroll_view_layout).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                findViewById<EditText>(R.id.caption_et).backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.flat_bg)
                findViewById<EditText>(R.id.caption_et).setTextColor(ContextCompat.getColor(this, R.color.black));
                findViewById<TextView>(R.id.postscount).setTextColor(ContextCompat.getColor(this, R.color.black));
                findViewById<TextView>(R.id.hashtitlecount).setTextColor(ContextCompat.getColor(this, R.color.black));

            }
        }

        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.edit)
        findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            finish()
        }

        // Current caption text, captured by the text watcher and every checkbox listener; checkbox
        // changes build on it and user edits overwrite it.
        var message: String = ""
        if (intent != null) {
            // Without a "data" extra the field stays empty, no copy action or rows are set up, and
            // the label reads zero of zero.
            if (intent.getStringExtra("data") != null) {
                message = intent.getStringExtra("data") as String

                // The text is set before the watcher below is attached, so this first value does
                // not run the checkbox sync.
                findViewById<EditText>(R.id.caption_et).setText(message)
                findViewById<AppCompatButton>(R.id.copy_btn).setOnClickListener {
                    // Copies what the field shows now, including manual edits, not the message
                    // variable.
                    var clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    var clip: ClipData = ClipData.newPlainText(
                        getString(R.string.caption),
                        findViewById<EditText>(R.id.caption_et).text.toString()
                    )
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(this, getString(R.string.copied_to_clipboard_1), Toast.LENGTH_SHORT).show()
                }
                findViewById<EditText>(R.id.caption_et).addTextChangedListener(object :
                    TextWatcher {

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {

                            if(!ignore){
                                // Splits the caption into words on newlines and spaces; "Hi
                                // #cat\n#dog" gives "Hi", "#cat", "#dog", so rows "#cat" and
                                // "#dog" stay ticked and a row "#fox" is unticked. The match is
                                // exact and case-sensitive, so "#Cat" does not tick a "#cat" row.
                                var str = s.toString().split('\n', ' ')
                                ignoreCheck = true

                                // Sync the checkboxes with the hashtags present in the edited text
                                findViewById<LinearLayout>(R.id.captionsList).allViews.forEach { view ->
                                    if (view.id == story.reels.downloader.video.R.id.caption_item_layout) {
                                        if (str.any { value ->
                                                view.findViewById<TextView>(R.id.hashtag_tv).text.toString()
                                                    .trim() == value.trim()
                                            }) {
                                            // The state is written only when it differs, so rows
                                            // that already match fire no listener.
                                            if (view.findViewById<CheckBox>(R.id.hastag_cb).isChecked.not())
                                                view.findViewById<CheckBox>(R.id.hastag_cb).isChecked = true
                                        } else {
                                            if (view.findViewById<CheckBox>(R.id.hastag_cb).isChecked)
                                                view.findViewById<CheckBox>(R.id.hastag_cb).isChecked = false
                                        }
                                    }
                                }
                                // Keeps message equal to the user's edit so later ticks and
                                // unticks work on the edited text.
                                message=s.toString()
                                ignoreCheck = false
                                // With three of five rows ticked the label becomes the hashtags
                                // string, a newline, and "(3/5)"; the total counts only rows added
                                // to the list below.
                                findViewById<TextView>(R.id.hashtitlecount).text =
                                    getString(R.string.hashtags) + "\n(" + selectCount() + "/" + findViewById<LinearLayout>(
                                        R.id.captionsList
                                    ).childCount + ")"

                            }else{
                                // The skipped pass was the one caused by a checkbox listener's
                                // setText; clearing the flag lets the next user edit sync
                                // normally.
                                ignore=false
                            }



                    }
                })
                // "arr" holds entries like "[[tag, count], [tag, count]]"
                var hs_arr: String? = intent.getStringExtra("arr")
                if (hs_arr != null && hs_arr.length >= 4) {
                    // Strips the outer "[[" and "]]"; "[[#a, 1234567], [#b, 12]]" becomes "#a,
                    // 1234567], [#b, 12", which splits into "#a, 1234567" and "#b, 12". Input
                    // shorter than four characters adds no rows.
                    hs_arr = hs_arr.substring(2, hs_arr.length - 2)
                    // Each entry is then split on ", " into tag and count; "#a, 1234567" gives
                    // "#a" and "1234567".
                    var sarr = hs_arr.split("], [")
                    sarr.forEach { t ->
                        var view: View =
                            LayoutInflater.from(applicationContext)!!.inflate(R.layout.caption_list, null)
                        var sarrsub = t.split(", ")
                        Log.d(TAG, "onCreate: sarrsize ${sarrsub.size}");
                        if("story" == "hashtag"){
                            view.findViewById<TextView>(R.id.post_count_tv).setTextColor(
                                ContextCompat.getColor(this, R.color.grey_light));
                            view.findViewById<TextView>(R.id.hashtag_tv).setTextColor(ContextCompat.getColor(this,R.color.white));
                            view.findViewById<CheckBox>(R.id.hastag_cb).buttonTintList =
                                ContextCompat.getColorStateList(this, R.color.hashtag_statusbar_color)
                        }

                        if ("story" != "hashtag") {

                            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE",false)) {
                                view.findViewById<ConstraintLayout>(R.id.caption_item_layout)
                                    .setBackgroundColor(
                                    ContextCompat.getColor(this, R.color.dark_mode_color)
                                );
                                view.findViewById<TextView>(R.id.post_count_tv).setTextColor(
                                    ContextCompat.getColor(this, R.color.grey_light));
                                view.findViewById<TextView>(R.id.hashtag_tv).setTextColor(ContextCompat.getColor(this,R.color.grey_light));
                            } else {
                                view.findViewById<ConstraintLayout>(R.id.caption_item_layout)
                                    .setBackgroundColor(
                                    ContextCompat.getColor(this, R.color.white)
                                )
                                view.findViewById<TextView>(R.id.post_count_tv).setTextColor(
                                    ContextCompat.getColor(this, R.color.grey_light));
                                view.findViewById<TextView>(R.id.hashtag_tv).setTextColor(ContextCompat.getColor(this,R.color.black));
                            }
                        }

                        // Only entries with both a tag and a count get a row. An entry without ",
                        // " hides the title and list, and the next entry with a count shows them
                        // again, so visibility follows the last entry processed.
                        if (sarrsub.size > 1) {
                            findViewById<LinearLayout>(R.id.caption_title_ll).setVisibility(View.VISIBLE)
                            findViewById<LinearLayout>(R.id.captionsList).setVisibility(View.VISIBLE)
                            try {
                                var df = DecimalFormat("#.##")
                                df.setRoundingMode(RoundingMode.CEILING)
                                // Moving the point six places divides by a million; with two
                                // decimals rounded up, "1234567" becomes 1.234567 and shows as
                                // "1.24M". The decimal separator follows the default locale.
                                var postCount = sarrsub[1].toBigDecimal().movePointLeft(6)
                                view.findViewById<TextView>(R.id.post_count_tv).text = df.format(
                                    postCount
                                ) + "M"
                            } catch (e: Exception) {
                                // A count that is not a number makes the conversion above throw,
                                // and the raw text is shown without the "M" suffix.
                                if (sarrsub.size > 1)
                                    view.findViewById<TextView>(R.id.post_count_tv).text =
                                        sarrsub[1]
                                else
                                    view.findViewById<TextView>(R.id.post_count_tv).setVisibility(View.GONE);

                            }
                            view.findViewById<TextView>(R.id.hashtag_tv).text = sarrsub[0]
                            // The tag holds the hashtag text that the listener appends to or
                            // removes from the caption.
                            view.findViewById<CheckBox>(R.id.hastag_cb).tag = sarrsub[0]
                            // Rows start ticked, and this happens before the listener is attached,
                            // so building a row never appends its tag to the caption.
                            view.findViewById<CheckBox>(R.id.hastag_cb).isChecked = true
                            view.findViewById<CheckBox>(R.id.hastag_cb).setOnCheckedChangeListener { buttonView, isChecked ->
                                if(!ignoreCheck) {
                                    if (isChecked) {
                                        // Appends the tag after one space: "Hi" with "#cat"
                                        // becomes "Hi #cat", even when the tag already appears in
                                        // the caption.
                                        message += " " + buttonView.tag
                                        // Set before setText so the watcher's run for this change
                                        // does not untick or re-tick any rows.
                                        ignore=true
                                        findViewById<EditText>(R.id.caption_et).setText(message)

                                        findViewById<TextView>(R.id.hashtitlecount).text =
                                            getString(R.string.hashtags) + "\n(" + selectCount() + "/" + findViewById<LinearLayout>(
                                                R.id.captionsList
                                            ).childCount + ")"
                                    } else {
                                        Log.d(TAG, "onCreate: ${message}");
                                        var removehashtag:String=buttonView.tag.toString().lowercase(Locale.getDefault())
                                        // Removes the tag where it stands as a whole word, in
                                        // any case, with the space after it; the rest of the
                                        // caption is kept as it is: unchecking "#cat" turns
                                        // "Hi #Cat #cats" into "Hi #cats".
                                        message=message.replace(Regex("(?<!\\S)" + Regex.escape(removehashtag) + "(?!\\S) ?", RegexOption.IGNORE_CASE), "").trim()
                                        Log.d(TAG, "onCreate: ${message}");
                                        ignore=true
                                        findViewById<EditText>(R.id.caption_et).setText(message)
                                        findViewById<TextView>(R.id.hashtitlecount).text =
                                            getString(R.string.hashtags) + "\n(" + selectCount() + "/" + findViewById<LinearLayout>(
                                                R.id.captionsList
                                            ).childCount + ")"
                                        Log.d(TAG, "onCreate: ${isChecked} ${buttonView.tag}");
                                    }
                                    // After an untick, the scroll view jumps to the top 200 ms
                                    // later, on the looper of the thread that made the handler.
                                    if (isChecked.not()) {
                                        val handler = Handler()
                                        val runnable = Runnable {
                                            findViewById<ScrollView>(R.id.scroll_view_layout).fullScroll(
                                                ScrollView.FOCUS_UP
                                            )
                                        }
                                        handler.postDelayed(runnable, 200)
                                    }
                                }


                            }
                            // Only rows with a count are added, so the label's total counts only
                            // those.
                            findViewById<LinearLayout>(R.id.captionsList).addView(view)
                        }else{
                            findViewById<LinearLayout>(R.id.caption_title_ll).setVisibility(View.GONE)
                            findViewById<LinearLayout>(R.id.captionsList).setVisibility(View.GONE)

                        }

                    }
                }
            }
        }

        // Ticks every checkbox in the list; each one that was unticked fires its listener, which
        // appends its tag and refreshes the label. Boxes already ticked fire nothing.
        findViewById<AppCompatButton>(R.id.select_all_btn).setOnClickListener {
            findViewById<LinearLayout>(R.id.captionsList).allViews.forEach { view ->
                if (view.id == story.reels.downloader.video.R.id.hastag_cb) {
                    view.findViewById<CheckBox>(R.id.hastag_cb).isChecked = true

                }
            }
        }


        // Shows the starting count once all rows are built; every row starts ticked, so four rows
        // give "(4/4)".
        findViewById<TextView>(R.id.hashtitlecount).text =
            getString(R.string.hashtags) + "\n(" + selectCount() + "/" + findViewById<LinearLayout>(
                R.id.captionsList
            ).childCount + ")"
        selectCount()
    }

    /**
     * Walks every view nested in the list and counts the checkboxes that are ticked; with no rows
     * it returns zero.
     */
    fun selectCount(): Int {
        var count = 0
        findViewById<LinearLayout>(R.id.captionsList).allViews.forEach { view ->

            if (view.id == story.reels.downloader.video.R.id.hastag_cb) {
                if (view.findViewById<CheckBox>(R.id.hastag_cb).isChecked)
                    count++
            }

        }
        Log.d(TAG, "selectCount: ${count}");
        return count
    }
}
