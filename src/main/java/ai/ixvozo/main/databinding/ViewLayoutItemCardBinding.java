/*
 * Gives typed access to the root FrameLayout and the twelve id-bearing child views of the
 * view_layout_item_card layout. Either inflate overload builds the tree, optionally adds it to a
 * parent, then hands it to bind. bind resolves each child in a fixed order and either returns a
 * fully populated binding or throws naming the first id it could not find. Every exposed field is
 * final and set once in the private constructor, so a binding always reflects the view tree it was
 * bound to.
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

public final class ViewLayoutItemCardBinding implements ViewBinding {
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

  /**
   * This is the same object as rootView, because the layout's root itself carries this id.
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
   * Although the name has a tv prefix, this field is an ImageView, so code that treats it as a
   * TextView will not compile.
   */
  @NonNull
  public final ImageView tvVideoTagPlus;

  @NonNull
  public final AppCompatTextView tvVideoTitleBottom;

  @NonNull
  public final AppCompatTextView tvVideoTitleMiddle;

  @NonNull
  public final AppCompatTextView tvVideoTitleTop;

  private ViewLayoutItemCardBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerImageView ivVideoCover, @NonNull ImageView ivVideoRate,
      @NonNull ConstraintLayout layoutRight, @NonNull LinearLayout layoutVideoBottom,
      @NonNull FrameLayout layoutVideoRoot, @NonNull ConstraintLayout layoutVideoTop,
      @NonNull ProgressBar pbVideo, @NonNull AppCompatTextView tvVideoTag,
      @NonNull AppCompatTextView tvVideoTagCenter, @NonNull ImageView tvVideoTagPlus,
      @NonNull AppCompatTextView tvVideoTitleBottom, @NonNull AppCompatTextView tvVideoTitleMiddle,
      @NonNull AppCompatTextView tvVideoTitleTop) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoRate = ivVideoRate;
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
  public static ViewLayoutItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not resolved against any
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params of the parent's type without
    // attaching. Attaching is done separately just below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_layout_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a FrameLayout. Extra views in the tree are
   * ignored, because only the listed ids are looked up.
   */
  @NonNull
  public static ViewLayoutItemCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // id is assigned before each lookup, so when a lookup breaks out, id still holds the id that
    // failed. For example, if iv_video_cover is found but iv_video_rate is not, the block exits
    // with id set to R.id.iv_video_rate.
    missingId: {
      id = R.id.iv_video_cover;
      // The generic return type is inferred from the variable, so a view that has this id but a
      // different class fails with ClassCastException, not a null.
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

      // No lookup is needed, since this id belongs to the root view that is passed in. The cast
      // cannot fail unless the earlier lookups already succeeded on a non-FrameLayout root.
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

      // This point is reached only when all eleven lookups returned non-null, which is what the
      // constructor's @NonNull fields rely on.
      return new ViewLayoutItemCardBinding((FrameLayout) rootView, ivVideoCover, ivVideoRate,
          layoutRight, layoutVideoBottom, layoutVideoRoot, layoutVideoTop, pbVideo, tvVideoTag,
          tvVideoTagCenter, tvVideoTagPlus, tvVideoTitleBottom, tvVideoTitleMiddle, tvVideoTitleTop);
    }
    // Turns the failing id into its full resource name, such as package:id/iv_video_rate, so the
    // exception message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
