/*
 * Shows cricket player rankings as three swipeable tabs (Batting, Bowling, All-Rounders) under a
 * spinner that picks the match format. The constructors only inflate the layout and style the
 * title. setData must be called next, because it stores the ranking data, fills the spinner with
 * T20s, ODI and Test, and builds the tabs. Choosing a spinner item stores its position as
 * matchType and rebuilds all three PlayerRankingFragment pages with that value, after detaching
 * the previous TabLayoutMediator. Each rebuild also requests a native ad into one of two slots,
 * chosen by FeedSdk.appName.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.PlayerRankingPagerAdapter
import com.calvetec.newsfeedsdk.fragment.PlayerRankingFragment
import com.calvetec.newsfeedsdk.model.PlayerRankingData
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.calvetec.newsfeedsdk.utils.AdUtilsSDK
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PlayerRankingView : LinearLayout, AdapterView.OnItemSelectedListener {

    private var view: View? = null
    /**
     * Set only by setData. setTabs reads it with !!, so setTabs must not run before setData.
     */
    private var playerRankingData : PlayerRankingData? = null
    /**
     * Spinner position from 0 to 2, where 0 is T20s, 1 is ODI and 2 is Test. It is passed to every
     * page fragment and starts at 0, which is T20s.
     */
    private var matchType : Int = 0
    private var llAdLayout: LinearLayout? = null
    /**
     * Kept so the next setTabs call can detach the old mediator before a new one is attached to
     * the same TabLayout and ViewPager2.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // With this as the root, the layout is attached to this view and inflate returns this
        // view, so later findViewById calls search the inflated children.
        view = inflate(context, R.layout.layout_player_ranking, this)

        val playerRankingTitle = view?.findViewById<TextView>(R.id.playerRankingTitle)
        Card.setFontFamily(playerRankingTitle,R.font.roboto_regular,true)
    }

    fun setData(
        playerRankingData: PlayerRankingData
    ){
        this.playerRankingData = playerRankingData

        val toppings = arrayListOf("T20s", "ODI","Test")

        // Both getView and getDropDownView are overridden so that the collapsed item and the
        // dropdown rows use FeedSdk.font, or roboto_medium when that is null.
        val ruleSpinner = view?.findViewById<Spinner>(R.id.type)!!
        ruleSpinner.adapter =
            object : ArrayAdapter<String>(context, R.layout.list_item_state_covid_tracker, toppings) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val v = super.getView(position, convertView, parent)
                    (v as TextView).typeface =
                        if (FeedSdk.font == null) ResourcesCompat.getFont(
                            parent.context,
                            R.font.roboto_medium
                        ) else FeedSdk.font
                    return v
                }

                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    val v = super.getDropDownView(position, convertView, parent)
                    (v as TextView).typeface =
                        if (FeedSdk.font == null) ResourcesCompat.getFont(
                            parent.context,
                            R.font.roboto_medium
                        ) else FeedSdk.font
                    return v
                }
            }
        // Builds the tabs for the current matchType. The listener is attached afterwards, and
        // onItemSelected then rebuilds the tabs for each selection.
        setTabs()
        ruleSpinner.onItemSelectedListener = this
    }

    private fun setTabs() {
        val tabLayout = view?.findViewById<TabLayout>(R.id.tab_layout)!!
        val viewPager2 = view?.findViewById<ViewPager2>(R.id.vpRankings)!!

        val tabTitles= arrayListOf("Batting","Bowling","All-Rounders")
        // The second argument of newInstance is the page index 0, 1 or 2. It matches the order of
        // tabTitles, so position n in the pager shows the page titled tabTitles[n].
        val fragments = ArrayList<Fragment>()
        fragments.add(
            PlayerRankingFragment.newInstance(
                playerRankingData!!,0,matchType
            )
        )
        fragments.add(
            PlayerRankingFragment.newInstance(
                playerRankingData!!,1,matchType
            )
        )
        fragments.add(
            PlayerRankingFragment.newInstance(
                playerRankingData!!,2,matchType
            )
        )

        // Uses the base context when it is a FragmentActivity, otherwise the context itself. The
        // cast throws if neither is a FragmentActivity, or if the context is not a ContextWrapper.
        viewPager2.adapter = PlayerRankingPagerAdapter(
            (context as ContextWrapper).baseContext as? FragmentActivity ?: context as FragmentActivity,
            fragments
        )
        viewPager2.isUserInputEnabled = true
        // Without this, each new spinner selection would leave the old mediator attached to the
        // same TabLayout.
        tabLayoutMediator?.detach()
        // For each tab, builds a centred TextView with the title for its position and the SDK font
        // or roboto_medium.
        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager2, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            val tv = TextView((context as ContextWrapper).baseContext)
            tv.text = tabTitles[position]
            tv.typeface = if (FeedSdk.font == null) ResourcesCompat.getFont((context as ContextWrapper).baseContext, R.font.roboto_medium) else FeedSdk.font
            tv.gravity = Gravity.CENTER

            tab.customView = tv
            viewPager2.setCurrentItem(tab.position,true)
        })
        tabLayoutMediator?.attach()

        // Ad setup is wrapped separately, so an ad failure does not undo the tabs built above.
        try {
            llAdLayout = view?.findViewById(R.id.llAdLayout)
            val upperAdLayout: LinearLayout = view!!.findViewById(R.id.upperAdLayout)
            if (FeedSdk.showAds) {
                // Apps named "CricHouse" get the ad in upperAdLayout and all others in llAdLayout.
                // Both use ad_id_player_ranking, and a null model becomes the text "null".
                if(FeedSdk.appName == "CricHouse"){
                    AdUtilsSDK().requestFeedAd(
                        upperAdLayout,
                        R.layout.native_ad_feed,
                        FeedSdk.mAdsModel?.ad_id_player_ranking.toString()
                    )
                }else{
                    AdUtilsSDK().requestFeedAd(
                        llAdLayout!!,
                        R.layout.native_ad_feed,
                        FeedSdk.mAdsModel?.ad_id_player_ranking.toString()
                    )
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Rebuilding replaces all three fragments, so every tab reloads with the new format.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        matchType = position
        setTabs()
    }

    /**
     * Keeps the previous matchType and tabs.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
