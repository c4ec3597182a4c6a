/*
 * Binds the view_layout_cast_view layout: a ConstraintLayout root exposed both through getRoot and
 * as cast, plus a LinearLayout container and title and content texts. bind resolves the three
 * children by id in a fixed order. If one is absent, it throws naming the first missing id before
 * any holder is built.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutCastViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separately looked-up child.
   */
  @NonNull
  public final ConstraintLayout cast;

  @NonNull
  public final LinearLayout castContainer;

  @NonNull
  public final AppCompatTextView castContent;

  @NonNull
  public final AppCompatTextView castTitle;

  private ViewLayoutCastViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cast, @NonNull LinearLayout castContainer,
      @NonNull AppCompatTextView castContent, @NonNull AppCompatTextView castTitle) {
    this.rootView = rootView;
    this.cast = cast;
    this.castContainer = castContainer;
    this.castContent = castContent;
    this.castTitle = castTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutCastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutCastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_layout_cast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutCastViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' for the error message.
    int id;
    missingId: {
      // The root is cast before id is first assigned, so a wrong root type throws
      // ClassCastException here instead of reaching the missing-view path.
      ConstraintLayout cast = (ConstraintLayout) rootView;

      // Order matters for the message: if cast_container exists but cast_content does not, id
      // holds R.id.cast_content at the break and that name is reported.
      id = R.id.cast_container;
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

      return new ViewLayoutCastViewBinding((ConstraintLayout) rootView, cast, castContainer,
          castContent, castTitle);
    }
    // Converts the failing id into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
