/*
 * Binds the fragment_base_search_rows layout the same way as the rows binding. Its root is a
 * RecyclerView, which bind returns both as getRoot and as containerList without any id lookup.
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

public final class FragmentBaseSearchRowsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView containerList;

  private FragmentBaseSearchRowsBinding(@NonNull RecyclerView rootView,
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
  public static FragmentBaseSearchRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSearchRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_search_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSearchRowsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RecyclerView or this cast throws ClassCastException. Both fields then
    // share this single view.
    RecyclerView containerList = (RecyclerView) rootView;

    return new FragmentBaseSearchRowsBinding((RecyclerView) rootView, containerList);
  }
}
