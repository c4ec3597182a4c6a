/*
 * Reads the content JSON and page type from its intent and hands them to a new DetailFragment in a
 * fresh arguments bundle. Both the back and close buttons finish the activity. playPodcast passes
 * the same page type from the intent to PlaybackActivity, along with the episode list and the
 * season and offset positions.
 */
package ai.ixvozo.main.details;

import ai.ixvozo.commonres.base.mvvm.BaseMvvmActivity;
import ai.ixvozo.main.HomeViewModel;
import ai.ixvozo.main.R;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.databinding.ActivityDetailContainerBinding;
import ai.ixvozo.main.player.PlaybackActivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import device.DeviceHelper;

/**
 * Hosts one details page (DetailFragment) for the content JSON and page type that
 * NavigatorImpl.openDetail puts in the intent; back and close leave it.
 */
public class DetailActivity extends BaseMvvmActivity<ActivityDetailContainerBinding, HomeViewModel> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DeviceHelper.isMobile()) {
            // Like DetailViewAllActivity, phones stay in portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivClose.setOnClickListener(v -> finish());
        // On recreation the fragment manager restores the fragment it had, so adding one again
        // would stack a second details page.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            // An extra missing from the intent is copied as null.
            arguments.putString(DetailKeys.contentKey, getIntent().getStringExtra(DetailKeys.contentKey));
            arguments.putString(DetailKeys.pageTypeKey, getIntent().getStringExtra(DetailKeys.pageTypeKey));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_detail_container, DetailFragment.newInstance(arguments))
                    .commit();
        }
    }

    /** Phones are held in portrait, so only other devices lay the page out again on a change. */
    public boolean shouldHandleConfigChange() {
        return !DeviceHelper.isMobile();
    }

    /** Plays a podcast's episode (offset in the season at seasonPosition), like the page's other content. */
    public void playPodcast(@NonNull CardEntity content, @Nullable List<CardEntity> items, int seasonPosition, int offset) {
        // The page type is read from the intent again, so playback gets the same value the details
        // page was opened with.
        PlaybackActivity.Companion.launchInternal(false, this, getIntent().getStringExtra(DetailKeys.pageTypeKey),
                content, items, seasonPosition, offset);
    }
}
