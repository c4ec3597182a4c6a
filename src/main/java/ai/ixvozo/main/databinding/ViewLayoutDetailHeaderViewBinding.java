/*
 * Binds the detail header layout's views, the grid and sort image buttons and the season and sort
 * spinners, to typed fields. Both inflate overloads end in bind, which looks up the four children
 * in order and throws naming the first one that is absent. The root itself doubles as the
 * detailHeader field, so those two fields always reference the same ConstraintLayout.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutDetailHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout detailHeader;

  @NonNull
  public final AppCompatImageView gridButton;

  @NonNull
  public final AppCompatSpinner seasonMenu;

  @NonNull
  public final AppCompatImageView sortButton;

  @NonNull
  public final AppCompatSpinner sortMenu;

  private ViewLayoutDetailHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailHeader, @NonNull AppCompatImageView gridButton,
      @NonNull AppCompatSpinner seasonMenu, @NonNull AppCompatImageView sortButton,
      @NonNull AppCompatSpinner sortMenu) {
    this.rootView = rootView;
    this.detailHeader = detailHeader;
    this.gridButton = gridButton;
    this.seasonMenu = seasonMenu;
    this.sortButton = sortButton;
    this.sortMenu = sortMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_detail_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutDetailHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // detailHeader needs no lookup and cannot be missing, so id is first set at the grid_button
    // step. Every break follows an assignment, so the thrown name is always that of a searched
    // child.
    missingId: {
      ConstraintLayout detailHeader = (ConstraintLayout) rootView;

      id = R.id.grid_button;
      // Lookups run grid_button, season_menu, sort_button, sort_menu in that order; if both
      // spinners were absent, only season_menu would be reported.
      AppCompatImageView gridButton = ViewBindings.findChildViewById(rootView, id);
      if (gridButton == null) {
        break missingId;
      }

      id = R.id.season_menu;
      AppCompatSpinner seasonMenu = ViewBindings.findChildViewById(rootView, id);
      if (seasonMenu == null) {
        break missingId;
      }

      id = R.id.sort_button;
      AppCompatImageView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.sort_menu;
      AppCompatSpinner sortMenu = ViewBindings.findChildViewById(rootView, id);
      if (sortMenu == null) {
        break missingId;
      }

      return new ViewLayoutDetailHeaderViewBinding((ConstraintLayout) rootView, detailHeader,
          gridButton, seasonMenu, sortButton, sortMenu);
    }
    // Converts the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
