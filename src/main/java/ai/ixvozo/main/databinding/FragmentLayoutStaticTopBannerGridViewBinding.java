/*
 * Holds typed references to the nine named views of the
 * fragment_layout_static_top_banner_grid_view layout, whose root is a FrameLayout. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or hand an
 * already inflated root straight to bind. bind looks each view up by id and builds the instance
 * only when all of them are found; otherwise it throws a NullPointerException naming the first
 * absent id. Every field is final and set once by the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentLayoutStaticTopBannerGridViewBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ShapeableImageView ivBackTheme;

  @NonNull
  public final LinearLayout layoutBgTop;

  @NonNull
  public final FrameLayout layoutSignIn;

  /**
   * Grid list; nothing here sets its adapter or layout manager, so the owner must do that before
   * items can show.
   */
  @NonNull
  public final RecyclerView lvGrid;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatTextView tvEmptyList;

  @NonNull
  public final AppCompatTextView tvTitleTheme;

  private FragmentLayoutStaticTopBannerGridViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull FrameLayout bannerContainer,
      @NonNull ShapeableImageView ivBackTheme, @NonNull LinearLayout layoutBgTop,
      @NonNull FrameLayout layoutSignIn, @NonNull RecyclerView lvGrid,
      @NonNull NestedScrollView nestedScroll, @NonNull AppCompatTextView tvEmptyList,
      @NonNull AppCompatTextView tvTitleTheme) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.bannerContainer = bannerContainer;
    this.ivBackTheme = ivBackTheme;
    this.layoutBgTop = layoutBgTop;
    this.layoutSignIn = layoutSignIn;
    this.lvGrid = lvGrid;
    this.nestedScroll = nestedScroll;
    this.tvEmptyList = tvEmptyList;
    this.tvTitleTheme = tvTitleTheme;
  }

  /**
   * Returns the FrameLayout given to bind, with the narrower type so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-based layout params and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentLayoutStaticTopBannerGridViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView is called on it.
   */
  @NonNull
  public static FragmentLayoutStaticTopBannerGridViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params, and attaching happens
    // in the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_layout_static_top_banner_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout; any other type passes the lookups and then fails with
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static FragmentLayoutStaticTopBannerGridViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both banner_container and lv_grid were absent, the block
      // exits at banner_container and only that id is reported.
      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.iv_back_theme;
      ShapeableImageView ivBackTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTheme == null) {
        break missingId;
      }

      id = R.id.layout_bg_top;
      LinearLayout layoutBgTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgTop == null) {
        break missingId;
      }

      id = R.id.layout_sign_in;
      FrameLayout layoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignIn == null) {
        break missingId;
      }

      id = R.id.lv_grid;
      RecyclerView lvGrid = ViewBindings.findChildViewById(rootView, id);
      if (lvGrid == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      AppCompatTextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.tv_title_theme;
      AppCompatTextView tvTitleTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTheme == null) {
        break missingId;
      }

      return new FragmentLayoutStaticTopBannerGridViewBinding((FrameLayout) rootView,
          backgroundImageView, bannerContainer, ivBackTheme, layoutBgTop, layoutSignIn, lvGrid,
          nestedScroll, tvEmptyList, tvTitleTheme);
    }
    // Turns the numeric id into its full resource name so the message names the layout entry
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
