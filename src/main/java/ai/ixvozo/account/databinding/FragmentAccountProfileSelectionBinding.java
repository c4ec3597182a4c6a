/*
 * Binds the views of the fragment_account_profile_selection layout to typed public fields so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind, which looks up each required view by id and passes them all to the
 * private constructor. bind also accepts a tree inflated elsewhere. If any required view is
 * missing, binding stops with a NullPointerException that names its id, so a returned binding
 * always has every field set.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.account.widget.ProfileListView;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;
import ai.ixvozo.commonres.widget.SecondaryOutlineButtonBig;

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

public final class FragmentAccountProfileSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMaxProfiles;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PrimaryButtonBig doneButton;

  @NonNull
  public final SecondaryOutlineButtonBig editProfileButton;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final ProfileListView rvProfileList;

  @NonNull
  public final AppCompatTextView tvWhoWatching;

  private FragmentAccountProfileSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMaxProfiles, @NonNull ConstraintLayout clRoot,
      @NonNull PrimaryButtonBig doneButton, @NonNull SecondaryOutlineButtonBig editProfileButton,
      @NonNull AppCompatImageView ivInfo, @NonNull ProfileListView rvProfileList,
      @NonNull AppCompatTextView tvWhoWatching) {
    this.rootView = rootView;
    this.clMaxProfiles = clMaxProfiles;
    this.clRoot = clRoot;
    this.doneButton = doneButton;
    this.editProfileButton = editProfileButton;
    this.ivInfo = ivInfo;
    this.rvProfileList = rvProfileList;
    this.tvWhoWatching = tvWhoWatching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountProfileSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountProfileSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the root itself; with true it would return parent, which bind
    // cannot use. When attachToParent is true, parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_account_profile_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountProfileSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_max_profiles;
      ConstraintLayout clMaxProfiles = ViewBindings.findChildViewById(rootView, id);
      if (clMaxProfiles == null) {
        break missingId;
      }

      // Not looked up by id, because the child search only looks below rootView. The root itself
      // is cast instead, so a root of another type fails here with ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.done_button;
      PrimaryButtonBig doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.edit_profile_button;
      // The generic lookup casts on assignment, so a view of a different class under this id
      // throws ClassCastException rather than breaking out.
      SecondaryOutlineButtonBig editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rv_profile_list;
      ProfileListView rvProfileList = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileList == null) {
        break missingId;
      }

      id = R.id.tv_who_watching;
      AppCompatTextView tvWhoWatching = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoWatching == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new FragmentAccountProfileSelectionBinding((ConstraintLayout) rootView, clMaxProfiles,
          clRoot, doneButton, editProfileButton, ivInfo, rvProfileList, tvWhoWatching);
    }
    // For example, if done_button is absent, id still holds R.id.done_button, so the message
    // carries that full resource name. Views later in the order are never searched, so only the
    // first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
