package ai.ixvozo.main.adapter;

import ai.ixvozo.main.R;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.enums.VideoCategory;
import ai.ixvozo.main.model.VideoCategoryItem;
import ai.ixvozo.main.vm.TabHomeViewModel;
import ai.ixvozo.main.widget.CommonHorizontalView;
import ai.ixvozo.main.widget.MobileHomePageMidBannerView;
import ai.ixvozo.main.widget.TabletHomePageMidBannerView;
import ai.ixvozo.main.widget.UpTileGridView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import device.DeviceHelper;

import com.blankj.utilcode.util.DeviceUtils;

import app.cards.listener.ItemClickListener;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * Base for every row in the vertical home list. create picks the subclass from the view type, and
 * bind fills in the shared state before the subclass draws.
 */
public abstract class VerticalHolder extends RecyclerView.ViewHolder {
    public LifecycleOwner lifecycleOwner;
    public TabHomeViewModel viewModel;
    public VideoCategoryItem categoryItem;
    public List<VideoCategoryItem> categoryItems;
    public ItemClickListener callback;
    /**
     * Stays at -1 until setItemPosition is called, so a holder that was never placed can be told
     * apart from position 0.
     */
    public int itemPosition = -1;  // Initialize with invalid position

    public VerticalHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The view type is a VideoCategory code. The checks run in order, so the mid-page banner and
     * square shapes win over the grid and EPG branches.
     */
    public static VerticalHolder create(ViewGroup parent, int viewType) {
        if (VideoCategory.MID_PAGE_BANNER.code == viewType) {
            // The same banner code gives a different holder and view depending on the device
            // class.
            if (DeviceHelper.isMobile()) {
                return new MobileMidBannerHolder(
                        new MobileHomePageMidBannerView(parent.getContext()));
            }
            else {
                return new TabletMidBannerHolder(
                        new TabletHomePageMidBannerView(parent.getContext()));
            }
        }
        else if (VideoCategory.isSquareShape(viewType)) {
            return new CarouselHolder(new CommonHorizontalView(parent.getContext()));
        }
        else if (VideoCategory.GRID.code == viewType ||
                VideoCategory.TRENDING.code == viewType) {
            return new GridViewHolder(new UpTileGridView(parent.getContext()));
        }
        else if (VideoCategory.EPG.code == viewType) {
            // Only the EPG row is inflated from a layout, and it is attached to the parent only
            // for its layout params. The layout chosen depends on DeviceUtils.isTablet().
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(DeviceUtils.isTablet() ? R.layout.view_layout_epg : R.layout.view_layout_epg_mobile, parent, false);
            return new EpgHolder(itemView);
        }
        else {
            // Any code not matched above falls back to a horizontal carousel, so an unknown
            // category still shows up instead of failing.
            return new CarouselHolder(new CommonHorizontalView(parent.getContext()));
        }
    }

    /**
     * Binds a specific VideoCategoryItem to the view holder.
     *
     * @param item The VideoCategoryItem containing the data to be bound to the view holder.
     */
    public abstract void bindItem(VideoCategoryItem item);

    /**
     * Updates the cards shown by the view holder for the given category item.
     *
     * @param cards The cards to be displayed.
     * @param categoryItem The category item the cards belong to.
     */
    public abstract void updateCards(List<CardEntity> cards, VideoCategoryItem categoryItem);

    /**
     * All the fields are set before bindItem runs, because subclasses can read the owner, the view
     * model and the callback while binding.
     */
    public void bind(@NonNull VideoCategoryItem item, @NonNull LifecycleOwner owner, List<VideoCategoryItem> items, @NonNull TabHomeViewModel viewModel, ItemClickListener callback) {
        this.lifecycleOwner = owner;
        this.viewModel = viewModel;
        this.callback = callback;
        this.categoryItems = items;
        this.categoryItem = item;
        bindItem(item);
    }

    public void setItemPosition(int position) {
        this.itemPosition = position;
    }

    public int getItemPosition() {
        return this.itemPosition;
    }
    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onRecycled() {
    }

    /**
     * Hook for subclasses; does nothing by default.
     *
     * @param playTrailer Whether the trailer should be played.
     */
    public void onFocusChanged(Boolean playTrailer) {
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void bindPayload(Boolean payload, int payloadPosition) {
    }
}
