/*
 * Binds a password-condition row: a LinearLayoutCompat root with a text, an icon and the icon's
 * ConstraintLayout container. inflate builds the tree from R.layout.view_layout_password_condition
 * and delegates to bind. bind looks up the three children by id, casts the root, and passes them
 * all to the private constructor. If any child is absent, it throws naming the first missing id
 * instead.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutPasswordConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView conditionContent;

  @NonNull
  public final AppCompatImageView conditionIcon;

  /**
   * The root itself, obtained by a cast in bind rather than by id, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayoutCompat conditionLayout;

  @NonNull
  public final ConstraintLayout iconContainerView;

  private ViewLayoutPasswordConditionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView conditionContent, @NonNull AppCompatImageView conditionIcon,
      @NonNull LinearLayoutCompat conditionLayout, @NonNull ConstraintLayout iconContainerView) {
    this.rootView = rootView;
    this.conditionContent = conditionContent;
    this.conditionIcon = conditionIcon;
    this.conditionLayout = conditionLayout;
    this.iconContainerView = iconContainerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutPasswordConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutPasswordConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by addView below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_password_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutPasswordConditionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // condition_content is checked before condition_icon, and icon_container_view is checked last.
    // If several are missing, the exception names the earliest in that order.
    missingId: {
      id = R.id.condition_content;
      AppCompatTextView conditionContent = ViewBindings.findChildViewById(rootView, id);
      if (conditionContent == null) {
        break missingId;
      }

      id = R.id.condition_icon;
      AppCompatImageView conditionIcon = ViewBindings.findChildViewById(rootView, id);
      if (conditionIcon == null) {
        break missingId;
      }

      // The cast runs after the first two lookups succeed. A root that is not a LinearLayoutCompat
      // then throws ClassCastException before icon_container_view is checked.
      LinearLayoutCompat conditionLayout = (LinearLayoutCompat) rootView;

      id = R.id.icon_container_view;
      ConstraintLayout iconContainerView = ViewBindings.findChildViewById(rootView, id);
      if (iconContainerView == null) {
        break missingId;
      }

      return new ViewLayoutPasswordConditionBinding((LinearLayoutCompat) rootView, conditionContent,
          conditionIcon, conditionLayout, iconContainerView);
    }
    // Resolves the failed id to its package:type/entry resource name so the exception states which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
