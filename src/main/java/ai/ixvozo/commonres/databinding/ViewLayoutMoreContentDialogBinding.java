/*
 * Binds the more-content dialog layout: a ConstraintLayout root with a close button, a gradient
 * image and a text view. inflate builds the tree from R.layout.view_layout_more_content_dialog and
 * delegates to bind. bind casts the root, looks up the three children by id, and throws naming the
 * first one that is missing. Every field is final and non-null once a binding is returned.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutMoreContentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, reached by casting the root in bind, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clMoreDialog;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final AppCompatTextView tvMoreContent;

  private ViewLayoutMoreContentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoreDialog, @NonNull AppCompatImageView closeButton,
      @NonNull ImageView ivGradient, @NonNull AppCompatTextView tvMoreContent) {
    this.rootView = rootView;
    this.clMoreDialog = clMoreDialog;
    this.closeButton = closeButton;
    this.ivGradient = ivGradient;
    this.tvMoreContent = tvMoreContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutMoreContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutMoreContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here, and the view is attached through addView below.
    // Passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_more_content_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutMoreContentDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check runs.
      ConstraintLayout clMoreDialog = (ConstraintLayout) rootView;

      // Lookups go close_button, then iv_gradient, then tv_more_content. If several are missing,
      // the exception names the earliest one in that order.
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_gradient;
      ImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.tv_more_content;
      AppCompatTextView tvMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreContent == null) {
        break missingId;
      }

      return new ViewLayoutMoreContentDialogBinding((ConstraintLayout) rootView, clMoreDialog,
          closeButton, ivGradient, tvMoreContent);
    }
    // Resolves the failed numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
