/*
 * Gives typed, non-null access to one inflated dropdown layout: an image view and a checked text
 * view under a ConstraintLayout root. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind finds each required child by id and only then calls the
 * private constructor, so an instance exists only when every view was found. getRoot returns that
 * top view.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class CustomSpinnerDropdownEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivEmpty;

  @NonNull
  public final AppCompatCheckedTextView tvEmptyNotice;

  private CustomSpinnerDropdownEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivEmpty, @NonNull AppCompatCheckedTextView tvEmptyNotice) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmptyNotice = tvEmptyNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerDropdownEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerDropdownEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params and inflate
    // returns the layout's own root, which is what bind needs; attaching happens on the next line.
    View root = inflater.inflate(R.layout.custom_spinner_dropdown_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerDropdownEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ShapeableImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_notice;
      AppCompatCheckedTextView tvEmptyNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNotice == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new CustomSpinnerDropdownEmptyBinding((ConstraintLayout) rootView, ivEmpty,
          tvEmptyNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
