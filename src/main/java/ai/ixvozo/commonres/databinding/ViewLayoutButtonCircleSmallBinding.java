/*
 * Gives typed access to the view_layout_button_circle_small layout, whose ConstraintLayout root
 * holds an AppCompatImageView icon and a ProgressBar. inflate creates the tree and delegates to
 * bind, which requires both children and throws on the first one missing. clButtonCircle and
 * getRoot return the same root object.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutButtonCircleSmallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView buttonIcon;

    @NonNull
    public final ProgressBar buttonProgress;

    @NonNull
    public final ConstraintLayout clButtonCircle;

    private ViewLayoutButtonCircleSmallBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView buttonIcon, @NonNull ProgressBar buttonProgress,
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
    public static ViewLayoutButtonCircleSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLayoutButtonCircleSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's own root for bind, not the
        // parent. Attaching happens only through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_layout_button_circle_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutButtonCircleSmallBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: if button_icon is found but button_progress is not, id holds
        // R.id.button_progress at the break. The exception then reports that resource name.
        missingId: {
            id = R.id.button_icon;
            AppCompatImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonIcon == null) {
                break missingId;
            }

            id = R.id.button_progress;
            ProgressBar buttonProgress = ViewBindings.findChildViewById(rootView, id);
            if (buttonProgress == null) {
                break missingId;
            }

            // The cast needs the passed view to be a ConstraintLayout, else ClassCastException.
            ConstraintLayout clButtonCircle = (ConstraintLayout) rootView;

            return new ViewLayoutButtonCircleSmallBinding((ConstraintLayout) rootView, buttonIcon,
                    buttonProgress, clButtonCircle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
