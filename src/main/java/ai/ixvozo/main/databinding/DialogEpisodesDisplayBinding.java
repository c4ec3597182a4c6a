/*
 * Binds the dialog_episodes_display layout to typed fields for its close button, list, season
 * spinner and title text. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up the four required children by id and returns a binding holding them all, or throws
 * an error naming the first absent one. Callers then use getRoot as the dialog's content and read
 * the public fields instead of repeating id lookups.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.ButtonCircleBig;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEpisodesDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCircleBig bcClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner seasonMenu;

  @NonNull
  public final TextView tvTitle;

  private DialogEpisodesDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCircleBig bcClose, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSpinner seasonMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bcClose = bcClose;
    this.recyclerView = recyclerView;
    this.seasonMenu = seasonMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEpisodesDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEpisodesDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, and parent only supplies layout params. Attaching
    // happens below through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_episodes_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEpisodesDisplayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below names the first missing view.
    int id;
    // Any break leaves this block before the return and falls to the error, with id still set to
    // the failed lookup. For example, a missing season_menu breaks after bc_close and recyclerView
    // were already found.
    missingId: {
      id = R.id.bc_close;
      ButtonCircleBig bcClose = ViewBindings.findChildViewById(rootView, id);
      if (bcClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.season_menu;
      AppCompatSpinner seasonMenu = ViewBindings.findChildViewById(rootView, id);
      if (seasonMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogEpisodesDisplayBinding((ConstraintLayout) rootView, bcClose, recyclerView,
          seasonMenu, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
