/*
 * Binds layout_indicator_view_with_progress: a LinearLayout root whose only bound child is the
 * RecyclerView lv. Both inflate methods funnel into bind, which either returns a binding holding
 * both views or throws naming the missing id.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIndicatorViewWithProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RecyclerView found by id under the root. This class attaches no adapter or layout manager to
   * it.
   */
  @NonNull
  public final RecyclerView lv;

  private LayoutIndicatorViewWithProgressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lv) {
    this.rootView = rootView;
    this.lv = lv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorViewWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorViewWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because the inflater itself is
    // never asked to attach.
    View root = inflater.inflate(R.layout.layout_indicator_view_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorViewWithProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv;
      RecyclerView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      return new LayoutIndicatorViewWithProgressBinding((LinearLayout) rootView, lv);
    }
    // Reached only by break when lv is not found; the message ends with lv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
