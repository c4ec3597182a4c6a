/*
 * Binds the layout_item_thumbnail_with_overlay layout to typed final fields: a placeholder image,
 * the cover, a top container, the tag image and a top title, plus the root. Both inflate overloads
 * end in bind. bind resolves the children by id in a fixed order and fails on the first absent one
 * with a NullPointerException that names its resource.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemThumbnailWithOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlaceholder;

  @NonNull
  public final RoundCornerImageView ivVideoCover;

  /**
   * The root view itself rather than a looked-up child; it and getRoot() always return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutVideoRoot;

  @NonNull
  public final ConstraintLayout layoutVideoTop;

  @NonNull
  public final ImageView tvVideoTagPlus;

  @NonNull
  public final AppCompatTextView tvVideoTitleTop;

  /**
   * Callers cannot build an instance directly; bind checks every argument first and then calls
   * this.
   */
  private LayoutItemThumbnailWithOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icPlaceholder, @NonNull RoundCornerImageView ivVideoCover,
      @NonNull ConstraintLayout layoutVideoRoot, @NonNull ConstraintLayout layoutVideoTop,
      @NonNull ImageView tvVideoTagPlus, @NonNull AppCompatTextView tvVideoTitleTop) {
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

  @NonNull
  public static LayoutItemThumbnailWithOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with a null parent and no attaching, so the root's layout attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemThumbnailWithOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the layout attributes become layout params,
    // while the decision to add the view is left to the flag.
    View root = inflater.inflate(R.layout.layout_item_thumbnail_with_overlay, parent, false);
    if (attachToParent) {
      // The add happens before bind, so a failed lookup leaves the new view already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemThumbnailWithOverlayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Each child is looked up among the descendants of rootView. A child of the wrong class fails
    // with ClassCastException at its assignment, while an absent one breaks out of the block.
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

      // This cast requires the layout's root element to be a ConstraintLayout.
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
      AppCompatTextView tvVideoTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleTop == null) {
        break missingId;
      }

      return new LayoutItemThumbnailWithOverlayBinding((ConstraintLayout) rootView, icPlaceholder,
          ivVideoCover, layoutVideoRoot, layoutVideoTop, tvVideoTagPlus, tvVideoTitleTop);
    }
    // id still names the lookup that failed; for example, with tv_video_tag_plus absent, the
    // message reports it even if tv_video_title_top is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
