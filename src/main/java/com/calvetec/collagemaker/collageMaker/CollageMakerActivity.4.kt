package com.calvetec.collagemaker.collageMaker

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calvetec.collagemaker.adapters.CollageFrameAdapter
import com.calvetec.collagemaker.adapters.OnLayoutClicked
import com.calvetec.collagemaker.databinding.ActivityCollageMakerBinding
import com.calvetec.collagemaker.models.CollageLayoutModel

class CollageMakerActivity : AppCompatActivity(), OnLayoutClicked {
    lateinit var binding : ActivityCollageMakerBinding
    private lateinit var layoutAdapter : CollageFrameAdapter
    private lateinit var viewModel : CollageMakerViewModel
    private var hashMapLayout : HashMap<String, ViewBinding> = HashMap()
    private var mImageViews = ArrayList<ImageView>()
    private val ctBundleCreated: Bundle = Bundle()

    private fun setupLayoutRV() {
        layoutAdapter = CollageFrameAdapter(this, this)
        binding.rvLayouts.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvLayouts.adapter = layoutAdapter
    }

    private fun updateRV(){
        layoutAdapter.submitList(getLayoutList(viewModel.getImagesSize()))
        // Wait for the list to be applied before marking the selected layout
        Handler(Looper.getMainLooper()).postDelayed({
            updateSelectedLayoutItem()
        }, 100)
    }

    private fun getLayoutList(size: Int): ArrayList<CollageLayoutModel> {
        return when (size) {
            // One and two images share the two-photo layouts.
            1, 2 -> viewModel.getTwoPhotoLayout()
            3 -> viewModel.getThreePhotoLayout()
            4 -> viewModel.getFourPhotoLayout()
            5 -> viewModel.getFivePhotoLayout()
            6 -> viewModel.getSixPhotoLayout()
            7 -> viewModel.getSevenPhotoLayout()
            8 -> viewModel.getEightPhotoLayout()
            9 -> viewModel.getNinePhotoLayout()
            10 -> viewModel.getTenPhotoLayout()
            else -> arrayListOf()
        }
    }

    private fun updateSelectedLayoutItem() {
        // selectedLayout must be a valid index into currentList, which is empty for image counts
        // outside 1 to 10.
        layoutAdapter.currentList[viewModel.selectedLayout].isSelected = true
        layoutAdapter.notifyItemChanged(viewModel.selectedLayout)
        updateLayout(layoutAdapter.currentList[viewModel.selectedLayout].id)
    }

    /**
     * Call before selectedLayout changes, since it clears the flag at the current index.
     */
    private fun updateUnselectedLayoutItem(){
        layoutAdapter.currentList[viewModel.selectedLayout].isSelected = false
        layoutAdapter.notifyItemChanged(viewModel.selectedLayout)
    }

    private fun updateLayout(string: String) {
        ctBundleCreated.putString("LayoutId", string)
        // The same root view may be re-added when a layout is chosen again, and a view that still
        // has a parent cannot be added.
        binding.llMain.removeAllViews()
        // Every layout id must have a binding in hashMapLayout, or the !! throws.
        hashMapLayout[string]!!.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val layoutParams = hashMapLayout[string]!!.root.layoutParams
        // Width was just set to MATCH_PARENT (-1), so height becomes MATCH_PARENT as well.
        layoutParams.height = layoutParams.width
        hashMapLayout[string]!!.root.layoutParams = layoutParams
        binding.llMain.addView(hashMapLayout[string]!!.root)
        // Cleared first so mImageViews holds only the image views of the layout being shown before
        // images are set.
        mImageViews.clear()
        setupPhotoViewList(string)
        setImage()
    }

}
