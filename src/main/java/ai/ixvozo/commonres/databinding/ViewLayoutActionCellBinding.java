/*
 * Binds the action cell layout: start and end images, a progress bar, an inner text container, a
 * spacer and two text views under a ConstraintLayout root. inflate feeds the new view tree to
 * bind, which resolves the children in order and throws naming the first absent id. The
 * clActionCell field is the root itself rather than a looked-up child. So clActionCell and getRoot
 * return the same object, and changes made through either affect both.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutActionCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionCellDrawableEnd;

  @NonNull
  public final AppCompatImageView actionCellDrawableStart;

  @NonNull
  public final ProgressBar actionCellProgress;

  /**
   * Same object as rootView, assigned in bind without any id lookup.
   */
  @NonNull
  public final ConstraintLayout clActionCell;

  @NonNull
  public final ConstraintLayout clStartText;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvActionCell;

  @NonNull
  public final AppCompatTextView tvContent;

  private ViewLayoutActionCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionCellDrawableEnd,
      @NonNull AppCompatImageView actionCellDrawableStart, @NonNull ProgressBar actionCellProgress,
      @NonNull ConstraintLayout clActionCell, @NonNull ConstraintLayout clStartText,
      @NonNull Space space, @NonNull AppCompatTextView tvActionCell,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.actionCellDrawableEnd = actionCellDrawableEnd;
    this.actionCellDrawableStart = actionCellDrawableStart;
    this.actionCellProgress = actionCellProgress;
    this.clActionCell = clActionCell;
    this.clStartText = clStartText;
    this.space = space;
    this.tvActionCell = tvActionCell;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutActionCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutActionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_layout_action_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutActionCellBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // The three action_cell children are checked first, so a root with none of its children
      // fails on action_cell_drawable_end.
      id = R.id.action_cell_drawable_end;
      AppCompatImageView actionCellDrawableEnd = ViewBindings.findChildViewById(rootView, id);
      if (actionCellDrawableEnd == null) {
        break missingId;
      }

      id = R.id.action_cell_drawable_start;
      AppCompatImageView actionCellDrawableStart = ViewBindings.findChildViewById(rootView, id);
      if (actionCellDrawableStart == null) {
        break missingId;
      }

      id = R.id.action_cell_progress;
      ProgressBar actionCellProgress = ViewBindings.findChildViewById(rootView, id);
      if (actionCellProgress == null) {
        break missingId;
      }

      // The root's own id is not searched among its children, so the root is reused here. If
      // rootView is not a ConstraintLayout, this cast throws ClassCastException, but only after
      // the three lookups above succeed; a missing earlier child is reported first.
      ConstraintLayout clActionCell = (ConstraintLayout) rootView;

      id = R.id.cl_start_text;
      ConstraintLayout clStartText = ViewBindings.findChildViewById(rootView, id);
      if (clStartText == null) {
        break missingId;
      }

      id = R.id.space;
      // Each lookup is assigned to its declared type, so a view of another class with this id
      // throws ClassCastException here instead of the missing-id error.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_action_cell;
      AppCompatTextView tvActionCell = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCell == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clActionCell.
      return new ViewLayoutActionCellBinding((ConstraintLayout) rootView, actionCellDrawableEnd,
          actionCellDrawableStart, actionCellProgress, clActionCell, clStartText, space,
          tvActionCell, tvContent);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
