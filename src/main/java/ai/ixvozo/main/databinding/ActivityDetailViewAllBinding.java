/*
 * Binds the activity_detail_view_all layout, which has one required child: a fragment container
 * under a ConstraintLayout root. inflate passes the new tree to bind, which returns the binding or
 * throws NullPointerException naming the missing ID.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDetailViewAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentDetailViewAllContainer;

  private ActivityDetailViewAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentDetailViewAllContainer) {
    this.rootView = rootView;
    this.fragmentDetailViewAllContainer = fragmentDetailViewAllContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when asked, so bind always receives the
    // layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailViewAllBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here means the fragment container ID was not found under the
    // root.
    missingId: {
      id = R.id.fragment_detail_view_all_container;
      FragmentContainerView fragmentDetailViewAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailViewAllContainer == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityDetailViewAllBinding((ConstraintLayout) rootView,
          fragmentDetailViewAllContainer);
    }
    // The resource name of the failed ID is resolved only on this error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
