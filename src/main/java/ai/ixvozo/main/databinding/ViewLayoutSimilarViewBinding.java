/*
 * Binds the similar-items layout, a ConstraintLayout root holding one CommonHorizontalView. bind
 * looks up that child and exposes the root under two names: rootView through getRoot and
 * similarContainer as a public field.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;
import ai.ixvozo.main.widget.CommonHorizontalView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutSimilarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHorizontalView similar;

  /**
   * Same object as rootView, so changes made through it affect the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout similarContainer;

  private ViewLayoutSimilarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHorizontalView similar, @NonNull ConstraintLayout similarContainer) {
    this.rootView = rootView;
    this.similar = similar;
    this.similarContainer = similarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutSimilarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutSimilarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. addView attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_layout_similar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming similar when that child is absent, and ClassCastException
   * when it or the root has an unexpected type.
   */
  @NonNull
  public static ViewLayoutSimilarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so it is the only id the error message can name.
      id = R.id.similar;
      CommonHorizontalView similar = ViewBindings.findChildViewById(rootView, id);
      if (similar == null) {
        break missingId;
      }

      // The container is the root view itself
      ConstraintLayout similarContainer = (ConstraintLayout) rootView;

      return new ViewLayoutSimilarViewBinding((ConstraintLayout) rootView, similar,
          similarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
