/*
 * Gives typed access to the views of the view_layout_item_radio_page_banner layout. These include
 * a nested ConstraintLayout, layoutCover, and a FrameLayout, layoutRadioLogo, that holds the logo.
 * Callers get an instance from either inflate overload, which inflates the layout and defers to
 * bind. bind resolves each child under the root in a fixed order, skips the null check for
 * guideline5 and layoutRight, and throws on the first other view it cannot find. Only when all
 * required lookups succeed does the private constructor store the sixteen children and the root.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.PrimaryButtonSmall;
import ai.ixvozo.commonres.widget.RoundCornerImageView;
import ai.ixvozo.main.R;
import ai.ixvozo.main.widget.TagViewLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutItemRadioPageBannerBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before this is set, so a root of another type
   * never yields an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline4;

  /**
   * Not checked in bind. It is null whenever the inflated tree lacks a guideline5 view, so test it
   * before use.
   */
  @Nullable
  public final Guideline guideline5;

  @NonNull
  public final RoundCornerImageView ivRadioLogo;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlus;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final LinearLayout layoutCategory;

  /**
   * A second ConstraintLayout inside the root. This field is that nested view, not the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutCover;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final PrimaryButtonSmall layoutPlay;

  @NonNull
  public final FrameLayout layoutRadioLogo;

  /**
   * Also unchecked in bind, so it may be null just like guideline5.
   */
  @Nullable
  public final ConstraintLayout layoutRight;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TagViewLayout layoutVideoCategory;

  @NonNull
  public final AppCompatTextView tvVideoDescription;

  @NonNull
  public final AppCompatTextView tvVideoName;

  /**
   * Private: bind is the only caller. It passes non-null values for all arguments except
   * guideline5 and layoutRight, which may be null.
   */
  private ViewLayoutItemRadioPageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline4, @Nullable Guideline guideline5,
      @NonNull RoundCornerImageView ivRadioLogo, @NonNull ImageView ivVideoCover,
      @NonNull ImageView ivVideoPlus, @NonNull ImageView ivVideoTag,
      @NonNull LinearLayout layoutCategory, @NonNull ConstraintLayout layoutCover,
      @NonNull LinearLayout layoutDescription, @NonNull PrimaryButtonSmall layoutPlay,
      @NonNull FrameLayout layoutRadioLogo, @Nullable ConstraintLayout layoutRight,
      @NonNull LinearLayout layoutTitle, @NonNull TagViewLayout layoutVideoCategory,
      @NonNull AppCompatTextView tvVideoDescription, @NonNull AppCompatTextView tvVideoName) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivRadioLogo = ivRadioLogo;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlus = ivVideoPlus;
    this.ivVideoTag = ivVideoTag;
    this.layoutCategory = layoutCategory;
    this.layoutCover = layoutCover;
    this.layoutDescription = layoutDescription;
    this.layoutPlay = layoutPlay;
    this.layoutRadioLogo = layoutRadioLogo;
    this.layoutRight = layoutRight;
    this.layoutTitle = layoutTitle;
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
  public static ViewLayoutItemRadioPageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither given container layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemRadioPageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root,
    // which bind expects. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_layout_item_radio_page_banner, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutItemRadioPageBannerBinding bind(@NonNull View rootView) {
    // Tracks the id of the most recent lookup so the failure path can name the missing view.
    int id;
    // A break from any check exits this block and falls to the throw after it. The return inside
    // runs only when no break happened.
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      // No null check, so a tree without guideline5 still binds and the field is null.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_radio_logo;
      RoundCornerImageView ivRadioLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioLogo == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_plus;
      ImageView ivVideoPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlus == null) {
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
      // findChildViewById searches below rootView, so this finds the nested ConstraintLayout and
      // never the root itself.
      ConstraintLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layout_description;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layout_play;
      PrimaryButtonSmall layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layout_radio_logo;
      // Cast to FrameLayout on assignment. A layout_radio_logo of another class throws
      // ClassCastException, not the missing-view error.
      FrameLayout layoutRadioLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioLogo == null) {
        break missingId;
      }

      id = R.id.layout_right;
      // Like guideline5, a missing layout_right is stored as null instead of failing bind.
      ConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);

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

      // Reached only when all fourteen checked lookups found a view.
      return new ViewLayoutItemRadioPageBannerBinding((ConstraintLayout) rootView, guideline4,
          guideline5, ivRadioLogo, ivVideoCover, ivVideoPlus, ivVideoTag, layoutCategory,
          layoutCover, layoutDescription, layoutPlay, layoutRadioLogo, layoutRight, layoutTitle,
          layoutVideoCategory, tvVideoDescription, tvVideoName);
    }
    // Example: if layout_cover is absent but every earlier view was found, id equals
    // R.id.layout_cover, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
