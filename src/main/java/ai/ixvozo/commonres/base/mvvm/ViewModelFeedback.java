/*
 * Package-private link between BaseViewModel's LiveData and the screen. observe registers two
 * observers under the given lifecycle: one toggles a loading view in the activity's content frame,
 * and one shows each toast once through ToastMessage.take. The loading view is found again by its
 * tag on every call rather than kept in a field, so this class holds no state and the view tree
 * owns the view. BaseMvvmActivity also calls showToast directly.
 */
package ai.ixvozo.commonres.base.mvvm;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.databinding.ViewLoadingLayoutBinding;
import ai.ixvozo.commonres.utils.ToastCreator;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * Shows what a BaseViewModel publishes: the loading view over the activity's content, and toasts.
 */
final class ViewModelFeedback {

    private ViewModelFeedback() {
    }

    static void observe(LifecycleOwner owner, BaseViewModel viewModel, Activity activity) {
        // Only null hides the view; any other text, including "", shows it.
        viewModel.loading.observe(owner, text -> {
            if (text == null) {
                hideLoading(activity);
            } else {
                showLoading(activity, text);
            }
        });
        // An observer of its own for each screen: a view model shared by an activity and its
        // fragments is observed under several lifecycles.
        viewModel.toast.observe(owner, new Observer<BaseViewModel.ToastMessage>() {
            @Override
            public void onChanged(BaseViewModel.ToastMessage message) {
                // take is true for just one observer of a shared message, so a model observed by
                // an activity and its fragment shows the toast once.
                if (message != null && message.take()) {
                    showToast(message.message, message.iconRes, message.error);
                }
            }
        });
    }

    static void showToast(String message, int iconRes, boolean error) {
        // ToastCreator takes no null text, and an empty toast says nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (error) {
            // ToastCreator is a Kotlin object, reached through INSTANCE from Java.
            ToastCreator.INSTANCE.showErrorToast(message, iconRes);
        } else {
            ToastCreator.INSTANCE.showNormalToast(message, iconRes);
        }
    }

    /**
     * One loading view per activity, kept in the content frame under its layout id as tag, so the
     * activity and its fragments share it.
     */
    static void showLoading(Activity activity, String text) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // The tag is a boxed Integer, and findViewWithTag compares with equals, so a newly boxed
        // id still matches the stored tag.
        View view = content.findViewWithTag(R.layout.view_loading_layout);
        ViewLoadingLayoutBinding loading;
        if (view == null) {
            // Attached as the content frame's last child, so it draws above the screen's own
            // views.
            loading = ViewLoadingLayoutBinding.inflate(LayoutInflater.from(activity), content, true);
            loading.getRoot().setTag(R.layout.view_loading_layout);
        } else {
            // bind looks the children up again on the existing view; nothing is inflated twice.
            loading = ViewLoadingLayoutBinding.bind(view);
        }
        // On a reused view, empty text leaves whatever text it showed last.
        if (!text.isEmpty()) {
            loading.loadingTv.setText(text);
        }
        loading.getRoot().setVisibility(View.VISIBLE);
        // Moves it above views added to the content frame since it was created.
        loading.getRoot().bringToFront();
    }

    static void hideLoading(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        View view = content == null ? null : content.findViewWithTag(R.layout.view_loading_layout);
        if (view != null) {
            // GONE keeps the view in the tree, so the next showLoading finds and reuses it.
            view.setVisibility(View.GONE);
        }
    }
}
