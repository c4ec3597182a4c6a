/*
 * Gives typed access to the fragment_home tree: a ConstraintLayout root with a TabLayout, a
 * ViewPager2 and a FrameLayout, all required. The inflate overloads delegate to bind, which
 * resolves the three children by id and fails fast if any is absent. The binding only holds
 * references and adds no behaviour of its own.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout homeRecyclerTab;

  @NonNull
  public final ViewPager2 homeTabVp;

  @NonNull
  public final FrameLayout layoutParentTab;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout homeRecyclerTab, @NonNull ViewPager2 homeTabVp,
      @NonNull FrameLayout layoutParentTab) {
    this.rootView = rootView;
    this.homeRecyclerTab = homeRecyclerTab;
    this.homeTabVp = homeTabVp;
    this.layoutParentTab = layoutParentTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null. The layout is always inflated unattached,
   * so the result is the layout's own root and not parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block means a lookup broke out; id then names the view that was
    // missing. The checks run tab, pager, container, so when the pager and container are both
    // absent, home_tab_vp is the one reported.
    missingId: {
      id = R.id.home_recycler_tab;
      TabLayout homeRecyclerTab = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerTab == null) {
        break missingId;
      }

      id = R.id.home_tab_vp;
      ViewPager2 homeTabVp = ViewBindings.findChildViewById(rootView, id);
      if (homeTabVp == null) {
        break missingId;
      }

      id = R.id.layout_parent_tab;
      FrameLayout layoutParentTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentTab == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeRecyclerTab, homeTabVp,
          layoutParentTab);
    }
    // The error message carries the resource name rather than the integer id, which keeps it
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
