/*
 * Binds the sport-page banner layout to typed fields. Both inflate overloads build the view tree
 * and hand its root to bind. bind resolves each of nine child views by id and throws on the first
 * that is absent. Unlike the song and sub-page live bindings, every child here is required, so all
 * public fields are non-null once construction succeeds.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.PrimaryButtonSmall;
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

public final class ViewLayoutItemSportPageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final ConstraintLayout layoutCover;

  /**
   * Typed as PrimaryButtonSmall rather than the MaterialButton used in the song banner, so code
   * shared across banners must use the matching type.
   */
  @NonNull
  public final PrimaryButtonSmall layoutPlay;

  @NonNull
  public final TagViewLayout layoutVideoCategory;

  @NonNull
  public final AppCompatTextView tvVideoDescription;

  @NonNull
  public final AppCompatTextView tvVideoName;

  /**
   * Called only from bind, after all nine lookups have succeeded.
   */
  private ViewLayoutItemSportPageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoTag,
      @NonNull LinearLayout layoutCategory, @NonNull ConstraintLayout layoutCover,
      @NonNull PrimaryButtonSmall layoutPlay, @NonNull TagViewLayout layoutVideoCategory,
      @NonNull AppCompatTextView tvVideoDescription, @NonNull AppCompatTextView tvVideoName) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoTag = ivVideoTag;
    this.layoutCategory = layoutCategory;
    this.layoutCover = layoutCover;
    this.layoutPlay = layoutPlay;
    this.layoutVideoCategory = layoutVideoCategory;
    this.tvVideoDescription = tvVideoDescription;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not turned into layout params.
   */
  @NonNull
  public static ViewLayoutItemSportPageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemSportPageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root for bind; attaching
    // is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_item_sport_page_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; any other view type makes the final cast
   * throw ClassCastException.
   */
  @NonNull
  public static ViewLayoutItemSportPageBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so when several views are missing the error names the earliest,
      // e.g. guideline2 before layout_cover.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      ImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.layout_category;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      ConstraintLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layout_play;
      PrimaryButtonSmall layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layout_video_category;
      TagViewLayout layoutVideoCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoCategory == null) {
        break missingId;
      }

      id = R.id.tv_video_description;
      AppCompatTextView tvVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescription == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // All nine views are non-null here, matching the @NonNull fields.
      return new ViewLayoutItemSportPageBannerBinding((ConstraintLayout) rootView, guideline2,
          ivVideoCover, ivVideoTag, layoutCategory, layoutCover, layoutPlay, layoutVideoCategory,
          tvVideoDescription, tvVideoName);
    }
    // getResourceName gives the id's package:type/entry name for the message; it throws
    // Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
