/*
 * Gives typed access to the views of the view_layout_delete_profile_dialog layout: a
 * ConstraintLayout root with a SecondaryOutlineButtonSmall, a PrimaryButtonSmall and two text
 * views. Both inflate overloads inflate that layout and route the root through bind, which
 * resolves the four children by id. Callers then reach the children through the public final
 * fields and the root through getRoot.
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

public final class ViewLayoutDeleteProfileDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecondaryOutlineButtonSmall cancelButton;

  @NonNull
  public final PrimaryButtonSmall deleteButton;

  @NonNull
  public final AppCompatTextView tvDeleteContent;

  @NonNull
  public final AppCompatTextView tvDeleteTitle;

  /**
   * The constructor is private, so instances come only from bind, after every child was found
   * non-null.
   */
  private ViewLayoutDeleteProfileDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryOutlineButtonSmall cancelButton,
      @NonNull PrimaryButtonSmall deleteButton, @NonNull AppCompatTextView tvDeleteContent,
      @NonNull AppCompatTextView tvDeleteTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.tvDeleteContent = tvDeleteContent;
    this.tvDeleteTitle = tvDeleteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params. The view is attached by the addView
    // below when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_delete_profile_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutDeleteProfileDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds the id that was not found.
    int id;
    // Lookups run cancel_button, delete_button, tv_delete_content, tv_delete_title. If
    // delete_button and tv_delete_title are both absent, id is left at R.id.delete_button, and
    // only that one is named in the message.
    missingId: {
      id = R.id.cancel_button;
      SecondaryOutlineButtonSmall cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      PrimaryButtonSmall deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.tv_delete_content;
      AppCompatTextView tvDeleteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteContent == null) {
        break missingId;
      }

      id = R.id.tv_delete_title;
      AppCompatTextView tvDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even after all children were found.
      return new ViewLayoutDeleteProfileDialogBinding((ConstraintLayout) rootView, cancelButton,
          deleteButton, tvDeleteContent, tvDeleteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
