package com.calvetec.collagemaker

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.calvetec.collagemaker.databinding.SnippetToolbarBinding
import com.calvetec.collagemaker.edit.EditImageActivity
import com.calvetec.collagemaker.utils.CollageSharedPrefUtil
import com.easyfilepicker.activity.ImagePickActivity
import com.easyfilepicker.filter.entity.ImageFile
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A screen that fills a chosen frame with one photo (Mirror, PIP): the chooser shows first, a pick
 * compresses the photo and showFrame shows it; back from a frame goes to the chooser. The editor
 * opens with "feature" = feature (also the toolbar's title); RESULT_OK from it closes this screen.
 */
abstract class OnePhotoFrameActivity(private val feature: String) : AppCompatActivity() {
    lateinit var sharedPrefUtil: CollageSharedPrefUtil

    private lateinit var chooser: View
    private lateinit var progressBar: View

    /** The frame on screen, or null while the chooser shows. */
    private var frameBinding: ViewBinding? = null

    private val imagePickContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.getParcelableArrayListExtra<ImageFile>("ResultPickImage")
                    ?.firstOrNull()?.let { image -> compressImage(image.path) }
            }
        }

    private val doneActionContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }

    /** Shows the chooser (root) with its toolbar, no done button and the progress bar hidden. */
    protected fun setChooser(root: View, toolbar: SnippetToolbarBinding, llProgressBar: View) {
        chooser = root
        progressBar = llProgressBar
        setContentView(root)
        sharedPrefUtil = CollageSharedPrefUtil.getInstance()
        setupToolbar(toolbar)
        toolbar.btnDone.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

    protected fun setupToolbar(toolbar: SnippetToolbarBinding) {
        toolbar.toolbarTitle.text = feature
        toolbar.backArrow.setOnClickListener { onBackPressed() }
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            toolbar.profileToolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            toolbar.btnDone.setTextColor(ContextCompat.getColor(this, R.color.black))
        }
    }

    /** Opens the picker for one photo. */
    protected fun pickPhoto() {
        val intent = Intent(this, ImagePickActivity::class.java)
        intent.putExtra("DARKMODE", sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false))
        intent.putExtra("MaxNumber", 1)
        imagePickContract.launch(intent)
    }

    private fun compressImage(path: String) {
        progressBar.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val compressed = Compressor.compress(this@OnePhotoFrameActivity, File(path)) {
                    default()
                }
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    showFrame(compressed)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    Toast.makeText(this@OnePhotoFrameActivity, "Unable to process image", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /** Shows the compressed photo in the chosen frame (with setFrame). */
    protected abstract fun showFrame(photo: File)

    protected fun setFrame(frame: ViewBinding) {
        frameBinding = frame
        setContentView(frame.root)
    }

    /** Opens the editor on the saved frame image. */
    protected fun launchEditor(image: String) {
        val intent = Intent(this, EditImageActivity::class.java)
        intent.putExtra("image", image)
        intent.putExtra("feature", feature)
        doneActionContract.launch(intent)
    }

    /** From a frame, back goes to the chooser. */
    override fun onBackPressed() {
        if (frameBinding != null) {
            frameBinding = null
            setContentView(chooser)
        } else {
            super.onBackPressed()
        }
    }
}
