/*
 * Wraps the profile list layout: a ConstraintLayout root holding a RecyclerView under
 * R.id.rv_profile. inflate produces the tree, and bind checks that single child, throwing with its
 * resource name if it is absent.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutProfileListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, cast in bind, so clRoot and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvProfile;

  private ViewLayoutProfileListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rvProfile) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvProfile = rvProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutProfileListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutProfileListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_layout_profile_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutProfileListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first. A root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-ID exception below.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.rv_profile;
      RecyclerView rvProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvProfile == null) {
        break missingId;
      }

      return new ViewLayoutProfileListViewBinding((ConstraintLayout) rootView, clRoot, rvProfile);
    }
    // rv_profile is the only lookup that can break out, so id here is always R.id.rv_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
