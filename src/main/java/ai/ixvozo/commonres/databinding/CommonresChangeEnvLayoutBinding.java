/*
 * Binds commonres_change_env_layout: a LinearLayout root with cancel and confirm buttons of type
 * SecondaryButtonSmall and a RecyclerView. Callers either inflate a new tree or bind an existing
 * one. Both paths end in bind, which resolves each child by id and builds the binding only if
 * every lookup succeeds. The fields are final and public, so the same view instances stay
 * reachable for the binding's lifetime.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.SecondaryButtonSmall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonresChangeEnvLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecondaryButtonSmall btnCancel;

  @NonNull
  public final SecondaryButtonSmall btnConfirm;

  /**
   * bind sets no adapter or layout manager on this RecyclerView; it only stores the reference
   * found under the root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private CommonresChangeEnvLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SecondaryButtonSmall btnCancel, @NonNull SecondaryButtonSmall btnConfirm,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonresChangeEnvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonresChangeEnvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.commonres_change_env_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonresChangeEnvLayoutBinding bind(@NonNull View rootView) {
    int id;
    // btn_cancel is checked first, then btn_confirm, then recyclerView. The first null leaves the
    // block with id still set to that view's id.
    missingId: {
      id = R.id.btn_cancel;
      SecondaryButtonSmall btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      SecondaryButtonSmall btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element. A different root type fails with
      // ClassCastException, even though all children were found.
      return new CommonresChangeEnvLayoutBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
