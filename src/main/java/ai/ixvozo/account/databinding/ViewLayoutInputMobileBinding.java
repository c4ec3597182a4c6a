/*
 * Gives typed access to the views of the view_layout_input_mobile layout: a ConstraintLayout root
 * holding a CustomAutoCompleteTextView, an AppCompatEditText, a ShapeableImageView, a
 * TextInputLayout, a LinearLayout and a title text view. Each inflate overload inflates that
 * layout and passes the root to bind, which looks up the six children by id in a fixed order. A
 * complete lookup yields a binding whose public final fields hold the views. The first missing
 * view instead ends bind with a NullPointerException naming its id.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.account.widget.CustomAutoCompleteTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewLayoutInputMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAutoCompleteTextView actvMobileCountryCode;

  @NonNull
  public final AppCompatEditText etMobileNumber;

  @NonNull
  public final ShapeableImageView ivNationality;

  @NonNull
  public final TextInputLayout mobileCountryCodeInputLayout;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final AppCompatTextView tvMobileNumberTitle;

  /**
   * The constructor is private, so only bind creates instances, and it passes views already
   * checked for null.
   */
  private ViewLayoutInputMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAutoCompleteTextView actvMobileCountryCode,
      @NonNull AppCompatEditText etMobileNumber, @NonNull ShapeableImageView ivNationality,
      @NonNull TextInputLayout mobileCountryCodeInputLayout, @NonNull LinearLayout mobileLayout,
      @NonNull AppCompatTextView tvMobileNumberTitle) {
    this.rootView = rootView;
    this.actvMobileCountryCode = actvMobileCountryCode;
    this.etMobileNumber = etMobileNumber;
    this.ivNationality = ivNationality;
    this.mobileCountryCodeInputLayout = mobileCountryCodeInputLayout;
    this.mobileLayout = mobileLayout;
    this.tvMobileNumberTitle = tvMobileNumberTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutInputMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutInputMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute the root's layout params without attaching it. The
    // addView below attaches only when attachToParent is true, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_layout_input_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutInputMobileBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds the id that was not found.
    int id;
    // Six lookups run in field order, starting at actv_mobile_country_code. If iv_nationality and
    // mobile_layout are both missing, the third break fires first and leaves id at
    // R.id.iv_nationality, so the message names only that resource.
    missingId: {
      id = R.id.actv_mobile_country_code;
      CustomAutoCompleteTextView actvMobileCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (actvMobileCountryCode == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      AppCompatEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.iv_nationality;
      ShapeableImageView ivNationality = ViewBindings.findChildViewById(rootView, id);
      if (ivNationality == null) {
        break missingId;
      }

      id = R.id.mobile_country_code_input_layout;
      TextInputLayout mobileCountryCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileCountryCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number_title;
      AppCompatTextView tvMobileNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberTitle == null) {
        break missingId;
      }

      // Reached only after all six views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewLayoutInputMobileBinding((ConstraintLayout) rootView, actvMobileCountryCode,
          etMobileNumber, ivNationality, mobileCountryCodeInputLayout, mobileLayout,
          tvMobileNumberTitle);
    }
    // getResourceName maps the numeric id to a readable name of the form package:id/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
