/*
 * Wraps the dialog_rate layout so callers reach its seven child views through typed final fields
 * instead of repeated lookups. Either inflate overload builds the tree from that layout and passes
 * it to bind(). bind() resolves each child by ID in a fixed order and calls the private
 * constructor only once all of them are found, so no field of a returned instance is null.
 * getRoot() returns the outer LinearLayout that bind() received.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.ScaleRatingBar;

import instagram.photo.video.downloader.repost.insta.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView rateLater;

  @NonNull
  public final TextView rateNow;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons,
      @NonNull TextView rateLater, @NonNull TextView rateNow, @NonNull ScaleRatingBar ratingBar,
      @NonNull RelativeLayout ratingLayout, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.rateLater = rateLater;
    this.rateNow = rateNow;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout params from any
    // container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root and not the
    // parent, which is what bind() needs. A parent, when given, only supplies layout params here.
    // Attaching is done by hand below, so attachToParent set to true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(R.id.buttons);
      if (buttons == null) {
        break missingId;
      }

      id = com.calvetec.in_app_review.R.id.rate_later;
      TextView rateLater = rootView.findViewById(com.calvetec.in_app_review.R.id.rate_later);
      if (rateLater == null) {
        break missingId;
      }

      id = com.calvetec.in_app_review.R.id.rate_now;
      TextView rateNow = rootView.findViewById(com.calvetec.in_app_review.R.id.rate_now);
      // If both rate_now and text2 are absent, the break here leaves id at rate_now, so only the
      // first missing view in this order is reported.
      if (rateNow == null) {
        break missingId;
      }

      id = com.calvetec.in_app_review.R.id.rating_bar;
      ScaleRatingBar ratingBar = rootView.findViewById(com.calvetec.in_app_review.R.id.rating_bar);
      if (ratingBar == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.rating_layout;
      RelativeLayout ratingLayout = rootView.findViewById(story.reels.downloader.video.R.id.rating_layout);
      if (ratingLayout == null) {
        break missingId;
      }

      id = com.aerserv.sdk.R.id.text1;
      TextView text1 = rootView.findViewById(com.aerserv.sdk.R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = coil.svg.R.id.text2;
      TextView text2 = rootView.findViewById(coil.svg.R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, and it throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new DialogRateBinding((LinearLayout) rootView, buttons, rateLater, rateNow, ratingBar,
          ratingLayout, text1, text2);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message,
    // and it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break, so a partly built binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
