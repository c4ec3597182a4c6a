/*
 * Gives typed access to the sports banner item layout: three images, top and bottom containers,
 * and three texts. inflate creates R.layout.view_layout_item_tab_sports_banner and passes the root
 * to bind. bind finds each of the eight children by id, then builds the binding through the
 * private constructor. A LinearLayout root and every child id are required. Otherwise bind throws,
 * so callers never receive a binding with a null field.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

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
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutItemTabSportsBannerBinding implements ViewBinding {
  /**
   * Root of the item, returned through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoFullScreen;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ConstraintLayout layoutItemBottom;

  @NonNull
  public final ConstraintLayout layoutItemTop;

  @NonNull
  public final TextView tvItemCategory;

  @NonNull
  public final TextView tvItemDescription;

  @NonNull
  public final TextView tvItemExtraInfo;

  /**
   * Reachable only from bind, after each argument has been checked for null.
   */
  private ViewLayoutItemTabSportsBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoFullScreen,
      @NonNull ImageView ivVideoPlay, @NonNull ConstraintLayout layoutItemBottom,
      @NonNull ConstraintLayout layoutItemTop, @NonNull TextView tvItemCategory,
      @NonNull TextView tvItemDescription, @NonNull TextView tvItemExtraInfo) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoFullScreen = ivVideoFullScreen;
    this.ivVideoPlay = ivVideoPlay;
    this.layoutItemBottom = layoutItemBottom;
    this.layoutItemTop = layoutItemTop;
    this.tvItemCategory = tvItemCategory;
    this.tvItemDescription = tvItemDescription;
    this.tvItemExtraInfo = tvItemExtraInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutItemTabSportsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root whose layout params are not built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemTabSportsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned root is the item view. The parent is used for
    // layout params and is added to only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_layout_item_tab_sports_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutItemTabSportsBannerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and the first missing id stops the search. For example, with
      // iv_video_full_screen and tv_item_extra_info both absent, only iv_video_full_screen is
      // reported.
      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_full_screen;
      ImageView ivVideoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.layout_item_bottom;
      ConstraintLayout layoutItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemBottom == null) {
        break missingId;
      }

      id = R.id.layout_item_top;
      ConstraintLayout layoutItemTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTop == null) {
        break missingId;
      }

      id = R.id.tv_item_category;
      TextView tvItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCategory == null) {
        break missingId;
      }

      id = R.id.tv_item_description;
      TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_extra_info;
      TextView tvItemExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExtraInfo == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a LinearLayout.
      return new ViewLayoutItemTabSportsBannerBinding((LinearLayout) rootView, ivVideoCover,
          ivVideoFullScreen, ivVideoPlay, layoutItemBottom, layoutItemTop, tvItemCategory,
          tvItemDescription, tvItemExtraInfo);
    }
    // Maps the id left by the failing lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
