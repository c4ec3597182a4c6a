/*
 * Binds the fragment_base_home_layout layout: a FrameLayout root with a background image, a
 * NoNetworkView, a SwipeRefreshLayout, a NestedScrollView and two FrameLayout containers. inflate
 * creates the tree and passes the root to bind, which must find all six children before it builds
 * the binding. The first absent child, in the order checked, stops the scan and is named in the
 * thrown error. As a result, no field is null once a binding exists.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.NoNetworkView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBaseHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final NoNetworkView layoutNoNetwork;

  @NonNull
  public final SwipeRefreshLayout lvRefresh;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final FrameLayout rowsFragmentContainer;

  @NonNull
  public final FrameLayout topContainer;

  private FragmentBaseHomeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull NoNetworkView layoutNoNetwork,
      @NonNull SwipeRefreshLayout lvRefresh, @NonNull NestedScrollView nestedScroll,
      @NonNull FrameLayout rowsFragmentContainer, @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.layoutNoNetwork = layoutNoNetwork;
    this.lvRefresh = lvRefresh;
    this.nestedScroll = nestedScroll;
    this.rowsFragmentContainer = rowsFragmentContainer;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and no attach, so the root is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. When attachToParent is true, the root is added below
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_base_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseHomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below names the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the shared error
    // path.
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.layout_no_network;
      NoNetworkView layoutNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetwork == null) {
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

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point. The cast needs the root to be a FrameLayout,
      // or it throws ClassCastException.
      return new FragmentBaseHomeLayoutBinding((FrameLayout) rootView, backgroundImageView,
          layoutNoNetwork, lvRefresh, nestedScroll, rowsFragmentContainer, topContainer);
    }
    // For example, a layout lacking only lv_refresh passes the first two checks and breaks at the
    // third, so the message names lv_refresh's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
