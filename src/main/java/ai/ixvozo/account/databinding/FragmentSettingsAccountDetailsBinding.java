/*
 * Holds typed references to the views of the account-details settings layout, so callers reach
 * them without repeated id lookups. An instance comes from one of the inflate methods, which
 * inflate the layout and hand its root to bind, or from calling bind directly on a tree already
 * inflated from that layout. bind resolves each required child by id in a fixed order and either
 * returns a fully populated binding or throws an exception naming the first id it could not find.
 * Every field is final, so the views an instance exposes never change after construction.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.account.widget.SelectCountryView;
import ai.ixvozo.commonres.widget.InputFieldView;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;
import ai.ixvozo.commonres.widget.SecondaryOutlineButtonBig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsAccountDetailsBinding implements ViewBinding {
  /**
   * Holds the same ScrollView object as the public scrollView field, because bind casts the one
   * root view for both; getRoot returns it so the caller can attach the whole tree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SecondaryOutlineButtonBig changePasswordButton;

  @NonNull
  public final ConstraintLayout clSettingsDetails;

  @NonNull
  public final SecondaryOutlineButtonBig deleteAccountButton;

  @NonNull
  public final InputFieldView emailField;

  @NonNull
  public final InputFieldView firstNameField;

  /**
   * A Guideline draws nothing, but it is checked like the visible views, so bind fails if the
   * layout loses it.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final InputFieldView ifMobileNumber;

  @NonNull
  public final InputFieldView lastNameField;

  @NonNull
  public final LinearLayout llContactDetails;

  @NonNull
  public final LinearLayout llPersonalDetails;

  @NonNull
  public final LinearLayout llSecurity;

  @NonNull
  public final SecondaryOutlineButtonBig parentalCodeButton;

  @NonNull
  public final PrimaryButtonBig saveButton;

  /**
   * Filled by casting the root rather than by an id lookup, so it and getRoot always refer to one
   * view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SelectCountryView selectNationality;

  @NonNull
  public final AppCompatTextView tvAccountDetailsTitle;

  @NonNull
  public final AppCompatTextView tvContactDetailsTitle;

  @NonNull
  public final AppCompatTextView tvPersonalDetailsTitle;

  @NonNull
  public final AppCompatTextView tvSecurityTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * constructor stores its arguments without further checks.
   */
  private FragmentSettingsAccountDetailsBinding(@NonNull ScrollView rootView,
      @NonNull SecondaryOutlineButtonBig changePasswordButton,
      @NonNull ConstraintLayout clSettingsDetails,
      @NonNull SecondaryOutlineButtonBig deleteAccountButton, @NonNull InputFieldView emailField,
      @NonNull InputFieldView firstNameField, @NonNull Guideline guidelineTop,
      @NonNull InputFieldView ifMobileNumber, @NonNull InputFieldView lastNameField,
      @NonNull LinearLayout llContactDetails, @NonNull LinearLayout llPersonalDetails,
      @NonNull LinearLayout llSecurity, @NonNull SecondaryOutlineButtonBig parentalCodeButton,
      @NonNull PrimaryButtonBig saveButton, @NonNull ScrollView scrollView,
      @NonNull SelectCountryView selectNationality,
      @NonNull AppCompatTextView tvAccountDetailsTitle,
      @NonNull AppCompatTextView tvContactDetailsTitle,
      @NonNull AppCompatTextView tvPersonalDetailsTitle, @NonNull AppCompatTextView tvSecurityTitle) {
    this.rootView = rootView;
    this.changePasswordButton = changePasswordButton;
    this.clSettingsDetails = clSettingsDetails;
    this.deleteAccountButton = deleteAccountButton;
    this.emailField = emailField;
    this.firstNameField = firstNameField;
    this.guidelineTop = guidelineTop;
    this.ifMobileNumber = ifMobileNumber;
    this.lastNameField = lastNameField;
    this.llContactDetails = llContactDetails;
    this.llPersonalDetails = llPersonalDetails;
    this.llSecurity = llSecurity;
    this.parentalCodeButton = parentalCodeButton;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.selectNationality = selectNationality;
    this.tvAccountDetailsTitle = tvAccountDetailsTitle;
    this.tvContactDetailsTitle = tvContactDetailsTitle;
    this.tvPersonalDetailsTitle = tvPersonalDetailsTitle;
    this.tvSecurityTitle = tvSecurityTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout params from a container, and the caller must
    // attach the returned tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the layout root; the parent still supplies layout
    // params during inflation.
    View root = inflater.inflate(R.layout.fragment_settings_account_details, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so attachToParent true with a null parent fails
      // here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView, or the casts below throw ClassCastException, but only after the
   * first thirteen lookups have passed.
   */
  @NonNull
  public static FragmentSettingsAccountDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a check breaks out, id already holds
      // the failing one; if the change-password and delete-account buttons were both missing, the
      // message would name change_password_button because it is checked first.
      id = R.id.change_password_button;
      SecondaryOutlineButtonBig changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.cl_settings_details;
      ConstraintLayout clSettingsDetails = ViewBindings.findChildViewById(rootView, id);
      if (clSettingsDetails == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      SecondaryOutlineButtonBig deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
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

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.if_mobile_number;
      InputFieldView ifMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (ifMobileNumber == null) {
        break missingId;
      }

      id = R.id.last_name_field;
      InputFieldView lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.ll_contact_details;
      LinearLayout llContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (llContactDetails == null) {
        break missingId;
      }

      id = R.id.ll_personal_details;
      LinearLayout llPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalDetails == null) {
        break missingId;
      }

      id = R.id.ll_security;
      LinearLayout llSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llSecurity == null) {
        break missingId;
      }

      id = R.id.parental_code_button;
      SecondaryOutlineButtonBig parentalCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (parentalCodeButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      PrimaryButtonBig saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only the root's descendants
      // and would never return the root itself.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.select_nationality;
      SelectCountryView selectNationality = ViewBindings.findChildViewById(rootView, id);
      if (selectNationality == null) {
        break missingId;
      }

      id = R.id.tv_account_details_title;
      AppCompatTextView tvAccountDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_details_title;
      AppCompatTextView tvContactDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_personal_details_title;
      AppCompatTextView tvPersonalDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_security_title;
      AppCompatTextView tvSecurityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is passed twice, once directly
      // and once through scrollView, so both fields hold the same object.
      return new FragmentSettingsAccountDetailsBinding((ScrollView) rootView, changePasswordButton,
          clSettingsDetails, deleteAccountButton, emailField, firstNameField, guidelineTop,
          ifMobileNumber, lastNameField, llContactDetails, llPersonalDetails, llSecurity,
          parentalCodeButton, saveButton, scrollView, selectNationality, tvAccountDetailsTitle,
          tvContactDetailsTitle, tvPersonalDetailsTitle, tvSecurityTitle);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message names the view instead of an integer; it throws Resources.NotFoundException for an
    // id the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes out of bind and inflate without declarations; a layout lacking any
    // required view fails at binding time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
