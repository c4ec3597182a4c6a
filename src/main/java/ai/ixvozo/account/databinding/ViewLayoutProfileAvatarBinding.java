/*
 * Gives typed access to the view_layout_profile_avatar layout, a ConstraintLayout root whose only
 * bound child is a RecyclerView. Both inflate overloads inflate that layout and pass its root to
 * bind, which finds the RecyclerView by id and wraps both views in a binding.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutProfileAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProfileCollection;

  private ViewLayoutProfileAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProfileCollection) {
    this.rootView = rootView;
    this.rvProfileCollection = rvProfileCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutProfileAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutProfileAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params. Attaching is done by the addView below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_profile_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutProfileAvatarBinding bind(@NonNull View rootView) {
    int id = R.id.rv_profile_collection;
    RecyclerView rvProfileCollection = ViewBindings.findChildViewById(rootView, id);
    // With one child there is no labeled block: a missing rv_profile_collection throws here at
    // once, with its id turned into a resource name for the message.
    if (rvProfileCollection == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewLayoutProfileAvatarBinding((ConstraintLayout) rootView, rvProfileCollection);
  }
}
