/*
 * View binding for the activity_manage_profile layout. inflate creates the views from the layout
 * and optionally adds them to a parent. bind then locates the fl_manage_profile fragment container
 * beneath the root. It returns a binding holding the root, cast to ConstraintLayout, and the
 * container. If the container is absent, bind throws NullPointerException naming the missing id
 * instead of returning a partial binding.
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

public final class ActivityManageProfileBinding implements ViewBinding {

    /** Root view of ActivityManageProfile. */
    @NonNull
    private final ConstraintLayout rootView;

    /** frameLayout FlManageProfile. */
    @NonNull
    public final FragmentContainerView flManageProfile;

    private ActivityManageProfileBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull FragmentContainerView flManageProfile) {
        this.rootView = rootView;
        this.flManageProfile = flManageProfile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManageProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToParent false here means the inflater only borrows parent for layout params;
        // adding the view is left to the next step.
        View root = inflater.inflate(R.layout.activity_manage_profile, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageProfileBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out, keeping the missing view's id in id for
        // the exception below.
        missingId: {
            id = R.id.fl_manage_profile;
            // Searches the root's descendants, not the root itself, so the container must be a
            // child in the layout.
            @Nullable FragmentContainerView flManageProfile = ViewBindings.findChildViewById(rootView, id);
            if (flManageProfile == null) {
                break missingId;
            }

            return new ActivityManageProfileBinding((ConstraintLayout) rootView, flManageProfile);
        }
        // Turns the numeric id into its resource name, such as the full name of fl_manage_profile,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
