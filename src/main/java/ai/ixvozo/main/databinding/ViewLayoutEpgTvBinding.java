/*
 * Binds the TV EPG layout, whose root is itself an EPGTvAsymmetricView with no required children.
 * bind performs no lookups, so it cannot fail on a missing view, and rootView and epgAsymmetric
 * always reference the same object.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.felipecsl.EPGTvAsymmetricView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewLayoutEpgTvBinding implements ViewBinding {
  @NonNull
  private final EPGTvAsymmetricView rootView;

  @NonNull
  public final EPGTvAsymmetricView epgAsymmetric;

  private ViewLayoutEpgTvBinding(@NonNull EPGTvAsymmetricView rootView,
      @NonNull EPGTvAsymmetricView epgAsymmetric) {
    this.rootView = rootView;
    this.epgAsymmetric = epgAsymmetric;
  }

  @Override
  @NonNull
  public EPGTvAsymmetricView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutEpgTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutEpgTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_epg_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutEpgTvBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding whose fields are null would
    // be built; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the inflated root is an EPGTvAsymmetricView.
    EPGTvAsymmetricView epgAsymmetric = (EPGTvAsymmetricView) rootView;

    return new ViewLayoutEpgTvBinding((EPGTvAsymmetricView) rootView, epgAsymmetric);
  }
}
