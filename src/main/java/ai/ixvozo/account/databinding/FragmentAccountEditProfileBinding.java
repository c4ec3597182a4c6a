/*
 * Wraps the edit-profile layout, whose root is a NestedScrollView, in an object that holds typed
 * references to 25 of its descendant views. The inflate methods build the tree from the layout
 * resource and pass the root to bind. bind looks up each required id in turn and breaks out at the
 * first miss, and the method then throws a NullPointerException carrying that id's resource name.
 * The root is cast and the instance is built only after every lookup succeeds, so every public
 * field is set once and never null. Code that uses this class reads the fields and getRoot and
 * never builds an instance directly.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.account.widget.DatePickerView;
import ai.ixvozo.commonres.widget.ButtonCircleSmall;
import ai.ixvozo.commonres.widget.CheckBoxView;
import ai.ixvozo.commonres.widget.InputFieldView;
import ai.ixvozo.commonres.widget.OptionFieldView;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;
import ai.ixvozo.commonres.widget.SecondaryOutlineButtonBig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentAccountEditProfileBinding implements ViewBinding {
  /**
   * Kept only here, since no public field refers to the root. profileViewRoot is a separate view
   * found by id beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBoxView autoplayNextEpisode;

  @NonNull
  public final CheckBoxView autoplayPreviews;

  @NonNull
  public final SecondaryOutlineButtonBig cancelButton;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final SecondaryOutlineButtonBig deleteProfileButton;

  @NonNull
  public final ButtonCircleSmall editButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final InputFieldView ifProfileName;

  @NonNull
  public final AppCompatImageView ivKidsTag;

  @NonNull
  public final ShapeableImageView ivProfile;

  @NonNull
  public final ShapeableImageView ivProfileCircle;

  @NonNull
  public final ShapeableImageView ivProfileOverlay;

  @NonNull
  public final CheckBoxView kidsAccountCheckbox;

  @NonNull
  public final OptionFieldView languageField;

  @NonNull
  public final LinearLayout llAutoplaySettings;

  @NonNull
  public final LinearLayout llDeletingAccount;

  /**
   * A descendant found by id, not the object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout profileViewRoot;

  @NonNull
  public final PrimaryButtonBig saveButton;

  @NonNull
  public final AppCompatTextView tvDeletingAccountContent;

  @NonNull
  public final AppCompatTextView tvDeletingAccountTitle;

  @NonNull
  public final AppCompatTextView tvEditProfileTitle;

  @NonNull
  public final AppCompatTextView tvProfileDescription;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private and called only from bind. It copies the 26 references as given, with no checks of its
   * own.
   */
  private FragmentAccountEditProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBoxView autoplayNextEpisode, @NonNull CheckBoxView autoplayPreviews,
      @NonNull SecondaryOutlineButtonBig cancelButton, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clProfile, @NonNull DatePickerView datePicker,
      @NonNull SecondaryOutlineButtonBig deleteProfileButton, @NonNull ButtonCircleSmall editButton,
      @NonNull Guideline guidelineTop, @NonNull InputFieldView ifProfileName,
      @NonNull AppCompatImageView ivKidsTag, @NonNull ShapeableImageView ivProfile,
      @NonNull ShapeableImageView ivProfileCircle, @NonNull ShapeableImageView ivProfileOverlay,
      @NonNull CheckBoxView kidsAccountCheckbox, @NonNull OptionFieldView languageField,
      @NonNull LinearLayout llAutoplaySettings, @NonNull LinearLayout llDeletingAccount,
      @NonNull ConstraintLayout profileViewRoot, @NonNull PrimaryButtonBig saveButton,
      @NonNull AppCompatTextView tvDeletingAccountContent,
      @NonNull AppCompatTextView tvDeletingAccountTitle,
      @NonNull AppCompatTextView tvEditProfileTitle,
      @NonNull AppCompatTextView tvProfileDescription, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.autoplayNextEpisode = autoplayNextEpisode;
    this.autoplayPreviews = autoplayPreviews;
    this.cancelButton = cancelButton;
    this.clContainer = clContainer;
    this.clProfile = clProfile;
    this.datePicker = datePicker;
    this.deleteProfileButton = deleteProfileButton;
    this.editButton = editButton;
    this.guidelineTop = guidelineTop;
    this.ifProfileName = ifProfileName;
    this.ivKidsTag = ivKidsTag;
    this.ivProfile = ivProfile;
    this.ivProfileCircle = ivProfileCircle;
    this.ivProfileOverlay = ivProfileOverlay;
    this.kidsAccountCheckbox = kidsAccountCheckbox;
    this.languageField = languageField;
    this.llAutoplaySettings = llAutoplaySettings;
    this.llDeletingAccount = llDeletingAccount;
    this.profileViewRoot = profileViewRoot;
    this.saveButton = saveButton;
    this.tvDeletingAccountContent = tvDeletingAccountContent;
    this.tvDeletingAccountTitle = tvDeletingAccountTitle;
    this.tvEditProfileTitle = tvEditProfileTitle;
    this.tvProfileDescription = tvProfileDescription;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The inflater has no parent from which to
   * build layout params for the root.
   */
  @NonNull
  public static FragmentAccountEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. A non-null parent is used only to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_account_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root joins parent before bind runs, so a missing view throws after the root is
    // already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the 25 ids in alphabetical order of their names. Any view class is accepted for
   * viewDivider, while the other lookups are assigned to specific widget types.
   */
  @NonNull
  public static FragmentAccountEditProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.autoplay_next_episode;
      // findChildViewById yields null when the id cannot be found, and each null check below turns
      // that into a break.
      CheckBoxView autoplayNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (autoplayNextEpisode == null) {
        break missingId;
      }

      id = R.id.autoplay_previews;
      CheckBoxView autoplayPreviews = ViewBindings.findChildViewById(rootView, id);
      if (autoplayPreviews == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      SecondaryOutlineButtonBig cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_profile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.delete_profile_button;
      SecondaryOutlineButtonBig deleteProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteProfileButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ButtonCircleSmall editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // Each lookup is independent of the others, so a Guideline or any other view is found
      // regardless of which layout inside the tree contains it.
      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.if_profile_name;
      InputFieldView ifProfileName = ViewBindings.findChildViewById(rootView, id);
      if (ifProfileName == null) {
        break missingId;
      }

      id = R.id.iv_kids_tag;
      AppCompatImageView ivKidsTag = ViewBindings.findChildViewById(rootView, id);
      if (ivKidsTag == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_profile_circle;
      ShapeableImageView ivProfileCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileCircle == null) {
        break missingId;
      }

      id = R.id.iv_profile_overlay;
      ShapeableImageView ivProfileOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileOverlay == null) {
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

      id = R.id.ll_autoplay_settings;
      LinearLayout llAutoplaySettings = ViewBindings.findChildViewById(rootView, id);
      if (llAutoplaySettings == null) {
        break missingId;
      }

      id = R.id.ll_deleting_account;
      LinearLayout llDeletingAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeletingAccount == null) {
        break missingId;
      }

      id = R.id.profile_view_root;
      ConstraintLayout profileViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (profileViewRoot == null) {
        break missingId;
      }

      id = R.id.save_button;
      PrimaryButtonBig saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_deleting_account_content;
      AppCompatTextView tvDeletingAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletingAccountContent == null) {
        break missingId;
      }

      id = R.id.tv_deleting_account_title;
      AppCompatTextView tvDeletingAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletingAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile_title;
      AppCompatTextView tvEditProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfileTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_description;
      AppCompatTextView tvProfileDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDescription == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 25 views were found.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Unlike the other views, the root is checked only by this cast. A tree whose root is not a
      // NestedScrollView passes every lookup and then fails here with ClassCastException.
      return new FragmentAccountEditProfileBinding((NestedScrollView) rootView, autoplayNextEpisode,
          autoplayPreviews, cancelButton, clContainer, clProfile, datePicker, deleteProfileButton,
          editButton, guidelineTop, ifProfileName, ivKidsTag, ivProfile, ivProfileCircle,
          ivProfileOverlay, kidsAccountCheckbox, languageField, llAutoplaySettings,
          llDeletingAccount, profileViewRoot, saveButton, tvDeletingAccountContent,
          tvDeletingAccountTitle, tvEditProfileTitle, tvProfileDescription, viewDivider);
    }
    // id holds the id whose lookup failed. For example, with both cancel_button and save_button
    // absent, the two autoplay lookups pass, cancel_button breaks out third, and only
    // cancel_button's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
