/*
 * Binds the sub-page live banner layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind finds twelve child views by id, treating eleven as required and
 * guideline3 as optional. It throws naming the first required view that is absent; otherwise it
 * builds an object that holds only these final references and the root.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;
import ai.ixvozo.main.widget.TagViewLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutItemSubPageLiveBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * The only nullable field: bind stores whatever the lookup returns, so code must null-check it.
   */
  @Nullable
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlus;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final LinearLayout layoutDescription;

  /**
   * Typed as plain View, so only View methods such as click listeners and visibility are available
   * without a cast.
   */
  @NonNull
  public final View layoutPlay;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TagViewLayout layoutVideoTag;

  @NonNull
  public final AppCompatTextView tvVideoDescription;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  /**
   * Invoked only by bind, with guideline3 possibly null and the rest already checked.
   */
  private ViewLayoutItemSubPageLiveBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @Nullable Guideline guideline3, @NonNull ImageView ivVideoCover,
      @NonNull ImageView ivVideoPlus, @NonNull ImageView ivVideoTag,
      @NonNull LinearLayout layoutDescription, @NonNull View layoutPlay,
      @NonNull LinearLayout layoutTag, @NonNull LinearLayout layoutTitle,
      @NonNull TagViewLayout layoutVideoTag, @NonNull AppCompatTextView tvVideoDescription,
      @NonNull AppCompatTextView tvVideoTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline3 = guideline3;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlus = ivVideoPlus;
    this.ivVideoTag = ivVideoTag;
    this.layoutDescription = layoutDescription;
    this.layoutPlay = layoutPlay;
    this.layoutTag = layoutTag;
    this.layoutTitle = layoutTitle;
    this.layoutVideoTag = layoutVideoTag;
    this.tvVideoDescription = tvVideoDescription;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutItemSubPageLiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent; the caller attaches the returned root and gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemSubPageLiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the inflated root as the value bind receives; when attachToParent
    // is true the view is added by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.view_layout_item_sub_page_live_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the ConstraintLayout at the top of this layout; another root type
   * passes the lookups but fails the cast at the end.
   */
  @NonNull
  public static ViewLayoutItemSubPageLiveBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Unlike the song banner, guideline is required here, and a missing one throws with that
      // id's name.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // guideline3 sets id but never breaks, so its absence alone cannot cause the exception.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_plus;
      ImageView ivVideoPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlus == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      ImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.layout_description;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      // layout_play is accepted as any View subtype, so this check fails only when the id is
      // absent.
      id = R.id.layout_play;
      View layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_video_tag;
      TagViewLayout layoutVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoTag == null) {
        break missingId;
      }

      id = R.id.tv_video_description;
      AppCompatTextView tvVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescription == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      AppCompatTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new ViewLayoutItemSubPageLiveBannerBinding((ConstraintLayout) rootView, guideline,
          guideline3, ivVideoCover, ivVideoPlus, ivVideoTag, layoutDescription, layoutPlay,
          layoutTag, layoutTitle, layoutVideoTag, tvVideoDescription, tvVideoTitle);
    }
    // Example: if layout_tag is missing while everything before it exists, id holds
    // R.id.layout_tag here and the message ends with its id/layout_tag name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
