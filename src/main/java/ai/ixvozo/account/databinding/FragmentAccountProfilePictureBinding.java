/*
 * Binds the fragment_account_profile_picture layout, a NestedScrollView root, to an inner
 * ConstraintLayout container, a top guideline, a ProfileAvatarView and a title. Both inflate
 * overloads end in bind, which looks up all four children in order and throws a
 * NullPointerException naming the first id it cannot find, so no field of a finished binding is
 * null.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.account.widget.ProfileAvatarView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountProfilePictureBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ProfileAvatarView profilePictureAvatars;

  @NonNull
  public final AppCompatTextView tvProfilePicture;

  private FragmentAccountProfilePictureBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull Guideline guidelineTop,
      @NonNull ProfileAvatarView profilePictureAvatars, @NonNull AppCompatTextView tvProfilePicture) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.guidelineTop = guidelineTop;
    this.profilePictureAvatars = profilePictureAvatars;
    this.tvProfilePicture = tvProfilePicture;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so the inflater returns the
    // layout root for bind.
    View root = inflater.inflate(R.layout.fragment_account_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run cl_container, guideline_top, profile_picture_avatars, then tv_profile_picture; if
   * the avatar view and the title are both missing, the message names profile_picture_avatars.
   */
  @NonNull
  public static FragmentAccountProfilePictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.profile_picture_avatars;
      ProfileAvatarView profilePictureAvatars = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureAvatars == null) {
        break missingId;
      }

      id = R.id.tv_profile_picture;
      AppCompatTextView tvProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePicture == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentAccountProfilePictureBinding((NestedScrollView) rootView, clContainer,
          guidelineTop, profilePictureAvatars, tvProfilePicture);
    }
    // Converts the id of the failed lookup into a name of the form package:id/entry, such as one
    // ending in id/cl_container, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
