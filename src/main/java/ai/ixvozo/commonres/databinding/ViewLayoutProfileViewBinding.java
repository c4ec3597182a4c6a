/*
 * Binds the profile view layout to eleven typed views plus the root. bind looks up ten child IDs
 * in a fixed order and stops at the first absent one. It fills profileViewRoot by casting the root
 * itself, so that field and getRoot() share one ConstraintLayout. The constructor is private, so
 * inflate and bind are the only ways to get an instance.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.ButtonCircleSmall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewLayoutProfileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID under the root, so it is a child container distinct from rootView, unlike
   * profileViewRoot.
   */
  @NonNull
  public final ConstraintLayout clProfile;

  /**
   * Typed as the project widget ButtonCircleSmall. The view under R.id.edit_button must be that
   * class, or the generic lookup fails at assignment.
   */
  @NonNull
  public final ButtonCircleSmall editButton;

  @NonNull
  public final AppCompatImageView ivAddProfile;

  @NonNull
  public final AppCompatImageView ivKidsTag;

  @NonNull
  public final ShapeableImageView ivProfile;

  @NonNull
  public final ShapeableImageView ivProfileCircle;

  @NonNull
  public final ShapeableImageView ivProfileOverlay;

  /**
   * An alias of rootView, filled in bind by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout profileViewRoot;

  @NonNull
  public final AppCompatTextView tvProfileDescription;

  @NonNull
  public final AppCompatTextView tvProfileInitials;

  @NonNull
  public final AppCompatTextView tvProfileName;

  private ViewLayoutProfileViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfile, @NonNull ButtonCircleSmall editButton,
      @NonNull AppCompatImageView ivAddProfile, @NonNull AppCompatImageView ivKidsTag,
      @NonNull ShapeableImageView ivProfile, @NonNull ShapeableImageView ivProfileCircle,
      @NonNull ShapeableImageView ivProfileOverlay, @NonNull ConstraintLayout profileViewRoot,
      @NonNull AppCompatTextView tvProfileDescription,
      @NonNull AppCompatTextView tvProfileInitials, @NonNull AppCompatTextView tvProfileName) {
    this.rootView = rootView;
    this.clProfile = clProfile;
    this.editButton = editButton;
    this.ivAddProfile = ivAddProfile;
    this.ivKidsTag = ivKidsTag;
    this.ivProfile = ivProfile;
    this.ivProfileCircle = ivProfileCircle;
    this.ivProfileOverlay = ivProfileOverlay;
    this.profileViewRoot = profileViewRoot;
    this.tvProfileDescription = tvProfileDescription;
    this.tvProfileInitials = tvProfileInitials;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent. That root is
    // then added to parent separately when requested.
    View root = inflater.inflate(R.layout.view_layout_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutProfileViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order written here. If several IDs are missing, only the first in this
      // sequence is reported, starting with cl_profile and ending with tv_profile_name.
      id = R.id.cl_profile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ButtonCircleSmall editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.iv_add_profile;
      AppCompatImageView ivAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProfile == null) {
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

      // This cast sits between the lookups but needs no null check, since rootView is non-null. A
      // root of another type throws ClassCastException here, after the seven earlier lookups have
      // passed.
      ConstraintLayout profileViewRoot = (ConstraintLayout) rootView;

      id = R.id.tv_profile_description;
      AppCompatTextView tvProfileDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDescription == null) {
        break missingId;
      }

      id = R.id.tv_profile_initials;
      AppCompatTextView tvProfileInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInitials == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      return new ViewLayoutProfileViewBinding((ConstraintLayout) rootView, clProfile, editButton,
          ivAddProfile, ivKidsTag, ivProfile, ivProfileCircle, ivProfileOverlay, profileViewRoot,
          tvProfileDescription, tvProfileInitials, tvProfileName);
    }
    // id keeps the last value assigned to it, which is the ID whose lookup just failed. For
    // example, if only iv_kids_tag is absent, the three lookups before it pass and the message
    // names iv_kids_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
