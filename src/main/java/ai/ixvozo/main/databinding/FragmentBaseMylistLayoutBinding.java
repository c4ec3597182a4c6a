/*
 * Binds the fragment_base_mylist_layout layout, whose RelativeLayout root holds a background image
 * and the layout_authorised and layout_guest views. It also holds a no-network block with its own
 * title, tip and try-again text views, a scroll view and two FrameLayout containers. inflate
 * builds the tree and passes the root to bind, which checks all ten children in a fixed order and
 * builds the binding only if every one is found. Unlike the home layout binding, the no-network
 * block here is a plain LinearLayout, with its text views exposed as separate fields rather than a
 * single NoNetworkView.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBaseMylistLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final RelativeLayout layoutAuthorised;

  @NonNull
  public final FrameLayout layoutGuest;

  @NonNull
  public final LinearLayout layoutNoNetwork;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final FrameLayout rowsFragmentContainer;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final AppCompatTextView tvNoNetworkTip;

  @NonNull
  public final AppCompatTextView tvNoNetworkTitle;

  @NonNull
  public final AppCompatTextView tvTryAgain;

  private FragmentBaseMylistLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull RelativeLayout layoutAuthorised,
      @NonNull FrameLayout layoutGuest, @NonNull LinearLayout layoutNoNetwork,
      @NonNull NestedScrollView nestedScroll, @NonNull FrameLayout rowsFragmentContainer,
      @NonNull FrameLayout topContainer, @NonNull AppCompatTextView tvNoNetworkTip,
      @NonNull AppCompatTextView tvNoNetworkTitle, @NonNull AppCompatTextView tvTryAgain) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.layoutAuthorised = layoutAuthorised;
    this.layoutGuest = layoutGuest;
    this.layoutNoNetwork = layoutNoNetwork;
    this.nestedScroll = nestedScroll;
    this.rowsFragmentContainer = rowsFragmentContainer;
    this.topContainer = topContainer;
    this.tvNoNetworkTip = tvNoNetworkTip;
    this.tvNoNetworkTitle = tvNoNetworkTitle;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseMylistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseMylistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does it instead, so attachToParent
    // true needs a non-null parent. A parent with attachToParent false only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_base_mylist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseMylistLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below names the first missing view.
    int id;
    // Lookups run in field order, and when several ids are absent only the first is reported. For
    // example, with layout_guest and tv_try_again both missing, the break happens at layout_guest
    // and tv_try_again is never checked.
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.layout_authorised;
      RelativeLayout layoutAuthorised = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorised == null) {
        break missingId;
      }

      id = R.id.layout_guest;
      FrameLayout layoutGuest = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuest == null) {
        break missingId;
      }

      // The view found under layout_no_network is assigned as a LinearLayout, so a different type
      // there fails with ClassCastException.
      id = R.id.layout_no_network;
      LinearLayout layoutNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetwork == null) {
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

      id = R.id.tv_no_network_tip;
      AppCompatTextView tvNoNetworkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetworkTip == null) {
        break missingId;
      }

      id = R.id.tv_no_network_title;
      AppCompatTextView tvNoNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetworkTitle == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      AppCompatTextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // All ten children are non-null here, and the cast requires the root to be a RelativeLayout.
      return new FragmentBaseMylistLayoutBinding((RelativeLayout) rootView, backgroundImageView,
          layoutAuthorised, layoutGuest, layoutNoNetwork, nestedScroll, rowsFragmentContainer,
          topContainer, tvNoNetworkTip, tvNoNetworkTitle, tvTryAgain);
    }
    // id still holds the value of the failed lookup, so the resource name in the message matches
    // the view that stopped the scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
