/*
 * Holds typed references to the views of the app settings layout: action cells, switch cells,
 * their section containers, titles and a top guideline. An instance comes from inflate, which
 * inflates fragment_settings_app and passes its root to bind, or from bind on a tree already
 * inflated from that layout. bind resolves each required child by id in a fixed order and returns
 * a complete binding, or throws with the resource name of the first missing id. The root
 * NestedScrollView is exposed twice, through getRoot and as the public rootView field.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.commonres.widget.ActionCell;
import ai.ixvozo.commonres.widget.ActionCellSwitch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsAppBinding implements ViewBinding {
  /**
   * Private field behind getRoot; it holds the same NestedScrollView as the public rootView field,
   * since bind passes one root for both.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ActionCell acDataQuality;

  @NonNull
  public final ActionCell acDownloadQuality;

  @NonNull
  public final ActionCell acWifiQuality;

  @NonNull
  public final ActionCellSwitch acsDownloadWifi;

  @NonNull
  public final ActionCellSwitch acsNotifications;

  @NonNull
  public final ActionCellSwitch acsStreamWifi;

  @NonNull
  public final ConstraintLayout clDownloads;

  @NonNull
  public final ConstraintLayout clNotifications;

  @NonNull
  public final ConstraintLayout clVideoPlayback;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LinearLayout llDownloads;

  @NonNull
  public final LinearLayout llVideoPlayback;

  /**
   * Despite the name it shares with bind's parameter, this field is filled by casting the root,
   * not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView tvAddCheckProfile;

  @NonNull
  public final AppCompatTextView tvDownloadsTitle;

  @NonNull
  public final AppCompatTextView tvNotificationsTitle;

  @NonNull
  public final AppCompatTextView tvVideoPlaybackTitle;

  /**
   * Takes root and rootView as separate parameters although bind supplies one object for both; it
   * only stores its arguments and relies on bind's null checks.
   */
  private FragmentSettingsAppBinding(@NonNull NestedScrollView root,
      @NonNull ActionCell acDataQuality, @NonNull ActionCell acDownloadQuality,
      @NonNull ActionCell acWifiQuality, @NonNull ActionCellSwitch acsDownloadWifi,
      @NonNull ActionCellSwitch acsNotifications, @NonNull ActionCellSwitch acsStreamWifi,
      @NonNull ConstraintLayout clDownloads, @NonNull ConstraintLayout clNotifications,
      @NonNull ConstraintLayout clVideoPlayback, @NonNull Guideline guidelineTop,
      @NonNull LinearLayout llDownloads, @NonNull LinearLayout llVideoPlayback,
      @NonNull NestedScrollView rootView, @NonNull AppCompatTextView tvAddCheckProfile,
      @NonNull AppCompatTextView tvDownloadsTitle,
      @NonNull AppCompatTextView tvNotificationsTitle,
      @NonNull AppCompatTextView tvVideoPlaybackTitle) {
    this.root = root;
    this.acDataQuality = acDataQuality;
    this.acDownloadQuality = acDownloadQuality;
    this.acWifiQuality = acWifiQuality;
    this.acsDownloadWifi = acsDownloadWifi;
    this.acsNotifications = acsNotifications;
    this.acsStreamWifi = acsStreamWifi;
    this.clDownloads = clDownloads;
    this.clNotifications = clNotifications;
    this.clVideoPlayback = clVideoPlayback;
    this.guidelineTop = guidelineTop;
    this.llDownloads = llDownloads;
    this.llVideoPlayback = llVideoPlayback;
    this.rootView = rootView;
    this.tvAddCheckProfile = tvAddCheckProfile;
    this.tvDownloadsTitle = tvDownloadsTitle;
    this.tvNotificationsTitle = tvNotificationsTitle;
    this.tvVideoPlaybackTitle = tvVideoPlaybackTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root, and the caller attaches the
    // returned tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent rather
    // than the layout root that bind needs, so attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_settings_app, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup so a break leaves it pointing at the view that failed;
      // when several views are missing, only the first in this order, starting with
      // ac_data_quality, is reported.
      id = R.id.ac_data_quality;
      ActionCell acDataQuality = ViewBindings.findChildViewById(rootView, id);
      if (acDataQuality == null) {
        break missingId;
      }

      id = R.id.ac_download_quality;
      ActionCell acDownloadQuality = ViewBindings.findChildViewById(rootView, id);
      if (acDownloadQuality == null) {
        break missingId;
      }

      id = R.id.ac_wifi_quality;
      ActionCell acWifiQuality = ViewBindings.findChildViewById(rootView, id);
      if (acWifiQuality == null) {
        break missingId;
      }

      id = R.id.acs_download_wifi;
      ActionCellSwitch acsDownloadWifi = ViewBindings.findChildViewById(rootView, id);
      if (acsDownloadWifi == null) {
        break missingId;
      }

      id = R.id.acs_notifications;
      ActionCellSwitch acsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (acsNotifications == null) {
        break missingId;
      }

      id = R.id.acs_stream_wifi;
      ActionCellSwitch acsStreamWifi = ViewBindings.findChildViewById(rootView, id);
      if (acsStreamWifi == null) {
        break missingId;
      }

      id = R.id.cl_downloads;
      ConstraintLayout clDownloads = ViewBindings.findChildViewById(rootView, id);
      if (clDownloads == null) {
        break missingId;
      }

      id = R.id.cl_notifications;
      ConstraintLayout clNotifications = ViewBindings.findChildViewById(rootView, id);
      if (clNotifications == null) {
        break missingId;
      }

      id = R.id.cl_video_playback;
      ConstraintLayout clVideoPlayback = ViewBindings.findChildViewById(rootView, id);
      if (clVideoPlayback == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ll_downloads;
      LinearLayout llDownloads = ViewBindings.findChildViewById(rootView, id);
      if (llDownloads == null) {
        break missingId;
      }

      id = R.id.ll_video_playback;
      LinearLayout llVideoPlayback = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPlayback == null) {
        break missingId;
      }

      // Named rootView2 because the parameter rootView is already in scope; a cast is used instead
      // of a lookup since findChildViewById searches only below the root.
      NestedScrollView rootView2 = (NestedScrollView) rootView;

      id = R.id.tv_add_check_profile;
      AppCompatTextView tvAddCheckProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCheckProfile == null) {
        break missingId;
      }

      id = R.id.tv_downloads_title;
      AppCompatTextView tvDownloadsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadsTitle == null) {
        break missingId;
      }

      id = R.id.tv_notifications_title;
      AppCompatTextView tvNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_playback_title;
      AppCompatTextView tvVideoPlaybackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlaybackTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views; the root appears both as
      // the cast first argument and as rootView2.
      return new FragmentSettingsAppBinding((NestedScrollView) rootView, acDataQuality,
          acDownloadQuality, acWifiQuality, acsDownloadWifi, acsNotifications, acsStreamWifi,
          clDownloads, clNotifications, clVideoPlayback, guidelineTop, llDownloads, llVideoPlayback,
          rootView2, tvAddCheckProfile, tvDownloadsTitle, tvNotificationsTitle,
          tvVideoPlaybackTitle);
    }
    // Converts the integer id to its full resource name so the exception message is readable; an
    // id unknown to the resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout lacking any required view fails when binding rather than
    // when a field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
