/*
 * Binds the views of the fragment_account_reset_password layout to typed public fields under a
 * ScrollView root. A caller either inflates through one of the inflate overloads or passes an
 * existing tree to bind. bind resolves six views by id beneath the root, adds the root itself as
 * scrollView, and hands all of them to the private constructor. Any unresolved id aborts with a
 * NullPointerException naming it, so every field of a returned binding refers to a real view.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.commonres.widget.InputFieldView;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PrimaryButtonBig continueButtonEmail;

  @NonNull
  public final InputFieldView emailField;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvResetPasswordContent;

  @NonNull
  public final AppCompatTextView tvResetPasswordTitle;

  @NonNull
  public final AppCompatTextView tvSignInTitle;

  private FragmentAccountResetPasswordBinding(@NonNull ScrollView rootView,
      @NonNull PrimaryButtonBig continueButtonEmail, @NonNull InputFieldView emailField,
      @NonNull Guideline guidelineTop, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvResetPasswordContent,
      @NonNull AppCompatTextView tvResetPasswordTitle, @NonNull AppCompatTextView tvSignInTitle) {
    this.rootView = rootView;
    this.continueButtonEmail = continueButtonEmail;
    this.emailField = emailField;
    this.guidelineTop = guidelineTop;
    this.scrollView = scrollView;
    this.tvResetPasswordContent = tvResetPasswordContent;
    this.tvResetPasswordTitle = tvResetPasswordTitle;
    this.tvSignInTitle = tvSignInTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params. attachToRoot false keeps the returned view
    // as the layout root that bind expects, and addView below does the attaching. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_account_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.continue_button_email;
      // The lookup only searches descendants of rootView, and the assignment casts to the field's
      // type, so a different view class under this id throws ClassCastException.
      PrimaryButtonBig continueButtonEmail = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonEmail == null) {
        break missingId;
      }

      id = R.id.email_field;
      InputFieldView emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step never breaks. A non-ScrollView
      // root throws ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_reset_password_content;
      AppCompatTextView tvResetPasswordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPasswordContent == null) {
        break missingId;
      }

      id = R.id.tv_reset_password_title;
      AppCompatTextView tvResetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_title;
      AppCompatTextView tvSignInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new FragmentAccountResetPasswordBinding((ScrollView) rootView, continueButtonEmail,
          emailField, guidelineTop, scrollView, tvResetPasswordContent, tvResetPasswordTitle,
          tvSignInTitle);
    }
    // For example, with email_field absent, continue_button_email was found, id then holds
    // R.id.email_field, and the exception message ends with that name. Later ids are not checked,
    // so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
