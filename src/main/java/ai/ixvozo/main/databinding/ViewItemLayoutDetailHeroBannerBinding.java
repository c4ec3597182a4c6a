/*
 * Binds the hero-banner detail layout to typed fields. inflate builds the view tree from
 * R.layout.view_item_layout_detail_hero_banner and passes its root to bind. bind looks up each
 * child by id and hands the results to the private constructor, so bind is the only path to an
 * instance. Every @NonNull child field is set only after its lookup succeeded, while clContent,
 * guideline and guidelinePad are stored as found and may be null. If any required child is absent,
 * bind throws a NullPointerException naming that view's resource and returns no binding. The
 * fields are final, so an instance reflects the one tree it was bound to and must be rebuilt if
 * that tree is replaced.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.ButtonCircleSmall;
import ai.ixvozo.commonres.widget.PrimaryButtonSmall;
import ai.ixvozo.commonres.widget.SecondaryButtonSmall;
import ai.ixvozo.commonres.widget.UnderLineTextView;
import ai.ixvozo.main.R;
import ai.ixvozo.main.widget.TagViewLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of one inflated hero banner, so callers reach them without
 * repeated findViewById calls; instances come only from bind, reached directly or through either
 * inflate overload.
 */
public final class ViewItemLayoutDetailHeroBannerBinding implements ViewBinding {
  /**
   * The layout's top-level view, which is the view bind received, cast to ConstraintLayout; bind
   * does that cast only after all child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgGradientOverlay;

  /**
   * Nullable because bind never checks this lookup; when the bound tree has no cl_content this
   * stays null, and callers must test it before use.
   */
  @Nullable
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPlaceholder;

  @NonNull
  public final ConstraintLayout clRadioThumbnail;

  /**
   * Optional in the same way as clContent: bind stores the lookup result unchecked, so this is
   * null when the tree holds no guideline id.
   */
  @Nullable
  public final Guideline guideline;

  /**
   * Also unchecked in bind, so it may be null independently of guideline.
   */
  @Nullable
  public final Guideline guidelinePad;

  @NonNull
  public final ImageView ivPlusVideoTag;

  @NonNull
  public final AppCompatImageView ivRadioPlaceholder;

  @NonNull
  public final AppCompatImageView ivRadioThumbnail;

  /**
   * Typed as plain View, so only View methods are available without a cast, and any view with this
   * id satisfies bind.
   */
  @NonNull
  public final View ivTrailer;

  /**
   * ivVideoAdd, ivVideoLike and ivVideoShare share the ButtonCircleSmall type; bind's typed
   * assignment throws ClassCastException if the view under such an id is of another class.
   */
  @NonNull
  public final ButtonCircleSmall ivVideoAdd;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ButtonCircleSmall ivVideoLike;

  @NonNull
  public final ImageView ivVideoLogo;

  @NonNull
  public final ButtonCircleSmall ivVideoShare;

  @NonNull
  public final LinearLayout labelCategoryContainerFirst;

  @NonNull
  public final LinearLayout labelCategoryContainerFirstRadio;

  @NonNull
  public final LinearLayout labelCategoryContainerSecond;

  @NonNull
  public final LinearLayout layoutActionLeft;

  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final SecondaryButtonSmall layoutDownload;

  @NonNull
  public final ConstraintLayout layoutHeaderContainer;

  @NonNull
  public final LinearLayout layoutMidContainer;

  @NonNull
  public final TagViewLayout layoutVideoCategory;

  @NonNull
  public final LinearLayout layoutVideoSeasonGenre;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llComingSoon;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llDigi;

  @NonNull
  public final LinearLayout llDigiRadio;

  @NonNull
  public final LinearLayout llMultiAudio;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final LinearLayout llNewRadio;

  @NonNull
  public final LinearLayout llQuality;

  @NonNull
  public final LinearLayout llSubtitles;

  @NonNull
  public final LinearLayout llTopTen;

  /**
   * Typed as PrimaryButtonSmall, unlike the ButtonCircleSmall action fields and the
   * SecondaryButtonSmall layoutDownload, so the view under play_button must be of exactly this
   * class or a subclass.
   */
  @NonNull
  public final PrimaryButtonSmall playButton;

  @NonNull
  public final AppCompatTextView playContentDescription;

  @NonNull
  public final View seasonGenreDivider;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvAudio;

  @NonNull
  public final AppCompatTextView tvComingSoon;

  @NonNull
  public final AppCompatTextView tvDigi;

  @NonNull
  public final AppCompatTextView tvDigiRadio;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvNewRadio;

  @NonNull
  public final AppCompatTextView tvQuality;

  /**
   * Declared as TextView rather than AppCompatTextView, unlike the other tv-prefixed fields, so a
   * plain TextView or any subclass under this id satisfies bind.
   */
  @NonNull
  public final TextView tvRadioTitle;

  @NonNull
  public final AppCompatTextView tvSubtitles;

  @NonNull
  public final AppCompatTextView tvTopTen;

  @NonNull
  public final AppCompatTextView tvTopTenRank;

  @NonNull
  public final AppCompatTextView tvVideoDescription;

  @NonNull
  public final AppCompatTextView tvVideoSeasonGenreFirst;

  @NonNull
  public final AppCompatTextView tvVideoSeasonGenreSecond;

  @NonNull
  public final UnderLineTextView underlineMoreText;

  private ViewItemLayoutDetailHeroBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgGradientOverlay, @Nullable ConstraintLayout clContent,
      @NonNull ConstraintLayout clPlaceholder, @NonNull ConstraintLayout clRadioThumbnail,
      @Nullable Guideline guideline, @Nullable Guideline guidelinePad,
      @NonNull ImageView ivPlusVideoTag, @NonNull AppCompatImageView ivRadioPlaceholder,
      @NonNull AppCompatImageView ivRadioThumbnail, @NonNull View ivTrailer,
      @NonNull ButtonCircleSmall ivVideoAdd, @NonNull ImageView ivVideoCover,
      @NonNull ButtonCircleSmall ivVideoLike, @NonNull ImageView ivVideoLogo,
      @NonNull ButtonCircleSmall ivVideoShare,
      @NonNull LinearLayout labelCategoryContainerFirst,
      @NonNull LinearLayout labelCategoryContainerFirstRadio,
      @NonNull LinearLayout labelCategoryContainerSecond, @NonNull LinearLayout layoutActionLeft,
      @NonNull LinearLayout layoutAudio, @NonNull SecondaryButtonSmall layoutDownload,
      @NonNull ConstraintLayout layoutHeaderContainer, @NonNull LinearLayout layoutMidContainer,
      @NonNull TagViewLayout layoutVideoCategory, @NonNull LinearLayout layoutVideoSeasonGenre,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llComingSoon,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llDigi,
      @NonNull LinearLayout llDigiRadio, @NonNull LinearLayout llMultiAudio,
      @NonNull LinearLayout llNew, @NonNull LinearLayout llNewRadio,
      @NonNull LinearLayout llQuality, @NonNull LinearLayout llSubtitles,
      @NonNull LinearLayout llTopTen, @NonNull PrimaryButtonSmall playButton,
      @NonNull AppCompatTextView playContentDescription, @NonNull View seasonGenreDivider,
      @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvAudio,
      @NonNull AppCompatTextView tvComingSoon, @NonNull AppCompatTextView tvDigi,
      @NonNull AppCompatTextView tvDigiRadio, @NonNull AppCompatTextView tvNew,
      @NonNull AppCompatTextView tvNewRadio, @NonNull AppCompatTextView tvQuality,
      @NonNull TextView tvRadioTitle, @NonNull AppCompatTextView tvSubtitles,
      @NonNull AppCompatTextView tvTopTen, @NonNull AppCompatTextView tvTopTenRank,
      @NonNull AppCompatTextView tvVideoDescription,
      @NonNull AppCompatTextView tvVideoSeasonGenreFirst,
      @NonNull AppCompatTextView tvVideoSeasonGenreSecond,
      @NonNull UnderLineTextView underlineMoreText) {
    this.rootView = rootView;
    this.bgGradientOverlay = bgGradientOverlay;
    this.clContent = clContent;
    this.clPlaceholder = clPlaceholder;
    this.clRadioThumbnail = clRadioThumbnail;
    this.guideline = guideline;
    this.guidelinePad = guidelinePad;
    this.ivPlusVideoTag = ivPlusVideoTag;
    this.ivRadioPlaceholder = ivRadioPlaceholder;
    this.ivRadioThumbnail = ivRadioThumbnail;
    this.ivTrailer = ivTrailer;
    this.ivVideoAdd = ivVideoAdd;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoLike = ivVideoLike;
    this.ivVideoLogo = ivVideoLogo;
    this.ivVideoShare = ivVideoShare;
    this.labelCategoryContainerFirst = labelCategoryContainerFirst;
    this.labelCategoryContainerFirstRadio = labelCategoryContainerFirstRadio;
    this.labelCategoryContainerSecond = labelCategoryContainerSecond;
    this.layoutActionLeft = layoutActionLeft;
    this.layoutAudio = layoutAudio;
    this.layoutDownload = layoutDownload;
    this.layoutHeaderContainer = layoutHeaderContainer;
    this.layoutMidContainer = layoutMidContainer;
    this.layoutVideoCategory = layoutVideoCategory;
    this.layoutVideoSeasonGenre = layoutVideoSeasonGenre;
    this.llAge = llAge;
    this.llComingSoon = llComingSoon;
    this.llDescription = llDescription;
    this.llDigi = llDigi;
    this.llDigiRadio = llDigiRadio;
    this.llMultiAudio = llMultiAudio;
    this.llNew = llNew;
    this.llNewRadio = llNewRadio;
    this.llQuality = llQuality;
    this.llSubtitles = llSubtitles;
    this.llTopTen = llTopTen;
    this.playButton = playButton;
    this.playContentDescription = playContentDescription;
    this.seasonGenreDivider = seasonGenreDivider;
    this.tvAge = tvAge;
    this.tvAudio = tvAudio;
    this.tvComingSoon = tvComingSoon;
    this.tvDigi = tvDigi;
    this.tvDigiRadio = tvDigiRadio;
    this.tvNew = tvNew;
    this.tvNewRadio = tvNewRadio;
    this.tvQuality = tvQuality;
    this.tvRadioTitle = tvRadioTitle;
    this.tvSubtitles = tvSubtitles;
    this.tvTopTen = tvTopTen;
    this.tvTopTenRank = tvTopTenRank;
    this.tvVideoDescription = tvVideoDescription;
    this.tvVideoSeasonGenreFirst = tvVideoSeasonGenreFirst;
    this.tvVideoSeasonGenreSecond = tvVideoSeasonGenreSecond;
    this.underlineMoreText = underlineMoreText;
  }

  /**
   * Returns the view bind received; when inflate ran with attachToParent true it is already a
   * child of that parent, otherwise the caller must add it to a container before it can appear on
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not turned into layout
   * params; the caller supplies them when it adds the returned root to a container.
   */
  @NonNull
  public static ViewItemLayoutDetailHeroBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent: parent.addView dereferences it, so null with
   * true throws NullPointerException after the tree has already been inflated.
   */
  @NonNull
  public static ViewItemLayoutDetailHeroBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent, which is what bind needs; a non-null parent still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.view_item_layout_detail_hero_banner, parent, false);
    // Adding after inflation attaches the same root that is bound, so the binding and the parent
    // refer to one view.
    if (attachToParent) {
      parent.addView(root);
    }
    // May still throw if the inflated layout lacks a required id or its root is not a
    // ConstraintLayout.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that is already inflated, such as one the caller inflated itself;
   * rootView must be a ConstraintLayout. The ids are checked one at a time in a fixed order, so
   * the error names the earliest absent required view, not every absent one.
   */
  @NonNull
  public static ViewItemLayoutDetailHeroBannerBinding bind(@NonNull View rootView) {
    // Looks up every child view; leaves the block with the id of the first required one missing.
    // cl_content, guideline and guideline_pad are optional and may be null.
    int id;
    // The labeled block lets any failed check jump straight to the throw after it, with id still
    // holding the failing resource; only the success path returns from inside, so reaching the
    // code after the block always means a required view was missing.
    missingId: {
      // id is set before each lookup so that it names the one that failed: if only iv_video_cover
      // were missing, every check before it passes, id holds R.id.iv_video_cover at the break, and
      // the message names that view.
      id = R.id.bg_gradient_overlay;
      View bgGradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bgGradientOverlay == null) {
        break missingId;
      }

      // No null check here: a missing cl_content leaves clContent null and lookup continues; id is
      // overwritten by the next assignment, so an optional miss is never reported.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cl_placeholder;
      ConstraintLayout clPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (clPlaceholder == null) {
        break missingId;
      }

      id = R.id.cl_radio_thumbnail;
      ConstraintLayout clRadioThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (clRadioThumbnail == null) {
        break missingId;
      }

      // Both guideline lookups get the same optional handling as cl_content and pass their results
      // on as they are.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_pad;
      Guideline guidelinePad = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_plus_video_tag;
      ImageView ivPlusVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusVideoTag == null) {
        break missingId;
      }

      id = R.id.iv_radio_placeholder;
      AppCompatImageView ivRadioPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_radio_thumbnail;
      AppCompatImageView ivRadioThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioThumbnail == null) {
        break missingId;
      }

      // Assigned to plain View, so any view type with this id passes; typed lookups such as the
      // next one also check the class through the generic cast and throw ClassCastException on a
      // mismatch instead of breaking out of the block.
      id = R.id.iv_trailer;
      View ivTrailer = ViewBindings.findChildViewById(rootView, id);
      if (ivTrailer == null) {
        break missingId;
      }

      id = R.id.iv_video_add;
      ButtonCircleSmall ivVideoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdd == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_like;
      ButtonCircleSmall ivVideoLike = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLike == null) {
        break missingId;
      }

      id = R.id.iv_video_logo;
      ImageView ivVideoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLogo == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ButtonCircleSmall ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.label_category_container_first;
      LinearLayout labelCategoryContainerFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelCategoryContainerFirst == null) {
        break missingId;
      }

      id = R.id.label_category_container_first_radio;
      LinearLayout labelCategoryContainerFirstRadio = ViewBindings.findChildViewById(rootView, id);
      if (labelCategoryContainerFirstRadio == null) {
        break missingId;
      }

      id = R.id.label_category_container_second;
      LinearLayout labelCategoryContainerSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelCategoryContainerSecond == null) {
        break missingId;
      }

      id = R.id.layout_action_left;
      LinearLayout layoutActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionLeft == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      LinearLayout layoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }

      // layout_download is looked up as SecondaryButtonSmall, not as a LinearLayout like most
      // layout_ ids, so the view under that id must be of that class.
      id = R.id.layout_download;
      SecondaryButtonSmall layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layout_header_container;
      ConstraintLayout layoutHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderContainer == null) {
        break missingId;
      }

      id = R.id.layout_mid_container;
      LinearLayout layoutMidContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMidContainer == null) {
        break missingId;
      }

      id = R.id.layout_video_category;
      TagViewLayout layoutVideoCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoCategory == null) {
        break missingId;
      }

      id = R.id.layout_video_season_genre;
      LinearLayout layoutVideoSeasonGenre = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoSeasonGenre == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_coming_soon;
      LinearLayout llComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (llComingSoon == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_digi;
      LinearLayout llDigi = ViewBindings.findChildViewById(rootView, id);
      if (llDigi == null) {
        break missingId;
      }

      id = R.id.ll_digi_radio;
      LinearLayout llDigiRadio = ViewBindings.findChildViewById(rootView, id);
      if (llDigiRadio == null) {
        break missingId;
      }

      id = R.id.ll_multi_audio;
      LinearLayout llMultiAudio = ViewBindings.findChildViewById(rootView, id);
      if (llMultiAudio == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_new_radio;
      LinearLayout llNewRadio = ViewBindings.findChildViewById(rootView, id);
      if (llNewRadio == null) {
        break missingId;
      }

      id = R.id.ll_quality;
      LinearLayout llQuality = ViewBindings.findChildViewById(rootView, id);
      if (llQuality == null) {
        break missingId;
      }

      id = R.id.ll_subtitles;
      LinearLayout llSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (llSubtitles == null) {
        break missingId;
      }

      id = R.id.ll_top_ten;
      LinearLayout llTopTen = ViewBindings.findChildViewById(rootView, id);
      if (llTopTen == null) {
        break missingId;
      }

      id = R.id.play_button;
      PrimaryButtonSmall playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_content_description;
      AppCompatTextView playContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (playContentDescription == null) {
        break missingId;
      }

      id = R.id.season_genre_divider;
      View seasonGenreDivider = ViewBindings.findChildViewById(rootView, id);
      if (seasonGenreDivider == null) {
        break missingId;
      }

      id = R.id.tv_age;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      AppCompatTextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_coming_soon;
      AppCompatTextView tvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tv_digi;
      AppCompatTextView tvDigi = ViewBindings.findChildViewById(rootView, id);
      if (tvDigi == null) {
        break missingId;
      }

      id = R.id.tv_digi_radio;
      AppCompatTextView tvDigiRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvDigiRadio == null) {
        break missingId;
      }

      id = R.id.tv_new;
      AppCompatTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_new_radio;
      AppCompatTextView tvNewRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRadio == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      AppCompatTextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_radio_title;
      TextView tvRadioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitles;
      AppCompatTextView tvSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitles == null) {
        break missingId;
      }

      id = R.id.tv_top_ten;
      AppCompatTextView tvTopTen = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTen == null) {
        break missingId;
      }

      id = R.id.tv_top_ten_rank;
      AppCompatTextView tvTopTenRank = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTenRank == null) {
        break missingId;
      }

      id = R.id.tv_video_description;
      AppCompatTextView tvVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescription == null) {
        break missingId;
      }

      id = R.id.tv_video_season_genre_first;
      AppCompatTextView tvVideoSeasonGenreFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSeasonGenreFirst == null) {
        break missingId;
      }

      id = R.id.tv_video_season_genre_second;
      AppCompatTextView tvVideoSeasonGenreSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSeasonGenreSecond == null) {
        break missingId;
      }

      // Last required lookup; once it passes, all required children have been found and the
      // binding can be built.
      id = R.id.underline_more_text;
      UnderLineTextView underlineMoreText = ViewBindings.findChildViewById(rootView, id);
      if (underlineMoreText == null) {
        break missingId;
      }

      // The root is cast only here, after every required lookup succeeded, so a missing child is
      // reported as NullPointerException even when the root is also of the wrong type; a root that
      // is not a ConstraintLayout throws ClassCastException.
      return new ViewItemLayoutDetailHeroBannerBinding((ConstraintLayout) rootView,
          bgGradientOverlay, clContent, clPlaceholder, clRadioThumbnail, guideline, guidelinePad,
          ivPlusVideoTag, ivRadioPlaceholder, ivRadioThumbnail, ivTrailer, ivVideoAdd, ivVideoCover,
          ivVideoLike, ivVideoLogo, ivVideoShare, labelCategoryContainerFirst,
          labelCategoryContainerFirstRadio, labelCategoryContainerSecond, layoutActionLeft,
          layoutAudio, layoutDownload, layoutHeaderContainer, layoutMidContainer,
          layoutVideoCategory, layoutVideoSeasonGenre, llAge, llComingSoon, llDescription, llDigi,
          llDigiRadio, llMultiAudio, llNew, llNewRadio, llQuality, llSubtitles, llTopTen,
          playButton, playContentDescription, seasonGenreDivider, tvAge, tvAudio, tvComingSoon,
          tvDigi, tvDigiRadio, tvNew, tvNewRadio, tvQuality, tvRadioTitle, tvSubtitles, tvTopTen,
          tvTopTenRank, tvVideoDescription, tvVideoSeasonGenreFirst, tvVideoSeasonGenreSecond,
          underlineMoreText);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry, for
    // example one ending in id/iv_video_cover, so the message points at the layout entry; it
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind or inflate never receive a partly
    // filled binding whose @NonNull fields hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
