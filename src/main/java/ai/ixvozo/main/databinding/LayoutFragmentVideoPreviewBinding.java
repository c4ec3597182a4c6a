/*
 * Wraps the video preview layout, whose root is a NestedScrollView, and exposes its back image,
 * recycler list and title text as typed fields. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up the three children by id and fails fast with a
 * NullPointerException naming the first one it cannot find. Callers then reach the views through
 * the fields and hand getRoot to the host.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutFragmentVideoPreviewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the view given to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeableImageView ivBack;

  @NonNull
  public final RecyclerView lvRecycler;

  @NonNull
  public final AppCompatTextView tvTitleViewAll;

  private LayoutFragmentVideoPreviewBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView ivBack, @NonNull RecyclerView lvRecycler,
      @NonNull AppCompatTextView tvTitleViewAll) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lvRecycler = lvRecycler;
    this.tvTitleViewAll = tvTitleViewAll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params for the root and nothing is
   * attached.
   */
  @NonNull
  public static LayoutFragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is left to
    // addView below, so the returned view is the layout root rather than the parent, and bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.layout_fragment_video_preview, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoPreviewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path.
    // Lookups run in field order, so if lv_recycler and tv_title_view_all are both absent, only
    // lv_recycler is reported.
    missingId: {
      id = R.id.iv_back;
      ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lv_recycler;
      RecyclerView lvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lvRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title_view_all;
      AppCompatTextView tvTitleViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleViewAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a NestedScrollView.
      return new LayoutFragmentVideoPreviewBinding((NestedScrollView) rootView, ivBack, lvRecycler,
          tvTitleViewAll);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
