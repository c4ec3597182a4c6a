/*
 * Binds view_layout_season_dropdown_item, a layout whose root is a single TextView. bind adds no
 * child lookup: the root itself is exposed as text1, so getRoot and text1 return the same object.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewLayoutSeasonDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  /**
   * Both arguments are the same TextView when called from bind.
   */
  private ViewLayoutSeasonDropdownItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutSeasonDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutSeasonDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflating so bind gets the TextView root, not the parent.
    View root = inflater.inflate(R.layout.view_layout_season_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutSeasonDropdownItemBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null is stopped here before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findChildViewById call: the layout has no children, and the root itself is the text view.
    TextView text1 = (TextView) rootView;

    return new ViewLayoutSeasonDropdownItemBinding((TextView) rootView, text1);
  }
}
