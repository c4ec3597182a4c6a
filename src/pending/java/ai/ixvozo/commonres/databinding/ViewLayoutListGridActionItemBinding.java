/*
 * Binds a list/grid action item layout to typed view references. inflate builds the view tree from
 * the layout resource and passes its root to bind, which looks up the two required children and
 * keeps them along with the root. bind throws if either child id is absent, naming the missing
 * resource.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutListGridActionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clListGridItem;

  @NonNull
  public final ImageView listGridButton;

  @NonNull
  public final TextView tvEpisodesNumber;

  private ViewLayoutListGridActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clListGridItem, @NonNull ImageView listGridButton,
      @NonNull TextView tvEpisodesNumber) {
    this.rootView = rootView;
    this.clListGridItem = clListGridItem;
    this.listGridButton = listGridButton;
    this.tvEpisodesNumber = tvEpisodesNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutListGridActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params set on the root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutListGridActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated layout itself rather than the
    // parent, and the view is then added by hand. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_layout_list_grid_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutListGridActionItemBinding bind(@NonNull View rootView) {
    // The root itself serves as clListGridItem; a root that is not a ConstraintLayout fails this
    // cast.
    ConstraintLayout clListGridItem = (ConstraintLayout) rootView;

    int id;
    // id holds the last id looked up, so after a break it names the child that was not found.
    missingId: {
      id = R.id.list_grid_button;
      ImageView listGridButton = ViewBindings.findChildViewById(rootView, id);
      if (listGridButton == null) {
        break missingId;
      }

      id = R.id.tv_episodes_number;
      TextView tvEpisodesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodesNumber == null) {
        break missingId;
      }

      return new ViewLayoutListGridActionItemBinding((ConstraintLayout) rootView, clListGridItem,
          listGridButton, tvEpisodesNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
