/*
 * Wraps the loading overlay layout, a text label and a progress bar, in typed fields. It can be
 * inflated on its own or bound to a view that already exists, as the common player binding does;
 * in both cases the root must be a ConstraintLayout with both ids beneath it.
 */
package ai.ixvozo.voplayer.databinding;

import ai.ixvozo.voplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final ProgressBar loadingView;

  private PlayerLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingTv, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.loadingTv = loadingTv;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * loading_tv is checked before loading_view, so when both are absent only loading_tv is named in
   * the exception.
   */
  @NonNull
  public static PlayerLoadingLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.loading_tv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a non-ConstraintLayout root
      // with both children fails here with a ClassCastException.
      return new PlayerLoadingLayoutBinding((ConstraintLayout) rootView, loadingTv, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
