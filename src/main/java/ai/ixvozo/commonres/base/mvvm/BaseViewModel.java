/*
 * Two LiveData channels, one for loading text and one for toast messages, shown by any screen
 * wired through ViewModelFeedback. Every publisher goes through publish, which picks setValue or
 * postValue by the calling thread. Each toast is wrapped in a ToastMessage with a one-shot flag,
 * because LiveData replays its last value to each new observer and the flag keeps a replay from
 * showing it again.
 */
package ai.ixvozo.commonres.base.mvvm;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * View model of the MVVM screens. Loading state and toasts go out through LiveData, which the
 * screen built on BaseMvvmActivity or BaseMvvmFragment shows; they may be posted from any thread.
 */
public class BaseViewModel extends AndroidViewModel {

    /**
     * Text of the loading view while it shows ("" keeps the layout's own text); null hides it.
     */
    public final MutableLiveData<String> loading = new MutableLiveData<>();

    /**
     * The latest toast. Every screen observing this model sees it, but only the first one shows it.
     */
    public final MutableLiveData<ToastMessage> toast = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void showLoading(String message) {
        // Null becomes "", so showLoading(null) still shows the view, with its text left as it
        // was.
        publish(loading, message == null ? "" : message);
    }

    public void hideLoading() {
        // Null is the only value that hides the view.
        publish(loading, null);
    }

    /**
     * A toast with the given icon at the start of the text; 0 or -1 means no icon.
     */
    public void showToast(String message, int iconRes) {
        publish(toast, new ToastMessage(message, iconRes, false));
    }

    /**
     * An error toast, with the given icon or the error layout's own (0 or -1).
     */
    public void showErrorToast(String message, int iconRes) {
        // The true flag sends the message to the error toast rather than the normal one.
        publish(toast, new ToastMessage(message, iconRes, true));
    }

    /**
     * Shows the error as an error toast, like {@link #showErrorToast}.
     */
    public void showError(String message, int iconRes) {
        // Same as showErrorToast.
        showErrorToast(message, iconRes);
    }

    /**
     * setValue on the main thread keeps every message; postValue would keep only the last one
     * posted before the main thread runs, so it serves only the other threads.
     */
    private static <T> void publish(MutableLiveData<T> data, T value) {
        // Looper.myLooper() is null on a thread without a looper, which then takes postValue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    /**
     * One instance reaches every observer of the toast LiveData, so the flag is shared between
     * screens.
     */
    public static final class ToastMessage {
        public final String message;
        public final int iconRes;
        public final boolean error;
        /**
         * Read and set only in take, which the observers call on the main thread.
         */
        private boolean shown;

        public ToastMessage(String message, int iconRes, boolean error) {
            this.message = message;
            this.iconRes = iconRes;
            this.error = error;
        }

        /**
         * True the first time only, so a screen that observes later does not show it again.
         */
        public boolean take() {
            if (shown) {
                return false;
            }
            shown = true;
            return true;
        }
    }
}
