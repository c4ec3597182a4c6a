/*
 * Gives typed, non-null access to the views of one inflated screen layout: a FlexboxLayout, two
 * PrimaryButtonBig buttons, three Guideline views and four text views under a ConstraintLayout
 * root. inflate builds the view tree from the layout resource and, if asked, adds it to a parent
 * before calling bind. bind looks up every child by id and stops with a NullPointerException at
 * the first one missing; otherwise it passes all of them to the private constructor. The public
 * final fields and getRoot then expose the bound views.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class FragmentAccountAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout adtvServicesIcons;

  @NonNull
  public final PrimaryButtonBig createAccountButton;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final PrimaryButtonBig signInButton;

  @NonNull
  public final AppCompatTextView tvContinueGuest;

  @NonNull
  public final TextView tvLoginNotice;

  @NonNull
  public final AppCompatTextView tvLoginSubtitle;

  @NonNull
  public final AppCompatTextView tvLoginTitle;

  private FragmentAccountAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout adtvServicesIcons, @NonNull PrimaryButtonBig createAccountButton,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull PrimaryButtonBig signInButton,
      @NonNull AppCompatTextView tvContinueGuest, @NonNull TextView tvLoginNotice,
      @NonNull AppCompatTextView tvLoginSubtitle, @NonNull AppCompatTextView tvLoginTitle) {
    this.rootView = rootView;
    this.adtvServicesIcons = adtvServicesIcons;
    this.createAccountButton = createAccountButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.signInButton = signInButton;
    this.tvContinueGuest = tvContinueGuest;
    this.tvLoginNotice = tvLoginNotice;
    this.tvLoginSubtitle = tvLoginSubtitle;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_account_access, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountAccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order below and leave the block at the first null, so if guideline_top
    // and tv_login_title are both absent only guideline_top is reported.
    missingId: {
      id = R.id.adtv_services_icons;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the root is not a ViewGroup; the result type comes from the variable, so a view of
      // another class under this id fails with ClassCastException.
      FlexboxLayout adtvServicesIcons = ViewBindings.findChildViewById(rootView, id);
      if (adtvServicesIcons == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      PrimaryButtonBig createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      PrimaryButtonBig signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.tv_continue_guest;
      AppCompatTextView tvContinueGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueGuest == null) {
        break missingId;
      }

      id = R.id.tv_login_notice;
      // Typed as plain TextView, so any TextView subclass under this id is accepted.
      TextView tvLoginNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNotice == null) {
        break missingId;
      }

      id = R.id.tv_login_subtitle;
      AppCompatTextView tvLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      AppCompatTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentAccountAccessBinding((ConstraintLayout) rootView, adtvServicesIcons,
          createAccountButton, guidelineEnd, guidelineStart, guidelineTop, signInButton,
          tvContinueGuest, tvLoginNotice, tvLoginSubtitle, tvLoginTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing sign_in_button yields a
    // message ending in id/sign_in_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
