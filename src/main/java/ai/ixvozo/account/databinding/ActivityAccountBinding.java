/*
 * View binding for the activity_account layout. inflate builds the layout's views and may attach
 * them to a parent. bind then finds the fl_account fragment container beneath the root and wraps
 * the root and the container in one object. The root is cast to ConstraintLayout, so the layout's
 * top element must be of that type or bind throws ClassCastException. Callers keep the returned
 * binding and reach the container through flAccount.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAccountBinding implements ViewBinding {

    /** Rootview of ActivityAccount. */
    @NonNull
    private final ConstraintLayout rootView;

    /** Framelayout FlAccount. */
    @NonNull
    public final FragmentContainerView flAccount;

    private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView flAccount) {
        this.rootView = rootView;
        this.flAccount = flAccount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToParent is false still lets the inflater resolve layout
        // params; the view is attached by hand on the next step.
        View root = inflater.inflate(R.layout.activity_account, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the missing view's
        // resource id, which the error message then uses.
        missingId: {
            id = R.id.fl_account;
            @Nullable FragmentContainerView flAccount = ViewBindings.findChildViewById(rootView, id);
            if (flAccount == null) {
                break missingId;
            }

            return new ActivityAccountBinding((ConstraintLayout) rootView, flAccount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
