/*
 * Hosts a navigation graph of story viewers and uses the launching intent's extras to pick which
 * story fragment to open; it also gathers native ads. onCreate reads the extras and checks them in
 * a fixed order. A non-empty search name opens the search fragment. Otherwise a follower extra
 * that is exactly empty opens the publishers fragment. Otherwise a non-empty userId opens the Fb
 * fragment, and in every other case the default story fragment opens. When SHOW_ADS is set,
 * loadNativeBigNativeAd adds each delivered native ad to nativeAds and raises adLoaded. onDestroy
 * destroys those ads and empties the list.
 */
package instagram.photo.video.downloader.repost.insta

import admost.sdk.AdMostView
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation.findNavController
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale

class FollowingStoriesActivity : AppCompatActivity() {

      //ads
      var adLoaded: Boolean = false
      /**
       * Grows by one for every ad delivered by any load until clearAdList runs; this activity owns
       * the ads and destroys them.
       */
      var nativeAds: ArrayList<NativeAd> = ArrayList()
      val TAG = "FollowingStories"
      /**
       * Assigned only when loadNativeBigNativeAd gets past the SHOW_ADS check; reading it before
       * that throws UninitializedPropertyAccessException.
       */
      lateinit var adLoader: AdLoader
      lateinit var sharedPrefUtil: SharedPrefUtil
      /**
       * The three search fields are filled from the intent in onCreate and are read by
       * prepareBundleForSearch.
       */
      var searchStoryId: String? = null
      var searchStoryName: String? = null
      var searchStoryPic: String? = null
     var ad:AdMostView? =null

      override fun attachBaseContext(base: Context?) {
            super.attachBaseContext(updateBaseContextLocale(base!!))
      }

      override fun applyOverrideConfiguration(cfgOverride: Configuration) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                  && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {  // load resources before the override on API 21-25
                  resources
            }
            super.applyOverrideConfiguration(cfgOverride)
      }


      override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_following_stories)
            // The non-null assertion throws here if no instance is available.
            sharedPrefUtil = SharedPrefUtil.getInstance()!!

            val i = intent
            val storyFollower =
                  i.getStringExtra("STORY_FOLLOWER")
            i.getIntExtra("STORY_POSITION", 0)

            val userId = i.getStringExtra("userId")
            searchStoryName= i.getStringExtra("STORY_SEARCH_NAME")
            searchStoryId= i.getStringExtra("STORY_SEARCH_ID")
            searchStoryPic= i.getStringExtra("STORY_SEARCH_PIC")

            // The order of the branches decides conflicts. For example, an intent with
            // STORY_SEARCH_NAME "abc" and userId "42" opens the search fragment, and userId is
            // ignored.
            if (searchStoryName.isNullOrEmpty().not()) {
                  // Each branch pops the current destination first, so the chosen fragment takes
                  // its place instead of stacking on top of it.
                  findNavController(this,
                      R.id.nav_host_fragment).popBackStack()
                  findNavController(this,
                      R.id.nav_host_fragment).navigate(
                        R.id.sliderStorySearchFragment,
                        prepareBundleForSearch())
            } else if (storyFollower == "") {
                  // Reached only when STORY_FOLLOWER is present and exactly empty; a missing extra
                  // is null, which does not equal "".
                  findNavController(this,
                      R.id.nav_host_fragment).popBackStack()
                  findNavController(this,
                      R.id.nav_host_fragment).navigate(
                        R.id.sliderStoryFragmentPublishers,
                        prepareBundleForPost(storyFollower))

            }else if(userId.isNullOrEmpty().not()) {
                  // Reached when the search name is empty and the follower extra is either missing
                  // or non-empty.
                  findNavController(this,
                      R.id.nav_host_fragment).popBackStack()
                  findNavController(this,
                      R.id.nav_host_fragment).navigate(R.id.sliderStoryFragmentFb,
                        prepareBundleForPostFb(userId))
            } else {
                  // Default case; storyFollower may be null here, and null is passed on as the
                  // value.
                  findNavController(this,
                      R.id.nav_host_fragment).popBackStack()
                  findNavController(this,
                      R.id.nav_host_fragment).navigate(R.id.sliderStoryFragment,
                        prepareBundleForPost(storyFollower))
            }
      }

      /**
       * The bundle keys match the intent keys, so the fragments read the same names. A null value
       * is stored under the key as null.
       */
      private fun prepareBundleForPost(userName: String?): Bundle? {
            val bundle = Bundle()
            bundle.putSerializable("STORY_FOLLOWER", userName)
            return bundle
      }

      private fun prepareBundleForSearch(): Bundle? {
            val bundle = Bundle()
            bundle.putSerializable("STORY_SEARCH_NAME", searchStoryName)
            bundle.putSerializable("STORY_SEARCH_ID", searchStoryId)
            bundle.putSerializable("STORY_SEARCH_PIC", searchStoryPic)
            return bundle
      }

      private fun prepareBundleForPostFb(userId: String?): Bundle? {
            val bundle = Bundle()
            bundle.putSerializable("userId", userId)
            return bundle
      }


      /*clear native ads list*/

      fun clearAdList() {
            // Destroying each ad before clearing releases its resources; the list is empty
            // afterwards.
            nativeAds.forEach { it.destroy() }
            nativeAds.clear()
      }

      /*native ads*/

      fun loadNativeBigNativeAd() {
            // If the flag is off, no loader is built, and adLoader stays uninitialized.
            if (!sharedPrefUtil.getBoolean("SHOW_ADS")) return
            // The forNativeAd callback runs once for each ad delivered for the HOME_PAGE_N unit
            // id.
            val builder = AdLoader.Builder(this, AdConstants.getAdId(AdConstants.ADS.HOME_PAGE_N)).forNativeAd {
                  try {
                        adLoaded = true
                        nativeAds.add(it)
                  } catch (e: Exception) {
                        // Only the add can throw here; if it does, the flag is reset so it does
                        // not report an ad that is missing from the list.
                        adLoaded = false
                        e.printStackTrace()
                  }
            }
            val adOptions = NativeAdOptions.Builder().build()
            builder.withAdListener(object : AdListener() {
                  // A failure lowers the flag and logs the error, but ads already in the list are
                  // kept.
                  override fun onAdFailedToLoad(i: LoadAdError?) {
                        adLoaded = false
                        i?.let { Log.d(TAG, "onAdFailedToLoad: error message " + i.message) }
                  }

                  override fun onAdLoaded() {
                        super.onAdLoaded()
                        adLoaded = true
                  }
            }).withNativeAdOptions(adOptions)
            adLoader = builder.build()
            // loadAd only starts the request; its results arrive later through the callbacks
            // above.
            adLoader.loadAd(AdRequest.Builder().build())

      }



      override fun onBackPressed() {
            super.onBackPressed()
            // finish() ends the activity after the default back handling has run, whatever that
            // handling did.
            finish()
      }

      override fun onDestroy() {
            // The ads are destroyed before super.onDestroy, while the activity is still alive.
            clearAdList()
            super.onDestroy()
      }



}
