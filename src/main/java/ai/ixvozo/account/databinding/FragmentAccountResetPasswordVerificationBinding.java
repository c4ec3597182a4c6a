/*
 * Binds the views of the fragment_account_reset_password_verification layout, rooted in a
 * ScrollView, to typed public fields. The two inflate overloads build the tree and pass its root
 * to bind. bind looks up ten required views beneath the root in a fixed order and uses the root
 * itself as scrollView. When every lookup succeeds, it calls the private constructor. Otherwise
 * the first missing id is turned into a NullPointerException message, so callers never receive a
 * binding with null fields.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.account.widget.CountDownTextView;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;
import ai.ixvozo.commonres.widget.VerificationCodeInputView;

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

public final class FragmentAccountResetPasswordVerificationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PrimaryButtonBig continueButton;

  @NonNull
  public final CountDownTextView countDown;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final VerificationCodeInputView otpView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView tvOtpTitle;

  @NonNull
  public final AppCompatTextView tvVerificationContent;

  @NonNull
  public final AppCompatTextView tvVerificationContentEmail;

  @NonNull
  public final AppCompatTextView tvVerificationContentNotice;

  @NonNull
  public final AppCompatTextView tvVerificationTitle;

  private FragmentAccountResetPasswordVerificationBinding(@NonNull ScrollView rootView,
      @NonNull PrimaryButtonBig continueButton, @NonNull CountDownTextView countDown,
      @NonNull Guideline guidelineTop, @NonNull VerificationCodeInputView otpView,
      @NonNull ScrollView scrollView, @NonNull View separatorView,
      @NonNull AppCompatTextView tvOtpTitle, @NonNull AppCompatTextView tvVerificationContent,
      @NonNull AppCompatTextView tvVerificationContentEmail,
      @NonNull AppCompatTextView tvVerificationContentNotice,
      @NonNull AppCompatTextView tvVerificationTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.countDown = countDown;
    this.guidelineTop = guidelineTop;
    this.otpView = otpView;
    this.scrollView = scrollView;
    this.separatorView = separatorView;
    this.tvOtpTitle = tvOtpTitle;
    this.tvVerificationContent = tvVerificationContent;
    this.tvVerificationContentEmail = tvVerificationContentEmail;
    this.tvVerificationContentNotice = tvVerificationContentNotice;
    this.tvVerificationTitle = tvVerificationTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountResetPasswordVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountResetPasswordVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root instead of parent while still
    // using parent for layout params. addView then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_reset_password_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountResetPasswordVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.continue_button;
      // Each id is stored before its lookup so that a break leaves id pointing at the view that
      // was not found.
      PrimaryButtonBig continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.count_down;
      // The typed assignment casts the found view, so a view of another class under count_down
      // throws ClassCastException rather than reaching the missing-view path.
      CountDownTextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.otp_view;
      VerificationCodeInputView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, since the child search does not include rootView
      // itself. This step cannot break, but a non-ScrollView root throws ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.separator_view;
      // Because the target type is View, this check fails only when no view has this id, never
      // because of the view's class.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.tv_otp_title;
      AppCompatTextView tvOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTitle == null) {
        break missingId;
      }

      id = R.id.tv_verification_content;
      AppCompatTextView tvVerificationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationContent == null) {
        break missingId;
      }

      id = R.id.tv_verification_content_email;
      // This lookup and the next one differ only in id and field. Swapping the two ids in the
      // layout would bind the views to the wrong fields without any error.
      AppCompatTextView tvVerificationContentEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationContentEmail == null) {
        break missingId;
      }

      id = R.id.tv_verification_content_notice;
      AppCompatTextView tvVerificationContentNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationContentNotice == null) {
        break missingId;
      }

      id = R.id.tv_verification_title;
      AppCompatTextView tvVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast again and passed both as
      // rootView and as scrollView.
      return new FragmentAccountResetPasswordVerificationBinding((ScrollView) rootView,
          continueButton, countDown, guidelineTop, otpView, scrollView, separatorView, tvOtpTitle,
          tvVerificationContent, tvVerificationContentEmail, tvVerificationContentNotice,
          tvVerificationTitle);
    }
    // For example, if tv_otp_title is missing after the first five views were found, id still
    // holds R.id.tv_otp_title, and getResourceName turns it into the full resource name in the
    // message. The remaining three text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
