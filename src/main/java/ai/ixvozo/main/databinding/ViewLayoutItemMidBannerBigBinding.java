/*
 * Holds typed references to the twelve child views of the view_layout_item_mid_banner_big layout,
 * plus its ConstraintLayout root. Each inflate overload inflates that layout and passes the root
 * to bind. bind finds the children in a fixed order and builds the instance only when all of them
 * are present. No field here is optional: bind null-checks every lookup, so a tree missing any of
 * these ids cannot be bound at all.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;
import ai.ixvozo.main.widget.TagViewLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ViewLayoutItemMidBannerBigBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoLive;

  @NonNull
  public final ImageView ivVideoPlus;

  @NonNull
  public final LinearLayout layoutDescription;

  /**
   * Typed as MaterialButton. A layout_play view of another class would fail the cast in bind.
   */
  @NonNull
  public final MaterialButton layoutPlay;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TagViewLayout layoutVideoTag;

  @NonNull
  public final AppCompatTextView tvVideoDescription;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  /**
   * Only bind calls this, and only after every argument has passed its null check, so each field
   * is non-null for the life of the instance.
   */
  private ViewLayoutItemMidBannerBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull ImageView ivVideoCover,
      @NonNull ImageView ivVideoLive, @NonNull ImageView ivVideoPlus,
      @NonNull LinearLayout layoutDescription, @NonNull MaterialButton layoutPlay,
      @NonNull LinearLayout layoutTag, @NonNull LinearLayout layoutTitle,
      @NonNull TagViewLayout layoutVideoTag, @NonNull AppCompatTextView tvVideoDescription,
      @NonNull AppCompatTextView tvVideoTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoLive = ivVideoLive;
    this.ivVideoPlus = ivVideoPlus;
    this.layoutDescription = layoutDescription;
    this.layoutPlay = layoutPlay;
    this.layoutTag = layoutTag;
    this.layoutTitle = layoutTitle;
    this.layoutVideoTag = layoutVideoTag;
    this.tvVideoDescription = tvVideoDescription;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutItemMidBannerBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root keeps default layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemMidBannerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attachToRoot is always false.
    // This way inflate returns the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.view_layout_item_mid_banner_big, parent, false);
    // The root is added to the parent only after inflating. A null parent with true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutItemMidBannerBigBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    // The labeled block replaces a nested chain of ifs. Each failed check breaks straight out to
    // the error path.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first one is
      // reported.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_live;
      ImageView ivVideoLive = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLive == null) {
        break missingId;
      }

      id = R.id.iv_video_plus;
      ImageView ivVideoPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlus == null) {
        break missingId;
      }

      id = R.id.layout_description;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layout_play;
      MaterialButton layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_video_tag;
      TagViewLayout layoutVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoTag == null) {
        break missingId;
      }

      id = R.id.tv_video_description;
      AppCompatTextView tvVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescription == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      AppCompatTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only when all twelve checks above passed.
      return new ViewLayoutItemMidBannerBigBinding((ConstraintLayout) rootView, guideline, guideline1,
          ivVideoCover, ivVideoLive, ivVideoPlus, layoutDescription, layoutPlay, layoutTag,
          layoutTitle, layoutVideoTag, tvVideoDescription, tvVideoTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form. Example: with no
    // iv_video_live view, the exception names that id, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
