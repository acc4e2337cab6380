/*
 * Binds the activity_iap layout, whose root is a ScrollView, to 31 final child fields: image
 * views, text views, plain Views and three ConstraintLayouts named topCard, middleCard and
 * bottomCard. The inflate overloads build the tree from the layout resource and pass its root to
 * bind. bind resolves each child by id in alphabetical order of the id names and breaks out at the
 * first one absent. Only a complete set reaches the private constructor. Afterwards the fields
 * never change, so callers read or update views through them and use getRoot as the content view.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityIapBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView billingContactUs;

  @NonNull
  public final ConstraintLayout bottomCard;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView check3;

  /**
   * checkCircleBot, checkCircleMid and checkCircleTop are typed as plain View. Callers get only
   * View methods from them, and the layout may declare any view class for these ids.
   */
  @NonNull
  public final View checkCircleBot;

  @NonNull
  public final View checkCircleMid;

  @NonNull
  public final View checkCircleTop;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView costWeeklyBottom;

  @NonNull
  public final TextView costWeeklyMid;

  @NonNull
  public final TextView costWeeklyTop;

  /**
   * Several fields drop the underscores of their ids, for example featureTv from feature_tv and
   * iapParent from iap_parent. When editing the layout, search by the id name, not the field name.
   */
  @NonNull
  public final TextView featureTv;

  @NonNull
  public final TextView featureTv2;

  @NonNull
  public final TextView featureTv3;

  @NonNull
  public final TextView halfYearly;

  @NonNull
  public final ConstraintLayout iapParent;

  @NonNull
  public final ConstraintLayout middleCard;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final TextView perMonthBot;

  @NonNull
  public final TextView perMonthMid;

  @NonNull
  public final TextView perMonthTop;

  @NonNull
  public final TextView perWeekBot;

  @NonNull
  public final TextView perWeekMid;

  @NonNull
  public final TextView perWeekTop;

  @NonNull
  public final TextView purchaseButton;

  @NonNull
  public final TextView termsTV;

  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final TextView yearly;

  /**
   * bind passes the 32 arguments in this exact order. Many parameters share the TextView type, so
   * swapping two in the call would still compile but bind the wrong views to the fields.
   */
  private ActivityIapBinding(@NonNull ScrollView rootView, @NonNull ImageView appIcon,
      @NonNull TextView appTitle, @NonNull TextView billingContactUs,
      @NonNull ConstraintLayout bottomCard, @NonNull ImageView check, @NonNull ImageView check2,
      @NonNull ImageView check3, @NonNull View checkCircleBot, @NonNull View checkCircleMid,
      @NonNull View checkCircleTop, @NonNull ImageView closeButton,
      @NonNull TextView costWeeklyBottom, @NonNull TextView costWeeklyMid,
      @NonNull TextView costWeeklyTop, @NonNull TextView featureTv, @NonNull TextView featureTv2,
      @NonNull TextView featureTv3, @NonNull TextView halfYearly,
      @NonNull ConstraintLayout iapParent, @NonNull ConstraintLayout middleCard,
      @NonNull TextView monthly, @NonNull TextView perMonthBot, @NonNull TextView perMonthMid,
      @NonNull TextView perMonthTop, @NonNull TextView perWeekBot, @NonNull TextView perWeekMid,
      @NonNull TextView perWeekTop, @NonNull TextView purchaseButton, @NonNull TextView termsTV,
      @NonNull ConstraintLayout topCard, @NonNull TextView yearly) {
    // Each field is final and set only here, so a binding always refers to the one tree it was
    // built from.
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appTitle = appTitle;
    this.billingContactUs = billingContactUs;
    this.bottomCard = bottomCard;
    this.check = check;
    this.check2 = check2;
    this.check3 = check3;
    this.checkCircleBot = checkCircleBot;
    this.checkCircleMid = checkCircleMid;
    this.checkCircleTop = checkCircleTop;
    this.closeButton = closeButton;
    this.costWeeklyBottom = costWeeklyBottom;
    this.costWeeklyMid = costWeeklyMid;
    this.costWeeklyTop = costWeeklyTop;
    this.featureTv = featureTv;
    this.featureTv2 = featureTv2;
    this.featureTv3 = featureTv3;
    this.halfYearly = halfYearly;
    this.iapParent = iapParent;
    this.middleCard = middleCard;
    this.monthly = monthly;
    this.perMonthBot = perMonthBot;
    this.perMonthMid = perMonthMid;
    this.perMonthTop = perMonthTop;
    this.perWeekBot = perWeekBot;
    this.perWeekMid = perWeekMid;
    this.perWeekTop = perWeekTop;
    this.purchaseButton = purchaseButton;
    this.termsTV = termsTV;
    this.topCard = topCard;
    this.yearly = yearly;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is attached by hand below, so bind gets the
    // same root in both cases. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 31 ids before building anything. The first failed lookup jumps past the return to
   * the throw, so later ids are not checked.
   */
  @NonNull
  public static ActivityIapBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appIcon;
      // findViewById searches rootView and its descendants, then casts to the declared local type.
      // A view with this id but of a different class throws ClassCastException rather than taking
      // the missing-view path.
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appTitle;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.billingContactUs;
      TextView billingContactUs = rootView.findViewById(id);
      if (billingContactUs == null) {
        break missingId;
      }

      id = R.id.bottomCard;
      ConstraintLayout bottomCard = rootView.findViewById(id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check2;
      ImageView check2 = rootView.findViewById(id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check3;
      ImageView check3 = rootView.findViewById(id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.checkCircleBot;
      // Assigned as a plain View, so any view class passes here.
      View checkCircleBot = rootView.findViewById(id);
      if (checkCircleBot == null) {
        break missingId;
      }

      id = R.id.checkCircleMid;
      View checkCircleMid = rootView.findViewById(id);
      if (checkCircleMid == null) {
        break missingId;
      }

      id = R.id.checkCircleTop;
      View checkCircleTop = rootView.findViewById(id);
      if (checkCircleTop == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.costWeeklyBottom;
      TextView costWeeklyBottom = rootView.findViewById(id);
      if (costWeeklyBottom == null) {
        break missingId;
      }

      id = R.id.costWeeklyMid;
      TextView costWeeklyMid = rootView.findViewById(id);
      if (costWeeklyMid == null) {
        break missingId;
      }

      id = R.id.costWeeklyTop;
      TextView costWeeklyTop = rootView.findViewById(id);
      if (costWeeklyTop == null) {
        break missingId;
      }

      // The id is feature_tv while the field is featureTv. The same holds for feature_tv2 and
      // feature_tv3 below.
      id = R.id.feature_tv;
      TextView featureTv = rootView.findViewById(id);
      if (featureTv == null) {
        break missingId;
      }

      id = R.id.feature_tv2;
      TextView featureTv2 = rootView.findViewById(id);
      if (featureTv2 == null) {
        break missingId;
      }

      id = R.id.feature_tv3;
      TextView featureTv3 = rootView.findViewById(id);
      if (featureTv3 == null) {
        break missingId;
      }

      id = R.id.halfYearly;
      TextView halfYearly = rootView.findViewById(id);
      if (halfYearly == null) {
        break missingId;
      }

      // The id iap_parent maps to the field iapParent. It is looked up like any other child and is
      // not the ScrollView root.
      id = R.id.iap_parent;
      ConstraintLayout iapParent = rootView.findViewById(id);
      if (iapParent == null) {
        break missingId;
      }

      id = R.id.middleCard;
      ConstraintLayout middleCard = rootView.findViewById(id);
      if (middleCard == null) {
        break missingId;
      }

      id = R.id.monthly;
      TextView monthly = rootView.findViewById(id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.perMonthBot;
      TextView perMonthBot = rootView.findViewById(id);
      if (perMonthBot == null) {
        break missingId;
      }

      id = R.id.perMonthMid;
      TextView perMonthMid = rootView.findViewById(id);
      if (perMonthMid == null) {
        break missingId;
      }

      id = R.id.perMonthTop;
      TextView perMonthTop = rootView.findViewById(id);
      if (perMonthTop == null) {
        break missingId;
      }

      id = R.id.perWeekBot;
      TextView perWeekBot = rootView.findViewById(id);
      if (perWeekBot == null) {
        break missingId;
      }

      id = R.id.perWeekMid;
      TextView perWeekMid = rootView.findViewById(id);
      if (perWeekMid == null) {
        break missingId;
      }

      id = R.id.perWeekTop;
      TextView perWeekTop = rootView.findViewById(id);
      if (perWeekTop == null) {
        break missingId;
      }

      id = R.id.purchaseButton;
      TextView purchaseButton = rootView.findViewById(id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.termsTV;
      TextView termsTV = rootView.findViewById(id);
      if (termsTV == null) {
        break missingId;
      }

      id = R.id.topCard;
      ConstraintLayout topCard = rootView.findViewById(id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.yearly;
      TextView yearly = rootView.findViewById(id);
      if (yearly == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView, even when all
      // 31 children were found.
      return new ActivityIapBinding((ScrollView) rootView, appIcon, appTitle, billingContactUs,
          bottomCard, check, check2, check3, checkCircleBot, checkCircleMid, checkCircleTop,
          closeButton, costWeeklyBottom, costWeeklyMid, costWeeklyTop, featureTv, featureTv2,
          featureTv3, halfYearly, iapParent, middleCard, monthly, perMonthBot, perMonthMid,
          perMonthTop, perWeekBot, perWeekMid, perWeekTop, purchaseButton, termsTV, topCard, yearly);
    }
    // getResourceName returns the full resource name in the package:type/entry form. For example,
    // if both check2 and termsTV are absent, only check2 is reported, because check2 is looked up
    // first and the break stops the search there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
