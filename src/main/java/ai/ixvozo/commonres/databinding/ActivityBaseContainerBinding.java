/*
 * Holds typed references into the activity_base_container layout, whose root is a FrameLayout that
 * also serves as the fragment container. Both inflate methods build the view tree and hand it to
 * bind. bind can also be called on a tree inflated elsewhere; it casts the root and wraps it.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityBaseContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityBaseContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters. Attaching
    // is done by addView below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseContainerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so fragmentContainer and getRoot() return the same object.
    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityBaseContainerBinding((FrameLayout) rootView, fragmentContainer);
  }
}
