/*
 * Gives typed access to the tile item layout: a placeholder icon inside a placeholder frame, a
 * RoundCornerImageView cover, a tag image and a title text, all under a ConstraintLayout root.
 * inflate builds R.layout.view_layout_item_up_tile and passes the root to bind. bind resolves five
 * child ids in order, reuses the root as layoutRoot, and throws NullPointerException naming the
 * first id it cannot find.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.RoundCornerImageView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutItemUpTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlaceholder;

  /**
   * Typed as RoundCornerImageView, so the view under iv_video_cover must be of that class.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView ivVideoCover;

  @NonNull
  public final FrameLayout layoutPlaceholder;

  /**
   * Same object as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Held as an ImageView, and bind looks it up with that type.
   */
  @NonNull
  public final ImageView tvVideoTagPlus;

  @NonNull
  public final AppCompatTextView tvVideoTitleTop;

  private ViewLayoutItemUpTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icPlaceholder, @NonNull RoundCornerImageView ivVideoCover,
      @NonNull FrameLayout layoutPlaceholder, @NonNull ConstraintLayout layoutRoot,
      @NonNull ImageView tvVideoTagPlus, @NonNull AppCompatTextView tvVideoTitleTop) {
    this.rootView = rootView;
    this.icPlaceholder = icPlaceholder;
    this.ivVideoCover = ivVideoCover;
    this.layoutPlaceholder = layoutPlaceholder;
    this.layoutRoot = layoutRoot;
    this.tvVideoTagPlus = tvVideoTagPlus;
    this.tvVideoTitleTop = tvVideoTitleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutItemUpTileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemUpTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached below, and only on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_item_up_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutItemUpTileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The first id in this order that is not found is the one reported. For example, if
      // ic_placeholder is absent, the later ids are never checked.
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

      id = R.id.layout_placeholder;
      FrameLayout layoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceholder == null) {
        break missingId;
      }

      // Sits between lookups but reads no id. A failure in the next lookup therefore still reports
      // tv_video_tag_plus.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_video_tag_plus;
      ImageView tvVideoTagPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTagPlus == null) {
        break missingId;
      }

      id = R.id.tv_video_title_top;
      AppCompatTextView tvVideoTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleTop == null) {
        break missingId;
      }

      return new ViewLayoutItemUpTileBinding((ConstraintLayout) rootView, icPlaceholder, ivVideoCover,
          layoutPlaceholder, layoutRoot, tvVideoTagPlus, tvVideoTitleTop);
    }
    // Builds the error text from the full resource name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
