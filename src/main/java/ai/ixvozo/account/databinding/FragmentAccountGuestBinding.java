/*
 * Binds the views of the fragment_account_guest layout, whose root must be a NestedScrollView, to
 * typed fields. Both inflate overloads end in bind, which finds each child by id and hands them
 * all to the private constructor. A required view that cannot be found stops binding with a
 * NullPointerException naming that id, so a finished binding has no null required field.
 * guidelineTop is the only optional field and stays null when the layout has no view with that id.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.commonres.widget.ActionCell;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class FragmentAccountGuestBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ActionCell acAppSettings;

  @NonNull
  public final ActionCell acChangeLanguage;

  @NonNull
  public final FlexboxLayout adtvServicesIcons;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PrimaryButtonBig createAccountButton;

  /**
   * Nullable because bind looks this view up without a null check, so it is null whenever the
   * inflated layout has no guideline_top child; test it before use.
   */
  @Nullable
  public final Guideline guidelineTop;

  @NonNull
  public final LinearLayout llSettingsLanguage;

  @NonNull
  public final PrimaryButtonBig signInButton;

  @NonNull
  public final TextView tvLoginNotice;

  @NonNull
  public final AppCompatTextView tvLoginSubtitle;

  @NonNull
  public final AppCompatTextView tvLoginTitle;

  @NonNull
  public final AppCompatTextView tvVersion;

  private FragmentAccountGuestBinding(@NonNull NestedScrollView rootView,
      @NonNull ActionCell acAppSettings, @NonNull ActionCell acChangeLanguage,
      @NonNull FlexboxLayout adtvServicesIcons, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clLogin, @NonNull ConstraintLayout clRoot,
      @NonNull PrimaryButtonBig createAccountButton, @Nullable Guideline guidelineTop,
      @NonNull LinearLayout llSettingsLanguage, @NonNull PrimaryButtonBig signInButton,
      @NonNull TextView tvLoginNotice, @NonNull AppCompatTextView tvLoginSubtitle,
      @NonNull AppCompatTextView tvLoginTitle, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.acAppSettings = acAppSettings;
    this.acChangeLanguage = acChangeLanguage;
    this.adtvServicesIcons = adtvServicesIcons;
    this.clInfo = clInfo;
    this.clLogin = clLogin;
    this.clRoot = clRoot;
    this.createAccountButton = createAccountButton;
    this.guidelineTop = guidelineTop;
    this.llSettingsLanguage = llSettingsLanguage;
    this.signInButton = signInButton;
    this.tvLoginNotice = tvLoginNotice;
    this.tvLoginSubtitle = tvLoginSubtitle;
    this.tvLoginTitle = tvLoginTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but asking the inflater not to attach lets the root's layout params come from
    // parent while the return value stays the layout root, which is what bind needs;
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_account_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks required views one at a time in a fixed order and reports only the first one missing:
   * if both sign_in_button and tv_version are absent, id still holds R.id.sign_in_button when the
   * block is left, and only that name reaches the message.
   */
  @NonNull
  public static FragmentAccountGuestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.ac_app_settings;
      ActionCell acAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (acAppSettings == null) {
        break missingId;
      }

      id = R.id.ac_change_language;
      ActionCell acChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (acChangeLanguage == null) {
        break missingId;
      }

      id = R.id.adtv_services_icons;
      FlexboxLayout adtvServicesIcons = ViewBindings.findChildViewById(rootView, id);
      if (adtvServicesIcons == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      PrimaryButtonBig createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      // No id assignment and no null check, so a missing guideline is allowed; id keeps its
      // previous value, which the next required lookup overwrites.
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, R.id.guideline_top);

      id = R.id.ll_settings_language;
      LinearLayout llSettingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsLanguage == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      PrimaryButtonBig signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.tv_login_notice;
      TextView tvLoginNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNotice == null) {
        break missingId;
      }

      id = R.id.tv_login_subtitle;
      AppCompatTextView tvLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      AppCompatTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; findChildViewById searches below
      // rootView, so the root comes from the argument and this cast throws ClassCastException if
      // it is not a NestedScrollView.
      return new FragmentAccountGuestBinding((NestedScrollView) rootView, acAppSettings,
          acChangeLanguage, adtvServicesIcons, clInfo, clLogin, clRoot, createAccountButton,
          guidelineTop, llSettingsLanguage, signInButton, tvLoginNotice, tvLoginSubtitle,
          tvLoginTitle, tvVersion);
    }
    // Turns the saved id into its full resource name of the form package:id/entry, for example one
    // ending in id/tv_login_title when that view is missing, so the message names the layout entry
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
