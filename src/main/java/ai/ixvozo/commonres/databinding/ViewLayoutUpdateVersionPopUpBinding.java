/*
 * Binds the inflated update-version pop-up layout to typed references for its buttons, text views,
 * guidelines and inner container. Either inflate overload inflates
 * R.layout.view_layout_update_version_pop_up and passes the result to bind, which looks up each
 * child by id and builds the holder; bind can also be called directly on a view inflated
 * elsewhere. When a required view is absent, bind throws a NullPointerException naming the first
 * missing id. The guidelines and layoutPopup are stored even when their lookup returns null.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.PrimaryButtonSmall;
import ai.ixvozo.commonres.widget.SecondaryButtonSmall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutUpdateVersionPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecondaryButtonSmall btnCancel;

  @NonNull
  public final PrimaryButtonSmall btnConfirm;

  /**
   * bind does not check guideend, guideend1, guidestart, guidestart1 or layoutPopup, so any of
   * them can be null here; test before use.
   */
  @Nullable
  public final Guideline guideend;

  @Nullable
  public final Guideline guideend1;

  @Nullable
  public final Guideline guidestart;

  @Nullable
  public final Guideline guidestart1;

  @Nullable
  public final ConstraintLayout layoutPopup;

  /**
   * Same object as rootView and the value of getRoot(), exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewLayoutUpdateVersionPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryButtonSmall btnCancel, @NonNull PrimaryButtonSmall btnConfirm,
      @Nullable Guideline guideend, @Nullable Guideline guideend1, @Nullable Guideline guidestart,
      @Nullable Guideline guidestart1, @Nullable ConstraintLayout layoutPopup,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.guideend = guideend;
    this.guideend1 = guideend1;
    this.guidestart = guidestart;
    this.guidestart1 = guidestart1;
    this.layoutPopup = layoutPopup;
    this.root = root;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutUpdateVersionPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation even though it is not attached there; the
   * view is added afterwards. Passing true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ViewLayoutUpdateVersionPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_layout_update_version_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutUpdateVersionPopUpBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its id.
    int id;
    // Checks run in this order, so the exception names the first absent view: if both btn_cancel
    // and tv_title are missing, only btn_cancel is reported.
    missingId: {
      id = R.id.btn_cancel;
      SecondaryButtonSmall btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      PrimaryButtonSmall btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // From here through layout_popup there is no null check, so a missing guideline or container
      // is kept as null instead of ending the block.
      id = R.id.guideend;
      Guideline guideend = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideend1;
      Guideline guideend1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guidestart;
      Guideline guidestart = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guidestart1;
      Guideline guidestart1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout_popup;
      ConstraintLayout layoutPopup = ViewBindings.findChildViewById(rootView, id);

      // This cast throws ClassCastException if the root is not a ConstraintLayout, and it does so
      // before tv_message and tv_title are looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewLayoutUpdateVersionPopUpBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, guideend, guideend1, guidestart, guidestart1, layoutPopup, root, tvMessage,
          tvTitle);
    }
    // Reached only via break. id still holds the id of the view that was not found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
