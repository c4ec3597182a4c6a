/*
 * Holds typed references to the fragment_profile layout: a LinearLayout root with a contact info
 * view, an authorised view and a guest view, all project widgets. The two inflate methods build
 * the tree and pass it to bind, which resolves the three widgets by id, checking each for null in
 * turn, and throws a NullPointerException naming the first missing id. Both the authorised and
 * guest widgets are required by bind, so the layout must contain each of them.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;
import ai.ixvozo.main.widget.ProfileAuthorisedView;
import ai.ixvozo.main.widget.ProfileContactInfoView;
import ai.ixvozo.main.widget.ProfileGuestView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ProfileContactInfoView; a view with this id of another class causes a
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ProfileContactInfoView profileContactInfoView;

  @NonNull
  public final ProfileAuthorisedView profileLayoutAuthorised;

  @NonNull
  public final ProfileGuestView profileLayoutGuest;

  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileContactInfoView profileContactInfoView,
      @NonNull ProfileAuthorisedView profileLayoutAuthorised,
      @NonNull ProfileGuestView profileLayoutGuest) {
    this.rootView = rootView;
    this.profileContactInfoView = profileContactInfoView;
    this.profileLayoutAuthorised = profileLayoutAuthorised;
    this.profileLayoutGuest = profileLayoutGuest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the LinearLayout root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so its absence is reported even if the two other widgets are missing too.
      id = R.id.profile_contact_info_view;
      ProfileContactInfoView profileContactInfoView = ViewBindings.findChildViewById(rootView, id);
      if (profileContactInfoView == null) {
        break missingId;
      }

      id = R.id.profile_layout_authorised;
      ProfileAuthorisedView profileLayoutAuthorised = ViewBindings.findChildViewById(rootView, id);
      if (profileLayoutAuthorised == null) {
        break missingId;
      }

      id = R.id.profile_layout_guest;
      ProfileGuestView profileLayoutGuest = ViewBindings.findChildViewById(rootView, id);
      if (profileLayoutGuest == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new FragmentProfileBinding((LinearLayout) rootView, profileContactInfoView,
          profileLayoutAuthorised, profileLayoutGuest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
