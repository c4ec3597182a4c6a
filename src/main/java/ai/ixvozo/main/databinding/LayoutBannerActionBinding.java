/*
 * Holds typed references to the layout_banner_action layout: a ConstraintLayout root with five
 * ShapeableImageView icons and one MaterialButton. Callers inflate through either inflate method
 * or bind an existing root; bind looks up the six views by id in field order and builds the
 * instance only when all are present. If any is absent, the id that was current at the break is
 * turned into its resource name and thrown in a NullPointerException.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutBannerActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivVideoAdd;

  @NonNull
  public final ShapeableImageView ivVideoInfo;

  @NonNull
  public final ShapeableImageView ivVideoNext;

  @NonNull
  public final ShapeableImageView ivVideoPreview;

  @NonNull
  public final ShapeableImageView ivVideoShare;

  /**
   * Typed as MaterialButton; if the view with id layout_play is of another class, its assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton layoutPlay;

  private LayoutBannerActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivVideoAdd, @NonNull ShapeableImageView ivVideoInfo,
      @NonNull ShapeableImageView ivVideoNext, @NonNull ShapeableImageView ivVideoPreview,
      @NonNull ShapeableImageView ivVideoShare, @NonNull MaterialButton layoutPlay) {
    this.rootView = rootView;
    this.ivVideoAdd = ivVideoAdd;
    this.ivVideoInfo = ivVideoInfo;
    this.ivVideoNext = ivVideoNext;
    this.ivVideoPreview = ivVideoPreview;
    this.ivVideoShare = ivVideoShare;
    this.layoutPlay = layoutPlay;
  }

  /**
   * Returns the ConstraintLayout root, typed so constraint-specific methods are usable without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the caller must add getRoot() to a container for it to appear.
   */
  @NonNull
  public static LayoutBannerActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attachment happens in the explicit
    // addView below.
    View root = inflater.inflate(R.layout.layout_banner_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in field order; if iv_video_info and layout_play were both absent, the first
      // break happens at iv_video_info and only it is named.
      id = R.id.iv_video_add;
      ShapeableImageView ivVideoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdd == null) {
        break missingId;
      }

      id = R.id.iv_video_info;
      ShapeableImageView ivVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoInfo == null) {
        break missingId;
      }

      id = R.id.iv_video_next;
      ShapeableImageView ivVideoNext = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoNext == null) {
        break missingId;
      }

      id = R.id.iv_video_preview;
      ShapeableImageView ivVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreview == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ShapeableImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.layout_play;
      MaterialButton layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      return new LayoutBannerActionBinding((ConstraintLayout) rootView, ivVideoAdd, ivVideoInfo,
          ivVideoNext, ivVideoPreview, ivVideoShare, layoutPlay);
    }
    // id still holds the id whose lookup failed, since each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
