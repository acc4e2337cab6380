/*
 * Hosts the collage home screen as a Fragment. Each feature card either opens an editor activity
 * directly or first opens the image picker and sends the picked paths on. onViewCreated builds the
 * review flow and applies saved preferences (rating card visibility, dark colours), then wires the
 * click handlers, rating buttons and native ad. Every top-card tap logs an analytics event before
 * navigating. The two picker launchers are registered as fields, so they exist before any click
 * can launch them.
 */
package instagram.photo.video.downloader.repost.insta.collageHome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.calvetec.collagemaker.collageMaker.CollageMakerActivity
import com.calvetec.collagemaker.film.FilmActivity
import com.calvetec.collagemaker.mirror.MirrorActivity
import com.calvetec.collagemaker.pip.PipActivity
import com.calvetec.in_app_review.InAppReviewFlow
import com.easyfilepicker.activity.ImagePickActivity
import com.easyfilepicker.filter.entity.ImageFile

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.loadBigNative
import instagram.photo.video.downloader.repost.insta.base.BaseFragment
import instagram.photo.video.downloader.repost.insta.collageHome.adapters.CollagesAdapter
import instagram.photo.video.downloader.repost.insta.collageHome.adapters.OnCollagesClicked
import instagram.photo.video.downloader.repost.insta.collageHome.adapters.OnTrendingClicked
import instagram.photo.video.downloader.repost.insta.collageHome.adapters.TrendingAdapter
import instagram.photo.video.downloader.repost.insta.collageHome.viewmodel.CollageHomeHighlightsViewModel
import instagram.photo.video.downloader.repost.insta.data.repository.CollageHomeRepository
import instagram.photo.video.downloader.repost.insta.databinding.FragmentCollageHomeBinding
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.model.TrendingCollage
import instagram.photo.video.downloader.repost.insta.model.TrendingPip
import instagram.photo.video.downloader.repost.insta.photogrid.PhotoGridIntroActivity
import instagram.photo.video.downloader.repost.insta.photoresize.PhotoResizeActivity

/**
 * Acts as the click listener for both trending and collage items, so the same instance is handed
 * to all three adapters in addingStaticData.
 */
class CollageHomeFragment :
    BaseFragment<CollageHomeHighlightsViewModel, FragmentCollageHomeBinding, CollageHomeRepository>(),
    OnTrendingClicked, OnCollagesClicked {

    /**
     * These three adapters are assigned only in addingStaticData; touching them before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var collagesAdapter: CollagesAdapter
    private lateinit var trendingAdapter: TrendingAdapter
    private lateinit var tryForSureAdapter: TrendingAdapter

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires before the STARTED state. A cancelled
     * pick or an Intent without data does nothing.
     */
    private val imagePickContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {

                // getParcelableArrayListExtra returns null when "ResultPickImage" is absent, and
                // the elvis return then ends the callback without opening the editor.
                val mPaths: MutableList<ImageFile>? =
                    result.data!!.getParcelableArrayListExtra("ResultPickImage")
                mPaths ?: return@registerForActivityResult

                val intent = Intent(requireContext(), CollageMakerActivity::class.java)
                // Keeps the picker's order. For example, three picked files give a three-element
                // list of path strings in the same order under the "images" extra.
                val images = ArrayList<String>()
                for (i in mPaths.indices) {
                    val imageList = mPaths[i].path
                    images.add(imageList)
                }
                intent.putExtra("images", images)
                startActivity(intent)

            }
        }

    /**
     * Follows the same path as imagePickContract but hands the paths to FilmActivity. Its picker
     * is launched with a cap of 5 instead of 10.
     */
    private val imagePickFilmContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {

                val mPaths: MutableList<ImageFile>? =
                    result.data!!.getParcelableArrayListExtra("ResultPickImage")
                mPaths ?: return@registerForActivityResult

                val intent = Intent(requireContext(), FilmActivity::class.java)
                val images = ArrayList<String>()
                for (i in mPaths.indices) {
                    val imageList = mPaths[i].path
                    images.add(imageList)
                }
                intent.putExtra("images", images)
                startActivity(intent)

            }
        }

    /**
     * Assigned in onViewCreated before setupRatingBar runs, because the rateNow click handler
     * reads it.
     */
    lateinit var inapp: InAppReviewFlow


    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCollageHomeBinding {
        return FragmentCollageHomeBinding.inflate(inflater, container, false)
    }

    override fun getViewModel() = CollageHomeHighlightsViewModel::class.java

    /**
     * Builds a fresh repository on every call. The base type decides how often it asks for one.
     */
    override fun getRepository(): CollageHomeRepository {
        return CollageHomeRepository()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Built here because requireActivity only succeeds once the fragment is attached.
        inapp = InAppReviewFlow(requireActivity())

        // RATED is written only by the rateNow handler. Once it is true, the card stays hidden on
        // every later view, while rateLater hides it only for the current view.
        if (sharedPrefUtil.getBoolean("RATED", false))
            binding.ratingLayout.cdMain.visibility = View.GONE
        else
            binding.ratingLayout.cdMain.visibility = View.VISIBLE

        // Only switches toward dark colours. With the flag false nothing is changed, so the light
        // look comes from the layout's own defaults.
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            switchToDarkMode()
        }

        binding.collageCard.setOnClickListener {
            addEvents("collage", "Top")
            // The picker gets the current night-mode flag for its own styling and a 10-image cap.
            // Its result comes back through imagePickContract.
            val intent = Intent(requireContext(), ImagePickActivity::class.java).apply {
                putExtra("DARKMODE", sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false))
                putExtra("MaxNumber", 10)
            }
            imagePickContract.launch(intent)
        }

        // Grid, PIP, Mirror and Resize open their activities directly with no picker step and no
        // result handling.
        binding.gridCard.setOnClickListener {
            addEvents("grid", "Top")
            startActivity(Intent(requireContext(), PhotoGridIntroActivity::class.java))
        }

        binding.tvPip.setOnClickListener {
            addEvents("PIP", "Top")
            startActivity(Intent(requireContext(), PipActivity::class.java))
        }

        binding.tvMirror.setOnClickListener {
            addEvents("Mirror", "Top")
            startActivity(Intent(requireContext(), MirrorActivity::class.java))
        }

        binding.tvResize.setOnClickListener {
            addEvents("resize", "Top")
            startActivity(Intent(requireContext(), PhotoResizeActivity::class.java))
        }

        binding.tvFilm.setOnClickListener {
            addEvents("filmstrip", "Top")
            // Same picker as the collage card but capped at 5 images, and the result goes to
            // imagePickFilmContract.
            val intent = Intent(requireContext(), ImagePickActivity::class.java).apply {
                putExtra("DARKMODE", sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false))
                putExtra("MaxNumber", 5)
            }
            imagePickFilmContract.launch(intent)
        }
        // Must run after inapp is assigned above, since the listeners it installs use inapp.
        setupRatingBar()
        loadNativeBannerBig()
    }

    /**
     * Recolours the rating card, the main containers, the feature labels and the toolbar, and
     * swaps the toolbar's dark-mode icon for the lightmode drawable. It reads binding, so it only
     * works while the view exists.
     */
    private fun switchToDarkMode() {
        val ratingLayout = binding.ratingLayout
        ratingLayout.rateNow.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        ratingLayout.rateNow.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

        ratingLayout.rateLater.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.rating_btn_bg
            )
        )
        ratingLayout.rateLater.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        ratingLayout.parentContainer.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black3
            )
        )
        ratingLayout.ratingTitleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        ratingLayout.ratingMessageTv1.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        ratingLayout.ratingDislike.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        ratingLayout.ratingLike.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        ratingLayout.imgDown.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        ratingLayout.imgUp.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))

        binding.llMain.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
        binding.scMain.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
        binding.llFeatures.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black3
            )
        )

        binding.tvFilm.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvPip.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvMirror.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvResize.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        // The toolbar's children are looked up by id rather than reached through the binding, so
        // each lookup walks the toolbar's view tree.
        binding.topToolbar.findViewById<ImageView>(R.id.im_home_toolbar_dark)
            .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.lightmode))
        binding.topToolbar.findViewById<ImageView>(R.id.im_home_toolbar_dark)
            .setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        binding.topToolbar.findViewById<ImageView>(R.id.im_home_toolbar_image)
            .setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        binding.topToolbar.findViewById<TextView>(R.id.tv_home_toolbar_text)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

    }

    /**
     * rateNow passes the bar's current star value and the fixed 4.0f to startInAppReviewFlow, then
     * saves RATED and hides the card. This happens whatever value was chosen, so a 2-star tap also
     * hides the card for good.
     */
    private fun setupRatingBar() {
        binding.ratingLayout.rateNow.setOnClickListener {
            inapp.startInAppReviewFlow(
                binding.ratingLayout.ratingBar.rating,
                4.0f
            )
            sharedPrefUtil.saveBoolean("RATED", true)
            binding.ratingLayout.cdMain.visibility = View.GONE
        }

        binding.ratingLayout.rateLater.setOnClickListener {
            binding.ratingLayout.cdMain.visibility = View.GONE
        }
    }

    /**
     * Tags each top-card tap with the feature and section names. For example, the film card logs
     * "HomeItemClicked" with feature "filmstrip" and section "Top".
     */
    private fun addEvents(feature: String, section: String) {

        // run returns its last expression, so the trailing this makes bundle the Bundle itself
        // rather than the result of putString.
        val bundle = Bundle().run {
            putString("feature", feature)
            putString("section", section)
            this
        }

        AnalyticsProvider.logEvent("HomeItemClicked", bundle, false)
    }

    /**
     * Loads the large native ad into nativeAdArea using the home-page ad id and passes the
     * fragment's lifecycle. The trailing lambda logs "collage_home_ad_click" when the ad is
     * clicked.
     */
    private fun loadNativeBannerBig() {
        loadBigNative(
            requireContext(),
            lifecycle,
            binding.nativeAdArea,
            AdConstants.getAdId(AdConstants.ADS.HOME_PAGE_N)
        ) {
            AnalyticsManager.logEvent("collage_home_ad_click", true)
        }
    }

    /**
     * Shows only the item's id in a short toast.
     */
    override fun onTrendingItemClicked(item: TrendingPip) {
        Toast.makeText(requireContext(), item.id, Toast.LENGTH_SHORT).show()
    }

    override fun onCollageItemClicked(item: TrendingCollage) {
        Toast.makeText(requireContext(), item.id, Toast.LENGTH_SHORT).show()
    }

    /**
     * Creates the adapters before asking the view model for its lists and observing them.
     * Observing with viewLifecycleOwner stops list updates once the view is destroyed, and each
     * emitted list replaces the adapter's contents through submitList.
     */
    private fun addingStaticData() {

        trendingAdapter = TrendingAdapter(this)
        collagesAdapter = CollagesAdapter(this)
        tryForSureAdapter = TrendingAdapter(this)

        viewModel.getTrendingList()
        viewModel.getCollagesList()
        viewModel.getTryForSureList()

        viewModel.highlightTrendingItems.observe(viewLifecycleOwner) {
            trendingAdapter.submitList(it)
        }

        viewModel.trendingCollage.observe(viewLifecycleOwner) {
            collagesAdapter.submitList(it)
        }

        viewModel.highlightTryForSureItems.observe(viewLifecycleOwner) {
            tryForSureAdapter.submitList(it)
        }

    }
}
