/*
 * Binds the view_layout_home_page_banner_hero_tablet layout: a ConstraintLayout root with four
 * required views and one optional Guideline. The required views are two ShapeableImageViews, an
 * IndicatorWithProgressView and the RecyclerView smallBanner. Either inflate overload passes the
 * new root to bind. bind first fetches guideline5 without checking it, then the required views in
 * order, throwing NullPointerException for the first one missing. Callers must test guideline5 for
 * null before use; every other field is guaranteed non-null.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.IndicatorWithProgressView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewLayoutHomePageBannerHeroTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no view with id guideline5. bind does not treat that as an
   * error, unlike every other field here.
   */
  @Nullable
  public final Guideline guideline5;

  @NonNull
  public final ShapeableImageView ivVideoNext;

  @NonNull
  public final ShapeableImageView ivVideoPrevious;

  @NonNull
  public final IndicatorWithProgressView pbIndicator;

  @NonNull
  public final RecyclerView smallBanner;

  private ViewLayoutHomePageBannerHeroTabletBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guideline5, @NonNull ShapeableImageView ivVideoNext,
      @NonNull ShapeableImageView ivVideoPrevious, @NonNull IndicatorWithProgressView pbIndicator,
      @NonNull RecyclerView smallBanner) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.ivVideoNext = ivVideoNext;
    this.ivVideoPrevious = ivVideoPrevious;
    this.pbIndicator = pbIndicator;
    this.smallBanner = smallBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutHomePageBannerHeroTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutHomePageBannerHeroTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root rather than parent. A later
    // manual addView runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_home_page_banner_hero_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutHomePageBannerHeroTabletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Fetched without writing id or testing for null. A missing guideline therefore neither
      // stops bind nor can appear in the error message, and id is first set by the lookup below.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, R.id.guideline5);

      // From here each lookup sets id before searching, so a break reports the first absent view
      // in this order, for example iv_video_next ahead of small_banner.
      id = R.id.iv_video_next;
      ShapeableImageView ivVideoNext = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoNext == null) {
        break missingId;
      }

      id = R.id.iv_video_previous;
      ShapeableImageView ivVideoPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPrevious == null) {
        break missingId;
      }

      id = R.id.pb_indicator;
      IndicatorWithProgressView pbIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbIndicator == null) {
        break missingId;
      }

      id = R.id.small_banner;
      RecyclerView smallBanner = ViewBindings.findChildViewById(rootView, id);
      if (smallBanner == null) {
        break missingId;
      }

      // guideline5 may be passed through as null here. The root cast throws ClassCastException if
      // the top element is not a ConstraintLayout.
      return new ViewLayoutHomePageBannerHeroTabletBinding((ConstraintLayout) rootView, guideline5,
          ivVideoNext, ivVideoPrevious, pbIndicator, smallBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
