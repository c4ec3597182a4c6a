/*
 * Binds the view_layout_item_full_element layout, whose root is a ConstraintLayout and whose texts
 * are plain TextViews. inflate builds and optionally attaches the tree and then calls bind. bind
 * resolves ten child ids in a fixed order and stops at the first missing one, throwing with its
 * resource name. Otherwise it passes all views to the private constructor, which stores them in
 * final fields.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutItemFullElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ConstraintLayout layoutVideoBottom;

  /**
   * This is the root ConstraintLayout itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutVideoRoot;

  @NonNull
  public final ConstraintLayout layoutVideoTop;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final TextView tvVideoName;

  /**
   * In this layout the field is a TextView, so code shared with the card bindings, where it is an
   * ImageView, cannot treat it the same way.
   */
  @NonNull
  public final TextView tvVideoTagPlus;

  @NonNull
  public final TextView tvVideoTitleBottom;

  @NonNull
  public final TextView tvVideoTitleMiddle;

  @NonNull
  public final TextView tvVideoTitleTop;

  private ViewLayoutItemFullElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoPlay,
      @NonNull ConstraintLayout layoutVideoBottom, @NonNull ConstraintLayout layoutVideoRoot,
      @NonNull ConstraintLayout layoutVideoTop, @NonNull ProgressBar pbVideo,
      @NonNull TextView tvVideoName, @NonNull TextView tvVideoTagPlus,
      @NonNull TextView tvVideoTitleBottom, @NonNull TextView tvVideoTitleMiddle,
      @NonNull TextView tvVideoTitleTop) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.layoutVideoBottom = layoutVideoBottom;
    this.layoutVideoRoot = layoutVideoRoot;
    this.layoutVideoTop = layoutVideoTop;
    this.pbVideo = pbVideo;
    this.tvVideoName = tvVideoName;
    this.tvVideoTagPlus = tvVideoTagPlus;
    this.tvVideoTitleBottom = tvVideoTitleBottom;
    this.tvVideoTitleMiddle = tvVideoTitleMiddle;
    this.tvVideoTitleTop = tvVideoTitleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutItemFullElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemFullElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately below, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_layout_item_full_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutItemFullElementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_video_cover;
      // The declared type drives the generic lookup, so a view found under this id must be an
      // ImageView or a ClassCastException follows.
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.layout_video_bottom;
      ConstraintLayout layoutVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBottom == null) {
        break missingId;
      }

      // Taken directly from the root, with no lookup, because the root carries this id.
      ConstraintLayout layoutVideoRoot = (ConstraintLayout) rootView;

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

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_tag_plus;
      TextView tvVideoTagPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTagPlus == null) {
        break missingId;
      }

      id = R.id.tv_video_title_bottom;
      TextView tvVideoTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleBottom == null) {
        break missingId;
      }

      id = R.id.tv_video_title_middle;
      TextView tvVideoTitleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleMiddle == null) {
        break missingId;
      }

      id = R.id.tv_video_title_top;
      TextView tvVideoTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleTop == null) {
        break missingId;
      }

      // This is reached only when all ten lookups found their view.
      return new ViewLayoutItemFullElementBinding((ConstraintLayout) rootView, ivVideoCover,
          ivVideoPlay, layoutVideoBottom, layoutVideoRoot, layoutVideoTop, pbVideo, tvVideoName,
          tvVideoTagPlus, tvVideoTitleBottom, tvVideoTitleMiddle, tvVideoTitleTop);
    }
    // Builds the message from the id that broke the block. For example, a layout lacking
    // tv_video_name throws with a message ending in id/tv_video_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
