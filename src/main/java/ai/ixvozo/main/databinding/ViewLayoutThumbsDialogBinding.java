/*
 * Binds the thumbs dialog layout: a LinearLayout root holding like and not-like groups, each with
 * an image and a text view. bind resolves six children by id in a fixed order, then builds the
 * binding, with thumbsDialogContainer being the root itself rather than a separate child. The
 * inflate overloads create the tree and pass it to bind, and callers read the views through the
 * public final fields.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutThumbsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clNotLike;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivNotLike;

  /**
   * Same object as rootView, taken from the root rather than looked up by id.
   */
  @NonNull
  public final LinearLayout thumbsDialogContainer;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvNotLike;

  private ViewLayoutThumbsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLike, @NonNull ConstraintLayout clNotLike,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivNotLike,
      @NonNull LinearLayout thumbsDialogContainer, @NonNull AppCompatTextView tvLike,
      @NonNull AppCompatTextView tvNotLike) {
    this.rootView = rootView;
    this.clLike = clLike;
    this.clNotLike = clNotLike;
    this.ivLike = ivLike;
    this.ivNotLike = ivNotLike;
    this.thumbsDialogContainer = thumbsDialogContainer;
    this.tvLike = tvLike;
    this.tvNotLike = tvNotLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutThumbsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutThumbsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, addView attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_layout_thumbs_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is cl_like, cl_not_like, iv_like, iv_not_like, tv_like, tv_not_like, and the
   * first absent one is the id named in the thrown NullPointerException.
   */
  @NonNull
  public static ViewLayoutThumbsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_like;
      ConstraintLayout clLike = ViewBindings.findChildViewById(rootView, id);
      if (clLike == null) {
        break missingId;
      }

      id = R.id.cl_not_like;
      ConstraintLayout clNotLike = ViewBindings.findChildViewById(rootView, id);
      if (clNotLike == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_not_like;
      AppCompatImageView ivNotLike = ViewBindings.findChildViewById(rootView, id);
      if (ivNotLike == null) {
        break missingId;
      }

      // This cast leaves id untouched, but it runs before the tv_like and tv_not_like lookups. A
      // root that is not a LinearLayout therefore throws ClassCastException here even if a later
      // id is also missing.
      LinearLayout thumbsDialogContainer = (LinearLayout) rootView;

      id = R.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_not_like;
      AppCompatTextView tvNotLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLike == null) {
        break missingId;
      }

      return new ViewLayoutThumbsDialogBinding((LinearLayout) rootView, clLike, clNotLike, ivLike,
          ivNotLike, thumbsDialogContainer, tvLike, tvNotLike);
    }
    // Example: with all four cl and iv views present but tv_like absent, id holds R.id.tv_like and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
