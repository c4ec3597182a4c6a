/*
 * Gives typed access to the two RecyclerViews of the mobile live EPG layout, whose root is a
 * LinearLayout. inflate builds the tree from R.layout.view_layout_live_epg_mobile and delegates to
 * bind. bind looks up both lists by id and throws if either is absent, so a returned binding
 * always holds both views.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutLiveEpgMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView sideRecycler;

  private ViewLayoutLiveEpgMobileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView sideRecycler) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sideRecycler = sideRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutLiveEpgMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutLiveEpgMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is left to addView below.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_live_epg_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutLiveEpgMobileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // recyclerView is checked before side_recycler, so when both are missing the exception names
    // recyclerView's id.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_recycler;
      RecyclerView sideRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sideRecycler == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both children are found. A root of any other type
      // throws ClassCastException at this point.
      return new ViewLayoutLiveEpgMobileBinding((LinearLayout) rootView, recyclerView, sideRecycler);
    }
    // Converts the failed id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
