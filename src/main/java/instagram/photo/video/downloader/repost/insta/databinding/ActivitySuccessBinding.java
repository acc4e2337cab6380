/*
 * Holds typed references to the views of the activity_success layout, whose root must be a
 * ConstraintLayout. inflate inflates the layout and hands the root to bind. bind finds eight child
 * views by ID, throws on the first one missing, and otherwise builds the binding through the
 * private constructor. successPage is not found by ID; it is the root itself, so getRoot and
 * successPage return the same object.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivitySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billingSubs;

  @NonNull
  public final TextView billingSuccessContactUs;

  @NonNull
  public final ImageView closeButtonSuccess;

  @NonNull
  public final TextView congratsTv;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView donePurchaseButton;

  @NonNull
  public final TextView purchaseSuccessTv;

  @NonNull
  public final ImageView succesImg;

  /**
   * The same object as the private root; it is set from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout successPage;

  /**
   * Private, so only bind creates instances, after it has checked each view for null.
   */
  private ActivitySuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView billingSubs,
      @NonNull TextView billingSuccessContactUs, @NonNull ImageView closeButtonSuccess,
      @NonNull TextView congratsTv, @NonNull View dividerBottom,
      @NonNull TextView donePurchaseButton, @NonNull TextView purchaseSuccessTv,
      @NonNull ImageView succesImg, @NonNull ConstraintLayout successPage) {
    this.rootView = rootView;
    this.billingSubs = billingSubs;
    this.billingSuccessContactUs = billingSuccessContactUs;
    this.closeButtonSuccess = closeButtonSuccess;
    this.congratsTv = congratsTv;
    this.dividerBottom = dividerBottom;
    this.donePurchaseButton = donePurchaseButton;
    this.purchaseSuccessTv = purchaseSuccessTv;
    this.succesImg = succesImg;
    this.successPage = successPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. Attaching happens afterwards through
   * addView when attachToParent is true, which needs a non-null parent. A bind failure after that
   * leaves the root attached.
   */
  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing ends the block and is reported by ID.
    int id;
    // After a break, id holds the ID of the failed lookup. For example, a missing congratsTv
    // leaves id as the congratsTv ID, and the message names it.
    missingId: {
      id = R.id.billingSubs;
      TextView billingSubs = rootView.findViewById(R.id.billingSubs);
      if (billingSubs == null) {
        break missingId;
      }

      id = R.id.billingSuccessContactUs;
      TextView billingSuccessContactUs = rootView.findViewById(R.id.billingSuccessContactUs);
      if (billingSuccessContactUs == null) {
        break missingId;
      }

      id = R.id.closeButtonSuccess;
      ImageView closeButtonSuccess = rootView.findViewById(R.id.closeButtonSuccess);
      if (closeButtonSuccess == null) {
        break missingId;
      }

      id = R.id.congratsTv;
      TextView congratsTv = rootView.findViewById(R.id.congratsTv);
      if (congratsTv == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(R.id.dividerBottom);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.donePurchaseButton;
      TextView donePurchaseButton = rootView.findViewById(R.id.donePurchaseButton);
      if (donePurchaseButton == null) {
        break missingId;
      }

      id = R.id.purchaseSuccessTv;
      TextView purchaseSuccessTv = rootView.findViewById(R.id.purchaseSuccessTv);
      if (purchaseSuccessTv == null) {
        break missingId;
      }

      id = R.id.succesImg;
      ImageView succesImg = rootView.findViewById(R.id.succesImg);
      if (succesImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after all eight lookups have succeeded.
      ConstraintLayout successPage = (ConstraintLayout) rootView;

      return new ActivitySuccessBinding((ConstraintLayout) rootView, billingSubs,
          billingSuccessContactUs, closeButtonSuccess, congratsTv, dividerBottom,
          donePurchaseButton, purchaseSuccessTv, succesImg, successPage);
    }
    // Reached only through a break; id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
