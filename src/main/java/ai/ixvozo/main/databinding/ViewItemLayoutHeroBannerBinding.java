/*
 * Binds the views of the hero banner item layout to typed fields, so callers can reach them
 * without repeated lookups. Callers use one of the two inflate methods, or call bind on a view
 * that is already inflated. inflate builds the view tree and hands its root to bind, which looks
 * up every id under that root, casts each result to its declared type and passes them all to the
 * private constructor. A missing required id stops bind with an exception naming that id, so a
 * binding either holds every required view or is never created. The two optional guidelines may be
 * null in their fields.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;
import ai.ixvozo.main.player.widget.EmptyControlVideo;
import ai.ixvozo.main.widget.LabelViewLayout;
import ai.ixvozo.main.widget.TagViewLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every view reference is final and set once, so an instance stays tied to the one view tree it
 * was built from. Binding another tree needs a fresh call to bind.
 */
public final class ViewItemLayoutHeroBannerBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the incoming
   * view to ConstraintLayout, so a layout whose top element is another type fails with
   * ClassCastException before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyControlVideo emptyPlayerView;

  @NonNull
  public final Guideline guideline2;

  /**
   * May be null: bind reads this id without checking the result, so a layout with no view of this
   * id still binds and leaves the field empty. Callers must null-check it before use.
   */
  @Nullable
  public final Guideline guideline3;

  /**
   * Same rule as guideline3: looked up but not required, so it is null whenever the inflated
   * layout lacks this id.
   */
  @Nullable
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ShapeableImageView ivVideoAdd;

  @NonNull
  public final ShapeableImageView ivVideoClose;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ShapeableImageView ivVideoInfo;

  @NonNull
  public final ImageView ivVideoLogo;

  @NonNull
  public final ShapeableImageView ivVideoMute;

  @NonNull
  public final ShapeableImageView ivVideoShare;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final ConstraintLayout layoutActionLeft;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final ConstraintLayout layoutCover;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LabelViewLayout layoutLabel;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final MaterialButton layoutPlay;

  @NonNull
  public final ConstraintLayout layoutPlayer;

  @NonNull
  public final LinearLayout layoutPlus;

  /**
   * Typed as plain View, and bind assigns the lookup result with no cast, so a view of any class
   * that carries this id is accepted here.
   */
  @NonNull
  public final View layoutShadowPlayer;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final LinearLayout layoutTopten;

  @NonNull
  public final TagViewLayout layoutVideoCategory;

  @NonNull
  public final LinearLayout layoutVideoInfo;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvTopTen;

  @NonNull
  public final AppCompatTextView tvTopTenValue;

  @NonNull
  public final AppCompatTextView tvVideoDescription;

  @NonNull
  public final AppCompatTextView tvVideoSeasonName;

  @NonNull
  public final TextView viewLine;

  private ViewItemLayoutHeroBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyControlVideo emptyPlayerView, @NonNull Guideline guideline2,
      @Nullable Guideline guideline3, @Nullable Guideline guideline4,
      @NonNull Guideline guideline6, @NonNull ShapeableImageView ivVideoAdd,
      @NonNull ShapeableImageView ivVideoClose, @NonNull ImageView ivVideoCover,
      @NonNull ShapeableImageView ivVideoInfo, @NonNull ImageView ivVideoLogo,
      @NonNull ShapeableImageView ivVideoMute, @NonNull ShapeableImageView ivVideoShare,
      @NonNull ImageView ivVideoTag, @NonNull ConstraintLayout layoutActionLeft,
      @NonNull LinearLayout layoutCategory, @NonNull ConstraintLayout layoutCover,
      @NonNull LinearLayout layoutDescription, @NonNull LabelViewLayout layoutLabel,
      @NonNull LinearLayout layoutNew, @NonNull MaterialButton layoutPlay,
      @NonNull ConstraintLayout layoutPlayer, @NonNull LinearLayout layoutPlus,
      @NonNull View layoutShadowPlayer, @NonNull LinearLayout layoutTag,
      @NonNull LinearLayout layoutTopten, @NonNull TagViewLayout layoutVideoCategory,
      @NonNull LinearLayout layoutVideoInfo, @NonNull AppCompatTextView tvNew,
      @NonNull AppCompatTextView tvTopTen, @NonNull AppCompatTextView tvTopTenValue,
      @NonNull AppCompatTextView tvVideoDescription, @NonNull AppCompatTextView tvVideoSeasonName,
      @NonNull TextView viewLine) {
    this.rootView = rootView;
    this.emptyPlayerView = emptyPlayerView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline6 = guideline6;
    this.ivVideoAdd = ivVideoAdd;
    this.ivVideoClose = ivVideoClose;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoInfo = ivVideoInfo;
    this.ivVideoLogo = ivVideoLogo;
    this.ivVideoMute = ivVideoMute;
    this.ivVideoShare = ivVideoShare;
    this.ivVideoTag = ivVideoTag;
    this.layoutActionLeft = layoutActionLeft;
    this.layoutCategory = layoutCategory;
    this.layoutCover = layoutCover;
    this.layoutDescription = layoutDescription;
    this.layoutLabel = layoutLabel;
    this.layoutNew = layoutNew;
    this.layoutPlay = layoutPlay;
    this.layoutPlayer = layoutPlayer;
    this.layoutPlus = layoutPlus;
    this.layoutShadowPlayer = layoutShadowPlayer;
    this.layoutTag = layoutTag;
    this.layoutTopten = layoutTopten;
    this.layoutVideoCategory = layoutVideoCategory;
    this.layoutVideoInfo = layoutVideoInfo;
    this.tvNew = tvNew;
    this.tvTopTen = tvTopTen;
    this.tvTopTenValue = tvTopTenValue;
    this.tvVideoDescription = tvVideoDescription;
    this.tvVideoSeasonName = tvVideoSeasonName;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same ConstraintLayout that bind received, the top of the tree that every field
   * lives under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes have no parent to
   * build LayoutParams from. Use the three-argument form when the view is going into a known
   * container.
   */
  @NonNull
  public static ViewItemLayoutHeroBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemLayoutHeroBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the inflated root itself rather than the parent. The
    // parent is still given so the inflater can build LayoutParams for the root from its layout
    // attributes.
    View root = inflater.inflate(R.layout.view_item_layout_hero_banner, parent, false);
    // Attaching is done here by hand instead; attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required id is missing, the exception is thrown after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, not only on one made by inflate. Lookups
   * run in the order below, and the first missing required id is the one reported, even if later
   * ones are missing too.
   */
  @NonNull
  public static ViewItemLayoutHeroBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_player_view;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches. The cast then trusts the layout: a view of another class under this id throws
      // ClassCastException instead of taking the missing-id path.
      EmptyControlVideo emptyPlayerView = (EmptyControlVideo) ViewBindings.findChildViewById(rootView, id);
      if (emptyPlayerView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // No null check for this lookup or the next one. They fill the two @Nullable fields, so
      // their absence never ends the block.
      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.iv_video_add;
      ShapeableImageView ivVideoAdd = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdd == null) {
        break missingId;
      }

      id = R.id.iv_video_close;
      ShapeableImageView ivVideoClose = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoClose == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_info;
      ShapeableImageView ivVideoInfo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoInfo == null) {
        break missingId;
      }

      id = R.id.iv_video_logo;
      ImageView ivVideoLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLogo == null) {
        break missingId;
      }

      id = R.id.iv_video_mute;
      ShapeableImageView ivVideoMute = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMute == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ShapeableImageView ivVideoShare = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      ImageView ivVideoTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.layout_action_left;
      ConstraintLayout layoutActionLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActionLeft == null) {
        break missingId;
      }

      id = R.id.layout_category;
      LinearLayout layoutCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      ConstraintLayout layoutCover = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layout_description;
      LinearLayout layoutDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layout_label;
      LabelViewLayout layoutLabel = (LabelViewLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layout_new;
      LinearLayout layoutNew = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.layout_play;
      MaterialButton layoutPlay = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layout_player;
      ConstraintLayout layoutPlayer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.layout_plus;
      LinearLayout layoutPlus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlus == null) {
        break missingId;
      }

      id = R.id.layout_shadow_player;
      View layoutShadowPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShadowPlayer == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layout_topten;
      LinearLayout layoutTopten = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTopten == null) {
        break missingId;
      }

      id = R.id.layout_video_category;
      TagViewLayout layoutVideoCategory = (TagViewLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoCategory == null) {
        break missingId;
      }

      id = R.id.layout_video_info;
      LinearLayout layoutVideoInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_new;
      AppCompatTextView tvNew = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_top_ten;
      AppCompatTextView tvTopTen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopTen == null) {
        break missingId;
      }

      id = R.id.tv_top_ten_value;
      AppCompatTextView tvTopTenValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopTenValue == null) {
        break missingId;
      }

      id = R.id.tv_video_description;
      AppCompatTextView tvVideoDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescription == null) {
        break missingId;
      }

      id = R.id.tv_video_season_name;
      AppCompatTextView tvVideoSeasonName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSeasonName == null) {
        break missingId;
      }

      id = R.id.view_line;
      TextView viewLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast of rootView here is where a
      // root that is not a ConstraintLayout fails.
      return new ViewItemLayoutHeroBannerBinding((ConstraintLayout) rootView, emptyPlayerView,
          guideline2, guideline3, guideline4, guideline6, ivVideoAdd, ivVideoClose, ivVideoCover,
          ivVideoInfo, ivVideoLogo, ivVideoMute, ivVideoShare, ivVideoTag, layoutActionLeft,
          layoutCategory, layoutCover, layoutDescription, layoutLabel, layoutNew, layoutPlay,
          layoutPlayer, layoutPlus, layoutShadowPlayer, layoutTag, layoutTopten, layoutVideoCategory,
          layoutVideoInfo, tvNew, tvTopTen, tvTopTenValue, tvVideoDescription, tvVideoSeasonName,
          viewLine);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // full name of the form package:id/entry, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the same type a caller would hit by using a null view, so a
    // layout that drops a required id fails at binding time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
