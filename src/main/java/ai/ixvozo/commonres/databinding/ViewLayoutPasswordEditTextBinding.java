/*
 * Binds the password input layout to typed fields. inflate builds the view tree from
 * R.layout.view_layout_password_edit_text and passes its root to bind, which looks up each
 * required child by ID and stops at the first one that is absent. Five of the children are wrapped
 * by ViewLayoutPasswordConditionBinding.bind, so each condition row is exposed as its own nested
 * binding rather than a bare view. The constructor is private, so an instance can only come from
 * inflate or bind, and either call yields a fully populated object or throws.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class ViewLayoutPasswordEditTextBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot. bind casts the passed view to LinearLayout only
   * after all lookups succeed, so a root of any other type fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built by ViewLayoutPasswordConditionBinding.bind on the view found under
   * R.id.condition_digit. The other four condition fields follow the same pattern with their own
   * IDs.
   */
  @NonNull
  public final ViewLayoutPasswordConditionBinding conditionDigit;

  @NonNull
  public final ViewLayoutPasswordConditionBinding conditionLength;

  @NonNull
  public final ViewLayoutPasswordConditionBinding conditionLowercase;

  @NonNull
  public final ViewLayoutPasswordConditionBinding conditionSymbol;

  @NonNull
  public final ViewLayoutPasswordConditionBinding conditionUppercase;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatTextView inputErrorMessage;

  @NonNull
  public final LinearLayoutCompat passwordConditions;

  @NonNull
  public final AppCompatTextView passwordConditionsTitle;

  @NonNull
  public final ConstraintLayout passwordField;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  private ViewLayoutPasswordEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull ViewLayoutPasswordConditionBinding conditionDigit,
      @NonNull ViewLayoutPasswordConditionBinding conditionLength,
      @NonNull ViewLayoutPasswordConditionBinding conditionLowercase,
      @NonNull ViewLayoutPasswordConditionBinding conditionSymbol,
      @NonNull ViewLayoutPasswordConditionBinding conditionUppercase,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatTextView inputErrorMessage,
      @NonNull LinearLayoutCompat passwordConditions,
      @NonNull AppCompatTextView passwordConditionsTitle,
      @NonNull ConstraintLayout passwordField, @NonNull TextView passwordTitle,
      @NonNull TextInputLayout textInputLayoutPassword) {
    this.rootView = rootView;
    this.conditionDigit = conditionDigit;
    this.conditionLength = conditionLength;
    this.conditionLowercase = conditionLowercase;
    this.conditionSymbol = conditionSymbol;
    this.conditionUppercase = conditionUppercase;
    this.etPassword = etPassword;
    this.inputErrorMessage = inputErrorMessage;
    this.passwordConditions = passwordConditions;
    this.passwordConditionsTitle = passwordConditionsTitle;
    this.passwordField = passwordField;
    this.passwordTitle = passwordTitle;
    this.textInputLayoutPassword = textInputLayoutPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutPasswordEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's own layout params from the layout
    // file are therefore not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutPasswordEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards. LayoutInflater.inflate returns the
    // parent instead of the inflated view when it attaches, and bind needs the inflated root
    // itself.
    View root = inflater.inflate(R.layout.view_layout_password_edit_text, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutPasswordEditTextBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the code below turns into a readable name.
    int id;
    missingId: {
      id = R.id.condition_digit;
      View conditionDigit = ViewBindings.findChildViewById(rootView, id);
      if (conditionDigit == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found. Any failure inside a condition row
      // therefore surfaces before the remaining IDs here are checked.
      ViewLayoutPasswordConditionBinding binding_conditionDigit = ViewLayoutPasswordConditionBinding.bind(conditionDigit);

      id = R.id.condition_length;
      View conditionLength = ViewBindings.findChildViewById(rootView, id);
      if (conditionLength == null) {
        break missingId;
      }
      ViewLayoutPasswordConditionBinding binding_conditionLength = ViewLayoutPasswordConditionBinding.bind(conditionLength);

      id = R.id.condition_lowercase;
      View conditionLowercase = ViewBindings.findChildViewById(rootView, id);
      if (conditionLowercase == null) {
        break missingId;
      }
      ViewLayoutPasswordConditionBinding binding_conditionLowercase = ViewLayoutPasswordConditionBinding.bind(conditionLowercase);

      id = R.id.condition_symbol;
      View conditionSymbol = ViewBindings.findChildViewById(rootView, id);
      if (conditionSymbol == null) {
        break missingId;
      }
      ViewLayoutPasswordConditionBinding binding_conditionSymbol = ViewLayoutPasswordConditionBinding.bind(conditionSymbol);

      id = R.id.condition_uppercase;
      View conditionUppercase = ViewBindings.findChildViewById(rootView, id);
      if (conditionUppercase == null) {
        break missingId;
      }
      ViewLayoutPasswordConditionBinding binding_conditionUppercase = ViewLayoutPasswordConditionBinding.bind(conditionUppercase);

      id = R.id.et_password;
      // findChildViewById is generic, so its result is assigned to the target type without a
      // visible cast. A view of a different class under this ID fails at the assignment with
      // ClassCastException.
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.input_error_message;
      AppCompatTextView inputErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputErrorMessage == null) {
        break missingId;
      }

      id = R.id.password_conditions;
      LinearLayoutCompat passwordConditions = ViewBindings.findChildViewById(rootView, id);
      if (passwordConditions == null) {
        break missingId;
      }

      id = R.id.password_conditions_title;
      AppCompatTextView passwordConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordConditionsTitle == null) {
        break missingId;
      }

      id = R.id.password_field;
      ConstraintLayout passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      // Reached only when all twelve lookups above returned non-null. The arguments follow the
      // constructor's parameter order exactly.
      return new ViewLayoutPasswordEditTextBinding((LinearLayout) rootView, binding_conditionDigit,
          binding_conditionLength, binding_conditionLowercase, binding_conditionSymbol,
          binding_conditionUppercase, etPassword, inputErrorMessage, passwordConditions,
          passwordConditionsTitle, passwordField, passwordTitle, textInputLayoutPassword);
    }
    // Reached only through a break. getResourceName turns the failed integer ID into its
    // package:type/name form, so a missing et_password is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying that name, so the caller sees which required
    // child was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
