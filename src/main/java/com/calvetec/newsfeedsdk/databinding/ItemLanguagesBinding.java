/*
 * Defines the binding contract for the item_languages layout. Three child views are exposed as
 * final fields, alongside position, language and listener variables that a subclass applies to
 * those views. The constructor receives the views already found by the subclass, so the fields are
 * set before any binding pass runs. The setters are abstract so that each change can set its own
 * dirty bit and schedule a rebind, while the getters return the stored value, which is null until
 * set. The static factories inflate the layout or wrap an existing view, using the default binding
 * component unless one is passed.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.LanguageClickListener;
import com.calvetec.newsfeedsdk.model.Language;

public abstract class ItemLanguagesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cbLangugae;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvSample;

  /**
   * Boxed so it can be null before a position is bound; the click handler passes it to the
   * listener as is.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Language mLanguage;

  @Bindable
  protected LanguageClickListener mListener;

  /**
   * The views arrive by position, and two of them share the TextView type, so passing tvLanguage
   * and tvSample swapped would still compile.
   */
  protected ItemLanguagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cbLangugae, TextView tvLanguage, TextView tvSample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLangugae = cbLangugae;
    this.tvLanguage = tvLanguage;
    this.tvSample = tvSample;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setLanguage(@Nullable Language language);

  @Nullable
  public Language getLanguage() {
    return mLanguage;
  }

  public abstract void setListener(@Nullable LanguageClickListener listener);

  @Nullable
  public LanguageClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguagesBinding>inflateInternal(inflater, R.layout.item_languages, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ItemLanguagesBinding>inflateInternal(inflater, R.layout.item_languages, null, false, component);
  }

  public static ItemLanguagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated item_languages layout.
    return (ItemLanguagesBinding)bind(component, view, R.layout.item_languages);
  }
}
