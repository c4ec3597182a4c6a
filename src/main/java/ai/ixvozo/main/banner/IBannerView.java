/*
 * Serves as the base for banner views that BannersFactory builds. It is a LinearLayout holding a
 * page type, a typed listener and two view models, each set through its own setter. Most
 * lifecycle, sizing and visibility hooks are empty defaults for subclasses to override, while
 * updateList is abstract. On a configuration change it calls onStop and then reSize.
 */
package ai.ixvozo.main.banner;

import ai.ixvozo.main.HomeViewModel;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.model.VideoCategoryItem;
import ai.ixvozo.main.vm.TabHomeViewModel;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class IBannerView<L> extends LinearLayout {
    protected String pageType;
    /**
     * Set by setListener, which BannersFactory.newInstance calls right after construction; it
     * stays null until then.
     */
    protected L listener;
    /**
     * Both view models stay null until updateViewModel or updateGlobalViewModel is called, so
     * subclasses must not assume they are set at construction.
     */
    protected TabHomeViewModel viewModel;
    protected HomeViewModel homeViewModel;

    public IBannerView(Context context) {
        super(context);
    }

    public IBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void updateBackGround(String url) {

    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void updateBannerHeight(int height) {

    }

    public void updatePaddingBottom(int height) {
    }

    /**
     * The only abstract method: every concrete banner must render the given category together with
     * its merged cards.
     */
    public abstract void updateList(@NonNull VideoCategoryItem categoryItem, @NonNull List<? extends CardEntity> mergedItems);

    public void updateViewModel(TabHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }
    public void updateGlobalViewModel(HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
    }

    /**
     * Returns null by default, so callers must handle a banner that has no play button.
     */
    @Nullable
    public View getPlayButton() {
        return null;
    }

    public void scrollToPosition(int position) {

    }

    public void updatePageType(String pageType) {
        this.pageType = pageType;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // onStop runs before reSize, so a subclass's stop logic always runs ahead of its resize
        // logic when the configuration changes.
        onStop();
        reSize();
    }

    public void reSize() {
    }

    public void setShouldStartTrailer(boolean value) {
    }

    public void visibleChannelListView(boolean isVisible) {
    }

    public void visibleLogo(boolean isVisible) {
    }
}
