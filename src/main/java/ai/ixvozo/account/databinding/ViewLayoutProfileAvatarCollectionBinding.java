/*
 * Gives typed access to the views of the view_layout_profile_avatar_collection layout: a
 * ConstraintLayout root with a RecyclerView and a title text view. Both inflate overloads inflate
 * that layout and pass the root to bind. bind resolves the two children by id and builds the
 * binding, or throws a NullPointerException naming the first id not found.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutProfileAvatarCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAvatarCollection;

  @NonNull
  public final AppCompatTextView tvCollectionTitle;

  private ViewLayoutProfileAvatarCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAvatarCollection, @NonNull AppCompatTextView tvCollectionTitle) {
    this.rootView = rootView;
    this.rvAvatarCollection = rvAvatarCollection;
    this.tvCollectionTitle = tvCollectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutProfileAvatarCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutProfileAvatarCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params. The
    // addView below attaches it only when attachToParent is true, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_layout_profile_avatar_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutProfileAvatarCollectionBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds the id that was not found.
    int id;
    // rv_avatar_collection is checked before tv_collection_title, so if both are absent the
    // message names only rv_avatar_collection.
    missingId: {
      id = R.id.rv_avatar_collection;
      RecyclerView rvAvatarCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatarCollection == null) {
        break missingId;
      }

      id = R.id.tv_collection_title;
      AppCompatTextView tvCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException
      // here.
      return new ViewLayoutProfileAvatarCollectionBinding((ConstraintLayout) rootView,
          rvAvatarCollection, tvCollectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
