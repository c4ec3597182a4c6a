/*
 * Exposes typed references to an item layout whose children include a LinearLayout row and two
 * text views. inflate always inflates unattached, optionally adds the result to the given parent,
 * and delegates to bind. bind looks up seven children by ID in field order and leaves the labeled
 * block at the first null, so id still names that child. It then builds the holder with the root
 * doubling as layoutVideoRoot.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.RoundCornerImageView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemThumbnailSquareWithDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlaceholder;

  @NonNull
  public final RoundCornerImageView ivVideoCover;

  /**
   * The only LinearLayout in this binding; bind fails with ClassCastException if the view with
   * this ID is another type.
   */
  @NonNull
  public final LinearLayout layoutVideoBottom;

  /**
   * Same instance as rootView; bind does not look it up by ID.
   */
  @NonNull
  public final ConstraintLayout layoutVideoRoot;

  @NonNull
  public final ConstraintLayout layoutVideoTop;

  @NonNull
  public final ImageView tvVideoTagPlus;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvVideoTitleBottom;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvVideoTitleMiddle;

  private LayoutItemThumbnailSquareWithDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icPlaceholder, @NonNull RoundCornerImageView ivVideoCover,
      @NonNull LinearLayout layoutVideoBottom, @NonNull ConstraintLayout layoutVideoRoot,
      @NonNull ConstraintLayout layoutVideoTop, @NonNull ImageView tvVideoTagPlus,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvVideoTitleBottom,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvVideoTitleMiddle) {
    this.rootView = rootView;
    this.icPlaceholder = icPlaceholder;
    this.ivVideoCover = ivVideoCover;
    this.layoutVideoBottom = layoutVideoBottom;
    this.layoutVideoRoot = layoutVideoRoot;
    this.layoutVideoTop = layoutVideoTop;
    this.tvVideoTagPlus = tvVideoTagPlus;
    this.tvVideoTitleBottom = tvVideoTitleBottom;
    this.tvVideoTitleMiddle = tvVideoTitleMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a tree with no parent; getRoot() must be added to a container by the caller.
   */
  @NonNull
  public static LayoutItemThumbnailSquareWithDurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemThumbnailSquareWithDurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned root is always the layout
    // root and parent only contributes layout params.
    View root = inflater.inflate(R.layout.layout_item_thumbnail_square_with_duration, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemThumbnailSquareWithDurationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.ic_placeholder;
      ImageView icPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (icPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      RoundCornerImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.layout_video_bottom;
      LinearLayout layoutVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBottom == null) {
        break missingId;
      }

      // The cast is taken after the first three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      ConstraintLayout layoutVideoRoot = (ConstraintLayout) rootView;

      id = R.id.layout_video_top;
      ConstraintLayout layoutVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoTop == null) {
        break missingId;
      }

      id = R.id.tv_video_tag_plus;
      ImageView tvVideoTagPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTagPlus == null) {
        break missingId;
      }

      // The two title lookups run last, so they are reported only if every view before them
      // exists.
      id = R.id.tv_video_title_bottom;
      androidx.appcompat.widget.AppCompatTextView tvVideoTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleBottom == null) {
        break missingId;
      }

      id = R.id.tv_video_title_middle;
      androidx.appcompat.widget.AppCompatTextView tvVideoTitleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleMiddle == null) {
        break missingId;
      }

      return new LayoutItemThumbnailSquareWithDurationBinding((ConstraintLayout) rootView,
          icPlaceholder, ivVideoCover, layoutVideoBottom, layoutVideoRoot, layoutVideoTop,
          tvVideoTagPlus, tvVideoTitleBottom, tvVideoTitleMiddle);
    }
    // Example: if layout_video_bottom and tv_video_title_middle are both missing, only
    // layout_video_bottom is named, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
