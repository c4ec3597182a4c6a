/*
 * Binds the change-password layout, whose root is a ScrollView, to typed references for its three
 * password fields, continue button, title text and top guideline. Both inflate overloads end in
 * bind, and bind also accepts a root that was inflated elsewhere. bind looks up each required view
 * by ID. It builds the holder only when every view is found, and otherwise throws with the name of
 * the first absent ID.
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

public final class FragmentSettingsChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public scrollView field holds this same object, because bind casts
   * the root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PasswordEditText confirmNewPassword;

  @NonNull
  public final PrimaryButtonBig continueButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final PasswordEditText newPassword;

  @NonNull
  public final PasswordEditText oldPassword;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvChangePasswordTitle;

  /**
   * Private, so every instance comes through bind, which has already checked each view it passes
   * in.
   */
  private FragmentSettingsChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull PasswordEditText confirmNewPassword, @NonNull PrimaryButtonBig continueButton,
      @NonNull Guideline guidelineTop, @NonNull PasswordEditText newPassword,
      @NonNull PasswordEditText oldPassword, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvChangePasswordTitle) {
    this.rootView = rootView;
    this.confirmNewPassword = confirmNewPassword;
    this.continueButton = continueButton;
    this.guidelineTop = guidelineTop;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.scrollView = scrollView;
    this.tvChangePasswordTitle = tvChangePasswordTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is left unattached.
   */
  @NonNull
  public static FragmentSettingsChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params, with attach set to false, and the
   * root is added to it afterwards. Passing attachToParent as true with a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentSettingsChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID just found missing, for
    // example R.id.new_password. Lookups stop at the first gap.
    missingId: {
      id = R.id.confirm_new_password;
      PasswordEditText confirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassword == null) {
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

      id = R.id.new_password;
      PasswordEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.old_password;
      PasswordEditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      // Not looked up: the root itself is the scroll view, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_change_password_title;
      AppCompatTextView tvChangePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordTitle == null) {
        break missingId;
      }

      return new FragmentSettingsChangePasswordBinding((ScrollView) rootView, confirmNewPassword,
          continueButton, guidelineTop, newPassword, oldPassword, scrollView, tvChangePasswordTitle);
    }
    // Converts the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
