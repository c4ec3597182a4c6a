/*
 * onCreate runs a fixed sequence. It resolves and inflates VB from the first type argument and
 * sets it as the content, then hides the status bar if the subclass asks. It then gets VM from the
 * second type argument through ViewModelProvider, scoped to this activity so it is kept across
 * configuration changes. Finally it has ViewModelFeedback show that model's loading state and
 * toasts under this activity's lifecycle, and calls initView last. Subclasses must name concrete
 * classes for both parameters, or resolve throws. The logging methods report the page, named by
 * its simple class name, to the analytics UI logger. An analytics exception there is only logged
 * and never propagated.
 */
package ai.ixvozo.commonres.base.mvvm;

import ai.ixvozo.commonres.base.BaseActivity;
import ai.ixvozo.commonres.base.TypeArguments;

import android.os.Bundle;

import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.ui.SearchResult;
import com.telvanex.analytics.ui.VoFmaUiContentInfo;
import com.telvanex.analytics.ui.VoFmaUiElementInfo;

import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Activity whose content is the ViewBinding VB and whose view model is VM, both taken from the
 * type arguments the subclass gives: VB through its static inflate, VM from ViewModelProvider.
 * The loading view and the toasts that VM publishes are shown here.
 */
public abstract class BaseMvvmActivity<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseActivity {

    /** The content binding; {@link #viewBinding} is the same object under the other name. */
    protected VB binding;
    protected VB viewBinding;
    protected VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no container yet, so the binding is inflated without a parent and
        // setContentView supplies its layout params.
        binding = TypeArguments.inflate(TypeArguments.resolve(getClass(), BaseMvvmActivity.class, 0),
                getLayoutInflater(), null, false);
        // Same object as binding.
        viewBinding = binding;
        setContentView(binding.getRoot());
        // This runs after setContentView, so the window's decor view already exists for the insets
        // controller.
        if (!isStatusBarVisible()) {
            systemBars().hide(WindowInsetsCompat.Type.statusBars());
        }
        Class<VM> viewModelClass = TypeArguments.resolve(getClass(), BaseMvvmActivity.class, 1);
        // The provider is scoped to the activity, so a recreated activity gets back the same VM
        // instance.
        viewModel = new ViewModelProvider(this).get(viewModelClass);
        // The activity is both the lifecycle owner and the host of the loading view.
        ViewModelFeedback.observe(this, viewModel, this);
        // Last, so a subclass's initView can rely on both binding and viewModel.
        initView();
    }

    /**
     * Called at the end of onCreate, once binding and viewModel are set.
     */
    protected void initView() {
    }

    /**
     * False hides the status bar while this activity shows.
     */
    protected boolean isStatusBarVisible() {
        return true;
    }

    /**
     * The simple class name, for example "PlayerActivity", also labels the analytics page and the
     * log tag.
     */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Hides the system bars, or shows the navigation bar again and the status bar too where
     * {@link #isStatusBarVisible()} allows it.
     */
    public void setBarsVisible(boolean visible) {
        WindowInsetsControllerCompat controller = systemBars();
        if (visible) {
            // With the status bar disallowed, only the navigation bar comes back, so the status
            // bar stays hidden.
            controller.show(isStatusBarVisible() ? WindowInsetsCompat.Type.systemBars()
                    : WindowInsetsCompat.Type.navigationBars());
        } else {
            // Swiping from an edge then shows the bars only briefly before they hide again.
            controller.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
    }

    /**
     * A toast with the given icon at the start of the text; 0 or -1 means no icon.
     */
    public void showToast(String message, int iconRes) {
        // Goes straight to the toast, not through the view model's LiveData; an empty or null
        // message shows nothing.
        ViewModelFeedback.showToast(message, iconRes, false);
    }

    /** Reports this page, showing the given content, to the UI analytics; nothing while analytics is down. */
    public void startPageLoggingWithContent(VoFmaUiContentInfo contentInfo) {
        try {
            VOFmaManager.getUiLogger().startLoadingUiView(pageElement(), contentInfo);
        } catch (VOAnalyticsException e) {
            // Only the exception's message is logged; the page simply goes unreported.
            app.crash.Logger.e(getPageName(), "page logging: " + e.getMessage());
        }
    }

    /** Reports this page as opened from the given search result. */
    public void startSearchLogging(SearchResult searchResult) {
        try {
            VOFmaManager.getUiLogger().startLoadingUiView(pageElement(), searchResult);
        } catch (VOAnalyticsException e) {
            app.crash.Logger.e(getPageName(), "search logging: " + e.getMessage());
        }
    }

    private VoFmaUiElementInfo pageElement() {
        // Every report uses the UI_BUTTON trigger, whatever actually opened the page.
        return new VoFmaUiElementInfo(getPageName(), VoFmaUiElementInfo.UiNavigationTrigger.UI_BUTTON);
    }

    private WindowInsetsControllerCompat systemBars() {
        // A new controller on each call; it holds no state between calls.
        return new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
    }
}
