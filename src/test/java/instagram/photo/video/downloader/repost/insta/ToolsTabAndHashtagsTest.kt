/*
 * Robolectric tests that drive the tools tab, tool search, hashtag maker, caption editor and
 * caption creator through their real screens and check what they show, start, store or copy. setUp
 * resets the shared preferences and the cached tool catalog before every test, so no test sees
 * another's state. Each test builds its screens with host or start and reads launches with
 * startedBy. rows lays out a list so that its children exist, and cards and chips read the hashtag
 * cards. Loads that finish later are awaited with waitFor, and the main looper is run on with
 * idle.
 */
package instagram.photo.video.downloader.repost.insta

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.easyfilepicker.filter.entity.ImageFile
import com.google.android.flexbox.FlexboxLayout
import instagram.photo.video.downloader.repost.insta.captioncreator.CaptionCreatorActivity
import instagram.photo.video.downloader.repost.insta.databinding.ItemToolsAllBinding
import instagram.photo.video.downloader.repost.insta.hashtags.CaptionEditor
import instagram.photo.video.downloader.repost.insta.hashtags.Hash_captions
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagMakerActivity
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagShowerActivity
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.home.ToolProvider
import instagram.photo.video.downloader.repost.insta.home.fragments.ToolsCatFragment
import instagram.photo.video.downloader.repost.insta.home.fragments.ToolsFragment
import instagram.photo.video.downloader.repost.insta.home.fragments.ToolsSearchFragment
import instagram.photo.video.downloader.repost.insta.home.whatthesong.WTSActivity
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** J25 tools tab and tool search, J26 hashtag maker, J27 caption creator. */
@RunWith(RobolectricTestRunner::class)
class ToolsTabAndHashtagsTest {
    @Before
    fun setUp() {
        startManifestProviders()
        SharedPrefUtil.getInstance().saveBoolean("LANGUAGE_DEVICE_SELECTED", true)
        SharedPrefUtil.getInstance().saveBoolean("STORAGE_PERM_GRANTED", true)
        // An empty recent-tools list, so the recent row only fills from taps made in the test.
        SharedPrefUtil.getInstance().saveString("RecentToolsJson", "[]")
        // The catalog is held in a static field. Clearing it means each test's wait for a non-null
        // catalog sees its own load, not one left over from an earlier test.
        ToolProvider.toolsData = null
    }

    /** Runs the main looper and its clock half a second on. */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * A bare AppCompatActivity that serves only as a fragment host; with no fragment it is just a
     * context and a launcher.
     */
    private fun host(fragment: Fragment? = null): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment and creates its view at once, so binding and views can
        // be read as soon as this returns.
        if (fragment != null) activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity
    }

    private inline fun <reified T : Activity> start(intent: Intent): T {
        // Fails early when the manifest declares no activity for the intent, rather than building
        // an activity the app could never start.
        assertNotNull("${'$'}{T::class.java.name} is declared", RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * nextStartedActivity removes the intent from Robolectric's queue, so two calls return two
     * successive launches, oldest first.
     */
    private fun startedBy(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /** The rows a list shows, laid out at phone size. */
    private fun rows(list: RecyclerView): List<View> {
        // A RecyclerView creates children only in a layout pass. Measuring it at exactly 1080x6000
        // px and laying it out binds every row that fits, and rows past 6000 px would not be
        // returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Binds each row with the tools item binding, so every row in the list must use that item
     * layout.
     */
    private fun toolNames(list: RecyclerView) = rows(list).map { ItemToolsAllBinding.bind(it).tvItemAllName.text.toString() }

    private fun clipboardText(): String {
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Reads the first item of the primary clip; with nothing copied yet, the non-null
        // assertion throws.
        return clipboard.primaryClip!!.getItemAt(0).text.toString()
    }

    private fun cards(activity: Activity): List<View> {
        val list = activity.findViewById<LinearLayout>(R.id.hastags_ll)
        // Children of the hashtag column that have no copy_ll view are left out, so only cards are
        // counted.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.copy_ll) != null }
    }

    private fun chips(card: View): List<String> {
        val box = card.findViewById<FlexboxLayout>(R.id.flexbox)
        // Every flexbox child is cast to TextView, one chip per hashtag, in the order shown.
        return (0 until box.childCount).map { (box.getChildAt(it) as TextView).text.toString() }
    }

    // ---- J25 tools tab -------------------------------------------------------------------------

    @Test
    fun toolsTabShowsTheCatalogByCategoryAndOpensATool() {
        val activity = host()
        // the home screen loads the catalog from Firebase Storage on its first start
        ToolProvider.initialize(activity, false)
        // The catalog loads in the background; a non-null toolsData marks the end of the load.
        waitFor("the tools catalog") { ToolProvider.toolsData != null }
        // A successful load is cached in the app's files folder under this name.
        assertTrue(File(activity.filesDir, "ToolsV1.2.txt").exists())

        val tools = ToolsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tools).commitNow()
        idle()
        val tabs = tools.binding.tlTools
        // The first tab is the localized "all" string, followed by the catalog's categories in
        // catalog order.
        assertEquals(listOf(activity.getString(R.string.all), "Creators", "Enhancers", "Downloaders"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        tabs.getTabAt(3)!!.select()
        idle()
        // Each category page is found by its "Cat" argument rather than by position, because the
        // child fragment manager can hold several pages at once.
        val page = tools.childFragmentManager.fragments.filterIsInstance<ToolsCatFragment>()
            .first { it.requireArguments().getString("Cat") == "Downloaders" }
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvToolsCat)
        // DP downloader, WhatsApp and Giphy are hidden; the song finder is the one downloader left
        assertEquals(listOf("Identify Songs"), toolNames(list))

        rows(list)[0].performClick()
        assertEquals(WTSActivity::class.java.name, startedBy(activity).component!!.className)
        // The recent row is filled after the tap, not during it.
        waitFor("the recent tools") { rows(tools.binding.rvToolsRecent).isNotEmpty() }
        assertEquals(View.VISIBLE, tools.binding.tvRecentTools.visibility)
        // The recent list is stored as JSON in preferences and records the tool by this deep link.
        assertTrue(SharedPrefUtil.getInstance().getString("RecentToolsJson")!!.contains("InstaSave://WTS"))
        // the recent row opens the tool again
        rows(tools.binding.rvToolsRecent)[0].performClick()
        assertEquals(WTSActivity::class.java.name, startedBy(activity).component!!.className)
    }

    @Test
    fun aCatalogFileThatIsNotJsonLeavesTheBuiltInTools() {
        val activity = host()
        // the storage file holds an error page in place of the catalog
        System.setProperty("stubs.server.toolsFile", "<html><body>Service Unavailable</body></html>")
        // The finally block clears the property even when the wait fails, so later tests get the
        // normal storage answer.
        try {
            ToolProvider.initialize(activity, false)
            // The raw answer lands in toolsJson even when it cannot be parsed, which is how the
            // test knows the answer has arrived.
            waitFor("the storage answer") { ToolProvider.toolsJson.startsWith("<html>") }
        } finally {
            System.clearProperty("stubs.server.toolsFile")
        }
        // the page is not cached as the catalog; the tab shows the built-in list
        assertTrue(!File(activity.filesDir, "ToolsV1.2.txt").exists())
        val tools = ToolsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tools).commitNow()
        idle()
        // Four tabs, the same count the catalog test sees: "all" plus three categories.
        assertEquals(4, tools.binding.tlTools.tabCount)
    }

    @Test
    fun aLinkPastedInTheToolsTabIsDownloaded() {
        SharedPrefUtil.getInstance().saveBoolean("touAccepted", true)
        val app = RuntimeEnvironment.getApplication()
        val home = start<HomeActivity>(Intent(app, HomeActivity::class.java).putExtra("POST_URL", ""))
        home.findViewById<View>(R.id.navTools).performClick()
        idle()
        val link = "https://www.instagram.com/p/CDmCrImg0/"
        home.toolsFragment.binding.etPasteUrl.setText(link)
        // The Go action on the paste field starts the download, as the keyboard's Go key would.
        home.toolsFragment.binding.etPasteUrl.onEditorAction(EditorInfo.IME_ACTION_GO)
        // Success shows only as a row in the Room posts table, so the test polls the table for the
        // pasted link.
        waitFor("the pasted link's saved post") { PostsDb.getInstance()!!.postsDao().getLastPost().any { it.postUrl == link } }
        assertEquals(0, home.binding.viewPager.currentItem)
        assertTrue(PostsDb.getInstance()!!.postsDao().getLastPost().any { it.postUrl == link && it.userName == "demo.creator" })
    }

    @Test
    fun toolSearchFindsToolsByNameAndOpensOne() {
        val search = ToolsSearchFragment()
        val activity = host(search)
        // "cap" matches both caption tools, and the list keeps this order.
        search.binding.etToolsSearch.setText("cap")
        idle()
        assertEquals(listOf("Caption Generator", "Caption Creator"), toolNames(search.binding.rvToolsSearch))

        // Row 1 is "Caption Creator", the second name in the list above.
        rows(search.binding.rvToolsSearch)[1].performClick()
        assertEquals(CaptionCreatorActivity::class.java.name, startedBy(activity).component!!.className)
    }

    // ---- J26 hashtag maker -----------------------------------------------------------------------

    @Test
    fun keywordsGiveHashtagAndCaptionCardsToCopyAndEdit() {
        val maker = start<HashtagMakerActivity>(Intent(RuntimeEnvironment.getApplication(), HashtagMakerActivity::class.java))
        idle()
        val field = maker.findViewById<EditText>(R.id.hascapsSearch)
        // Two keywords separated by a space give two searches, one card each.
        field.setText("dog ocean")
        maker.findViewById<View>(R.id.hashsearch_img).performClick()
        val open = startedBy(maker)
        assertEquals(Hash_captions::class.java.name, open.component!!.className)

        val captions = start<Hash_captions>(open)
        waitFor("the caption cards") { cards(captions).isNotEmpty() }
        // one card a keyword, its caption with its tags (the data set has the beach caption first)
        assertEquals(listOf("#dog" to "My dog thinks I am amazing.", "#ocean" to "Salt in the air, sand in my hair: beach days."),
            cards(captions).map { chips(it).first { t -> t == "#dog" || t == "#ocean" } to it.findViewById<TextView>(R.id.container_caption).text.toString() })
        val card = cards(captions)[0]
        assertEquals("(1)", card.findViewById<TextView>(R.id.hash_tag_count).text.toString())
        val caption = card.findViewById<TextView>(R.id.container_caption).text.toString()
        val tags = chips(card)
        assertTrue(tags.isNotEmpty() && tags.all { it.startsWith("#") })

        card.findViewById<View>(R.id.copy_ll).performClick()
        // Copy format: the caption, a blank line, then every tag followed by one space, so the
        // copied text ends in a space.
        assertEquals("$caption\n\n" + tags.joinToString("") { "$it " }, clipboardText())

        card.findViewById<View>(R.id.edit_ll).performClick()
        val edit = startedBy(captions)
        assertEquals(CaptionEditor::class.java.name, edit.component!!.className)

        // the editor: one checked row per hashtag; unchecking drops the tag from the caption
        val editor = start<CaptionEditor>(edit)
        val rowsList = editor.findViewById<LinearLayout>(R.id.captionsList)
        // The editor gets the same tags as the card, one row each, in card order.
        assertEquals(tags.size, rowsList.childCount)
        val first = rowsList.getChildAt(0)
        assertEquals(tags[0], first.findViewById<TextView>(R.id.hashtag_tv).text.toString())
        // performClick toggles the box, which starts checked, so this unchecks the first tag.
        first.findViewById<CheckBox>(R.id.hastag_cb).performClick()
        val text = editor.findViewById<EditText>(R.id.caption_et).text.toString()
        assertTrue(text, !text.split(' ', '\n').contains(tags[0]))
        // only that tag goes: the caption keeps its case, the tags that begin with it (#doglove) stay whole
        assertEquals("$caption\n\n" + tags.drop(1).joinToString(" "), text)
        editor.findViewById<View>(R.id.copy_btn).performClick()
        assertEquals(text, clipboardText())
    }

    @Test
    fun captionEditorShowsExactPostCountsAndOpensWithNoTags() {
        val open = Intent(RuntimeEnvironment.getApplication(), CaptionEditor::class.java).putExtra("data", "Hi")
        // The tags come as one string of [tag, count] pairs inside brackets.
        val editor = start<CaptionEditor>(Intent(open).putExtra("arr", "[[#dog, 1100000], [#sea, 1230000]]"))
        val rowsList = editor.findViewById<LinearLayout>(R.id.captionsList)
        // Counts of 1,100,000 and 1,230,000 show as "1.1M" and "1.23M": up to two decimals, with
        // trailing zeros dropped.
        assertEquals(listOf("1.1M", "1.23M"), (0 until rowsList.childCount).map { rowsList.getChildAt(it).findViewById<TextView>(R.id.post_count_tv).text.toString() })
        // an empty tag list opens the editor with no rows
        assertEquals(0, start<CaptionEditor>(Intent(open).putExtra("arr", "[]")).findViewById<LinearLayout>(R.id.captionsList).childCount)
    }

    @Test
    fun aPickedImageGivesHashtags() {
        val picture = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "sunset.jpg")
        // A 64x64 image filled with a single colour, saved as JPEG at quality 90, is the picked
        // picture.
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(230, 90, 40)) }
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }

        val maker = start<HashtagMakerActivity>(Intent(RuntimeEnvironment.getApplication(), HashtagMakerActivity::class.java))
        idle()
        maker.findViewById<View>(R.id.upload_image_button).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 1, 1) // Gallery
        val pick = startedBy(maker)
        // The picker is checked by class name string only, since the test never builds it.
        assertEquals("com.easyfilepicker.activity.ImagePickActivity", pick.component!!.className)
        // the picker answers with the picked image
        shadowOf(maker).receiveResult(pick, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("ResultPickImage",
            arrayListOf(ImageFile().apply { path = picture.absolutePath })))
        // Receiving the picker's result makes the maker start the hashtag screen for that image.
        val show = startedBy(maker)
        assertEquals(HashtagShowerActivity::class.java.name, show.component!!.className)

        val shower = start<HashtagShowerActivity>(show)
        waitFor("the image's hashtag cards") { cards(shower).isNotEmpty() }
        val tags = chips(cards(shower)[0])
        // The list of tags is the assertion message, so a failure shows what the image gave.
        assertTrue(tags.toString(), tags.contains("#sunset"))
        cards(shower)[0].findViewById<View>(R.id.copy_ll).performClick()
        assertTrue(clipboardText().contains("#sunset "))
    }

    // ---- J27 caption creator ---------------------------------------------------------------------

    @Test
    fun captionCreatorRestylesTheTextAndCopiesIt() {
        val open = Intent(RuntimeEnvironment.getApplication(), CaptionCreatorActivity::class.java)
        val prefs = SharedPrefUtil.getInstance()
        // Empty font groups force the first visit to fetch the styles.
        for (group in listOf("cool", "fancy", "formal")) prefs.saveString(group, "")
        // a visit caches the font styles Remote Config brings (the home screen does the same at start); the next uses them
        start<CaptionCreatorActivity>(open)
        // A non-empty "formal" group is taken as the sign that the fetched styles were saved.
        waitFor("the fancy fonts") { !prefs.getString("formal", "").isNullOrEmpty() }
        // A second visit, which starts with the cached styles in place.
        val creator = start<CaptionCreatorActivity>(open)
        idle()
        creator.findViewById<EditText>(R.id.caption_text).setText("Hello 2")
        creator.findViewById<View>(R.id.open_captions).performClick()
        idle()
        // The style list is a fragment tagged "Captions", opened by the button above.
        val sheet = creator.supportFragmentManager.findFragmentByTag("Captions")!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.caption_list_recyclerview)
        val styles = rows(list).map { it.findViewById<TextView>(R.id.caption_item_text) }
        // mathematical bold: each letter and digit in its bold form
        val bold = styles.first { it.text.toString() == "\uD835\uDC07\uD835\uDC1E\uD835\uDC25\uD835\uDC25\uD835\uDC28 \uD835\uDFD0" }
        bold.performClick()
        idle()
        // Tapping a style replaces the field's text with the restyled form.
        assertEquals(bold.text.toString(), creator.findViewById<EditText>(R.id.caption_text).text.toString())
        creator.findViewById<View>(R.id.copy_caption).performClick()
        assertEquals(bold.text.toString(), clipboardText())
    }
}
