/*
 * Binds a layout whose root is a LinearLayout holding one CommonHorizontalView, and exposes that
 * child as a typed field. Both inflate overloads build the layout detached and then pass its root
 * to bind. bind can also take a root that was already inflated. It looks up the child and fails at
 * once if it is absent.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;
import ai.ixvozo.main.widget.CommonHorizontalView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutHomePageBannerMidumMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHorizontalView smallBanner;

  private ViewLayoutHomePageBannerMidumMobileBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHorizontalView smallBanner) {
    this.rootView = rootView;
    this.smallBanner = smallBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutHomePageBannerMidumMobileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutHomePageBannerMidumMobileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, even when attachToParent is true, and added
    // to the parent afterwards, so bind always gets the LinearLayout root rather than the parent.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_layout_home_page_banner_midum_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutHomePageBannerMidumMobileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.small_banner;
      CommonHorizontalView smallBanner = ViewBindings.findChildViewById(rootView, id);
      if (smallBanner == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ViewLayoutHomePageBannerMidumMobileBinding((LinearLayout) rootView, smallBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
