/*
 * Holds typed references to the root and five looked-up children of one item layout. Either
 * inflate overload inflates the layout without attaching it, optionally adds it to the parent, and
 * hands the root to bind. bind checks children in field order and throws with the resource name of
 * the first missing ID. Otherwise it constructs the holder, reusing the cast root as
 * layoutVideoRoot.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.RoundCornerImageView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemThumbnailSquareLargeBinding implements ViewBinding {
  /**
   * rootView and layoutVideoRoot hold the same ConstraintLayout, set from one cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlaceholder;

  @NonNull
  public final RoundCornerImageView ivVideoCover;

  @NonNull
  public final ConstraintLayout layoutVideoRoot;

  @NonNull
  public final ConstraintLayout layoutVideoTop;

  @NonNull
  public final ImageView tvVideoTagPlus;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvVideoTitleTop;

  private LayoutItemThumbnailSquareLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icPlaceholder, @NonNull RoundCornerImageView ivVideoCover,
      @NonNull ConstraintLayout layoutVideoRoot, @NonNull ConstraintLayout layoutVideoTop,
      @NonNull ImageView tvVideoTagPlus,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvVideoTitleTop) {
    this.rootView = rootView;
    this.icPlaceholder = icPlaceholder;
    this.ivVideoCover = ivVideoCover;
    this.layoutVideoRoot = layoutVideoRoot;
    this.layoutVideoTop = layoutVideoTop;
    this.tvVideoTagPlus = tvVideoTagPlus;
    this.tvVideoTitleTop = tvVideoTitleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root gets no parent-derived layout params; add getRoot() to a
   * container afterwards.
   */
  @NonNull
  public static LayoutItemThumbnailSquareLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemThumbnailSquareLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view manually keeps the return value the layout root;
    // true would make inflate hand back the parent.
    View root = inflater.inflate(R.layout.layout_item_thumbnail_square_large, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemThumbnailSquareLargeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.ic_placeholder;
      ImageView icPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (icPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      // A view under this ID that is not a RoundCornerImageView fails the assignment with
      // ClassCastException.
      RoundCornerImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // Only two lookups precede this cast, so a wrong root type surfaces as ClassCastException
      // early, before the top-layout and text checks.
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

      id = R.id.tv_video_title_top;
      androidx.appcompat.widget.AppCompatTextView tvVideoTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleTop == null) {
        break missingId;
      }

      return new LayoutItemThumbnailSquareLargeBinding((ConstraintLayout) rootView, icPlaceholder,
          ivVideoCover, layoutVideoRoot, layoutVideoTop, tvVideoTagPlus, tvVideoTitleTop);
    }
    // Example: with tv_video_title_top absent, every earlier lookup passed and id holds
    // R.id.tv_video_title_top, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
