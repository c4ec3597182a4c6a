/*
 * Reports the shows tab's page type and content string. Either kid tab mode picks TYPE_PROGRAM_KID
 * and "program"; any other mode, null included, picks TYPE_SHOWS and "shows".
 */
package ai.ixvozo.main.fragment;

import ai.ixvozo.main.HomeViewModel;
import ai.ixvozo.main.model.PageType;
import ai.ixvozo.main.widget.TabMode;

import androidx.annotation.NonNull;

/**
 * Main page: Shows tab fragment
 */
public final class TabShowsFragment extends BaseHomeFragment {
    @NonNull
    @Override
    public String getPageType() {
        // viewModel must be a HomeViewModel or null, or the cast throws ClassCastException.
        HomeViewModel homeViewModel = (HomeViewModel) viewModel;
        TabMode tabMode = homeViewModel != null ? homeViewModel.tabMode : null;
        return tabMode != TabMode.KID_GUEST && tabMode != TabMode.KID_AUTHORISED ?
                PageType.TYPE_SHOWS : PageType.TYPE_PROGRAM_KID;
    }

    @NonNull
    @Override
    public String getContentType() {
        HomeViewModel homeViewModel = (HomeViewModel) viewModel;
        TabMode tabMode = homeViewModel != null ? homeViewModel.tabMode : null;
        return tabMode != TabMode.KID_GUEST && tabMode != TabMode.KID_AUTHORISED ?
                "shows" : "program";
    }
}
