/*
 * Gives typed access to the view_layout_language_dialog layout: a ConstraintLayout root with a
 * cancel button, a close icon, a language button, a title text and a title container. inflate
 * creates the tree and passes its root to bind. bind looks up each child by ID and throws naming
 * the first required one not found. The title container is never checked, so clLanguageDialogTitle
 * is the only field that may be null.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.SecondaryButtonSmall;
import ai.ixvozo.commonres.widget.SecondaryOutlineButtonSmall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutLanguageDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SecondaryButtonSmall cancelButton;

    /**
     * Holds whatever the lookup returned, and is null when the tree has no
     * cl_language_dialog_title, so check it before use.
     */
    @Nullable
    public final ConstraintLayout clLanguageDialogTitle;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final SecondaryOutlineButtonSmall languageButton;

    @NonNull
    public final AppCompatTextView tvChangeLanguageTitle;

    private ViewLayoutLanguageDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull SecondaryButtonSmall cancelButton,
            @Nullable ConstraintLayout clLanguageDialogTitle, @NonNull AppCompatImageView ivClose,
            @NonNull SecondaryOutlineButtonSmall languageButton,
            @NonNull AppCompatTextView tvChangeLanguageTitle) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.clLanguageDialogTitle = clLanguageDialogTitle;
        this.ivClose = ivClose;
        this.languageButton = languageButton;
        this.tvChangeLanguageTitle = tvChangeLanguageTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLayoutLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the dialog's own root, not the parent. attachToParent
        // true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_layout_language_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutLanguageDialogBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup. For example, with cancel_button found but iv_close
        // missing, the break leaves R.id.iv_close in id, and the exception names it.
        missingId: {
            id = R.id.cancel_button;
            SecondaryButtonSmall cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.cl_language_dialog_title;
            // No null check here: a missing title container does not stop binding, and id is
            // overwritten by the next lookup.
            ConstraintLayout clLanguageDialogTitle = ViewBindings.findChildViewById(rootView, id);

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.language_button;
            SecondaryOutlineButtonSmall languageButton = ViewBindings.findChildViewById(rootView, id);
            if (languageButton == null) {
                break missingId;
            }

            id = R.id.tv_change_language_title;
            AppCompatTextView tvChangeLanguageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeLanguageTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the passed view is a ConstraintLayout.
            return new ViewLayoutLanguageDialogBinding((ConstraintLayout) rootView, cancelButton,
                    clLanguageDialogTitle, ivClose, languageButton, tvChangeLanguageTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
