package instagram.photo.video.downloader.repost.insta

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import com.calvetec.collagemaker.R
import com.calvetec.collagemaker.collageMaker.CollageImagesPicker
import com.calvetec.collagemaker.collageMaker.CollageMakerActivity
import com.calvetec.collagemaker.edit.EditImageActivity
import com.calvetec.collagemaker.film.FilmActivity
import com.calvetec.collagemaker.mirror.MirrorActivity
import com.calvetec.collagemaker.photoEditor.SaveAndShareBottomSheet
import com.calvetec.collagemaker.pip.PipActivity
import com.calvetec.collagemaker.utils.Constants
import com.easyfilepicker.activity.ImagePickActivity
import com.easyfilepicker.filter.entity.ImageFile
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * J33 collage, J34 film strip, J35 mirror, J36 PIP: the photos the picker hands back are laid out, the
 * result is saved and opened in EditImageActivity, which saves or shares it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CollageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startManifestProviders()
        SharedPrefUtil.getInstance().saveBoolean("LANGUAGE_DEVICE_SELECTED", true)
        SharedPrefUtil.getInstance().saveBoolean("STORAGE_PERM_GRANTED", true)
        SharedPrefUtil.getInstance().saveBoolean("IS_NIGHT_MODE", false)
        // The device's part: a device's runtime has its JNI helper classes (java.nio buffers...) loaded from
        // the start; Robolectric's native graphics loads them on first need, and a first need on a background
        // thread (the collage is drawn off the main thread) aborts the JVM. Load them here, on the main thread.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
    }

    /** The device as the test found it: no pictures left in the app's folders for the next start. */
    @After
    fun tearDown() {
        File(Constants.DOWNLOAD_PATH).deleteRecursively()
    }

    /** A camera photo on the device: one solid colour. */
    private fun photo(name: String, color: Int): String {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        dir.mkdirs()
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        val file = File(dir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    /** The picker's answer as the host's picker gives it: the picked files under "ResultPickImage". */
    private fun picked(vararg paths: String) = Intent().putParcelableArrayListExtra(
        "ResultPickImage", ArrayList(paths.map { ImageFile().apply { path = it } })
    )

    /** The next screen [activity] started (Robolectric keeps one queue of plain starts, one of all starts). */
    private fun started(activity: Activity): ShadowActivity.IntentForResult? =
        shadowOf(activity).nextStartedActivityForResult?.also { shadowOf(activity).nextStartedActivity }

    /** Answers the picker the screen opened (at most [max] images) with [paths]. */
    private fun answerPicker(activity: Activity, max: Int, vararg paths: String) {
        val pick = started(activity)!!
        assertEquals(ImagePickActivity::class.java.name, pick.intent.component!!.className)
        assertEquals(max, pick.intent.getIntExtra("MaxNumber", 0))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked(*paths))
    }

    /** Waits for the screen to open the editor and returns the editor's intent. */
    private fun editorOpenedBy(activity: Activity): ShadowActivity.IntentForResult {
        var editor: ShadowActivity.IntentForResult? = null
        waitFor("the editor") { started(activity)?.also { editor = it } != null }
        assertEquals(EditImageActivity::class.java.name, editor!!.intent.component!!.className)
        return editor!!
    }

    private fun countColour(path: String, test: (Int) -> Boolean): Int {
        val bitmap = BitmapFactory.decodeFile(path)
        var n = 0
        for (y in 0 until bitmap.height step 4) for (x in 0 until bitmap.width step 4) if (test(bitmap.getPixel(x, y))) n++
        return n
    }

    private fun reddish(c: Int) = Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60
    private fun bluish(c: Int) = Color.blue(c) > 200 && Color.red(c) < 60 && Color.green(c) < 60

    private fun sheetOption(editor: AppCompatActivity, id: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = editor.supportFragmentManager.findFragmentByTag(SaveAndShareBottomSheet.TAG) as SaveAndShareBottomSheet
        return sheet.requireView().findViewById(id)
    }

    private fun imagesShown(activity: Activity, vararg ids: Int) =
        ids.all { activity.findViewById<ImageView>(it)?.drawable != null }

    /** A finger's tap on [view]'s centre, then the time a second tap would have to come. */
    private fun tap(view: View) {
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, view.width / 2f, view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** The colour [view] shows at its centre. */
    private fun centreColour(view: View): Int {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(view.width / 2, view.height / 2)
    }

    @Test
    fun collageOfTwoPhotosIsEditedAndSaved() {
        val red = photo("IMG_red.jpg", Color.RED)
        val blue = photo("IMG_blue.jpg", Color.BLUE)
        // home: CollageMakerActivity.pickImages(activity) starts the picker screen
        val picker = Robolectric.buildActivity(CollageImagesPicker::class.java).setup().get()
        answerPicker(picker, 10, red, blue)
        val next = started(picker)!!.intent
        assertEquals(CollageMakerActivity::class.java.name, next.component!!.className)
        assertEquals(arrayListOf(red, blue), next.getStringArrayListExtra("images"))
        assertTrue(picker.isFinishing)

        val maker = Robolectric.buildActivity(CollageMakerActivity::class.java, next).setup().get()
        waitFor("the collage's photos") { imagesShown(maker, R.id.pv1, R.id.pv2) }
        // swap on, a tap on each cell: the photos change places
        maker.binding.topToolBar.rlMain.children.first { it is SwitchCompat }.performClick()
        tap(maker.findViewById(R.id.pv1))
        tap(maker.findViewById(R.id.pv2))
        waitFor("the swapped photos") { bluish(centreColour(maker.findViewById(R.id.pv1))) }
        maker.binding.topToolBar.btnDone.performClick()
        // back from the editor without saving: a tap on Next opens it again
        shadowOf(maker).receiveResult(editorOpenedBy(maker).intent, Activity.RESULT_CANCELED, null)
        tap(maker.binding.topToolBar.btnDone)
        val editorIntent = editorOpenedBy(maker)
        assertEquals("Collage", editorIntent.intent.getStringExtra("feature"))
        val collage = editorIntent.intent.getStringExtra("image")!!
        assertTrue(collage.startsWith(Constants.HIDDEN_DOWNLOAD_PATH))
        // the saved collage shows both photos, each filling its cell (no white bands)
        assertTrue(countColour(collage, ::reddish) > 100)
        assertTrue(countColour(collage, ::bluish) > 100)
        assertEquals(0, countColour(collage) { Color.red(it) > 200 && Color.green(it) > 200 && Color.blue(it) > 200 })

        val editorController = Robolectric.buildActivity(EditImageActivity::class.java, editorIntent.intent).setup()
        val editor = editorController.get()
        editor.binding.topToolBar.btnDone.performClick()
        sheetOption(editor, R.id.llSave).performClick()
        val saved = File(Constants.DOWNLOAD_PATH).listFiles { f -> f.name.startsWith("IMG_") && f.name.endsWith(".png") }!!
        assertEquals(1, saved.size)
        assertTrue(countColour(saved[0].absolutePath, ::reddish) > 100)
        assertTrue(countColour(saved[0].absolutePath, ::bluish) > 100)
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // back in the maker, the editor's RESULT_OK closes it
        shadowOf(maker).receiveResult(editorIntent.intent, Activity.RESULT_OK, null)
        assertTrue(maker.isFinishing)
    }

    @Test
    fun backingOutOfThePickerLeavesNoBlankScreen() {
        val picker = Robolectric.buildActivity(CollageImagesPicker::class.java).setup().get()
        shadowOf(picker).receiveResult(started(picker)!!.intent, Activity.RESULT_CANCELED, null)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun aTurnedCollageKeepsItsTwoPhotos() {
        val red = photo("IMG_turn_red.jpg", Color.RED)
        val blue = photo("IMG_turn_blue.jpg", Color.BLUE)
        val controller = Robolectric.buildActivity(
            CollageMakerActivity::class.java,
            Intent(app, CollageMakerActivity::class.java).putExtra("images", arrayListOf(red, blue))
        ).setup()
        waitFor("the collage's photos") { imagesShown(controller.get(), R.id.pv1, R.id.pv2) }
        controller.recreate()
        val maker = controller.get()
        waitFor("the turned collage's photos") { imagesShown(maker, R.id.pv1, R.id.pv2) }
        // still the two-photo layout: the photos were not added a second time
        assertEquals(null, maker.findViewById<View>(R.id.pv3))
    }

    @Test
    fun filmStripIsSharedFromTheEditor() {
        val red = photo("IMG_film_red.jpg", Color.RED)
        val blue = photo("IMG_film_blue.jpg", Color.BLUE)
        // collage home: the film card's picker hands the paths to FilmActivity as "images"
        val film = Robolectric.buildActivity(
            FilmActivity::class.java,
            Intent(app, FilmActivity::class.java).putExtra("images", arrayListOf(red, blue))
        ).setup().get()
        waitFor("the film's photos") { imagesShown(film, R.id.pv1, R.id.pv2) }
        film.binding.topToolBar.btnDone.performClick()
        // back from the editor without saving: a tap on Next opens it again
        shadowOf(film).receiveResult(editorOpenedBy(film).intent, Activity.RESULT_CANCELED, null)
        tap(film.binding.topToolBar.btnDone)
        val editorIntent = editorOpenedBy(film)
        assertEquals("Film", editorIntent.intent.getStringExtra("feature"))
        val strip = editorIntent.intent.getStringExtra("image")!!
        assertTrue(countColour(strip, ::reddish) > 50)
        assertTrue(countColour(strip, ::bluish) > 50)

        val editor = Robolectric.buildActivity(EditImageActivity::class.java, editorIntent.intent).setup().get()
        editor.binding.topToolBar.btnDone.performClick()
        sheetOption(editor, R.id.llShare).performClick()
        val chooser = started(editor)!!.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("story.reels.downloader.video.easyfile.fileprovider", uri.authority)
        // the shared file is the edited strip, saved in the download folder
        val shared = File(Constants.DOWNLOAD_PATH, uri.lastPathSegment!!)
        assertTrue(shared.exists())
        // it has the strip's shape, with no white bands beside the strip
        val stripImage = BitmapFactory.decodeFile(strip)
        val sharedImage = BitmapFactory.decodeFile(shared.path)
        assertEquals(stripImage.width.toFloat() / stripImage.height, sharedImage.width.toFloat() / sharedImage.height, 0.01f)
        assertEquals(0, countColour(shared.path) { Color.red(it) > 200 && Color.green(it) > 200 && Color.blue(it) > 200 })
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }

    @Test
    fun mirrorShowsThePhotoTwiceAndOpensTheEditor() {
        val red = photo("IMG_mirror.jpg", Color.RED)
        val mirror = Robolectric.buildActivity(MirrorActivity::class.java).setup().get()
        mirror.binding.ivPipMirrorBook.performClick()
        answerPicker(mirror, 1, red)
        waitFor("the mirrored photo") { imagesShown(mirror, R.id.pv1, R.id.pv2) }
        assertEquals(-1f, mirror.findViewById<ImageView>(R.id.pv2).scaleX)
        mirror.findViewById<View>(R.id.btnDone).performClick()
        val editorIntent = editorOpenedBy(mirror)
        assertEquals("Mirror", editorIntent.intent.getStringExtra("feature"))
        assertTrue(countColour(editorIntent.intent.getStringExtra("image")!!, ::reddish) > 100)
        shadowOf(mirror).receiveResult(editorIntent.intent, Activity.RESULT_OK, null)
        assertTrue(mirror.isFinishing)
    }

    @Test
    fun pipFramesThePhotoOverItsBlurAndOpensTheEditor() {
        val blue = photo("IMG_pip.jpg", Color.BLUE)
        val pip = Robolectric.buildActivity(PipActivity::class.java).setup().get()
        pip.binding.ivPipCircle.performClick()
        answerPicker(pip, 1, blue)
        waitFor("the framed photo") { imagesShown(pip, R.id.ivBase, R.id.ivMask) }
        pip.findViewById<View>(R.id.btnDone).performClick()
        val editorIntent = editorOpenedBy(pip)
        assertEquals("PIP", editorIntent.intent.getStringExtra("feature"))
        assertTrue(countColour(editorIntent.intent.getStringExtra("image")!!, ::bluish) > 100)
    }
}
