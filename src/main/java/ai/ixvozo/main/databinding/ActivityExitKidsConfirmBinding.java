/*
 * Binds the activity_exit_kids_confirm layout: a ConstraintLayout root holding one required
 * FrameLayout. bind returns the binding when that child is found beneath the root; otherwise it
 * throws NullPointerException with the missing resource name.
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

public final class ActivityExitKidsConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flExitKids;

  private ActivityExitKidsConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flExitKids) {
    this.rootView = rootView;
    this.flExitKids = flExitKids;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitKidsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitKidsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView after inflation, so a true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_exit_kids_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitKidsConfirmBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks to the throw below instead of returning a binding with a null field.
    missingId: {
      id = R.id.fl_exit_kids;
      FrameLayout flExitKids = ViewBindings.findChildViewById(rootView, id);
      if (flExitKids == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new ActivityExitKidsConfirmBinding((ConstraintLayout) rootView, flExitKids);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
