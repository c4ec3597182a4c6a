package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.RoundCornerImageView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of view_item_grid_title; the root must be a ConstraintLayout and the five child
 * views below are all required.
 */
public final class ViewItemGridTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlaceholder;

  @NonNull
  public final RoundCornerImageView iv;

  @NonNull
  public final ConstraintLayout layoutPlaceholder;

  @NonNull
  public final AppCompatTextView tvSongTitle;

  @NonNull
  public final ImageView tvVideoTagPlus;

  private ViewItemGridTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icPlaceholder, @NonNull RoundCornerImageView iv,
      @NonNull ConstraintLayout layoutPlaceholder, @NonNull AppCompatTextView tvSongTitle,
      @NonNull ImageView tvVideoTagPlus) {
    this.rootView = rootView;
    this.icPlaceholder = icPlaceholder;
    this.iv = iv;
    this.layoutPlaceholder = layoutPlaceholder;
    this.tvSongTitle = tvSongTitle;
    this.tvVideoTagPlus = tvVideoTagPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemGridTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link #getRoot() rootView} according to the specified arguments, and adds it as the
   * last child to {@link ViewGroup parent} if {@code attachToParent} is true.
   *
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   * @param parent The parent view that the inflated layout may be attached
   * to
   * @param attachToParent Whether the inflated layout should be attached
   * to the parent. If false, {@code parent} is only used to create
   * the correct subclass of LayoutParams for the root view in the XML.
   *
   * @return The newly created binding instance.
   */
  @NonNull
  public static ViewItemGridTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the choice to attach rests on attachToParent
    // alone and the root is never added twice.
    View root = inflater.inflate(R.layout.view_item_grid_title, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView}.
   *
   * @return The newly created binding instance.
   */
  @NonNull
  public static ViewItemGridTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first one that returns null, with id still
    // set to that view's ID.
    missingId: {
      id = R.id.ic_placeholder;
      ImageView icPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (icPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundCornerImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.layout_placeholder;
      ConstraintLayout layoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      AppCompatTextView tvSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_tag_plus;
      ImageView tvVideoTagPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTagPlus == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the layout's root stops being a
      // ConstraintLayout.
      return new ViewItemGridTitleBinding((ConstraintLayout) rootView, icPlaceholder, iv,
          layoutPlaceholder, tvSongTitle, tvVideoTagPlus);
    }
    // The exception message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
