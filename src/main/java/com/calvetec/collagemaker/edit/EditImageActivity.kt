/*
 * Loads the image at the path from the intent into a PhotoEditor view and lets the user restyle
 * it, then save or share it. A colour matrix on the source image combines the chosen filter with
 * the brightness, contrast and saturation that the view model keeps. Text, emojis and stickers go
 * through PhotoEditor as layers. The view model's current tool decides whether the filter row or
 * the adjust bars show. Save and share both first capture the whole editor view to a file, and
 * only a non-empty saved path lets them go on.
 */
package com.calvetec.collagemaker.edit

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.collagemaker.R
import com.calvetec.collagemaker.databinding.ActivityEditImageBinding
import com.calvetec.collagemaker.databinding.FragmentBottomStickerEmojiDialogBinding
import com.calvetec.collagemaker.databinding.RowEmojiBinding
import com.calvetec.collagemaker.databinding.RowFilterViewBinding
import com.calvetec.collagemaker.databinding.RowStickerBinding
import com.calvetec.collagemaker.photoEditor.AddTextDialogFragment
import com.calvetec.collagemaker.photoEditor.SaveAndShareBottomSheet
import com.calvetec.collagemaker.utils.CTEventConstants
import com.calvetec.collagemaker.utils.CTPropertyConstants
import com.calvetec.collagemaker.utils.CTValueConstants
import com.calvetec.collagemaker.utils.CollageAnalyticsProvider
import com.calvetec.collagemaker.utils.CollageSharedPrefUtil
import com.calvetec.collagemaker.utils.getBitmapFromView
import com.calvetec.collagemaker.utils.saveImageToLocal
import com.google.android.material.bottomsheet.BottomSheetDialog
import ja.burhanrashid52.photoeditor.PhotoEditor
import java.io.File

/**
 * Last step of the collage, film, mirror and PIP screens: the image they saved ("image", with
 * "feature" naming the screen) gets a filter, brightness/contrast/saturation, text, stickers and
 * emojis, then is saved to Constants.DOWNLOAD_PATH or shared. Saving or sharing sets RESULT_OK, so
 * the screen that opened this one closes when the user comes back.
 */
class EditImageActivity : AppCompatActivity(), SaveAndShareBottomSheet.SaveAndShareListener {

    lateinit var binding: ActivityEditImageBinding
    private lateinit var viewModel: EditImageViewModel
    private lateinit var sharedPrefUtil: CollageSharedPrefUtil
    private lateinit var mPhotoEditor: PhotoEditor
    /**
     * Names the screen that opened the editor. It sets the toolbar title and picks the share event
     * in logShared, and is "" when the extra is absent.
     */
    private var feature: String = ""
    /**
     * A colour resource id, not a colour: the tint of the selected tab, switched to white in night
     * mode.
     */
    private var selectColor = R.color.colorPrimary
    /**
     * The current filter alone, and the identity (the "Original" filter) until one is picked.
     * Adjustments are never folded into it, so applyColorMatrix can rebuild from it each time.
     */
    private var filterMatrix = ColorMatrix()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[EditImageViewModel::class.java]
        sharedPrefUtil = CollageSharedPrefUtil.getInstance()
        feature = intent.getStringExtra("feature") ?: ""

        // Both a missing extra and a file BitmapFactory cannot decode give null here.
        val image = intent.getStringExtra("image")?.let { BitmapFactory.decodeFile(it) }
        if (image == null) {
            Toast.makeText(this, "Unable to open image", Toast.LENGTH_SHORT).show()
            // Returning right after finish keeps the rest of onCreate from running without a
            // picture; mPhotoEditor is left unset.
            finish()
            return
        }
        binding.photoEditorView.source.setImageBitmap(image)
        // The editor takes the picture's shape (a film strip is not square), so its drawing, which is saved, has no bands.
        (binding.photoEditorView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "${image.width}:${image.height}"
        // Built after the source bitmap is set, on the same view the save step later captures.
        mPhotoEditor = PhotoEditor.Builder(this, binding.photoEditorView).build()

        // selectColor is set before the tool observer is registered, so the first tab tint already
        // uses white on the dark bars.
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            selectColor = R.color.white
            switchToDarkMode()
        }

        binding.topToolBar.toolbarTitle.text = feature
        binding.topToolBar.btnDone.text = "Save"
        binding.topToolBar.backArrow.setOnClickListener { onBackPressed() }
        binding.topToolBar.btnDone.setOnClickListener {
            // This activity is passed as the sheet's listener, so the user's choice comes back
            // through onSave, onShareToInsta or onShareTo.
            SaveAndShareBottomSheet.newInstance(sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false), this)
                .show(supportFragmentManager, SaveAndShareBottomSheet.TAG)
        }

        setupFilters(image)
        setupAdjustSeekBar()
        setupBottomTools()
        viewModel.curTool.observe(this) { updateSelectedToolUI(it) }
    }

    private fun switchToDarkMode() {
        binding.previewLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black3))
        binding.bottomTool.cvBottomTools.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        binding.topToolBar.profileToolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        binding.topToolBar.btnDone.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.adjustSnippetBar.llAdjust.setBackgroundColor(ContextCompat.getColor(this, R.color.black3))
        binding.adjustSnippetBar.tvFirstAdjust.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.adjustSnippetBar.tvSecondAdjust.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.adjustSnippetBar.tvThirdAdjust.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    private fun setupBottomTools() {
        binding.bottomTool.ivFilterTab.setOnClickListener { viewModel.updateCurTool(EditImageViewModel.ToolType.FILTER) }
        binding.bottomTool.ivAdjustTab.setOnClickListener { viewModel.updateCurTool(EditImageViewModel.ToolType.ADJUST) }
        binding.bottomTool.ivTextTab.setOnClickListener {
            // Each tap opens a new text dialog; when it is done, the text is added to the editor
            // in the colour picked there.
            AddTextDialogFragment.show(this).setOnTextEditorListener(object : AddTextDialogFragment.TextEditor {
                override fun onDone(inputText: String?, colorCode: Int) {
                    mPhotoEditor.addText(inputText, colorCode)
                }
            })
        }
        binding.bottomTool.ivStickerTab.setOnClickListener { showStickerEmojiSheet(false) }
        binding.bottomTool.ivEmojiTab.setOnClickListener { showStickerEmojiSheet(true) }
    }

    /** Filter and adjust share the space under the photo; the selected tab is tinted. */
    private fun updateSelectedToolUI(curTool: Int) {
        // Any tool other than FILTER, not just ADJUST, shows the adjust bars.
        val filter = curTool == EditImageViewModel.ToolType.FILTER
        binding.rvFilter.visibility = if (filter) View.VISIBLE else View.GONE
        binding.adjustSnippetBar.llAdjust.visibility = if (filter) View.GONE else View.VISIBLE
        tintTab(binding.bottomTool.ivFilterTab, binding.bottomTool.tvFilterTab, if (filter) selectColor else R.color.grey_unselected)
        tintTab(binding.bottomTool.ivAdjustTab, binding.bottomTool.tvAdjustTab, if (filter) R.color.grey_unselected else selectColor)
    }

    private fun tintTab(imageView: AppCompatImageView, textView: AppCompatTextView, color: Int) {
        textView.setTextColor(ContextCompat.getColor(this, color))
        imageView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, color))
    }

    private fun setupFilters(image: Bitmap) {
        // Makes a thumbnail 150 wide with the picture's aspect ratio. The +1 keeps the height at
        // least 1 for very wide pictures, and coerceAtLeast stops a zero width from being divided
        // by. Example: a 1000x500 picture gives 150*500/1000+1 = 76 high.
        val thumb = Bitmap.createScaledBitmap(image, 150, 150 * image.height / image.width.coerceAtLeast(1) + 1, true)
        binding.rvFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFilter.adapter = FilterAdapter(thumb) { filter ->
            filterMatrix = filter.second
            applyColorMatrix()
        }
    }

    /**
     * Brightness -100..100 (start 0), contrast and saturation 0..2 (start 1), as the view model
     * keeps them.
     */
    private fun setupAdjustSeekBar() {
        binding.adjustSnippetBar.tvFirstAdjust.text = "Brightness"
        binding.adjustSnippetBar.tvSecondAdjust.text = "Contrast"
        binding.adjustSnippetBar.tvThirdAdjust.text = "Saturation"
        val bars = listOf(binding.adjustSnippetBar.brightness, binding.adjustSnippetBar.contrast, binding.adjustSnippetBar.saturation)
        for (bar in bars) {
            // All three bars run from 0 to 200 and start in the middle at 100; the listener maps
            // that range separately for each bar.
            bar.max = 200
            bar.progress = 100
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only moves made by the user update the view model, so changes to progress
                    // made in code leave it alone.
                    if (!fromUser) return
                    when (seekBar) {
                        // Progress 150 gives brightness 50, contrast 1.5 or saturation 1.5;
                        // progress 0 gives -100, 0 or 0.
                        binding.adjustSnippetBar.brightness -> viewModel.updateAdjustBrightness(progress - 100f)
                        binding.adjustSnippetBar.contrast -> viewModel.updateAdjustContrast(progress / 100f)
                        binding.adjustSnippetBar.saturation -> viewModel.updateAdjustSaturation(progress / 100f)
                    }
                    // The whole matrix is rebuilt after any bar moves.
                    applyColorMatrix()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }

    /** The chosen filter, then saturation, contrast (around mid grey) and brightness. */
    private fun applyColorMatrix() {
        // Works on a copy, so the postConcat calls below leave filterMatrix itself untouched and
        // repeated calls do not stack adjustments.
        val matrix = ColorMatrix(filterMatrix)
        // postConcat applies each new matrix after what is already there, so the order is filter
        // first, then saturation, then the contrast-and-brightness step.
        matrix.postConcat(ColorMatrix().apply { setSaturation(viewModel.saturation) })
        val c = viewModel.contrast
        // Each channel becomes c*x + t, so mid grey 128 maps to 128 plus brightness whatever the
        // contrast. Example: c = 1.5 and brightness 20 give t = -44. Then 128 becomes 192 - 44 =
        // 148, and 200 becomes 256, which the colour matrix clamps to 255.
        val t = (1 - c) * 128 + viewModel.brightness
        matrix.postConcat(ColorMatrix(floatArrayOf(
            c, 0f, 0f, 0f, t,
            0f, c, 0f, 0f, t,
            0f, 0f, c, 0f, t,
            0f, 0f, 0f, 1f, 0f
        )))
        // The filter is set on the source image view only, so the added text, emoji and sticker
        // layers are not recoloured.
        binding.photoEditorView.source.colorFilter = ColorMatrixColorFilter(matrix)
    }

    private fun showStickerEmojiSheet(emoji: Boolean) {
        val dialog = BottomSheetDialog(this)
        val sheet = FragmentBottomStickerEmojiDialogBinding.inflate(layoutInflater)
        dialog.setContentView(sheet.root)
        // Five columns for emojis and three for stickers, in the same sheet layout.
        sheet.rvEmoji.layoutManager = GridLayoutManager(this, if (emoji) 5 else 3)
        sheet.rvEmoji.adapter = if (emoji) EmojiAdapter {
            mPhotoEditor.addEmoji(it)
            // Each pick adds one item and closes the sheet.
            dialog.dismiss()
        } else StickerAdapter {
            mPhotoEditor.addImage(drawableBitmap(it))
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun drawableBitmap(res: Int): Bitmap {
        // The id comes from STICKERS, passed in by StickerAdapter.
        val drawable = ContextCompat.getDrawable(this, res)!!
        // Drawables with no intrinsic size report -1, so each side is raised to at least 1, which
        // createBitmap needs. The drawable is then stretched over the whole bitmap.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /** The edited image as shown (filter, text and stickers) in the collage download folder. */
    private fun saveEditedImage(): String {
        // Captures the editor view as drawn, so the filter, text and stickers all land in the
        // file; an empty path means saving failed.
        val path = saveImageToLocal(getBitmapFromView(binding.photoEditorView), this)
        if (path.isEmpty()) {
            Toast.makeText(this, "Unable to save image", Toast.LENGTH_SHORT).show()
        }
        return path
    }

    private fun logShared(sharedOn: String) {
        // Any feature other than Film, Mirror and PIP, including the empty default, counts as a
        // collage share.
        val event = when (feature) {
            "Film" -> CTEventConstants.FILM_SHARED
            "Mirror" -> CTEventConstants.MIRROR_SHARED
            "PIP" -> CTEventConstants.PIP_SHARED
            else -> CTEventConstants.COLLAGE_SHARED
        }
        val bundle = Bundle()
        bundle.putString(CTPropertyConstants.SHARED_ON, sharedOn)
        CollageAnalyticsProvider.logEvent(event, bundle, false)
    }

    override fun onSave() {
        val path = saveEditedImage()
        // On failure saveEditedImage has already shown its toast; the screen stays open and
        // nothing is logged.
        if (path.isEmpty()) return
        logShared(CTValueConstants.GALLERY)
        Toast.makeText(this, "Saved to $path", Toast.LENGTH_SHORT).show()
        // RESULT_OK tells the opener to close as well, and finish returns to it at once.
        setResult(RESULT_OK)
        finish()
    }

    override fun onShareToInsta() {
        share(INSTAGRAM_PACKAGE)
    }

    override fun onShareTo() {
        share(null)
    }

    private fun share(toPackage: String?) {
        val path = saveEditedImage()
        if (path.isEmpty()) return
        // The file is handed over as a content URI from the FileProvider authority, and the
        // read-grant flag lets the receiving app open it.
        val uri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, File(path))
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        if (toPackage != null) {
            intent.setPackage(toPackage)
            // If no activity in that package accepts this send intent, the user is told, nothing
            // is logged and the result is not set.
            if (intent.resolveActivity(packageManager) == null) {
                Toast.makeText(this, "Instagram is not installed", Toast.LENGTH_SHORT).show()
                return
            }
            logShared(CTValueConstants.INSTAGRAM)
            startActivity(intent)
        } else {
            logShared(CTValueConstants.SHARE_SHEET)
            // With no target package, the system chooser lists every app that accepts an image.
            startActivity(Intent.createChooser(intent, "Share via"))
        }
        // Sharing sets RESULT_OK but leaves this screen open; the opener closes only once the user
        // backs out of here.
        setResult(RESULT_OK)
    }

    /** One filter a row: its name and the thumbnail drawn through it. */
    private class FilterAdapter(
        private val thumb: Bitmap,
        private val onFilterClicked: (Pair<String, ColorMatrix>) -> Unit
    ) : RecyclerView.Adapter<FilterAdapter.Holder>() {
        class Holder(val binding: RowFilterViewBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(RowFilterViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = FILTERS.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val filter = FILTERS[position]
            holder.binding.tvFilterName.text = filter.first
            // Every row shows the same thumbnail bitmap, each recoloured by its own filter matrix
            // through the view's colour filter.
            holder.binding.ivFilterIcon.setImageBitmap(thumb)
            holder.binding.ivFilterIcon.colorFilter = ColorMatrixColorFilter(filter.second)
            // The click hands the whole name-and-matrix pair to the callback from setupFilters.
            holder.binding.root.setOnClickListener { onFilterClicked(filter) }
        }
    }

    private class EmojiAdapter(private val onEmojiClicked: (String) -> Unit) : RecyclerView.Adapter<EmojiAdapter.Holder>() {
        class Holder(val binding: RowEmojiBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(RowEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = EMOJIS.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Character.toChars gives two chars for code points above 0xFFFF and one otherwise, so
            // 0x1F600 becomes a surrogate pair and 0x2764 a single char. The same string is both
            // shown and added.
            val emoji = String(Character.toChars(EMOJIS[position]))
            holder.binding.txtEmoji.text = emoji
            holder.binding.root.setOnClickListener { onEmojiClicked(emoji) }
        }
    }

    private class StickerAdapter(private val onStickerClicked: (Int) -> Unit) : RecyclerView.Adapter<StickerAdapter.Holder>() {
        class Holder(val binding: RowStickerBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(RowStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = STICKERS.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.imgSticker.setImageResource(STICKERS[position])
            // The click passes the drawable id, which showStickerEmojiSheet turns into a bitmap.
            holder.binding.root.setOnClickListener { onStickerClicked(STICKERS[position]) }
        }
    }

    companion object {
        private const val FILE_PROVIDER_AUTHORITY = "story.reels.downloader.video.easyfile.fileprovider"
        private const val INSTAGRAM_PACKAGE = "com.instagram.android"

        /**
         * Name-to-matrix pairs in row order; position 0 is the identity, which matches the
         * starting value of filterMatrix.
         */
        private val FILTERS = listOf(
            "Original" to ColorMatrix(),
            "Mono" to ColorMatrix().apply { setSaturation(0f) },
            "Sepia" to ColorMatrix().apply {
                setSaturation(0f)
                // After greying, each channel is scaled, so a grey of 200 becomes 200, 190 and 164
                // for red, green and blue.
                postConcat(ColorMatrix().apply { setScale(1f, 0.95f, 0.82f, 1f) })
            },
            "Vivid" to ColorMatrix().apply { setSaturation(1.6f) },
            "Cool" to ColorMatrix().apply { setScale(0.9f, 1f, 1.15f, 1f) },
            "Warm" to ColorMatrix().apply { setScale(1.15f, 1f, 0.9f, 1f) },
            "Invert" to ColorMatrix(floatArrayOf(
                -1f, 0f, 0f, 0f, 255f,
                0f, -1f, 0f, 0f, 255f,
                0f, 0f, -1f, 0f, 255f,
                0f, 0f, 0f, 1f, 0f
            ))
        )

        /**
         * Unicode code points, which EmojiAdapter turns into text, one per row.
         */
        private val EMOJIS = intArrayOf(
            0x1F600, 0x1F602, 0x1F60D, 0x1F618, 0x1F60E, 0x1F622, 0x1F621, 0x1F44D, 0x1F44F, 0x1F64F,
            0x2764, 0x1F525, 0x2B50, 0x1F389, 0x1F388, 0x1F381, 0x1F338, 0x1F308, 0x2600, 0x1F319
        )

        /**
         * Drawable ids for the sticker grid, one per row; drawableBitmap renders the one picked.
         */
        private val STICKERS = intArrayOf(R.drawable.sticker_heart, R.drawable.sticker_star, R.drawable.sticker_circle)
    }
}
