/*
 * Binds the fragment_account_parental_control layout, with a ConstraintLayout root, to a code
 * input, a show-code checkbox, a save button, a title and a top guideline. The inflate overloads
 * end in bind, which checks the children in a fixed order and throws a NullPointerException naming
 * the first absent id. The guideline is required here, so a layout without it fails to bind.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.commonres.widget.CheckBoxView;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;
import ai.ixvozo.commonres.widget.VerificationCodeInputView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountParentalControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final VerificationCodeInputView parentalCode;

  @NonNull
  public final PrimaryButtonBig saveButton;

  @NonNull
  public final CheckBoxView showCodeCheckbox;

  @NonNull
  public final AppCompatTextView tvParentalCodeTitle;

  private FragmentAccountParentalControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull Guideline guidelineTop,
      @NonNull VerificationCodeInputView parentalCode, @NonNull PrimaryButtonBig saveButton,
      @NonNull CheckBoxView showCodeCheckbox, @NonNull AppCompatTextView tvParentalCodeTitle) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.guidelineTop = guidelineTop;
    this.parentalCode = parentalCode;
    this.saveButton = saveButton;
    this.showCodeCheckbox = showCodeCheckbox;
    this.tvParentalCodeTitle = tvParentalCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_parental_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountParentalControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Taken by casting the root because findChildViewById never matches rootView itself; the
      // cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once instead of a missing-view error.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      // Required: a layout without guideline_top fails here, and the exception names this id.
      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.parental_code;
      VerificationCodeInputView parentalCode = ViewBindings.findChildViewById(rootView, id);
      if (parentalCode == null) {
        break missingId;
      }

      id = R.id.save_button;
      PrimaryButtonBig saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.show_code_checkbox;
      CheckBoxView showCodeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (showCodeCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_parental_code_title;
      AppCompatTextView tvParentalCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParentalCodeTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as clRootView, so both fields point to
      // the same view.
      return new FragmentAccountParentalControlBinding((ConstraintLayout) rootView, clRootView,
          guidelineTop, parentalCode, saveButton, showCodeCheckbox, tvParentalCodeTitle);
    }
    // id still holds the lookup that broke out of the block, for example one ending in
    // id/save_button when only the button is missing, and getResourceName turns it into that
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
