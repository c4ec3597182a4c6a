/*
 * Reports the movies tab's page type and content string, switching both to kid variants when the
 * home view model's tab mode is KID_GUEST or KID_AUTHORISED; a null view model or null mode counts
 * as not kid.
 */
package ai.ixvozo.main.fragment;

import ai.ixvozo.main.HomeViewModel;
import ai.ixvozo.main.model.PageType;
import ai.ixvozo.main.widget.TabMode;

import androidx.annotation.NonNull;

/**
 * Main page: Movies tab fragment
 */
public final class TabMoviesFragment extends BaseHomeFragment {
    @NonNull
    @Override
    public String getPageType() {
        // The cast requires viewModel to be a HomeViewModel or null.
        HomeViewModel homeViewModel = (HomeViewModel) viewModel;
        TabMode tabMode = homeViewModel != null ? homeViewModel.tabMode : null;
        return tabMode != TabMode.KID_GUEST && tabMode != TabMode.KID_AUTHORISED ? PageType.TYPE_MOVIE : PageType.TYPE_CHARACHTER_KID;
    }

    @NonNull
    @Override
    public String getContentType() {
        HomeViewModel homeViewModel = (HomeViewModel) viewModel;
        TabMode tabMode = homeViewModel != null ? homeViewModel.tabMode : null;
        return tabMode != TabMode.KID_GUEST && tabMode != TabMode.KID_AUTHORISED ?
                "movies" : "characters";
    }
}
