/*
 * Binds the popup_vertical layout: a RelativeLayout root with up and down arrow images, a
 * ScrollView and a LinearLayout named tracks, each reached through a typed field. inflate always
 * ends in bind, which requires all four ids beneath the root. It checks them in the order
 * arrow_down, arrow_up, scroller, tracks, and throws naming the first one absent.
 */
package ai.ixvozo.voplayer.databinding;

import ai.ixvozo.voplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupVerticalBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout; bind casts the root only after the four lookups, so a root of
   * another type fails only once every child has been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final LinearLayout tracks;

  private PopupVerticalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowDown,
      @NonNull ImageView arrowUp, @NonNull ScrollView scroller, @NonNull LinearLayout tracks) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.scroller = scroller;
    this.tracks = tracks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the popup root itself; attaching, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVerticalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.tracks;
      LinearLayout tracks = ViewBindings.findChildViewById(rootView, id);
      if (tracks == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast of rootView here is what getRoot later
      // returns.
      return new PopupVerticalBinding((RelativeLayout) rootView, arrowDown, arrowUp, scroller,
          tracks);
    }
    // id is the last one assigned before the break; for example, with both arrows present but no
    // scroller, the message names scroller, and tracks is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
