/*
 * Binds the activity_sample_story layout, whose root must be a ConstraintLayout, to a typed
 * handle. inflate loads the layout, optionally attaches it, and passes it to bind, which finds the
 * one required FixedViewPager child or throws naming the missing id.
 */
package in.bribelix.storyview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.bribelix.storyview.R;
import in.bribelix.storyview.customview.FixedViewPager;

public final class ActivitySampleStoryBinding implements ViewBinding {
  /**
   * The root view of this binding, per {@link ViewBinding#getRoot()}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixedViewPager viewPager;

  private ActivitySampleStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixedViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the result is the
    // inflated root rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sample_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleStoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, which skips the return and leaves id set for the
    // error message.
    missingId: {
      id = R.id.viewPager;
      FixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySampleStoryBinding((ConstraintLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
