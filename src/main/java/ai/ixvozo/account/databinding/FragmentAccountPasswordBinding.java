/*
 * Binds the fragment_account_password layout, a ScrollView root holding two PasswordEditText
 * fields, a continue button, two titles and a top guideline. Callers inflate through either
 * overload or call bind on an existing root. bind looks up six children in a fixed order, casts
 * the root, and throws a NullPointerException naming the first id it cannot find.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.commonres.widget.PasswordEditText;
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

public final class FragmentAccountPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PasswordEditText confirmPassword;

  @NonNull
  public final PrimaryButtonBig continueButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final PasswordEditText password;

  /**
   * Same object as rootView; this field and getRoot return one view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvSetPasswordTitle;

  @NonNull
  public final AppCompatTextView tvStepTitle;

  private FragmentAccountPasswordBinding(@NonNull ScrollView rootView,
      @NonNull PasswordEditText confirmPassword, @NonNull PrimaryButtonBig continueButton,
      @NonNull Guideline guidelineTop, @NonNull PasswordEditText password,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvSetPasswordTitle,
      @NonNull AppCompatTextView tvStepTitle) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.continueButton = continueButton;
    this.guidelineTop = guidelineTop;
    this.password = password;
    this.scrollView = scrollView;
    this.tvSetPasswordTitle = tvSetPasswordTitle;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below so the inflater returns the
    // layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_account_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run confirm_password, continue_button, guideline_top, password, then the two titles,
   * so if both password and tv_step_title are missing the message names password only.
   */
  @NonNull
  public static FragmentAccountPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.confirm_password;
      PasswordEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.continue_button;
      PrimaryButtonBig continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.password;
      PasswordEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only its
      // children; since this cast sits between lookups, a root that is not a ScrollView throws
      // ClassCastException only after the first four views are found.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_set_password_title;
      AppCompatTextView tvSetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      AppCompatTextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // The cast here is of the same object already cast above, so rootView and scrollView end up
      // equal.
      return new FragmentAccountPasswordBinding((ScrollView) rootView, confirmPassword,
          continueButton, guidelineTop, password, scrollView, tvSetPasswordTitle, tvStepTitle);
    }
    // id holds the lookup that broke out of the block; getResourceName turns it into a name of the
    // form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
