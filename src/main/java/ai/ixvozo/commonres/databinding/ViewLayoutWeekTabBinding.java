/*
 * Binds the week tab layout, a FrameLayout root holding one TextView, and exposes that text view
 * as weekText. inflate inflates R.layout.view_layout_week_tab, attaches it only when
 * attachToParent is true, and passes it to bind.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutWeekTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView weekText;

  private ViewLayoutWeekTabBinding(@NonNull FrameLayout rootView, @NonNull TextView weekText) {
    this.rootView = rootView;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutWeekTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
   */
  @NonNull
  public static ViewLayoutWeekTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_layout_week_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutWeekTabBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block. The missing case throws directly,
    // with the id's resource name in the message.
    int id = R.id.week_text;
    TextView weekText = ViewBindings.findChildViewById(rootView, id);
    if (weekText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout; any other type throws ClassCastException here.
    return new ViewLayoutWeekTabBinding((FrameLayout) rootView, weekText);
  }
}
