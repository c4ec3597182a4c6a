/*
 * Binds the fragment_account_login_create layout, a ConstraintLayout root holding one
 * FragmentContainerView, so the fragment can reach that container by field. Both inflate overloads
 * end in bind, which throws a NullPointerException naming login_nav_host_fragment if the container
 * is absent.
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

public final class FragmentAccountLoginCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView loginNavHostFragment;

  private FragmentAccountLoginCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView loginNavHostFragment) {
    this.rootView = rootView;
    this.loginNavHostFragment = loginNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLoginCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoginCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand below so that bind always
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_account_login_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLoginCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.login_nav_host_fragment;
      FragmentContainerView loginNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (loginNavHostFragment == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below it; a root
      // of another type throws ClassCastException.
      return new FragmentAccountLoginCreateBinding((ConstraintLayout) rootView,
          loginNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
