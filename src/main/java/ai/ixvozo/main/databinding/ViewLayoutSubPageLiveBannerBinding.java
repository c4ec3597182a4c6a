/*
 * Binds the sub-page live banner layout, a FrameLayout root with one RecyclerView child,
 * lvRecycler. The inflate overloads create the tree, and bind resolves the child, throwing if it
 * is absent.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutSubPageLiveBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView lvRecycler;

  private ViewLayoutSubPageLiveBannerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView lvRecycler) {
    this.rootView = rootView;
    this.lvRecycler = lvRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutSubPageLiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root, and the caller is left to attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutSubPageLiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. addView does the attaching and fails on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_sub_page_live_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutSubPageLiveBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_recycler;
      // A null result breaks out of the block, and the code after it reports lv_recycler by
      // resource name.
      RecyclerView lvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lvRecycler == null) {
        break missingId;
      }

      return new ViewLayoutSubPageLiveBannerBinding((FrameLayout) rootView, lvRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
