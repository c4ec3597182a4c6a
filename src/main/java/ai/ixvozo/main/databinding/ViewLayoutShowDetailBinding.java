/*
 * Binds the show-detail layout: inflate creates the FrameLayout tree and bind resolves fifteen
 * named descendants into final fields. Callers get typed access to the cast block, the season and
 * sort spinners, the grid and sort buttons, the episode list and the load-more button. bind checks
 * each id in turn and either builds the whole binding or throws, so a returned instance never
 * holds a null view. The instance keeps no other state, and getRoot hands back the same
 * FrameLayout that was inflated or passed to bind.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.SecondaryOutlineButtonBig;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutShowDetailBinding implements ViewBinding {
  /**
   * Root of the tree; every other field is a view that bind found under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout castContainer;

  @NonNull
  public final AppCompatTextView castContent;

  @NonNull
  public final AppCompatTextView castTitle;

  @NonNull
  public final ConstraintLayout clSeasonInfo;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinearLayout controlEndButtons;

  @NonNull
  public final ConstraintLayout controlStart;

  @NonNull
  public final AppCompatImageView gridButton;

  /**
   * Guidelines are ConstraintLayout helpers looked up like any other view, so a layout that drops
   * either one makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final SecondaryOutlineButtonBig loadMoreButton;

  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final AppCompatSpinner seasonMenu;

  @NonNull
  public final AppCompatImageView sortButton;

  @NonNull
  public final AppCompatSpinner sortMenu;

  /**
   * Private so instances come only from bind, after every view has been found non-null.
   */
  private ViewLayoutShowDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout castContainer, @NonNull AppCompatTextView castContent,
      @NonNull AppCompatTextView castTitle, @NonNull ConstraintLayout clSeasonInfo,
      @NonNull ConstraintLayout constraintContainer, @NonNull LinearLayout controlEndButtons,
      @NonNull ConstraintLayout controlStart, @NonNull AppCompatImageView gridButton,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull SecondaryOutlineButtonBig loadMoreButton, @NonNull RecyclerView rvEpisodes,
      @NonNull AppCompatSpinner seasonMenu, @NonNull AppCompatImageView sortButton,
      @NonNull AppCompatSpinner sortMenu) {
    this.rootView = rootView;
    this.castContainer = castContainer;
    this.castContent = castContent;
    this.castTitle = castTitle;
    this.clSeasonInfo = clSeasonInfo;
    this.constraintContainer = constraintContainer;
    this.controlEndButtons = controlEndButtons;
    this.controlStart = controlStart;
    this.gridButton = gridButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loadMoreButton = loadMoreButton;
    this.rvEpisodes = rvEpisodes;
    this.seasonMenu = seasonMenu;
    this.sortButton = sortButton;
    this.sortMenu = sortMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutShowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has nothing to build the root's layout params from, and
    // the caller adds the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent only lets LayoutInflater build matching layout params,
    // and the explicit addView below does the attaching, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_show_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that cannot be found under rootView,
   * and ClassCastException if the root is not a FrameLayout or a found view has another type.
   */
  @NonNull
  public static ViewLayoutShowDetailBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so when a lookup fails the code after the block can report
    // exactly which one was absent.
    int id;
    // Every failed lookup breaks out of this labeled block, so reaching the return means all
    // fifteen views exist.
    missingId: {
      id = R.id.cast_container;
      // ViewBindings.findChildViewById returns null rather than throwing when the id is absent,
      // which is what each null check below relies on.
      LinearLayout castContainer = ViewBindings.findChildViewById(rootView, id);
      if (castContainer == null) {
        break missingId;
      }

      id = R.id.cast_content;
      AppCompatTextView castContent = ViewBindings.findChildViewById(rootView, id);
      if (castContent == null) {
        break missingId;
      }

      id = R.id.cast_title;
      AppCompatTextView castTitle = ViewBindings.findChildViewById(rootView, id);
      if (castTitle == null) {
        break missingId;
      }

      id = R.id.cl_season_info;
      ConstraintLayout clSeasonInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSeasonInfo == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.control_end_buttons;
      LinearLayout controlEndButtons = ViewBindings.findChildViewById(rootView, id);
      if (controlEndButtons == null) {
        break missingId;
      }

      id = R.id.control_start;
      ConstraintLayout controlStart = ViewBindings.findChildViewById(rootView, id);
      if (controlStart == null) {
        break missingId;
      }

      id = R.id.grid_button;
      AppCompatImageView gridButton = ViewBindings.findChildViewById(rootView, id);
      if (gridButton == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.load_more_button;
      SecondaryOutlineButtonBig loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = R.id.rv_episodes;
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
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

      // The root cast comes only after all lookups succeed, so a missing id is reported even when
      // the root type is also wrong.
      return new ViewLayoutShowDetailBinding((FrameLayout) rootView, castContainer, castContent,
          castTitle, clSeasonInfo, constraintContainer, controlEndButtons, controlStart,
          gridButton, guidelineEnd, guidelineStart, loadMoreButton, rvEpisodes, seasonMenu,
          sortButton, sortMenu);
    }
    // Example: if cast_container and cast_content are found but cast_title is not, id still equals
    // R.id.cast_title, and getResourceName turns it into the package-qualified name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
