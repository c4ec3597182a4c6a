/*
 * Gives typed access to the fragment_layout_epg tree, whose FrameLayout root holds a back
 * ImageView, a title, a FrameLayout container and a RecyclerView. bind resolves the four children
 * by id in order and stops at the first one it cannot find. The browseConstraint field is the root
 * view itself rather than a child, so it can never be missing. Both inflate overloads route
 * through bind.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLayoutEpgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout browseConstraint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final FrameLayout viewPager;

  @NonNull
  public final RecyclerView weekTablayout;

  private FragmentLayoutEpgBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout browseConstraint, @NonNull ImageView ivBack,
      @NonNull AppCompatTextView tvTitle, @NonNull FrameLayout viewPager,
      @NonNull RecyclerView weekTablayout) {
    this.rootView = rootView;
    this.browseConstraint = browseConstraint;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.weekTablayout = weekTablayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false so that the layout's own root comes back; parent,
   * which must be non-null when attachToParent is true, is added to afterwards.
   */
  @NonNull
  public static FragmentLayoutEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_layout_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutEpgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: the root is cast directly, so browseConstraint and rootView end up as the
      // same FrameLayout. A root of another type fails on this line before any child is checked.
      FrameLayout browseConstraint = (FrameLayout) rootView;

      // Children are checked in this order, so if iv_back and week_tablayout are both absent, the
      // exception names iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FrameLayout viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.week_tablayout;
      RecyclerView weekTablayout = ViewBindings.findChildViewById(rootView, id);
      if (weekTablayout == null) {
        break missingId;
      }

      return new FragmentLayoutEpgBinding((FrameLayout) rootView, browseConstraint, ivBack, tvTitle,
          viewPager, weekTablayout);
    }
    // Only reached after a break; id still holds the failed lookup, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
