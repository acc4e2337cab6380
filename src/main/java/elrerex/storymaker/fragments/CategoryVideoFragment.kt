/*
 * Shows one category's videos in a two-column staggered grid and fetches them page by page from a
 * remote service. Each request is a JSON object carrying the category from the fragment arguments
 * as "cat" and the current page number. The first page builds a new adapter over the shared list,
 * and later pages are appended to that same list and handed back to the adapter. A scroll listener
 * raises the page and starts the next load when the end of the list is on screen, and a loading
 * flag keeps loads from overlapping. Pull-to-refresh and each newly created view reset the page to
 * 1 and empty the list.
 */
package elrerex.storymaker.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonObject

import elrerex.storymaker.R
import elrerex.storymaker.SmUtils
import elrerex.storymaker.adapter.VideoAdapter
import elrerex.storymaker.model.Video
import elrerex.storymaker.model.VideoResponse
import elrerex.storymaker.retrofit.APIClientSwag
import elrerex.storymaker.utils.SharedPrefUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("DEPRECATION")
class CategoryVideoFragment : Fragment() {
    /**
     * Category string sent as "cat" in both requests and passed to the adapter; stays null when
     * the fragment has no arguments.
     */
    private var mParam1: String? = null
    private var mParam2: String? = null
    private var videosRecycler: RecyclerView? = null
    private var videoAdapter: VideoAdapter? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var lottieAnimationView: LottieAnimationView? = null
    private var llProgressBar: LinearLayout? = null
    private var noDataLayout: LinearLayout? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * One list shared by both loaders and handed to the adapter; it keeps growing across pages and
     * is emptied only on refresh and when a new view is made, and it may hold null entries when
     * SHOW_ADS is on.
     */
    private val videoModel = ArrayList<Video?>()
    /**
     * Set only by the scroll listener and cleared by loadMoreData's callbacks; getMyVideos never
     * touches it.
     */
    private var loading = false
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var pastVisibleItems = 0
    /**
     * Raised by the scroll listener before loadMoreData runs, so each request carries the page
     * number it asks for; getMyVideos sends whatever value is current, which is 1 after a reset.
     */
    private var page = 1
    private var isBackPressed = false
    private val sharedPrefUtil by lazy { SharedPrefUtil.getInstance()!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, both parameters stay null.
        if (arguments != null) {
            mParam1 = requireArguments().getString(ARG_PARAM1)
            mParam2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_category_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // An unset flag reads as false, so light colours are the default.
        val nightMode = sharedPrefUtil.getBoolean("IS_NIGHT_MODE",false)
        if (nightMode) { switchToNightMode() } else { switchToLightMode() }

        // Resets paging and empties the list before fetching page 1 again through getMyVideos.
        swipeRefreshLayout!!.setOnRefreshListener {
            page = 1
            videoModel.clear()
            videoAdapter?.notifyDataSetChanged()
            getMyVideos(mParam1)
            // The refresh spinner stops as soon as the request is queued; the progress bar shown
            // by getMyVideos stands in until the response arrives.
            swipeRefreshLayout!!.isRefreshing = false
        }
        // The pager keeps this fragment when its view goes (two tabs away): a new view loads from page 1 again.
        page = 1
        videoModel.clear()
        setUpRecyclerView()
    }

    private fun switchToNightMode() {
        try {
            // requireView throws when there is no view; the catch logs that and leaves the colours
            // as they are.
            requireView().findViewById<TextView>(R.id.no_data_sm).setTextColor(ContextCompat.getColor(activity as Context, R.color.grey_light))
            requireView().findViewById<TextView>(R.id.loading_sm).setTextColor(ContextCompat.getColor(activity as Context, R.color.white))
            requireView().findViewById<LinearLayout>(R.id.progreee).setBackgroundColor(ContextCompat.getColor(activity as Context, R.color.dark_mode_color))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun switchToLightMode() {
        try {
            requireView().findViewById<TextView>(R.id.no_data_sm).setTextColor(ContextCompat.getColor(activity as Context, R.color.grey))
            requireView().findViewById<TextView>(R.id.loading_sm).setTextColor(ContextCompat.getColor(activity as Context, R.color.black))
            requireView().findViewById<LinearLayout>(R.id.progreee).setBackgroundColor(ContextCompat.getColor(activity as Context, R.color.white))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUpRecyclerView() {
        // Two vertical columns, the same setup that getMyVideos builds again when the first page
        // arrives.
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        videosRecycler!!.layoutManager = layoutManager
        videosRecycler!!.setHasFixedSize(true)

        videosRecycler!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The listener reads the layoutManager field on each scroll, so it follows the
                // manager that getMyVideos puts in its place.
                visibleItemCount = layoutManager!!.childCount
                totalItemCount = layoutManager!!.itemCount
                // Returns one first-visible position per column; column 0's is used, and an empty
                // result keeps the previous value.
                val firstVisibleItems = layoutManager!!.findFirstVisibleItemPositions(null)
                if (firstVisibleItems != null && firstVisibleItems.isNotEmpty()) {
                    pastVisibleItems = firstVisibleItems[0]
                }
                // loading stays true until loadMoreData gets a response or the call fails.
                if (!loading) {
                    // Example: with 20 items loaded, 6 attached children and a first visible
                    // position of 14, 6 + 14 = 20 ≥ 20, so the next page is requested.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        loading = true
                        page += 1
                        llProgressBar!!.visibility = View.VISIBLE
                        // After a 100 ms delay the load is started, and the progress bar is hidden
                        // right after the request is queued, not when the response comes back.
                        Handler(activity!!.mainLooper).postDelayed({
                            loadMoreData(mParam1)
                            llProgressBar!!.visibility = View.GONE
                        }, 100)
                    }
                }
            }
        })
        // Offline, the animation is shown and no request is made; only pull-to-refresh asks again.
        if (SmUtils.isConnectingToInternet(requireActivity())) {
            lottieAnimationView!!.visibility = View.GONE
            lottieAnimationView!!.pauseAnimation()
            getMyVideos(mParam1)
        } else {
            lottieAnimationView!!.visibility = View.VISIBLE
            lottieAnimationView!!.playAnimation()
        }
    }

    /**
     * Appends the page already set by the scroll listener; page is not lowered on an empty or
     * failed response, so the next trigger asks for the page after it.
     */
    private fun loadMoreData(str: String?) {
        val jsonObject = JsonObject()

        jsonObject.addProperty("app", "story.reels.downloader.video")
        jsonObject.addProperty("cat", str)
        jsonObject.addProperty("page", page)

        try {
            val call = APIClientSwag.service.getCatVideo(jsonObject)
            call?.enqueue(object : Callback<VideoResponse?> {
                override fun onResponse(call: Call<VideoResponse?>, response: Response<VideoResponse?>) {
                    if (response.isSuccessful && response.body() != null) {
                        val videoResponse = response.body()
                        noDataLayout!!.visibility = View.GONE
                        llProgressBar!!.visibility = View.GONE
                        videosRecycler!!.visibility = View.VISIBLE
                        val showads = sharedPrefUtil.getBoolean("SHOW_ADS", false)
                        for (i in 0 until videoResponse!!.msg!!.size) {
                            // With SHOW_ADS on, a null goes before items 2 and 7 of every page;
                            // with it off the list holds only videos.
                            if (i % 5 == 2 && showads) {
                                videoModel.add(null)
                            }
                            videoModel.add(videoResponse.msg!![i])
                        }
                        // The whole accumulated list is passed, not just the new page.
                        videoAdapter?.setDataList(videoModel)
                        loading = false
                    } else {
                        loading = false
                        // isAdded guards getString and the toast, which need an attached fragment.
                        if (isAdded) {
                            Toast.makeText(activity, getString(R.string.no_video_found), Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onFailure(call: Call<VideoResponse?>, t: Throwable) {
                    loading = false
                    t.printStackTrace()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView(view: View) {
        lottieAnimationView = view.findViewById<View>(story.reels.downloader.video.storymaker.R.id.animationView) as LottieAnimationView
        llProgressBar = view.findViewById<View>(story.reels.downloader.video.storymaker.R.id.progreee) as LinearLayout
        noDataLayout = view.findViewById<View>(story.reels.downloader.video.storymaker.R.id.no_data) as LinearLayout
        videosRecycler = view.findViewById<View>(story.reels.downloader.video.storymaker.R.id.all_videos) as RecyclerView
        swipeRefreshLayout = view.findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout
    }

    /**
     * Fetches the current page and builds a fresh adapter; called from setup when online and from
     * pull-to-refresh, with the progress bar shown first.
     */
    fun getMyVideos(str: String?) {
        llProgressBar!!.visibility = View.VISIBLE
        val jsonObject = JsonObject()

        jsonObject.addProperty("app", "story.reels.downloader.video")
        jsonObject.addProperty("cat", str)
        jsonObject.addProperty("page", page)

        try {
            val call = APIClientSwag.service.getCatVideo(jsonObject)
            call?.enqueue(object : Callback<VideoResponse?> {
                override fun onResponse(call: Call<VideoResponse?>, response: Response<VideoResponse?>) {
                    if (response.isSuccessful && response.body() != null) {
                        // A response that arrives after the fragment is detached finds no context
                        // and is dropped.
                        val checkContext = context
                        if (checkContext != null) {
                            val videoResponse = response.body()
                            noDataLayout!!.visibility = View.GONE
                            llProgressBar!!.visibility = View.GONE
                            videosRecycler!!.visibility = View.VISIBLE
                            // The preference helper is initialised with the application context
                            // before SHOW_ADS is read.
                            SharedPrefUtil.getInstance()?.init(checkContext.applicationContext)
                            val showads = SharedPrefUtil.getInstance()!!.getBoolean("SHOW_ADS", false)
                            for (i in 0 until videoResponse!!.msg!!.size) {
                                // Null entries are placeholders for ads
                                if (i % 6 == 2 && showads) {
                                    videoModel.add(null)
                                }
                                videoModel.add(videoResponse.msg!![i])
                            }
                            // A new adapter and layout manager are made on each first-page
                            // response, over the same videoModel list that loadMoreData later
                            // appends to.
                            videoAdapter = VideoAdapter(requireActivity() as Activity, videoModel, str!!)
                            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                            videosRecycler!!.layoutManager = layoutManager
                            videosRecycler!!.adapter = videoAdapter
                        }
                    } else {
                        if (isAdded) {
                            Toast.makeText(activity, getString(R.string.no_data_found), Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                // Hides the progress bar and shows a toast; the loading flag is left alone because
                // this path never sets it.
                override fun onFailure(call: Call<VideoResponse?>, t: Throwable) {
                    t.printStackTrace()
                    llProgressBar!!.visibility = View.GONE
                    if (isAdded) {
                        Toast.makeText(activity, getString(R.string.no_data_found), Toast.LENGTH_SHORT).show()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * param1 becomes the category sent to the service; param2 is only stored in mParam2.
         */
        fun newInstance(param1: String?, param2: String?): CategoryVideoFragment {
            val fragment = CategoryVideoFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
