/*
 * Binds the profile view used on the settings screen: a ConstraintLayout root with a nested
 * constraint layout, two plain image views, three ShapeableImageViews and three text views.
 * Inflation always goes through bind, which resolves nine children by id in order and throws on
 * the first one absent. profileViewRoot is not looked up; it is the root itself, so it and getRoot
 * point at one view.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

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

@SuppressWarnings("ALL")
public final class ViewLayoutSettingsProfileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id, unlike profileViewRoot, which is filled from the root cast.
   */
  @NonNull
  public final ConstraintLayout clProfile;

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
   * Always the same object as rootView, because bind fills it from the root rather than through a
   * search.
   */
  @NonNull
  public final ConstraintLayout profileViewRoot;

  @NonNull
  public final AppCompatTextView tvProfileDescription;

  @NonNull
  public final AppCompatTextView tvProfileInitials;

  @NonNull
  public final AppCompatTextView tvProfileName;

  private ViewLayoutSettingsProfileViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfile, @NonNull AppCompatImageView ivAddProfile,
      @NonNull AppCompatImageView ivKidsTag, @NonNull ShapeableImageView ivProfile,
      @NonNull ShapeableImageView ivProfileCircle, @NonNull ShapeableImageView ivProfileOverlay,
      @NonNull ConstraintLayout profileViewRoot, @NonNull AppCompatTextView tvProfileDescription,
      @NonNull AppCompatTextView tvProfileInitials, @NonNull AppCompatTextView tvProfileName) {
    this.rootView = rootView;
    this.clProfile = clProfile;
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
  public static ViewLayoutSettingsProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, and without a parent the root's layout params are not built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutSettingsProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the profile view's root instead of parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.view_layout_settings_profile_view, parent, false);
    // A true flag needs a non-null parent, since adding happens here directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutSettingsProfileViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Nine lookups run in this order. If iv_profile and tv_profile_name are both absent, the error
    // names iv_profile because the search stops at the first null.
    missingId: {
      id = R.id.cl_profile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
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
      // The generic lookup is cast to the variable's type, so a view with this id but another
      // class fails with ClassCastException rather than the missing-view error.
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

      // Filled from the root without touching id, so a failure on a later text view still reports
      // that view's own id.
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

      // The root is passed twice: as rootView and as profileViewRoot.
      return new ViewLayoutSettingsProfileViewBinding((ConstraintLayout) rootView, clProfile,
          ivAddProfile, ivKidsTag, ivProfile, ivProfileCircle, ivProfileOverlay, profileViewRoot,
          tvProfileDescription, tvProfileInitials, tvProfileName);
    }
    // id still holds the first lookup that returned null, so the name matches the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
