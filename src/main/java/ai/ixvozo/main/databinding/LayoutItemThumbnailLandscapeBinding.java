/*
 * Binds the landscape thumbnail layout to typed fields for its placeholder image,
 * RoundCornerImageView cover, top container, tag image and title text, with a ConstraintLayout at
 * the root. Both inflate paths end in bind. bind searches the tree for each child id in turn and,
 * on the first miss, throws a NullPointerException carrying that id's resource name. The root
 * doubles as layoutVideoRoot, so no lookup is made for it.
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

public final class LayoutItemThumbnailLandscapeBinding implements ViewBinding {
  /**
   * Private root exposed by getRoot, and the same object as layoutVideoRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlaceholder;

  @NonNull
  public final RoundCornerImageView ivVideoCover;

  /**
   * Refers to the root itself rather than to a separate child view.
   */
  @NonNull
  public final ConstraintLayout layoutVideoRoot;

  @NonNull
  public final ConstraintLayout layoutVideoTop;

  @NonNull
  public final ImageView tvVideoTagPlus;

  @NonNull
  public final AppCompatTextView tvVideoTitleTop;

  private LayoutItemThumbnailLandscapeBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Passes a null parent and false, so the view is detached and its root has no parent-derived
   * layout params.
   */
  @NonNull
  public static LayoutItemThumbnailLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemThumbnailLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item root, even when a parent is
    // given; the parent is used just for layout params.
    View root = inflater.inflate(R.layout.layout_item_thumbnail_landscape, parent, false);
    // Requires parent to be non-null whenever this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemThumbnailLandscapeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    // id is assigned before every search, so a break leaves the failing id in place. If
    // iv_video_cover and tv_video_tag_plus are both missing, iv_video_cover is named because it is
    // checked first.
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

      // Not looked up by id: the bound root is cast, and a non-ConstraintLayout root fails here
      // with ClassCastException.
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

      // The root was already cast successfully above, so this cast cannot throw.
      return new LayoutItemThumbnailLandscapeBinding((ConstraintLayout) rootView, icPlaceholder,
          ivVideoCover, layoutVideoRoot, layoutVideoTop, tvVideoTagPlus, tvVideoTitleTop);
    }
    // Converts the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
