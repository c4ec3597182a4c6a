/*
 * Binds the fragment_base_details layout, a FrameLayout root holding a background ImageView and
 * the details RecyclerView. inflate builds the tree and passes the root to bind, which checks the
 * two children in order. It returns a binding only when both exist, and otherwise throws an error
 * naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBaseDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final RecyclerView detailsRv;

  private FragmentBaseDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull RecyclerView detailsRv) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.detailsRv = detailsRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while addView below does the
    // attach. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below names the first missing view.
    int id;
    // If background_image_view is missing, the break comes before details_rv is checked, so only
    // that first id is reported.
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.details_rv;
      RecyclerView detailsRv = ViewBindings.findChildViewById(rootView, id);
      if (detailsRv == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast to succeed.
      return new FragmentBaseDetailsBinding((FrameLayout) rootView, backgroundImageView, detailsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
