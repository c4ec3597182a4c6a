/*
 * Gives typed access to the views of the fragment_base_thematic_layout tree, whose root is a
 * FrameLayout holding ten required child views. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. It then either builds the binding or throws an error that
 * names the first view it could not find. A binding never changes after construction, and getRoot
 * returns the same root the children were found under.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBaseThematicLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so the ViewBinding contract always hands back this
   * exact FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView ivBackTheme;

  @NonNull
  public final ImageView ivBackgroundTheme;

  @NonNull
  public final LinearLayout layoutBgTop;

  @NonNull
  public final SwipeRefreshLayout lvRefresh;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final FrameLayout rowsFragmentContainer;

  @NonNull
  public final View shadowTheme;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final AppCompatTextView tvTitleTheme;

  /**
   * Private, so instances come only from bind, which passes in views it has already found to be
   * non-null.
   */
  private FragmentBaseThematicLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ImageView ivBackTheme,
      @NonNull ImageView ivBackgroundTheme, @NonNull LinearLayout layoutBgTop,
      @NonNull SwipeRefreshLayout lvRefresh, @NonNull NestedScrollView nestedScroll,
      @NonNull FrameLayout rowsFragmentContainer, @NonNull View shadowTheme,
      @NonNull FrameLayout topContainer, @NonNull AppCompatTextView tvTitleTheme) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.ivBackTheme = ivBackTheme;
    this.ivBackgroundTheme = ivBackgroundTheme;
    this.layoutBgTop = layoutBgTop;
    this.lvRefresh = lvRefresh;
    this.nestedScroll = nestedScroll;
    this.rowsFragmentContainer = rowsFragmentContainer;
    this.shadowTheme = shadowTheme;
    this.topContainer = topContainer;
    this.tvTitleTheme = tvTitleTheme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and stays
   * detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentBaseThematicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseThematicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated layout rather than parent; parent
    // still supplies matching layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_base_thematic_layout, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseThematicLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Any lookup that returns null breaks out of this block and skips the constructor. The lookups
    // run in this order, so if both iv_back_theme and lv_refresh are absent, the error names
    // iv_back_theme.
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.iv_back_theme;
      ImageView ivBackTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTheme == null) {
        break missingId;
      }

      id = R.id.iv_background_theme;
      ImageView ivBackgroundTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundTheme == null) {
        break missingId;
      }

      id = R.id.layout_bg_top;
      LinearLayout layoutBgTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgTop == null) {
        break missingId;
      }

      id = R.id.lv_refresh;
      SwipeRefreshLayout lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rows_fragment_container;
      FrameLayout rowsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.shadow_theme;
      View shadowTheme = ViewBindings.findChildViewById(rootView, id);
      if (shadowTheme == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_title_theme;
      AppCompatTextView tvTitleTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTheme == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentBaseThematicLayoutBinding((FrameLayout) rootView, backgroundImageView,
          ivBackTheme, ivBackgroundTheme, layoutBgTop, lvRefresh, nestedScroll,
          rowsFragmentContainer, shadowTheme, topContainer, tvTitleTheme);
    }
    // Turns the numeric id back into its package:type/entry name, so the message ends in something
    // like id/shadow_theme rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
