package instagram.photo.video.downloader.repost.insta.home.fragments

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Context.CLIPBOARD_SERVICE
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import instagram.photo.video.downloader.repost.insta.App
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ViewPostActivity
import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.databinding.FragmentHomePostSaverBinding
import instagram.photo.video.downloader.repost.insta.databinding.FragmentPostDownloadBinding
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagMakerActivity
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagShowerActivity
import instagram.photo.video.downloader.repost.insta.helpers.HighlightMediaScraper
import instagram.photo.video.downloader.repost.insta.helpers.PostMediaScraper
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.model.reels.ReelMedia
import instagram.photo.video.downloader.repost.insta.photogrid.PhotoGridIntroActivity
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.sockets.SocketConnection
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.stories.model.userstories.Items
import instagram.photo.video.downloader.repost.insta.stories.model.userstories.Root
import instagram.photo.video.downloader.repost.insta.stories.services.StoriesService
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.IOnFocusListenable
import instagram.photo.video.downloader.repost.insta.utils.MediaScanner
import instagram.photo.video.downloader.repost.insta.utils.MyAdvancedWebView
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.getMediaTypeFromPostType
import instagram.photo.video.downloader.repost.insta.utils.getPostTypeFromCategory
import instagram.photo.video.downloader.repost.insta.utils.gone
import instagram.photo.video.downloader.repost.insta.utils.hideKeyboard
import instagram.photo.video.downloader.repost.insta.utils.invisible
import instagram.photo.video.downloader.repost.insta.utils.runOnUiThreadSafely
import com.calvetec.curatedstories.utils.safeApiCall
import instagram.photo.video.downloader.repost.insta.utils.showToast
import instagram.photo.video.downloader.repost.insta.utils.toMediaID
import instagram.photo.video.downloader.repost.insta.utils.visible

import io.socket.client.Socket

import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

import kotlinx.android.synthetic.main.already_downloaded_confirmation.view.*
import kotlinx.coroutines.launch

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.textColorResource
import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback

/**
 * The fragment is its WebView's listener and progress receiver, and it gets window focus callbacks
 * through IOnFocusListenable, which it uses to re-check the clipboard whenever the window regains
 * focus.
 */
class PostDownloadFragment : Fragment(R.layout.fragment_post_download), MyAdvancedWebView.Listener,
    MyAdvancedWebView.ProgressUpdate, IOnFocusListenable {
    val TAG = "PostDownloadFragment"
    val LOGIN_FRAGMENT_TAG = "LFDownload"
    /**
     * The post being resolved or downloaded. getPostDetails and WebAppInterface.postDetails reuse
     * it when its postUrl already contains the link's id; setDownloadingStatus replaces it with an
     * empty Post when a download ends or is abandoned.
     */
    lateinit var post: Post
    lateinit var postsDb: PostsDb
    lateinit var binding: FragmentPostDownloadBinding
    /**
     * Read once from Firebase Remote Config in onViewCreated; it decides whether JSON fetched from
     * Instagram is sent to parseOnServer instead of being parsed here.
     */
    var isServerParserEnabled = false
    /**
     * Set to false before each socket connection and to true once a socket job result has been
     * parsed into post.
     */
    var isSocketScrapeDone = false
    /**
     * Read once from the LOGGED_IN_INSTA preference in onViewCreated, so a login made later is not
     * seen until the view is recreated. It gates story and highlight downloads and chooses between
     * the logged-in and not-logged-in error paths.
     */
    var isUserLoggedIn = false
    lateinit var popupPrivatePost: PopupWindow
    var sharedPrefUtil: SharedPrefUtil? = null
    lateinit var clipboardManager: ClipboardManager
    private var bundle: Bundle? = null
    /**
     * Busy flag. While true, checkClipBoardForNewUrl refuses new links; setDownloadingStatus(true)
     * sets it and setDownloadingStatus() or setDownloadingStatus(false) clears it.
     */
    private var isDownloading = false
    /**
     * Both are lateinit and are assigned only from a story response, in requestStoriesData or
     * findAndDownloadStory.
     */
    lateinit var profilePic: String
    lateinit var userProfileName: String
    /**
     * Binding of the parent PostSaverFragment; the download card, the tool suggestion panel and
     * the open and share buttons all live there, not in this fragment's own layout.
     */
    var postSaverFragmentBinding: FragmentHomePostSaverBinding? = null

    /**
     * Set in onAttach and cleared in onDetach. Network and download callbacks can arrive after
     * detach, which is why most paths test it for null before showing toasts or touching the
     * clipboard.
     */
    var mContext: Context? = null

    /**
     * When true, the analytics event names in the dispatch methods are replaced or prefixed with
     * WebView ones; it is set in the valid-link branch of checkClipBoardForNewUrl.
     */
    private var isFromWebView = false
    private var mSocketClient: Socket? = null
    /**
     * Retry count for failed file downloads. enqueueDownload resets it, and downloadMediaFiles
     * allows at most three retries in total across all files of one post, not three per file.
     */
    var noOfRetries = 0
    /**
     * Script text injected into the embedded WebView. It starts empty and is filled by getJs from
     * the network or by readJsFromLocal from the cached file.
     */
    var jsV: String = ""
    /**
     * These two strings are only placed into the user agent built in setupWebView.
     */
    private val WEBKIT_REVISION = "537.36"
    private val CHROME_REVISION = "95.0.4638.69"
    /**
     * Last link that passed the link check. With skipIfSame, checkClipBoardForNewUrl returns early
     * when the clipboard still holds this text, so focus changes do not restart the same download.
     */
    var lastClipboardUrl: String = ""

    /**
     * Queue of media URLs still to download for the current post; downloadMediaFiles always takes
     * index 0 and removes it after that file completes.
     */
    var downloadUrls = ArrayList<String>()

    /**
     * Requires this fragment to be a child of PostSaverFragment; the cast below throws otherwise.
     * Views are wired only after preferences and flags are read, because setUpViews reads the
     * night mode preference.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPostDownloadBinding.bind(view)
        postsDb = PostsDb.getInstance()!!
        sharedPrefUtil = SharedPrefUtil.getInstance()
        postSaverFragmentBinding = (parentFragment as PostSaverFragment).binding

        isUserLoggedIn = sharedPrefUtil!!.getBoolean("LOGGED_IN_INSTA", false)
        // If Remote Config is not ready or throws, isServerParserEnabled simply stays false.
        try {
            isServerParserEnabled =
                FirebaseRemoteConfig.getInstance().getBoolean("isServerParserEnabled")
        } catch (e: Exception) {
        }

        setUpViews()
    }


    override fun onResume() {
        super.onResume()
        // Clearing focus keeps the link field from holding the keyboard when the fragment returns
        // to the foreground.
        binding.etPostDownloadLink.clearFocus()
    }

    /**
     * Runs each time the window regains focus. With both storage permissions granted it reads the
     * clipboard with skipIfSame = true, so a link copied in another app starts a download on
     * return, while an unchanged clipboard is ignored.
     */
    override fun onWindowFocusGained() {
        if (ActivityCompat.checkSelfPermission(
                mContext!!,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                mContext!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            checkClipBoardForNewUrl("", skipIfSame = true)
        } else {
            // Without the permissions nothing is downloaded on this pass; the system prompt is
            // shown and the next focus gain checks again.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 102
            )
        }
    }

    /**
     * Thin pass-through so every analytics event from this fragment goes through AnalyticsProvider
     * with the same arguments.
     */
    fun addAnalytics(event: String, bundle: Bundle, firebaseOnly: Boolean) {
        AnalyticsProvider.logEvent(event, bundle, firebaseOnly)
    }

    /**
     * Wires the download, paste, open, close and share buttons and applies the night or day
     * colours; called once from onViewCreated.
     */
    private fun setUpViews() {
        binding.tvDownloadPost.setOnClickListener {
            // With the private-post box ticked no download is tried; showLoginBottomSheet only
            // shows the unable-to-download toast and clears the clipboard.
            if (binding.cbPrivatePost.isChecked) {
                showLoginBottomSheet()
            } else {
                if (ActivityCompat.checkSelfPermission(
                        mContext!!,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        mContext!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    // The click is logged only when the field has text, but the check below still
                    // runs when it is empty; an empty field makes checkClipBoardForNewUrl read the
                    // clipboard instead.
                    if (binding.etPostDownloadLink.text.toString().isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putString("downloadPageClicked", "inputArea")
                        addAnalytics("DownloadPageClick", bundle, false)
                    }

                    // skipIfSame is left false here so an explicit tap can reprocess the same
                    // link.
                    checkClipBoardForNewUrl(binding.etPostDownloadLink.text.toString().trim())
                } else {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 102
                    )
                }

                hideKeyboard(requireActivity())
            }
        }

        // Night mode tints the parent's tool panel with the dark background and the description
        // text white; day mode uses the light colours.
        if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
            postSaverFragmentBinding!!.clApplyTool.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dark_mode_bg
                )
            )
            binding.txtPDDes.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            postSaverFragmentBinding!!.clApplyTool.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorWhite2
                )
            )
            binding.txtPDDes.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_purple_text
                )
            )
        }

        //Paste
        binding.tvPasteUrl.setOnClickListener {

            // Same private-post rule as the download button: the box blocks the paste action
            // entirely.
            if (binding.cbPrivatePost.isChecked) {
                showLoginBottomSheet()

            } else {
                val bundle = Bundle()
                bundle.putString("ClickedOn", "paste url")
                addAnalytics("downPageClicked", bundle, false)

                if (ActivityCompat.checkSelfPermission(
                        mContext!!,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        mContext!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // An empty link forces a clipboard read, and skipIfSame stays false so pasting
                    // the same link again still works.
                    checkClipBoardForNewUrl("")
                } else {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 102
                    )
                }
                hideKeyboard(requireActivity())
            }
        }

        // Switches HomeActivity to the downloads tab and then opens ViewPostActivity on top of it.
        // The cast assumes the host activity is HomeActivity.
        postSaverFragmentBinding!!.openDownloadedItem.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("ClickedOn", "OpenDownloadedPost")
            addAnalytics("downPageClicked", bundle, false)


            val i = Intent(activity, ViewPostActivity::class.java)
            if (activity != null)
                (activity as HomeActivity).moveToTab(R.id.navDownloads, null, 3)

            // By the time the user taps, setDownloadingStatus(false) has usually already replaced
            // post with an empty Post, so the newest row from getLastPost is what normally gets
            // opened.
            if (post.localPaths.isNotEmpty()) {
                i.putExtra("POST", post)
                if (mContext != null) mContext!!.startActivity(i)
            } else {
                val posts1 = PostsDb.getInstance()!!.postsDao().getLastPost()
                // The fallback needs a last post that exists and has at least one local file;
                // otherwise only the something-went-wrong toast is shown.
                if (!posts1.isNullOrEmpty() && posts1[0] != null && posts1[0].localPaths != null && posts1[0].localPaths!!.isNotEmpty()) {
                    i.putExtra("POST", posts1[0])
                    if (mContext != null) mContext!!.startActivity(i)
                } else {
                    if (mContext != null) showToast(mContext!!, getString(R.string.something_went_wrong))
                }
            }
            // Reset only after the just-downloaded post has been handed on.
            setDownloadingStatus()
        }

        // Closing hides both the download card and the tool suggestion panel; the downloaded files
        // and database row are untouched.
        postSaverFragmentBinding!!.closeDownloadCard.setOnClickListener {
            postSaverFragmentBinding!!.downloadInfoCard.visibility = View.GONE
            postSaverFragmentBinding!!.clApplyTool.visibility = View.GONE
        }

        // Hides the card first, then shares the first local file of the current post, falling back
        // to the newest stored post when post is not initialized or has no files.
        postSaverFragmentBinding!!.ivShareDownloadedPost.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("ClickedOn", "ShareDownloadedPost")
            addAnalytics("downPageClicked", bundle, false)

            postSaverFragmentBinding!!.downloadInfoCard.visibility = View.GONE
            postSaverFragmentBinding!!.clApplyTool.visibility = View.GONE
            if (this::post.isInitialized && post.localPaths.isNotEmpty()) {
                share(post.localPaths[0], post.desc)
            } else {
                val posts1 = PostsDb.getInstance()!!.postsDao().getLastPost()
                if (!posts1.isNullOrEmpty() && posts1[0] != null && posts1[0].localPaths != null && posts1[0].localPaths!!.isNotEmpty()) {
                    share(posts1[0].localPaths!![0], posts1[0].desc)
                } else {
                    showToast(mContext!!, getString(R.string.something_went_wrong))
                }
            }
        }
    }

    fun share(fileName: String, desc: String) {
        // Local on purpose: it shadows the lateinit field so sharing works even before
        // checkClipBoardForNewUrl has assigned that field.
        var clipboardManager = mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

        val clip = ClipData.newPlainText("label", desc)
        clipboardManager?.setPrimaryClip(clip)

        val SDCardRoot = Constant.DOWNLOAD_PATH
        try {

            val file =
                File(SDCardRoot + fileName)

            // getUriForFile throws when the file is not under a path the provider exposes, which
            // lands in the catch below.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "story.reels.downloader.video.easyfile.fileprovider", file
            )
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            if (fileName.contains(".mp4")) {
                intent.type = "video/*"
            } else {
                intent.type = "image/jpeg"
            }

            startActivity(intent)

        } catch (e: java.lang.Exception) {
            showToast(mContext!!, getString(R.string.unable_to_share))
        }

    }

    /**
     * Fills the parent's tool panel with one randomly chosen suggestion and makes it visible.
     * filePath is the full path of a downloaded file and is used only in the first branch, where
     * each action opens a tool on that file.
     */
    private fun setRandomTool(filePath: String) {
        // Only single-image posts get three choices (grid maker, hashtag generator, wallpaper),
        // each acting on the downloaded image; every other post gets two choices that open the
        // tools empty.
        if (post.postCategory == Constant.PostCategory.POST && post.postType == "GraphImage") {
            // (0..2).random() is uniform over 0, 1 and 2, so each of the three tools has a
            // one-in-three chance.
            val number = (0..2).random()
            when (number) {
                0 -> {
                    postSaverFragmentBinding!!.tvToolTitle.text = getString(R.string.grid_maker)
                    postSaverFragmentBinding!!.tvToolDesc.text =
                        getString(R.string.convert_your_ig_posts_to_grid_photos_to_beautify_your_profile)
                    postSaverFragmentBinding!!.tvToolAction.text = getString(R.string.try_it_now)

                    postSaverFragmentBinding!!.ivToolImage.setImageResource(R.drawable.img_grid_maker_ad)
                    // The content URI is built at click time, so a file deleted after download
                    // makes getUriForFile or the target activity fail only when the action is
                    // tapped.
                    postSaverFragmentBinding!!.tvToolAction.setOnClickListener {
                        val uri =
                            FileProvider.getUriForFile(
                                requireContext(),
                                "story.reels.downloader.video.easyfile.fileprovider",
                                File(filePath)
                            )
                        startActivity(
                            Intent(
                                activity,
                                PhotoGridIntroActivity::class.java
                            ).setData(uri)
                                .putExtra("open_file", true)
                        )

                    }
                    postSaverFragmentBinding!!.clApplyTool.visibility = View.VISIBLE
                }
                1 -> {
                    postSaverFragmentBinding!!.tvToolTitle.text =
                        getString(R.string.hashtag_generator)
                    postSaverFragmentBinding!!.tvToolDesc.text =
                        getString(R.string.get_hashtag_suggestions_for_your_ig_post_to_increase_your_reach)
                    postSaverFragmentBinding!!.tvToolAction.text = getString(R.string.try_it_now)

                    postSaverFragmentBinding!!.ivToolImage.setImageResource(R.drawable.img_hashtag_ad)
                    postSaverFragmentBinding!!.tvToolAction.setOnClickListener {
                        val uri =
                            FileProvider.getUriForFile(
                                requireContext(),
                                "story.reels.downloader.video.easyfile.fileprovider",
                                File(filePath)
                            )
                        // The hashtag tool receives both the content URI and the raw file path
                        // under the "fname" extra.
                        startActivity(
                            Intent(
                                activity,
                                HashtagShowerActivity::class.java
                            ).setData(uri)
                                .putExtra("fname", filePath)
                        )
                    }
                    postSaverFragmentBinding!!.clApplyTool.visibility = View.VISIBLE
                }
                2 -> {
                    postSaverFragmentBinding!!.tvToolTitle.text =
                        getString(R.string.set_as_wallpaper)
                    postSaverFragmentBinding!!.tvToolDesc.text =
                        getString(R.string.set_this_ig_post_as_phone_wallpaper)
                    postSaverFragmentBinding!!.tvToolAction.text = getString(R.string.apply_now)

                    postSaverFragmentBinding!!.ivToolImage.setImageResource(R.drawable.img_wallpaper_ad)
                    postSaverFragmentBinding!!.tvToolAction.setOnClickListener {
                        val uri =
                            FileProvider.getUriForFile(
                                requireContext(),
                                "story.reels.downloader.video.easyfile.fileprovider",
                                File(filePath)
                            )

                        // ACTION_ATTACH_DATA with an image type and a read grant lets the system
                        // chooser offer "set as" targets such as wallpaper pickers, which need
                        // temporary read access to the provider URI.
                        val intent = Intent(Intent.ACTION_ATTACH_DATA).run {
                            addCategory(Intent.CATEGORY_DEFAULT)
                            setDataAndType(
                                uri,
                                "image/*"
                            )
                            putExtra("mimeType", "image/*")
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        startActivity(Intent.createChooser(intent, "Set as:"))
                    }
                    postSaverFragmentBinding!!.clApplyTool.visibility = View.VISIBLE
                }
            }

        } else {
            // Two choices, each with probability one half; neither passes a file, and the action
            // text set on the button by an earlier three-choice pass is left as it was.
            val number = (0..1).random()
            when (number) {
                0 -> {
                    postSaverFragmentBinding!!.tvToolTitle.text = getString(R.string.grid_maker)
                    postSaverFragmentBinding!!.tvToolDesc.text =
                        getString(R.string.convert_your_ig_posts_to_grid_photos_to_beautify_your_profile)
                    postSaverFragmentBinding!!.ivToolImage.setImageResource(R.drawable.img_grid_maker_ad)
                    postSaverFragmentBinding!!.tvToolAction.setOnClickListener {
                        startActivity(
                            Intent(
                                requireContext(),
                                PhotoGridIntroActivity::class.java
                            )
                        )
                    }
                    postSaverFragmentBinding!!.clApplyTool.visibility = View.VISIBLE
                }
                1 -> {
                    postSaverFragmentBinding!!.tvToolTitle.text =
                        getString(R.string.hashtag_generator)
                    postSaverFragmentBinding!!.tvToolDesc.text =
                        getString(R.string.get_hashtag_suggestions_for_your_ig_post_to_increase_your_reach)
                    postSaverFragmentBinding!!.ivToolImage.setImageResource(R.drawable.img_hashtag_ad)
                    postSaverFragmentBinding!!.tvToolAction.setOnClickListener {
                        startActivity(
                            Intent(
                                requireContext(),
                                HashtagMakerActivity::class.java
                            )
                        )
                    }
                    postSaverFragmentBinding!!.clApplyTool.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Main entry point for a link, from typed text, the clipboard, or another caller. It resolves
     * the text, normalizes links that carry a user name, checks the database by post id, and
     * either starts getPostDetails or shows the already-downloaded dialog. Every exception is
     * swallowed and printed, so a malformed link just does nothing.
     */
    fun checkClipBoardForNewUrl(
        instaLink: String,
        skipIfSame: Boolean = false,
        downloadRoute: String = "Paste Link",
        isFromWebView: Boolean = false
    ) {
        Log.d("autoCopyLogDownload", "checkClipBoardForNewUrl: $instaLink")
        // Without a context there is no clipboard or toast to use, so the call is dropped.
        if (mContext == null) {
            return
        }
        // While a download runs, a focus-triggered call (skipIfSame with no link) whose clipboard
        // still matches lastClipboardUrl returns silently; any other call gets the
        // already-in-progress toast.
        if (isDownloading) {
            val currentClip = (mContext!!.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
            if (skipIfSame && instaLink.isBlank() && currentClip != null && currentClip.itemCount > 0 &&
                lastClipboardUrl == currentClip.getItemAt(0).text.toString()
            ) return
            showToast(mContext!!, "A downloading is already in process, please wait until its complete.")
            return
        }
        var url = ""
        // Resets the shared bundle field on every accepted call.
        bundle = Bundle()


        try {
            clipboardManager =
                mContext!!.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // An empty or blank link means "use the clipboard". A null clip leaves url empty,
            // which then fails the link check and is logged as invalid.
            if (instaLink.isEmpty() || instaLink.isBlank()) {
                var clipData = clipboardManager.primaryClip
                Log.d("autoCopyLogDownload", "Clipdata is $clipData")
                if (clipData != null) {
                    // Only the first clip item is read.
                    val item = clipData.getItemAt(0)
                    url = item.text.toString()
                    // Returns before validation, so an unchanged clipboard is not even logged as
                    // invalid on each focus gain.
                    if (skipIfSame && lastClipboardUrl == url) return
                }
            } else url = instaLink
            Log.d("autoCopyLogDownload", "checkClipBoardForNewUrl: copied text->$url")
            if (!url.startsWith("https://www.instagram.com/p/") && !url.startsWith("https://www.instagram.com/reel/") && !url.startsWith(
                    "https://www.instagram.com/tv/"
                )
                && !url.startsWith(
                    "https://www.instagram.com/stories/"
                ) && !url.startsWith("https://www.instagram.com/s/")
                && !url.startsWith("https://instagram.com/p/") &&
                !url.startsWith(
                    "https://instagram.com/reel/"
                ) && !url.startsWith("https://instagram.com/tv/") &&
                !url.startsWith(
                    "https://instagram.com/stories/"
                ) && !url.startsWith("https://instagram.com/s/")
            ) {
                val regex = "https:\\/\\/[www\\.]*instagram\\.com\\/[a-zA-Z0-9_.]+\\/(reel|p|tv)\\/[a-zA-Z0-9]+"
                val regex1 = regex.toRegex().containsMatchIn(url)
                if (regex1) {
                    val split = url.split("/")
                    val pid = split[5].split("?")[0].replace("/", "")
                    // The recursive call passes the accepted form and always sets isFromWebView to
                    // false, whatever the caller passed.
                    checkClipBoardForNewUrl(
                        "https://www.instagram.com/${split[4]}/${pid}/",
                        skipIfSame,
                        downloadRoute,
                        isFromWebView = false
                    )
                } else {
                    Log.d("autoCopyLogDownload", "checkClipBoardForNewUrl: INVALID URL")
                }
            } else {
                // Set before lookup, so analytics for this link use the caller's route.
                this.isFromWebView = isFromWebView
                // Recorded even if the post is already in the database, so the same clipboard text
                // is skipped on later focus gains.
                lastClipboardUrl = url
                binding.etPostDownloadLink.setText(url)
                postsDb = PostsDb.getInstance()!!
                val pid = if (url.contains("/stories/"))
                    url.split("/")[5].split("?")[0].replace("/", "") else
                    url.split("/")[4].split("?")[0]
                val post = postsDb.postsDao().getPostByPUID(pid)

                // A new id marks the fragment busy before any network work starts, so a second
                // link arriving meanwhile is refused.
                if (post == null) {
                    setDownloadingStatus(true)
                    getPostDetails(url, downloadRoute)
                } else {
                    // When the HIDE_GUIDE preference is unset or false the field is emptied;
                    // otherwise the link stays visible while the dialog is open.
                    if (!sharedPrefUtil!!.getBoolean("HIDE_GUIDE", false)) {
                        binding.etPostDownloadLink.text.clear()
                    }
                    showAlreadyDownloaded(url, post, downloadRoute)

                    // The clipboard is replaced with empty text, so the next focus gain reads ""
                    // and cannot reopen this dialog for the same link.
                    try {
                        val clipboard =
                            mContext?.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("", "")
                        clipboard.setPrimaryClip(clip)
                        clipboardManager.setPrimaryClip(clip)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Chooses how to resolve media for a link. The caller must have called
     * setDownloadingStatus(true) first. Each route either fills post and reaches enqueueDownload,
     * or reports an error and resets state; story and highlight links without login stop here.
     */
    private fun getPostDetails(postUrl: String, downloadRoute: String) {
        try {
            val pid = if (postUrl.contains("/stories/"))
                postUrl.split("/")[5].split("?")[0].replace("/", "") else
                postUrl.split("/")[4].split("?")[0]

            // A post already holding this id is kept, so a repeat call for the same link does not
            // replace it or log a second PostDownload event.
            if (!this::post.isInitialized || !post.postUrl.contains(pid)) {
                post = Post()
                post.postUrl = postUrl.split("?")[0]

                // The category is derived only while the post's category is still OTHER.
                if (post.postCategory == Constant.PostCategory.OTHER) {
                    // Order matters: "/s/" and "/stories/highlights/" are tested before plain
                    // "/stories/", because a highlight link also contains "/stories/" and would
                    // otherwise be classed as a story.
                    when {
                        postUrl.contains("/reel/") -> {
                            post.postCategory = Constant.PostCategory.REEL
                        }
                        postUrl.contains("/p/") || postUrl.contains("/post/") -> {
                            post.postCategory = Constant.PostCategory.POST
                        }
                        postUrl.contains("/s/") || postUrl.contains("/stories/highlights/") -> {
                            post.postCategory = Constant.PostCategory.HIGHLIGHT
                        }
                        postUrl.contains("/stories/") -> {
                            post.postCategory = Constant.PostCategory.STORY
                        }
                        postUrl.contains("/tv/") -> {
                            post.postCategory = Constant.PostCategory.IGTV
                        }
                        else -> {
                            post.postCategory = Constant.PostCategory.OTHER
                        }
                    }
                }

                val bundle = Bundle()
                bundle.putString("url", post.postUrl)
                bundle.putString("method", downloadRoute)
                bundle.putString("postType", getPostType())
                // The event is "PostDownload", or "WebViewPostDownload" when isFromWebView is set.
                addAnalytics("${if (isFromWebView) "WebView" else ""}PostDownload", bundle, false)
            }


            // Stories and highlights need the logged-in state; otherwise the user is told they are
            // unsupported, state is reset and both the field and the clipboard are emptied so the
            // link is not retried on focus.
            if ((post.postCategory == Constant.PostCategory.STORY || post.postCategory == Constant.PostCategory.HIGHLIGHT) && !isUserLoggedIn) {
                showToast(mContext!!, "Downloading Stories & Highlights are currently not supported, we will provide an update soon.")
                setDownloadingStatus()
                binding.etPostDownloadLink.text.clear()
                copyToClipboard(mContext!!, "")
                return
            }

            // The server scraper flag takes priority for every category except stories and
            // highlights; parseOnServer is given an empty JSON object with type "post".
            if (FirebaseRemoteConfig.getInstance().getBoolean("isServerScraperEnabled") &&
                post.postCategory != Constant.PostCategory.STORY &&
                post.postCategory != Constant.PostCategory.HIGHLIGHT
            ) {
                parseOnServer(JSONObject(), "post")
            } else if (isUserLoggedIn) {
                val params = Bundle()
                params.putString("postType", getPostType())
                params.putString("url", post.postUrl)
                params.putString("LoggedIn", "${isUserLoggedIn}")
                AnalyticsProvider.logEvent("ScrapingAttempted", params, false)
                // A highlight link is loaded in an off-screen WebView only to learn where it
                // leads; the page itself is never shown.
                if (post.postCategory == Constant.PostCategory.HIGHLIGHT) {
                    val webView = WebView(requireContext())
                    webView.webViewClient = object : WebViewClient() {
                        // As soon as the page redirects to a stories/highlights URL, that URL is
                        // handed to HighlightPageStartRoutine and the WebView is destroyed.
                        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                            if (url.startsWith("https://www.instagram.com/stories/highlights/")) {
                                view.destroy() //destroy webview, we have got the highlight url from it.
                                lifecycleScope.launch {
                                    HighlightPageStartRoutine(url, this@PostDownloadFragment).start()
                                }
                            } else {
                                super.onPageStarted(view, url, favicon)
                            }
                        }

                        override fun onPageFinished(view: WebView, url: String) {
                            // A page that finishes on any other URL means no highlight was
                            // reached, so the failure toast is shown and state is reset.
                            if (!url.startsWith("https://www.instagram.com/stories/highlights/")) {
                                view.destroy()
                                openUrlInWebView()
                                setDownloadingStatus()
                            }
                        }
                    }
                    webView.loadUrl(post.postUrl)
                } else {
                    lifecycleScope.launch {
                        if (isServerParserEnabled) {
                            // For non-stories the shortcode is converted with toMediaID; for a
                            // stories URL the numeric segment at index 5 is parsed as a Long, and
                            // a non-numeric segment throws inside this coroutine.
                            val url = post.postUrl.split("?")[0]
                            val pid = if (url.contains("/stories/"))
                                url.split("/")[5].replace("/", "").toLong()
                            else
                                toMediaID(url.split("/")[4])
                            getPostMediaJson(pid)
                        } else {
                            val postMediaScraper =
                                PostMediaScraper(
                                    post, false,
                                    ScrapingCompletionListener(this@PostDownloadFragment)
                                )
                            postMediaScraper.scrape()
                        }
                    }
                }
            } else {
                // Without login and without the server scraper, the work runs in the background
                // through PostDetailsTask, which is given this fragment, the link and the id.
                doAsync(task = PostDetailsTask(postUrl, this@PostDownloadFragment, pid))
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The url argument is not read: the call shows the unable-to-download toast, clears the
     * clipboard, and resets the download state.
     */
    fun showPrivatePostPopup(url: String) {
        openUrlInWebView()
        setDownloadingStatus()
    }

    /**
     * Parses the "items" form of an ?__a=1 response. Only the first item is used. An empty array
     * is treated as a post that cannot be seen, handled differently for logged-in and logged-out
     * users.
     */
    private fun enqueueDownloadFromGraphItems(items: JSONArray) {
        if (items.length() == 0) {
            if (isUserLoggedIn) {
                openUrlInWebView()
                dispatchMediaLinkError("Post from a private account which user is not following.")
                setDownloadingStatus()
            } else {
                dispatchUserNotLoggedInError()
                showPrivatePostPopup(post.postUrl)
            }
            return
        }

        val media = items.getJSONObject(0)
        Log.d(TAG, "enqueueDownloadFromGraphQL: media $media")

        // username and profile_pic_url are required; a missing user object throws up to
        // downloadViaA1Api, which reports it through A1ApiErrorAction.
        post.userName = media.getJSONObject("user").getString("username")
        post.userProfilePic = media.getJSONObject("user").getString("profile_pic_url")
        // A post without a caption throws on the caption lookup; the description then becomes
        // empty.
        try {
            post.desc = media.getJSONObject("caption").getString("text")
        } catch (e: Exception) {
            post.desc = ""
        }

        // media_type 1, 2 and 8 map to image, video and carousel names; any other value is treated
        // as an image.
        post.postType = getPostTypeFromMediaType(media.getInt("media_type"))

        when (post.postType) {
            "GraphVideo", "GraphImage" -> {
                val imageCandidates = media.getJSONObject("image_versions2")
                    .getJSONArray("candidates")
                // The thumbnail is the last entry of the candidates array, while
                // getMediaUrlBasedOnPostType downloads entry 0.
                post.postThumb = imageCandidates.getJSONObject(imageCandidates.length() - 1)
                    .getString("url")

                val postUrl = getMediaUrlBasedOnPostType(media)
                if (postUrl != null) post.mediaUrls.add(postUrl)
            }
            "GraphSidecar" -> {
                // For a carousel the thumbnail comes from the first child's image candidates.
                val imageCandidates = media.getJSONArray("carousel_media")
                    .getJSONObject(0)
                    .getJSONObject("image_versions2")
                    .getJSONArray("candidates")

                post.postThumb = imageCandidates.getJSONObject(imageCandidates.length() - 1)
                    .getString("url")

                val carouselMedia = media.getJSONArray("carousel_media")

                // Each child adds one URL; children whose media_type is neither 1 nor 2 return
                // null and are skipped, so mediaUrls can be shorter than the carousel.
                for (j in 0 until carouselMedia.length()) {
                    val item = carouselMedia.getJSONObject(j)
                    val postUrl = getMediaUrlBasedOnPostType(item)
                    if (postUrl != null) post.mediaUrls.add(postUrl)
                }
            }
        }

        // Hashtags are words starting with "#" after splitting on single spaces only, so "nice
        // #sun #sea" gives "#sun" and "#sea", but "#sun\n#sea" stays one word.
        for (word in post.desc.split(" ")) {
            if (word.regionMatches(0, "#", 0, 1, false)) {
                post.hashTags.add(word)
            }
        }

        // An igtv product type overrides the post type after the URLs are collected, so it changes
        // only the stored type, not which URL was chosen.
        if (media.has("product_type") && media.getString("product_type") == "igtv")
            post.postType = "igtv"

        enqueueDownload()
    }

    private fun getMediaUrlBasedOnPostType(data: JSONObject): String? {
        // Type 1 takes the first image candidate, type 2 the first video version; other types give
        // null.
        return when (data.getInt("media_type")) {
            1 -> {
                data.getJSONObject("image_versions2")
                    .getJSONArray("candidates")
                    .getJSONObject(0)
                    .getString("url")
            }
            2 -> {
                data.getJSONArray("video_versions")
                    .getJSONObject(0)
                    .getString("url")
            }
            else -> null
        }
    }

    private fun getPostTypeFromMediaType(mediaType: Int?): String {
        return when (mediaType) {
            1 -> "GraphImage"
            2 -> "GraphVideo"
            8 -> "GraphSidecar"
            else -> "GraphImage"
        }
    }

    /**
     * Parses the older graphql form. Image and video take display_url as thumbnail; a video uses
     * video_url and an image uses the last display_resources entry. Anything else is read as a
     * carousel from edge_sidecar_to_children.
     */
    fun enqueueDownloadFromGraphQL(graphql: JSONObject) {
        if (graphql.has("shortcode_media")) {
            val media = graphql.getJSONObject("shortcode_media")
            Log.d(TAG, "enqueueDownloadFromGraphQL: media $media")

            post.postThumb = media.getString("display_url")
            post.postType = media.getString("__typename")

            // __typename is read three times; a value other than the two single-media names,
            // including an unexpected one, goes to the carousel branch and throws if that edge is
            // absent.
            if (media.getString("__typename") == "GraphImage" ||
                media.getString("__typename") == "GraphVideo"
            ) {
                if (media.getBoolean("is_video")) {
                    post.mediaUrls.add(media.getString("video_url"))
                } else {
                    post.mediaUrls.add(
                        media.getJSONArray("display_resources")
                            .getJSONObject(
                                media.getJSONArray("display_resources").length() - 1
                            ).getString("src")
                    )
                }
            } else {
                val edges = media.getJSONObject("edge_sidecar_to_children")
                    .getJSONArray("edges")
                for (j in 0 until edges.length()) {
                    val node = edges.getJSONObject(j).getJSONObject("node")
                    if (node.getBoolean("is_video")) {
                        post.mediaUrls.add(node.getString("video_url"))
                    } else {
                        post.mediaUrls.add(
                            node.getJSONArray("display_resources")
                                .getJSONObject(
                                    node.getJSONArray("display_resources").length() - 1
                                ).getString("src")
                        )
                    }
                }
            }

            // The caption is the first caption edge; when there is none, the lookup throws and the
            // description becomes empty.
            try {
                post.desc = media.getJSONObject("edge_media_to_caption")
                    .getJSONArray("edges")
                    .getJSONObject(0)
                    .getJSONObject("node")
                    .getString("text")
            } catch (e: Exception) {
                post.desc = ""
            }
            post.userName = media.getJSONObject("owner").getString("username")
            post.userProfilePic =
                media.getJSONObject("owner").getString("profile_pic_url")
            for (word in post.desc.split(" ")) {
                if (word.regionMatches(0, "#", 0, 1, false)) {
                    post.hashTags.add(word)
                }
            }

            // For igtv the description is prefixed with the product type and a newline after
            // hashtags were taken, so the prefix never counts as a hashtag.
            if (media.has("product_type") && media.getString("product_type") == "igtv") {
                post.desc = "${media.getString("product_type")}\n${post.desc}"
                post.postType = "igtv"
            }
        } else {
            // No shortcode_media means the post could not be read; logged-in users get a
            // media-link error, others a not-logged-in error, and both end with the failure toast
            // and a reset.
            if (isUserLoggedIn) {
                dispatchMediaLinkError("Post from a private account which user is not following.")
                openUrlInWebView()
                setDownloadingStatus()
            } else {
                dispatchUserNotLoggedInError()
                showPrivatePostPopup(post.postUrl)
            }
            return
        }
        enqueueDownload()
    }

    private fun getMediaType(type: String): String {
        return getMediaTypeFromPostType(type)
    }

    fun getPostType(): String {
        return getPostTypeFromCategory(post.postCategory)
    }

    /**
     * Appends post.mediaUrls to the queue and starts the first download. An empty result is
     * reported as an error with a "No media found" toast and a reset.
     */
    fun enqueueDownload() {
        // addAll appends instead of replacing, so the queue must be empty on entry;
        // downloadMediaFiles empties it on completion and on final failure.
        downloadUrls.addAll(post.mediaUrls)
        noOfRetries = 0

        if (downloadUrls.isEmpty()) {
            dispatchMediaLinkError("Flow worked fine but no media link(s) obtained.")
            if (mContext != null) showToast(mContext!!, "No media found")
            setDownloadingStatus()
        } else {
            downloadMediaFiles()
        }
    }

    /**
     * Downloads downloadUrls[0] and recurses until the queue is empty. The name is the current
     * time in milliseconds plus ".mp4" if the URL contains ".mp4", else ".jpg", so 1234 with a
     * video URL gives "1234.mp4".
     */
    fun downloadMediaFiles() {
        val url = downloadUrls[0]
        val fileName =
            "${System.currentTimeMillis()}${if (!url.contains(".mp4")) ".jpg" else ".mp4"}"

        PRDownloader.download(
            url,
            Constant.DOWNLOAD_PATH,
            fileName
        )
            .build()
            .setOnProgressListener {
            }
            .setOnStartOrResumeListener {
                // setDownloadingStatus(true) returns early when already busy, so firing this for
                // every file and every resume only changes the UI once.
                setDownloadingStatus(true)
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    // Each finished file is put at the front, so downloading A, B and C leaves
                    // localPaths as C, B, A; setDownloadingStatus(false) later uses index 0, the
                    // last file downloaded.
                    post.localPaths.add(0, fileName)
                    downloadUrls.removeAt(0)
                    if (downloadUrls.isEmpty()) {
                        dispatchPostDownloaded()
                        // The post is saved only after every file has finished; a post that fails
                        // part way is not stored, though its finished files stay on disk.
                        postsDb.postsDao().insert(post)
                        // UI work is skipped when the fragment is detached, but the database row
                        // and analytics above are still written.
                        if (activity != null && isAdded) {
                            setDownloadingStatus(false)
                            binding.etPostDownloadLink.text.clear()
                            if (mContext != null) showToast(mContext!!, getString(R.string.post_downloaded_successfully))
                            if (mContext != null) copyToClipboard(mContext!!, "")
                        }
                    } else {
                        downloadMediaFiles()
                    }
                }

                override fun onError(error: Error?) {
                    // Becomes a connection or server error message when the downloader says so;
                    // otherwise stays "Unknown".
                    var errorString = "Unknown"
                    error?.let {
                        if (error.isConnectionError) {
                            errorString =
                                "isConnectionError: ${error.isConnectionError}, Exception: ${error.connectionException.message}"
                        } else if (error.isServerError) {
                            errorString =
                                "isServerError: ${error.isServerError}, serverErrorMessage: ${error.serverErrorMessage}"
                        }
                    }

                    // Retries reuse the same URL with a new file name. Because noOfRetries is
                    // reset only in enqueueDownload, three failures spread over several files also
                    // exhaust it.
                    if (noOfRetries < 3) {
                        noOfRetries++
                        downloadMediaFiles()
                        Log.e(
                            TAG, "onError: ${error?.responseCode}: ${error?.connectionException}"
                        )
                    } else {
                        // The queue is emptied so the next enqueueDownload starts clean, then the
                        // failure is reported and state is reset.
                        downloadUrls.clear()
                        dispatchDownloadError(errorString)
                        setDownloadingStatus()
                    }
                }
            })
    }

    fun downloadViaA1orWebView(postUrl: String) {
        // The link check lets links without "www." through too; their ?__a=1 pages are asked on www.
        val url = postUrl.replaceFirst("https://instagram.com/", "https://www.instagram.com/")
        when {
            url.startsWith("https://www.instagram.com/p/") -> {
                downloadViaA1Api("https://www.instagram.com/p/${url.split("https://www.instagram.com/p/")[1].split("/")[0]}/?__a=1&__d=1")
            }
            url.startsWith("https://www.instagram.com/tv/") -> {
                downloadViaA1Api("https://www.instagram.com/tv/${url.split("https://www.instagram.com/tv/")[1].split("/")[0]}/?__a=1&__d=1")
            }
            url.startsWith("https://www.instagram.com/reel/") -> {
                downloadViaA1Api("https://www.instagram.com/reel/${url.split("https://www.instagram.com/reel/")[1].split("/")[0]}/?__a=1&__d=1")
            }
            else -> {
                openUrlInWebView()
            }
        }
    }

    /**
     * Sends the JSON request through the shared Volley queue. A successful response goes to
     * parseOnServer when the server parser flag is on, otherwise to the items or graphql parser,
     * and falls back to the embedded WebView when neither key exists.
     */
    private fun downloadViaA1Api(url: String) {
        Log.e(TAG, "downloadViaA1Api: $url")
        try {
            val jsonObjectRequest =
                A1ApiJsonRequest(
                    url,
                    this@PostDownloadFragment,
                    { response ->
                        if (isServerParserEnabled) {
                            parseOnServer(response, "post")
                        } else {
                            try {
                                if (response.has("items")) {
                                    enqueueDownloadFromGraphItems(response.getJSONArray("items"))
                                    // The labeled returns leave the response lambda once a parser
                                    // has taken over; the one at the end covers the parseOnServer
                                    // and WebView branches.
                                    return@A1ApiJsonRequest
                                } else if (response.has("graphql")) {
                                    enqueueDownloadFromGraphQL(response.getJSONObject("graphql"))
                                    return@A1ApiJsonRequest
                                } else {
                                    setupWebView(post.postUrl)
                                }
                            } catch (e: java.lang.Exception) {
                                Log.e(TAG, "downloadViaA1Api: Exception-> ${e.message}")
                                // A parse failure is passed to A1ApiErrorAction on the UI thread,
                                // because the parsers touch views and state.
                                runOnUiThreadSafely(this, A1ApiErrorAction(this, e))
                            }
                        }
                        return@A1ApiJsonRequest
                    })
                    { anError ->
                        binding.etPostDownloadLink.text.clear()
                        if (isUserLoggedIn) {
                            dispatchMediaLinkError(anError.message.toString())
                            openUrlInWebView()
                        } else {
                            dispatchUserNotLoggedInError()
                            showPrivatePostPopup(post.postUrl)
                        }
                        setDownloadingStatus()
                        if (mContext != null) copyToClipboard(mContext!!, "")
                    }
            App.volleyRequestQueue.add(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposed to the page's JavaScript under the name "Android" by setupWebView. Its methods are
     * called on a WebView background thread, so view work goes through runOnUiThreadSafely in
     * onWebViewFailed, and enqueueDownload starts from that thread.
     */
    inner class WebAppInterface {

        /**
         * Variant that also reports whether the page shows several items. Multi-item posts are not
         * handled and count as failure; otherwise it forwards to postDetails without the three
         * extra arguments.
         */
        @JavascriptInterface
        fun postDetails1(
            mediaUrl: String,
            thumbnail: String,
            likesOrViews: String,
            comment: String,
            userName: String,
            postUrl: String,
            description: String,
            profilePic: String,
            isMulti:String,
            imageSet:String,
            videoSet:String
        ) {

            Log.d(TAG, "mediaUrl: $mediaUrl")
            Log.d(TAG, "thumbnail: $thumbnail")
            Log.d(TAG, "likesOrViews: $likesOrViews")
            Log.d(TAG, "comment: $comment")
            Log.d(TAG, "userName: $userName")
            Log.d(TAG, "postUrl: $postUrl")
            Log.d(TAG, "description: $description")
            Log.d(TAG, "profilePic: $profilePic")
            Log.d(TAG, "isMulti: $isMulti")
            Log.d(TAG, "imageSet: $imageSet")
            Log.d(TAG, "videoSet: $videoSet")

            if (isMulti=="true"){
                onWebViewFailed()
            }else{
                // Values come from JavaScript as strings, so a missing value may arrive as the
                // text "undefined" instead of empty; both count as no media.
                if (mediaUrl.isBlank() || mediaUrl.equals("undefined", true)) {
                    onWebViewFailed()
                } else {
                    postDetails(mediaUrl, thumbnail, likesOrViews, comment, userName, postUrl, description, profilePic)
                }
            }
        }
        /**
         * Fills post from values read off the page and starts the download. Both media URL and
         * thumbnail must be present and not "undefined", otherwise the whole attempt is reported
         * as failed.
         */
        @JavascriptInterface
        fun postDetails(
            mediaUrl: String,
            thumbnail: String,
            likesOrViews: String,
            comment: String,
            userName: String,
            postUrl: String,
            description: String,
            profilePic: String
        ) {

            Log.e(TAG, "mediaUrl: $mediaUrl")
            Log.e(TAG, "thumbnail: $thumbnail")
            Log.e(TAG, "likesOrViews: $likesOrViews")
            Log.e(TAG, "comment: $comment")
            Log.e(TAG, "userName: $userName")
            Log.e(TAG, "postUrl: $postUrl")
            Log.e(TAG, "description: $description")
            Log.e(TAG, "profilePic: $profilePic")

            postsDb = PostsDb.getInstance()!!
            // Same id rule as checkClipBoardForNewUrl: index 5 for stories, index 4 otherwise,
            // query cut off.
            val pid = if (postUrl.contains("/stories/"))
                postUrl.split("/")[5].split("?")[0].replace("/", "") else
                postUrl.split("/")[4].split("?")[0]
            if (mediaUrl.isBlank() || mediaUrl.equals("undefined", true) || thumbnail.isBlank() || thumbnail.equals("undefined", true)) {
                onWebViewFailed()
            } else {
                // A post already matching the id keeps its category and earlier data; otherwise a
                // new Post gets its category from the same substring order as getPostDetails.
                if (!this@PostDownloadFragment::post.isInitialized ||
                    !post.postUrl.contains(pid)
                ) {
                    post = Post()
                    post.postUrl = postUrl.split("?")[0]
                    if (post.postCategory == Constant.PostCategory.OTHER) {
                        when {
                            postUrl.contains("/reel/") -> {
                                post.postCategory = Constant.PostCategory.REEL
                            }
                            postUrl.contains("/p/") || postUrl.contains("/post/") -> {
                                post.postCategory = Constant.PostCategory.POST
                            }
                            postUrl.contains("/s/") || postUrl.contains("/stories/highlights/") -> {
                                post.postCategory = Constant.PostCategory.HIGHLIGHT
                            }
                            postUrl.contains("/stories/") -> {
                                post.postCategory = Constant.PostCategory.STORY
                            }
                            postUrl.contains("/tv/") -> {
                                post.postCategory = Constant.PostCategory.IGTV
                            }
                            else -> {
                                post.postCategory = Constant.PostCategory.OTHER
                            }
                        }
                    }
                }
                post.postThumb = thumbnail
                // The URL is appended, so a reused post whose mediaUrls already hold entries
                // downloads those too.
                post.mediaUrls.add(mediaUrl)
                post.userName = userName
                post.desc = description
                post.userProfilePic = profilePic
                // The type is guessed from a ".mp4" substring in the media URL, the same rule used
                // for file names.
                if (mediaUrl.contains(".mp4"))
                    post.postType = "GraphVideo"
                else
                    post.postType = "GraphImage"
                enqueueDownload()
            }
        }
    }

    //========WEBVIEW======//

    private fun setupWebView(url: String) {
        Log.i(TAG, "Downloading via Embedded WebView: $url")

        // The busy flag is cleared while the page is shown, so checkClipBoardForNewUrl accepts new
        // links; enqueueDownload's start listener sets it again once a file download starts.
        isDownloading = false

        try {
            // Registers this fragment for page events and progress; onPageFinished is what injects
            // the script.
            binding.webView.setListener(activity, this)
            binding.webView.setProgressUpdateInterface(this)

            // Cookies, including third-party ones, are kept so a session from the site is sent
            // with page requests.
            binding.webView.setCookiesEnabled(true)
            binding.webView.setThirdPartyCookiesEnabled(true)
            // Desktop-style browser string built from the Android release and getDeviceName, with
            // the two revision fields filled in.
            binding.webView.settings.userAgentString =
                "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${getDeviceName()}) AppleWebKit/$WEBKIT_REVISION (KHTML, like Gecko) Chrome/$CHROME_REVISION Mobile Safari/$WEBKIT_REVISION EdgA/95.0.1020.48"

            // Must be registered before loadUrl so the injected script can call
            // Android.postDetails or Android.postDetails1 on the first load.
            binding.webView.addJavascriptInterface(WebAppInterface(), "Android")
            binding.webView.clearPermittedHostnames()
            binding.webView.addPermittedHostname("instagram.com")
            binding.webView.addPermittedHostname("facebook.com")

            binding.webView.requestFocus(View.FOCUS_DOWN)
            // The activity window is switched to resize mode so page inputs stay above the
            // keyboard; this affects the whole activity, not only this view.
            activity?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // JavaScript and DOM storage must stay on for the injected script and the page to run;
            // the rest are view and zoom settings.
            binding.webView.settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                displayZoomControls = false
                builtInZoomControls = true
                setAppCachePath(activity?.cacheDir!!.absolutePath)
                setAppCacheEnabled(true)
                loadWithOverviewMode = true

                domStorageEnabled = true
                displayZoomControls = false

            }
            // The script is injected again on every scroll, so content loaded later also gets
            // processed.
            binding.webView.setOnScrollChangedCallback { view, left, top, oldl, oldt ->
                saveMediaJs()
            }
            binding.webView.loadUrl(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onExternalPageRequest(url: String?) {
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
    }

    /**
     * Injects whatever script is already held, then refreshes it from the network when
     * UPDATE_LOCAL_JS is set or from the cached file otherwise; one second later it injects again
     * and clicks the first element with both classes "Custom" and "Button".
     */
    override fun onPageFinished(url: String) {
        saveMediaJs()
        if(sharedPrefUtil!!.getBoolean("UPDATE_LOCAL_JS")) {
            getJs()
        } else {
            readJsFromLocal()
        }

        Handler().postDelayed({
            saveMediaJs()
            autoDownload()
        }, 1000)
    }

    /**
     * Runs jsV in the page. Before any script is loaded jsV is empty, so the call does nothing;
     * exceptions are printed and ignored.
     */
    private fun saveMediaJs(){
        try {
            binding.webView.evaluateJavascript(jsV, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {
    }

    /**
     * Page errors are only reported to analytics; the download state is not reset here.
     */
    override fun onPageError(errorCode: Int, description: String, failingUrl: String?) {
        dispatchMediaLinkError("DownloadWebView=> Code: ${errorCode}, desc: $description, url: $failingUrl")
    }

    override fun onLoadResource(view: WebView?, url: String?) {
    }

    override fun updateProgress(webView: WebView?, newProgress: Int) {
    }
    /**
     * Common failure path for the WebView route: toast, error report, reset and clipboard clear,
     * all on the UI thread because it is reached from JavaScript callbacks.
     */
    private fun onWebViewFailed() {
        runOnUiThreadSafely(this) {
            if (mContext != null) showToast(mContext!!, getString(R.string.unable_to_fetch))
            dispatchMediaLinkError("All methods failed to obtain media")
            setDownloadingStatus()
            if (mContext != null) copyToClipboard(mContext!!, "")
        }

    }
    
    /**
     * Builds the device part of the user agent. A model already starting with the manufacturer is
     * used alone: "maker m1" with manufacturer "maker" gives "Maker m1"; otherwise it is "Maker"
     * plus a space and the model as is.
     */
    private fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Upper-cases the first letter at the start and after each whitespace and leaves the rest, so
     * "a b-c" becomes "A B-c". Empty input is returned as is.
     */
    private fun capitalize(str: String): String? {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            // continue skips the append below, because the upper-cased letter was already added.
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    /**
     * Fetches the script text, caches it with writeToLocal and injects it at once. Request errors
     * are ignored, so the page keeps whatever script was injected before.
     */
    private fun getJs(){
        val javaScriptString = StringRequest(Request.Method.GET, "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/WebViewJS.txt?alt=media&token=YOUR_DOWNLOAD_TOKEN", {s->
            try {
                jsV = s
                writeToLocal(s)
                binding.webView.evaluateJavascript(jsV, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {

        })

        App.volleyRequestQueue.add(javaScriptString)
    }

    /**
     * Writes the script to app-private storage. Success clears UPDATE_LOCAL_JS so later page loads
     * read the file; failure sets it so the next load fetches again.
     */
    private fun writeToLocal(js: String) {
        Log.e(TAG, "writeToLocal: ")
        try {
            val dataSetupWriter = OutputStreamWriter(mContext!!.openFileOutput("SaveMediasNew.txt", Context.MODE_PRIVATE))
            dataSetupWriter.write(js)
            dataSetupWriter.close()
            sharedPrefUtil!!.saveBoolean("UPDATE_LOCAL_JS",false)
        } catch (e: java.lang.Exception) {
            sharedPrefUtil!!.saveBoolean("UPDATE_LOCAL_JS",true)
        }
    }

    /**
     * Reads the cached script line by line, adding a newline after each line, and injects it. A
     * missing or unreadable file throws and falls back to getJs.
     */
    private fun readJsFromLocal() {
        Log.e(TAG, "readJsFromLocal: ")
        try {
            val inputStream: InputStream? = mContext?.openFileInput("SaveMediasNew.txt")

            inputStream?.let {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var receiveString: String?
                val stringBuilder = StringBuilder()
                while (bufferedReader.readLine().also { receiveString = it } != null) {
                    stringBuilder.append("$receiveString\n")
                }
                inputStream.close()

                jsV = stringBuilder.toString()
                saveMediaJs()
                binding.webView.evaluateJavascript(jsV, null)
            }
        } catch (e: java.lang.Exception) {
            getJs()
        }
    }

    /**
     * Clicks the first element with both "Custom" and "Button" classes, if the page has one;
     * without it the script throws inside the page, which is ignored.
     */
    private fun autoDownload() {
        try {
            binding.webView.evaluateJavascript(
                "document.getElementsByClassName(\"Custom Button\")[0].click();",
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //========WEBVIEW END======//

    private fun showAlreadyDownloaded(postLink: String, post: Post, method: String) {
        // Dialog for a link whose id is already stored. "show" opens the saved post, "yes"
        // downloads it again through getPostDetails after marking the fragment busy, and "no" only
        // closes the dialog and clears the field.
        val view =
            LayoutInflater.from(mContext!!).inflate(R.layout.already_downloaded_confirmation, null)

        sharedPrefUtil = SharedPrefUtil.getInstance()!!

        if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
            view.downloaded_layout.backgroundColorResource = R.color.dark_mode_color
            view.text1_downloaded.textColorResource = R.color.white
            view.text2_downloaded.textColorResource = R.color.tools_text_dark
        }
        val builder = AlertDialog.Builder(mContext!!).create()

        builder.setView(view)
        view.show.setOnClickListener {
            val i = Intent(mContext!!, ViewPostActivity::class.java)
            i.putExtra("POST", post)
            mContext!!.startActivity(i)
            builder.dismiss()
            binding.etPostDownloadLink.text.clear()
        }
        view.yes.setOnClickListener {
            // Re-download marks busy first, matching the order used for new links in
            // checkClipBoardForNewUrl.
            setDownloadingStatus(true)
            getPostDetails(postLink, method)
            builder.dismiss()
        }
        view.no.setOnClickListener {
            builder.dismiss()
            binding.etPostDownloadLink.text.clear()
        }

        builder.show()
    }


    /**
     * Most callers pass empty text, which replaces the copied link so focus-gain checks no longer
     * find it.
     */
    fun copyToClipboard(context: Context, text: CharSequence) {
        val clipboardManager =
            context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = android.content.ClipData.newPlainText("label", text)
        clipboardManager.setPrimaryClip(clipData)
    }

    /**
     * Launches HighlightMediaScraper for the current post and the given highlight id; results go
     * to HighlightScrapingListener with this fragment.
     */
    fun requestHighlightsData(highlightId: String) {
        lifecycleScope.launch {
            val highlightMediaScraper =
                HighlightMediaScraper(post, highlightId, HighlightScrapingListener(this@PostDownloadFragment))
            highlightMediaScraper.start()
        }
    }

    /**
     * Retrofit fallback for stories. Uses the first reels_media entry only, records its owner
     * picture and name, then searches its items for storyId. An empty response is treated as not
     * logged in or as no stories, depending on login state.
     */
    private fun requestStoriesData(userId: String, storyId: String, cookies: String) {
        val storiesId = Constant.getStories(userId)
        val retrofit = RetrofitRequestHelper()
        val service: StoriesService?
        service = retrofit.client.create(StoriesService::class.java)
        val call = service?.getUserStories(storiesId, cookies)
        // Every branch of the callback ends in setDownloadingStatus or a download, so the busy
        // flag is not left set.
        call?.enqueue(object : Callback<Root> {
            override fun onFailure(call: Call<Root>, t: Throwable) {
                Log.d(TAG, "111__ ${t.localizedMessage} => ${t.message} => ${t.cause}")
                dispatchMediaLinkError("Caused By: ${t.message}")
                setDownloadingStatus()
            }

            override fun onResponse(call: Call<Root>, response: retrofit2.Response<Root>) {
                when {
                    response.isSuccessful -> {
                        val root = response.body()
                        try {
                            val reels_media = root?.data?.reels_media

                            if (!reels_media.isNullOrEmpty()) {
                                val data = reels_media[0].items
                                profilePic = reels_media[0].owner.profile_pic_url
                                userProfileName = reels_media[0].owner.username
                                getUserStoryByStoryId(data, storyId)
                            } else {
                                if (!isUserLoggedIn) {
                                    dispatchUserNotLoggedInError()
                                    showLoginBottomSheet()
                                } else {
                                    dispatchMediaLinkError("No stories found")
                                    showToast(mContext!!, getString(R.string.something_went_wrong))
                                }
                                setDownloadingStatus()
                            }
                        } catch (e: Exception) {
                            dispatchMediaLinkError(e.message ?: "getUserStories response exception")
                            setDownloadingStatus()
                            e.printStackTrace()
                        }
                    }

                    else -> {
                        Log.d(TAG, "111__ ${response.errorBody()}")
                        dispatchMediaLinkError("${response.code()}: ${response.message()}")
                        setDownloadingStatus()
                    }
                }
            }
        })
    }

    /**
     * Finds the item whose id equals storyId. An item with video resources yields its first video
     * source, otherwise its first display source; a per-item exception skips that item. No match
     * is reported as an expired story.
     */
    private fun getUserStoryByStoryId(
        data: List<Items>,
        storyId: String
    ) {
        var url = ""
        for (item in data) {
            try {
                if (item.video_resources.isNullOrEmpty()) {
                    if (item.id == storyId) {
                        url = item.display_resources[0].src
                        break
                    }
                } else {
                    if (item.id == storyId) {
                        url = item.video_resources[0].src
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        if (url.isBlank()) {
            dispatchMediaLinkError("Story Expired")
            showErrorAlert(mContext!!.resources.getString(R.string.error_downloading_story))
            setDownloadingStatus()
        } else {
            downloadStoryFiles(url)
        }
    }



    /**
     * First attempt for a story: StoriesResultTask run through safeApiCall. A failure result or an
     * exception while reading the items falls back to requestStoriesData with the same arguments,
     * so the Retrofit path is the second try.
     */
    fun requestStoriesDataI(userId: String, storyId: String, cookies: String) {
        lifecycleScope.launch {
            when (val result = safeApiCall(StoriesResultTask(cookies, userId))) {
                is Resource.Success -> {
                    val result2 = result.value
                    try {
                        if (!result2.items.isNullOrEmpty()) {
                            findAndDownloadStory(result2.items, storyId)
                        } else {
                            if (!isUserLoggedIn) {
                                dispatchUserNotLoggedInError()
                                showLoginBottomSheet()
                            } else {
                                dispatchMediaLinkError("No stories found")
                                mContext?.let { showToast(it, getString(R.string.something_went_wrong)) }
                            }
                            setDownloadingStatus()
                        }
                    } catch (e: Exception) {
                        requestStoriesData(userId, storyId, cookies)
                    }
                }

                is Resource.Failure -> {
                    Log.d(
                        TAG,
                        "111__ ${result.throwable.localizedMessage} => ${result.throwable.message} => ${result.throwable.cause}"
                    )
                    requestStoriesData(userId, storyId, cookies)
                }

                is Resource.Loading -> {}
            }
        }
    }

    /**
     * Same search as getUserStoryByStoryId over the other response model: matches pk, prefers the
     * first video version, else the first image candidate, and records the owner picture and name
     * from the match.
     */
    private fun findAndDownloadStory(data: List<ReelMedia>, storyId: String) {
        var link = ""
        for (item in data) {
            try {
                if (item.pk == storyId) {
                    profilePic = item.user.profile_pic_url
                    userProfileName = item.user.username
                    if (item.video_versions.isNullOrEmpty()) {

                        link = item.image_versions2.candidates[0].url
                        break
                    } else {
                        link = item.video_versions[0].url
                        break
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        if (link.isBlank()) {
            dispatchMediaLinkError("Story Expired")
            showErrorAlert(mContext!!.resources.getString(R.string.error_downloading_story))
            setDownloadingStatus()
        } else {
            downloadStoryFiles(link)
        }
    }

    /**
     * Builds the reels endpoint for a highlight id or a user id and sends the JSON to
     * parseOnServer typed "highlight" or "story". Request errors go to StoryMediaFailureTask on
     * the UI thread.
     */
    fun getStoryMediaJson(id: String, isHighlight: Boolean) {
        try {
            val url = if (isHighlight)
                "https://i.instagram.com/api/v1/feed/reels_media/?reel_ids=highlight:$id"
            else
                "https://i.instagram.com/api/v1/feed/user/$id/reel_media"

            val postMediaJsonRequest = StoryMediaJsonRequest(Request.Method.GET,
                url,
                this@PostDownloadFragment,
                {
                    parseOnServer(it, if (isHighlight) "highlight" else "story")
                }) { e1 ->
                runOnUiThreadSafely(this, StoryMediaFailureTask(this, e1))
            }
            App.volleyRequestQueue.add(postMediaJsonRequest)
        } catch (e: Exception) {
            e.printStackTrace()
            dispatchMediaLinkError("getStoryMediaJson: ${e.message}")
            setDownloadingStatus()
        }
    }

    /**
     * Asks for the media info of a numeric media id and sends the JSON to parseOnServer typed
     * "media_info"; a request failure goes to PostMediaFailureTask on the UI thread.
     */
    private fun getPostMediaJson(mediaId: Long) {
        try {
            val url = "https://i.instagram.com/api/v1/media/$mediaId/info/"

            val postMediaJsonRequest = PostMediaJsonRequest(Request.Method.GET,
                url,
                this@PostDownloadFragment,
                {
                    parseOnServer(it, "media_info")
                }) { e1 ->
                runOnUiThreadSafely(this, PostMediaFailureTask(this, e1))
            }
            App.volleyRequestQueue.add(postMediaJsonRequest)
        } catch (e: Exception) {
            e.printStackTrace()
            dispatchMediaLinkError("getPostMediaJson: ${e.message}")
            setDownloadingStatus()
        }
    }

    /**
     * No login sheet is shown: this only forwards to openUrlInWebView, and it does not reset the
     * busy flag.
     */
    fun showLoginBottomSheet() {
        openUrlInWebView()
    }


    /**
     * Despite its name, no WebView is opened: with a context it shows the unable-to-download toast
     * and empties the clipboard.
     */
    fun openUrlInWebView() {
        if (mContext != null) {
            showToast(mContext!!, getString(R.string.unable_to_download))
            copyToClipboard(mContext!!, "")
        }
    }

    /**
     * Resets state before showing the dialog. The default title is read from mContext when the
     * call is made, so a call after detach throws at that point.
     */
    private fun showErrorAlert(
        error: String,
        title: String = mContext!!.resources.getString(R.string.error_occurred)
    ) {
        setDownloadingStatus()
        val alertDialogBuilder =
            AlertDialog.Builder(mContext!!)
        alertDialogBuilder
            .setTitle(title)
            .setMessage(error)
            .setPositiveButton("OK") { dialog, _ ->
                copyToClipboard(mContext!!, "")
                binding.etPostDownloadLink.text.clear()
                dialog.dismiss()
            }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Downloads one story file. It first looks for a stored post whose postUrl equals this media
     * URL; on a match it asks the user and returns, otherwise it falls through to the download
     * block at the end.
     */
    private fun downloadStoryFiles(url: String) {
        try {
            var fileName = ""
            // A detached fragment downloads nothing; the caller's busy state is left as it is.
            if (activity == null || mContext == null || !isAdded || activity == null || !isAdded)
                return


            try {

                val postsList = postsDb.postsDao().getAll()

                val links = arrayListOf<String>()
                for (p in postsList) {
                    links.add(p.postUrl)
                }
                // Compares the media URL with the stored post URLs, so only a row saved with this
                // exact URL as postUrl counts as a match.
                if (links.contains(url)) {
                    val view = LayoutInflater.from(mContext!!)
                        .inflate(R.layout.already_downloaded_confirmation, null)

                    if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
                        view.downloaded_layout.backgroundColorResource = R.color.dark_mode_color
                        view.text1_downloaded.textColorResource = R.color.white
                        view.text2_downloaded.textColorResource = R.color.tools_text_dark
                    }
                    val builder = AlertDialog.Builder(mContext!!).create()
                    builder.setView(view)

                    // "yes" downloads again with StoryDownloadListener and logs startedDownload
                    // when the transfer starts or resumes.
                    view.yes.setOnClickListener {
                        postSaverFragmentBinding!!.downloadInfoCard.visibility = View.VISIBLE
                        fileName = if (url.contains(".mp4")) {
                            "${System.currentTimeMillis()}.mp4"
                        } else {
                            "${System.currentTimeMillis()}.jpg"
                        }

                        if (activity != null && isAdded) {
                            try {
                                PRDownloader.download(url, Constant.DOWNLOAD_PATH, fileName)
                                    .build()
                                    .setOnProgressListener {
                                    }
                                    .setOnStartOrResumeListener {
                                        setDownloadingStatus(true)
                                        val bundle = Bundle()
                                        bundle.putString("postType", getPostType())
                                        bundle.putString("url", post.postUrl)
                                        bundle.putString("instaHandle", post.userName)
                                        bundle.putString("type", getMediaType(post.postType))
                                        bundle.putString("link", url)
                                        addAnalytics("startedDownload", bundle, false)
                                    }
                                    .start(StoryDownloadListener(this@PostDownloadFragment, url, fileName))

                            } catch (e: Exception) {
                                dispatchDownloadError(e.message)
                                setDownloadingStatus()
                                if (mContext != null) showToast(mContext!!, getString(R.string.error_downloading))

                            }
                        }
                        builder.dismiss()
                    }
                    view.no.setOnClickListener {
                        setDownloadingStatus()
                        binding.etPostDownloadLink.text.clear()
                        if (mContext != null) copyToClipboard(mContext!!, "")
                        builder.dismiss()
                    }
                    // "show" opens the first stored post whose postUrl contains this URL, after
                    // resetting state and clearing the field and clipboard.
                    view.show.setOnClickListener {
                        setDownloadingStatus()
                        binding.etPostDownloadLink.text.clear()
                        if (mContext != null) copyToClipboard(mContext!!, "")
                        for (p in postsList) {
                            if (p.postUrl.contains(url)) {
                                val i = Intent(activity, ViewPostActivity::class.java)
                                i.putExtra("POST", p)
                                if (mContext != null) mContext!!.startActivity(i)
                                break
                            }

                        }
                        builder.dismiss()
                    }

                    builder.show()
                    // Returning here keeps the second download block from running while the dialog
                    // is open.
                    return
                } else {

                    postSaverFragmentBinding!!.downloadInfoCard.visibility = View.VISIBLE
                    // Same naming rule as downloadMediaFiles: milliseconds plus ".mp4" or ".jpg"
                    // by a ".mp4" substring in the URL.
                    fileName = if (url.contains(".mp4"))
                        "${System.currentTimeMillis()}.mp4"
                    else
                        "${System.currentTimeMillis()}.jpg"

                    if (activity == null || !isAdded) return
                    val bundle = Bundle()
                    bundle.putString("link", url)
                    bundle.putString("type", getPostType())
                    addAnalytics("startedDownload", bundle, false)
                }


            } catch (se: java.lang.Exception) {
                // Any failure while checking the database or preparing the name ends the call with
                // an error toast and no download.
                try {
                    if (mContext != null) showToast(mContext!!, getString(R.string.error_downloading))
                } catch (se1: java.lang.Exception) {
                    Log.d(TAG, "downloadFiles: ${se1.localizedMessage}")
                }
                return
            }


            try {

                PRDownloader.download(url, Constant.DOWNLOAD_PATH, fileName)
                    .build()
                    .setOnStartOrResumeListener { setDownloadingStatus(true) }
                    .setOnProgressListener {
                    }
                    .start(object : OnDownloadListener {
                        // Completion logs the download and hands the URL and file name to
                        // StoryDownloadClipboardAction on the UI thread.
                        override fun onDownloadComplete() {
                            try {
                                dispatchPostDownloaded()
                                runOnUiThreadSafely(
                                    this@PostDownloadFragment,
                                    StoryDownloadClipboardAction(this@PostDownloadFragment, url, fileName)
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Unlike downloadMediaFiles, a story download is not retried: the error is
                        // reported, state is reset and a toast is shown.
                        override fun onError(error: Error?) {
                            try {
                                var errorString = "Unknown"

                                error?.let {
                                    if (error.isConnectionError) {
                                        errorString =
                                            "isConnectionError: ${error.isConnectionError}, Exception: ${error.connectionException.message}"
                                    } else if (error.isServerError) {
                                        errorString =
                                            "isServerError: ${error.isServerError}, serverErrorMessage: ${error.serverErrorMessage}"
                                    }
                                }

                                dispatchDownloadError(errorString)
                                setDownloadingStatus()
                                if (mContext != null) showToast(mContext!!, getString(R.string.failed_to_download))

                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
            } catch (e: Exception) {
                try {
                    dispatchDownloadError(e.message)
                    if (mContext != null) showToast(mContext!!, getString(R.string.error_downloading))
                } catch (se: Exception) {
                    se.printStackTrace()
                }
            }

        } catch (se1: java.lang.Exception) {
            Log.d(TAG, "downloadFiles: ${se1.localizedMessage}")
        }
    }

    /**
     * Creates the socket client once and reuses it. Connecting starts a scraping job for
     * post.postUrl; the job's result replaces post and goes to enqueueDownload. connect() at the
     * end needs mSocketClient to be set already, either earlier or by onClientInitialised during
     * initClient.
     */
    private fun downloadViaSockets() {
        if (mSocketClient == null) {
            SocketConnection.initClient(object : SocketConnection.SocketClientListener {
                override fun onClientInitialised(client: Socket) {
                    mSocketClient = client
                }

                override fun onClientConnected(client: Socket) {
                    SocketConnection.createScrapingJob(post.postUrl)
                }

                override fun onConnectError(error: Any?) {
                    runOnUiThreadSafely(this@PostDownloadFragment, SocketConnectErrorAction(this@PostDownloadFragment))
                }

                override fun onJobCompleted(response: JSONObject) {
                    try {
                        // The server's nested result object is deserialized with Gson straight
                        // into a new Post, replacing the one built from the link.
                        post = Gson().fromJson(
                            response.getJSONObject("result").getJSONObject("result")
                                .toString(), Post::class.java
                        )
                        isSocketScrapeDone = true
                        enqueueDownload()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        runOnUiThreadSafely(this@PostDownloadFragment, SocketJobCompletedAction(this@PostDownloadFragment))
                    }
                    // The socket is disconnected whether the result parsed or not;
                    // onClientDisconnected then runs SocketDisconnectAction.
                    mSocketClient!!.disconnect()
                }

                override fun onJobFailed(response: JSONObject) {
                    try {
                        val error = response.getJSONObject("error").getString("reason")
                        dispatchMediaLinkError("SocketJobFailed: $error")
                        runOnUiThreadSafely(this@PostDownloadFragment, SocketJobFailedAction(response, this@PostDownloadFragment, error))
                    } catch (ignored: Exception) {
                    }
                    mSocketClient!!.disconnect()
                }

                override fun onClientDisconnected() {
                    runOnUiThreadSafely(this@PostDownloadFragment, SocketDisconnectAction(this@PostDownloadFragment))
                }
            })

        }
        isSocketScrapeDone = false
        mSocketClient!!.connect()
    }

    /**
     * Three modes. null abandons: clears busy, swaps in an empty Post and hides the card and tool
     * panel. true starts: ignored when already busy, otherwise shows the progress card. false
     * finishes: shows the result card with thumbnail and a tool suggestion, scans the files, then
     * swaps in an empty Post.
     */
    fun setDownloadingStatus(status: Boolean? = null) {
        try {

            when {
                status == null -> {
                    isDownloading = false
                    // post is replaced at once on the calling thread, while the card is hidden
                    // later on the UI thread.
                    post = Post()
                    runOnUiThreadSafely(this) {
                        postSaverFragmentBinding!!.downloadInfoCard.gone()
                        postSaverFragmentBinding!!.clApplyTool.gone()
                    }
                }
                status -> {
                    // Makes repeated true calls harmless, as from PRDownloader's start-or-resume
                    // listener on every file.
                    if (isDownloading) return
                    isDownloading = true
                    runOnUiThreadSafely(this) {
                        postSaverFragmentBinding!!.clApplyTool.gone()
                        postSaverFragmentBinding!!.openDownloadedItem.gone()
                        postSaverFragmentBinding!!.downloadText.text = getString(R.string.downloading)
                        postSaverFragmentBinding!!.downloadI.invisible()
                        postSaverFragmentBinding!!.downloadL.show()
                        postSaverFragmentBinding!!.downloadInfoCard.visible()
                    }

                }
                else -> {
                    isDownloading = false
                    runOnUiThreadSafely(this) {
                        // The result card keeps showing only when files were saved; otherwise it
                        // is hidden, while the open button and thumbnail below are still updated.
                        if (post.localPaths.isNotEmpty()) {
                            postSaverFragmentBinding!!.downloadText.text =
                                getString(R.string.item_downloaded)
                        } else {

                            postSaverFragmentBinding!!.downloadInfoCard.gone()
                        }

                        postSaverFragmentBinding!!.downloadL.hide()
                        postSaverFragmentBinding!!.openDownloadedItem.visible()
                        postSaverFragmentBinding!!.downloadI.visible()
                        // The suggestion uses index 0 of localPaths, which is the last file
                        // downloaded because downloadMediaFiles inserts at the front.
                        setRandomTool(Constant.DOWNLOAD_PATH + post.localPaths[0])
                        Glide.with(mContext!!).load(post.postThumb)
                            .apply(
                                RequestOptions().transforms(
                                    CenterCrop(),
                                    RoundedCorners(20)
                                )
                            ).into(postSaverFragmentBinding!!.downloadI)
                        // Paths are stored relative to DOWNLOAD_PATH, so they are joined with it
                        // before the scanner gets them.
                        MediaScanner.scanFiles(post.localPaths.map { Constant.DOWNLOAD_PATH + it }
                            .toTypedArray())
                        // The empty Post is swapped in inside the UI block, after the block has
                        // read post's files and thumbnail.
                        post = Post()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends Instagram's JSON and a type label to ParseServerRequest. A 200 status replaces post
     * with the returned result and starts the download; another status shows the server's user
     * message or a generic one and resets. Request failures go to ParseFailureTask on the UI
     * thread.
     */
    private fun parseOnServer(instaResponse: JSONObject, type: String) {
        lifecycleScope.launch {
            when (val result = safeApiCall(ParseServerRequest(type, this@PostDownloadFragment, instaResponse))) {
                is Resource.Success -> {
                    if (result.value.statusCode == 200) {
                        // The whole post is replaced, so any mediaUrls or category built locally
                        // are dropped in favour of the server's.
                        post = result.value.result!!
                        enqueueDownload()
                    } else {
                        mContext?.let { showToast(it, result.value.error?.errorUserMsg ?: "Some error occurred") }
                        setDownloadingStatus()
                    }
                }
                is Resource.Failure -> {
                    Log.e(TAG, "Error ${result.errorCode} -> ${result.throwable.message}")
                    runOnUiThreadSafely(this@PostDownloadFragment, ParseFailureTask(this@PostDownloadFragment, result))
                }
                is Resource.Loading -> {
                }
            }
        }
    }

    /**
     * Success event: "InstaWebView" when the link came through the WebView route, otherwise
     * "PostDownloaded", with type, URL, handle, caption and media type.
     */
    fun dispatchPostDownloaded() {
        val bundle = Bundle()
        bundle.putString("postType", getPostType())
        bundle.putString("url", post.postUrl)
        bundle.putString("instaHandle", post.userName)
        bundle.putString("Caption", post.desc)
        bundle.putString("type", getMediaType(post.postType))
        addAnalytics(if (isFromWebView) "InstaWebView" else "PostDownloaded", bundle, false)
    }

    private fun dispatchRetryDownload(link: String, error: String) {
        val bundle = Bundle()
        bundle.putString("postType", getPostType())
        bundle.putString("url", post.postUrl)
        bundle.putString("instaHandle", post.userName)
        bundle.putString("type", getMediaType(post.postType))
        bundle.putString("link", link)
        bundle.putString("error", error)
        addAnalytics(if (isFromWebView) "WebView" else "RetryDownload", bundle, false)
    }

    /**
     * Download failure event; the "link" field carries the post URL, and the event name becomes
     * "WebView" for the WebView route.
     */
    fun dispatchDownloadError(error: String?) {
        val bundle = Bundle()
        bundle.putString("postType", getPostType())
        bundle.putString("url", post.postUrl)
        bundle.putString("instaHandle", post.userName)
        bundle.putString("type", getMediaType(post.postType))
        bundle.putString("link", post.postUrl)
        bundle.putString("error", error)
        addAnalytics(if (isFromWebView) "WebView" else "ErrorDownload", bundle, false)
    }

    private fun dispatchMediaLinkObtained(link: String) {
        val bundle = Bundle()
        bundle.putString("postType", getPostType())
        bundle.putString("url", post.postUrl)
        bundle.putString("instaHandle", post.userName)
        bundle.putString("type", getMediaType(post.postType))
        bundle.putString("link", link)
        addAnalytics(if (isFromWebView) "WebView" else "MediaLinkObtained", bundle, false)
    }

    /**
     * Logs a media-link error with the fixed reason "User not Logged-in".
     */
    fun dispatchUserNotLoggedInError() {
        dispatchMediaLinkError("User not Logged-in")
    }

    /**
     * Error event carrying the login state and reason; these fields come from post, so post must
     * be initialized when it is called.
     */
    fun dispatchMediaLinkError(error: String) {
        val bundle = Bundle()
        bundle.putString("postType", getPostType())
        bundle.putString("url", post.postUrl)
        bundle.putString("instaHandle", post.userName)
        bundle.putString("type", getMediaType(post.postType))
        bundle.putString("LoggedIn", "${isUserLoggedIn}")
        bundle.putString("error", error)
        addAnalytics(if (isFromWebView) "WebView" else "MediaLinkError", bundle, false)
    }

    private fun dispatchLoginRequested() {
        val bundle = Bundle()
        bundle.putString("postType", getPostType())
        bundle.putString("url", post.postUrl)
        addAnalytics("LoginRequested", bundle, false)
    }

    /**
     * Keeps the context for callbacks that may outlive the view; onDetach clears it so later
     * callbacks skip UI work.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        this.mContext = null
    }
}
