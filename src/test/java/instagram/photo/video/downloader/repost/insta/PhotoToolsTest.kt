/*
 * Runs the app's photo-tool screens end to end under Robolectric. Each test starts an activity,
 * clicks its views, takes the intent it starts and feeds that intent or a hand-made result into
 * the next screen, then checks what was written to shared storage. The helpers build the inputs:
 * one-colour JPEGs in DCIM, media-store URIs answered from those files, and a documents provider
 * over external storage. Saves are found by comparing folder snapshots taken before and after. The
 * main looper only moves when idle() or waitFor runs, so delayed work must be driven before its
 * effects are checked.
 */
package instagram.photo.video.downloader.repost.insta

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.Process
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.easyfilepicker.filter.entity.ImageFile
import com.google.android.material.bottomnavigation.BottomNavigationView
import instagram.photo.video.downloader.repost.insta.cropper.CropImageActivity
import instagram.photo.video.downloader.repost.insta.dpCreator.DpCreatorActivity
import instagram.photo.video.downloader.repost.insta.dpCreator.DpEditorActivity
import instagram.photo.video.downloader.repost.insta.dpCreator.DpFinalActivity
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.instats.InstatsActivity
import instagram.photo.video.downloader.repost.insta.photogrid.PhotoAdapter
import instagram.photo.video.downloader.repost.insta.photogrid.PhotoGridActivity
import instagram.photo.video.downloader.repost.insta.photogrid.PhotoGridIntroActivity
import instagram.photo.video.downloader.repost.insta.photoresize.PhotoResizeActivity
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.whatsapp.WaSliderActivity
import instagram.photo.video.downloader.repost.insta.whatsapp.WaUtils
import instagram.photo.video.downloader.repost.insta.whatsapp.WhatsappActivity
import lecho.lib.hellocharts.view.LineChartView
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File
import java.net.URL
import java.time.Duration

/** J28 WhatsApp status saver, J29 photo grid, J30 photo resize, J31 profile-picture creator, J32 stats. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoToolsTest {
    /**
     * A getter, not a stored value, so each access reads the application Robolectric set up for
     * the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Also fetched on every use rather than kept, so it always reads the current preference-store
     * instance.
     */
    private val prefs get() = SharedPrefUtil.getInstance()

    @Before
    fun setUp() {
        startManifestProviders()
        prefs.saveBoolean("LANGUAGE_DEVICE_SELECTED", true)
        prefs.saveBoolean("STORAGE_PERM_GRANTED", true)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Advances the main looper five times by 100 ms, 500 ms of simulated time in all. Tasks posted
     * by tasks that ran in an earlier step get their own step. Work delayed past the 500 ms window
     * stays queued.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Checks that the intent resolves through the package manager first, so a screen missing from
     * the manifest fails with its class name in the message. setup() then drives create, start and
     * resume. Passing an intent captured from an earlier screen carries its extras over.
     */
    private inline fun <reified T : Activity> start(intent: Intent = Intent(app, T::class.java)): T {
        assertNotNull("${T::class.java.name} is declared", app.packageManager.resolveActivity(intent, 0))
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * nextStartedActivity removes the intent from the shadow's queue. Each call returns the next
     * started intent, or null once none is left. Tests that only look without consuming use
     * peekNextStartedActivity.
     */
    private fun startedBy(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /** The rows a list shows, laid out at phone size. */
    private fun rows(list: RecyclerView): List<View> {
        // The list is measured at exactly 1080 by 6000 px so layout attaches every row a test
        // touches. childCount counts only attached children, so a shorter height would drop the
        // later rows from the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** A photo of one colour, as the camera would leave it on shared storage. */
    private fun photo(name: String, color: Int = Color.rgb(230, 90, 40), width: Int = 300, height: Int = 300): File {
        // Writes into public DCIM, creating the folder when needed; a repeated name overwrites the
        // earlier file. JPEG at quality 90 is lossy, so tests compare the file's bytes or pixels
        // of decoded bitmaps, never the colour passed in.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name)
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** The gallery serves the photo at a media-store URI, as the system picker hands it back. */
    private fun inGallery(file: File, id: Int): Uri {
        // The id only keeps URIs apart between tests. The supplier opens a new stream of the file
        // on each openInputStream, so a screen that reads the picture twice gets the full contents
        // both times.
        val uri = Uri.parse("content://media/external/images/media/$id")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        return uri
    }

    /** The files of [dir] as they stand: name → last change. */
    private fun snapshot(dir: File) = dir.listFiles().orEmpty().associate { it.name to it.lastModified() }

    /** Files written in [dir] since [before]: new names, or names written again (the app names a save by its second). */
    private fun newFiles(dir: File, before: Map<String, Long>, suffix: String) =
        dir.listFiles().orEmpty().filter { it.name.endsWith(suffix) && before[it.name] != it.lastModified() }

    // ---- J28 WhatsApp status saver ---------------------------------------------------------------

    /** The device's external-storage documents provider (the host's part): documents "primary:<path>" on shared storage. */
    class ExternalStorageDocuments : ContentProvider() {
        private val root get() = Environment.getExternalStorageDirectory()
        private fun file(uri: Uri) = File(root, DocumentsContract.getDocumentId(uri).substringAfter(':'))

        override fun onCreate() = true

        /**
         * A URI whose last segment is "children" lists the directory's entries sorted by name. Any
         * other URI gives one row for the document, or no row when the file is absent. A missing
         * directory lists as an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // With a null projection four columns are returned. Any requested column not handled
            // below is filled with null.
            val columns = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_FLAGS)
            val cursor = MatrixCursor(columns)
            val children = uri.lastPathSegment == "children"
            val files = if (children) file(uri).listFiles().orEmpty().sortedBy { it.name } else listOf(file(uri)).filter { it.exists() }
            for (f in files) cursor.addRow(columns.map { column ->
                when (column) {
                    // The id is rebuilt from the path relative to root, so ids handed out here map
                    // back to the same file through file().
                    Document.COLUMN_DOCUMENT_ID -> "primary:" + f.relativeTo(root).path
                    // Directories come first, then the extension decides. Every file that is not
                    // .mp4, .nomedia included, is reported as image/jpeg.
                    Document.COLUMN_MIME_TYPE -> if (f.isDirectory) Document.MIME_TYPE_DIR else if (f.name.endsWith(".mp4")) "video/mp4" else "image/jpeg"
                    Document.COLUMN_DISPLAY_NAME -> f.name
                    // Directories advertise child creation; files advertise write and delete.
                    Document.COLUMN_FLAGS -> if (f.isDirectory) Document.FLAG_DIR_SUPPORTS_CREATE else Document.FLAG_SUPPORTS_WRITE or Document.FLAG_SUPPORTS_DELETE
                    Document.COLUMN_SIZE -> f.length()
                    Document.COLUMN_LAST_MODIFIED -> f.lastModified()
                    else -> null
                }
            }.toTypedArray())
            return cursor
        }

        /**
         * Modes such as "r" or "rw" are parsed into descriptor flags and the mapped file is opened
         * directly, so reads and writes through the provider hit the real file.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

        /**
         * Nothing can be typed, inserted, deleted or updated through this provider: these return
         * null or 0.
         */
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** WhatsApp installed with two statuses in its media folder; the shared storage volume and its documents provider. */
    private fun deviceWithStatuses(): File {
        // A bare PackageInfo is enough for package-manager lookups of the name to succeed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val storage = app.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        // A mounted, emulated, primary volume rooted at external storage, so StorageManager can
        // report it.
        shadowOf(storage).addStorageVolume(StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal storage",
            Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build())
        // Registered under the same authority the tree URIs in the tests are built with.
        Robolectric.setupContentProvider(ExternalStorageDocuments::class.java, "com.android.externalstorage.documents")
        val statuses = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
        statuses.mkdirs()
        File(statuses, ".nomedia").createNewFile()
        photo("status.jpg").copyTo(File(statuses, "a1.jpg"), true)
        // Each byte is its index truncated to 8 bits, so the values run 0..127 then -128..-1 and
        // repeat.
        File(statuses, "b2.mp4").writeBytes(ByteArray(2048) { it.toByte() })
        return statuses
    }

    @Test
    fun whatsappStatusesAreSavedSharedAndReposted() {
        val statuses = deviceWithStatuses()
        // With WAStatusDir set to an empty string, the test expects the screen's first started
        // intent to be the document-tree picker.
        prefs.saveString("WAStatusDir", "")
        val wa = start<WhatsappActivity>()
        // first visit: the folder picker opens at WhatsApp's status folder; the user keeps that folder
        val picker = startedBy(wa)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        val initial = picker.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString()
        // The initial URI carries its path percent-encoded, so the slashes appear as %2F in the
        // compared string.
        assertTrue(initial, initial.endsWith("Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"))
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
        // The folder is answered with read, write and persistable grant flags, as a system picker
        // returns it. idle() then lets the screen list the folder through the provider.
        shadowOf(wa).receiveResult(picker, Activity.RESULT_OK, Intent().setData(tree)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION))
        idle()

        val list = wa.findViewById<ViewPager>(R.id.viewpager).findViewById<RecyclerView>(R.id.rv_wa_status)
        // Three entries sit in the folder; the test expects two rows, one each for a1.jpg and
        // b2.mp4.
        assertEquals(2, rows(list).size)
        rows(list)[0].performClick()
        val open = startedBy(wa)
        // Default -1 makes a missing extra fail; 0 marks an opened status, while the saved-tab
        // test expects 1.
        assertEquals(0, open.getIntExtra("isStatus", -1))

        val slider = start<WaSliderActivity>(open)
        // Clicking im_wa_slider_delete on a status must produce exactly one new .jpg in
        // WaUtils.whatsappDir. Its bytes must equal a1.jpg's, and single() fails on zero or
        // several.
        val saved = snapshot(WaUtils.whatsappDir)
        slider.findViewById<View>(R.id.im_wa_slider_delete).performClick()
        val copy = newFiles(WaUtils.whatsappDir, saved, ".jpg").single()
        assertArrayEquals(File(statuses, "a1.jpg").readBytes(), copy.readBytes())

        slider.findViewById<View>(R.id.im_wa_slider_share).performClick()
        val share = startedBy(slider)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the share intent in EXTRA_INTENT, and that inner intent must carry a
        // stream URI.
        assertNotNull(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // repost: no interstitial fills, so it goes straight to WhatsApp with a shared copy
        slider.findViewById<View>(R.id.im_wa_slider_repost).performClick()
        val repost = startedBy(slider)
        // The repost intent must name the package explicitly. Its stream is served by the app's
        // file-provider authority, and reading it must return a1.jpg byte for byte.
        assertEquals("com.whatsapp", repost.`package`)
        val stream = repost.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("story.reels.downloader.video.easyfile.fileprovider", stream.authority)
        assertArrayEquals(File(statuses, "a1.jpg").readBytes(), app.contentResolver.openInputStream(stream)!!.use { it.readBytes() })
    }

    @Test
    fun aSavedStatusIsSharedAndDeleted() {
        deviceWithStatuses()
        WaUtils.createFileFolder()
        // The copy is placed before the screen starts, so the saved tab has a row to show.
        val kept = photo("kept.jpg").copyTo(File(WaUtils.whatsappDir, "1700000000000.jpg"), true)
        // Unlike the first test, a tree URI is stored ahead of start, so the screen opens with a
        // folder already set.
        prefs.saveString("WAStatusDir", DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents",
            "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses").toString())
        val wa = start<WhatsappActivity>()
        // Page 1 of the pager holds the saved list; idle() lets that page attach before rows()
        // lays it out.
        wa.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        idle()
        val list = wa.findViewById<ViewPager>(R.id.viewpager).findViewById<RecyclerView>(R.id.rv_wa_saved)
        rows(list)[0].performClick()
        val open = startedBy(wa)
        assertEquals(1, open.getIntExtra("isStatus", -1))

        val slider = start<WaSliderActivity>(open)
        slider.findViewById<View>(R.id.im_wa_slider_share).performClick()
        assertEquals(Intent.ACTION_CHOOSER, startedBy(slider).action)

        slider.findViewById<View>(R.id.im_wa_slider_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(kept.exists())
    }

    // ---- J29 photo grid ----------------------------------------------------------------------------

    @Test
    fun photoGridSplitsACroppedPhotoIntoTilesAndSavesThem() {
        // 600 by 600 px, media id 41. The flow is: intro, then GET_CONTENT, then crop, then grid.
        val picture = inGallery(photo("grid.jpg", width = 600, height = 600), 41)
        val intro = start<PhotoGridIntroActivity>()
        intro.findViewById<View>(R.id.btnSelectPhoto).performClick()
        val pick = startedBy(intro)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(intro).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture))

        // the square crop
        val cropOpen = startedBy(intro)
        val crop = start<CropImageActivity>(cropOpen)
        // The condition clicks the menu item itself. && short-circuits, so the click is tried only
        // once cropImageView exists, and the condition holds only once the click leaves the crop
        // screen finishing.
        waitFor("the crop screen's result") { crop.findViewById<View>(R.id.cropImageView) != null && shadowOf(crop).clickMenuItem(R.id.crop) && crop.isFinishing }
        // The crop's own result code and intent are handed back to the intro as the answer to
        // cropOpen, as the framework would on finish.
        shadowOf(intro).receiveResult(cropOpen, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        idle()

        val gridOpen = startedBy(intro)
        // Default 0 makes a missing extra fail the check for state 1.
        assertEquals(1, gridOpen.getIntExtra("state", 0))
        val grid = start<PhotoGridActivity>(gridOpen)
        val tiles = rows(grid.findViewById(R.id.rvImages))
        // Nine rows for a square crop with no layout chosen.
        assertEquals(9, tiles.size)

        val before = snapshot(File(Constant.DOWNLOAD_PATH))
        grid.findViewById<View>(R.id.btnSaveGallery).performClick()
        // The tiles are written as .png into DOWNLOAD_PATH, and only files new or rewritten since
        // the snapshot are counted.
        waitFor("the nine tiles") { newFiles(File(Constant.DOWNLOAD_PATH), before, ".png").size == 9 }
        assertEquals(9, newFiles(File(Constant.DOWNLOAD_PATH), before, ".png").size)

        // share mode: a tap on a tile saves it and hands it to Instagram (its store page when it is absent)
        grid.findViewById<View>(R.id.btnShareToInsta).performClick()
        idle()
        rows(grid.findViewById(R.id.rvImages))[0].performClick()
        waitFor("the grid's next screen") { shadowOf(grid).peekNextStartedActivity() != null }
        // No Instagram package is installed in this test, so the tap must start the store-page
        // URI.
        assertEquals("market://details?id=com.instagram.android", startedBy(grid).dataString)
    }

    @Test
    fun photoGridChosenOnTheCropScreenSplitsTheSquareIntoTallTiles() {
        val picture = inGallery(photo("grid32.jpg", width = 600, height = 600), 43)
        val intro = start<PhotoGridIntroActivity>()
        intro.findViewById<View>(R.id.btnSelectPhoto).performClick()
        shadowOf(intro).receiveResult(startedBy(intro), Activity.RESULT_OK, Intent().setData(picture))
        val cropOpen = startedBy(intro)
        val crop = start<CropImageActivity>(cropOpen)
        // the user picks 3x2 under the square crop
        crop.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.three_cross_two
        waitFor("the crop screen's result") { shadowOf(crop).clickMenuItem(R.id.crop) && crop.isFinishing }
        shadowOf(intro).receiveResult(cropOpen, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        idle()
        val grid = start<PhotoGridActivity>(startedBy(intro))
        val tiles = (grid.findViewById<RecyclerView>(R.id.rvImages).adapter as PhotoAdapter).getItems()
        // Six tiles, read from the adapter rather than from the laid-out rows.
        assertEquals(6, tiles.size)
        // each cell has the shape of its tile, so the grid shows the whole photo (a 3:2 crop's square tiles lost a third)
        for ((cell, tile) in rows(grid.findViewById(R.id.rvImages)).zip(tiles)) {
            // Each cell's width/height must match its tile's within 0.02. For example, a 600 px
            // square cut into six tall tiles gives 200 by 300 px, ratio 0.667, so a cell 360 px
            // wide must be about 540 px tall.
            assertEquals(cell.layoutParams.width.toFloat() / cell.layoutParams.height, tile.width.toFloat() / tile.height, 0.02f)
        }
    }

    // ---- J30 photo resize ---------------------------------------------------------------------------

    @Test
    // a phone 360 dp wide: the capture area (360 dp square) is as wide as the screen
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun photoResizeFitsThePhotoOnABackgroundAndSavesIt() {
        // A 2:1 photo, so it cannot fill a square capture by itself.
        val picture = inGallery(photo("wide.jpg", width = 600, height = 300), 42)
        val resize = start<PhotoResizeActivity>()
        val pick = startedBy(resize)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(resize).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture))
        // the photo shown is captured (300 ms later) as the source of the blurred background
        waitFor("the photo's capture") { resize.bitmap != null }

        resize.findViewById<View>(R.id.btnDone).performClick()
        waitFor("the preview screen") { shadowOf(resize).peekNextStartedActivity() != null }
        val preview = startedBy(resize)
        // The preview intent carries a file path under "image", and that file must already exist.
        val captured = File(preview.getStringExtra("image")!!)
        assertTrue(captured.isFile)

        val shown = start<PreviewImageActivity>(preview)
        val before = snapshot(File(Constant.DOWNLOAD_PATH))
        shown.findViewById<View>(R.id.btnSaveGallery).performClick()
        // single() requires exactly one new .png after one click.
        val saved = newFiles(File(Constant.DOWNLOAD_PATH), before, ".png").single()
        // the saved image is the capture at its size, the photo at its centre
        val capture = BitmapFactory.decodeFile(captured.path)
        val image = BitmapFactory.decodeFile(saved.path)
        assertEquals(capture.width to capture.height, image.width to image.height)
        // Same size as the capture, and the same pixel at the centre, where the centred photo
        // lies.
        assertEquals(capture.getPixel(capture.width / 2, capture.height / 2), image.getPixel(image.width / 2, image.height / 2))
    }

    // ---- J31 profile-picture creator --------------------------------------------------------------

    @Test
    fun profilePictureCreatorFramesThePhotoAndSavesIt() {
        val picture = photo("me.jpg")
        val creator = start<DpCreatorActivity>()
        creator.findViewById<View>(R.id.selectPhoto).performClick()
        val pick = startedBy(creator)
        // The picker answers with a parcelable list under "ResultPickImage" holding an ImageFile
        // with a file path, not a URI. The creator must then pass that same path on as "uri".
        shadowOf(creator).receiveResult(pick, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("ResultPickImage",
            arrayListOf(ImageFile().apply { path = picture.absolutePath })))
        val edit = startedBy(creator)
        assertEquals(picture.absolutePath, edit.getStringExtra("uri"))

        val editor = start<DpEditorActivity>(edit)
        idle()
        // a frame from the list, then done
        rows(editor.findViewById(R.id.recycler))[1].findViewById<View>(R.id.framesContainer).performClick()
        editor.findViewById<View>(R.id.btnDone).performClick()
        waitFor("the final screen") { shadowOf(editor).peekNextStartedActivity() != null }
        val final = startedBy(editor)
        val framed = File(final.getStringExtra("uri_image")!!)
        assertTrue(framed.isFile)

        val done = start<DpFinalActivity>(final)
        val before = snapshot(File(Constant.DOWNLOAD_PATH))
        done.findViewById<View>(R.id.saveToGallery).performClick()
        val saved = newFiles(File(Constant.DOWNLOAD_PATH), before, ".png").single()
        // Saving removes the framed file. The checks that follow show that a second save still
        // writes exactly one new .png, and that the first save's file stays.
        assertFalse(framed.exists())
        // the saved copy stands in for the removed one: a second save and the share still find the image
        val again = snapshot(File(Constant.DOWNLOAD_PATH))
        done.findViewById<View>(R.id.saveToGallery).performClick()
        assertEquals(1, newFiles(File(Constant.DOWNLOAD_PATH), again, ".png").size)
        assertTrue(saved.isFile)
        val instagram = ComponentName("com.instagram.android", "com.instagram.mainactivity.MainActivity")
        // A launcher activity under that package makes it resolve as installed before saveToInsta
        // is clicked, which must then start a chooser whose inner intent carries a stream.
        shadowOf(app.packageManager).addActivityIfNotPresent(instagram)
        shadowOf(app.packageManager).addIntentFilterForActivity(instagram, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        done.findViewById<View>(R.id.saveToInsta).performClick()
        assertNotNull(startedBy(done).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // back after saving goes home, on a fresh task
        done.onBackPressed()
        val home = startedBy(done)
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // A bit test: CLEAR_TASK must be among the home intent's flags.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    // ---- J32 stats ----------------------------------------------------------------------------------

    @Test
    fun statsShowTheLoggedInProfileCountsAndCharts() {
        // Login flags and cookies are stored before start. The expected values are then derived
        // from the same profile URL the screen reads, not from constants.
        prefs.saveBoolean("LOGGED_IN", true)
        prefs.saveString("INSTA_HANDLE", "example.account")
        prefs.saveString("COOKIES", "sessionid=5f2a9c61; ds_user_id=1006")
        val stats = start<InstatsActivity>()
        val followers = stats.findViewById<TextView>(R.id.tvFollowersCount)
        waitFor("the profile counts") { followers.text.isNotEmpty() }

        // what the profile page answers
        val profile = JSONObject(URL("https://www.instagram.com/example.account/?__a=1").readText()).getJSONObject("graphql").getJSONObject("user")
        val posts = profile.getJSONObject("edge_owner_to_timeline_media").getJSONArray("edges")
        val likes = (0 until posts.length()).map { posts.getJSONObject(it).getJSONObject("node").getJSONObject("edge_media_preview_like").getLong("count") }
        assertEquals(profile.getJSONObject("edge_followed_by").getInt("count").toString(), followers.text.toString())
        assertEquals(profile.getJSONObject("edge_follow").getInt("count").toString(), stats.findViewById<TextView>(R.id.tvFollowingCount).text.toString())
        assertEquals(profile.getString("full_name"), stats.findViewById<TextView>(R.id.tvFullName).text.toString())
        assertEquals(likes.sum().toString(), stats.findViewById<TextView>(R.id.tvTotalLikes).text.toString())
        // Long division: likes of 10, 20 and 25 give a sum of 55 and an average of 55 / 3 = 18.
        assertEquals((likes.sum() / likes.size).toString(), stats.findViewById<TextView>(R.id.tvAverageLikes).text.toString())
        // One chart point per post on the chart's first line.
        assertEquals(likes.size, stats.findViewById<LineChartView>(R.id.chartLikes).lineChartData.lines[0].values.size)
    }

    @Test
    fun statsAskForALoginFirst() {
        // With LOGGED_IN false, after idle() the login fragment must be found under its tag.
        prefs.saveBoolean("LOGGED_IN", false)
        val stats = start<InstatsActivity>()
        idle()
        assertNotNull(stats.supportFragmentManager.findFragmentByTag(InstatsActivity.LOGIN_FRAGMENT_TAG))
    }
}
