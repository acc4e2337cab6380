/*
 * Turns a data-binding layout id and its inflated root view into the matching generated binding,
 * and answers the reverse lookups the binding runtime asks for. The static map turns a root tag
 * such as "layout/item_reel_0" into its R.layout id. getDataBinder switches on that id, has tagged
 * confirm the root carries the expected tag, and then constructs the binding. convertBrIdToString
 * reads BR_NAMES by index. All state is static and is filled once when the class loads; after that
 * it is only read.
 */
package androidx.databinding;

import android.view.View;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.databinding.ItemCommentaryTabBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCricketHomeViewBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCricketTabBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCryptoAlertListBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCryptoGainersBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCryptoLearnTabBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemLanguageCardBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemLanguagesBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemLiveMatchBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemLiveMatchesViewBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemLoadMoreBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemPopularAccountCardBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemPreferenceBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemRatingCardBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemReelBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemSearchFeedBigBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemSearchFeedSmallBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemSearchStickyIconBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemShareCardBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemTableTitleBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemTitleBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemUpcomingMatchBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemVideoBigBindingImpl;
import com.calvetec.newsfeedsdk.databinding.LayoutCryptoGainersBindingImpl;
import com.calvetec.newsfeedsdk.databinding.LayoutCryptoWatchlistBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ListItemStateCovidTrackerBindingImpl;
import com.calvetec.newsfeedsdk.databinding.RowPlayerRankingViewBindingImpl;
import java.util.HashMap;

/**
 * What the data-binding compiler writes beside the bindings for DataBindingUtil: each data-binding layout (its
 * root view tagged "layout/<name>_0") to its *BindingImpl, and each BR id to its name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a tag to a layout id for the same 27 layouts that getDataBinder switches on; getLayoutId
   * is its only reader.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

  // ids of instagram.photo.video.downloader.repost.insta.BR, in order
  private static final String[] BR_NAMES = {"_all", "ad_unit", "buildConfig", "card", "feedListener", "feedSDK",
      "interest", "item", "language", "listener", "onAttachedListener", "onDetachedListener", "position", "tab",
      "view"};

  static {
    // Each key is the tag that tagged() demands of the root view: "layout/", then the layout name,
    // then "_0". A layout renamed here must also be renamed in its case and in its tagged()
    // argument.
    LAYOUT_IDS.put("layout/item_commentary_tab_0", R.layout.item_commentary_tab);
    LAYOUT_IDS.put("layout/item_cricket_home_view_0", R.layout.item_cricket_home_view);
    LAYOUT_IDS.put("layout/item_cricket_tab_0", R.layout.item_cricket_tab);
    LAYOUT_IDS.put("layout/item_crypto_alert_list_0", R.layout.item_crypto_alert_list);
    LAYOUT_IDS.put("layout/item_crypto_gainers_0", R.layout.item_crypto_gainers);
    LAYOUT_IDS.put("layout/item_crypto_learn_tab_0", R.layout.item_crypto_learn_tab);
    LAYOUT_IDS.put("layout/item_language_card_0", R.layout.item_language_card);
    LAYOUT_IDS.put("layout/item_languages_0", R.layout.item_languages);
    LAYOUT_IDS.put("layout/item_live_match_0", R.layout.item_live_match);
    LAYOUT_IDS.put("layout/item_live_matches_view_0", R.layout.item_live_matches_view);
    LAYOUT_IDS.put("layout/item_load_more_0", R.layout.item_load_more);
    LAYOUT_IDS.put("layout/item_popular_account_card_0", R.layout.item_popular_account_card);
    LAYOUT_IDS.put("layout/item_preference_0", R.layout.item_preference);
    LAYOUT_IDS.put("layout/item_rating_card_0", R.layout.item_rating_card);
    LAYOUT_IDS.put("layout/item_reel_0", R.layout.item_reel);
    LAYOUT_IDS.put("layout/item_search_feed_big_0", R.layout.item_search_feed_big);
    LAYOUT_IDS.put("layout/item_search_feed_small_0", R.layout.item_search_feed_small);
    LAYOUT_IDS.put("layout/item_search_sticky_icon_0", R.layout.item_search_sticky_icon);
    LAYOUT_IDS.put("layout/item_share_card_0", R.layout.item_share_card);
    LAYOUT_IDS.put("layout/item_table_title_0", R.layout.item_table_title);
    LAYOUT_IDS.put("layout/item_title_0", R.layout.item_title);
    LAYOUT_IDS.put("layout/item_upcoming_match_0", R.layout.item_upcoming_match);
    LAYOUT_IDS.put("layout/item_video_big_0", R.layout.item_video_big);
    LAYOUT_IDS.put("layout/layout_crypto_gainers_0", R.layout.layout_crypto_gainers);
    LAYOUT_IDS.put("layout/layout_crypto_watchlist_0", R.layout.layout_crypto_watchlist);
    LAYOUT_IDS.put("layout/list_item_state_covid_tracker_0", R.layout.list_item_state_covid_tracker);
    LAYOUT_IDS.put("layout/row_player_ranking_view_0", R.layout.row_player_ranking_view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each case checks the root's tag before building, so a view inflated from another layout
    // fails here instead of inside the binding's constructor. Any layout id not listed falls to
    // default and yields null, including 0 from getLayoutId on an unknown tag.
    switch (layoutId) {
      // The string passed to tagged must equal the layout's resource name, because tagged rebuilds
      // the expected tag from it; item_commentary_tab expects "layout/item_commentary_tab_0".
      case R.layout.item_commentary_tab: return new ItemCommentaryTabBindingImpl(component, tagged(view, "item_commentary_tab"));
      case R.layout.item_cricket_home_view: return new ItemCricketHomeViewBindingImpl(component, tagged(view, "item_cricket_home_view"));
      case R.layout.item_cricket_tab: return new ItemCricketTabBindingImpl(component, tagged(view, "item_cricket_tab"));
      case R.layout.item_crypto_alert_list: return new ItemCryptoAlertListBindingImpl(component, tagged(view, "item_crypto_alert_list"));
      case R.layout.item_crypto_gainers: return new ItemCryptoGainersBindingImpl(component, tagged(view, "item_crypto_gainers"));
      case R.layout.item_crypto_learn_tab: return new ItemCryptoLearnTabBindingImpl(component, tagged(view, "item_crypto_learn_tab"));
      case R.layout.item_language_card: return new ItemLanguageCardBindingImpl(component, tagged(view, "item_language_card"));
      case R.layout.item_languages: return new ItemLanguagesBindingImpl(component, tagged(view, "item_languages"));
      case R.layout.item_live_match: return new ItemLiveMatchBindingImpl(component, tagged(view, "item_live_match"));
      case R.layout.item_live_matches_view: return new ItemLiveMatchesViewBindingImpl(component, tagged(view, "item_live_matches_view"));
      case R.layout.item_load_more: return new ItemLoadMoreBindingImpl(component, tagged(view, "item_load_more"));
      case R.layout.item_popular_account_card: return new ItemPopularAccountCardBindingImpl(component, tagged(view, "item_popular_account_card"));
      case R.layout.item_preference: return new ItemPreferenceBindingImpl(component, tagged(view, "item_preference"));
      case R.layout.item_rating_card: return new ItemRatingCardBindingImpl(component, tagged(view, "item_rating_card"));
      case R.layout.item_reel: return new ItemReelBindingImpl(component, tagged(view, "item_reel"));
      case R.layout.item_search_feed_big: return new ItemSearchFeedBigBindingImpl(component, tagged(view, "item_search_feed_big"));
      case R.layout.item_search_feed_small: return new ItemSearchFeedSmallBindingImpl(component, tagged(view, "item_search_feed_small"));
      case R.layout.item_search_sticky_icon: return new ItemSearchStickyIconBindingImpl(component, tagged(view, "item_search_sticky_icon"));
      case R.layout.item_share_card: return new ItemShareCardBindingImpl(component, tagged(view, "item_share_card"));
      case R.layout.item_table_title: return new ItemTableTitleBindingImpl(component, tagged(view, "item_table_title"));
      case R.layout.item_title: return new ItemTitleBindingImpl(component, tagged(view, "item_title"));
      case R.layout.item_upcoming_match: return new ItemUpcomingMatchBindingImpl(component, tagged(view, "item_upcoming_match"));
      case R.layout.item_video_big: return new ItemVideoBigBindingImpl(component, tagged(view, "item_video_big"));
      case R.layout.layout_crypto_gainers: return new LayoutCryptoGainersBindingImpl(component, tagged(view, "layout_crypto_gainers"));
      case R.layout.layout_crypto_watchlist: return new LayoutCryptoWatchlistBindingImpl(component, tagged(view, "layout_crypto_watchlist"));
      case R.layout.list_item_state_covid_tracker: return new ListItemStateCovidTrackerBindingImpl(component, tagged(view, "list_item_state_covid_tracker"));
      case R.layout.row_player_ranking_view: return new RowPlayerRankingViewBindingImpl(component, tagged(view, "row_player_ranking_view"));
      // A layout with no binding here gives null, not an exception.
      default: return null;
    }
  }

  /**
   * This multi-root variant returns null whatever the views or id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // no data-binding layout has a <merge> root
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the lookup, and an unknown tag also comes back from the map as null.
    Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
    // Both cases become 0 instead of unboxing null, which would throw, and 0 matches no case in
    // getDataBinder. For example, "layout/item_title_0" gives R.layout.item_title, while
    // "layout/item_title_1" gives 0.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Indexes into the 15 names, 0 to 14: 3 gives "card" and 14 gives "view", while -1 or 15 give
    // null instead of throwing ArrayIndexOutOfBoundsException.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  /**
   * Only validates: once the tag matches, it returns the same view unchanged.
   */
  private static View tagged(View view, String layout) {
    Object tag = view.getTag();
    // A root with no tag at all fails with a plain RuntimeException, before any comparison is
    // made.
    if (tag == null) throw new RuntimeException("view must have a tag");
    // Comparing the built string against the tag, not the reverse, means a tag that is not a
    // String needs no cast and simply fails equals. The message names both the layout and the tag
    // received, for example "item_reel" with "layout/item_title_0".
    if (!("layout/" + layout + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
    }
    return view;
  }
}
