package instagram.photo.video.downloader.repost.insta.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.text.format.DateUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import com.calvetec.curatedstories.data.remote.Resource
import com.calvetec.curatedstories.utils.safeApiCall
import instagram.photo.video.downloader.repost.insta.curatedStories.PublisherStory
import instagram.photo.video.downloader.repost.insta.data.remote.services.InstaApiService
import instagram.photo.video.downloader.repost.insta.model.FbStory
import instagram.photo.video.downloader.repost.insta.model.FbStoryUpdatedListener
import instagram.photo.video.downloader.repost.insta.model.UserService
import instagram.photo.video.downloader.repost.insta.model.mediaInfo.CarouselMedia
import instagram.photo.video.downloader.repost.insta.model.mediaInfo.Item
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.services.StickyNotificationService
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelperFb
import instagram.photo.video.downloader.repost.insta.stories.influencerData.TopPublishers
import instagram.photo.video.downloader.repost.insta.stories.services.StoriesService
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject

private const val TAG = "GlobalFunctions"
private const val TELEGRAM_LINK = "https://t.me/story_saver_app"
private const val SHORTCODE_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"

/**
 * The context every screen attaches: its resources follow the language chosen on the language
 * screen (LANGUAGE_DEVICE, English until one is chosen).
 */
fun updateBaseContextLocale(context: Context): Context {
    val language = SharedPrefUtil.getInstance().init(context).getString("LANGUAGE_DEVICE", "en") ?: "en"
    val locale = Locale(language)
    Locale.setDefault(locale)
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    return context.createConfigurationContext(configuration)
}

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: View(activity)
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Runs action on the fragment's UI thread, and only while the fragment is still attached: a
 * result that arrives after the screen is gone is dropped.
 */
fun runOnUiThreadSafely(fragment: Fragment, action: () -> Unit) {
    fragment.activity?.runOnUiThread {
        if (fragment.isAdded) action()
    }
}

/**
 * Puts the saved Instagram session (COOKIES, "k1=v1; k2=v2") back into the WebView cookie jar of
 * both Instagram hosts, one cookie per call.
 */
fun updateInstaCookies() {
    val cookies = SharedPrefUtil.getInstance().getString("COOKIES", "")
    if (cookies.isNullOrEmpty()) return
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptCookie(true)
    for (cookie in cookies.split(";")) {
        if (cookie.isBlank()) continue
        cookieManager.setCookie(Constant.INSTA_DOMAIN, cookie.trim())
        cookieManager.setCookie(Constant.INSTA_DOMAIN_REELS, cookie.trim())
    }
    cookieManager.flush()
}

/**
 * After an account switch: USER_ID from the session's ds_user_id cookie, then the account's
 * picture, name and handle from Instagram (USER_IMAGE, USER_NAME, INSTA_HANDLE).
 */
fun updateProfileJson() {
    val prefs = SharedPrefUtil.getInstance()
    val cookies = prefs.getString("COOKIES", "")
    if (cookies.isNullOrEmpty()) return
    val userId = cookies.split(";").map { it.trim() }
        .firstOrNull { it.startsWith("ds_user_id=") }?.substringAfter("=") ?: return
    prefs.saveString("USER_ID", userId)
    GlobalScope.launch(Dispatchers.IO) {
        val result = safeApiCall {
            RetrofitRequestHelper().iClient.create(InstaApiService::class.java)
                .getUserInfo(cookies, userId.toLong())
        }
        if (result is Resource.Success) {
            prefs.saveString("USER_IMAGE", result.value.user.profilePicUrl)
            prefs.saveString("USER_NAME", result.value.user.fullName)
            prefs.saveString("INSTA_HANDLE", result.value.user.username)
        } else if (result is Resource.Failure) {
            Log.e(TAG, "updateProfileJson: ${result.throwable.message}")
        }
    }
}

@Suppress("DEPRECATION")
fun isMyServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return activityManager.getRunningServices(Int.MAX_VALUE)
        .any { it.service.className == serviceClass.name }
}

fun startStickyNotificationService(context: Context) {
    ContextCompat.startForegroundService(context, Intent(context, StickyNotificationService::class.java))
}

fun stopStickyNotificationService(context: Context) {
    context.stopService(Intent(context, StickyNotificationService::class.java))
}

/**
 * The country of the mobile network, else of the SIM, else of the device's locale; default when
 * none is known. Lower-case ISO code, e.g. "in".
 */
fun getDetectedCountry(context: Context, default: String): String? {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    val fromNetwork = telephonyManager?.networkCountryIso
    if (!fromNetwork.isNullOrEmpty()) return fromNetwork.lowercase(Locale.ROOT)
    val fromSim = telephonyManager?.simCountryIso
    if (!fromSim.isNullOrEmpty()) return fromSim.lowercase(Locale.ROOT)
    val fromLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.country
    if (!fromLocale.isNullOrEmpty()) return fromLocale.lowercase(Locale.ROOT)
    return default
}

/**
 * Deletes a file, or a folder with all it holds, and drops the deleted files from the media store
 * so the gallery no longer lists them. True when nothing of it is left.
 */
fun deleteFile(context: Context, file: File): Boolean {
    val paths = file.walkBottomUp().filter { it.isFile }.map { it.absolutePath }.toList()
    val deleted = file.deleteRecursively()
    for (path in paths) {
        // Scoped storage answers a file it holds no row for (never scanned, or not this app's) with
        // a SecurityException; the file itself is gone either way.
        try {
            context.contentResolver.delete(
                MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + "=?",
                arrayOf(path)
            )
        } catch (e: SecurityException) {
        }
    }
    return deleted
}

/**
 * Opens the app's Telegram channel in the Telegram app, or in the browser when it isn't installed.
 */
fun joinTelegram(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(TELEGRAM_LINK))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(Intent(intent).setPackage("org.telegram.messenger"))
    } catch (e: ActivityNotFoundException) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "joinTelegram: no app opens $TELEGRAM_LINK")
        }
    }
}

/** dp to px: 16f.toPixel(context) is 32f at density 2. */
fun Float.toPixel(context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)
}

/** "5 minutes ago" for a time in seconds since the epoch. */
fun getTimeAgo(timestampSeconds: Long): String {
    return DateUtils.getRelativeTimeSpanString(
        timestampSeconds * 1000,
        System.currentTimeMillis(),
        DateUtils.MINUTE_IN_MILLIS
    ).toString()
}

/**
 * The numeric media id of a post's shortcode: each character is a base-64 digit of the alphabet
 * Instagram uses. Longer shortcodes (private posts) carry the id in their first 11 characters.
 */
fun toMediaID(shortcode: String): Long {
    var id = 0L
    for (char in shortcode.take(11)) {
        id = id * 64 + SHORTCODE_ALPHABET.indexOf(char)
    }
    return id
}

/** Instagram's media_type: 1 image, 2 video, 8 carousel; anything else is read as an image. */
fun getPostTypeFromMediaType(mediaType: Int?): String {
    return when (mediaType) {
        1 -> "GraphImage"
        2 -> "GraphVideo"
        8 -> "GraphSidecar"
        else -> "GraphImage"
    }
}

/** The analytics label of a post type. */
fun getMediaTypeFromPostType(postType: String): String {
    return when (postType) {
        "GraphImage" -> "IMAGE"
        "GraphVideo", "igtv" -> "VIDEO"
        "GraphSidecar" -> "CAROUSEL"
        else -> "UNKNOWN"
    }
}

/** The analytics label of a Post's category (the categories PostMediaScraper gives from the link). */
fun getPostTypeFromCategory(category: Int): String {
    return when (category) {
        Constant.PostCategory.POST -> "POST"
        Constant.PostCategory.STORY -> "STORY"
        Constant.PostCategory.DP -> "DP"
        Constant.PostCategory.REEL -> "REEL"
        Constant.PostCategory.IGTV -> "IGTV"
        Constant.PostCategory.HIGHLIGHT -> "HIGHLIGHT"
        else -> "UNKNOWN"
    }
}

/** The download link of one media: the best image of an image, the first rendition of a video. */
fun getMediaUrlBasedOnMediaType(data: JSONObject): String? {
    return when (data.getInt("media_type")) {
        1 -> data.getJSONObject("image_versions2").getJSONArray("candidates").getJSONObject(0).getString("url")
        2 -> data.getJSONArray("video_versions").getJSONObject(0).getString("url")
        else -> null
    }
}

fun getMediaUrlBasedOnMediaType(item: Item): String? {
    return when (item.media_type) {
        1 -> item.image_versions2.candidates.firstOrNull()?.url
        2 -> item.video_versions?.firstOrNull()?.url
        else -> null
    }
}

fun getMediaUrlBasedOnMediaType(carouselMedia: CarouselMedia): String? {
    return when (carouselMedia.media_type) {
        1 -> carouselMedia.image_versions2.candidates.firstOrNull()?.url
        2 -> carouselMedia.video_versions.firstOrNull()?.url
        else -> null
    }
}

/**
 * Fetches the Facebook stories of the saved Facebook session into the fbStory table (bucket list,
 * then each bucket's stories, new ones only, expired ones dropped), then asks listener to redraw.
 */
suspend fun getFbStories(listener: FbStoryUpdatedListener) {
    val prefs = SharedPrefUtil.getInstance()
    val cookie = prefs.getString("COOKIES_FACEBOOK", "")
    if (cookie.isNullOrEmpty()) return
    val dtsg = prefs.getString("FB_DTSG", "") ?: ""
    withContext(Dispatchers.IO) {
        try {
            val service = RetrofitRequestHelperFb().getFbStoriesClient()!!.create(StoriesService::class.java)
            val buckets = service.getFbBuckets(cookie, fbQuery(dtsg, "StoriesTrayRootQuery", "{}"))
                .execute().body() ?: return@withContext
            val dao = PostsDb.getInstance()!!.fbStoriesDao()
            dao.deleteStale(System.currentTimeMillis())
            val known = dao.getAll().map { it.storyUrl }.toSet()
            for (bucket in buckets.data.node.unifiedStoriesBuckets.edges) {
                val bucketId = bucket.node.id
                val expiries = bucket.node.unifiedStories.edges
                    .associate { it.node.id to it.node.expirationTime * 1000L }
                val stories = service.getFbUserStories(
                    cookie, fbQuery(dtsg, "StoriesViewerBucketQuery", JSONObject().put("bucketID", bucketId).toString())
                ).execute().body() ?: continue
                val owner = stories.data.node.storyBucketOwner
                stories.data.node.unifiedStories.edges.forEachIndexed { index, edge ->
                    val media = edge.node.attachments.firstOrNull()?.media ?: return@forEachIndexed
                    val storyUrl = "https://www.facebook.com/stories/$bucketId/${edge.node.id}/"
                    if (storyUrl in known) return@forEachIndexed
                    val creationTime = edge.node.creationTime * 1000L
                    dao.insert(
                        FbStory(
                            ownerName = owner.name,
                            ownerPic = owner.profilePicture.uri,
                            ownerLink = owner.url,
                            ownerId = owner.id,
                            type = media.typename,
                            playUrl = media.playableUrl,
                            imageUrl = media.image.uri,
                            storyUrl = storyUrl,
                            thumbnail = media.preferredThumbnail.image.uri.ifEmpty { media.image.uri },
                            creationTime = creationTime,
                            expiryTime = expiries[edge.node.id] ?: (creationTime + DateUtils.DAY_IN_MILLIS),
                            index = index
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "getFbStories: $e")
        }
    }
    listener.reloadUi()
}

private fun fbQuery(dtsg: String, queryName: String, variables: String): FormBody {
    return FormBody.Builder()
        .add("fb_dtsg", dtsg)
        .add("fb_api_req_friendly_name", queryName)
        .add("variables", variables)
        .build()
}

/**
 * The curated "top publishers" stories: the publisher list from the app's server, each
 * publisher's Instagram id from its profile, then all their live stories in one request; new
 * stories go into the stories table. Blocking: run it off the main thread.
 */
fun getTopPublishers() {
    try {
        val cookies = SharedPrefUtil.getInstance().getString("COOKIES", "") ?: ""
        val server = RetrofitRequestHelper().getAppyInstaClient()
        val request = Request.Builder().url(server.baseUrl().resolve("top_publishers")!!).build()
        val json = server.callFactory().newCall(request).execute().use { it.body?.string() } ?: return
        val publishers = RetrofitRequestHelper.gson.fromJson(json, TopPublishers::class.java) ?: return
        val userService = RetrofitRequestHelper().client.create(UserService::class.java)
        for (publisher in publishers.top_publishers) {
            publisher.userId = userService.getUserDp(Constant.getUserDp(publisher.username), cookies)
                .execute().body()?.graphql?.user?.id ?: ""
        }
        val ids = publishers.top_publishers.map { it.userId }.filter { it.isNotEmpty() }
        if (ids.isEmpty()) return
        val root = RetrofitRequestHelper().client.create(StoriesService::class.java)
            .getUserStories(Constant.getStories(ids.joinToString(",")), cookies)
            .execute().body() ?: return
        val storiesDao = PostsDb.getInstance()!!.storiesDao()
        for (reel in root.data.reels_media) {
            val known = storiesDao.getForUsername(reel.owner.username).map { it.displayUrl }.toSet()
            for (item in reel.items) {
                if (item.display_url in known) continue
                val story = PublisherStory()
                story.username = reel.owner.username
                story.userId = reel.owner.id
                story.profilePic = reel.owner.profile_pic_url
                story.imageUrl = item.display_resources.lastOrNull()?.src ?: item.display_url
                story.videoUrl = item.video_resources?.lastOrNull()?.src ?: ""
                story.displayUrl = item.display_url
                story.taken_at_timestamp = item.taken_at_timestamp
                story.expiring_at_timestamp = item.expiring_at_timestamp
                storiesDao.insert(story)
            }
        }
    } catch (e: Exception) {
        Log.e(TAG, "getTopPublishers: $e")
    }
}

/** Drops the curated stories that have expired, then fetches the publishers' new ones. */
fun deleteStaleStoriesAndUpdateNew() {
    PostsDb.getInstance()!!.storiesDao().deleteStale(System.currentTimeMillis() / 1000)
    getTopPublishers()
}
