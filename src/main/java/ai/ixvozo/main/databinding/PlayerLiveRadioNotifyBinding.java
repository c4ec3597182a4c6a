/*
 * Binds the small player_live_radio_notify layout, a LinearLayout holding a channel logo, a start
 * image and three text views. bind finds each child by id in turn and throws a
 * NullPointerException naming the first one that is missing; the inflate overloads only create the
 * root and pass it to bind.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerLiveRadioNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChannelLogo;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDivider;

  /**
   * Only bind calls this, after all five lookups returned non-null views.
   */
  private PlayerLiveRadioNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChannelLogo, @NonNull ImageView start, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView titleDivider) {
    this.rootView = rootView;
    this.ivChannelLogo = ivChannelLogo;
    this.start = start;
    this.subtitle = subtitle;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLiveRadioNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveRadioNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root, which bind casts to
    // LinearLayout; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.player_live_radio_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null in the order shown, so if both title and titleDivider were
   * missing, the message would name title. A root that is not a LinearLayout passes the lookups
   * but fails the cast in the return with ClassCastException.
   */
  @NonNull
  public static PlayerLiveRadioNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_channel_logo;
      ImageView ivChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divider;
      TextView titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      return new PlayerLiveRadioNotifyBinding((LinearLayout) rootView, ivChannelLogo, start,
          subtitle, title, titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
