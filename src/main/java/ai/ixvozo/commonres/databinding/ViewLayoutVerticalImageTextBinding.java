/*
 * Binds the vertical image-and-text layout: a FrameLayout image container, a RoundCornerImageView
 * and three TextViews under a ConstraintLayout root. inflate inflates
 * R.layout.view_layout_vertical_image_text, attaches it to parent only when asked, and then calls
 * bind. bind resolves each id under the root and returns a holder with all five views. It throws a
 * NullPointerException naming the first absent id, so every public field of a returned binding is
 * non-null.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.RoundCornerImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutVerticalImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutRootImage;

  @NonNull
  public final RoundCornerImageView profileIvPhoto;

  @NonNull
  public final TextView profileTvKidTag;

  @NonNull
  public final TextView profileTvName;

  @NonNull
  public final TextView profileTvPhoto;

  private ViewLayoutVerticalImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutRootImage, @NonNull RoundCornerImageView profileIvPhoto,
      @NonNull TextView profileTvKidTag, @NonNull TextView profileTvName,
      @NonNull TextView profileTvPhoto) {
    this.rootView = rootView;
    this.layoutRootImage = layoutRootImage;
    this.profileIvPhoto = profileIvPhoto;
    this.profileTvKidTag = profileTvKidTag;
    this.profileTvName = profileTvName;
    this.profileTvPhoto = profileTvPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutVerticalImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching and added afterwards, so bind works on the root alone.
   * When attachToParent is true, a null parent throws NullPointerException from addView.
   */
  @NonNull
  public static ViewLayoutVerticalImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_layout_vertical_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutVerticalImageTextBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its id.
    int id;
    // Checks run in the order layout_root_image, profile_iv_photo, profile_tv_kid_tag,
    // profile_tv_name, profile_tv_photo. For example, if profile_tv_name and profile_iv_photo are
    // both missing, profile_iv_photo is reported.
    missingId: {
      id = R.id.layout_root_image;
      FrameLayout layoutRootImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootImage == null) {
        break missingId;
      }

      id = R.id.profile_iv_photo;
      RoundCornerImageView profileIvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (profileIvPhoto == null) {
        break missingId;
      }

      id = R.id.profile_tv_kid_tag;
      TextView profileTvKidTag = ViewBindings.findChildViewById(rootView, id);
      if (profileTvKidTag == null) {
        break missingId;
      }

      id = R.id.profile_tv_name;
      TextView profileTvName = ViewBindings.findChildViewById(rootView, id);
      if (profileTvName == null) {
        break missingId;
      }

      id = R.id.profile_tv_photo;
      TextView profileTvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (profileTvPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, and only after all five
      // lookups have succeeded.
      return new ViewLayoutVerticalImageTextBinding((ConstraintLayout) rootView, layoutRootImage,
          profileIvPhoto, profileTvKidTag, profileTvName, profileTvPhoto);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
