/*
 * Wraps the language-screen layout so callers reach its views through typed final fields instead
 * of repeated lookups. Both inflate overloads create the view tree from activity_language and hand
 * it to bind, which finds each required child by id; the private constructor only stores what bind
 * found. bind fails with a NullPointerException naming the first id it cannot find, so a layout
 * edit that removes or renames one of these views shows up at bind time rather than at a later use
 * of the field.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * The root passed to bind, also exposed as mainLang; getRoot returns it, typically for
   * setContentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backArrowLang;

  @NonNull
  public final TextView doneLang;

  @NonNull
  public final RecyclerView languageRecycler;

  @NonNull
  public final ConstraintLayout mainLang;

  @NonNull
  public final Toolbar profileToolBar;

  @NonNull
  public final TextView titleLanguage;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field holds a non-null
   * view.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backArrowLang, @NonNull TextView doneLang,
      @NonNull RecyclerView languageRecycler, @NonNull ConstraintLayout mainLang,
      @NonNull Toolbar profileToolBar, @NonNull TextView titleLanguage,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backArrowLang = backArrowLang;
    this.doneLang = doneLang;
    this.languageRecycler = languageRecycler;
    this.mainLang = mainLang;
    this.profileToolBar = profileToolBar;
    this.titleLanguage = titleLanguage;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout params from a parent, which fits when the
    // result becomes an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params resolve against it, but always inflates
    // unattached; attaching happens below only when attachToParent is true, which then requires a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it; id is
    // set before each lookup so the break reports the right view.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backArrowLang;
      ImageView backArrowLang = (ImageView) rootView.findViewById(id);
      if (backArrowLang == null) {
        break missingId;
      }

      id = R.id.doneLang;
      TextView doneLang = (TextView) rootView.findViewById(id);
      if (doneLang == null) {
        break missingId;
      }

      id = R.id.languageRecycler;
      RecyclerView languageRecycler = (RecyclerView) rootView.findViewById(id);
      if (languageRecycler == null) {
        break missingId;
      }

      // mainLang is the root itself, so it needs no lookup or null check; this cast, like the one
      // in the return, throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainLang = (ConstraintLayout) rootView;

      id = R.id.profileToolBar;
      Toolbar profileToolBar = (Toolbar) rootView.findViewById(id);
      if (profileToolBar == null) {
        break missingId;
      }

      id = R.id.titleLanguage;
      TextView titleLanguage = (TextView) rootView.findViewById(id);
      if (titleLanguage == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((ConstraintLayout) rootView, appBar, backArrowLang,
          doneLang, languageRecycler, mainLang, profileToolBar, titleLanguage, toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so if only
    // toolbarTitle is absent the message ends with the toolbarTitle resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
