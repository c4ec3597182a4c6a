/*
 * Binds the activity_home_container layout, with eleven required children under a
 * CoordinatorLayout root. inflate builds the tree and passes it to bind. bind looks up the
 * children one at a time in a fixed order and stops at the first missing one, throwing
 * NullPointerException that names it. So when several IDs are missing, only the earliest in that
 * order is reported.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, this exposes only the base View methods, with no subclass API.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final ImageView homeBtnLogo;

  @NonNull
  public final AppCompatTextView homeTvKids;

  @NonNull
  public final ConstraintLayout homeViewTopParent;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final LinearLayout layoutNavParent;

  @NonNull
  public final BottomNavigationView navHome;

  @NonNull
  public final FrameLayout radioWidgetContainer;

  @NonNull
  public final TextView tvChangeEnv;

  @NonNull
  public final AppCompatTextView tvTitleText;

  /**
   * Also typed as plain View, so any more specific use needs a cast by the caller.
   */
  @NonNull
  public final View vpContainer;

  private ActivityHomeContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bottomShadow, @NonNull ImageView homeBtnLogo,
      @NonNull AppCompatTextView homeTvKids, @NonNull ConstraintLayout homeViewTopParent,
      @NonNull AppBarLayout layoutAppbar, @NonNull LinearLayout layoutNavParent,
      @NonNull BottomNavigationView navHome, @NonNull FrameLayout radioWidgetContainer,
      @NonNull TextView tvChangeEnv, @NonNull AppCompatTextView tvTitleText,
      @NonNull View vpContainer) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.homeBtnLogo = homeBtnLogo;
    this.homeTvKids = homeTvKids;
    this.homeViewTopParent = homeViewTopParent;
    this.layoutAppbar = layoutAppbar;
    this.layoutNavParent = layoutNavParent;
    this.navHome = navHome;
    this.radioWidgetContainer = radioWidgetContainer;
    this.tvChangeEnv = tvChangeEnv;
    this.tvTitleText = tvTitleText;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only when requested, so parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeContainerBinding bind(@NonNull View rootView) {
    // This holds the ID of the lookup in progress, so the error message names the ID that failed,
    // not the last one in the list.
    int id;
    // Every failed lookup below breaks out of this block and skips the constructor call.
    missingId: {
      id = R.id.bottom_shadow;
      // The search covers the views beneath the root but not the root itself.
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.home_btn_logo;
      ImageView homeBtnLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnLogo == null) {
        break missingId;
      }

      id = R.id.home_tv_kids;
      AppCompatTextView homeTvKids = ViewBindings.findChildViewById(rootView, id);
      if (homeTvKids == null) {
        break missingId;
      }

      id = R.id.home_view_top_parent;
      ConstraintLayout homeViewTopParent = ViewBindings.findChildViewById(rootView, id);
      if (homeViewTopParent == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.layout_nav_parent;
      LinearLayout layoutNavParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavParent == null) {
        break missingId;
      }

      id = R.id.nav_home;
      BottomNavigationView navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      // This ID has the same name as one in the detail container layout, but each binding searches
      // only within its own root.
      id = R.id.radio_widget_container;
      FrameLayout radioWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioWidgetContainer == null) {
        break missingId;
      }

      id = R.id.tv_change_env;
      TextView tvChangeEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEnv == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      AppCompatTextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.vp_container;
      View vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ActivityHomeContainerBinding((CoordinatorLayout) rootView, bottomShadow,
          homeBtnLogo, homeTvKids, homeViewTopParent, layoutAppbar, layoutNavParent, navHome,
          radioWidgetContainer, tvChangeEnv, tvTitleText, vpContainer);
    }
    // The name is resolved from the root's resources, so the message gives the full
    // "package:id/name" form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
