/*
 * Binds the view_layout_home_page_banner_hero_mobile layout: a LinearLayout root with one required
 * RecyclerView, smallBanner. Both inflate overloads lead to bind. bind searches the root's
 * descendants for small_banner and builds the object, or throws NullPointerException naming that
 * id.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutHomePageBannerHeroMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView smallBanner;

  private ViewLayoutHomePageBannerHeroMobileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView smallBanner) {
    this.rootView = rootView;
    this.smallBanner = smallBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutHomePageBannerHeroMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are created for the root, and nothing is attached. The
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutHomePageBannerHeroMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the root, not parent, reaches bind. The optional addView then requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_home_page_banner_hero_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutHomePageBannerHeroMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.small_banner;
      RecyclerView smallBanner = ViewBindings.findChildViewById(rootView, id);
      if (smallBanner == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException after
      // smallBanner was found.
      return new ViewLayoutHomePageBannerHeroMobileBinding((LinearLayout) rootView, smallBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
