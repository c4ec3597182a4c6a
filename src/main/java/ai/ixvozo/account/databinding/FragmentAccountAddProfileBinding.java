/*
 * Gives typed, non-null access to the views of one inflated form layout whose root is a
 * NestedScrollView. The bound views include a DatePickerView, two OptionFieldView fields, an
 * InputFieldView, a CheckBoxView and two buttons. inflate turns the layout resource into a view
 * tree and optionally adds it to a parent, then calls bind. bind looks up each child by id in a
 * fixed order, fails with a NullPointerException naming the first one missing, and otherwise
 * passes all views to the private constructor. The root is held twice, as rootView and as
 * scrollView.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.account.widget.DatePickerView;
import ai.ixvozo.commonres.widget.CheckBoxView;
import ai.ixvozo.commonres.widget.InputFieldView;
import ai.ixvozo.commonres.widget.OptionFieldView;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;
import ai.ixvozo.commonres.widget.SecondaryOutlineButtonBig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountAddProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SecondaryOutlineButtonBig cancelProfileButton;

  @NonNull
  public final ConstraintLayout clAddProfile;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final OptionFieldView genderField;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final CheckBoxView kidsAccountCheckbox;

  @NonNull
  public final OptionFieldView languageField;

  @NonNull
  public final InputFieldView profileNameField;

  @NonNull
  public final PrimaryButtonBig saveProfileButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAddCheckProfile;

  private FragmentAccountAddProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull SecondaryOutlineButtonBig cancelProfileButton,
      @NonNull ConstraintLayout clAddProfile, @NonNull DatePickerView datePicker,
      @NonNull OptionFieldView genderField, @NonNull Guideline guidelineTop,
      @NonNull CheckBoxView kidsAccountCheckbox, @NonNull OptionFieldView languageField,
      @NonNull InputFieldView profileNameField, @NonNull PrimaryButtonBig saveProfileButton,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvAddCheckProfile) {
    this.rootView = rootView;
    this.cancelProfileButton = cancelProfileButton;
    this.clAddProfile = clAddProfile;
    this.datePicker = datePicker;
    this.genderField = genderField;
    this.guidelineTop = guidelineTop;
    this.kidsAccountCheckbox = kidsAccountCheckbox;
    this.languageField = languageField;
    this.profileNameField = profileNameField;
    this.saveProfileButton = saveProfileButton;
    this.scrollView = scrollView;
    this.tvAddCheckProfile = tvAddCheckProfile;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountAddProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the NestedScrollView itself, which bind needs;
    // the attach step follows separately.
    View root = inflater.inflate(R.layout.fragment_account_add_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountAddProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned right before each lookup, so on a break it still names the failed one; with
    // profile_name_field missing, the message names it and save_profile_button and later ids are
    // never searched.
    missingId: {
      id = R.id.cancel_profile_button;
      SecondaryOutlineButtonBig cancelProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelProfileButton == null) {
        break missingId;
      }

      id = R.id.cl_add_profile;
      // Lookups reach views at any depth below the root, so nested views are found as well as
      // direct children.
      ConstraintLayout clAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (clAddProfile == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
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

      id = R.id.kids_account_checkbox;
      CheckBoxView kidsAccountCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (kidsAccountCheckbox == null) {
        break missingId;
      }

      id = R.id.language_field;
      OptionFieldView languageField = ViewBindings.findChildViewById(rootView, id);
      if (languageField == null) {
        break missingId;
      }

      id = R.id.profile_name_field;
      InputFieldView profileNameField = ViewBindings.findChildViewById(rootView, id);
      if (profileNameField == null) {
        break missingId;
      }

      id = R.id.save_profile_button;
      PrimaryButtonBig saveProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (saveProfileButton == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants and cannot return the root, so the
      // scroll view is taken by casting rootView; the cast throws ClassCastException for a root of
      // another class, before the last lookup runs.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The cast above left id unchanged, and id is set here before the final lookup, so a missing
      // text view is reported under its own id.
      id = R.id.tv_add_check_profile;
      AppCompatTextView tvAddCheckProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCheckProfile == null) {
        break missingId;
      }

      // rootView and scrollView are the same object, reachable through both getRoot and the public
      // field.
      return new FragmentAccountAddProfileBinding((NestedScrollView) rootView,
          cancelProfileButton, clAddProfile, datePicker, genderField, guidelineTop,
          kidsAccountCheckbox, languageField, profileNameField, saveProfileButton, scrollView,
          tvAddCheckProfile);
    }
    // The message uses getResourceName, giving the package:type/entry form, such as one ending in
    // id/date_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
