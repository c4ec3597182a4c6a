/*
 * Gives typed, non-null access to the views of one inflated layout under a ConstraintLayout root.
 * The bound views are an email InputFieldView, a PrimaryButtonBig, two SSOButton views, a
 * Guideline, a nested ConstraintLayout, two plain View children and three text views. inflate
 * builds the view tree from the layout resource and optionally attaches it to a parent. bind then
 * checks that each of the eleven child ids is present before the private constructor receives
 * them, and getRoot returns the top view.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.commonres.widget.InputFieldView;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;
import ai.ixvozo.commonres.widget.SSOButton;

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

public final class FragmentAccountCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonBig continueButton;

  @NonNull
  public final InputFieldView emailField;

  @NonNull
  public final SSOButton facebookLoginButton;

  @NonNull
  public final SSOButton googleLoginButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout ivDivider;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final AppCompatTextView tvContinueWith;

  @NonNull
  public final AppCompatTextView tvCreateAccountTitle;

  @NonNull
  public final AppCompatTextView tvGetStartedTitle;

  private FragmentAccountCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonBig continueButton, @NonNull InputFieldView emailField,
      @NonNull SSOButton facebookLoginButton, @NonNull SSOButton googleLoginButton,
      @NonNull Guideline guidelineTop, @NonNull ConstraintLayout ivDivider, @NonNull View leftLine,
      @NonNull View rightLine, @NonNull AppCompatTextView tvContinueWith,
      @NonNull AppCompatTextView tvCreateAccountTitle,
      @NonNull AppCompatTextView tvGetStartedTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailField = emailField;
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.guidelineTop = guidelineTop;
    this.ivDivider = ivDivider;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.tvContinueWith = tvContinueWith;
    this.tvCreateAccountTitle = tvCreateAccountTitle;
    this.tvGetStartedTitle = tvGetStartedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent: the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back and reaches bind; a
    // non-null parent still sets layout params.
    View root = inflater.inflate(R.layout.fragment_account_create, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups follow the order below and stop at the first null, with id already holding that
    // view's id; a layout missing only right_line passes the first seven checks and reports
    // right_line.
    missingId: {
      id = R.id.continue_button;
      PrimaryButtonBig continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email_field;
      InputFieldView emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.facebook_login_button;
      // Both SSOButton views are required, so a layout lacking either one fails binding.
      SSOButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.google_login_button;
      SSOButton googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      // Looked up as ConstraintLayout, so a view of another class under this id throws
      // ClassCastException rather than returning null.
      ConstraintLayout ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.left_line;
      // leftLine and rightLine are typed as plain View, so any view class under these ids is
      // accepted and only absence fails.
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.tv_continue_with;
      AppCompatTextView tvContinueWith = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWith == null) {
        break missingId;
      }

      id = R.id.tv_create_account_title;
      AppCompatTextView tvCreateAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_started_title;
      AppCompatTextView tvGetStartedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetStartedTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root cast throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new FragmentAccountCreateBinding((ConstraintLayout) rootView, continueButton,
          emailField, facebookLoginButton, googleLoginButton, guidelineTop, ivDivider, leftLine,
          rightLine, tvContinueWith, tvCreateAccountTitle, tvGetStartedTitle);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/ followed by
    // the missing entry name, such as id/email_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
