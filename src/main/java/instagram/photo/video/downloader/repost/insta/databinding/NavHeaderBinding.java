/*
 * Binds the views of the nav_header layout to typed, final fields, so callers can reach each
 * drawer row, icon and label without looking them up. Both inflate overloads build the view tree
 * from the layout and pass it to bind. bind finds each required child by ID, casts it to its
 * declared widget type and creates the one instance through the private constructor. A missing
 * child stops binding with a NullPointerException that names that ID's resource, so an instance
 * that exists has every field set. The root must be a RelativeLayout and is held twice: as the
 * private root that getRoot returns and as the public parentLayout.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class NavHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as parentLayout, so changes
   * made through either one affect the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dfIv;

  @NonNull
  public final TextView dfText;

  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final LinearLayout drawerOptionLayout;

  /**
   * Declared and cast as a LinearLayout, so the element with this ID in nav_header must be a
   * LinearLayout, or bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout feedbackIv;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView htdIV;

  @NonNull
  public final TextView htdText;

  @NonNull
  public final ImageView langIv;

  @NonNull
  public final TextView langText;

  @NonNull
  public final RelativeLayout moreApps;

  @NonNull
  public final ImageView moreAppsIv;

  @NonNull
  public final TextView moreAppsText;

  @NonNull
  public final RelativeLayout navDownloadedFiles;

  @NonNull
  public final RelativeLayout navHeaderLayout;

  @NonNull
  public final RelativeLayout navHowTo;

  @NonNull
  public final RelativeLayout navLanguage;

  @NonNull
  public final RelativeLayout navPrivacy;

  @NonNull
  public final RelativeLayout navSettings;

  @NonNull
  public final RelativeLayout navShare;

  /**
   * Not found by ID like the other fields: bind casts the root view itself into this field, so it
   * refers to the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView privacyIv;

  @NonNull
  public final TextView privacyText;

  /**
   * Like feedbackIv, this is a LinearLayout, so the layout element must have that type for the
   * cast in bind to succeed.
   */
  @NonNull
  public final LinearLayout settingsIV;

  @NonNull
  public final TextView settingsText;

  @NonNull
  public final RelativeLayout shareFeedback;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView subscriptionsButton;

  @NonNull
  public final LinearLayout topView;

  /**
   * Cast to AppCompatTextView rather than TextView, so the view actually created for this ID must
   * be an AppCompatTextView or one of its subclasses.
   */
  @NonNull
  public final AppCompatTextView tvAppVersion;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores the references and checks nothing.
   */
  private NavHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dfIv,
      @NonNull TextView dfText, @NonNull RelativeLayout drawerLayout,
      @NonNull LinearLayout drawerOptionLayout, @NonNull LinearLayout feedbackIv,
      @NonNull TextView feedbackText, @NonNull TextView headerText, @NonNull ImageView htdIV,
      @NonNull TextView htdText, @NonNull ImageView langIv, @NonNull TextView langText,
      @NonNull RelativeLayout moreApps, @NonNull ImageView moreAppsIv,
      @NonNull TextView moreAppsText, @NonNull RelativeLayout navDownloadedFiles,
      @NonNull RelativeLayout navHeaderLayout, @NonNull RelativeLayout navHowTo,
      @NonNull RelativeLayout navLanguage, @NonNull RelativeLayout navPrivacy,
      @NonNull RelativeLayout navSettings, @NonNull RelativeLayout navShare,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView privacyIv,
      @NonNull TextView privacyText, @NonNull LinearLayout settingsIV,
      @NonNull TextView settingsText, @NonNull RelativeLayout shareFeedback, @NonNull ImageView shareIv,
      @NonNull TextView shareText, @NonNull TextView subscriptionsButton,
      @NonNull LinearLayout topView, @NonNull AppCompatTextView tvAppVersion) {
    this.rootView = rootView;
    this.dfIv = dfIv;
    this.dfText = dfText;
    this.drawerLayout = drawerLayout;
    this.drawerOptionLayout = drawerOptionLayout;
    this.feedbackIv = feedbackIv;
    this.feedbackText = feedbackText;
    this.headerText = headerText;
    this.htdIV = htdIV;
    this.htdText = htdText;
    this.langIv = langIv;
    this.langText = langText;
    this.moreApps = moreApps;
    this.moreAppsIv = moreAppsIv;
    this.moreAppsText = moreAppsText;
    this.navDownloadedFiles = navDownloadedFiles;
    this.navHeaderLayout = navHeaderLayout;
    this.navHowTo = navHowTo;
    this.navLanguage = navLanguage;
    this.navPrivacy = navPrivacy;
    this.navSettings = navSettings;
    this.navShare = navShare;
    this.parentLayout = parentLayout;
    this.privacyIv = privacyIv;
    this.privacyText = privacyText;
    this.settingsIV = settingsIV;
    this.settingsText = settingsText;
    this.shareFeedback = shareFeedback;
    this.shareIv = shareIv;
    this.shareText = shareText;
    this.subscriptionsButton = subscriptionsButton;
    this.topView = topView;
    this.tvAppVersion = tvAppVersion;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get RelativeLayout methods
   * on the header root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container, and its layout_
   * attributes on the root tag are not applied until the caller adds it with params of its own.
   */
  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root still gets layout params that suit
   * parent's type, then attaches by hand; attachToParent true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and stops at the first absent one, so the result is either
   * a complete binding or an exception. It works on any view whose tree holds these IDs, for
   * example a header already placed in a drawer, not only a fresh inflation.
   */
  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the child that was
    // missing.
    int id;
    // Labeled block: each break skips the return below and falls through to the error path after
    // the block; the normal path always leaves through that return.
    missingId: {
      id = R.id.dfIv;
      ImageView dfIv = (ImageView) rootView.findViewById(id);
      if (dfIv == null) {
        break missingId;
      }

      // This ID and several later ones come from story.reels.downloader.video.R rather than this
      // package's R. Each ID must still match a view in the tree, or findViewById returns null and
      // bind throws.
      id = story.reels.downloader.video.R.id.df_text;
      TextView dfText = (TextView) rootView.findViewById(id);
      if (dfText == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      RelativeLayout drawerLayout = (RelativeLayout) rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.drawer_option_layout;
      LinearLayout drawerOptionLayout = (LinearLayout) rootView.findViewById(id);
      if (drawerOptionLayout == null) {
        break missingId;
      }

      id = R.id.feedbackIv;
      LinearLayout feedbackIv = (LinearLayout) rootView.findViewById(id);
      if (feedbackIv == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.feedback_text;
      TextView feedbackText = (TextView) rootView.findViewById(id);
      if (feedbackText == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.headerText;
      TextView headerText = (TextView) rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.htdIV;
      ImageView htdIV = (ImageView) rootView.findViewById(id);
      if (htdIV == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.htd_text;
      TextView htdText = (TextView) rootView.findViewById(id);
      if (htdText == null) {
        break missingId;
      }

      id = R.id.langIv;
      ImageView langIv = (ImageView) rootView.findViewById(id);
      if (langIv == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.langText;
      TextView langText = (TextView) rootView.findViewById(id);
      if (langText == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.more_apps;
      RelativeLayout moreApps = (RelativeLayout) rootView.findViewById(id);
      if (moreApps == null) {
        break missingId;
      }

      id = R.id.moreAppsIv;
      ImageView moreAppsIv = (ImageView) rootView.findViewById(id);
      if (moreAppsIv == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.moreApps_text;
      TextView moreAppsText = (TextView) rootView.findViewById(id);
      if (moreAppsText == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.navDownloadedFiles;
      RelativeLayout navDownloadedFiles = (RelativeLayout) rootView.findViewById(id);
      if (navDownloadedFiles == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.nav_header_layout;
      RelativeLayout navHeaderLayout = (RelativeLayout) rootView.findViewById(id);
      if (navHeaderLayout == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.navHowTo;
      RelativeLayout navHowTo = (RelativeLayout) rootView.findViewById(id);
      if (navHowTo == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.navLanguage;
      RelativeLayout navLanguage = (RelativeLayout) rootView.findViewById(id);
      if (navLanguage == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.navPrivacy;
      RelativeLayout navPrivacy = (RelativeLayout) rootView.findViewById(id);
      if (navPrivacy == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.navSettings;
      RelativeLayout navSettings = (RelativeLayout) rootView.findViewById(id);
      if (navSettings == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.navShare;
      RelativeLayout navShare = (RelativeLayout) rootView.findViewById(id);
      if (navShare == null) {
        break missingId;
      }

      // No lookup and no null check here: the root becomes parentLayout, and this cast throws a
      // ClassCastException before any later lookup if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.privacyIv;
      ImageView privacyIv = (ImageView) rootView.findViewById(id);
      if (privacyIv == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.privacy_text;
      TextView privacyText = (TextView) rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.settingsIV;
      LinearLayout settingsIV = (LinearLayout) rootView.findViewById(id);
      if (settingsIV == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.settings_text;
      TextView settingsText = (TextView) rootView.findViewById(id);
      if (settingsText == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.share_feedback;
      RelativeLayout shareFeedback = (RelativeLayout) rootView.findViewById(id);
      if (shareFeedback == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = (ImageView) rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.share_text;
      TextView shareText = (TextView) rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.subscriptions_button;
      TextView subscriptionsButton = (TextView) rootView.findViewById(id);
      if (subscriptionsButton == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = (LinearLayout) rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.tvAppVersion;
      AppCompatTextView tvAppVersion = (AppCompatTextView) rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast again, this time for the
      // private rootView field.
      return new NavHeaderBinding((RelativeLayout) rootView, dfIv, dfText, drawerLayout,
          drawerOptionLayout, feedbackIv, feedbackText, headerText, htdIV, htdText, langIv, langText,
          moreApps, moreAppsIv, moreAppsText, navDownloadedFiles, navHeaderLayout, navHowTo, navLanguage,
          navPrivacy, navSettings, navShare, parentLayout, privacyIv, privacyText, settingsIV, settingsText,
          shareFeedback, shareIv, shareText, subscriptionsButton, topView, tvAppVersion);
    }
    // Converts the numeric id into its package:type/entry resource name for the message; for
    // example, if the dfIv lookup is the one that fails, id still holds R.id.dfIv and the message
    // ends in id/dfIv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull result of bind holds on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
