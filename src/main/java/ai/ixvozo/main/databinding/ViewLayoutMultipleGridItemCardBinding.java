/*
 * Wraps the grid card layout: a FrameLayout root holding a rounded cover image, a progress bar,
 * top, middle and bottom title texts, tag texts, a tag image and the containers that group them.
 * inflate builds the view tree, and bind looks up eleven children by id in a fixed order. bind
 * stops at the first child that is absent; otherwise it hands the root and all twelve public views
 * to the private constructor. The root is stored both as rootView and as layoutVideoRoot, so those
 * two fields always refer to the same FrameLayout.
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

public final class ViewLayoutMultipleGridItemCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundCornerImageView ivVideoCover;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final LinearLayout layoutVideoBottom;

  /**
   * Same object as rootView, because bind assigns it from the root rather than from a lookup.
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
   * Typed as ImageView rather than a text view; bind looks it up with this type.
   */
  @NonNull
  public final ImageView tvVideoTagPlus;

  @NonNull
  public final AppCompatTextView tvVideoTitleBottom;

  @NonNull
  public final AppCompatTextView tvVideoTitleMiddle;

  @NonNull
  public final AppCompatTextView tvVideoTitleTop;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is ever null.
   */
  private ViewLayoutMultipleGridItemCardBinding(@NonNull FrameLayout rootView,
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
  public static ViewLayoutMultipleGridItemCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutMultipleGridItemCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens separately, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_multiple_grid_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutMultipleGridItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so any break leaves id naming the view that failed,
    // and the constructor is skipped.
    missingId: {
      id = R.id.iv_video_cover;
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

      // findChildViewById searches only below the view it is given, so the root cannot be found by
      // its own id and is taken by cast instead. A root that is not a FrameLayout throws
      // ClassCastException here.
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
      // The result is cast to ImageView at this assignment, so an element of another type with
      // this id fails here rather than at a later use.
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

      // rootView and layoutVideoRoot receive the same root object, cast separately.
      return new ViewLayoutMultipleGridItemCardBinding((FrameLayout) rootView, ivVideoCover,
          layoutRight, layoutVideoBottom, layoutVideoRoot, layoutVideoTop, pbVideo, tvVideoTag,
          tvVideoTagCenter, tvVideoTagPlus, tvVideoTitleBottom, tvVideoTitleMiddle, tvVideoTitleTop
          );
    }
    // id holds the first absent view's id. For example, it is R.id.pb_video if the cover, the
    // three containers and the top layout were found, and getResourceName expands that id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
