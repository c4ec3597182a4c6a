/*
 * Binds the activity_detail_container layout to typed fields. inflate creates the view tree and
 * hands it to bind, which finds each required child by ID and returns the binding only when all
 * four exist. Otherwise it throws NullPointerException naming the first ID it could not find.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDetailContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentDetailContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout radioWidgetContainer;

  private ActivityDetailContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView fragmentDetailContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull FrameLayout radioWidgetContainer) {
    this.rootView = rootView;
    this.fragmentDetailContainer = fragmentDetailContainer;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.radioWidgetContainer = radioWidgetContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView makes root the layout's own root rather
    // than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_detail_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailContainerBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break it holds exactly the ID that failed.
    int id;
    // Any break out of this labeled block skips the return and lands on the error path below.
    missingId: {
      id = R.id.fragment_detail_container;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      FragmentContainerView fragmentDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.radio_widget_container;
      FrameLayout radioWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioWidgetContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other view type throws
      // ClassCastException here.
      return new ActivityDetailContainerBinding((CoordinatorLayout) rootView,
          fragmentDetailContainer, ivBack, ivClose, radioWidgetContainer);
    }
    // getResourceName returns the full "package:id/name" form, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
