/*
 * Binds the fragment_my_list layout, a ConstraintLayout root with one FrameLayout child,
 * container_vp. inflate creates the tree and calls bind, which returns the binding or throws a
 * NullPointerException naming container_vp when it is missing.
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

public final class FragmentMyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only holds the container; this binding adds no child views or fragments to it.
   */
  @NonNull
  public final FrameLayout containerVp;

  private FragmentMyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerVp) {
    this.rootView = rootView;
    this.containerVp = containerVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent fails at addView; with false, parent is used only for
   * layout params.
   */
  @NonNull
  public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container_vp;
      FrameLayout containerVp = ViewBindings.findChildViewById(rootView, id);
      if (containerVp == null) {
        break missingId;
      }

      // With a single required view, the only outcomes are this return, the missing-id exception,
      // or a ClassCastException for a non-ConstraintLayout root.
      return new FragmentMyListBinding((ConstraintLayout) rootView, containerVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
