/*
 * Binds the video_brightness layout into one object of typed view fields. inflate builds the view
 * tree without attaching it, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each required child by id and either returns the holder or throws, naming the first id
 * it could not find. The root LinearLayout itself doubles as the brightness box reference.
 */
package ai.ixvozo.videoplayer.databinding;

import ai.ixvozo.videoplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoBrightnessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVideoBrightness;

  @NonNull
  public final LinearLayout appVideoBrightnessBox;

  @NonNull
  public final ImageView appVideoBrightnessIcon;

  @NonNull
  public final RelativeLayout content;

  private VideoBrightnessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVideoBrightness, @NonNull LinearLayout appVideoBrightnessBox,
      @NonNull ImageView appVideoBrightnessIcon, @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.appVideoBrightness = appVideoBrightness;
    this.appVideoBrightnessBox = appVideoBrightnessBox;
    this.appVideoBrightnessIcon = appVideoBrightnessIcon;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind receives the layout's own root; parent must
    // be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.video_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBrightnessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it still holds the id that failed; the lookups run
    // in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.app_video_brightness;
      TextView appVideoBrightness = ViewBindings.findChildViewById(rootView, id);
      if (appVideoBrightness == null) {
        break missingId;
      }

      // The box is the root itself rather than a child, so it is cast instead of searched for; a
      // root of another type throws ClassCastException.
      LinearLayout appVideoBrightnessBox = (LinearLayout) rootView;

      id = R.id.app_video_brightness_icon;
      ImageView appVideoBrightnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (appVideoBrightnessIcon == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new VideoBrightnessBinding((LinearLayout) rootView, appVideoBrightness,
          appVideoBrightnessBox, appVideoBrightnessIcon, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
