/*
 * Shows a list of videos in which null entries stand for ad slots. getItemViewType maps null to
 * type 0 and a video to type 1, onCreateViewHolder inflates an ad or video layout to match, and
 * onBindViewHolder either loads a native ad or fills in the title and thumbnail. The SHOW_ADS
 * preference is read on every list update and every ad bind, so turning it off drops ad slots at
 * the next setDataList call. Tapping a thumbnail hands the whole list, the tapped position and the
 * category to VideoPreviewActivity.
 */
package elrerex.storymaker.adapter

import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostViewListener

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdView

import java.util.Locale

import instagram.photo.video.downloader.repost.insta.BuildConfig
import elrerex.storymaker.R
import elrerex.storymaker.SmUtils
import elrerex.storymaker.VideoPreviewActivity
import elrerex.storymaker.download.Utils
import elrerex.storymaker.model.Video
import elrerex.storymaker.utils.AdConstants
import elrerex.storymaker.utils.AdMostStatics
import elrerex.storymaker.utils.SharedPrefUtil

class VideoAdapter(private val context: Activity, arrayList: ArrayList<Video?>, private val category: String) : RecyclerView.Adapter<VideoAdapter.MyViewHolder>() {


  /**
   * One AdMost view is held for the whole adapter, and each AdMost ad bind destroys the previous
   * one before creating the next.
   */
  var ad: AdMostView? = null
  /**
   * Current rows with ad slots included, so a position in this list is the adapter position that
   * is also sent to the preview screen.
   */
  var videoArr: ArrayList<Video?> = arrayList
  /**
   * Resolved on first use, and the !! throws if getInstance() returns null at that moment.
   */
  private val sharedPrefUtil by lazy {
    SharedPrefUtil.getInstance()!!
  }

  /**
   * Both layouts are wrapped in this one holder, so every lookup is nullable: ad rows find no
   * title or thumbnail, and video rows find no ad containers.
   */
  class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var videoThumb: ImageView? = view.findViewById(R.id.video_thumb)
    var videoName: TextView? = view.findViewById(R.id.video_name)
    var adContainer: NativeAdView? = view.findViewById(R.id.unified)
    var adContainerAdMost: RelativeLayout? = view.findViewById(R.id.admost_250)
  }

  fun setDataList(dataListMe: List<Video?>) {
    // Null entries are ad slots and are kept only while ads are shown
    videoArr = dataListMe.filter { sharedPrefUtil.getBoolean("SHOW_ADS", false) || it != null } as ArrayList<Video?>

    // Rebinds every row, since the new list may have gained or lost ad slots at any position.
    notifyDataSetChanged()
  }

  /**
   * Fills an ad row, either through AdMost with a layout and background chosen by the night mode
   * preference or through the NativeAdView found in the row. With ads turned off the row keeps its
   * empty inflated layout.
   */
  private fun nativeAd(myViewHolder: MyViewHolder) {

    if (!sharedPrefUtil.getBoolean("SHOW_ADS", false)) return

    if (BuildConfig.USE_ADMOST) {
      ad?.destroy()
      val binder: AdMostViewBinder?
      if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
        binder = AdMostViewBinder.Builder(R.layout.ad_native_250_dark_sm)
          .iconImageId(R.id.ad_app_icon)
          .titleId(story.reels.downloader.video.storymaker.R.id.ad_headline)
          .callToActionId(story.reels.downloader.video.storymaker.R.id.ad_call_to_action)
          .textId(story.reels.downloader.video.storymaker.R.id.ad_body)
          .attributionId(R.id.ad_attribution)
          .mainImageId(R.id.ad_image)
          .isRoundedMode(true)
          .build()
        myViewHolder.adContainerAdMost?.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_mode_color))
      } else {
        binder = AdMostViewBinder.Builder(R.layout.ad_native_250_sm)
          .iconImageId(R.id.ad_app_icon)
          .titleId(story.reels.downloader.video.storymaker.R.id.ad_headline)
          .callToActionId(story.reels.downloader.video.storymaker.R.id.ad_call_to_action)
          .textId(story.reels.downloader.video.storymaker.R.id.ad_body)
          .attributionId(R.id.ad_attribution)
          .mainImageId(R.id.ad_image)
          .isRoundedMode(true)
          .build()
        myViewHolder.adContainerAdMost?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
      }
      // When the ad is ready its view replaces whatever the container held, so a recycled row does
      // not stack older ads. Clicks and failures are ignored, which leaves the container as it
      // was.
      ad = AdMostView(context, AdMostStatics.getAdId(AdMostStatics.ADZONES.BANNER), object : AdMostViewListener {
        override fun onReady(network: String, ecpm: Int, adView: View) {
          myViewHolder.adContainerAdMost?.removeAllViews()
          myViewHolder.adContainerAdMost?.addView(adView)
        }

        override fun onClick(network: String) {}
        override fun onFail(errorCode: Int) {}
      }, binder)
      ad?.load()
    } else {
      val nativeAdView = myViewHolder.adContainer
      val builder = nativeAdView?.let { SmUtils.loadNativeAdBigWithCTA(context, it, AdConstants.ADS.SM_HOME_PREVIEW_N) }
      builder?.loadAd(AdRequest.Builder().build())
    }
  }

  override fun getItemCount(): Int {
    return videoArr.size
  }

  /**
   * Type 0 is an ad slot (a null entry) and type 1 is a video; onCreateViewHolder and
   * onBindViewHolder switch on the same two values.
   */
  override fun getItemViewType(position: Int): Int {
    return if (videoArr[position] == null) {
      0
    } else {
      1
    }
  }

  override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
    when(myViewHolder.itemViewType) {
      0 -> {
        nativeAd(myViewHolder)
      }
      1 -> {
        // The title is cleaned step by step. For "love_v_12" the digits go ("love_v_"),
        // underscores become spaces ("love v "), any "boo" is removed, and the first letter is
        // capitalised and the result trimmed to "Love v", which removeLastChars turns into "Love
        // ".
        val videoName = videoArr[position]?.title
          ?.trim()
          ?.replace("[0-9]".toRegex(), "")
          ?.replace("_", " ")
          ?.replace("boo", "")

        // Kept only when the title itself is null.
        var modifiedName = "default"

        if (videoName != null) {
          modifiedName = ""
          try {
            modifiedName = removeLastChars(
              videoName.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                else it.toString() }.trim(),
              1)

          } catch (e : StringIndexOutOfBoundsException){
            // Name too short to cut; it stays empty
          }
        }
        myViewHolder.videoName?.text = modifiedName
        myViewHolder.videoThumb?.let {
          Glide
              .with(context)
              .load(if (videoArr[position]?.videoThumb != null) videoArr[position]?.videoThumb else "")
              .into(it)
        }

        myViewHolder.videoThumb?.setOnClickListener {

          // Checks run in order: connectivity, then a non-null entry, then a non-null video_link;
          // the preview opens only when all three pass.
          if (SmUtils.isConnectingToInternet(context)) {
            if (videoArr[position] != null) {
              // Stored in the shared Utils field before the link check, so it is set even when the
              // tap ends in the slow-network toast.
              Utils.static_video_model_data = videoArr[position]
              if (Utils.static_video_model_data?.video_link == null) {
                Toast.makeText(context, context.getString(R.string.slow_network), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
              }
              // The name extra is the cleaned text shown in the row, not the raw title.
              context.startActivity(Intent(context, VideoPreviewActivity::class.java).putExtra("mdata", videoArr as java.io.Serializable)
                  .putExtra("name", myViewHolder.videoName?.text.toString())
                      .putExtra("category", category)
                      .putExtra("position", position))
            } else {
              Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
          } else {
            Toast.makeText(context, context.getString(R.string.no_internet_warning), Toast.LENGTH_SHORT).show()
          }
        }

      }
    }
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
    val itemView: View
    when(viewType) {
      0 -> {
        // Ads view
        itemView = if (BuildConfig.USE_ADMOST) {
          LayoutInflater.from(viewGroup.context).inflate(R.layout.ad_native_250_sm, viewGroup, false)
        } else {
          LayoutInflater.from(viewGroup.context).inflate(R.layout.item_sm_ad_home, viewGroup, false)
        }
      }
      else -> {
        // Content view
        itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_sm_video, viewGroup, false)
      }
    }

    return MyViewHolder(itemView)
  }

  companion object {
    /**
     * Drops the last chars characters only when the final space-separated word, trimmed of
     * characters with code 32 or lower, is "v" in either case; otherwise it returns str unchanged.
     * "Sad song" stays "Sad song", "Love v" gives "Love ", and "v" alone gives "". An empty str
     * makes the first substring throw, which the caller catches.
     */
    fun removeLastChars(str: String, chars: Int): String {
      val lastSpaceIndex = str.lastIndexOf(" ")
      var last = str.substring(0, str.length - chars)
      val beforeLast = str.substring(lastSpaceIndex + 1)
      var start = 0
      var end = beforeLast.length - 1
      var prefVisit = false
      // Moves start in past whitespace-like characters, then moves end back the same way, leaving
      // start..end around the trimmed word. An all-whitespace word ends with start past end and
      // gives an empty result.
      while (start <= end) {
        val validateDataLastChar = if (prefVisit) end else start
        val len = beforeLast[validateDataLastChar].code <= 32
        when {
          !prefVisit -> if (len) start++ else prefVisit = true
          len -> end--
          else -> break
        }
      }
      val result = beforeLast.subSequence(start, end + 1).toString()
      // Only cut the last characters when the last word is "v"
      if (result.lowercase(Locale.getDefault()) != "v") last = str
      return last
    }
  }
}
