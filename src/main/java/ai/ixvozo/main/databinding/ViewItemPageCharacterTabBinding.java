/*
 * Binds the four views of the character tab item layout to typed fields. inflate builds the tree
 * and passes its root to bind, which looks up each id under the root, casts it and hands the
 * results to the private constructor. All four views are required, so a binding exists only when
 * every one of them was found.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.RoundCornerImageView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemPageCharacterTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlaceholder;

  @NonNull
  public final RoundCornerImageView iv;

  @NonNull
  public final FrameLayout layoutPlaceholder;

  @NonNull
  public final AppCompatTextView tv;

  private ViewItemPageCharacterTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icPlaceholder, @NonNull RoundCornerImageView iv,
      @NonNull FrameLayout layoutPlaceholder, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.icPlaceholder = icPlaceholder;
    this.iv = iv;
    this.layoutPlaceholder = layoutPlaceholder;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPageCharacterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPageCharacterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards, so the returned view is the item root. A true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_item_page_character_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPageCharacterTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, ic_placeholder first, so when several ids are missing only the
    // earliest is named in the exception.
    missingId: {
      id = R.id.ic_placeholder;
      ImageView icPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundCornerImageView iv = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.layout_placeholder;
      FrameLayout layoutPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with a different top element throws
      // ClassCastException even when all four ids exist.
      return new ViewItemPageCharacterTabBinding((ConstraintLayout) rootView, icPlaceholder, iv,
          layoutPlaceholder, tv);
    }
    // Resolves the numeric id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
