/*
 * Binds the parental-control layout, rooted in a ConstraintLayout, to typed references for its
 * verification-code input, continue button, title and description texts, and top guideline. Both
 * inflate overloads delegate to bind, which resolves the five required children by ID in field
 * order. If all five are found, bind casts the root and builds the holder. If any is absent, bind
 * throws, naming the first missing ID.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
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

public final class FragmentSettingsParentalControlBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Unlike some sibling bindings, no public field repeats it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonBig continueButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final VerificationCodeInputView parentalCode;

  @NonNull
  public final AppCompatTextView tvParentalCodeDescription;

  @NonNull
  public final AppCompatTextView tvParentalCodeTitle;

  /**
   * Private, so bind is the only path that creates an instance, after every lookup has succeeded.
   */
  private FragmentSettingsParentalControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonBig continueButton, @NonNull Guideline guidelineTop,
      @NonNull VerificationCodeInputView parentalCode,
      @NonNull AppCompatTextView tvParentalCodeDescription,
      @NonNull AppCompatTextView tvParentalCodeTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.guidelineTop = guidelineTop;
    this.parentalCode = parentalCode;
    this.tvParentalCodeDescription = tvParentalCodeDescription;
    this.tvParentalCodeTitle = tvParentalCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true the root
   * is added explicitly, which requires a non-null parent.
   */
  @NonNull
  public static FragmentSettingsParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_parental_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsParentalControlBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If parental_code is absent, for example, the break leaves
    // id equal to R.id.parental_code for the error message.
    missingId: {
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

      id = R.id.parental_code;
      VerificationCodeInputView parentalCode = ViewBindings.findChildViewById(rootView, id);
      if (parentalCode == null) {
        break missingId;
      }

      id = R.id.tv_parental_code_description;
      AppCompatTextView tvParentalCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvParentalCodeDescription == null) {
        break missingId;
      }

      id = R.id.tv_parental_code_title;
      AppCompatTextView tvParentalCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParentalCodeTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a non-ConstraintLayout root throws
      // ClassCastException only once every child has been found.
      return new FragmentSettingsParentalControlBinding((ConstraintLayout) rootView,
          continueButton, guidelineTop, parentalCode, tvParentalCodeDescription,
          tvParentalCodeTitle);
    }
    // Resolves the missing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
