/*
 * Binds the hashtag card item layout: the root is a ConstraintLayout, with an ImageView, a
 * LinearLayout and a TextView found by ID beneath it. inflate reads the layout, may add it to a
 * parent, and passes the root to bind. bind checks each ID in turn and throws a
 * NullPointerException naming the first one missing.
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

import instagram.photo.video.downloader.repost.insta.R;

/**
 * 此类包含“hashtag_card_item”布局的视图绑定属性。
 */
public final class HashtagCardItemBinding implements ViewBinding {
  /**
   * 根视图。
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 搜索图标。
   */
  @NonNull
  public final ImageView hashCardSearch;

  /**
   * 标签卡片布局。
   */
  @NonNull
  public final ConstraintLayout hashtagCardLayout;

  /**
   * 标签布局。
   */
  @NonNull
  public final LinearLayout lllayout;

  /**
   * 标签文本。
   */
  @NonNull
  public final TextView textView;

  private HashtagCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hashCardSearch, @NonNull ConstraintLayout hashtagCardLayout,
      @NonNull LinearLayout lllayout, @NonNull TextView textView) {
    // bind passes the root for both rootView and hashtagCardLayout, so the two fields are the same
    // object.
    this.rootView = rootView;
    this.hashCardSearch = hashCardSearch;
    this.hashtagCardLayout = hashtagCardLayout;
    this.lllayout = lllayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  /**
   * 获取绑定的根视图。
   *
   * @return 根视图
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  /**
   * 使用布局填充器填充布局并绑定。
   *
   * @param inflater 布局填充器
   * @return 绑定的布局
   */
  public static HashtagCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  /**
   * 使用布局填充器填充布局并绑定，可选择将其附加到父视图。
   *
   * @param inflater   布局填充器
   * @param parent     父视图
   * @param attachToParent 是否附加到父视图
   * @return 绑定的布局
   */
  public static HashtagCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters without attaching it. When attachToParent is
    // true the parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.hashtag_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  /**
   * 绑定根视图。
   *
   * @param rootView 根视图
   * @return 绑定的布局
   */
  public static HashtagCardItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the ID it tried; the error after the block
    // uses it to name the missing view.
    missingId: {
      id = R.id.hash_card_search;
      ImageView hashCardSearch = (ImageView) rootView.findViewById(id);
      if (hashCardSearch == null) {
        break missingId;
      }

      // The root itself serves as hashtagCardLayout, with no lookup and no null check. The cast
      // throws ClassCastException if the top view is not a ConstraintLayout.
      ConstraintLayout hashtagCardLayout = (ConstraintLayout) rootView;

      id = R.id.lllayout;
      LinearLayout lllayout = (LinearLayout) rootView.findViewById(id);
      if (lllayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object as hashtagCardLayout.
      return new HashtagCardItemBinding((ConstraintLayout) rootView, hashCardSearch,
          hashtagCardLayout, lllayout, textView);
    }
    // If hash_card_search is found but lllayout is not, id equals R.id.lllayout and the message
    // ends with that resource's name. textView was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
