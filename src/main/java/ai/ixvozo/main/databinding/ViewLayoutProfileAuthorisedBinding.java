/*
 * Gives typed access to the views of the view_layout_profile_authorised layout: a ConstraintLayout
 * root, a RecyclerView, an ImageView, three SettingItemViewWithArrow rows and a TextView. Both
 * inflate overloads end in bind, and callers with an existing view tree can call bind directly.
 * bind looks up each child by ID and throws as soon as one is absent, so a returned binding always
 * has every field set. Fields are final, so the binding stays tied to the tree it was bound to and
 * never looks views up again.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.SettingItemViewWithArrow;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutProfileAuthorisedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView lvAvatar;

  @NonNull
  public final ImageView profileIvEdit;

  @NonNull
  public final SettingItemViewWithArrow profileLayoutAccountDetails;

  @NonNull
  public final SettingItemViewWithArrow profileLayoutSetting;

  @NonNull
  public final SettingItemViewWithArrow profileLayoutSignOut;

  @NonNull
  public final TextView profileTvManage;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ViewLayoutProfileAuthorisedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView lvAvatar, @NonNull ImageView profileIvEdit,
      @NonNull SettingItemViewWithArrow profileLayoutAccountDetails,
      @NonNull SettingItemViewWithArrow profileLayoutSetting,
      @NonNull SettingItemViewWithArrow profileLayoutSignOut, @NonNull TextView profileTvManage) {
    this.rootView = rootView;
    this.lvAvatar = lvAvatar;
    this.profileIvEdit = profileIvEdit;
    this.profileLayoutAccountDetails = profileLayoutAccountDetails;
    this.profileLayoutSetting = profileLayoutSetting;
    this.profileLayoutSignOut = profileLayoutSignOut;
    this.profileTvManage = profileTvManage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutProfileAuthorisedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutProfileAuthorisedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching here would
    // make inflate return the parent instead of the layout root, which bind needs.
    View root = inflater.inflate(R.layout.view_layout_profile_authorised, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutProfileAuthorisedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.lv_avatar;
      RecyclerView lvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lvAvatar == null) {
        break missingId;
      }

      id = R.id.profile_iv_edit;
      ImageView profileIvEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileIvEdit == null) {
        break missingId;
      }

      id = R.id.profile_layout_account_details;
      SettingItemViewWithArrow profileLayoutAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (profileLayoutAccountDetails == null) {
        break missingId;
      }

      id = R.id.profile_layout_setting;
      SettingItemViewWithArrow profileLayoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (profileLayoutSetting == null) {
        break missingId;
      }

      id = R.id.profile_layout_sign_out;
      SettingItemViewWithArrow profileLayoutSignOut = ViewBindings.findChildViewById(rootView, id);
      if (profileLayoutSignOut == null) {
        break missingId;
      }

      id = R.id.profile_tv_manage;
      TextView profileTvManage = ViewBindings.findChildViewById(rootView, id);
      if (profileTvManage == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ViewLayoutProfileAuthorisedBinding((ConstraintLayout) rootView, lvAvatar,
          profileIvEdit, profileLayoutAccountDetails, profileLayoutSetting, profileLayoutSignOut,
          profileTvManage);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable resource
    // name for the message. Lookups run top to bottom, so if several views are missing, only the
    // first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
