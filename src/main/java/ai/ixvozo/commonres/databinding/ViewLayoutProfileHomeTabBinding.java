/*
 * Binds the profile home tab layout, whose root is a ConstraintLayout, to typed fields. inflate
 * builds the tree from R.layout.view_layout_profile_home_tab and calls bind. bind checks four
 * child IDs in turn and throws, naming the first one that is absent.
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

public final class ViewLayoutProfileHomeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root into this field instead of looking up
   * a child. layoutRoot and getRoot() therefore return the identical view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutRootImage;

  @NonNull
  public final RoundCornerImageView profileIvPhoto;

  @NonNull
  public final TextView profileTvKidTag;

  @NonNull
  public final TextView profileTvPhoto;

  private ViewLayoutProfileHomeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull FrameLayout layoutRootImage,
      @NonNull RoundCornerImageView profileIvPhoto, @NonNull TextView profileTvKidTag,
      @NonNull TextView profileTvPhoto) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutRootImage = layoutRootImage;
    this.profileIvPhoto = profileIvPhoto;
    this.profileTvKidTag = profileTvKidTag;
    this.profileTvPhoto = profileTvPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutProfileHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutProfileHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent separately, so bind always receives
    // the inflated ConstraintLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_profile_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutProfileHomeTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any ID lookup, so a root of the wrong type throws
      // ClassCastException before any child check runs.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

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

      id = R.id.profile_tv_photo;
      TextView profileTvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (profileTvPhoto == null) {
        break missingId;
      }

      return new ViewLayoutProfileHomeTabBinding((ConstraintLayout) rootView, layoutRoot,
          layoutRootImage, profileIvPhoto, profileTvKidTag, profileTvPhoto);
    }
    // The break leaves the failed ID in id, and this maps it to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
