/*
 * View binding for the activity_settings layout. inflate creates the views and may attach them to
 * a parent. bind finds the fl_settings FrameLayout beneath the root and stores it together with
 * the root, cast to ConstraintLayout. If fl_settings is absent, bind throws NullPointerException
 * naming it, so a layout that lacks it fails at bind time.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsBinding implements ViewBinding {

    /** Root view of Activity settings. */
    @NonNull
    private final ConstraintLayout rootView;

    /** Frame layout flSettings. */
    @NonNull
    public final FrameLayout flSettings;

    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSettings) {
        this.rootView = rootView;
        this.flSettings = flSettings;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; it is attached explicitly below when requested.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, the break skips the return and leaves id pointing at the missing
        // view for the message.
        missingId: {
            id = R.id.fl_settings;
            // The child must really be a FrameLayout or a subclass, because the generic lookup
            // result is assigned to this type.
            @Nullable FrameLayout flSettings = ViewBindings.findChildViewById(rootView, id);
            if (flSettings == null) {
                break missingId;
            }

            return new ActivitySettingsBinding((ConstraintLayout) rootView, flSettings);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
