/*
 * Binds the view_layout_profile_contact_info layout: a ConstraintLayout root holding four
 * ImageViews, five UnderLineTextViews and one plain TextView. inflate creates the tree and hands
 * it to bind, which checks each child in a fixed order and either builds a fully populated binding
 * or throws naming the first missing ID. The binding only holds references; it sets no text,
 * images or listeners. Callers read the public fields to fill in or react to the views, and use
 * getRoot to place the tree on screen.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.UnderLineTextView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutProfileContactInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers add this view to the screen, not the binding itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView profileIvLogo1;

  @NonNull
  public final ImageView profileIvLogo2;

  @NonNull
  public final ImageView profileIvLogo3;

  @NonNull
  public final ImageView profileIvLogo4;

  @NonNull
  public final UnderLineTextView profileTvAvailableOn;

  @NonNull
  public final UnderLineTextView profileTvCallUs;

  @NonNull
  public final UnderLineTextView profileTvPrivacyPolicy;

  @NonNull
  public final TextView profileTvRights;

  /**
   * UnderLineTextView like most text fields here; profileTvRights is the only plain TextView, so
   * swapping its type in the layout without changing this class makes bind fail.
   */
  @NonNull
  public final UnderLineTextView profileTvTermsAndConditions;

  @NonNull
  public final UnderLineTextView profileTvWhoWeAre;

  /**
   * Private, so instances come only from bind, and only after all ten children were found.
   */
  private ViewLayoutProfileContactInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView profileIvLogo1, @NonNull ImageView profileIvLogo2,
      @NonNull ImageView profileIvLogo3, @NonNull ImageView profileIvLogo4,
      @NonNull UnderLineTextView profileTvAvailableOn, @NonNull UnderLineTextView profileTvCallUs,
      @NonNull UnderLineTextView profileTvPrivacyPolicy, @NonNull TextView profileTvRights,
      @NonNull UnderLineTextView profileTvTermsAndConditions,
      @NonNull UnderLineTextView profileTvWhoWeAre) {
    this.rootView = rootView;
    this.profileIvLogo1 = profileIvLogo1;
    this.profileIvLogo2 = profileIvLogo2;
    this.profileIvLogo3 = profileIvLogo3;
    this.profileIvLogo4 = profileIvLogo4;
    this.profileTvAvailableOn = profileTvAvailableOn;
    this.profileTvCallUs = profileTvCallUs;
    this.profileTvPrivacyPolicy = profileTvPrivacyPolicy;
    this.profileTvRights = profileTvRights;
    this.profileTvTermsAndConditions = profileTvTermsAndConditions;
    this.profileTvWhoWeAre = profileTvWhoWeAre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutProfileContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so no
    // container-specific layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutProfileContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; attaching is done by hand
    // afterwards when asked.
    View root = inflater.inflate(R.layout.view_layout_profile_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutProfileContactInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which ID failed.
    int id;
    missingId: {
      id = R.id.profile_iv_logo_1;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The generic result is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException.
      ImageView profileIvLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (profileIvLogo1 == null) {
        break missingId;
      }

      id = R.id.profile_iv_logo_2;
      ImageView profileIvLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (profileIvLogo2 == null) {
        break missingId;
      }

      id = R.id.profile_iv_logo_3;
      ImageView profileIvLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (profileIvLogo3 == null) {
        break missingId;
      }

      id = R.id.profile_iv_logo_4;
      ImageView profileIvLogo4 = ViewBindings.findChildViewById(rootView, id);
      if (profileIvLogo4 == null) {
        break missingId;
      }

      id = R.id.profile_tv_available_on;
      UnderLineTextView profileTvAvailableOn = ViewBindings.findChildViewById(rootView, id);
      if (profileTvAvailableOn == null) {
        break missingId;
      }

      id = R.id.profile_tv_call_us;
      UnderLineTextView profileTvCallUs = ViewBindings.findChildViewById(rootView, id);
      if (profileTvCallUs == null) {
        break missingId;
      }

      id = R.id.profile_tv_privacy_policy;
      UnderLineTextView profileTvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (profileTvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.profile_tv_rights;
      TextView profileTvRights = ViewBindings.findChildViewById(rootView, id);
      if (profileTvRights == null) {
        break missingId;
      }

      id = R.id.profile_tv_terms_and_conditions;
      UnderLineTextView profileTvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (profileTvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.profile_tv_who_we_are;
      UnderLineTextView profileTvWhoWeAre = ViewBindings.findChildViewById(rootView, id);
      if (profileTvWhoWeAre == null) {
        break missingId;
      }

      // Runs only when none of the ten lookups returned null.
      return new ViewLayoutProfileContactInfoBinding((ConstraintLayout) rootView, profileIvLogo1,
          profileIvLogo2, profileIvLogo3, profileIvLogo4, profileTvAvailableOn, profileTvCallUs,
          profileTvPrivacyPolicy, profileTvRights, profileTvTermsAndConditions, profileTvWhoWeAre);
    }
    // Lookups go in order from logo 1 to who-we-are, so if both logo 2 and the rights text are
    // missing, the message names logo 2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
