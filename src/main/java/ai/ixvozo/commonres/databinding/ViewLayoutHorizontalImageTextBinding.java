/*
 * Gives typed access to the view_layout_horizontal_image_text layout, a ConstraintLayout root
 * holding a TabIndicatorView and a TextView. inflate builds the tree and passes its root to bind.
 * bind requires tab_indicator and tv and throws naming the first one missing. The root is exposed
 * both through getRoot and through the root field.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.TabIndicatorView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutHorizontalImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TabIndicatorView tabIndicator;

    @NonNull
    public final TextView tv;

    private ViewLayoutHorizontalImageTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout root, @NonNull TabIndicatorView tabIndicator,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.root = root;
        this.tabIndicator = tabIndicator;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutHorizontalImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLayoutHorizontalImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, not the parent.
        // addView then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_layout_horizontal_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutHorizontalImageTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException even when both children exist.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // tab_indicator is checked before tv. If both are missing, only tab_indicator is named
            // in the exception.
            id = R.id.tab_indicator;
            TabIndicatorView tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            return new ViewLayoutHorizontalImageTextBinding((ConstraintLayout) rootView, root,
                    tabIndicator, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
