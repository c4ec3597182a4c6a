/*
 * Gives typed access to the views of the view_layout_delete_account_dialog layout: a
 * ConstraintLayout root with a PrimaryButtonSmall, a SecondaryOutlineButtonSmall and two text
 * views. inflate builds that layout and hands the root to bind. bind resolves the four children by
 * id in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutDeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonSmall actionButton;

  @NonNull
  public final SecondaryOutlineButtonSmall dismissButton;

  @NonNull
  public final AppCompatTextView tvDeleteAccountContent;

  @NonNull
  public final AppCompatTextView tvDeleteAccountTitle;

  /**
   * The constructor is private, so bind is the only way to create a binding, and it passes only
   * views it has found.
   */
  private ViewLayoutDeleteAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonSmall actionButton,
      @NonNull SecondaryOutlineButtonSmall dismissButton,
      @NonNull AppCompatTextView tvDeleteAccountContent,
      @NonNull AppCompatTextView tvDeleteAccountTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dismissButton = dismissButton;
    this.tvDeleteAccountContent = tvDeleteAccountContent;
    this.tvDeleteAccountTitle = tvDeleteAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutDeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutDeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent. The
    // addView below then attaches it only when attachToParent is true, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_layout_delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutDeleteAccountDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds the id that was not found.
    int id;
    // Order is action_button, dismiss_button, tv_delete_account_content, tv_delete_account_title.
    // If only the title is missing, the last break leaves id at R.id.tv_delete_account_title, and
    // getResourceName turns it into a name such as package:id/tv_delete_account_title.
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

      id = R.id.tv_delete_account_content;
      AppCompatTextView tvDeleteAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountContent == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_title;
      AppCompatTextView tvDeleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewLayoutDeleteAccountDialogBinding((ConstraintLayout) rootView, actionButton,
          dismissButton, tvDeleteAccountContent, tvDeleteAccountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
