/*
 * Holds typed references to the fragment_layout_thematic layout, whose root is a ConstraintLayout
 * holding two images and a title text. The inflate methods create the view tree and pass it to
 * bind; bind looks up iv_back_theme, iv_background_theme and tv_title_theme in that order and
 * throws a NullPointerException with the resource name of the first one missing.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLayoutThematicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain ImageView here, while the static top banner grid binding types its own
   * iv_back_theme as ShapeableImageView; each binding reads only the view in its own layout.
   */
  @NonNull
  public final ImageView ivBackTheme;

  @NonNull
  public final ImageView ivBackgroundTheme;

  @NonNull
  public final AppCompatTextView tvTitleTheme;

  private FragmentLayoutThematicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackTheme, @NonNull ImageView ivBackgroundTheme,
      @NonNull AppCompatTextView tvTitleTheme) {
    this.rootView = rootView;
    this.ivBackTheme = ivBackTheme;
    this.ivBackgroundTheme = ivBackgroundTheme;
    this.tvTitleTheme = tvTitleTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutThematicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutThematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when one is given, but the view is attached only by the
    // addView call that follows.
    View root = inflater.inflate(R.layout.fragment_layout_thematic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root for the cast at the end; the lookups do not check the root's
   * type.
   */
  @NonNull
  public static FragmentLayoutThematicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back_theme;
      ImageView ivBackTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTheme == null) {
        break missingId;
      }

      id = R.id.iv_background_theme;
      ImageView ivBackgroundTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundTheme == null) {
        break missingId;
      }

      id = R.id.tv_title_theme;
      AppCompatTextView tvTitleTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTheme == null) {
        break missingId;
      }

      return new FragmentLayoutThematicBinding((ConstraintLayout) rootView, ivBackTheme,
          ivBackgroundTheme, tvTitleTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
