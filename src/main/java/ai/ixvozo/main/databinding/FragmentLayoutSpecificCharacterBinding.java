/*
 * Gives typed access to the fragment_layout_specific_character tree, whose FrameLayout root holds
 * ten required child views. These are two image backgrounds, a ShapeableImageView, two
 * LinearLayouts, a FrameLayout, two CommonHorizontalView lists, a NestedScrollView and a title.
 * Both inflate overloads funnel into bind, which resolves the children by id in a fixed order. It
 * then builds the binding or throws naming the first absent view.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;
import ai.ixvozo.main.widget.CommonHorizontalView;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentLayoutSpecificCharacterBinding implements ViewBinding {
  /**
   * Kept private and returned unchanged by getRoot, so callers always get the root the children
   * were resolved under.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView ivBackgroundCharacter;

  @NonNull
  public final ShapeableImageView ivVideoAdd;

  @NonNull
  public final LinearLayout layoutBgTop;

  @NonNull
  public final LinearLayout layoutLvRoot;

  @NonNull
  public final FrameLayout layoutSignIn;

  /**
   * lvEpisodes and lvPrograms share the CommonHorizontalView type, but each is bound to its own
   * id, lv_episodes and lv_programs.
   */
  @NonNull
  public final CommonHorizontalView lvEpisodes;

  @NonNull
  public final CommonHorizontalView lvPrograms;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatTextView tvTitleCharacter;

  /**
   * Private, so every field is filled only by bind after its view is found.
   */
  private FragmentLayoutSpecificCharacterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ImageView ivBackgroundCharacter,
      @NonNull ShapeableImageView ivVideoAdd, @NonNull LinearLayout layoutBgTop,
      @NonNull LinearLayout layoutLvRoot, @NonNull FrameLayout layoutSignIn,
      @NonNull CommonHorizontalView lvEpisodes, @NonNull CommonHorizontalView lvPrograms,
      @NonNull NestedScrollView nestedScroll, @NonNull AppCompatTextView tvTitleCharacter) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.ivBackgroundCharacter = ivBackgroundCharacter;
    this.ivVideoAdd = ivVideoAdd;
    this.layoutBgTop = layoutBgTop;
    this.layoutLvRoot = layoutLvRoot;
    this.layoutSignIn = layoutSignIn;
    this.lvEpisodes = lvEpisodes;
    this.lvPrograms = lvPrograms;
    this.nestedScroll = nestedScroll;
    this.tvTitleCharacter = tvTitleCharacter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is inflated with no container layout params and is not attached; the
   * caller adds getRoot() where it belongs.
   */
  @NonNull
  public static FragmentLayoutSpecificCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutSpecificCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not parent; parent
    // still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_layout_specific_character, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutSpecificCharacterBinding bind(@NonNull View rootView) {
    // Declared before the block so that, once a lookup breaks out, it still identifies the missing
    // view for the message below.
    int id;
    // Any null lookup breaks out of this block, bypassing the constructor. The order is fixed, so
    // if layout_sign_in and nested_scroll are both absent, the exception names layout_sign_in.
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.iv_background_character;
      ImageView ivBackgroundCharacter = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundCharacter == null) {
        break missingId;
      }

      id = R.id.iv_video_add;
      ShapeableImageView ivVideoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdd == null) {
        break missingId;
      }

      id = R.id.layout_bg_top;
      LinearLayout layoutBgTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgTop == null) {
        break missingId;
      }

      id = R.id.layout_lv_root;
      LinearLayout layoutLvRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutLvRoot == null) {
        break missingId;
      }

      id = R.id.layout_sign_in;
      FrameLayout layoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignIn == null) {
        break missingId;
      }

      id = R.id.lv_episodes;
      CommonHorizontalView lvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (lvEpisodes == null) {
        break missingId;
      }

      id = R.id.lv_programs;
      CommonHorizontalView lvPrograms = ViewBindings.findChildViewById(rootView, id);
      if (lvPrograms == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.tv_title_character;
      AppCompatTextView tvTitleCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCharacter == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; a different root type throws ClassCastException
      // here rather than the missing-view error.
      return new FragmentLayoutSpecificCharacterBinding((FrameLayout) rootView, backgroundImageView,
          ivBackgroundCharacter, ivVideoAdd, layoutBgTop, layoutLvRoot, layoutSignIn, lvEpisodes,
          lvPrograms, nestedScroll, tvTitleCharacter);
    }
    // Converts the failed numeric id into its resource name, so the message ends in something like
    // id/lv_programs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
