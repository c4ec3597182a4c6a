/*
 * Holds typed references to the fragment_layout_tab_character layout: a FrameLayout root with a
 * background image, a StaticImageBanner and a NestedScrollView. Both inflate methods end in bind,
 * which resolves the three views by id in declaration order and either returns a filled instance
 * or throws a NullPointerException naming the first id it could not find.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;
import ai.ixvozo.main.widget.StaticImageBanner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLayoutTabCharacterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * Typed as StaticImageBanner, so a view with id bg_static of any other class makes the
   * assignment in bind throw ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final StaticImageBanner bgStatic;

  @NonNull
  public final NestedScrollView nestedScroll;

  private FragmentLayoutTabCharacterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull StaticImageBanner bgStatic,
      @NonNull NestedScrollView nestedScroll) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.bgStatic = bgStatic;
    this.nestedScroll = nestedScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutTabCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutTabCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; attaching is done, when asked, by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_layout_tab_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutTabCharacterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.bg_static;
      StaticImageBanner bgStatic = ViewBindings.findChildViewById(rootView, id);
      if (bgStatic == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; another root type throws ClassCastException here, after
      // all three lookups succeeded.
      return new FragmentLayoutTabCharacterBinding((FrameLayout) rootView, backgroundImageView,
          bgStatic, nestedScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
