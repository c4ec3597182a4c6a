/*
 * Binds the fragment_base_rows layout, whose root view is itself the RecyclerView. bind therefore
 * performs no child lookups and exposes that one view both as the root and as containerList.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentBaseRowsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView containerList;

  private FragmentBaseRowsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView containerList) {
    this.rootView = rootView;
    this.containerList = containerList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseRowsBinding bind(@NonNull View rootView) {
    // With no id lookup to fail, this explicit check is the only null guard, and it reports the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView. After this, containerList and
    // rootView are the same object.
    RecyclerView containerList = (RecyclerView) rootView;

    return new FragmentBaseRowsBinding((RecyclerView) rootView, containerList);
  }
}
