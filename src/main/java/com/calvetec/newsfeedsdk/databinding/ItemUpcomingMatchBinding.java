/*
 * Typed access to the views of item_upcoming_match: a card container, two circular flag images,
 * team, score, series, description and live texts, and a plain live view. It also holds three
 * bindable variables. Unlike the post rows, its listener is a MatchSelectedListener. Instances
 * come from the inflate overloads or from bind, all keyed on R.layout.item_upcoming_match. The
 * concrete subclass implements the setters, while the getters here return the stored values.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;
import de.hdodenhof.circleimageview.CircleImageView;


/**
 * Data binding of item_upcoming_match: an upcoming or finished match card (series, teams, flags, scores) with a click that reports its position.
 */
public abstract class ItemUpcomingMatchBinding extends ViewDataBinding {
  /**
   * All view fields are final and set only by the constructor, so they keep pointing at the same
   * inflated views.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView ivFlagOne;

  @NonNull
  public final CircleImageView ivFlagTwo;

  /**
   * tvLive is a text view and viewLive a plain View, so they are two distinct views in the layout.
   */
  @NonNull
  public final AppCompatTextView tvLive;

  @NonNull
  public final AppCompatTextView tvMatchDescription;

  @NonNull
  public final AppCompatTextView tvScoreOne;

  @NonNull
  public final AppCompatTextView tvScoreTwo;

  @NonNull
  public final AppCompatTextView tvSeriesName;

  @NonNull
  public final AppCompatTextView tvTeamA;

  @NonNull
  public final AppCompatTextView tvTeamB;

  @NonNull
  public final View viewLive;

  @Bindable
  protected Card mCard;

  /**
   * Boxed Integer: it is null until setPosition runs, so unboxing it earlier throws.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Typed as MatchSelectedListener, so the PostViewsClickListener that the post item bindings take
   * cannot be set here.
   */
  @Bindable
  protected MatchSelectedListener mListener;

  /**
   * Each view argument is stored as given in the field of the same name; the first three arguments
   * go straight to ViewDataBinding.
   */
  protected ItemUpcomingMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvMain,
      CircleImageView ivFlagOne,
      CircleImageView ivFlagTwo,
      AppCompatTextView tvLive,
      AppCompatTextView tvMatchDescription,
      AppCompatTextView tvScoreOne,
      AppCompatTextView tvScoreTwo,
      AppCompatTextView tvSeriesName,
      AppCompatTextView tvTeamA,
      AppCompatTextView tvTeamB,
      View viewLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.ivFlagOne = ivFlagOne;
    this.ivFlagTwo = ivFlagTwo;
    this.tvLive = tvLive;
    this.tvMatchDescription = tvMatchDescription;
    this.tvScoreOne = tvScoreOne;
    this.tvScoreTwo = tvScoreTwo;
    this.tvSeriesName = tvSeriesName;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
    this.viewLive = viewLive;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * The concrete binding implements this; getListener returns the last value passed, or null
   * before any call.
   */
  public abstract void setListener(@Nullable MatchSelectedListener listener);

  @Nullable
  public MatchSelectedListener getListener() {
    return mListener;
  }

  /**
   * Uses the default component. With attachToRoot false, the root takes the parent's layout params
   * but is not added to it, as a RecyclerView row expects.
   */
  @NonNull
  public static ItemUpcomingMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpcomingMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate route ends here or in the parentless variant below, both with this layout's
    // id.
    return ViewDataBinding.<ItemUpcomingMatchBinding>inflateInternal(inflater, R.layout.item_upcoming_match, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpcomingMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpcomingMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpcomingMatchBinding>inflateInternal(inflater, R.layout.item_upcoming_match, null, false, component);
  }

  /**
   * Reuses a view already inflated from item_upcoming_match, with the default component.
   */
  public static ItemUpcomingMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpcomingMatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpcomingMatchBinding)bind(component, view, R.layout.item_upcoming_match);
  }
}
