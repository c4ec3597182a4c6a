/*
 * Gives typed, non-null access to one inflated dropdown row: two ShapeableImageView children and a
 * checked text view under a ConstraintLayout root. Each inflate overload turns the layout resource
 * into a view tree and hands it to bind. bind looks up the three children by id in a fixed order
 * and constructs the instance only if all are present. The fields are final and set once, and
 * getRoot returns the top view.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class CustomSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCountryFlag;

  @NonNull
  public final ShapeableImageView ivSelected;

  @NonNull
  public final AppCompatCheckedTextView tvCountry;

  private CustomSpinnerDropdownItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCountryFlag, @NonNull ShapeableImageView ivSelected,
      @NonNull AppCompatCheckedTextView tvCountry) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.ivSelected = ivSelected;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the row itself rather than the parent, so bind
    // gets the right root even when the caller asks to attach.
    View root = inflater.inflate(R.layout.custom_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set just before each lookup, so on a break it names the view that failed; if
    // iv_countryFlag exists but iv_selected does not, the message names iv_selected and tv_country
    // is never searched.
    missingId: {
      id = R.id.iv_countryFlag;
      ShapeableImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ShapeableImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatCheckedTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CustomSpinnerDropdownItemBinding((ConstraintLayout) rootView, ivCountryFlag,
          ivSelected, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
