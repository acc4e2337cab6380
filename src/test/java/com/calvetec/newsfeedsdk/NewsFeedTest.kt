/*
 * Robolectric tests that use the news feed SDK's screens as a user would. Each test starts from
 * the cleared static state set in setUp, and most first let HomeActivity sign the device in
 * through homeStartsTheFeed. A test then builds the activity or fragment under test, taps its
 * views and checks FeedSdk, the SharedPrefUtil store, toasts or the screen's text. Results that
 * arrive asynchronously are awaited with waitFor, which runs the main looper between polls. A
 * screen started by another screen is built from the intent read with nextStartedActivity. Several
 * tests recreate an activity to check that a dialog or fragment keeps its data.
 */
package com.calvetec.newsfeedsdk

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity
import com.calvetec.newsfeedsdk.activity.MatchesActivity
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.databinding.ActivityCryptoMainAlertBinding
import com.calvetec.newsfeedsdk.fragment.CryptoAlertListFragment
import com.calvetec.newsfeedsdk.fragment.CryptoAlertPriceFragment
import com.calvetec.newsfeedsdk.fragment.PlayerRankingFragment
import com.calvetec.newsfeedsdk.model.PlayerRankingData
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.calvetec.newsfeedsdk.model.feeds.Content
import com.calvetec.newsfeedsdk.model.feeds.Item
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.home.ReelsActivity
import instagram.photo.video.downloader.repost.insta.startManifestProviders
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J40: the news feed SDK the home screen starts: interests, languages, a post's page, report, cricket, crypto alert. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {
    /**
     * The application context builds the intents and looks up view ids by name.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startManifestProviders()
        // the SDK's state is static and outlives a test in the sandbox: a fresh install has none
        FeedSdk.userId = null
        // Emptying these lets homeStartsTheFeed's wait see only catalogues filled during the
        // current test.
        FeedSdk.interestsList = ArrayList()
        FeedSdk.languagesList = ArrayList()
        Constants.allInterestsMap.clear()
        Constants.allLanguagesMap.clear()
        SharedPrefUtil.getInstance().saveBoolean("LANGUAGE_DEVICE_SELECTED", true)
        SharedPrefUtil.getInstance().saveBoolean("STORAGE_PERM_GRANTED", true)
        // No saved interests. The tests check this value after a choice, or that it stays empty
        // after a refusal.
        SharedPrefUtil.getInstance().saveString("feedsdk_interests", "")
    }

    /**
     * Polls for up to 20 s. Each round runs the main looper's pending tasks, returns the first
     * non-null result of what, and sleeps 50 ms so background work can progress. It returns null
     * on timeout, which the callers' assertNotNull or !! turns into a failure. Callers use takeIf
     * to turn "not yet" into null. For example, isFinishing.takeIf { it } stays null until the
     * screen finishes.
     */
    private fun <T> waitFor(what: () -> T?): T? {
        val until = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The home screen starts the SDK; the feed backend gives the device its user and the catalogues. */
    private fun homeStartsTheFeed(): HomeActivity {
        // setup() takes the activity through create, start and resume.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // Both conditions must hold: the takeIf yields null while the language catalogue is still
        // empty, even after userId is set.
        assertNotNull("the feed signs the device in", waitFor { FeedSdk.userId?.takeIf { Constants.allLanguagesMap.isNotEmpty() } })
        return home
    }

    private fun RecyclerView.tap(vararg positions: Int) {
        // The !! fails if a position has not been laid out. Clicks run in the order given.
        for (p in positions) findViewHolderForAdapterPosition(p)!!.itemView.performClick()
        // Idling runs any work the click handlers posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects the text of every TextView, Buttons included, in depth-first child order. Other
     * views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun homeStartsTheFeedWithItsInterestsAndLanguage() {
        homeStartsTheFeed()
        assertEquals(listOf("sports", "technology", "travel", "cricket", "crypto", "entertainment"), Constants.allInterestsMap.keys.toList())
        // no feed language chosen yet: the queries ask in the app's
        assertEquals("en", FeedSdk.languageQuery())
        assertFalse(FeedSdk.showAds)
    }

    @Test
    fun chosenInterestsAreSavedAndHomeKeepsThem() {
        homeStartsTheFeed()
        val screen = Robolectric.buildActivity(FeedInterestsActivity::class.java, Intent(app, FeedInterestsActivity::class.java)).setup().get()
        // Going by the catalogue order checked above, rows 0, 1 and 3 are sports, technology and
        // cricket.
        screen.findViewById<RecyclerView>(R.id.rvInterests).tap(0, 1, 3)
        screen.findViewById<View>(R.id.btnProceed).performClick()

        assertNotNull(waitFor { screen.isFinishing.takeIf { it } })
        assertEquals(listOf("sports", "technology", "cricket"), FeedSdk.interestsList.map { it.keyId })
        // The saved value joins the chosen keys with commas.
        assertEquals("sports,technology,cricket", SharedPrefUtil.getInstance().getString("feedsdk_interests"))
    }

    @Test
    fun theReelsButtonOffersThePersonalisationPopup() {
        val home = homeStartsTheFeed()
        home.findViewById<View>(R.id.btn_home_reels).performClick()
        // nextStartedActivity takes the intent the reels button started, so the reels screen is
        // built as the app would start it.
        val reelsIntent = shadowOf(home).nextStartedActivity
        val reels = Robolectric.buildActivity(ReelsActivity::class.java, reelsIntent).setup().get()
        // no feed languages chosen yet: the popup offers them first, the app's one ticked
        val offered = shadowOf(reels).nextStartedActivity
        assertEquals(FeedLanguageActivity::class.java.name, offered.component!!.className)
        val languages = Robolectric.buildActivity(FeedLanguageActivity::class.java, offered).setup().get()
        // Row 2 adds es to the already-ticked en.
        languages.findViewById<RecyclerView>(R.id.rvLanguages).tap(2)
        languages.findViewById<View>(R.id.btnProceed).performClick()
        assertNotNull(waitFor { languages.isFinishing.takeIf { it } })
        assertEquals(listOf("en", "es"), FeedSdk.languagesList.map { it.id })
        // then, the reels opened again, the interests
        val popup = shadowOf(Robolectric.buildActivity(ReelsActivity::class.java, reelsIntent).setup().get()).nextStartedActivity
        assertEquals(FeedInterestsActivity::class.java.name, popup.component!!.className)
        val screen = Robolectric.buildActivity(FeedInterestsActivity::class.java, popup).setup().get()
        // Rows 0, 2 and 4 are sports, travel and crypto.
        screen.findViewById<RecyclerView>(R.id.rvInterests).tap(0, 2, 4)
        screen.findViewById<View>(R.id.btnProceed).performClick()

        assertNotNull(waitFor { screen.isFinishing.takeIf { it } })
        assertEquals("sports,travel,crypto", SharedPrefUtil.getInstance().getString("feedsdk_interests"))
        // Choosing interests leaves the languages picked earlier unchanged.
        assertEquals(listOf("en", "es"), FeedSdk.languagesList.map { it.id })
        // personalised, the reels open without asking again
        assertNull(shadowOf(Robolectric.buildActivity(ReelsActivity::class.java, reelsIntent).setup().get()).nextStartedActivity)
    }

    @Test
    fun fewerThanThreeInterestsAreRefused() {
        homeStartsTheFeed()
        val screen = Robolectric.buildActivity(FeedInterestsActivity::class.java, Intent(app, FeedInterestsActivity::class.java)).setup().get()
        screen.findViewById<RecyclerView>(R.id.rvInterests).tap(0, 1)
        screen.findViewById<View>(R.id.btnProceed).performClick()
        // Idling lets the toast be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(screen.getString(R.string.choose_atleast_three_interests), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        // The empty value from setUp is still there, so nothing was saved.
        assertEquals("", SharedPrefUtil.getInstance().getString("feedsdk_interests", ""))
        // left so, the feed keeps asking for what it had
        screen.onBackPressed()
        assertTrue(FeedSdk.interestsList.isEmpty())
    }

    @Test
    fun aLanguageAddedIsSaved() {
        homeStartsTheFeed()
        val screen = Robolectric.buildActivity(FeedLanguageActivity::class.java, Intent(app, FeedLanguageActivity::class.java)).setup().get()
        // Row 1 adds hi after the already-ticked en.
        screen.findViewById<RecyclerView>(R.id.rvLanguages).tap(1)
        screen.findViewById<View>(R.id.btnProceed).performClick()

        assertNotNull(waitFor { screen.isFinishing.takeIf { it } })
        assertEquals(listOf("en", "hi"), FeedSdk.languagesList.map { it.id })
    }

    /** A push names a post (home sends post_id, post_source, feed_type, from_app): its page opens, a like counts. */
    private fun openPushedPost(postId: String): NewsFeedPageActivity {
        homeStartsTheFeed()
        val intent = Intent(app, NewsFeedPageActivity::class.java).putExtra("post_source", "push")
            .putExtra("feed_type", "news").putExtra("from_app", true).putExtra("post_id", postId)
        return Robolectric.buildActivity(NewsFeedPageActivity::class.java, intent).setup().get()
    }

    private fun postPage(): PostNativeDetailActivity = postPageController().get()

    private fun postPageController(): ActivityController<PostNativeDetailActivity> {
        val feedPage = openPushedPost("city-marathon")
        // The feed page opens the post's own page only after fetching it, so the started intent is
        // polled for.
        val next = waitFor { shadowOf(feedPage).nextStartedActivity }!!
        assertEquals(PostNativeDetailActivity::class.java.name, next.component!!.className)
        // The controller is returned so that tests can recreate the page.
        return Robolectric.buildActivity(PostNativeDetailActivity::class.java, next).setup()
    }

    @Test
    fun aPushedPostOpensItsPageAndTakesALike() {
        val page = postPage()
        assertEquals("City marathon draws record crowd", page.findViewById<TextView>(R.id.news_page_title).text.toString())

        page.findViewById<View>(R.id.tvLikes).performClick()
        // The like count is read again until it shows 1.
        assertNotNull(waitFor { page.findViewById<TextView>(R.id.headerLike).text.takeIf { it == "1" } })
        assertTrue(page.findViewById<View>(R.id.tvLikes).isSelected)
    }

    @Test
    fun aPostThatIsGoneIsSaidSo() {
        val feedPage = openPushedPost("no-such-post")
        // An unknown post id gives this toast and closes the feed page.
        assertEquals("This post is no longer available", waitFor { ShadowToast.getTextOfLatestToast() })
        assertTrue(feedPage.isFinishing)
    }

    @Test
    fun aPostIsReportedFromItsMenu() {
        val page = postPage()
        page.findViewById<View>(R.id.news_page_more_option).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The more-options button shows a DialogFragment tagged feedMenu. Its report row shows
        // another tagged reportPost.
        val menu = page.supportFragmentManager.findFragmentByTag("feedMenu") as DialogFragment
        menu.requireView().findViewById<View>(R.id.llReportPost).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val report = page.supportFragmentManager.findFragmentByTag("reportPost") as DialogFragment
        report.requireView().findViewById<View>(R.id.fakeNews).performClick()
        report.requireView().findViewById<View>(R.id.btnSave).performClick()

        // The save button hides once the report has been sent.
        assertNotNull(waitFor { report.requireView().findViewById<View>(R.id.btnSave).visibility.takeIf { it == View.GONE } })
        // The thanks toast and the page's finish come from a delayed task. Moving the main
        // looper's clock on 1.5 s runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("Thanks, the post has been reported", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }

    @Test
    fun thePostMenuKeepsItsPublisherWhenTheScreenTurns() {
        val controller = postPageController()
        controller.get().findViewById<View>(R.id.news_page_more_option).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity, and the fragment manager restores the open
        // dialog. A visible publisher row shows that the menu still has its post.
        controller.recreate()
        val menu = controller.get().supportFragmentManager.findFragmentByTag("feedMenu") as DialogFragment
        assertEquals(View.VISIBLE, menu.requireView().findViewById<View>(R.id.llContactPublisher).visibility)
    }

    @Test
    fun theReportSheetKeepsItsPostWhenTheScreenTurns() {
        val controller = postPageController()
        controller.get().findViewById<View>(R.id.news_page_more_option).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (controller.get().supportFragmentManager.findFragmentByTag("feedMenu") as DialogFragment)
            .requireView().findViewById<View>(R.id.llReportPost).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        // The restored sheet must still be able to send the report, so it kept its post.
        val report = controller.get().supportFragmentManager.findFragmentByTag("reportPost") as DialogFragment
        report.requireView().findViewById<View>(R.id.fakeNews).performClick()
        report.requireView().findViewById<View>(R.id.btnSave).performClick()

        assertNotNull(waitFor { report.requireView().findViewById<View>(R.id.btnSave).visibility.takeIf { it == View.GONE } })
    }

    @Test
    fun viewAllLiveMatchesListsThem() {
        // LiveMatchesView's "View all" sends matchesMode; live score pushes (socket.io) are not served
        val intent = Intent(app, MatchesActivity::class.java).putExtra("matchesMode", "live_matches")
        val screen = Robolectric.buildActivity(MatchesActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The wait lasts until the list has rows.
        assertNotNull(waitFor { list.adapter?.takeIf { it.itemCount > 0 } })
        // Idling binds the row views before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView.texts()
        // The row's texts become the failure message.
        assertTrue(row.toString(), row.containsAll(listOf("India", "Australia")))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.noMatches).visibility)
    }

    @Test
    fun aPriceAlertIsSetFromTheNumberPad() {
        homeStartsTheFeed()
        // nothing in the app hosts the crypto alert screens: a plain activity with their layout does
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setContentView(ActivityCryptoMainAlertBinding.inflate(host.layoutInflater).root)
        host.supportFragmentManager.beginTransaction()
            .add(R.id.baseFragment, CryptoAlertPriceFragment.newInstance("bitcoin", "Bitcoin", "", 0.0, null)).commitNow()
        // The coin's current price appears once it has been fetched.
        assertNotNull(waitFor { host.findViewById<TextView>(R.id.currPrice).text.toString().takeIf { it == "$43250.75" } })

        val pad = host.findViewById<ViewGroup>(R.id.numPad)
        // Each digit maps to a view id named key plus the digit, for example key5 and then key0
        // four times.
        for (digit in "50000") pad.findViewById<View>(resources("key$digit")).performClick()
        assertEquals("50000", host.findViewById<TextView>(R.id.editPrice).text.toString())
        host.findViewById<View>(R.id.cryptoPriceAlert).performClick()

        // Setting the alert shows a CryptoAlertListFragment. The wait lasts until that fragment's
        // list has at least one row.
        val list = waitFor { host.supportFragmentManager.fragments.filterIsInstance<CryptoAlertListFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.rvPosts)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        shadowOf(Looper.getMainLooper()).idle()
        // The alert's threshold is shown as a decimal number, so 50000 appears as 50000.0.
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.texts().contains("Above $50000.0"))
    }

    @Test
    fun thePriceAlertScreenKeepsItsCoinWhenRecreated() {
        homeStartsTheFeed()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(CryptoAlertPriceFragment.newInstance("bitcoin", "Bitcoin", "", 0.0, null), "alert").commitNow()
        controller.recreate()
        val alert = controller.get().supportFragmentManager.findFragmentByTag("alert") as CryptoAlertPriceFragment
        // The coin name survives recreation, and the price is fetched again.
        assertEquals("Bitcoin", alert.binding.coinName.text.toString())
        assertNotNull(waitFor { alert.binding.currPrice.text.toString().takeIf { it == "$43250.75" } })
    }

    @Test
    fun aPlayerRankingKeepsItsPlayersWhenRecreated() {
        val batsmen = arrayListOf(PlayerRankingData.Player("Virat Kohli", "India", "890", null))
        // The rankings hold a single batsman and no other lists.
        val rankings = PlayerRankingData(PlayerRankingData.Rankings(batsmen, null, null), null, null)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(PlayerRankingFragment.newInstance(rankings, 0, 0), "batting").commitNow()
        controller.recreate()
        val ranking = controller.get().supportFragmentManager.findFragmentByTag("batting")!!
        // After recreation the list still has the one player.
        assertEquals(1, ranking.requireView().findViewById<RecyclerView>(R.id.rvPlayersRanking).adapter?.itemCount)
    }

    @Test
    fun aTextOnlyPostShowsInTheFeedWithoutAPicture() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(list)
        // The post's image list is empty.
        val post = Item(postId = "text-only", content = Content("Road closures this weekend", "Text only", ArrayList()), publisherName = "City Daily")
        // A single card of type post holds the text-only item.
        list.adapter = NewsFeedAdapter(arrayListOf(Card("post", arrayListOf(post))), null, "sports")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.texts().contains("Road closures this weekend"))
    }

    /**
     * getIdentifier returns 0 when the id name does not exist, and then the caller's findViewById
     * finds nothing.
     */
    private fun resources(name: String) = app.resources.getIdentifier(name, "id", app.packageName)
}
