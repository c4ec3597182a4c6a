/*
 * Binds the fragment_account_profile layout, a ConstraintLayout root holding one
 * FragmentContainerView, so the fragment can reach that container by field. Both inflate overloads
 * end in bind, which throws a NullPointerException naming profile_nav_host_fragment if the
 * container is absent.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView profileNavHostFragment;

  private FragmentAccountProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView profileNavHostFragment) {
    this.rootView = rootView;
    this.profileNavHostFragment = profileNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is attached by hand so bind always gets the
    // inflated root, not parent.
    View root = inflater.inflate(R.layout.fragment_account_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.profile_nav_host_fragment;
      FragmentContainerView profileNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (profileNavHostFragment == null) {
        break missingId;
      }

      // The root is cast, not looked up, since findChildViewById searches only below it; a root
      // that is not a ConstraintLayout throws ClassCastException.
      return new FragmentAccountProfileBinding((ConstraintLayout) rootView, profileNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
