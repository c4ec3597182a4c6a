/*
 * Binds the two-button dialog layout, holding its title, description, two text buttons and two
 * divider views as final fields. inflate builds the view tree and hands it to bind. bind looks up
 * all six children in a fixed order and throws on the first absent one, so a layout edit that
 * drops or renames an id fails when the binding is created rather than at a later field access.
 * Only bind calls the private constructor.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDialogTwoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNavigate;

  @NonNull
  public final TextView btnPositive;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup; the same holds
   * for verticalLine.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View verticalLine;

  private ViewDialogTwoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNavigate, @NonNull TextView btnPositive, @NonNull View horizontalLine,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btnNavigate = btnNavigate;
    this.btnPositive = btnPositive;
    this.horizontalLine = horizontalLine;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply layout params, while the
    // addView below does the attaching; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogTwoButtonBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Lookups run in the order below, so if both btn_navigate and tv_title are missing, only
    // btn_navigate is reported.
    missingId: {
      id = R.id.btn_navigate;
      TextView btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      return new ViewDialogTwoButtonBinding((ConstraintLayout) rootView, btnNavigate, btnPositive,
          horizontalLine, tvDescription, tvTitle, verticalLine);
    }
    // Reached only through a break, so id holds exactly the lookup that returned null; the error
    // raised is a NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
