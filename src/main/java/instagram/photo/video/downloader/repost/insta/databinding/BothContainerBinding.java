/*
 * Binds the both_container layout, whose ConstraintLayout root, also exposed as hashTagContainer,
 * holds a caption, copy and edit rows, two flexbox containers, a count label, two images, a row
 * layout and two more text views. inflate builds the tree and passes it to bind. bind resolves the
 * eleven required children one by one and passes them with the root to the private constructor, or
 * throws with the name of the first child it could not find. The fields are final and public, so
 * callers read them directly after binding.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import instagram.photo.video.downloader.repost.insta.R;

public final class BothContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView containerCaption;

  @NonNull
  public final LinearLayout copyLl;

  @NonNull
  public final LinearLayout editLl;

  /**
   * FlexboxLayout comes from the flexbox library, so the layout must use that class under this id
   * or the cast in bind fails.
   */
  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final FlexboxLayout flexboxFull;

  /**
   * Not a separate view: bind sets this to the root ConstraintLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout hashTagContainer;

  @NonNull
  public final TextView hashTagCount;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  private BothContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView containerCaption, @NonNull LinearLayout copyLl, @NonNull LinearLayout editLl,
      @NonNull FlexboxLayout flexbox, @NonNull FlexboxLayout flexboxFull,
      @NonNull ConstraintLayout hashTagContainer, @NonNull TextView hashTagCount,
      @NonNull ImageView imageView, @NonNull ImageView imageView1,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.containerCaption = containerCaption;
    this.copyLl = copyLl;
    this.editLl = editLl;
    this.flexbox = flexbox;
    this.flexboxFull = flexboxFull;
    this.hashTagContainer = hashTagContainer;
    this.hashTagCount = hashTagCount;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.linearLayout2 = linearLayout2;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BothContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BothContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the root rather than the parent is what bind receives.
    View root = inflater.inflate(R.layout.both_container, parent, false);
    // When true, parent must be non-null because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids here come from three R classes: this module's, the story.reels.downloader.video package's,
   * and, for imageView, another library's. findViewById compares plain integers, so a lookup
   * succeeds only if the referenced constant has the same value as the id written into the
   * inflated layout. Otherwise that lookup returns null and bind throws.
   */
  @NonNull
  public static BothContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving the block by break skips the constructor call, and id still holds the lookup that
    // returned null; for example, it holds flexbox_full if flexbox was found but flexboxFull was
    // not.
    missingId: {
      id = story.reels.downloader.video.R.id.container_caption;
      TextView containerCaption = (TextView) rootView.findViewById(id);
      if (containerCaption == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.copy_ll;
      LinearLayout copyLl = (LinearLayout) rootView.findViewById(id);
      if (copyLl == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.edit_ll;
      LinearLayout editLl = (LinearLayout) rootView.findViewById(id);
      if (editLl == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.flexbox;
      FlexboxLayout flexbox = (FlexboxLayout) rootView.findViewById(id);
      if (flexbox == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.flexbox_full;
      FlexboxLayout flexboxFull = (FlexboxLayout) rootView.findViewById(id);
      if (flexboxFull == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so no null check follows and id keeps the
      // value flexbox_full until the next assignment.
      ConstraintLayout hashTagContainer = (ConstraintLayout) rootView;

      id = story.reels.downloader.video.R.id.hash_tag_count;
      TextView hashTagCount = (TextView) rootView.findViewById(id);
      if (hashTagCount == null) {
        break missingId;
      }

      // This constant belongs to another library's R class, not to either of the R classes used
      // around it.
      id = com.aerserv.sdk.R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.imageView1;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again for the private root field, so that field and
      // hashTagContainer hold the same reference.
      return new BothContainerBinding((ConstraintLayout) rootView, containerCaption, copyLl, editLl,
          flexbox, flexboxFull, hashTagContainer, hashTagCount, imageView, imageView1, linearLayout2,
          textView, textView1);
    }
    // Only reached after a break; the resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
