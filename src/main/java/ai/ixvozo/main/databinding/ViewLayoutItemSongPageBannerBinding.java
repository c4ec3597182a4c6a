/*
 * Wraps the inflated song-page banner layout so callers reach its child views through typed fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks each child up by resource id under that root. It throws a NullPointerException
 * naming the first required id it cannot find, and otherwise passes every view to the private
 * constructor. The object holds only these final references, so it stays tied to the one view tree
 * it was built from.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;
import ai.ixvozo.main.widget.TagViewLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewLayoutItemSongPageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable because bind looks this view up without a null check, so it is null when the layout
   * lacks it; the same holds for guideline6 and layoutCover, so check before use.
   */
  @Nullable
  public final Guideline guideline;

  @Nullable
  public final Guideline guideline6;

  @NonNull
  public final ShapeableImageView ivVideoAdd;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final AppCompatTextView ivVideoLogo;

  @NonNull
  public final ShapeableImageView ivVideoShare;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final ConstraintLayout layoutActionLeft;

  @NonNull
  public final LinearLayout layoutCategory;

  @Nullable
  public final ConstraintLayout layoutCover;

  @NonNull
  public final MaterialButton layoutPlay;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TagViewLayout layoutVideoCategory;

  @NonNull
  public final AppCompatTextView tvDurationSong;

  @NonNull
  public final TextView viewLine;

  /**
   * Only bind calls this, with required views already checked non-null and the three optional ones
   * possibly null.
   */
  private ViewLayoutItemSongPageBannerBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guideline, @Nullable Guideline guideline6,
      @NonNull ShapeableImageView ivVideoAdd, @NonNull ImageView ivVideoCover,
      @NonNull AppCompatTextView ivVideoLogo, @NonNull ShapeableImageView ivVideoShare,
      @NonNull ImageView ivVideoTag, @NonNull ConstraintLayout layoutActionLeft,
      @NonNull LinearLayout layoutCategory, @Nullable ConstraintLayout layoutCover,
      @NonNull MaterialButton layoutPlay, @NonNull LinearLayout layoutTitle,
      @NonNull TagViewLayout layoutVideoCategory, @NonNull AppCompatTextView tvDurationSong,
      @NonNull TextView viewLine) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline6 = guideline6;
    this.ivVideoAdd = ivVideoAdd;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoLogo = ivVideoLogo;
    this.ivVideoShare = ivVideoShare;
    this.ivVideoTag = ivVideoTag;
    this.layoutActionLeft = layoutActionLeft;
    this.layoutCategory = layoutCategory;
    this.layoutCover = layoutCover;
    this.layoutPlay = layoutPlay;
    this.layoutTitle = layoutTitle;
    this.layoutVideoCategory = layoutVideoCategory;
    this.tvDurationSong = tvDurationSong;
    this.viewLine = viewLine;
  }

  /**
   * Returns the view passed to bind; it is a ConstraintLayout because bind casts it before
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have nothing to be resolved against
   * and the caller supplies layout params when adding it.
   */
  @NonNull
  public static ViewLayoutItemSongPageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemSongPageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because the inflater would otherwise return
    // the parent instead of this layout's root and bind would search the wrong view; the parent
    // still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_layout_item_song_page_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of this layout; any other type fails the
   * final cast with ClassCastException even when every child is found.
   */
  @NonNull
  public static ViewLayoutItemSongPageBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // guideline and guideline6 are optional: id is set, but a null result does not leave the
      // block, so a missing one reaches the constructor as null.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_video_add;
      ShapeableImageView ivVideoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdd == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_logo;
      AppCompatTextView ivVideoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLogo == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ShapeableImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      ImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.layout_action_left;
      ConstraintLayout layoutActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionLeft == null) {
        break missingId;
      }

      id = R.id.layout_category;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      // layoutCover is also optional and is looked up without updating id, which is harmless
      // because id is only read after a break from a required check.
      ConstraintLayout layoutCover = ViewBindings.findChildViewById(rootView, R.id.layout_cover);

      id = R.id.layout_play;
      MaterialButton layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_video_category;
      TagViewLayout layoutVideoCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoCategory == null) {
        break missingId;
      }

      id = R.id.tv_duration_song;
      AppCompatTextView tvDurationSong = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationSong == null) {
        break missingId;
      }

      id = R.id.view_line;
      TextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every required lookup returned a view.
      return new ViewLayoutItemSongPageBannerBinding((ConstraintLayout) rootView, guideline,
          guideline6, ivVideoAdd, ivVideoCover, ivVideoLogo, ivVideoShare, ivVideoTag,
          layoutActionLeft, layoutCategory, layoutCover, layoutPlay, layoutTitle,
          layoutVideoCategory, tvDurationSong, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tv_duration_song view gives a message ending in its id/tv_duration_song name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
