/*
 * View binding for activity_dispatch_account, a layout with no child views to bind. bind only
 * checks the root for null and casts it to ConstraintLayout. inflate creates the layout,
 * optionally adds it to the given parent, and hands the root to bind.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDispatchAccountBinding implements ViewBinding {

    /** Root view of ActivityDispatchAccount. */
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityDispatchAccountBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDispatchAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDispatchAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; the view is added to it below when attachToParent is
        // set.
        View root = inflater.inflate(R.layout.activity_dispatch_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDispatchAccountBinding bind(@NonNull View rootView) {
        // There are no child lookups here that would fail first, so a null root is rejected here
        // instead of producing a binding that holds null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityDispatchAccountBinding((ConstraintLayout) rootView);
    }
}
