/*
 * Holds typed references for an item layout rooted in a FrameLayout. Both inflate overloads
 * inflate unattached, optionally add the root to the parent, and call bind. bind resolves six
 * children by ID and exits at the first missing one to throw with its resource name. It reuses the
 * root as layoutVideoRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemThumbnailToptenBinding implements ViewBinding {
  /**
   * A FrameLayout here, so getRoot returns a FrameLayout; it is the same object as
   * layoutVideoRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icPlaceholder;

  @NonNull
  public final RoundCornerImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoRate;

  @NonNull
  public final ConstraintLayout layoutRight;

  /**
   * Not looked up by ID; holds the cast root.
   */
  @NonNull
  public final FrameLayout layoutVideoRoot;

  @NonNull
  public final ConstraintLayout layoutVideoTop;

  @NonNull
  public final ImageView tvVideoTagPlus;

  private LayoutItemThumbnailToptenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icPlaceholder, @NonNull RoundCornerImageView ivVideoCover,
      @NonNull ImageView ivVideoRate, @NonNull ConstraintLayout layoutRight,
      @NonNull FrameLayout layoutVideoRoot, @NonNull ConstraintLayout layoutVideoTop,
      @NonNull ImageView tvVideoTagPlus) {
    this.rootView = rootView;
    this.icPlaceholder = icPlaceholder;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoRate = ivVideoRate;
    this.layoutRight = layoutRight;
    this.layoutVideoRoot = layoutVideoRoot;
    this.layoutVideoTop = layoutVideoTop;
    this.tvVideoTagPlus = tvVideoTagPlus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root that the caller must place in a container.
   */
  @NonNull
  public static LayoutItemThumbnailToptenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemThumbnailToptenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; passing true would return the parent.
    View root = inflater.inflate(R.layout.layout_item_thumbnail_topten, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemThumbnailToptenBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_video_rate;
      ImageView ivVideoRate = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRate == null) {
        break missingId;
      }

      id = R.id.layout_right;
      // layout_right must resolve to a ConstraintLayout; another view type under this ID throws
      // ClassCastException on assignment.
      ConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      // The cast comes after four successful lookups; a root that is not a FrameLayout throws
      // ClassCastException, so this binding cannot wrap a ConstraintLayout-rooted tree.
      FrameLayout layoutVideoRoot = (FrameLayout) rootView;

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

      return new LayoutItemThumbnailToptenBinding((FrameLayout) rootView, icPlaceholder, ivVideoCover,
          ivVideoRate, layoutRight, layoutVideoRoot, layoutVideoTop, tvVideoTagPlus);
    }
    // Example: if iv_video_rate is missing, id was last set to R.id.iv_video_rate, so that name
    // appears and layout_right onward is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
