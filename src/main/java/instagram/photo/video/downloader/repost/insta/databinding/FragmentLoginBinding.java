/*
 * Wraps the login screen layout so callers reach its widgets as typed fields instead of searching
 * by ID. Both inflate overloads build the view tree and pass its root to bind, which finds each
 * child and hands all of them to the private constructor. getRoot returns that same root so it can
 * be placed on screen. If any expected child is absent, binding stops with an exception that names
 * the missing ID.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final TextView loginToInsta;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout loginLayout, @NonNull TextView loginToInsta,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.loginLayout = loginLayout;
    this.loginToInsta = loginToInsta;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params for the new root
    // without adding it yet; attaching happens below, so bind always sees a detached tree.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // parent is nullable in general but must be non-null whenever attachToParent is true, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the first
    // view not found; lookups run in the listed order and stop at the first miss.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      // loginLayout is the root itself, cast rather than searched, so a root that is not a
      // ConstraintLayout fails here with ClassCastException before the remaining lookups run.
      ConstraintLayout loginLayout = (ConstraintLayout) rootView;

      // This ID and the four after it come from the story.reels.downloader.video resource class,
      // unlike imageView3 above.
      id = story.reels.downloader.video.R.id.login_to_insta;
      TextView loginToInsta = rootView.findViewById(id);
      if (loginToInsta == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, imageView3, loginLayout,
          loginToInsta, textView1, textView2, textView3, textView4);
    }
    // getResourceName turns the failing numeric ID into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
