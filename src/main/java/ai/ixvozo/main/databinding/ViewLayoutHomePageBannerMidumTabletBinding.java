/*
 * Binds the tablet banner layout, whose ConstraintLayout root holds a RecyclerView and a
 * CommonHorizontalView. Both inflate overloads inflate the layout detached, add it to the parent
 * if asked, and hand its root to bind. bind resolves both children by id and builds the binding
 * only when both are found; otherwise it throws, naming the first absent id.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;
import ai.ixvozo.main.widget.CommonHorizontalView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutHomePageBannerMidumTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bigBanner;

  @NonNull
  public final CommonHorizontalView smallBanner;

  private ViewLayoutHomePageBannerMidumTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bigBanner, @NonNull CommonHorizontalView smallBanner) {
    this.rootView = rootView;
    this.bigBanner = bigBanner;
    this.smallBanner = smallBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutHomePageBannerMidumTabletBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutHomePageBannerMidumTabletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the inflated ConstraintLayout as the
    // view given to bind. If attachToParent is true while parent is null, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.view_layout_home_page_banner_midum_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutHomePageBannerMidumTabletBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // big_banner is checked before small_banner, so if both are missing the exception names
    // big_banner, not small_banner.
    missingId: {
      id = R.id.big_banner;
      RecyclerView bigBanner = ViewBindings.findChildViewById(rootView, id);
      if (bigBanner == null) {
        break missingId;
      }

      id = R.id.small_banner;
      CommonHorizontalView smallBanner = ViewBindings.findChildViewById(rootView, id);
      if (smallBanner == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, so bind cannot be pointed at some
      // other container.
      return new ViewLayoutHomePageBannerMidumTabletBinding((ConstraintLayout) rootView, bigBanner,
          smallBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
