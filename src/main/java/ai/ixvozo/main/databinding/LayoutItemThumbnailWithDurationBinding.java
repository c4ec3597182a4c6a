/*
 * Gives typed access to the root and nine looked-up children of one item layout, three of them
 * AppCompatTextViews. inflate creates the tree unattached, adds it to the parent only on request,
 * and passes it to bind. bind searches each child ID in field order and throws naming the first
 * that is absent. Otherwise it builds a holder of final fields whose layoutVideoRoot is the root
 * itself.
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

public final class LayoutItemThumbnailWithDurationBinding implements ViewBinding {
  /**
   * Same ConstraintLayout as layoutVideoRoot; both come from one cast of the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlaceholder;

  @NonNull
  public final RoundCornerImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoLive;

  @NonNull
  public final LinearLayout layoutVideoBottom;

  @NonNull
  public final ConstraintLayout layoutVideoRoot;

  @NonNull
  public final ConstraintLayout layoutVideoTop;

  /**
   * tvDuration, tvSubTitle and tvTitle are all required; bind throws if any of their IDs is
   * absent.
   */
  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ImageView tvVideoTagPlus;

  private LayoutItemThumbnailWithDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icPlaceholder, @NonNull RoundCornerImageView ivVideoCover,
      @NonNull ImageView ivVideoLive, @NonNull LinearLayout layoutVideoBottom,
      @NonNull ConstraintLayout layoutVideoRoot, @NonNull ConstraintLayout layoutVideoTop,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull ImageView tvVideoTagPlus) {
    this.rootView = rootView;
    this.icPlaceholder = icPlaceholder;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoLive = ivVideoLive;
    this.layoutVideoBottom = layoutVideoBottom;
    this.layoutVideoRoot = layoutVideoRoot;
    this.layoutVideoTop = layoutVideoTop;
    this.tvDuration = tvDuration;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVideoTagPlus = tvVideoTagPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root comes back without a parent; add getRoot() to a container to display it.
   */
  @NonNull
  public static LayoutItemThumbnailWithDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemThumbnailWithDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case so the returned view is the layout root; a true
    // flag here would make inflate return parent.
    View root = inflater.inflate(R.layout.layout_item_thumbnail_with_duration, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemThumbnailWithDurationBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_video_live;
      ImageView ivVideoLive = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLive == null) {
        break missingId;
      }

      id = R.id.layout_video_bottom;
      LinearLayout layoutVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBottom == null) {
        break missingId;
      }

      // Four lookups precede this cast; once they pass, a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout layoutVideoRoot = (ConstraintLayout) rootView;

      id = R.id.layout_video_top;
      ConstraintLayout layoutVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoTop == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The ID entry is tv_subTitle with mixed case, so a layout that spells it differently is
      // reported as missing here.
      id = R.id.tv_subTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when all eight earlier children exist.
      id = R.id.tv_video_tag_plus;
      ImageView tvVideoTagPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTagPlus == null) {
        break missingId;
      }

      return new LayoutItemThumbnailWithDurationBinding((ConstraintLayout) rootView, icPlaceholder,
          ivVideoCover, ivVideoLive, layoutVideoBottom, layoutVideoRoot, layoutVideoTop, tvDuration,
          tvSubTitle, tvTitle, tvVideoTagPlus);
    }
    // Example: with tv_duration absent, id holds R.id.tv_duration and the message ends in that
    // entry's resource name; tv_subTitle, tv_title and tv_video_tag_plus are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
