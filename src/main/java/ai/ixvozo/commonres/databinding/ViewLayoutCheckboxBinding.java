/*
 * Gives typed access to the view_layout_checkbox layout: a ConstraintLayout root with a checkbox
 * image and two text views. inflate builds the tree and hands its root to bind. bind finds
 * iv_checkbox, tv_checkbox_content and tv_checkbox_description in that order and throws naming the
 * first one not found. An instance exists only when all three were found, so none of its fields is
 * null.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutCheckboxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCheckbox;

    @NonNull
    public final AppCompatTextView tvCheckboxContent;

    @NonNull
    public final AppCompatTextView tvCheckboxDescription;

    private ViewLayoutCheckboxBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCheckbox, @NonNull AppCompatTextView tvCheckboxContent,
            @NonNull AppCompatTextView tvCheckboxDescription) {
        this.rootView = rootView;
        this.ivCheckbox = ivCheckbox;
        this.tvCheckboxContent = tvCheckboxContent;
        this.tvCheckboxDescription = tvCheckboxDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLayoutCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the checkbox root rather than the parent,
        // which is what bind expects. Attaching through addView requires a non-null parent.
        View root = inflater.inflate(R.layout.view_layout_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutCheckboxBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress. If only the description text view is
        // missing, the break leaves R.id.tv_checkbox_description in id, and the exception names
        // it.
        missingId: {
            id = R.id.iv_checkbox;
            ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckbox == null) {
                break missingId;
            }

            id = R.id.tv_checkbox_content;
            AppCompatTextView tvCheckboxContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckboxContent == null) {
                break missingId;
            }

            id = R.id.tv_checkbox_description;
            AppCompatTextView tvCheckboxDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckboxDescription == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the passed view is a ConstraintLayout.
            return new ViewLayoutCheckboxBinding((ConstraintLayout) rootView, ivCheckbox, tvCheckboxContent, tvCheckboxDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
