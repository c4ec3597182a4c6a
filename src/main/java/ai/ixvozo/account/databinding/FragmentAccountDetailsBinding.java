/*
 * Wraps the account-details form layout in a single object that holds typed references to its
 * views, so callers reach each view through a field. The inflate methods build the view tree from
 * the layout resource and hand its root to bind. bind resolves every required id under that root,
 * stops at the first one it cannot find, and throws a NullPointerException naming it. Only a tree
 * in which all required ids resolve produces an instance, so every public field is set once and
 * never null.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.account.widget.InputMobileView;
import ai.ixvozo.account.widget.SelectCountryView;
import ai.ixvozo.commonres.widget.CheckBoxView;
import ai.ixvozo.commonres.widget.InputFieldView;
import ai.ixvozo.commonres.widget.OptionFieldView;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountDetailsBinding implements ViewBinding {
  /**
   * Refers to the same object as scrollView, because bind passes the one root for both constructor
   * arguments.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBoxView checkboxMarketing;

  @NonNull
  public final CheckBoxView checkboxTermsPrivacyCookies;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final PrimaryButtonBig continueButton;

  @NonNull
  public final InputFieldView emailField;

  @NonNull
  public final InputFieldView firstNameField;

  @NonNull
  public final OptionFieldView genderField;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final InputMobileView inputMobile;

  @NonNull
  public final InputFieldView lastNameField;

  /**
   * Not found by id like the other fields: this is the root itself, cast in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SelectCountryView selectNationality;

  @NonNull
  public final AppCompatTextView tvProvideDetailsTitle;

  @NonNull
  public final AppCompatTextView tvStepTitle;

  /**
   * Stores references only. The constructor is private, and bind is its only caller, so all
   * arguments have already been checked for null.
   */
  private FragmentAccountDetailsBinding(@NonNull ScrollView rootView,
      @NonNull CheckBoxView checkboxMarketing, @NonNull CheckBoxView checkboxTermsPrivacyCookies,
      @NonNull ConstraintLayout clDetails, @NonNull PrimaryButtonBig continueButton,
      @NonNull InputFieldView emailField, @NonNull InputFieldView firstNameField,
      @NonNull OptionFieldView genderField, @NonNull Guideline guidelineTop,
      @NonNull InputMobileView inputMobile, @NonNull InputFieldView lastNameField,
      @NonNull ScrollView scrollView, @NonNull SelectCountryView selectNationality,
      @NonNull AppCompatTextView tvProvideDetailsTitle, @NonNull AppCompatTextView tvStepTitle) {
    this.rootView = rootView;
    this.checkboxMarketing = checkboxMarketing;
    this.checkboxTermsPrivacyCookies = checkboxTermsPrivacyCookies;
    this.clDetails = clDetails;
    this.continueButton = continueButton;
    this.emailField = emailField;
    this.firstNameField = firstNameField;
    this.genderField = genderField;
    this.guidelineTop = guidelineTop;
    this.inputMobile = inputMobile;
    this.lastNameField = lastNameField;
    this.scrollView = scrollView;
    this.selectNationality = selectNationality;
    this.tvProvideDetailsTitle = tvProvideDetailsTitle;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The inflater therefore has no parent from which to
   * build layout params for the root.
   */
  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater never attaches on its own. A non-null parent only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_account_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added before bind runs, so a missing view still throws after the root
    // is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in alphabetical order of their names. When several views are missing, the first
   * in that order is the one reported.
   */
  @NonNull
  public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.checkbox_marketing;
      // findChildViewById returns null rather than throwing when the id is absent, and every null
      // check below relies on that.
      CheckBoxView checkboxMarketing = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMarketing == null) {
        break missingId;
      }

      id = R.id.checkbox_terms_privacy_cookies;
      CheckBoxView checkboxTermsPrivacyCookies = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTermsPrivacyCookies == null) {
        break missingId;
      }

      id = R.id.cl_details;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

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

      id = R.id.first_name_field;
      InputFieldView firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.gender_field;
      OptionFieldView genderField = ViewBindings.findChildViewById(rootView, id);
      if (genderField == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      InputMobileView inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.last_name_field;
      InputFieldView lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      // rootView must itself be a ScrollView. Otherwise this cast throws ClassCastException, and
      // the three lookups after it never run.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.select_nationality;
      SelectCountryView selectNationality = ViewBindings.findChildViewById(rootView, id);
      if (selectNationality == null) {
        break missingId;
      }

      id = R.id.tv_provide_details_title;
      AppCompatTextView tvProvideDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProvideDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      AppCompatTextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have found their views.
      return new FragmentAccountDetailsBinding((ScrollView) rootView, checkboxMarketing,
          checkboxTermsPrivacyCookies, clDetails, continueButton, emailField, firstNameField,
          genderField, guidelineTop, inputMobile, lastNameField, scrollView, selectNationality,
          tvProvideDetailsTitle, tvStepTitle);
    }
    // id still holds the lookup that failed. For example, if email_field is absent, the first four
    // checks pass, id is last set to email_field, and the message carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
