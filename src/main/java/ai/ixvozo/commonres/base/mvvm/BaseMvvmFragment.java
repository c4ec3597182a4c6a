/*
 * Spreads setup over the fragment lifecycle. onCreate gets VM, so the model outlives view
 * recreation. onCreateView inflates the binding, and onViewCreated starts showing the model's
 * loading state and toasts under the view's lifecycle, placing the loading view in the host
 * activity. The network listener is registered in onResume and removed in onPause, so changes are
 * reported only while the fragment is resumed. onDestroyView drops the bindings. A subclass that
 * overrides inflateBinding or createViewModel replaces only that step, and the rest of the
 * sequence stays.
 */
package ai.ixvozo.commonres.base.mvvm;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.base.BaseFragment;
import ai.ixvozo.commonres.base.TypeArguments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Fragment whose view is the ViewBinding VB and whose view model is VM. By default both come from
 * the type arguments the subclass gives; a subclass may build them itself by overriding
 * {@link #inflateBinding} and {@link #createViewModel}. The loading view and the toasts that VM
 * publishes are shown while the view exists, and network changes are reported while resumed.
 */
public abstract class BaseMvvmFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment {

    /** The view's binding while the view exists; {@link #viewBinding} is the same object. */
    protected VB binding;
    protected VB viewBinding;
    protected VM viewModel;

    /**
     * One listener instance, so the exact object registered in onResume is the one removed in
     * onPause.
     */
    private final NetworkUtils.OnNetworkStatusChangedListener networkListener =
            new NetworkUtils.OnNetworkStatusChangedListener() {
                @Override
                public void onDisconnected() {
                    // A disconnection is reported as NETWORK_NO, the same value onNetworkChanged
                    // tests for.
                    onNetworkChanged(NetworkUtils.NetworkType.NETWORK_NO);
                }

                @Override
                public void onConnected(NetworkUtils.NetworkType networkType) {
                    onNetworkChanged(networkType);
                }
            };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so a createViewModel override cannot use the binding.
        viewModel = createViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Overridable; BaseToolbarFragment returns its toolbar layout here.
        binding = inflateBinding(inflater, container);
        viewBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers under the view lifecycle are removed with the view. When the view is
        // recreated, new observers get the last toast again, and ToastMessage.take keeps it from
        // showing twice.
        ViewModelFeedback.observe(getViewLifecycleOwner(), viewModel, requireActivity());
        if (isNetworkRequired()) {
            checkNetworkAvailable();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume, and paired with the removal in onPause.
        NetworkUtils.registerNetworkStatusChangedListener(networkListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getBinding returns null until the next onCreateView.
        binding = null;
        viewBinding = null;
    }

    /**
     * Inflates VB through its static inflate(inflater, container, false).
     */
    public VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The container is passed for layout params only; the fragment manager attaches the view
        // itself.
        return TypeArguments.inflate(TypeArguments.resolve(getClass(), BaseMvvmFragment.class, 0),
                inflater, container, false);
    }

    /**
     * VM scoped to this fragment; a subclass returns the activity's to share it.
     */
    public VM createViewModel() {
        // Scoped to this fragment; an override returning new
        // ViewModelProvider(requireActivity()).get(...) shares the activity's instance.
        Class<VM> viewModelClass = TypeArguments.resolve(getClass(), BaseMvvmFragment.class, 1);
        return new ViewModelProvider(this).get(viewModelClass);
    }

    public VB getBinding() {
        return binding;
    }

    public String getPageName() {
        return getClassName();
    }

    public String getClassName() {
        return getClass().getSimpleName();
    }

    public boolean isUiLoggingEnabled() {
        return false;
    }

    /**
     * True makes the fragment tell the user when it opens, or the connection drops, without a
     * network.
     */
    public boolean isNetworkRequired() {
        return false;
    }

    /**
     * Asked by the host on a back press: true when the fragment took it.
     */
    public boolean isTrackingDisabled() {
        return false;
    }

    /**
     * Called while resumed when the connection changes; NETWORK_NO when it is lost.
     */
    protected void onNetworkChanged(NetworkUtils.NetworkType networkType) {
        // Only a loss is handled; reconnecting does nothing by default.
        if (networkType == NetworkUtils.NetworkType.NETWORK_NO && isNetworkRequired()) {
            checkNetworkAvailable();
        }
    }

    /**
     * True when connected; otherwise the user gets the no-connection error toast.
     */
    public boolean checkNetworkAvailable() {
        if (NetworkUtils.isConnected()) {
            return true;
        }
        // The toast goes through viewModel, so it is shown by the observer from onViewCreated;
        // viewModel must already exist, which it does from onCreate on.
        viewModel.showErrorToast(getString(R.string.no_internet_connection),
                R.drawable.ic_no_internet_connection);
        return false;
    }
}
