/*
 * Holds typed references to twelve views of the common horizontal carousel item, whose root is a
 * FrameLayout. inflate builds the tree without attaching it, adds it to parent when asked, and
 * passes it to bind. bind looks up eleven children by id in a fixed order and throws a
 * NullPointerException naming the first id not found. The root itself fills both rootView and
 * layoutVideoRoot, so both fields refer to the same view.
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

public final class ViewItemHorizontalCarouselCommonBinding implements ViewBinding {
  /**
   * Same object as layoutVideoRoot; returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundCornerImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoRate;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final LinearLayout layoutVideoBottom;

  @NonNull
  public final FrameLayout layoutVideoRoot;

  @NonNull
  public final ConstraintLayout layoutVideoTop;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final AppCompatTextView tvVideoTag;

  @NonNull
  public final ImageView tvVideoTagPlus;

  @NonNull
  public final AppCompatTextView tvVideoTitleBottom;

  @NonNull
  public final AppCompatTextView tvVideoTitleMiddle;

  @NonNull
  public final AppCompatTextView tvVideoTitleTop;

  /**
   * Private, so bind is the only caller; it passes the root twice, as rootView and as
   * layoutVideoRoot.
   */
  private ViewItemHorizontalCarouselCommonBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerImageView ivVideoCover, @NonNull ImageView ivVideoRate,
      @NonNull ConstraintLayout layoutRight, @NonNull LinearLayout layoutVideoBottom,
      @NonNull FrameLayout layoutVideoRoot, @NonNull ConstraintLayout layoutVideoTop,
      @NonNull ProgressBar pbVideo, @NonNull AppCompatTextView tvVideoTag,
      @NonNull ImageView tvVideoTagPlus, @NonNull AppCompatTextView tvVideoTitleBottom,
      @NonNull AppCompatTextView tvVideoTitleMiddle, @NonNull AppCompatTextView tvVideoTitleTop) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoRate = ivVideoRate;
    this.layoutRight = layoutRight;
    this.layoutVideoBottom = layoutVideoBottom;
    this.layoutVideoRoot = layoutVideoRoot;
    this.layoutVideoTop = layoutVideoTop;
    this.pbVideo = pbVideo;
    this.tvVideoTag = tvVideoTag;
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
  public static ViewItemHorizontalCarouselCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemHorizontalCarouselCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root. Attachment is done only by
    // addView below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_horizontal_carousel_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemHorizontalCarouselCommonBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break the code following the labeled block can name
    // the missing view.
    int id;
    missingId: {
      // Lookups follow this order, so when several views are missing only the earliest one is
      // reported; for example, a missing iv_video_cover hides any later gap.
      id = R.id.iv_video_cover;
      RoundCornerImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_rate;
      ImageView ivVideoRate = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRate == null) {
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

      // The root needs no lookup or null check because it is the view passed in. The cast throws
      // ClassCastException if the root is not a FrameLayout, and it leaves id unchanged, so
      // layout_video_root is never reported as missing.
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

      // Reached only after all eleven lookups succeed, so every field of the new binding is
      // non-null.
      return new ViewItemHorizontalCarouselCommonBinding((FrameLayout) rootView, ivVideoCover,
          ivVideoRate, layoutRight, layoutVideoBottom, layoutVideoRoot, layoutVideoTop, pbVideo,
          tvVideoTag, tvVideoTagPlus, tvVideoTitleBottom, tvVideoTitleMiddle, tvVideoTitleTop);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_video_title_top yields a
    // message ending in id/tv_video_title_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
