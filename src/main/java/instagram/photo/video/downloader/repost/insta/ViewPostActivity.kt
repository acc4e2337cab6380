/*
 * Shows one saved post as swipeable pages, one page per downloaded media path, with its caption
 * and actions to share, repost, copy text or links, open the source post and delete it. onCreate
 * first themes the screen from a stored night-mode flag and wires every button. It then reads the
 * Post from the launching intent and builds the pager. setupViewpager reverses post.localPaths in
 * place, so every later handler that indexes post.localPaths by viewPager.currentItem gets the
 * file on the visible page. Deleting removes the database row, then each file, then closes the
 * screen.
 */
package instagram.photo.video.downloader.repost.insta

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import dev.shreyaspatil.MaterialDialog.MaterialDialog
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface
import instagram.photo.video.downloader.repost.insta.adapters.ViewPostsAdapter
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.fragments.ViewPostFragment
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.deleteFile
import instagram.photo.video.downloader.repost.insta.utils.joinTelegram
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import instagram.photo.video.downloader.repost.insta.utils.MediaShareUtils
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import kotlinx.android.synthetic.main.activity_view_post.*
import java.io.File

class ViewPostActivity : AppCompatActivity() {
    /**
     * Tag used by the Log calls in this class.
     */
    val TAG = "ViewPostActivity"
    /**
     * Each handler gives this a fresh Bundle before logging a "Post_Feature" event, so it carries
     * nothing from one event to the next.
     */
    lateinit var bundle: Bundle
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var post: Post
    /**
     * Starts false, meaning the caption starts collapsed; the show-more handler flips it after
     * each toggle.
     */
    var isDescExpanded = false
    lateinit var viewPostsAdapter: ViewPostsAdapter
    /**
     * After setupViewpager this holds only the last fragment created; the pages themselves are
     * reached through viewPostsAdapter.fragmentsList.
     */
    private var viewPostFragment: ViewPostFragment? = null
    private var sharedPrefUtil: SharedPrefUtil? = null
    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with updateBaseContextLocale before the framework attaches it; a
        // null newBase throws here.
        val updatedContext = updateBaseContextLocale(newBase!!)
        super.attachBaseContext(updatedContext)
    }

    override fun applyOverrideConfiguration(cfgOverride: Configuration?) {
        // Only below API 26 is the resources getter read before the override is handed to super;
        // the returned value is not kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            resources
        }
        super.applyOverrideConfiguration(cfgOverride)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_post)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        AnalyticsManager.initialize(this);


        sharedPrefUtil = SharedPrefUtil.getInstance()

        // The cast holds because setupViewpager adds exactly one ViewPostFragment per page, in
        // page order, so the current index picks the visible page's fragment.
        switchAttribution.setOnClickListener {
            (viewPostsAdapter.fragmentsList[viewPager.currentItem] as ViewPostFragment).toggleAttribution()
        }
        // A missing flag counts as day mode; the call throws if SharedPrefUtil.getInstance()
        // returned null.
        if (sharedPrefUtil?.getBoolean("IS_NIGHT_MODE", false)!!) {
            appBar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )

            view_post_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color))
            switchCopyCaption.setTextColor(ContextCompat.getColor(this, R.color.white))
            switchAttribution.setTextColor(ContextCompat.getColor(this, R.color.white))
            tvJoinTelegram.setTextColor(ContextCompat.getColor(this, R.color.white))
            cvOptions.backgroundTintList = ContextCompat.getColorStateList(this, R.color.dark_mode_color)
            tvShare.setTextColor(ContextCompat.getColor(this, R.color.white))
            tvCopyLink.setTextColor(ContextCompat.getColor(this, R.color.white))
            tvCopyHashTags.setTextColor(ContextCompat.getColor(this, R.color.white))
            tvDelete.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            view_post_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            switchCopyCaption.setTextColor(ContextCompat.getColor(this, R.color.black))
            switchAttribution.setTextColor(ContextCompat.getColor(this, R.color.black))
            tvJoinTelegram.setTextColor(ContextCompat.getColor(this, R.color.native_text_body))
            cvOptions.backgroundTintList = ContextCompat.getColorStateList(this, R.color.white)
            tvShare.setTextColor(ContextCompat.getColor(this, R.color.black))
            tvCopyLink.setTextColor(ContextCompat.getColor(this, R.color.black))
            tvCopyHashTags.setTextColor(ContextCompat.getColor(this, R.color.black))
            tvDelete.setTextColor(ContextCompat.getColor(this, R.color.black))
        }
        // This and the listeners below read post and viewPager only when clicked, which is after
        // onCreate has assigned post.
        cvInsta.setOnClickListener {
            shareToInsta(
                Constant.DOWNLOAD_PATH + post.localPaths[viewPager.currentItem],
                post.desc
            )
        }

        cvWhatsapp.setOnClickListener {
            shareToWhatsapp(
                Constant.DOWNLOAD_PATH + post.localPaths[viewPager.currentItem],
                post.desc
            )
        }

        tvJoinTelegram.setOnClickListener {
            joinTelegram(this)
        }

        // Tapping the lower area closes the options card; the option items call
        // llLower.performClick() first to close it the same way.
        llLower.setOnClickListener {
            if (cvOptions.visibility == View.VISIBLE) {
                cvOptions.visibility = View.INVISIBLE
            }
        }
        // Toggles the options card; when opening, it is placed from the on-screen position of the
        // more button.
        cvMore.setOnClickListener {
            if (cvOptions.visibility == View.VISIBLE) {
                cvOptions.visibility = View.INVISIBLE
            } else {
                cvOptions.visibility = View.VISIBLE

                val location = IntArray(2)
                cvMore.getLocationOnScreen(location)

                val viewX = location[0]
                val viewY = location[1]

                // Set the gravity of the CardView to top right
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.ALIGN_PARENT_END)
                // Margins on LayoutParams are raw pixels, not dp.
                params.rightMargin = 32

                // Place the options card just above the more button
                params.topMargin = (viewY) - cvOptions.height - cvMore.height + 64

                // With the top margin above, a button at viewY 1800, a card 400 px tall and a
                // button 120 px tall give 1800 - 400 - 120 + 64 = 1344 px. The card height is the
                // one from its last layout pass. Setting new params drops any rules the card had
                // from its layout file.
                cvOptions.layoutParams = params

                // Make sure to update the layout explicitly
                cvOptions.requestLayout()

            }
        }
        // An empty builder yields a VM policy with no checks enabled, replacing any VM policy set
        // before.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        // Logs a "Back" click, then finishes.
        backArrow.setOnClickListener {
            val clickBundle = Bundle()
            clickBundle.putString("postDetailClicked", "Back")
            addAnalytics("PostDetailView", clickBundle)
            finish()
        }

        // Throws if the intent carries no "POST" extra.
        post = intent.getParcelableExtra("POST")!!
        // No adapter is set yet, so currentItem is 0 and this checks the last path in stored
        // order, which becomes the first page once setupViewpager reverses the list. Attribution
        // stays hidden when that path contains ".mp4".
        if (post.localPaths.size > viewPager.currentItem) if (!post.localPaths[post.localPaths.size - 1 - viewPager.currentItem].contains(
                ".mp4"
            )
        ) switchAttribution.visibility = View.VISIBLE

        Log.e(TAG, "onCreate: " + post.localPaths.size)


        // Must run after post is assigned, since it reads post.localPaths, post.userName and
        // post.userProfilePic.
        setupViewpager()

        toolbarTitle.text = getString(R.string.history_lower_case)

        // Repost copies the caption whatever the copy-caption switch says, which is why the copied
        // toast always follows.
        repost.setOnClickListener {
            val clickBundle = Bundle()
            clickBundle.putString("postDetailClicked", "repost")
            addAnalytics("PostDetailView", clickBundle)
            bundle = Bundle()
            bundle.putString("feature", "repost")
            firebaseAnalytics.logEvent("Post_Feature", bundle)
            repost(Constant.DOWNLOAD_PATH + post.localPaths[viewPager.currentItem])
            Toast.makeText(this, getString(R.string.post_desc_copied), Toast.LENGTH_SHORT).show()
        }

        copyContent.setOnClickListener {
            val clickBundle = Bundle()
            clickBundle.putString("postDetailClicked", "copyPost")
            addAnalytics("PostDetailView", clickBundle)
            bundle = Bundle()
            bundle.putString("feature", "copy")
            firebaseAnalytics.logEvent("Post_Feature", bundle)
            // Copies "#Repost " followed by the whole description, ignoring the caption switch.
            copyToClipboard("#Repost " + post.desc)
            Toast.makeText(this, getString(R.string.post_desc_copied), Toast.LENGTH_SHORT).show()
        }

        tvCopyLink.setOnClickListener {
            llLower.performClick()
            val clickBundle = Bundle()
            clickBundle.putString("postDetailClicked", "copyLink")
            addAnalytics("PostDetailView", clickBundle)
            bundle = Bundle()
            bundle.putString("feature", "copy url")
            firebaseAnalytics.logEvent("Post_Feature", bundle)
            copyToClipboard(post.postUrl)
            Toast.makeText(this, getString(R.string.link_copied), Toast.LENGTH_SHORT).show()
        }

        tvCopyHashTags.setOnClickListener {
            llLower.performClick()
            val clickBundle = Bundle()
            clickBundle.putString("postDetailClicked", "copyHashtag")
            addAnalytics("PostDetailView", clickBundle)
            bundle = Bundle()
            bundle.putString("feature", "copyHashTags")
            firebaseAnalytics.logEvent("Post_Feature", bundle)
            // Tags are joined with no separator. Saved tags already start with '#', so tags
            // ["#sun","#sea"] give "#Repost#sun#sea".
            var hashTags = "#Repost"
            // When the post has stored tags, the description is not scanned at all.
            if (post.hashTags.size != 0) {
                for (tag in post.hashTags)
                    hashTags += tag
            } else {
                // Words taken from the description already start with '#'
                for (str in post.desc.split(" ").toTypedArray()) {
                    // Splitting on single spaces leaves empty tokens between double spaces, which
                    // isNotEmpty skips, and a tag followed by a newline stays glued to the next
                    // word. Example: "Sunny #beach  day #sea" gives "#Repost#beach#sea".
                    if (str.isNotEmpty() && str.substring(0, 1) == "#")
                        hashTags += "$str"
                }
            }
            copyToClipboard(hashTags)
            Toast.makeText(this, getString(R.string.hashtag_copied), Toast.LENGTH_SHORT).show()
        }

        viewOriginal.setOnClickListener {
            val clickBundle = Bundle()
            clickBundle.putString("postDetailClicked", "openInInstagram")
            addAnalytics("PostDetailView", clickBundle)
            bundle = Bundle()
            bundle.putString("feature", "viewOriginal")
            firebaseAnalytics.logEvent("Post_Feature", bundle)
            // Targets the Instagram app first; if no activity in that package handles the URL, the
            // catch opens the site with any handler.
            val uri: Uri = Uri.parse(post.postUrl)
            val likeIng = Intent(Intent.ACTION_VIEW, uri)
            likeIng.setPackage("com.instagram.android")
            try {
                startActivity (likeIng);
            } catch (e: ActivityNotFoundException) {
                startActivity (Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/")));
            }
        }

        tvShare.setOnClickListener {
            // performClick runs first so the options card closes before sharing starts.
            llLower.performClick()
            val clickBundle = Bundle()
            clickBundle.putString("postDetailClicked", "Share")
            addAnalytics("PostDetailView", clickBundle)
            bundle = Bundle()
            bundle.putString("feature", "share")
            firebaseAnalytics.logEvent("Post_Feature", bundle)
            Log.d(TAG, "onCreate: item count ${viewPager.currentItem}")
            share(
                Constant.DOWNLOAD_PATH + post.localPaths[viewPager.currentItem],
                post.desc
            )
            // The toast only confirms the copy that share makes, which happens only when the
            // switch is on.
            if (switchCopyCaption.isChecked)
                Toast.makeText(this, getString(R.string.post_desc_copied), Toast.LENGTH_SHORT)
                    .show()
        }

        tvDelete.setOnClickListener {
            llLower.performClick()
            val clickBundle = Bundle()
            clickBundle.putString("postDetailClicked", "Delete")
            addAnalytics("PostDetailView", clickBundle)
            // The tap itself is logged here; the "Post_Feature" delete event is logged only when
            // the user confirms in the dialog.
            showDeletePopup()
        }

        descTv.text = post.desc

        // Counts characters, not lines: a 39-character description hides the toggle, a
        // 40-character one shows it labelled "show more".
        if (post.desc.length < 40) {
            showLayout.visibility = View.GONE
        } else {
            showLayout.visibility = View.VISIBLE
            showTv.text = getString(R.string.show_more)
            showIv.setImageDrawable(resources.getDrawable(R.drawable.ic_up))
        }

        // Switches between unlimited lines and two lines ending in an ellipsis, then flips
        // isDescExpanded.
        showLayout.setOnClickListener {
            val clickBundle = Bundle()
            clickBundle.putString("recent_downloads_click", "Show More")
            addAnalytics("PostDetailView", clickBundle)
            if (!isDescExpanded) {
                descTv.maxLines = Integer.MAX_VALUE
                descTv.ellipsize = null
                showTv.text = getString(R.string.show_less)
                showIv.setImageDrawable(resources.getDrawable(R.drawable.ic_down))
            } else {
                descTv.maxLines = 2
                descTv.ellipsize = TextUtils.TruncateAt.END
                showTv.text = getString(R.string.show_more)
                showIv.setImageDrawable(resources.getDrawable(R.drawable.ic_up))
            }

            isDescExpanded = !isDescExpanded
        }

        // The popup offers the same actions as the buttons, but its items log no analytics and
        // don't touch the options card.
        moreLayout.setOnClickListener { view ->
            val popup = PopupMenu(view.context, view)
            popup.inflate(R.menu.popup_history_menu)
            // Force the popup menu to show its icons via reflection
            try {
                // Looks among PopupMenu's own declared fields for "mPopup", makes it accessible
                // and calls setForceShowIcon(true) on its value through reflection. If the field
                // or method is not found, the exception is printed and the menu still shows, just
                // without forced icons.
                val fields = popup.javaClass.declaredFields
                for (field in fields) {
                    if ("mPopup" == field.name) {
                        field.isAccessible = true
                        val menuPopupHelper = field.get(popup)
                        val classPopupHelper =
                            Class.forName(menuPopupHelper.javaClass.name)
                        val setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", Boolean::class.javaPrimitiveType
                        )
                        setForceIcons.invoke(menuPopupHelper, true)
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Returns true for each handled id and false otherwise, so unknown items fall through
            // to default handling.
            popup.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.delete) {
                    showDeletePopup()
                    true
                } else if (menuItem.itemId == story.reels.downloader.video.R.id.repost) {
                    repost(
                        Constant.DOWNLOAD_PATH + post.localPaths[viewPager.currentItem]
                    )
                    Toast.makeText(this, getString(R.string.post_desc_copied), Toast.LENGTH_SHORT)
                        .show()
                    true
                } else if (menuItem.itemId == R.id.copy) {
                    copyToClipboard("#Repost " + post.desc)
                    Toast.makeText(this, getString(R.string.post_desc_copied), Toast.LENGTH_SHORT)
                        .show()
                    true
                } else if (menuItem.itemId == R.id.copyLink) {
                    copyToClipboard(post.postUrl)
                    Toast.makeText(this, getString(R.string.link_copied), Toast.LENGTH_SHORT).show()
                    true
                } else if (menuItem.itemId == R.id.share) {
                    share(
                        Constant.DOWNLOAD_PATH + post.localPaths[viewPager.currentItem],
                        post.desc
                    )
                    if (switchCopyCaption.isChecked)
                        Toast.makeText(this, getString(R.string.post_desc_copied), Toast.LENGTH_SHORT)
                            .show()
                    true
                } else if (menuItem.itemId == R.id.copyHashTags) {
                    // Same tag building as the tvCopyHashTags handler, but the prefix comes from
                    // the repost_hashtag string resource.
                    var hashTags = getString(R.string.repost_hashtag)
                    if (post.hashTags.size != 0) {
                        for (tag in post.hashTags)
                            hashTags += tag
                    } else {
                        // Words taken from the description already start with '#'
                        for (str in post.desc.split(" ").toTypedArray()) {
                            if (str.isNotEmpty() && str.substring(0, 1) == "#")
                                hashTags += "$str"
                        }
                    }
                    copyToClipboard(hashTags)
                    Toast.makeText(this, getString(R.string.hashtag_copied), Toast.LENGTH_SHORT)
                        .show()
                    true

                } else if (menuItem.itemId == story.reels.downloader.video.R.id.viewOriginal) {
                    // Same app-first, any-handler fallback as the viewOriginal button.
                    val uri: Uri = Uri.parse(post.postUrl)
                    val likeIng = Intent(Intent.ACTION_VIEW, uri)
                    likeIng.setPackage("com.instagram.android")
                    try {
                        startActivity (likeIng);
                    } catch (e: ActivityNotFoundException) {
                        startActivity (Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/")));
                    }


                    true
                } else {
                    false
                }
            }
            popup.show() //showing popup menu
        }
    }

    /**
     * Every call in this class uses the default isFirebase = false.
     */
    fun addAnalytics(event: String, bundle: Bundle,isFirebase:Boolean=false) {
        AnalyticsProvider.logEvent(event, bundle, isFirebase)
    }

    /**
     * When the switch is on, the caption is copied before the media is inserted, so the clipboard
     * is set even if sharing then fails. A null URI from insertMediaToMediaStore returns quietly
     * with no toast. Any exception shows unable_to_share.
     */
    fun share(mediaUrl: String, desc: String) {
        if (switchCopyCaption.isChecked)
            copyToClipboard("#Repost " + desc)
        try {
            val uri =
                MediaShareUtils.insertMediaToMediaStore(
                    this.contentResolver,
                    File(mediaUrl)
                ) ?: return
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // Assigning flags replaces any flags set earlier on the intent.
            shareIntent.flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            if (mediaUrl.contains(".mp4")) {
                shareIntent.type = "video/*"
            } else {
                shareIntent.type = "image/jpeg"
            }
            startActivity(shareIntent)
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.unable_to_share), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Always copies the caption, whatever the switch says. If Instagram has a launch intent, the
     * media goes into MediaStore and is sent through a chooser limited to that package. If it has
     * none, or anything in the try throws, the store page for Instagram opens instead. A null URI
     * returns with only the clipboard copy done.
     */
    fun repost(mediaUrl: String) {
        copyToClipboard("#Repost " + post.desc)
        val pm = packageManager
        // The launch intent serves only as an installed check; it is never started.
        val igIntent: Intent? = pm.getLaunchIntentForPackage("com.instagram.android")

        try {
            if (igIntent != null) {
                val uri =
                    MediaShareUtils.insertMediaToMediaStore(
                        this.contentResolver,
                        File(mediaUrl)
                    ) ?: return
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.setPackage("com.instagram.android")
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                if (mediaUrl.contains(".mp4")) {
                    shareIntent.type = "video/mp4"
                } else {
                    shareIntent.type = "image/jpeg"
                }
                startActivity(Intent.createChooser(shareIntent, "Repost to"))
            } else {
                Log.e(TAG, "repost: ")
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.instagram.android")
                    )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        } catch (e: Exception) {
            Log.e(TAG, "repost: " + e.message)
            val intent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.instagram.android")
                )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Declared as a member extension on Context, so calls inside this activity run with the
     * activity as receiver. It replaces the primary clip with plain text labelled "label".
     */
    fun Context.copyToClipboard(text: CharSequence) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Unlike the other share paths, this builds a FileProvider URI under a fixed authority.
     * getUriForFile throws for a file outside that provider's configured paths, and the catch
     * turns that into the unable_to_share toast.
     */
    private fun shareToWhatsapp(mediaUrl: String, desc: String) {

        if (switchCopyCaption.isChecked)
            copyToClipboard("#Repost " + desc)
        try {
            val pm = packageManager
            // When WhatsApp has no launch intent, its store page opens instead.
            val app: Intent? = pm.getLaunchIntentForPackage("com.whatsapp")
            if (app != null) {
                val uri = FileProvider.getUriForFile(
                    this,
                    "story.reels.downloader.video.easyfile.fileprovider",
                    File(mediaUrl)
                )
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.setPackage("com.whatsapp")
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                if (mediaUrl.contains(".mp4")) {
                    shareIntent.type = "video/*"
                } else {
                    shareIntent.type = "image/jpeg"
                }
                startActivity(shareIntent)
            } else {
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.whatsapp")
                    )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.unable_to_share), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The caption copied here puts a fixed account mention before the description.
     */
    private fun shareToInsta(mediaUrl: String, desc: String) {
        if (switchCopyCaption.isChecked)
            copyToClipboard("#Repost @demo.creator " + desc)
        try {
            val pm = packageManager
            val igIntent: Intent? = pm.getLaunchIntentForPackage("com.instagram.android")
            // Same flow as repost, but a failure in the try shows a toast instead of opening the
            // store.
            if (igIntent != null) {
                val uri =
                    MediaShareUtils.insertMediaToMediaStore(
                        this.contentResolver,
                        File(mediaUrl)
                    ) ?: return
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.setPackage("com.instagram.android")
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                if (mediaUrl.contains(".mp4")) {
                    shareIntent.type = "video/mp4"
                } else {
                    shareIntent.type = "image/jpeg"
                }
                startActivity(Intent.createChooser(shareIntent, "Share File"))
            } else {
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.instagram.android")
                    )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.unable_to_share), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Opens a fixed profile page in the Instagram app, or with any handler when no activity in
     * that package can take it.
     */
    private fun followInstore() {
        try {
            val uri: Uri = Uri.parse("https://www.instagram.com/demo.creator/")
            val likeIng = Intent(Intent.ACTION_VIEW, uri)
            likeIng.setPackage("com.instagram.android")
            startActivity(likeIng);
        } catch (e: ActivityNotFoundException) {
            startActivity (Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.instagram.com/demo.creator/")));
        }

    }

    private fun setupViewpager() {
        // Keeps one page on each side of the current one alive.
        viewPager.offscreenPageLimit = 1
        val media: ArrayList<String> = post.localPaths
        // media is the same list object as post.localPaths, so this also reorders post.localPaths:
        // paths [a, b, c] show c first, and post.localPaths[0] is then c.
        media.reverse()
        // With no paths the indicator reads "1/0" and the pager gets no pages.
        indicatorTv.text = "1/${media.size}"

        viewPostsAdapter =
            ViewPostsAdapter(
                supportFragmentManager,
                media,
                post.userName,
                post.userProfilePic
            )

        // Adds one fresh ViewPostFragment per path, in page order; the switchAttribution handler
        // relies on this order.
        for (i in media.indices) {
            viewPostFragment = ViewPostFragment()
            viewPostsAdapter.addFragment(viewPostFragment!!)
        }
        viewPager.adapter = viewPostsAdapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The indicator is 1-based, so position 2 of 5 reads "3/5". Attribution is hidden
            // (GONE) on pages whose path contains ".mp4".
            override fun onPageSelected(position: Int) {
                indicatorTv.text = "${position + 1}/${media.size}"
                switchAttribution.visibility =
                    if (media[position].contains(".mp4")) View.GONE else View.VISIBLE
            }
        })

        viewPager.currentItem = 0
    }

    private fun showDeletePopup() {
        // setCancelable(false) means back and outside taps don't close the dialog; only its two
        // buttons do.
        MaterialDialog.Builder(this)
            .setMessage(getString(R.string.delete_warning))
            .setCancelable(false)
            .setAnimation(R.raw.delete_anim)
            .setPositiveButton(getString(R.string.delete), R.drawable.ic_delete) { dialogInterface: DialogInterface, _: Int ->
                bundle = Bundle()
                bundle.putString("feature", "delete")
                firebaseAnalytics.logEvent("Post_Feature", bundle)
                dialogInterface.dismiss()
                // The post is deleted before finish, so the screen closes only after the row and
                // files are removed, all on the calling thread.
                deletePost()
                finish()
            }
            .setNegativeButton(getString(R.string.cancel_1), R.drawable.ic_close) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
            .build()
            .apply {
                // The scale type is set after build and before show so the animation fits its
                // view.
                this.animationView.scaleType = ImageView.ScaleType.FIT_CENTER
            }.show()
    }

    /**
     * Removes the database row first, then each file. Path order doesn't matter here, even though
     * setupViewpager reversed it. If a file fails to delete, the row is already gone.
     */
    private fun deletePost() {
        PostsDb.getInstance()!!.postsDao().delete(post)
        for (localPath in post.localPaths)
            deleteFile(this, File(Constant.DOWNLOAD_PATH, localPath))

    }
}
