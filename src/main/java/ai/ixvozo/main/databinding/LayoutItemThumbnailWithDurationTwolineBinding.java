/*
 * Wraps the layout_item_thumbnail_with_duration_twoline layout in an object with one typed, final
 * field per required view, so callers skip their own id lookups. The inflate overloads build the
 * view tree and hand its root to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A finished instance holds the root plus
 * eight public view fields; layoutVideoRoot and getRoot() refer to the same ConstraintLayout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemThumbnailWithDurationTwolineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlaceholder;

  @NonNull
  public final RoundCornerImageView ivVideoCover;

  @NonNull
  public final LinearLayout layoutVideoBottom;

  /**
   * Not found by id: bind assigns the root view itself here, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layoutVideoRoot;

  @NonNull
  public final ConstraintLayout layoutVideoTop;

  @NonNull
  public final ImageView tvVideoTagPlus;

  @NonNull
  public final AppCompatTextView tvVideoTitleBottom;

  @NonNull
  public final AppCompatTextView tvVideoTitleMiddle;

  /**
   * Private, so instances come only from bind, which has already rejected every null view before
   * calling this.
   */
  private LayoutItemThumbnailWithDurationTwolineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icPlaceholder, @NonNull RoundCornerImageView ivVideoCover,
      @NonNull LinearLayout layoutVideoBottom, @NonNull ConstraintLayout layoutVideoRoot,
      @NonNull ConstraintLayout layoutVideoTop, @NonNull ImageView tvVideoTagPlus,
      @NonNull AppCompatTextView tvVideoTitleBottom,
      @NonNull AppCompatTextView tvVideoTitleMiddle) {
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

  @NonNull
  public static LayoutItemThumbnailWithDurationTwolineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container; use the
    // three-argument overload when the view will live inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemThumbnailWithDurationTwolineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attachToRoot is false, so the root's layout attributes are turned
    // into layout params for that parent, while adding it stays with the check below.
    View root = inflater.inflate(R.layout.layout_item_thumbnail_with_duration_twoline, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required child is missing the exception is
      // thrown with the root already sitting in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemThumbnailWithDurationTwolineBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this block with id still holding that lookup's id; the
    // return inside is reached only when all seven lookups succeed.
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

      // The root element must be a ConstraintLayout; any other type fails here with
      // ClassCastException, before the remaining lookups run.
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

      return new LayoutItemThumbnailWithDurationTwolineBinding((ConstraintLayout) rootView,
          icPlaceholder, ivVideoCover, layoutVideoBottom, layoutVideoRoot, layoutVideoTop,
          tvVideoTagPlus, tvVideoTitleBottom, tvVideoTitleMiddle);
    }
    // Only the first missing view is reported. If layout_video_bottom and tv_video_title_middle
    // are both absent, the message names layout_video_bottom, because it is checked third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
