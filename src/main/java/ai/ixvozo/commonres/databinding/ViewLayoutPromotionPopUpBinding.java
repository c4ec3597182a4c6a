/*
 * Binds the promotion pop-up layout: a ConstraintLayout root holding a title, a message, an inner
 * popup container and cancel and confirm buttons. inflate builds the tree from
 * R.layout.view_layout_promotion_pop_up and passes its root to bind. bind checks five child IDs in
 * order and exposes the root itself as the public root field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutPromotionPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecondaryButtonSmall btnCancel;

  @NonNull
  public final PrimaryButtonSmall btnConfirm;

  @NonNull
  public final ConstraintLayout layoutPopup;

  /**
   * The public alias of the private rootView, set by a cast in bind. It is unrelated to the local
   * variable named root in inflate.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewLayoutPromotionPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryButtonSmall btnCancel, @NonNull PrimaryButtonSmall btnConfirm,
      @NonNull ConstraintLayout layoutPopup, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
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
  public static ViewLayoutPromotionPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutPromotionPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root is the freshly inflated view that gets passed to bind. Because attach is
    // false, inflate returns this view and not parent.
    View root = inflater.inflate(R.layout.view_layout_promotion_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutPromotionPopUpBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.layout_popup;
      ConstraintLayout layoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
        break missingId;
      }

      // A cast of the root with no lookup. Reaching this line means the btn_cancel, btn_confirm
      // and layout_popup lookups have already succeeded.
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

      return new ViewLayoutPromotionPopUpBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          layoutPopup, root, tvMessage, tvTitle);
    }
    // Reached only through a break, so id names whichever of btn_cancel, btn_confirm,
    // layout_popup, tv_message or tv_title was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
