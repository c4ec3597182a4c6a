/*
 * Binds the view_layout_full_element layout: a ConstraintLayout root holding six required child
 * views, among them the RecyclerView lv, the text views tvTitle, tvViewAll and emptyView, the
 * ShapeableImageView ivArrow and the LinearLayout layoutViewAll. Either inflate overload inflates
 * the layout and passes its root to bind. bind looks up all six by id in a fixed order and gives
 * them to the private constructor, or throws NullPointerException naming the first one it could
 * not find. The object keeps only these references and returns the root from getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewLayoutFullElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final ShapeableImageView ivArrow;

  @NonNull
  public final LinearLayout layoutViewAll;

  @NonNull
  public final RecyclerView lv;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewAll;

  private ViewLayoutFullElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyView, @NonNull ShapeableImageView ivArrow,
      @NonNull LinearLayout layoutViewAll, @NonNull RecyclerView lv,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvViewAll) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivArrow = ivArrow;
    this.layoutViewAll = layoutViewAll;
    this.lv = lv;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutFullElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutFullElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps its return value the layout's root rather
    // than parent. When attachToParent is true the view is added by hand, and parent must then be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_layout_full_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutFullElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every search, so a break leaves it holding the failing view's id.
      // When several are absent, the earliest in this order wins: empty_view is reported before
      // tv_view_all.
      id = R.id.empty_view;
      AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ShapeableImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_view_all;
      LinearLayout layoutViewAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewAll == null) {
        break missingId;
      }

      id = R.id.lv;
      RecyclerView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      AppCompatTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout. Binding a view of
      // another type throws ClassCastException here, but only after all six lookups have passed.
      return new ViewLayoutFullElementBinding((ConstraintLayout) rootView, emptyView, ivArrow,
          layoutViewAll, lv, tvTitle, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
