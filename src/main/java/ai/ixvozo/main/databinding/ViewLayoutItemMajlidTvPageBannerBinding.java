/*
 * Gives typed access to the views of the view_layout_item_majlid_tv_page_banner layout, so callers
 * use fields instead of repeated id lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each child by id, stops at the first required
 * one it cannot find, and only then calls the private constructor. Three fields, guideline3,
 * layoutDescription and layoutTitle, are never checked and may be null. Every other field is
 * non-null once an instance exists.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.PrimaryButtonSmall;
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

public final class ViewLayoutItemMajlidTvPageBannerBinding implements ViewBinding {
  /**
   * The same object bind received. bind casts it to ConstraintLayout, so a root of any other type
   * fails with ClassCastException before an instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  /**
   * bind does not check this one, so it is null whenever the inflated tree has no guideline3 view.
   * Test it before use.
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
  public final LinearLayout layoutCategory;

  /**
   * May be null for the same reason as guideline3.
   */
  @Nullable
  public final LinearLayout layoutDescription;

  @NonNull
  public final PrimaryButtonSmall layoutPlay;

  /**
   * May be null for the same reason as guideline3.
   */
  @Nullable
  public final LinearLayout layoutTitle;

  @NonNull
  public final TagViewLayout layoutVideoTag;

  @NonNull
  public final AppCompatTextView tvVideoDescription;

  @NonNull
  public final AppCompatTextView tvVideoName;

  /**
   * Private, so bind is the only way to get an instance. bind has already checked every required
   * argument, and this constructor only stores the references.
   */
  private ViewLayoutItemMajlidTvPageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @Nullable Guideline guideline3, @NonNull ImageView ivVideoCover,
      @NonNull ImageView ivVideoPlus, @NonNull ImageView ivVideoTag,
      @NonNull LinearLayout layoutCategory, @Nullable LinearLayout layoutDescription,
      @NonNull PrimaryButtonSmall layoutPlay, @Nullable LinearLayout layoutTitle,
      @NonNull TagViewLayout layoutVideoTag, @NonNull AppCompatTextView tvVideoDescription,
      @NonNull AppCompatTextView tvVideoName) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlus = ivVideoPlus;
    this.ivVideoTag = ivVideoTag;
    this.layoutCategory = layoutCategory;
    this.layoutDescription = layoutDescription;
    this.layoutPlay = layoutPlay;
    this.layoutTitle = layoutTitle;
    this.layoutVideoTag = layoutVideoTag;
    this.tvVideoDescription = tvVideoDescription;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutItemMajlidTvPageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemMajlidTvPageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and the
    // addView below does the attaching. With true, inflate would return the parent, and bind would
    // then look for the children under the wrong root.
    View root = inflater.inflate(R.layout.view_layout_item_majlid_tv_page_banner, parent, false);
    // Passing true with a null parent fails here with NullPointerException, so callers that attach
    // must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutItemMajlidTvPageBannerBinding bind(@NonNull View rootView) {
    // Always holds the last id looked up, so the code after the block can report which required
    // view was missing.
    int id;
    // Any break jumps past the return to the throw below. Reaching the return means every required
    // view was found.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      // No null check: a missing guideline3 is passed on as null instead of making bind fail.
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

      id = R.id.layout_category;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layout_description;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout_play;
      // The lookup is cast to the declared variable type. A view with this id but of another class
      // therefore fails with ClassCastException, not with the missing-view error.
      PrimaryButtonSmall layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.tv_video_name;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      return new ViewLayoutItemMajlidTvPageBannerBinding((ConstraintLayout) rootView, guideline2,
          guideline3, ivVideoCover, ivVideoPlus, ivVideoTag, layoutCategory, layoutDescription,
          layoutPlay, layoutTitle, layoutVideoTag, tvVideoDescription, tvVideoName);
    }
    // Example: if tv_video_name is the first required view not found, id still equals
    // R.id.tv_video_name, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
