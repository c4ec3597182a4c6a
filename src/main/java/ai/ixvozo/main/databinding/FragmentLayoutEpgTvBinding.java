/*
 * Gives typed access to the fragment_layout_epg_tv tree, whose root is a BrowseLinearLayout
 * holding a FrameLayout and a HorizontalGridView. bind reuses the root itself as browseLinear and
 * looks up only the two children by id. If either child is absent it throws with that child's
 * resource name. The inflate overloads end in bind.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.tv.BrowseLinearLayout;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLayoutEpgTvBinding implements ViewBinding {
  @NonNull
  private final BrowseLinearLayout rootView;

  @NonNull
  public final BrowseLinearLayout browseLinear;

  @NonNull
  public final FrameLayout viewPager;

  @NonNull
  public final HorizontalGridView weekTablayout;

  private FragmentLayoutEpgTvBinding(@NonNull BrowseLinearLayout rootView,
      @NonNull BrowseLinearLayout browseLinear, @NonNull FrameLayout viewPager,
      @NonNull HorizontalGridView weekTablayout) {
    this.rootView = rootView;
    this.browseLinear = browseLinear;
    this.viewPager = viewPager;
    this.weekTablayout = weekTablayout;
  }

  @Override
  @NonNull
  public BrowseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutEpgTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; inflating unattached first keeps the returned
   * view as the layout's own root.
   */
  @NonNull
  public static FragmentLayoutEpgTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_layout_epg_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutEpgTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so browseLinear is always the same object as
      // rootView. A root that is not a BrowseLinearLayout throws ClassCastException here, before
      // the child checks.
      BrowseLinearLayout browseLinear = (BrowseLinearLayout) rootView;

      // view_pager is checked before week_tablayout, so when both are absent the error names
      // view_pager.
      id = R.id.view_pager;
      FrameLayout viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.week_tablayout;
      HorizontalGridView weekTablayout = ViewBindings.findChildViewById(rootView, id);
      if (weekTablayout == null) {
        break missingId;
      }

      return new FragmentLayoutEpgTvBinding((BrowseLinearLayout) rootView, browseLinear, viewPager,
          weekTablayout);
    }
    // Reached only through a break, so id is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
