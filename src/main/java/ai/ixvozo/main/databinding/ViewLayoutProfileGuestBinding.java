/*
 * Binds the view_layout_profile_guest layout: a ConstraintLayout root with four ImageViews, a
 * nested ConstraintLayout and five TextViews. inflate creates the tree and passes it to bind,
 * which finds each child by ID in field order. It returns a binding only when all ten are present
 * and otherwise throws NullPointerException naming the first missing ID. The fields are final
 * references that the binding never updates, so code that changes the views does so through these
 * fields on the same tree.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutProfileGuestBinding implements ViewBinding {
  /**
   * The layout's outermost view, given back by getRoot; it is a separate object from
   * profileLayoutBenefitLogin even though both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  /**
   * An inner ConstraintLayout found by ID like the other children, not the root itself.
   */
  @NonNull
  public final ConstraintLayout profileLayoutBenefitLogin;

  @NonNull
  public final TextView profileTipLogin;

  @NonNull
  public final TextView profileTvMainTitle;

  @NonNull
  public final TextView profileTvSubTitle;

  @NonNull
  public final TextView tvMyListCreateAccount;

  @NonNull
  public final TextView tvMyListSignIn;

  /**
   * Private, so every instance comes from bind with all eleven references non-null.
   */
  private ViewLayoutProfileGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ConstraintLayout profileLayoutBenefitLogin,
      @NonNull TextView profileTipLogin, @NonNull TextView profileTvMainTitle,
      @NonNull TextView profileTvSubTitle, @NonNull TextView tvMyListCreateAccount,
      @NonNull TextView tvMyListSignIn) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.profileLayoutBenefitLogin = profileLayoutBenefitLogin;
    this.profileTipLogin = profileTipLogin;
    this.profileTvMainTitle = profileTvMainTitle;
    this.profileTvSubTitle = profileTvSubTitle;
    this.tvMyListCreateAccount = tvMyListCreateAccount;
    this.tvMyListSignIn = tvMyListSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutProfileGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not resolved against any container and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutProfileGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives correct layout params and still returns the
    // inflated root for bind.
    View root = inflater.inflate(R.layout.view_layout_profile_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutProfileGuestBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it names the missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.profile_layout_benefit_login;
      // Typed as ConstraintLayout, so a different view class under this ID fails with
      // ClassCastException.
      ConstraintLayout profileLayoutBenefitLogin = ViewBindings.findChildViewById(rootView, id);
      if (profileLayoutBenefitLogin == null) {
        break missingId;
      }

      id = R.id.profile_tip_login;
      TextView profileTipLogin = ViewBindings.findChildViewById(rootView, id);
      if (profileTipLogin == null) {
        break missingId;
      }

      id = R.id.profile_tv_main_title;
      TextView profileTvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTvMainTitle == null) {
        break missingId;
      }

      id = R.id.profile_tv_sub_title;
      TextView profileTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_list_create_account;
      TextView tvMyListCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyListCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_my_list_sign_in;
      TextView tvMyListSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvMyListSignIn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewLayoutProfileGuestBinding((ConstraintLayout) rootView, iv1, iv2, iv3, iv4,
          profileLayoutBenefitLogin, profileTipLogin, profileTvMainTitle, profileTvSubTitle,
          tvMyListCreateAccount, tvMyListSignIn);
    }
    // getResourceName maps the failing numeric ID back to its resource name; for example, if only
    // tv_my_list_sign_in is absent, all earlier lookups pass and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
