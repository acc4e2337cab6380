/*
 * Shows profile statistics for the logged-in account. It reads the stored handle and cookie,
 * fetches the profile JSON through Volley, and fills in the counts, name, bio, picture, two line
 * charts and the thumbnails of the most and least liked posts. onCreate applies the stored light
 * or dark colours, then either starts the fetch or opens the login sheet. The stats area stays
 * hidden until a response has been parsed. The login sheet opens again when a request fails while
 * logged out, when a login result is not OK, or when the handle is still null after login; a
 * successful login result starts a new fetch.
 */
package instagram.photo.video.downloader.repost.insta.instats

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.android.volley.toolbox.JsonObjectRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import instagram.photo.video.downloader.repost.insta.App
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.ActivityInstatsBinding
import instagram.photo.video.downloader.repost.insta.fragments.LoginFragment
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.model.userposts.EdgeOwnerToTimelineMedia
import instagram.photo.video.downloader.repost.insta.model.userposts.UserPost
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue

class InstatsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityInstatsBinding
    /**
     * Assigned in onCreate before any other use. onResume and getUser read it, so both rely on
     * onCreate having run first.
     */
    lateinit var sharedPrefUtil: SharedPrefUtil
    /**
     * Created once with the activity and reused by showLoginSheet. It is not the same object as a
     * dialog that the fragment manager restores after the activity is recreated.
     */
    var loginFragment = LoginFragment.newInstance()

    companion object {
        const val LOGIN_FRAGMENT_TAG = "LFInstatsActivity"
        const val TAG = "InstatsActivity"
        // Lives in the companion, so every instance shares it for the whole process. It holds the
        // handle last read in onCreate or onActivityResult.
        var userName: String? = null
    }

    override fun attachBaseContext(base: Context?) {
        // The !! throws if the system passes a null base. Otherwise the activity is built on the
        // context that updateBaseContextLocale returns.
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun onResume() {
        super.onResume()
        // This closes the login sheet when the screen comes back to the front after a login.
        if (loginFragment.isVisible && sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
            loginFragment.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstatsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backArrow.setOnClickListener {
            onBackPressed()
        }
        // The action row is hidden here, and the stats scroll view stays hidden until getUser has
        // parsed the profile and sets it to VISIBLE.
        binding.profileDetails.llProfileAction.visibility = View.GONE
        binding.scrollBarProfileStats.visibility = View.GONE

        // The !! crashes if getInstance returns null. This must run before the night-mode and
        // login checks below, which read preferences.
        sharedPrefUtil = SharedPrefUtil.getInstance()!!

        // The theme is chosen once per creation from the stored flag. Nothing here switches it
        // again while the screen is open.
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            switchToDarkMode()
        } else switchToLightMode()

        if (sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
            userName = sharedPrefUtil.getString("INSTA_HANDLE")
            binding.pbLoading.show()
            getUser(userName)
            // Charts are made non-interactive right after the request is queued. The response
            // arrives later on the main thread, so these settings are in place before any data is
            // drawn.
            binding.layoutStats.chartLikes.isInteractive = false
            binding.layoutStats.chartComments.isInteractive = false
        } else {
            showLoginSheet()
        }

        // Both install buttons log the same event name. Only the ButtonLocation value, Top or
        // Bottom, tells them apart.
        binding.tvDownloadInstats.setOnClickListener {
            val bundle = Bundle().apply {
                putString("ClickedOn", "Install App Button")
                putString("ButtonLocation", "Top")
            }
            AnalyticsProvider.logEvent("InstatsPage", bundle, false)
            openInstats()
        }

        binding.layoutStats.tvInstallInstats.setOnClickListener {
            val bundle = Bundle().apply {
                putString("ClickedOn", "Install App Button")
                putString("ButtonLocation", "Bottom")
            }
            AnalyticsProvider.logEvent("InstatsPage", bundle, false)
            openInstats()
        }
    }

    private fun openInstats() {
        val appPackageName = "instagram.followers.tracker.IG.followeranalyzer"
        // Opens the store listing for the fixed package id as a VIEW intent on an https URL, so
        // any app that handles that link may open it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
    }

    /**
     * Labels stay trending_grey in both themes. The dark and light versions differ only in
     * background, toolbar tint and the colour of values and names (white or black, toolbar
     * deep_purple).
     */
    private fun switchToDarkMode() {
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        binding.appBar.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        binding.backArrow.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        binding.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.profileDetails.tvFollower.setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        binding.profileDetails.tvFollowing.setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        binding.profileDetails.tvPost.setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        binding.profileDetails.tvFollowersCount.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.profileDetails.tvFullName.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.profileDetails.tvBio.setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        binding.profileDetails.tvFollowingCount.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.profileDetails.tvPostCount.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    private fun switchToLightMode() {
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.appBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.backArrow.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.deep_purple))
        binding.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.deep_purple))
        binding.profileDetails.tvFollower.setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        binding.profileDetails.tvFollowing.setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        binding.profileDetails.tvPost.setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        binding.profileDetails.tvFollowersCount.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.profileDetails.tvFullName.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.profileDetails.tvBio.setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        binding.profileDetails.tvFollowingCount.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.profileDetails.tvPostCount.setTextColor(ContextCompat.getColor(this, R.color.black))
    }

    private fun getUser(userName: String?) {
        try {
            // The URL path is built from the handle, so a null or blank handle closes the screen
            // and sends no request.
            if (userName.isNullOrBlank()) {
                finish()
                return
            }
            // Read once here and captured by getHeaders below, so a cookie saved after this call
            // is not used by this request.
            val cookie = sharedPrefUtil.getString("COOKIES")
            val url = "https://www.instagram.com/$userName/?__a=1"
            // Volley delivers both the success and the error listener on the main thread, which is
            // why they touch views directly.
            val stringRequest = object : JsonObjectRequest(Method.GET, url, null, { response ->
                try {
                    binding.pbLoading.hide()
                    // org.json getJSONObject throws when a key is missing, so mediaRoot is null
                    // only for a null response. A missing graphql or user object goes to the catch
                    // below.
                    val mediaRoot = response?.getJSONObject("graphql")?.getJSONObject("user")
                    if (mediaRoot != null) {
                        binding.profileDetails.tvFollowingCount.text =
                            "${mediaRoot.getJSONObject("edge_follow")["count"]}"
                        binding.profileDetails.tvFollowersCount.text =
                            mediaRoot.getJSONObject("edge_followed_by")["count"].toString()
                        binding.profileDetails.tvPostCount.text =
                            mediaRoot.getJSONObject("edge_owner_to_timeline_media")["count"].toString()

                        // Reads full_name. An empty value collapses the view instead of showing a
                        // blank line.
                        val bio = mediaRoot.getString("full_name")
                        if (bio.isNullOrEmpty()) {
                            binding.profileDetails.tvFullName.visibility = View.GONE
                        } else {
                            binding.profileDetails.tvFullName.visibility = View.VISIBLE
                            binding.profileDetails.tvFullName.text = bio
                        }

                        val biography = mediaRoot.getString("biography")
                        if (biography.isNullOrEmpty()) {
                            binding.profileDetails.tvBio.visibility = View.GONE
                        } else {
                            binding.profileDetails.tvBio.visibility = View.VISIBLE
                            binding.profileDetails.tvBio.text = biography
                        }
                        // The stats area becomes visible before the timeline is parsed. A later
                        // failure therefore leaves the profile shown, and the catch stays silent.
                        binding.scrollBarProfileStats.visibility = View.VISIBLE
                        Glide.with(this).load(mediaRoot["profile_pic_url_hd"] as String)
                            .into(binding.profileDetails.instaProfileImage)
                        // Re-serialises the timeline object and lets Gson map it onto the model
                        // classes used for the loop below.
                        val owner =
                            Gson().fromJson(
                                mediaRoot.getJSONObject("edge_owner_to_timeline_media")
                                    .toString(),
                                EdgeOwnerToTimelineMedia::class.java
                            )
                        // With no posts the whole block is skipped, so totals, charts and
                        // thumbnails keep whatever the layout shows by default.
                        if (owner.mediaEdges.isNotEmpty()) {
                            var totalLikes: Long = 0
                            val xAxisValues: MutableList<PointValue> =
                                ArrayList(owner.mediaEdges.size)
                            val xAxisValuesComment: MutableList<PointValue> =
                                ArrayList(owner.mediaEdges.size)
                            // Both start at the first post and use strict comparisons, so on a tie
                            // the earliest post wins. For example, likes of 30, 50, 50 and 10 give
                            // the second post as most popular and the fourth as least popular.
                            var mostPopularPost: UserPost = owner.mediaEdges[0].userPost
                            var leastPopularPost: UserPost = owner.mediaEdges[0].userPost
                            owner.mediaEdges.forEachIndexed { index, mediaEdge ->
                                val likes: Long =
                                    mediaEdge.userPost.edge_media_preview_like.count
                                val comments: Int =
                                    mediaEdge.userPost.edge_media_to_comment.count
                                totalLikes += likes
                                if (likes > mostPopularPost.edge_media_preview_like.count) mostPopularPost =
                                    mediaEdge.userPost
                                if (likes < leastPopularPost.edge_media_preview_like.count) leastPopularPost =
                                    mediaEdge.userPost
                                // Each post becomes one point: x is its position and y is its
                                // count. A third post with 12 comments becomes (2, 12) on the
                                // comments chart.
                                xAxisValues.add(PointValue(index.toFloat(), likes.toFloat()))
                                xAxisValuesComment.add(PointValue(index.toFloat(), comments.toFloat()))
                            }
                            binding.layoutStats.tvTotalLikes.text =
                                totalLikes.toString()
                            // Long division truncates, so 250 likes over 3 posts shows 83. The
                            // isNotEmpty check above keeps the divisor above zero.
                            binding.layoutStats.tvAverageLikes.text =
                                (totalLikes / owner.mediaEdges.size).toString()
                            val data1 = LineChartData(
                                listOf(
                                    Line(xAxisValues)
                                        .setColor(ResourcesCompat.getColor(resources, R.color.pink, null))
                                )
                            )
                            binding.layoutStats.chartLikes.lineChartData = data1

                            val data3 = LineChartData(
                                listOf(
                                    Line(xAxisValuesComment)
                                        .setColor(ResourcesCompat.getColor(resources, R.color.deep_purple, null))
                                )
                            )
                            binding.layoutStats.chartComments.lineChartData = data3

                            // Shared by both thumbnails: cache chosen by Glide, centre crop, then
                            // corners rounded by 20 pixels.
                            val requestOption = RequestOptions().diskCacheStrategy(
                                DiskCacheStrategy.AUTOMATIC
                            ).transforms(CenterCrop(), RoundedCorners(20))

                            // Uses the entry at index 2 of thumbnail_resources. A post with fewer
                            // than three entries throws here, and the exception is handled by the
                            // catch below.
                            Glide.with(this)
                                .load(mostPopularPost.thumbnail_resources[2].src).apply(requestOption).into(binding.layoutStats.ivMostPopularPost)
                            Glide.with(this)
                                .load(leastPopularPost.thumbnail_resources[2].src).apply(requestOption)
                                .into(binding.layoutStats.ivLeastPopularPost)
                        }
                    } else Toast.makeText(
                        this,
                        "No Response from server",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The toast appears only if parsing failed before the stats area became
                    // visible. If the profile is already on screen, nothing is shown.
                    if (binding.scrollBarProfileStats.visibility != View.VISIBLE) {
                        Toast.makeText(this, "No Response from server", Toast.LENGTH_SHORT).show()
                    }
                }
            }, {
                // On a network or server error, the screen waits one second and then re-reads
                // LOGGED_IN. It offers the login sheet if logged out and shows a toast otherwise.
                binding.pbLoading.hide()
                Handler().postDelayed({
                    if (!sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
                        showLoginSheet()
                    } else Toast.makeText(this, "No Response from server", Toast.LENGTH_SHORT).show()
                }, 1000)
            }) {
                // Every request sends the stored cookie together with a JSON content type.
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers["Content-Type"] = "application/json"
                    headers["Cookie"] = cookie.toString()
                    return headers
                }
            }
            // Queued on the app-wide Volley queue. Exceptions while building or queuing the
            // request are caught and only printed.
            App.volleyRequestQueue.add(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoginSheet() {
        try {
            // Checking both the field and the tag avoids a second sheet, including when a restored
            // dialog already sits under LOGIN_FRAGMENT_TAG.
            if (!loginFragment.isAdded && supportFragmentManager.findFragmentByTag(LOGIN_FRAGMENT_TAG) == null) {
                // The flag is set on the reused fragment each time, before show is called.
                loginFragment.isForResult = true
                loginFragment.show(supportFragmentManager, LOGIN_FRAGMENT_TAG)
            }
        } catch (e: Exception) {
            val bundle = Bundle().apply {
                putString("Exception-InstatsActivity", e.message)
            }
            // A failed show, for example after the state was saved, is reported as an LF-Issue
            // event carrying the exception message.
            AnalyticsProvider.logEvent("LF-Issue", bundle, true)
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the login request code is handled here; every other result goes to the superclass.
        if (requestCode == Constant.RequestCodes.LOGIN_INSTAGRAM) {
            if (resultCode == RESULT_OK) {
                // The handle, as in onCreate (USER_NAME holds the full name).
                userName = sharedPrefUtil.getString("INSTA_HANDLE")
                // A null handle after a successful result opens the sheet again. A non-OK result
                // does the same below, so the sheet keeps coming back until a login completes.
                if (userName == null)
                    showLoginSheet()
                else
                    getUser(userName)
            } else
                showLoginSheet()
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }
}
