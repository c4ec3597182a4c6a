/*
 * Exposes the views of the home start navigation layout as typed fields: thirteen image views,
 * thirteen containers and fourteen text views. The layout is inflated directly into a parent,
 * which is required, and that parent becomes the binding's root. bind resolves each id under the
 * given root in a fixed sequence and builds the binding only when all forty views are present. The
 * first absent id ends the search with a NullPointerException that names it. All fields are final
 * and set once by the private constructor.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.HomeTabKidsAvatarView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutHomeStartNavigationBinding implements ViewBinding {
  /**
   * Stored as a plain View with no cast. After inflate it is the caller's parent, not a view from
   * this layout, so any kind of container can serve as the root.
   */
  @NonNull
  private final View rootView;

  /**
   * Each field below holds the view found under rootView with the matching snake_case id, for
   * example ivAdultAvatar for iv_adult_avatar. A field's declared type must match the class of the
   * view with that id in the layout.
   */
  @NonNull
  public final ImageView ivAdultAvatar;

  @NonNull
  public final ImageView ivExitKid;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final HomeTabKidsAvatarView ivKidsAvatar;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivMovie;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShows;

  @NonNull
  public final ImageView ivSport;

  @NonNull
  public final ImageView ivStarted;

  @NonNull
  public final ImageView ivTv;

  @NonNull
  public final ConstraintLayout layoutAdult;

  @NonNull
  public final ConstraintLayout layoutHome;

  @NonNull
  public final LinearLayout layoutKids;

  @NonNull
  public final LinearLayout layoutKidsExit;

  @NonNull
  public final ConstraintLayout layoutList;

  @NonNull
  public final LinearLayout layoutMovie;

  @NonNull
  public final LinearLayout layoutRadio;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ConstraintLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutShows;

  @NonNull
  public final LinearLayout layoutSport;

  @NonNull
  public final LinearLayout layoutStarted;

  @NonNull
  public final LinearLayout layoutTv;

  @NonNull
  public final AppCompatTextView tvAdultName;

  @NonNull
  public final AppCompatTextView tvAdultProfileSwitch;

  @NonNull
  public final AppCompatTextView tvExitKid;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvKidsKey;

  @NonNull
  public final AppCompatTextView tvList;

  @NonNull
  public final AppCompatTextView tvMovie;

  @NonNull
  public final AppCompatTextView tvRadio;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvShows;

  @NonNull
  public final AppCompatTextView tvSport;

  @NonNull
  public final AppCompatTextView tvStarted;

  @NonNull
  public final AppCompatTextView tvTv;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null because bind
   * returns before calling this if any lookup fails.
   */
  private ViewLayoutHomeStartNavigationBinding(@NonNull View rootView,
      @NonNull ImageView ivAdultAvatar, @NonNull ImageView ivExitKid, @NonNull ImageView ivHome,
      @NonNull HomeTabKidsAvatarView ivKidsAvatar, @NonNull ImageView ivList,
      @NonNull ImageView ivMovie, @NonNull ImageView ivRadio, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSetting, @NonNull ImageView ivShows, @NonNull ImageView ivSport,
      @NonNull ImageView ivStarted, @NonNull ImageView ivTv,
      @NonNull ConstraintLayout layoutAdult, @NonNull ConstraintLayout layoutHome,
      @NonNull LinearLayout layoutKids, @NonNull LinearLayout layoutKidsExit,
      @NonNull ConstraintLayout layoutList, @NonNull LinearLayout layoutMovie,
      @NonNull LinearLayout layoutRadio, @NonNull ConstraintLayout layoutSearch,
      @NonNull ConstraintLayout layoutSetting, @NonNull LinearLayout layoutShows,
      @NonNull LinearLayout layoutSport, @NonNull LinearLayout layoutStarted,
      @NonNull LinearLayout layoutTv, @NonNull AppCompatTextView tvAdultName,
      @NonNull AppCompatTextView tvAdultProfileSwitch, @NonNull AppCompatTextView tvExitKid,
      @NonNull AppCompatTextView tvHome, @NonNull AppCompatTextView tvKidsKey,
      @NonNull AppCompatTextView tvList, @NonNull AppCompatTextView tvMovie,
      @NonNull AppCompatTextView tvRadio, @NonNull AppCompatTextView tvSearch,
      @NonNull AppCompatTextView tvSetting, @NonNull AppCompatTextView tvShows,
      @NonNull AppCompatTextView tvSport, @NonNull AppCompatTextView tvStarted,
      @NonNull AppCompatTextView tvTv) {
    this.rootView = rootView;
    this.ivAdultAvatar = ivAdultAvatar;
    this.ivExitKid = ivExitKid;
    this.ivHome = ivHome;
    this.ivKidsAvatar = ivKidsAvatar;
    this.ivList = ivList;
    this.ivMovie = ivMovie;
    this.ivRadio = ivRadio;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.ivShows = ivShows;
    this.ivSport = ivSport;
    this.ivStarted = ivStarted;
    this.ivTv = ivTv;
    this.layoutAdult = layoutAdult;
    this.layoutHome = layoutHome;
    this.layoutKids = layoutKids;
    this.layoutKidsExit = layoutKidsExit;
    this.layoutList = layoutList;
    this.layoutMovie = layoutMovie;
    this.layoutRadio = layoutRadio;
    this.layoutSearch = layoutSearch;
    this.layoutSetting = layoutSetting;
    this.layoutShows = layoutShows;
    this.layoutSport = layoutSport;
    this.layoutStarted = layoutStarted;
    this.layoutTv = layoutTv;
    this.tvAdultName = tvAdultName;
    this.tvAdultProfileSwitch = tvAdultProfileSwitch;
    this.tvExitKid = tvExitKid;
    this.tvHome = tvHome;
    this.tvKidsKey = tvKidsKey;
    this.tvList = tvList;
    this.tvMovie = tvMovie;
    this.tvRadio = tvRadio;
    this.tvSearch = tvSearch;
    this.tvSetting = tvSetting;
    this.tvShows = tvShows;
    this.tvSport = tvSport;
    this.tvStarted = tvStarted;
    this.tvTv = tvTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever view was given to bind. After inflate that is the parent, which may also
    // hold children that are not part of this layout.
    return rootView;
  }

  /**
   * No overload without a parent exists, because the layout's views are placed straight into the
   * parent rather than under a top view of their own.
   */
  @NonNull
  public static ViewLayoutHomeStartNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check makes the @NonNull annotation hold at run time. Without a parent there is nothing
    // to inflate into, and the message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent. The
    // return value is not kept because parent itself is then passed to bind, so every lookup
    // searches below parent.
    inflater.inflate(R.layout.view_layout_home_start_navigation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLayoutHomeStartNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Ids are resolved in field order: image views, then containers, then text views. If several
    // are missing, only the first in this order is reported; for example, with both iv_home and
    // tv_home absent, the message names iv_home.
    missingId: {
      id = R.id.iv_adult_avatar;
      // findChildViewById searches only the views below rootView, not rootView itself. It returns
      // null when no descendant has the id, and that null sends control to the break.
      ImageView ivAdultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAdultAvatar == null) {
        break missingId;
      }

      id = R.id.iv_exit_kid;
      ImageView ivExitKid = ViewBindings.findChildViewById(rootView, id);
      if (ivExitKid == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_kids_avatar;
      // HomeTabKidsAvatarView is the only custom view type in this binding. The generic lookup
      // result is cast on assignment, so the view with this id must be that class or a subclass.
      HomeTabKidsAvatarView ivKidsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivKidsAvatar == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_movie;
      ImageView ivMovie = ViewBindings.findChildViewById(rootView, id);
      if (ivMovie == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_shows;
      ImageView ivShows = ViewBindings.findChildViewById(rootView, id);
      if (ivShows == null) {
        break missingId;
      }

      id = R.id.iv_sport;
      ImageView ivSport = ViewBindings.findChildViewById(rootView, id);
      if (ivSport == null) {
        break missingId;
      }

      id = R.id.iv_started;
      ImageView ivStarted = ViewBindings.findChildViewById(rootView, id);
      if (ivStarted == null) {
        break missingId;
      }

      id = R.id.iv_tv;
      ImageView ivTv = ViewBindings.findChildViewById(rootView, id);
      if (ivTv == null) {
        break missingId;
      }

      // Containers use two types: layout_adult, layout_home, layout_list, layout_search and
      // layout_setting are ConstraintLayout, and the rest are LinearLayout. If a container's class
      // in the layout differs from its field type, this assignment throws ClassCastException.
      id = R.id.layout_adult;
      ConstraintLayout layoutAdult = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdult == null) {
        break missingId;
      }

      id = R.id.layout_home;
      ConstraintLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layout_kids;
      LinearLayout layoutKids = ViewBindings.findChildViewById(rootView, id);
      if (layoutKids == null) {
        break missingId;
      }

      id = R.id.layout_kids_exit;
      LinearLayout layoutKidsExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutKidsExit == null) {
        break missingId;
      }

      id = R.id.layout_list;
      ConstraintLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_movie;
      LinearLayout layoutMovie = ViewBindings.findChildViewById(rootView, id);
      if (layoutMovie == null) {
        break missingId;
      }

      id = R.id.layout_radio;
      LinearLayout layoutRadio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadio == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      ConstraintLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_shows;
      LinearLayout layoutShows = ViewBindings.findChildViewById(rootView, id);
      if (layoutShows == null) {
        break missingId;
      }

      id = R.id.layout_sport;
      LinearLayout layoutSport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSport == null) {
        break missingId;
      }

      id = R.id.layout_started;
      LinearLayout layoutStarted = ViewBindings.findChildViewById(rootView, id);
      if (layoutStarted == null) {
        break missingId;
      }

      id = R.id.layout_tv;
      LinearLayout layoutTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTv == null) {
        break missingId;
      }

      // Text views are fetched as AppCompatTextView, so each tv_ id must belong to that class or a
      // subclass.
      id = R.id.tv_adult_name;
      AppCompatTextView tvAdultName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultName == null) {
        break missingId;
      }

      id = R.id.tv_adult_profile_switch;
      AppCompatTextView tvAdultProfileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultProfileSwitch == null) {
        break missingId;
      }

      id = R.id.tv_exit_kid;
      AppCompatTextView tvExitKid = ViewBindings.findChildViewById(rootView, id);
      if (tvExitKid == null) {
        break missingId;
      }

      id = R.id.tv_home;
      AppCompatTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_kids_key;
      AppCompatTextView tvKidsKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsKey == null) {
        break missingId;
      }

      id = R.id.tv_list;
      AppCompatTextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_movie;
      AppCompatTextView tvMovie = ViewBindings.findChildViewById(rootView, id);
      if (tvMovie == null) {
        break missingId;
      }

      id = R.id.tv_radio;
      AppCompatTextView tvRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvRadio == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_shows;
      AppCompatTextView tvShows = ViewBindings.findChildViewById(rootView, id);
      if (tvShows == null) {
        break missingId;
      }

      id = R.id.tv_sport;
      AppCompatTextView tvSport = ViewBindings.findChildViewById(rootView, id);
      if (tvSport == null) {
        break missingId;
      }

      id = R.id.tv_started;
      AppCompatTextView tvStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvStarted == null) {
        break missingId;
      }

      // tv_tv is the last id checked. If it alone is missing, all thirty-nine earlier lookups have
      // already succeeded, and the message names tv_tv.
      id = R.id.tv_tv;
      AppCompatTextView tvTv = ViewBindings.findChildViewById(rootView, id);
      if (tvTv == null) {
        break missingId;
      }

      // The arguments are passed by position and must follow the constructor's parameter order.
      // Many of them share a type, so a swapped pair would still compile but would bind the wrong
      // views.
      return new ViewLayoutHomeStartNavigationBinding(rootView, ivAdultAvatar, ivExitKid, ivHome,
          ivKidsAvatar, ivList, ivMovie, ivRadio, ivSearch, ivSetting, ivShows, ivSport, ivStarted,
          ivTv, layoutAdult, layoutHome, layoutKids, layoutKidsExit, layoutList, layoutMovie,
          layoutRadio, layoutSearch, layoutSetting, layoutShows, layoutSport, layoutStarted,
          layoutTv, tvAdultName, tvAdultProfileSwitch, tvExitKid, tvHome, tvKidsKey, tvList,
          tvMovie, tvRadio, tvSearch, tvSetting, tvShows, tvSport, tvStarted, tvTv);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message shows the readable id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
