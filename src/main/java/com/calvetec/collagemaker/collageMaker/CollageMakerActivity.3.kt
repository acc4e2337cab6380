package com.calvetec.collagemaker.collageMaker

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.calvetec.collagemaker.adapters.OnLayoutClicked
import com.calvetec.collagemaker.databinding.ActivityCollageMakerBinding
import com.calvetec.collagemaker.databinding.CollageFrame101Binding
import com.calvetec.collagemaker.databinding.CollageFrame102Binding
import com.calvetec.collagemaker.databinding.CollageFrame103Binding
import com.calvetec.collagemaker.databinding.CollageFrame104Binding
import com.calvetec.collagemaker.databinding.CollageFrame106Binding
import com.calvetec.collagemaker.databinding.CollageFrame107Binding
import com.calvetec.collagemaker.databinding.CollageFrame21Binding
import com.calvetec.collagemaker.databinding.CollageFrame22Binding
import com.calvetec.collagemaker.databinding.CollageFrame23Binding
import com.calvetec.collagemaker.databinding.CollageFrame24Binding
import com.calvetec.collagemaker.databinding.CollageFrame25Binding
import com.calvetec.collagemaker.databinding.CollageFrame31Binding
import com.calvetec.collagemaker.databinding.CollageFrame32Binding
import com.calvetec.collagemaker.databinding.CollageFrame33Binding
import com.calvetec.collagemaker.databinding.CollageFrame34Binding
import com.calvetec.collagemaker.databinding.CollageFrame35Binding
import com.calvetec.collagemaker.databinding.CollageFrame36Binding
import com.calvetec.collagemaker.databinding.CollageFrame37Binding
import com.calvetec.collagemaker.databinding.CollageFrame41Binding
import com.calvetec.collagemaker.databinding.CollageFrame42Binding
import com.calvetec.collagemaker.databinding.CollageFrame43Binding
import com.calvetec.collagemaker.databinding.CollageFrame44Binding
import com.calvetec.collagemaker.databinding.CollageFrame45Binding
import com.calvetec.collagemaker.databinding.CollageFrame46Binding
import com.calvetec.collagemaker.databinding.CollageFrame47Binding
import com.calvetec.collagemaker.databinding.CollageFrame510Binding
import com.calvetec.collagemaker.databinding.CollageFrame511Binding
import com.calvetec.collagemaker.databinding.CollageFrame51Binding
import com.calvetec.collagemaker.databinding.CollageFrame52Binding
import com.calvetec.collagemaker.databinding.CollageFrame53Binding
import com.calvetec.collagemaker.databinding.CollageFrame54Binding
import com.calvetec.collagemaker.databinding.CollageFrame55Binding
import com.calvetec.collagemaker.databinding.CollageFrame56Binding
import com.calvetec.collagemaker.databinding.CollageFrame57Binding
import com.calvetec.collagemaker.databinding.CollageFrame58Binding
import com.calvetec.collagemaker.databinding.CollageFrame59Binding
import com.calvetec.collagemaker.databinding.CollageFrame62x3BiasedBinding
import com.calvetec.collagemaker.databinding.CollageFrame62x3Binding
import com.calvetec.collagemaker.databinding.CollageFrame63x2Biased1Binding
import com.calvetec.collagemaker.databinding.CollageFrame63x2BiasedBinding
import com.calvetec.collagemaker.databinding.CollageFrame63x2Binding
import com.calvetec.collagemaker.databinding.CollageFrame6BigLeftBinding
import com.calvetec.collagemaker.databinding.CollageFrame6BigRightBinding
import com.calvetec.collagemaker.databinding.CollageFrame710Binding
import com.calvetec.collagemaker.databinding.CollageFrame712Binding
import com.calvetec.collagemaker.databinding.CollageFrame713Binding
import com.calvetec.collagemaker.databinding.CollageFrame71Binding
import com.calvetec.collagemaker.databinding.CollageFrame72Binding
import com.calvetec.collagemaker.databinding.CollageFrame73Binding
import com.calvetec.collagemaker.databinding.CollageFrame74Binding
import com.calvetec.collagemaker.databinding.CollageFrame75Binding
import com.calvetec.collagemaker.databinding.CollageFrame76Binding
import com.calvetec.collagemaker.databinding.CollageFrame77Binding
import com.calvetec.collagemaker.databinding.CollageFrame78Binding
import com.calvetec.collagemaker.databinding.CollageFrame79Binding
import com.calvetec.collagemaker.databinding.CollageFrame812Binding
import com.calvetec.collagemaker.databinding.CollageFrame816Binding
import com.calvetec.collagemaker.databinding.CollageFrame81Binding
import com.calvetec.collagemaker.databinding.CollageFrame82x4Biased1Binding
import com.calvetec.collagemaker.databinding.CollageFrame82x4Biased2Binding
import com.calvetec.collagemaker.databinding.CollageFrame82x4BiasedBinding
import com.calvetec.collagemaker.databinding.CollageFrame82x4Binding
import com.calvetec.collagemaker.databinding.CollageFrame84x2Biased2Binding
import com.calvetec.collagemaker.databinding.CollageFrame84x2BiasedBinding
import com.calvetec.collagemaker.databinding.CollageFrame84x2Binding
import com.calvetec.collagemaker.databinding.CollageFrame86Binding
import com.calvetec.collagemaker.databinding.CollageFrame87Binding
import com.calvetec.collagemaker.databinding.CollageFrame93x3Biased1Binding
import com.calvetec.collagemaker.databinding.CollageFrame93x3Biased2Binding
import com.calvetec.collagemaker.databinding.CollageFrame93x3Biased3Binding
import com.calvetec.collagemaker.databinding.CollageFrame93x3BiasedBinding
import com.calvetec.collagemaker.databinding.CollageFrame93x3Binding
import com.calvetec.collagemaker.databinding.CollageFrame94Binding
import com.calvetec.collagemaker.databinding.CollageFrame96Binding
import com.calvetec.collagemaker.databinding.CollageFrame9TopBigBinding

/**
 * This activity also implements OnLayoutClicked. It keeps the collage layout bindings that can be
 * offered for the current number of images in hashMapLayout.
 */
class CollageMakerActivity : AppCompatActivity(), OnLayoutClicked {

    lateinit var binding: ActivityCollageMakerBinding
    /**
     * This must be assigned before setUpCollageView runs. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CollageMakerViewModel
    /**
     * Keys follow "layout_<image count>_<variant>", for example "layout_7_3". Each value is a
     * binding inflated with no parent, so its root view is not attached until something adds it to
     * a container.
     */
    private var hashMapLayout: HashMap<String, ViewBinding> = HashMap()

    // Picks the set of layout bindings for the number of chosen images and stores them in hashMapLayout.
    private fun setUpCollageView() {
        // A count of 0, a negative count or one above 10 goes to the else branch. That branch
        // shows a toast and leaves hashMapLayout as it was. Counts 1 and 2 share the same layout
        // set.
        when (viewModel.getImagesSize()) {
            // Counts 1 to 5 add to the map without clearing it first. Counts 6 to 10 clear it
            // first. So after a call with one of these counts, entries from an earlier call under
            // other keys are still in the map.
            1, 2 -> {
                hashMapLayout!!["layout_2_1"] = CollageFrame21Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_2_2"] = CollageFrame22Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_2_3"] = CollageFrame23Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_2_4"] = CollageFrame24Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_2_5"] = CollageFrame25Binding.inflate(layoutInflater)
                // This reuses the CollageFrame21 layout under a second key. The separate inflate
                // call gives it its own view instance, so the two entries do not share views.
                hashMapLayout!!["layout_2_6"] = CollageFrame21Binding.inflate(layoutInflater)
            }

            3 -> {
                hashMapLayout!!["layout_3_1"] = CollageFrame31Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_3_2"] = CollageFrame32Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_3_3"] = CollageFrame33Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_3_4"] = CollageFrame34Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_3_5"] = CollageFrame35Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_3_6"] = CollageFrame36Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_3_7"] = CollageFrame37Binding.inflate(layoutInflater)
            }

            4 -> {
                hashMapLayout!!["layout_4_1"] = CollageFrame41Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_4_2"] = CollageFrame42Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_4_3"] = CollageFrame43Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_4_4"] = CollageFrame44Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_4_5"] = CollageFrame45Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_4_6"] = CollageFrame46Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_4_7"] = CollageFrame47Binding.inflate(layoutInflater)
            }


            5 -> {
                hashMapLayout!!["layout_5_1"] = CollageFrame51Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_2"] = CollageFrame52Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_3"] = CollageFrame53Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_4"] = CollageFrame54Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_5"] = CollageFrame55Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_6"] = CollageFrame56Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_7"] = CollageFrame57Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_8"] = CollageFrame58Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_9"] = CollageFrame59Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_10"] = CollageFrame510Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_11"] = CollageFrame511Binding.inflate(layoutInflater)
            }

            6 -> {
                // Clearing first means that after this call the map holds only the seven
                // "layout_6_*" entries.
                hashMapLayout!!.clear()
                hashMapLayout!!["layout_6_1"] = CollageFrame63x2Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_6_2"] = CollageFrame62x3Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_6_3"] = CollageFrame6BigLeftBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_6_4"] = CollageFrame6BigRightBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_6_5"] = CollageFrame62x3BiasedBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_6_6"] = CollageFrame63x2BiasedBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_6_7"] = CollageFrame63x2Biased1Binding.inflate(layoutInflater)
            }

            7 -> {
                hashMapLayout!!.clear()
                hashMapLayout!!["layout_7_1"] = CollageFrame71Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_2"] = CollageFrame72Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_3"] = CollageFrame73Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_4"] = CollageFrame74Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_5"] = CollageFrame75Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_6"] = CollageFrame76Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_7"] = CollageFrame77Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_8"] = CollageFrame78Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_9"] = CollageFrame79Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_10"] = CollageFrame710Binding.inflate(layoutInflater)
                // "layout_7_10", "layout_7_11" and "layout_7_14" all use CollageFrame710. Each one
                // is a separately inflated copy.
                hashMapLayout!!["layout_7_11"] = CollageFrame710Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_12"] = CollageFrame712Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_13"] = CollageFrame713Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_14"] = CollageFrame710Binding.inflate(layoutInflater)
            }

            8 -> {
                // Every layout for the count is inflated up front, not when it is chosen. For 8
                // images that is 15 separate view trees: keys 8_1 to 8_8 plus 8_10 to 8_16.
                hashMapLayout!!.clear()
                hashMapLayout!!["layout_8_1"] = CollageFrame81Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_2"] = CollageFrame84x2Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_3"] = CollageFrame82x4Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_4"] = CollageFrame82x4BiasedBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_5"] =
                    CollageFrame84x2BiasedBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_6"] = CollageFrame86Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_7"] = CollageFrame87Binding.inflate(layoutInflater)
                // "layout_8_7" and "layout_8_8" both use CollageFrame87 as separate inflated
                // copies.
                hashMapLayout!!["layout_8_8"] = CollageFrame87Binding.inflate(layoutInflater)
                // No "layout_8_9" entry is added, so the keys for this count skip from 8 to 10.
                // Code that walks indices 1..n in order will not find a ninth entry.
                hashMapLayout!!["layout_8_10"] =
                    CollageFrame82x4Biased1Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_11"] =
                    CollageFrame84x2Biased2Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_12"] = CollageFrame812Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_13"] =
                    CollageFrame82x4Biased2Binding.inflate(layoutInflater)
                // Keys 8_14, 8_15 and 8_16 all map to separate inflations of CollageFrame816.
                hashMapLayout!!["layout_8_14"] = CollageFrame816Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_15"] = CollageFrame816Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_16"] = CollageFrame816Binding.inflate(layoutInflater)

            }

            9 -> {
                hashMapLayout!!.clear()
                // CollageFrame93x3 backs four keys here: 9_1, 9_3, 9_5 and 9_8. Each key gets its
                // own inflated instance.
                hashMapLayout!!["layout_9_1"] = CollageFrame93x3Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_2"] = CollageFrame93x3BiasedBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_3"] = CollageFrame93x3Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_4"] = CollageFrame94Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_5"] = CollageFrame93x3Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_6"] = CollageFrame96Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_7"] = CollageFrame9TopBigBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_8"] = CollageFrame93x3Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_9"] = CollageFrame93x3Biased3Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_10"] = CollageFrame93x3Biased2Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_11"] = CollageFrame93x3Biased1Binding.inflate(layoutInflater)
            }

            10 -> {
                hashMapLayout!!.clear()
                hashMapLayout!!["layout_10_1"] = CollageFrame101Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_10_2"] = CollageFrame102Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_10_3"] = CollageFrame103Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_10_4"] = CollageFrame104Binding.inflate(layoutInflater)
                // "layout_10_5" reuses the CollageFrame102 layout as its own inflated copy.
                hashMapLayout!!["layout_10_5"] = CollageFrame102Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_10_6"] = CollageFrame106Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_10_7"] = CollageFrame107Binding.inflate(layoutInflater)

            }
            else -> {
                // Only a message is shown for counts this method has no layout set for. No layouts
                // are inflated for them.
                Toast.makeText(this, "Max 10 image collage", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
