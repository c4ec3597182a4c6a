/*
 * Binds the settings layout, rooted in a NestedScrollView, to typed references for its eight
 * action cells, profile list, version text, info icon and two containers. Inflation always routes
 * through bind, which finds each required child by ID and constructs the holder only when all of
 * them exist. A missing child ends binding with a NullPointerException that names the first absent
 * ID. The root is reachable both through getRoot and through the public rootView field, and both
 * refer to one object.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.account.widget.ProfileListView;
import ai.ixvozo.commonres.widget.ActionCell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsManageProfileBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * bind fills with the same NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView_;

  /**
   * The first of eight ActionCell rows. Each one is a separate required lookup in bind, so a
   * layout that drops any of them cannot be bound.
   */
  @NonNull
  public final ActionCell acAboutUs;

  @NonNull
  public final ActionCell acAccountDetails;

  @NonNull
  public final ActionCell acAppRating;

  @NonNull
  public final ActionCell acAppSettings;

  @NonNull
  public final ActionCell acManageProfiles;

  @NonNull
  public final ActionCell acPrivacyPolicy;

  @NonNull
  public final ActionCell acSignOut;

  @NonNull
  public final ActionCell acTermsConditions;

  @NonNull
  public final ConstraintLayout clMaxProfiles;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final LinearLayout llSettingsAccount;

  /**
   * Public alias of the root. bind passes the cast root here and in rootView_, so the two fields
   * are always identical.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ProfileListView settingsProfileList;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Private, so instances exist only after bind has verified all thirteen child lookups.
   */
  private FragmentSettingsManageProfileBinding(@NonNull NestedScrollView rootView_,
      @NonNull ActionCell acAboutUs, @NonNull ActionCell acAccountDetails,
      @NonNull ActionCell acAppRating, @NonNull ActionCell acAppSettings,
      @NonNull ActionCell acManageProfiles, @NonNull ActionCell acPrivacyPolicy,
      @NonNull ActionCell acSignOut, @NonNull ActionCell acTermsConditions,
      @NonNull ConstraintLayout clMaxProfiles, @NonNull AppCompatImageView ivInfo,
      @NonNull LinearLayout llSettingsAccount, @NonNull NestedScrollView rootView,
      @NonNull ProfileListView settingsProfileList, @NonNull AppCompatTextView tvVersion) {
    this.rootView_ = rootView_;
    this.acAboutUs = acAboutUs;
    this.acAccountDetails = acAccountDetails;
    this.acAppRating = acAppRating;
    this.acAppSettings = acAppSettings;
    this.acManageProfiles = acManageProfiles;
    this.acPrivacyPolicy = acPrivacyPolicy;
    this.acSignOut = acSignOut;
    this.acTermsConditions = acTermsConditions;
    this.clMaxProfiles = clMaxProfiles;
    this.ivInfo = ivInfo;
    this.llSettingsAccount = llSettingsAccount;
    this.rootView = rootView;
    this.settingsProfileList = settingsProfileList;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  /**
   * Inflates without a parent, so no parent-derived layout params are applied and the root stays
   * detached.
   */
  @NonNull
  public static FragmentSettingsManageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation. Attaching happens through addView only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentSettingsManageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_manage_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsManageProfileBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in field order. Before each one, id is set to the ID being sought, so
    // after a break it names the view that was absent.
    missingId: {
      id = R.id.ac_about_us;
      ActionCell acAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (acAboutUs == null) {
        break missingId;
      }

      id = R.id.ac_account_details;
      ActionCell acAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (acAccountDetails == null) {
        break missingId;
      }

      id = R.id.ac_app_rating;
      ActionCell acAppRating = ViewBindings.findChildViewById(rootView, id);
      if (acAppRating == null) {
        break missingId;
      }

      id = R.id.ac_app_settings;
      ActionCell acAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (acAppSettings == null) {
        break missingId;
      }

      id = R.id.ac_manage_profiles;
      ActionCell acManageProfiles = ViewBindings.findChildViewById(rootView, id);
      if (acManageProfiles == null) {
        break missingId;
      }

      id = R.id.ac_privacy_policy;
      ActionCell acPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (acPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ac_sign_out;
      ActionCell acSignOut = ViewBindings.findChildViewById(rootView, id);
      if (acSignOut == null) {
        break missingId;
      }

      id = R.id.ac_terms_conditions;
      ActionCell acTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (acTermsConditions == null) {
        break missingId;
      }

      id = R.id.cl_max_profiles;
      ConstraintLayout clMaxProfiles = ViewBindings.findChildViewById(rootView, id);
      if (clMaxProfiles == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_settings_account;
      LinearLayout llSettingsAccount = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsAccount == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after the first eleven children have been found.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.settings_profile_list;
      ProfileListView settingsProfileList = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileList == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast again here. Both root fields therefore receive the same object that was
      // passed to bind.
      return new FragmentSettingsManageProfileBinding((NestedScrollView) rootView, acAboutUs,
          acAccountDetails, acAppRating, acAppSettings, acManageProfiles, acPrivacyPolicy,
          acSignOut, acTermsConditions, clMaxProfiles, ivInfo, llSettingsAccount, root,
          settingsProfileList, tvVersion);
    }
    // Reached only through a break. getResourceName turns the failing ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
