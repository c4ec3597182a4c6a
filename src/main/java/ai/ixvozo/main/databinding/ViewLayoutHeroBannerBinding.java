/*
 * Binds the view_layout_hero_banner layout, whose root is a FrameLayout rather than a
 * ConstraintLayout. It exposes ten required children: four ImageViews, the LinearLayout
 * layoutCategory, the MaterialButton layoutPlay and four AppCompatTextViews. Either inflate
 * overload inflates the layout and hands its root to bind. bind checks each id in order and either
 * calls the private constructor with every reference or throws NullPointerException naming the
 * first missing view. Nothing changes after construction; getRoot returns the FrameLayout typed as
 * such, so callers need no cast.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ViewLayoutHeroBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoInfo;

  @NonNull
  public final ImageView ivVideoLogo;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final MaterialButton layoutPlay;

  @NonNull
  public final AppCompatTextView tvVideoCategory;

  @NonNull
  public final AppCompatTextView tvVideoCategory2;

  @NonNull
  public final AppCompatTextView tvVideoDescription;

  @NonNull
  public final AppCompatTextView tvVideoSeason;

  /**
   * Called only from bind with every lookup already non-null. It does no checking of its own.
   */
  private ViewLayoutHeroBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoInfo,
      @NonNull ImageView ivVideoLogo, @NonNull ImageView ivVideoTag,
      @NonNull LinearLayout layoutCategory, @NonNull MaterialButton layoutPlay,
      @NonNull AppCompatTextView tvVideoCategory, @NonNull AppCompatTextView tvVideoCategory2,
      @NonNull AppCompatTextView tvVideoDescription, @NonNull AppCompatTextView tvVideoSeason) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoInfo = ivVideoInfo;
    this.ivVideoLogo = ivVideoLogo;
    this.ivVideoTag = ivVideoTag;
    this.layoutCategory = layoutCategory;
    this.layoutPlay = layoutPlay;
    this.tvVideoCategory = tvVideoCategory;
    this.tvVideoCategory2 = tvVideoCategory2;
    this.tvVideoDescription = tvVideoDescription;
    this.tvVideoSeason = tvVideoSeason;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutHeroBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent no LayoutParams are generated for the root, and the caller attaches getRoot()
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutHeroBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root that bind
    // expects, not parent. When attachToParent is true the manual addView needs a non-null parent,
    // else NullPointerException.
    View root = inflater.inflate(R.layout.view_layout_hero_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutHeroBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each search makes the break carry the exact failing id. Order decides
      // which id is reported: if iv_video_cover and tv_video_season are both absent, only
      // iv_video_cover appears.
      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_info;
      ImageView ivVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoInfo == null) {
        break missingId;
      }

      id = R.id.iv_video_logo;
      ImageView ivVideoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLogo == null) {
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

      // findChildViewById is generic, so the result is cast to MaterialButton on assignment. A
      // view with this id of some other type throws ClassCastException instead of taking the
      // missing-view path.
      id = R.id.layout_play;
      MaterialButton layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.tv_video_category;
      AppCompatTextView tvVideoCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCategory == null) {
        break missingId;
      }

      id = R.id.tv_video_category_2;
      AppCompatTextView tvVideoCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCategory2 == null) {
        break missingId;
      }

      id = R.id.tv_video_description;
      AppCompatTextView tvVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescription == null) {
        break missingId;
      }

      id = R.id.tv_video_season;
      AppCompatTextView tvVideoSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSeason == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all ten lookups succeed. A root of another type
      // throws ClassCastException here.
      return new ViewLayoutHeroBannerBinding((FrameLayout) rootView, ivVideoCover, ivVideoInfo,
          ivVideoLogo, ivVideoTag, layoutCategory, layoutPlay, tvVideoCategory, tvVideoCategory2,
          tvVideoDescription, tvVideoSeason);
    }
    // getResourceName maps the int id to its package:type/entry name for the message, so the error
    // shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
