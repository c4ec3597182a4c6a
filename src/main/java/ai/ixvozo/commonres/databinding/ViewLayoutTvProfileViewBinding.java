/*
 * Binds the TV profile layout, a ConstraintLayout root holding a nested constraint layout, a
 * ButtonCircleSmall, two image views, four ShapeableImageViews and three text views. Compared with
 * the settings profile binding it adds editButton and ivProfileFocus to the same flow. Both
 * inflate methods end in bind, which resolves eleven children by id in a fixed order and throws on
 * the first one missing. profileViewRoot is the root itself rather than a looked-up child.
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

@SuppressWarnings("ALL")
public final class ViewLayoutTvProfileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProfile;

  /**
   * Typed as the module's own widget class. The lookup in bind casts to it, so a view with this id
   * of another class fails there.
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
  public final ShapeableImageView ivProfileFocus;

  @NonNull
  public final ShapeableImageView ivProfileOverlay;

  /**
   * Always the root view, taken by cast in bind, not by an id search.
   */
  @NonNull
  public final ConstraintLayout profileViewRoot;

  @NonNull
  public final AppCompatTextView tvProfileDescription;

  @NonNull
  public final AppCompatTextView tvProfileInitials;

  @NonNull
  public final AppCompatTextView tvProfileName;

  private ViewLayoutTvProfileViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfile, @NonNull ButtonCircleSmall editButton,
      @NonNull AppCompatImageView ivAddProfile, @NonNull AppCompatImageView ivKidsTag,
      @NonNull ShapeableImageView ivProfile, @NonNull ShapeableImageView ivProfileCircle,
      @NonNull ShapeableImageView ivProfileFocus, @NonNull ShapeableImageView ivProfileOverlay,
      @NonNull ConstraintLayout profileViewRoot, @NonNull AppCompatTextView tvProfileDescription,
      @NonNull AppCompatTextView tvProfileInitials, @NonNull AppCompatTextView tvProfileName) {
    this.rootView = rootView;
    this.clProfile = clProfile;
    this.editButton = editButton;
    this.ivAddProfile = ivAddProfile;
    this.ivKidsTag = ivKidsTag;
    this.ivProfile = ivProfile;
    this.ivProfileCircle = ivProfileCircle;
    this.ivProfileFocus = ivProfileFocus;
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
  public static ViewLayoutTvProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutTvProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the call returns the layout's own root instead of parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.view_layout_tv_profile_view, parent, false);
    // Attaching is manual, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutTvProfileViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup records its id before searching and exits the block on null. If edit_button and
    // iv_profile_focus are both absent, edit_button is reported because it comes earlier.
    missingId: {
      id = R.id.cl_profile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.edit_button;
      // findChildViewById is generic, so the result is cast to ButtonCircleSmall on assignment,
      // and a mismatched class throws ClassCastException here.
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

      id = R.id.iv_profile_focus;
      // This lookup and edit_button are the two steps that the settings profile bind does not
      // have, so a layout that lacks them fails here.
      ShapeableImageView ivProfileFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileFocus == null) {
        break missingId;
      }

      id = R.id.iv_profile_overlay;
      ShapeableImageView ivProfileOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileOverlay == null) {
        break missingId;
      }

      // The root is reused for this field without a lookup and leaves id unchanged, so the error
      // for a missing text view below stays accurate.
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

      // The cast requires a ConstraintLayout root, and that root fills both rootView and
      // profileViewRoot.
      return new ViewLayoutTvProfileViewBinding((ConstraintLayout) rootView, clProfile, editButton,
          ivAddProfile, ivKidsTag, ivProfile, ivProfileCircle, ivProfileFocus, ivProfileOverlay,
          profileViewRoot, tvProfileDescription, tvProfileInitials, tvProfileName);
    }
    // Resolves the failing id to its resource name so the thrown message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
