/*
 * View binding for the activity_account_details layout. inflate creates the views and may attach
 * them to a parent. bind looks up the fl_account_details container beneath the root and bundles it
 * with the root. The root must be a ConstraintLayout because bind casts it. If the container is
 * absent, bind throws NullPointerException naming the missing id, so a layout edit that removes or
 * renames it fails at the first bind rather than later.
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

public final class ActivityAccountDetailsBinding implements ViewBinding {

    /** Rootview of activity account details. */
    @NonNull
    private final ConstraintLayout rootView;

    /** Framelayout FlAccountDetails. */
    @NonNull
    public final FragmentContainerView flAccountDetails;

    private ActivityAccountDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView flAccountDetails) {
        this.rootView = rootView;
        this.flAccountDetails = flAccountDetails;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so layout params are generated, but it is not attached here, so
        // attaching happens only when the caller asks for it.
        View root = inflater.inflate(R.layout.activity_account_details, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the successful return and falls through to the
        // error path, with id set to the view that was not found.
        missingId: {
            id = R.id.fl_account_details;
            @Nullable FragmentContainerView flAccountDetails = ViewBindings.findChildViewById(rootView, id);
            if (flAccountDetails == null) {
                break missingId;
            }

            return new ActivityAccountDetailsBinding((ConstraintLayout) rootView, flAccountDetails);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception text
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
