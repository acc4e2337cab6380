/*
 * Wraps the dp_user_item layout: a profile ImageView, a CardView, two TextViews and the root
 * ConstraintLayout. Both inflate overloads end in bind(). bind() finds the four children by ID in
 * field order and builds the binding only when all are present, so the public fields of a returned
 * instance are never null. A missing child produces a NullPointerException that names that child's
 * resource.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class DpUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView instaProfileImage;

  @NonNull
  public final CardView llStories;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ConstraintLayout userLayout;

  private DpUserItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView instaProfileImage,
      @NonNull CardView llStories, @NonNull TextView tvFullName, @NonNull TextView tvUserName,
      @NonNull ConstraintLayout userLayout) {
    this.rootView = rootView;
    this.instaProfileImage = instaProfileImage;
    this.llStories = llStories;
    this.tvFullName = tvFullName;
    this.tvUserName = tvUserName;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DpUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no container layout params until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DpUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // the returned view stays the layout root that bind() expects. attachToParent set to true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dp_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DpUserItemBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    missingId: {
      id = story.reels.downloader.video.R.id.instaProfileImage;
      // findViewById searches the root and all its descendants, so a matching ID anywhere in the
      // tree satisfies the lookup, and the first match wins if the ID repeats.
      ImageView instaProfileImage = rootView.findViewById(story.reels.downloader.video.R.id.instaProfileImage);
      if (instaProfileImage == null) {
        break missingId;
      }

      id = R.id.llStories;
      CardView llStories = rootView.findViewById(R.id.llStories);
      if (llStories == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.tvFullName;
      TextView tvFullName = rootView.findViewById(story.reels.downloader.video.R.id.tvFullName);
      if (tvFullName == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(story.reels.downloader.video.R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      // userLayout is the root itself, not a looked-up child, so it and getRoot() are the same
      // object. The cast throws ClassCastException if the layout root is another type.
      ConstraintLayout userLayout = (ConstraintLayout) rootView;

      return new DpUserItemBinding((ConstraintLayout) rootView, instaProfileImage, llStories,
          tvFullName, tvUserName, userLayout);
    }
    // If instaProfileImage is found but llStories is not, id still holds R.id.llStories here and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
