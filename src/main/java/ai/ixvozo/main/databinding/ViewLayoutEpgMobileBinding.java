/*
 * Binds the mobile EPG layout's views to typed fields: a LinearLayout root holding an
 * EPGRecycleView and a title text view. It follows the same inflate-then-bind path as the other
 * bindings, and bind throws naming the first missing child.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.felipecsl.EPGRecycleView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutEpgMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the epg_asymmetric id with the EPG binding but is typed as EPGRecycleView; a view of
   * another class under that id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final EPGRecycleView epgAsymmetric;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewLayoutEpgMobileBinding(@NonNull LinearLayout rootView,
      @NonNull EPGRecycleView epgAsymmetric, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.epgAsymmetric = epgAsymmetric;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutEpgMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutEpgMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_epg_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutEpgMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The list is looked up before the title, so if both are absent, epg_asymmetric is the id
    // reported.
    missingId: {
      id = R.id.epg_asymmetric;
      EPGRecycleView epgAsymmetric = ViewBindings.findChildViewById(rootView, id);
      if (epgAsymmetric == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root throws ClassCastException.
      return new ViewLayoutEpgMobileBinding((LinearLayout) rootView, epgAsymmetric, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
