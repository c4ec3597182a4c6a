/*
 * Holds typed references to the fragment_search layout: a FrameLayout root with a TextView
 * empty_view, a FrameLayout container and a SearchFieldView from the commonres package. Inflation
 * goes through bind, which finds empty_view, rows_fragment_container and search_view in that order
 * and throws a NullPointerException with the resource name of the first one not found.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.SearchFieldView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyView;

  /**
   * Plain FrameLayout container; the binding puts nothing inside it.
   */
  @NonNull
  public final FrameLayout rowsFragmentContainer;

  @NonNull
  public final SearchFieldView searchView;

  private FragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyView,
      @NonNull FrameLayout rowsFragmentContainer, @NonNull SearchFieldView searchView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rowsFragmentContainer = rowsFragmentContainer;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent because addView is called on it; the inflater
   * itself never attaches.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rows_fragment_container;
      FrameLayout rowsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      // Typed as SearchFieldView, so a search_view of another class throws ClassCastException at
      // this assignment rather than being reported as missing.
      SearchFieldView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Requires a FrameLayout root; the cast fails with ClassCastException otherwise.
      return new FragmentSearchBinding((FrameLayout) rootView, emptyView, rowsFragmentContainer,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
