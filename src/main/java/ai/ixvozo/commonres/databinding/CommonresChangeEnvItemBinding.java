/*
 * Binds one row of commonres_change_env_item: a ConstraintLayout with two TextViews and a
 * CheckBox. inflate takes an optional parent for layout parameters, then bind looks up the three
 * children by id. A binding is constructed only when all three are found; otherwise the first
 * missing id is reported by resource name.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonresChangeEnvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ctvUrlName;

  @NonNull
  public final CheckBox ivSelectedBox;

  @NonNull
  public final TextView tvUrlContent;

  private CommonresChangeEnvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ctvUrlName, @NonNull CheckBox ivSelectedBox,
      @NonNull TextView tvUrlContent) {
    this.rootView = rootView;
    this.ctvUrlName = ctvUrlName;
    this.ivSelectedBox = ivSelectedBox;
    this.tvUrlContent = tvUrlContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonresChangeEnvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonresChangeEnvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Passing a non-null parent with attachToParent false gives the
    // root layout parameters from that parent without adding it.
    View root = inflater.inflate(R.layout.commonres_change_env_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonresChangeEnvItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ctv_url_name, iv_selected_box, tv_url_content. id is overwritten
    // before each search, so when the block is left early it names the view that failed.
    missingId: {
      id = R.id.ctv_url_name;
      TextView ctvUrlName = ViewBindings.findChildViewById(rootView, id);
      if (ctvUrlName == null) {
        break missingId;
      }

      id = R.id.iv_selected_box;
      CheckBox ivSelectedBox = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedBox == null) {
        break missingId;
      }

      id = R.id.tv_url_content;
      TextView tvUrlContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlContent == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. It runs only after
      // all three children were found.
      return new CommonresChangeEnvItemBinding((ConstraintLayout) rootView, ctvUrlName,
          ivSelectedBox, tvUrlContent);
    }
    // Example: if only tv_url_content is absent, the first two lookups succeed. id then equals
    // R.id.tv_url_content, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
