/*
 * Gives typed access to the view_layout_button_circle layout: an ImageView icon and a ProgressBar
 * inside a ConstraintLayout root. Both inflate overloads end in bind, which requires both children
 * and throws naming the first absent one. clButtonCircle is the root itself, the same object
 * getRoot returns.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutButtonCircleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView buttonIcon;

    @NonNull
    public final ProgressBar buttonProgress;

    @NonNull
    public final ConstraintLayout clButtonCircle;

    private ViewLayoutButtonCircleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView buttonIcon, @NonNull ProgressBar buttonProgress,
            @NonNull ConstraintLayout clButtonCircle) {
        this.rootView = rootView;
        this.buttonIcon = buttonIcon;
        this.buttonProgress = buttonProgress;
        this.clButtonCircle = clButtonCircle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutButtonCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLayoutButtonCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind always receives the layout's root rather than the
        // parent. addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_layout_button_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutButtonCircleBinding bind(@NonNull View rootView) {
        int id;
        // The icon is checked before the progress bar. Whichever lookup fails first leaves its ID
        // in id, and that resource name goes into the exception.
        missingId: {
            id = R.id.button_icon;
            ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonIcon == null) {
                break missingId;
            }

            id = R.id.button_progress;
            ProgressBar buttonProgress = ViewBindings.findChildViewById(rootView, id);
            if (buttonProgress == null) {
                break missingId;
            }

            // Fails with ClassCastException if the given view is not a ConstraintLayout.
            ConstraintLayout clButtonCircle = (ConstraintLayout) rootView;

            return new ViewLayoutButtonCircleBinding((ConstraintLayout) rootView, buttonIcon,
                    buttonProgress, clButtonCircle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
