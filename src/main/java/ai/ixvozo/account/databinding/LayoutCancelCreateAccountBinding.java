/*
 * Binds the layout used to cancel account creation, rooted in a ConstraintLayout, to typed
 * references for its action and dismiss buttons, close icon, title container and two text views.
 * Inflation through either overload ends in bind. bind resolves the six required children by ID in
 * field order and builds the holder only when all six exist. Otherwise it throws with the name of
 * the first ID it could not find.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.commonres.widget.PrimaryButtonSmall;
import ai.ixvozo.commonres.widget.SecondaryOutlineButtonSmall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCancelCreateAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from titleLayout, which is a separate ConstraintLayout
   * found by ID below the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonSmall actionButton;

  @NonNull
  public final SecondaryOutlineButtonSmall dismissButton;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Looked up by ID like any other child, so it must exist as a descendant carrying title_layout.
   * The root does not satisfy this requirement.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView tvConfirmExitCreateAccount;

  @NonNull
  public final AppCompatTextView tvInformationLost;

  private LayoutCancelCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonSmall actionButton,
      @NonNull SecondaryOutlineButtonSmall dismissButton, @NonNull AppCompatImageView ivClose,
      @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatTextView tvConfirmExitCreateAccount,
      @NonNull AppCompatTextView tvInformationLost) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dismissButton = dismissButton;
    this.ivClose = ivClose;
    this.titleLayout = titleLayout;
    this.tvConfirmExitCreateAccount = tvConfirmExitCreateAccount;
    this.tvInformationLost = tvInformationLost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCancelCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent only provides layout params, then adds the
   * root manually when asked. A true flag needs a non-null parent.
   */
  @NonNull
  public static LayoutCancelCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cancel_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCancelCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is assigned the ID being sought. After a break it therefore holds the
    // first one missing, such as R.id.iv_close, and later lookups are skipped.
    missingId: {
      id = R.id.action_button;
      PrimaryButtonSmall actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      SecondaryOutlineButtonSmall dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm_exit_create_account;
      AppCompatTextView tvConfirmExitCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmExitCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_information_lost;
      AppCompatTextView tvInformationLost = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationLost == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new LayoutCancelCreateAccountBinding((ConstraintLayout) rootView, actionButton,
          dismissButton, ivClose, titleLayout, tvConfirmExitCreateAccount, tvInformationLost);
    }
    // Gives the exception a readable resource name instead of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
