/*
 * Binds the character page banner layout's views to typed fields, so callers reach the cover and
 * tag images, the category containers, the guideline and the name and description text views
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * resolves the eight children in a fixed order. It builds an instance only when all of them are
 * found, and otherwise throws naming the first missing id. The instance keeps the views it was
 * built with and never looks them up again.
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

public final class ViewLayoutCharacterPageBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means the layout's top-level view must be a
   * ConstraintLayout, or bind fails with ClassCastException.
   */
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

  @NonNull
  public final TagViewLayout layoutVideoCategory;

  @NonNull
  public final AppCompatTextView tvVideoDescription;

  @NonNull
  public final AppCompatTextView tvVideoName;

  private ViewLayoutCharacterPageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoTag,
      @NonNull LinearLayout layoutCategory, @NonNull ConstraintLayout layoutCover,
      @NonNull TagViewLayout layoutVideoCategory, @NonNull AppCompatTextView tvVideoDescription,
      @NonNull AppCompatTextView tvVideoName) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoTag = ivVideoTag;
    this.layoutCategory = layoutCategory;
    this.layoutCover = layoutCover;
    this.layoutVideoCategory = layoutVideoCategory;
    this.tvVideoDescription = tvVideoDescription;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutCharacterPageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutCharacterPageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so the parent only supplies layout params
    // and the explicit addView below does the attaching; parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_layout_character_page_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutCharacterPageBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step stores its id before searching, so a break carries exactly the id that failed. For
    // example, if iv_video_tag is absent, guideline2 and iv_video_cover have already been found
    // and id equals R.id.iv_video_tag when the block exits.
    missingId: {
      id = R.id.guideline2;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // id, which is what drives the breaks.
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

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is another view type.
      return new ViewLayoutCharacterPageBannerBinding((ConstraintLayout) rootView, guideline2,
          ivVideoCover, ivVideoTag, layoutCategory, layoutCover, layoutVideoCategory,
          tvVideoDescription, tvVideoName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the exception message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
