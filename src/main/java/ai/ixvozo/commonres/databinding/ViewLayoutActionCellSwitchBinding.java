/*
 * Binds the switch variant of the action cell: a start image, a progress bar, a switch, a spacer
 * and a text view under a ConstraintLayout root. Unlike ViewLayoutActionCellBinding, it has no end
 * image and no content text. bind resolves its five children in order and throws on the first
 * absent id. As in that binding, clActionCell is the root view itself, so it and getRoot refer to
 * the same object.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.CustomSwitch;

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

public final class ViewLayoutActionCellSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionCellDrawableStart;

  @NonNull
  public final ProgressBar actionCellProgress;

  /**
   * bind assigns whatever view carries action_cell_switch to this type, so a view of another class
   * at that id fails with ClassCastException.
   */
  @NonNull
  public final CustomSwitch actionCellSwitch;

  /**
   * Not a child lookup; it holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clActionCell;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvActionCell;

  private ViewLayoutActionCellSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionCellDrawableStart, @NonNull ProgressBar actionCellProgress,
      @NonNull CustomSwitch actionCellSwitch, @NonNull ConstraintLayout clActionCell,
      @NonNull Space space, @NonNull AppCompatTextView tvActionCell) {
    this.rootView = rootView;
    this.actionCellDrawableStart = actionCellDrawableStart;
    this.actionCellProgress = actionCellProgress;
    this.actionCellSwitch = actionCellSwitch;
    this.clActionCell = clActionCell;
    this.space = space;
    this.tvActionCell = tvActionCell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutActionCellSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutActionCellSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; attaching is done below, and it
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_layout_action_cell_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutActionCellSwitchBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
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

      // Checked third; if both the switch and tv_action_cell are missing, only action_cell_switch
      // is reported.
      id = R.id.action_cell_switch;
      CustomSwitch actionCellSwitch = ViewBindings.findChildViewById(rootView, id);
      if (actionCellSwitch == null) {
        break missingId;
      }

      // Taken from rootView without a lookup. The cast sits between the switch and space lookups,
      // so a wrong root type surfaces only if the first three children exist.
      ConstraintLayout clActionCell = (ConstraintLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_action_cell;
      AppCompatTextView tvActionCell = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCell == null) {
        break missingId;
      }

      // The root appears twice in the arguments, as rootView and as clActionCell.
      return new ViewLayoutActionCellSwitchBinding((ConstraintLayout) rootView,
          actionCellDrawableStart, actionCellProgress, actionCellSwitch, clActionCell, space,
          tvActionCell);
    }
    // Converts the id of the failed lookup to its resource name, so the message names the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
