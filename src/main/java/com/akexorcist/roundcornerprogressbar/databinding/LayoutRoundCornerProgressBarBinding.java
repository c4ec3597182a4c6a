/*
 * Binds the plain round-corner progress bar layout to typed references for its views. The inflate
 * overloads inflate the layout resource and pass its root to bind, which also works on a tree
 * inflated elsewhere. bind resolves each required child by id in a fixed order, and the root also
 * serves as the background view. A missing child halts binding with an exception naming its
 * resource.
 */
package com.akexorcist.roundcornerprogressbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.R;

public final class LayoutRoundCornerProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutProgressHolder;

  @NonNull
  public final LinearLayout layoutSecondaryProgress;

  private LayoutRoundCornerProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBackground, @NonNull LinearLayout layoutProgress,
      @NonNull RelativeLayout layoutProgressHolder,
      @NonNull LinearLayout layoutSecondaryProgress) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.layoutProgress = layoutProgress;
    this.layoutProgressHolder = layoutProgressHolder;
    this.layoutSecondaryProgress = layoutSecondaryProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoundCornerProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoundCornerProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the attach flag false makes the inflater return the layout root, not the parent, so
    // bind receives the right view.
    View root = inflater.inflate(R.layout.layout_round_corner_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoundCornerProgressBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a LinearLayout throws ClassCastException
      // before any child lookup.
      LinearLayout layoutBackground = (LinearLayout) rootView;

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_progress_holder;
      RelativeLayout layoutProgressHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressHolder == null) {
        break missingId;
      }

      id = R.id.layout_secondary_progress;
      LinearLayout layoutSecondaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondaryProgress == null) {
        break missingId;
      }

      return new LayoutRoundCornerProgressBarBinding((LinearLayout) rootView, layoutBackground,
          layoutProgress, layoutProgressHolder, layoutSecondaryProgress);
    }
    // For example, if layout_progress_holder is missing, id still holds that value when the block
    // is left. The message names it, and the secondary-progress lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
