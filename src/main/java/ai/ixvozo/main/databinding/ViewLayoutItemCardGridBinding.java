/*
 * Binds the view_layout_item_card_grid layout: a FrameLayout root plus the cover, progress, tag
 * and title views a grid card shows. It follows the same path as the list-card binding: inflate
 * builds and optionally attaches the tree, and bind resolves each child id in order. bind fails
 * fast with the first missing id. Unlike the list card, it has no iv_video_rate field, so a layout
 * without that view still binds.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.RoundCornerImageView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutItemCardGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundCornerImageView ivVideoCover;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final LinearLayout layoutVideoBottom;

  /**
   * This holds the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout layoutVideoRoot;

  @NonNull
  public final ConstraintLayout layoutVideoTop;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final AppCompatTextView tvVideoTag;

  @NonNull
  public final AppCompatTextView tvVideoTagCenter;

  /**
   * This is an ImageView, despite its tv prefix.
   */
  @NonNull
  public final ImageView tvVideoTagPlus;

  @NonNull
  public final AppCompatTextView tvVideoTitleBottom;

  @NonNull
  public final AppCompatTextView tvVideoTitleMiddle;

  @NonNull
  public final AppCompatTextView tvVideoTitleTop;

  private ViewLayoutItemCardGridBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerImageView ivVideoCover, @NonNull ConstraintLayout layoutRight,
      @NonNull LinearLayout layoutVideoBottom, @NonNull FrameLayout layoutVideoRoot,
      @NonNull ConstraintLayout layoutVideoTop, @NonNull ProgressBar pbVideo,
      @NonNull AppCompatTextView tvVideoTag, @NonNull AppCompatTextView tvVideoTagCenter,
      @NonNull ImageView tvVideoTagPlus, @NonNull AppCompatTextView tvVideoTitleBottom,
      @NonNull AppCompatTextView tvVideoTitleMiddle, @NonNull AppCompatTextView tvVideoTitleTop) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.layoutRight = layoutRight;
    this.layoutVideoBottom = layoutVideoBottom;
    this.layoutVideoRoot = layoutVideoRoot;
    this.layoutVideoTop = layoutVideoTop;
    this.pbVideo = pbVideo;
    this.tvVideoTag = tvVideoTag;
    this.tvVideoTagCenter = tvVideoTagCenter;
    this.tvVideoTagPlus = tvVideoTagPlus;
    this.tvVideoTitleBottom = tvVideoTitleBottom;
    this.tvVideoTitleMiddle = tvVideoTitleMiddle;
    this.tvVideoTitleTop = tvVideoTitleTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutItemCardGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemCardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved, with attaching turned off. When
    // attachToParent is true it is done below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_layout_item_card_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutItemCardGridBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_video_cover;
      // The variable's declared type fixes the cast. A view with this id but a different class
      // throws ClassCastException instead of being reported as missing.
      RoundCornerImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.layout_right;
      ConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layout_video_bottom;
      LinearLayout layoutVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBottom == null) {
        break missingId;
      }

      // This is taken from the root itself, not looked up, so it can never be the id reported as
      // missing.
      FrameLayout layoutVideoRoot = (FrameLayout) rootView;

      id = R.id.layout_video_top;
      ConstraintLayout layoutVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoTop == null) {
        break missingId;
      }

      id = R.id.pb_video;
      ProgressBar pbVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_tag;
      AppCompatTextView tvVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTag == null) {
        break missingId;
      }

      id = R.id.tv_video_tag_center;
      AppCompatTextView tvVideoTagCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTagCenter == null) {
        break missingId;
      }

      id = R.id.tv_video_tag_plus;
      ImageView tvVideoTagPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTagPlus == null) {
        break missingId;
      }

      id = R.id.tv_video_title_bottom;
      AppCompatTextView tvVideoTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleBottom == null) {
        break missingId;
      }

      id = R.id.tv_video_title_middle;
      AppCompatTextView tvVideoTitleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleMiddle == null) {
        break missingId;
      }

      id = R.id.tv_video_title_top;
      AppCompatTextView tvVideoTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleTop == null) {
        break missingId;
      }

      // This is reached only after every lookup succeeded, so no field of the new binding is null.
      return new ViewLayoutItemCardGridBinding((FrameLayout) rootView, ivVideoCover, layoutRight,
          layoutVideoBottom, layoutVideoRoot, layoutVideoTop, pbVideo, tvVideoTag, tvVideoTagCenter,
          tvVideoTagPlus, tvVideoTitleBottom, tvVideoTitleMiddle, tvVideoTitleTop);
    }
    // id holds the last id tried, which is the one whose lookup returned null. For example, a
    // missing pb_video yields a message ending in id/pb_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
