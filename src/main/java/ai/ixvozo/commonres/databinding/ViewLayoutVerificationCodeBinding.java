/*
 * Binds the verification code layout to typed fields. These are six TextInputEditText fields named
 * first through sixth, an error text view and a LinearLayout, and all of them are required.
 * inflate inflates R.layout.view_layout_verification_code, attaches it to parent only on request,
 * and hands it to bind. bind looks up each view by id and returns a holder whose root is the
 * ConstraintLayout. Any absent view makes bind throw a NullPointerException naming it, so no
 * partly filled binding is returned.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

public final class ViewLayoutVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText loginSmsFifth;

  @NonNull
  public final TextInputEditText loginSmsFirst;

  @NonNull
  public final TextInputEditText loginSmsFourth;

  @NonNull
  public final TextInputEditText loginSmsSecond;

  @NonNull
  public final TextInputEditText loginSmsSixth;

  @NonNull
  public final TextInputEditText loginSmsThird;

  @NonNull
  public final AppCompatTextView tvCodeError;

  @NonNull
  public final LinearLayout verificationInput;

  /**
   * Parameters follow alphabetical name order (fifth, first, fourth, second, sixth, third), not
   * first-to-sixth order. bind passes them in that same order, so any change here must keep both
   * lists aligned.
   */
  private ViewLayoutVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText loginSmsFifth, @NonNull TextInputEditText loginSmsFirst,
      @NonNull TextInputEditText loginSmsFourth, @NonNull TextInputEditText loginSmsSecond,
      @NonNull TextInputEditText loginSmsSixth, @NonNull TextInputEditText loginSmsThird,
      @NonNull AppCompatTextView tvCodeError, @NonNull LinearLayout verificationInput) {
    this.rootView = rootView;
    this.loginSmsFifth = loginSmsFifth;
    this.loginSmsFirst = loginSmsFirst;
    this.loginSmsFourth = loginSmsFourth;
    this.loginSmsSecond = loginSmsSecond;
    this.loginSmsSixth = loginSmsSixth;
    this.loginSmsThird = loginSmsThird;
    this.tvCodeError = tvCodeError;
    this.verificationInput = verificationInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
   * parent is still passed to inflate so the root gets layout parameters that match it.
   */
  @NonNull
  public static ViewLayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_layout_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutVerificationCodeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its id.
    int id;
    // Lookups run in the same alphabetical order, and that order decides which id is reported. If
    // login_sms_first and login_sms_second are both missing, login_sms_fifth is found, then
    // login_sms_first fails and is the one named.
    missingId: {
      id = R.id.login_sms_fifth;
      TextInputEditText loginSmsFifth = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsFifth == null) {
        break missingId;
      }

      id = R.id.login_sms_first;
      TextInputEditText loginSmsFirst = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsFirst == null) {
        break missingId;
      }

      id = R.id.login_sms_fourth;
      TextInputEditText loginSmsFourth = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsFourth == null) {
        break missingId;
      }

      id = R.id.login_sms_second;
      TextInputEditText loginSmsSecond = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsSecond == null) {
        break missingId;
      }

      id = R.id.login_sms_sixth;
      TextInputEditText loginSmsSixth = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsSixth == null) {
        break missingId;
      }

      id = R.id.login_sms_third;
      TextInputEditText loginSmsThird = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsThird == null) {
        break missingId;
      }

      id = R.id.tv_code_error;
      AppCompatTextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeError == null) {
        break missingId;
      }

      // Each view, verification_input included, is looked up from rootView rather than from one
      // another. So the six fields need not sit inside verification_input for bind to succeed.
      id = R.id.verification_input;
      LinearLayout verificationInput = ViewBindings.findChildViewById(rootView, id);
      if (verificationInput == null) {
        break missingId;
      }

      // This unchecked cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ViewLayoutVerificationCodeBinding((ConstraintLayout) rootView, loginSmsFifth,
          loginSmsFirst, loginSmsFourth, loginSmsSecond, loginSmsSixth, loginSmsThird, tvCodeError,
          verificationInput);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
