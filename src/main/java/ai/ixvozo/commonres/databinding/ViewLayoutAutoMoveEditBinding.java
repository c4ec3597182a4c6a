/*
 * Binds the auto-move edit layout: four TextInputEditText fields and an eye image under a
 * LinearLayout root. inflate hands the new tree to bind, which checks iv_eye and then the four
 * fields, throwing a NullPointerException that names the first absent id. The fields are exposed
 * individually, so any interplay among them is left to the caller.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

public final class ViewLayoutAutoMoveEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextInputEditText loginSmsFir;

  @NonNull
  public final TextInputEditText loginSmsFou;

  @NonNull
  public final TextInputEditText loginSmsSec;

  @NonNull
  public final TextInputEditText loginSmsThi;

  /**
   * Parameter order is ivEye, then fir, fou, sec, thi; because all four edit fields share one
   * type, a swapped argument still compiles but stores the wrong view.
   */
  private ViewLayoutAutoMoveEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEye,
      @NonNull TextInputEditText loginSmsFir, @NonNull TextInputEditText loginSmsFou,
      @NonNull TextInputEditText loginSmsSec, @NonNull TextInputEditText loginSmsThi) {
    this.rootView = rootView;
    this.ivEye = ivEye;
    this.loginSmsFir = loginSmsFir;
    this.loginSmsFou = loginSmsFou;
    this.loginSmsSec = loginSmsSec;
    this.loginSmsThi = loginSmsThi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutAutoMoveEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutAutoMoveEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_layout_auto_move_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutAutoMoveEditBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      // The edit fields are checked in the order fir, fou, sec, thi, which is also the order in
      // which absent ids are reported.
      id = R.id.login_sms_fir;
      TextInputEditText loginSmsFir = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsFir == null) {
        break missingId;
      }

      id = R.id.login_sms_fou;
      TextInputEditText loginSmsFou = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsFou == null) {
        break missingId;
      }

      id = R.id.login_sms_sec;
      TextInputEditText loginSmsSec = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsSec == null) {
        break missingId;
      }

      id = R.id.login_sms_thi;
      TextInputEditText loginSmsThi = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsThi == null) {
        break missingId;
      }

      // Arguments must follow the constructor order exactly; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new ViewLayoutAutoMoveEditBinding((LinearLayout) rootView, ivEye, loginSmsFir,
          loginSmsFou, loginSmsSec, loginSmsThi);
    }
    // Only a break reaches here, so id is the edit field or image whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
