package com.calvetec.collagemaker.collageMaker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.calvetec.collagemaker.R
import com.calvetec.collagemaker.adapters.CollageFrameAdapter
import com.calvetec.collagemaker.adapters.OnLayoutClicked
import com.calvetec.collagemaker.databinding.ActivityCollageMakerBinding
import com.calvetec.collagemaker.utils.CollageAnalyticsProvider
import com.calvetec.collagemaker.utils.CollageSharedPrefUtil
import com.easyfilepicker.activity.ImagePickActivity
import com.easyfilepicker.filter.entity.ImageFile
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollageMakerActivity : AppCompatActivity(),OnLayoutClicked {
    private lateinit var binding : ActivityCollageMakerBinding
    lateinit var sharedPrefUtil: CollageSharedPrefUtil
    private var processingDialog : AlertDialog? = null
    var mInterstitialAd: InterstitialAd? = null
    private var layoutAdapter: CollageFrameAdapter? = null
    private var darkModeSwitch : SwitchCompat? = null
    private lateinit var viewModel : CollageMakerViewModel
    private var selectedImageView: ImageView? = null
    private var selectedImageViewIndex: Int = -1
    private var hashMapLayout = HashMap<String,ViewBinding>()
    private var mImageViews = ArrayList<ImageView>()
    private val ctBundleCreated = Bundle()
    private var selectColor : Int = R.color.colorPrimary

    /**
     * Launchers are created as property initialisers because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val addImageContract: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled pick or missing data adds nothing; only each file's path is passed on.
            result.data?.let {data: Intent ->
                val pickedImages = data.getParcelableArrayListExtra<ImageFile>("ResultPickImage")
                pickedImages?.let {images: ArrayList<ImageFile> ->
                    val listImages = images.map{image : ImageFile -> image.path}
                    compressImages(listImages)
                }
            }
        }
    }

    /**
     * The activity closes only when the next screen reports RESULT_OK; any other result returns
     * the user here.
     */
    private val doneActionContract: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    companion object {
        @JvmStatic fun pickImages(activity: Activity) {
            activity.startActivity(
                Intent(activity, CollageImagesPicker::class.java)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollageMakerBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(CollageMakerViewModel::class.java)
        setContentView(binding.root)
        binding.topToolBar.toolbarTitle.text = "Collage"
        binding.topToolBar.btnDone.text = "Next"
        sharedPrefUtil = CollageSharedPrefUtil.getInstance()
        if(sharedPrefUtil.getBoolean("IS_NIGHT_MODE",false)){
            selectColor = R.color.white
            switchToDarkMode()
        }
        setupLayoutRV()
        loadInterstitialAd()

        // If the "images" extra is missing or not an ArrayList, compressImages still runs once
        // with an empty list.
        intent.extras?.get("images")?.let{paths ->
            (paths as? ArrayList<String>)?.let {
                compressImages(it)
            } ?: run{
                compressImages(arrayListOf())
            }
        } ?: run{
            compressImages(arrayListOf())
        }


        binding.ivAddImageTab.setOnClickListener{
            // At most 10 images in total. The picker gets the remaining room, e.g. 3 loaded images
            // lets it return up to 7 more.
            if (viewModel.getImagesSize() < 10){
                val i = Intent(this, ImagePickActivity::class.java)
                i.putExtra("MaxNumber", 10 - viewModel.getImagesSize())
                addImageContract.launch(i)
            }else{
                Toast.makeText(this, "Can't add more images", Toast.LENGTH_SHORT).show()
            }
        }

        binding.topToolBar.backArrow.setOnClickListener {
            onBackPressed()
        }

        binding.topToolBar.btnDone.setOnClickListener{
            // Done is disabled before the background work starts so repeated taps cannot launch a
            // second collage build; nothing here turns it back on.
            binding.topToolBar.btnDone.isClickable = false
            // The shared bundle is reused, so each tap overwrites the count with the image total
            // at that moment.
            this.ctBundleCreated.putString("CountOfPhotos", this.viewModel.getImagesSize().toString())
            CollageAnalyticsProvider.logEvent(
                "CollageCreated",
                ctBundleCreated,
                false
            )

            Toast.makeText(this, "Processing...", Toast.LENGTH_SHORT).show()
            // createCollage runs off the main thread, and lifecycleScope cancels it if the
            // activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                createCollage(this@CollageMakerActivity)
            }
        }

    }

    private fun setupSwitch(){
        darkModeSwitch = SwitchCompat(this)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The switch sits just left of Done and is vertically centred in the toolbar's
        // RelativeLayout.
        lp.addRule(RelativeLayout.START_OF, binding.topToolBar.btnDone.id)
        lp.addRule(RelativeLayout.CENTER_VERTICAL)
        darkModeSwitch?.layoutParams = lp
        darkModeSwitch?.setPadding(5,0,5,0)
        darkModeSwitch?.setText(R.string.swap)
        darkModeSwitch?.setTextColor(ContextCompat.getColor(this,R.color.white))
        binding.topToolBar.rlMain.addView(darkModeSwitch)
        viewModel.isSwappingEnabled().observe(this){
            darkModeSwitch?.isChecked = it
            // Turning swapping off clears any half-made selection; -1 means no image is selected.
            if(!it){
                selectedImageView = null
                selectedImageViewIndex = -1
            }
        }
        darkModeSwitch?.setOnClickListener {
            viewModel.toggleSwapping()
        }

    }

}
