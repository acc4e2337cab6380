/*
 * Backs the download history list: a RecyclerView adapter that binds each Post to an item_history
 * row, colors the row by the night-mode preference, and attaches a three-dot popup menu and a row
 * click. Menu actions log analytics, then copy the caption, hashtags or link to the clipboard,
 * send the newest local file to Instagram or to any share target, open the post in the Instagram
 * app, or delete it after a confirmation. Deletion goes through PostsDb and then casts the host to
 * HistoryActivity to reload, so the adapter must be created with that activity. A row click opens
 * ViewPostActivity with the whole Post as an extra.
 */
package instagram.photo.video.downloader.repost.insta.adapters

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics

import de.hdodenhof.circleimageview.CircleImageView

import instagram.photo.video.downloader.repost.insta.utils.MediaShareUtils
import instagram.photo.video.downloader.repost.insta.HistoryActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ViewPostActivity
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

import java.io.File
import java.util.Objects

/**
 * The posts list is read by position in onBindViewHolder and by size in getItemCount, so any
 * change to it must be followed by a notify call before the next layout pass.
 */
class HistoryAdapter(var activity: Activity, var posts: ArrayList<Post>) :
    RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {
    val TAG = "HistoryAdapter"
    /**
     * Assigned on every popup menu click, before any menu action runs. showDeletePopup reads it
     * later and relies on that earlier assignment.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Fetched again on every bind rather than once. A null result is handled by the catch in
     * bindItem.
     */
    private var sharedPrefUtil: SharedPrefUtil? = null
    /**
     * Shared by all menu actions and the delete confirmation. Each action replaces it with a fresh
     * Bundle before logging, so no values carry over between events.
     */
    lateinit var bundle: Bundle

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bindItem(posts[position])
    }

    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fills the row's views and then attaches the menu and row listeners. The listeners
         * capture this post, so a recycled holder gets listeners for its new item on each bind.
         */
        fun bindItem(post: Post) {
            try {
                itemView.findViewById<TextView>(R.id.userName).setText(post.userName)
                itemView.findViewById<TextView>(R.id.desc).setText(post.desc)
                // While the activity is finishing, Glide is given the application context, so
                // these loads are not tied to an activity lifecycle that is ending.
                if (activity.isFinishing) {
                    Glide.with(activity.applicationContext)
                        .load(post.userProfilePic)
                        .into(itemView.findViewById<CircleImageView>(R.id.userProfilePic))
                    Glide.with(activity.applicationContext)
                        .load(post.postThumb)
                        .into(itemView.findViewById<ImageView>(R.id.postPreviewThumb))
                } else {
                    Glide.with(activity)
                        .load(post.userProfilePic)
                        .into(itemView.findViewById<CircleImageView>(R.id.userProfilePic))
                    Glide.with(activity)
                        .load(post.postThumb)
                        .into(itemView.findViewById<ImageView>(R.id.postPreviewThumb))
                }
                // The night-mode flag is read on every bind, so a preference change shows on rows
                // as they are rebound.
                sharedPrefUtil = SharedPrefUtil.getInstance()
                val main: RelativeLayout = itemView.findViewById(R.id.histoty_user_layout)
                // A null instance makes the !! throw. The catch below then skips the rest of the
                // coloring.
                if (sharedPrefUtil?.getBoolean("IS_NIGHT_MODE", false)!!) {
                    main.setBackground(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.history_card_bg_dark
                        )
                    )
                    itemView.findViewById<TextView>(R.id.userName).setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.white)
                    )
                    itemView.findViewById<ImageView>(R.id.moreIv).imageTintList =
                        ContextCompat.getColorStateList(itemView.context, R.color.white)
                    itemView.findViewById<TextView>(R.id.desc).setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.white)
                    )
                } else {
                    // Both branches set the background, the name and description colors and the
                    // menu icon tint. A recycled row therefore never keeps the other theme's
                    // colors.
                    main.setBackground(ContextCompat.getDrawable(itemView.context, R.color.white))
                    itemView.findViewById<TextView>(R.id.userName).setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.black)
                    )
                    itemView.findViewById<ImageView>(R.id.moreIv).imageTintList =
                        ContextCompat.getColorStateList(itemView.context, R.color.black)
                    itemView.findViewById<TextView>(R.id.desc).setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.black)
                    )
                }
            } catch (e: Exception) {
            }


            // Each tap builds a new PopupMenu anchored to the tapped icon. The empty catch above
            // does not stop this listener from being attached when binding fails.
            itemView.findViewById<ImageView>(R.id.moreIv).setOnClickListener { v: View? ->
                val popupMenu = PopupMenu(v!!.context, v)
                //inflating menu from xml resource
                popupMenu.inflate(R.menu.popup_history_menu)
                // force the popup to show the menu icons
                try {
                    // Looks up PopupMenu's private field named mPopup by reflection and calls
                    // setForceShowIcon(true) on the object it holds. If no such field exists, the
                    // loop ends and the menu shows without icons. Any reflection failure is
                    // printed and the menu is still shown.
                    val fields = popupMenu.javaClass.declaredFields
                    for (field in fields) {
                        if ("mPopup" == field.name) {
                            field.isAccessible = true
                            val menuPopupHelper = field[popupMenu]
                            val classPopupHelper =
                                Class.forName(menuPopupHelper.javaClass.name)
                            val setForceIcons =
                                classPopupHelper.getMethod(
                                    "setForceShowIcon",
                                    Boolean::class.javaPrimitiveType
                                )
                            setForceIcons.invoke(menuPopupHelper, true)
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Every handled item logs a Firebase "Post_Feature" event and an AnalyticsManager
                // "HistoryPageClick" event, then performs its action and returns true to consume
                // the click.
                popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                    firebaseAnalytics = FirebaseAnalytics.getInstance(activity.applicationContext)
                    AnalyticsManager.initialize(activity.applicationContext)
                    when (item.itemId) {

                        story.reels.downloader.video.R.id.repost -> {
                            bundle = Bundle()
                            bundle.putString("feature", "repost")
                            firebaseAnalytics.logEvent("Post_Feature", bundle)

                            val descBundle = Bundle()
                            descBundle.putString("3DotsClicked", "repost")
                            AnalyticsManager.ctEvent("HistoryPageClick", descBundle)

                            // The paths are copied before reversing, so post.localPaths keeps its
                            // order. lp[0] is the last stored path and needs at least one entry.
                            // For example, ["a.jpg", "b.mp4"] becomes ["b.mp4", "a.jpg"], and
                            // DOWNLOAD_PATH + "b.mp4" is reposted.
                            Log.d(TAG, "bindItem: local paths items " + post.localPaths.size)
                            val lp = ArrayList<String>()
                            lp.addAll(post.localPaths)
                            lp.reverse()
                            repost(Constant.DOWNLOAD_PATH + lp[0], post.desc)
                            // The toast refers to the caption that repost copied to the clipboard
                            // before launching Instagram.
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.post_desc_copied),
                                Toast.LENGTH_SHORT
                            ).show()
                            true
                        }


                        R.id.copy -> {
                            bundle = Bundle()
                            bundle.putString("feature", "copy")
                            firebaseAnalytics.logEvent("Post_Feature", bundle)

                            val descBundle = Bundle()
                            descBundle.putString("3DotsClicked", "copyPost")
                            AnalyticsManager.ctEvent("HistoryPageClick", descBundle)

                            // Prefixes "#Repost " to the description. The share action copies the
                            // same text.
                            copyToClipboard(activity, "#Repost " + post.desc)
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.post_desc_copied),
                                Toast.LENGTH_SHORT
                            ).show()
                            true
                        }


                        R.id.copyHashTags -> {
                            bundle = Bundle()
                            bundle.putString("feature", "copyHashTags")
                            firebaseAnalytics.logEvent("Post_Feature", bundle)

                            val descBundle = Bundle()
                            descBundle.putString("3DotsClicked", "copyHashtag")
                            AnalyticsManager.ctEvent("HistoryPageClick", descBundle)

                            var hash: String = activity.getString(R.string.repost_hashtag)

                            // Stored hashTags are used when present. Otherwise the tags are taken
                            // from words in desc that begin with "#". Tags are appended with no
                            // separator: hashTags ["#a", "#b"] gives repost_hashtag + "#a#b".
                            if (post.hashTags.size != 0) {
                                for (h in post.hashTags) hash += h
                            } else {
                                for (txt in post.desc.split(" ").toTypedArray()) {
                                    // Splitting on single spaces leaves empty tokens where spaces
                                    // repeat. The length check skips them before substring(0, 1).
                                    // For example, "nice #a  #b" splits into "nice", "#a", "",
                                    // "#b" and adds "#a#b".
                                    if (txt.length > 0) {
                                        if (txt.substring(0, 1) == "#") hash += txt
                                    }
                                }
                            }
                            copyToClipboard(activity, hash)
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.hashtag_copied),
                                Toast.LENGTH_SHORT
                            ).show()
                            true
                        }


                        R.id.copyLink -> {
                            bundle = Bundle()
                            bundle.putString("feature", "copy url")
                            firebaseAnalytics.logEvent("Post_Feature", bundle)

                            val descBundle = Bundle()
                            descBundle.putString("3DotsClicked", "copyLink")
                            AnalyticsManager.ctEvent("HistoryPageClick", descBundle)

                            // Copies the stored post URL exactly as it is, with no prefix.
                            copyToClipboard(activity, post.postUrl)
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.link_copied),
                                Toast.LENGTH_SHORT
                            ).show()
                            true
                        }


                        R.id.share -> {
                            bundle = Bundle()
                            bundle.putString("feature", "share")
                            firebaseAnalytics.logEvent("Post_Feature", bundle)

                            val descBundle = Bundle()
                            descBundle.putString("3DotsClicked", "Share")
                            AnalyticsManager.ctEvent("HistoryPageClick", descBundle)

                            // Same selection as repost: the last entry of localPaths, which must
                            // be non-empty.
                            val lp = ArrayList<String>()
                            lp.addAll(post.localPaths)
                            lp.reverse()
                            share(Constant.DOWNLOAD_PATH + lp[0], post.desc)
                            // Shows the caption toast because share copies "#Repost " plus the
                            // description before sending.
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.post_desc_copied),
                                Toast.LENGTH_SHORT
                            ).show()
                            true
                        }

                        R.id.delete -> {
                            bundle = Bundle()
                            bundle.putString("feature", "delete")
                            firebaseAnalytics.logEvent("Post_Feature", bundle)

                            val descBundle = Bundle()
                            descBundle.putString("3DotsClicked", "Delete")
                            AnalyticsManager.ctEvent("HistoryPageClick", descBundle)

                            // Only opens the confirmation dialog. The record is deleted later,
                            // only if the user presses Yes.
                            showDeletePopup(post)
                            true
                        }

                        story.reels.downloader.video.R.id.viewOriginal -> {
                            bundle = Bundle()
                            bundle.putString("feature", "view original")
                            firebaseAnalytics.logEvent("Post_Feature", bundle)

                            val descBundle = Bundle()
                            descBundle.putString("3DotsClicked", "openInInstagram")
                            AnalyticsManager.ctEvent("HistoryPageClick", descBundle)

                            val u = Uri.parse(post.postUrl)

                            // Create the intent with the post URL as its data.
                            val i = Intent(Intent.ACTION_VIEW, u)
                            // Restricting the intent to the Instagram package makes startActivity
                            // throw ActivityNotFoundException when that app is missing. The catch
                            // then opens instagram.com with whatever handles a plain VIEW intent.
                            // That second call is not guarded.
                            i.setPackage("com.instagram.android")
                            try {
                                // Start the intent.
                                activity.startActivity(i)
                            } catch (e: ActivityNotFoundException) {
                                activity.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("http://instagram.com/")
                                    )
                                )
                            }
                            true
                        }

                        else -> false
                    }
                }


                popupMenu.show()

            }

            // Logs the adapter position as a string and the post URL, then opens the detail
            // screen. The Post is passed whole as the "POST" extra, which requires Post to be
            // Parcelable or Serializable.
            itemView.setOnClickListener { v: View? ->
                AnalyticsManager.initialize(activity.applicationContext)
                val descBundle = Bundle()
                descBundle.putString("detailViewed", adapterPosition.toString())
                AnalyticsManager.logEvent("HistoryPageClick", descBundle, false)

                val bundle = Bundle()
                bundle.putString("ClickedOn", "recentDownloads")
                bundle.putString("url", post.postUrl)
                AnalyticsManager.logEvent("DownloadPageClick", bundle, false)

                val intent = Intent(activity, ViewPostActivity::class.java)
                intent.putExtra("POST", post)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Copies repost_hashtag_1 plus the description first, so the caption is on the clipboard when
     * Instagram opens. getLaunchIntentForPackage returns null when Instagram has no launchable
     * activity. In that case, or if anything in the try throws, the Play Store page for Instagram
     * opens instead.
     */
    fun repost(mediaUrl: String, desc: String) {
        copyToClipboard(
            activity,
            activity.getString(R.string.repost_hashtag_1) + desc
        )
        val intentApp =
            activity.packageManager.getLaunchIntentForPackage("com.instagram.android")
        try {
            if (intentApp != null) {
                val share: Intent = Intent()
                share.action = Intent.ACTION_SEND
                share.setPackage("com.instagram.android")
                // The local file is passed to MediaShareUtils.insertMediaToMediaStore, and its
                // return value is attached as the shared stream.
                share.putExtra(Intent.EXTRA_STREAM, MediaShareUtils.insertMediaToMediaStore(activity.contentResolver, File(mediaUrl)))
                // The MIME type depends only on whether ".mp4" appears anywhere in the path. Every
                // other file is sent as image/jpeg.
                if (mediaUrl.contains(".mp4")) {
                    share.type = "video/*"
                } else {
                    share.type = "image/jpeg"
                }
                activity.startActivity(share)
            } else {
                Log.e(TAG, "repost: ")

                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data =
                    Uri.parse("market://details?id=com.instagram.android")
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            Log.e(TAG, "repost: " + e.message)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data =
                Uri.parse("market://details?id=com.instagram.android")
            activity.startActivity(intent)
        }
    }

    /**
     * Same as repost, but the SEND intent names no package, so any app that accepts the stream can
     * receive it. The Instagram store page opens only when building or starting the intent throws.
     */
    fun share(mediaUrl: String, desc: String) {
        copyToClipboard(activity, "#Repost $desc")
        try {
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_STREAM, MediaShareUtils.insertMediaToMediaStore(activity.contentResolver, File(mediaUrl)))
            if (mediaUrl.contains(".mp4")) {
                share.type = "video/*"
            } else {
                share.type = "image/jpeg"
            }
            activity.startActivity(share)
        } catch (e: Exception) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data =
                Uri.parse("market://details?id=com.instagram.android")
            activity.startActivity(intent)
        }
    }

    /**
     * Writes plain text to the primary clip, replacing whatever was there. requireNonNull throws a
     * NullPointerException with the given message if the clipboard service is missing.
     */
    fun copyToClipboard(context: Context, text: CharSequence) {
        val clipboard = Objects.requireNonNull<Any>(
            context.getSystemService(Context.CLIPBOARD_SERVICE),
            "null cannot be cast to non-null type android.content.ClipboardManager"
        ) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * The dialog is not cancelable, so only Yes or No closes it. Yes logs a second "delete"
     * feature event, in addition to the one logged when the menu item was picked, and then
     * deletes.
     */
    private fun showDeletePopup(post: Post) {
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.delete_warning))
            .setCancelable(false)
            .setPositiveButton(
                activity.getString(R.string.yes)
            ) { dialog: DialogInterface, id: Int ->
                dialog.dismiss()
                bundle = Bundle()
                bundle.putString("feature", "delete")
                firebaseAnalytics.logEvent("Post_Feature", bundle)
                deletePost(post)
            }
            .setNegativeButton(
                activity.getString(R.string.no)
            ) { dialog: DialogInterface, id: Int -> dialog.dismiss() }.show()
    }

    /**
     * Deletes the row through the DAO on the calling thread, which here is the UI thread of the
     * dialog click. This method does not change the adapter's own posts list. The visible list is
     * refreshed through HistoryActivity.getAllPosts, followed by notifyDataSetChanged.
     */
    private fun deletePost(post: Post) {
        val db = PostsDb.getInstance()!!
        db.postsDao().delete(post)
        try {
            (activity as HistoryActivity).getAllPosts()
            notifyDataSetChanged()
        } catch (e: Exception) {

            // On any exception from the refresh, the trace is printed and the reload is requested
            // again with the same cast.
            e.printStackTrace()
            (activity as HistoryActivity).getAllPosts()

        }
    }
}
