/*
 * Holds typed references to the four required views of the change-mobile-number layout: a
 * guideline, a mobile input view, a save button and a title. inflate inflates
 * fragment_settings_change_mobile_number and hands the root to bind, which checks the children in
 * a fixed order and either returns a binding or throws naming the first missing id.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.account.widget.InputMobileView;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;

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

public final class FragmentSettingsChangeMobileNumberBinding implements ViewBinding {
  /**
   * The root ConstraintLayout, exposed only through getRoot; no public field duplicates it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final InputMobileView inputMobile;

  @NonNull
  public final PrimaryButtonBig saveButton;

  @NonNull
  public final AppCompatTextView tvChangeMobileTitle;

  private FragmentSettingsChangeMobileNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTop, @NonNull InputMobileView inputMobile,
      @NonNull PrimaryButtonBig saveButton, @NonNull AppCompatTextView tvChangeMobileTitle) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.inputMobile = inputMobile;
    this.saveButton = saveButton;
    this.tvChangeMobileTitle = tvChangeMobileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsChangeMobileNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, comes back for bind;
    // the parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_settings_change_mobile_number, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsChangeMobileNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the failing id; with
      // the guideline and input both missing, guideline_top would be reported.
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

      id = R.id.save_button;
      PrimaryButtonBig saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile_title;
      AppCompatTextView tvChangeMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMobileTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException even after all four children were found.
      return new FragmentSettingsChangeMobileNumberBinding((ConstraintLayout) rootView,
          guidelineTop, inputMobile, saveButton, tvChangeMobileTitle);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
