/*
 * Shows downloaded posts in a grid that mixes post thumbnails, native ad cells and, in the short
 * version, a cell that opens the full history. Each entry in posts is typed by its runtime class
 * in getItemViewType, that type picks the layout in onCreateViewHolder, and onBindViewHolder asks
 * for the type again to pick the matching holder and cast the entry. With BuildConfig.USE_ADMOST
 * an ad entry is an already built View; otherwise it is a NativeAd. Post cells open
 * ViewPostActivity with the post, and the placeholder cell opens HistoryActivity.
 */
package instagram.photo.video.downloader.repost.insta.adapters

import admost.sdk.AdMostView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.HistoryActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ViewPostActivity
import instagram.photo.video.downloader.repost.insta.ads.populateNativeAdView
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class HistoryGridAdapter(
    var activity: Activity,
    var posts: ArrayList<Any>,
    var isShortVersion: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var ad: AdMostView? = null
    private var sharedPrefUtil: SharedPrefUtil? = null
    /**
     * Post cells use view type 0; ad cells use 1 and the history placeholder uses 2.
     */
    private var POST_TYPE = 0
    val TAG = "HistoryGridAdapter"
    private val HISTORY_TYPE = 2
    private val AD_TYPE = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == POST_TYPE) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_history_grid, parent, false)
            return HistoryGridViewHolder(view)
        } else if (viewType == HISTORY_TYPE) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_history_placeholder, parent, false)
            return HistoryPlaceholderGridViewHolder(view)
        } else {
            return if (BuildConfig.USE_ADMOST) {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.ad_native_50, parent, false)
                NativeAdViewHolder(view)
            } else {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_nativead_small, parent, false)
                NativeAdViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        Log.e(TAG, "getAllPosts: GRID SIZE " + posts.size)
        return posts.size
    }

    /**
     * Example in short mode without AdMost, with a NativeAd at index 1: position 0 gives
     * POST_TYPE, 1 gives AD_TYPE, 2 gives HISTORY_TYPE whatever it holds, and 3 gives POST_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        // In the short version the third cell opens the full history
        return if (isShortVersion && position == 2) {
            HISTORY_TYPE
        } else {
            return if (BuildConfig.USE_ADMOST) {
                // Any entry that is not the ad class for the current build counts as a post, and
                // onBindViewHolder then casts it to Post.
                if (posts[position] is View) AD_TYPE else POST_TYPE
            } else {
                if (posts[position] is NativeAd) AD_TYPE else POST_TYPE
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == POST_TYPE) {
            val historyGridViewHolder: HistoryGridViewHolder = holder as HistoryGridViewHolder
            historyGridViewHolder.bindItem(posts[position] as Post)
        } else if (getItemViewType(position) == HISTORY_TYPE) {
            val historyPlaceholderGridViewHolder: HistoryPlaceholderGridViewHolder =
                holder as HistoryPlaceholderGridViewHolder
            // The placeholder cell is bound with the entry at its position cast to Post, although
            // its holder does not use that post.
            historyPlaceholderGridViewHolder.bindItem(posts[position] as Post)
        } else {
            val nativeAdViewHolder = holder as NativeAdViewHolder
            if (BuildConfig.USE_ADMOST) {
                nativeAdViewHolder.bindItemAdMost(posts[position] as View)
            } else {
                nativeAdViewHolder.bindItem(posts[position] as NativeAd)
            }
        }
    }

    inner class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(nativeAd: com.google.android.gms.ads.nativead.NativeAd) {
            populateNativeAdView(
                activity,
                nativeAd,
                itemView.findViewById<NativeAdView>(R.id.ad_view)
            )
        }

        fun bindItemAdMost(view: View) {
            // Clears the container before adding the ad view, so a reused holder never shows two
            // ads. A view that is still in this container is also detached before it is added
            // again.
            itemView.findViewById<RelativeLayout>(R.id.admost_50).removeAllViews()
            itemView.findViewById<RelativeLayout>(R.id.admost_50).addView(view)
        }
    }

    inner class HistoryGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(post: Post) {
            try {
                // For a finishing activity the load is tied to the application context instead of
                // the activity. Any exception from the load is caught so the badge and the click
                // handler below are still set.
                if (activity.isFinishing) {
                    Glide.with(activity.applicationContext).load(post.postThumb)
                        .into(itemView.findViewById<ImageView>(R.id.postPreviewThumb))
                } else {
                    Glide.with(activity).load(post.postThumb)
                        .into(itemView.findViewById<ImageView>(R.id.postPreviewThumb))
                }
            } catch (e: Exception) {
            }
            when (post.postType) {
                "GraphSidecar" -> {
                    itemView.findViewById<ImageView>(R.id.postType).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.postType)
                        .setImageDrawable(activity.resources.getDrawable(R.drawable.ic_multiple_posts))
                }
                "GraphVideo" -> {
                    itemView.findViewById<ImageView>(R.id.postType).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.postType)
                        .setImageDrawable(activity.resources.getDrawable(R.drawable.ic_video))
                }
                "igtv" -> {
                    itemView.findViewById<ImageView>(R.id.postType).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.postType)
                        .setImageDrawable(activity.resources.getDrawable(R.drawable.ic_igtv))
                }
                else -> {
                    itemView.findViewById<ImageView>(R.id.postType).visibility = View.GONE
                }
            }
            itemView.setOnClickListener {
                AnalyticsManager.initialize(activity.applicationContext)
                val bundle = Bundle()
                // adapterPosition is read when the cell is tapped, not when it is bound, so the
                // logged position follows any later shifts in the list.
                bundle.putString("detailViewed", adapterPosition.toString())
                AnalyticsManager.logEvent("HistoryPageClick", bundle, false)
                val intent = Intent(activity, ViewPostActivity::class.java)
                // The extra is passed as a Parcelable, so the Post class must implement Parcelable
                // or this cast fails.
                intent.putExtra("POST", post as Parcelable)
                activity.startActivity(intent)
            }
        }

    }

    inner class HistoryPlaceholderGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(post: Post) {
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, HistoryActivity::class.java)
                itemView.context.startActivity(intent)
            }
        }
    }


}
