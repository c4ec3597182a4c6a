/*
 * Gives typed access to the views of the radio banner item layout, so callers do not repeat id
 * lookups. inflate builds the view tree from R.layout.view_layout_item_tab_radio_banner, can add
 * it to a parent, and passes the root to bind. bind finds eight child views by id and gives them,
 * with the root, to the private constructor. The root must be a LinearLayout and every child id
 * must be present, or bind throws, so a returned binding has all its fields set.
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

public final class ViewLayoutItemTabRadioBannerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStationCover;

  @NonNull
  public final ImageView ivVideoCover;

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
   * Private, so every instance comes from bind, which has already rejected any null view.
   */
  private ViewLayoutItemTabRadioBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStationCover, @NonNull ImageView ivVideoCover,
      @NonNull ImageView ivVideoPlay, @NonNull ConstraintLayout layoutItemBottom,
      @NonNull ConstraintLayout layoutItemTop, @NonNull TextView tvItemCategory,
      @NonNull TextView tvItemDescription, @NonNull TextView tvItemExtraInfo) {
    this.rootView = rootView;
    this.ivStationCover = ivStationCover;
    this.ivVideoCover = ivVideoCover;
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
  public static ViewLayoutItemTabRadioBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the returned root stays detached and gets no layout params
    // built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemTabRadioBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and uses parent only to build matching layout params, then
    // adds the view itself below, so the method returns the item root rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_layout_item_tab_radio_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutItemTabRadioBannerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing the message names the first one
      // here. For example, if iv_station_cover and tv_item_category are both absent, only
      // iv_station_cover is reported.
      id = R.id.iv_station_cover;
      ImageView ivStationCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStationCover == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewLayoutItemTabRadioBannerBinding((LinearLayout) rootView, ivStationCover,
          ivVideoCover, ivVideoPlay, layoutItemBottom, layoutItemTop, tvItemCategory,
          tvItemDescription, tvItemExtraInfo);
    }
    // Turns the numeric id left by the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
