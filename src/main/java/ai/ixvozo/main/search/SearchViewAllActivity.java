/*
 * Opens the search "view all" page: start packs the title, category and text into an intent, and
 * onCreate locks mobile devices to portrait.
 */
package ai.ixvozo.main.search;

import ai.ixvozo.commonres.base.BaseContainerActivity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import device.DeviceHelper;

public class SearchViewAllActivity extends BaseContainerActivity<SearchViewAllFragment> {
    /**
     * The three values are stored under the SearchExtras keys, and the launch uses the given
     * Activity as its context.
     */
    public static void start(Activity context, String title, String category, String content) {
        Intent intent = new Intent(context, SearchViewAllActivity.class);
        intent.putExtra(SearchExtras.TITLE_KEY, title);
        intent.putExtra(SearchExtras.CATEGORY_KEY, category);
        intent.putExtra(SearchExtras.TEXT_KEY, content);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate, so it is in place before the base
        // container runs its own creation steps.
        if (DeviceHelper.isMobile()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }
}
