/*
 * Binds the view_layout_radio_page_banner layout: a LinearLayout root holding a
 * HorizontalChannelListView and a RecyclerView. inflate creates the tree and passes it to bind,
 * which finds both children by ID and throws if either is missing, so a returned binding always
 * holds both lists. The binding only keeps references; adapters and data are set elsewhere.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;
import ai.ixvozo.main.widget.HorizontalChannelListView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutRadioPageBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalChannelListView lvChannelList;

  @NonNull
  public final RecyclerView lvRecycler;

  /**
   * Private; bind creates the binding only after both lookups succeed.
   */
  private ViewLayoutRadioPageBannerBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalChannelListView lvChannelList, @NonNull RecyclerView lvRecycler) {
    this.rootView = rootView;
    this.lvChannelList = lvChannelList;
    this.lvRecycler = lvRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutRadioPageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutRadioPageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is attached by hand so inflate returns
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_layout_radio_page_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutRadioPageBannerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the missing ID.
    int id;
    missingId: {
      id = R.id.lv_channel_list;
      // The lookup is cast to HorizontalChannelListView, so another view class under this ID
      // throws ClassCastException.
      HorizontalChannelListView lvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (lvChannelList == null) {
        break missingId;
      }

      id = R.id.lv_recycler;
      RecyclerView lvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lvRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ViewLayoutRadioPageBannerBinding((LinearLayout) rootView, lvChannelList,
          lvRecycler);
    }
    // The channel list is checked before the recycler, so if both are missing, only
    // lv_channel_list is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
