/*
 * Wraps the load-more layout, whose root ConstraintLayout is exposed twice, as getRoot() and as
 * loadMore, next to a SecondaryOutlineButtonBig. inflate produces the root view, and bind resolves
 * the button by id. When the button is absent, bind throws a NullPointerException naming its id.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.SecondaryOutlineButtonBig;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutLoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadMore;

  @NonNull
  public final SecondaryOutlineButtonBig loadMoreButton;

  private ViewLayoutLoadMoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadMore,
      @NonNull SecondaryOutlineButtonBig loadMoreButton) {
    this.rootView = rootView;
    this.loadMore = loadMore;
    this.loadMoreButton = loadMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.view_layout_load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutLoadMoreViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is the loadMore view, so it is cast rather than searched for. A root of
      // any other type throws ClassCastException here, before the button lookup runs.
      ConstraintLayout loadMore = (ConstraintLayout) rootView;

      id = R.id.load_more_button;
      SecondaryOutlineButtonBig loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      return new ViewLayoutLoadMoreViewBinding((ConstraintLayout) rootView, loadMore, loadMoreButton
          );
    }
    // Reached only when the button is absent. id then holds R.id.load_more_button, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
