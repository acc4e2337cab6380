/*
 * Declares the data-binding contract for the player-ranking row layout. It exposes the
 * PlayerRankingView child as prView and a bindable Card variable. Writing the card is left to the
 * concrete subclass through setCard, while getCard simply returns the last stored value. The
 * inflate and bind overloads all end in ViewDataBinding's internal inflate or bind for this layout
 * id; the ones without a component argument pass the default component from DataBindingUtil.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.customview.PlayerRankingView;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public abstract class RowPlayerRankingViewBinding extends ViewDataBinding {
  @NonNull
  public final PlayerRankingView prView;

  /**
   * Written only by the subclass's setCard. It stays null until a card is set, and setting null is
   * allowed.
   */
  @Bindable
  protected Card mCard;

  /**
   * _localFieldCount is how many observable fields the binding tracks. The subclass passes zero,
   * so no observable listeners are registered.
   */
  protected RowPlayerRankingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerRankingView prView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prView = prView;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  @NonNull
  public static RowPlayerRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so the deprecated overload with an explicit component
    // is not needed at call sites.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPlayerRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding the data-binding mapper pairs
    // with its layout id.
    return ViewDataBinding.<RowPlayerRankingViewBinding>inflateInternal(inflater, R.layout.row_player_ranking_view, root, attachToRoot, component);
  }

  @NonNull
  public static RowPlayerRankingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPlayerRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attach false yields a detached row that the caller adds itself, for
    // example in a list adapter.
    return ViewDataBinding.<RowPlayerRankingViewBinding>inflateInternal(inflater, R.layout.row_player_ranking_view, null, false, component);
  }

  @NonNull
  public static RowPlayerRankingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPlayerRankingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind resolves the binding for this layout id from the given view. The cast
    // relies on the mapper producing this type for the layout.
    return (RowPlayerRankingViewBinding)bind(component, view, R.layout.row_player_ranking_view);
  }
}
