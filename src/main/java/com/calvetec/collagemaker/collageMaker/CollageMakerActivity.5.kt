package com.calvetec.collagemaker.collageMaker

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.calvetec.collagemaker.adapters.OnLayoutClicked
import com.calvetec.collagemaker.models.CollageLayoutModel
import com.bumptech.glide.Glide

class CollageMakerActivity : AppCompatActivity(), OnLayoutClicked {

    private var selectedImageViewIndex: Int = -1
    private lateinit var viewModel: CollageMakerViewModel
    private var mImageViews: ArrayList<ImageView> = arrayListOf()
    private var selectedImageView: ImageView? = null

    private fun setSwapListener(imageView: ImageView, index:Int){
        imageView.setOnClickListener {
            // Taps swap only while swapping is enabled; the value must already be set, or !!
            // throws.
            if(viewModel.isSwappingEnabled().value!!){
                swap(it as ImageView, index)
            }
        }
    }

    // The first tap selects a slot; a tap on another slot swaps the two images.
    private fun swap(imageView: ImageView, index:Int) {

        // A second tap on the already selected slot is ignored and leaves it selected.
        if(index==selectedImageViewIndex) return

        if(selectedImageView!=null){

            // Slot indices start at 1 while image positions start at 0, so slot 1 maps to image 0.
            viewModel.swapList(index-1,selectedImageViewIndex-1)

            // Both slots reload from the swapped list so the views show the new order.
            Glide.with(this).load(viewModel.getImageFile(selectedImageViewIndex-1)).into(selectedImageView!!)
            Glide.with(this).load(viewModel.getImageFile(index-1)).into(imageView)

            // Index -1 with a null view marks that no slot is selected.
            selectedImageViewIndex = -1
            selectedImageView = null
        }else{
            selectedImageViewIndex = index
            selectedImageView = imageView
        }
    }

    private fun setImage(){
        if(viewModel.getImagesSize()>1){
            for(i in 0 until viewModel.getImagesSize()){
                Glide
                    .with(this)
                    .load(viewModel.getImageFile(i))
                    .into(mImageViews[i])
            }
        }else{
            // A single image fills both slots.
            for(i in 0 until 2){
                Glide
                    .with(this)
                    .load(viewModel.getImageFile(0))
                    .into(mImageViews[i])
            }
        }
    }

    override fun onLayoutItemClicked(layoutModel: CollageLayoutModel, position: Int) {
        updateUnselectedLayoutItem()
        viewModel.setSelectedLayout(position)
        updateSelectedLayoutItem()
    }

    companion object{
        @JvmStatic
        fun pickImages(activity: Activity){
            activity.startActivity(
                Intent(
                    activity,
                    CollageImagesPicker::class.java
                )
            )
        }
    }
}
