/*
 * Gives typed access to the views of one thumbnail item layout so callers avoid repeated ID
 * lookups. Both inflate overloads end in bind, which resolves each child by resource ID in a fixed
 * order and throws, naming the first absent child. It builds the holder only when every child is
 * present. The root must be a ConstraintLayout; it is returned by getRoot and also exposed as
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

public final class LayoutItemThumbnailPortraitHugeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlaceholder;

  @NonNull
  public final RoundCornerImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoLive;

  /**
   * Not found by ID: bind assigns the root view itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutVideoRoot;

  @NonNull
  public final ConstraintLayout layoutVideoTop;

  @NonNull
  public final ImageView tvVideoTagPlus;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvVideoTitleTop;

  private LayoutItemThumbnailPortraitHugeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icPlaceholder, @NonNull RoundCornerImageView ivVideoCover,
      @NonNull ImageView ivVideoLive, @NonNull ConstraintLayout layoutVideoRoot,
      @NonNull ConstraintLayout layoutVideoTop, @NonNull ImageView tvVideoTagPlus,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvVideoTitleTop) {
    this.rootView = rootView;
    this.icPlaceholder = icPlaceholder;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoLive = ivVideoLive;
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
   * Shortcut for a detached tree with no parent and no attachment, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static LayoutItemThumbnailPortraitHugeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemThumbnailPortraitHugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout params and the view is
    // added below. With true, inflate would return the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.layout_item_thumbnail_portrait_huge, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemThumbnailPortraitHugeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.ic_placeholder;
      ImageView icPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (icPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      // A view found under this ID but of another class fails with ClassCastException on
      // assignment instead of yielding null.
      RoundCornerImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_live;
      ImageView ivVideoLive = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLive == null) {
        break missingId;
      }

      // Runs after three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once those children are found.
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

      return new LayoutItemThumbnailPortraitHugeBinding((ConstraintLayout) rootView, icPlaceholder,
          ivVideoCover, ivVideoLive, layoutVideoRoot, layoutVideoTop, tvVideoTagPlus,
          tvVideoTitleTop);
    }
    // Example: if iv_video_live is absent, id still holds R.id.iv_video_live, so the message names
    // that entry and later IDs go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
