/*
 * Holds typed references to the views of the profile-change dialog layout, so callers do not look
 * them up by id themselves. A caller gets an instance from either inflate overload, which builds
 * the layout and hands its root to bind, or calls bind directly on a root that already exists.
 * bind resolves the nine child ids in a fixed order. It then either returns a binding whose fields
 * are all non-null, or throws an exception naming the first id it could not find.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.commonres.widget.PrimaryButtonSmall;
import ai.ixvozo.commonres.widget.SecondaryOutlineButtonSmall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutProfileChangeDialogBinding implements ViewBinding {
    /**
     * This is the top of the bound view tree and is exposed only through getRoot. bind casts
     * whatever root it receives to ConstraintLayout, so the layout must have one at its top.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SecondaryOutlineButtonSmall cancelButton;

    @NonNull
    public final PrimaryButtonSmall changeButton;

    @NonNull
    public final ConstraintLayout clProfilePics;

    @NonNull
    public final AppCompatImageView ivCurrentProfilePic;

    @NonNull
    public final AppCompatImageView ivNewProfilePic;

    @NonNull
    public final LinearLayout llDialogButtons;

    @NonNull
    public final AppCompatTextView tvChangeProfileTitle;

    @NonNull
    public final AppCompatTextView tvCurrent;

    @NonNull
    public final AppCompatTextView tvNew;

    /**
     * Private so that bind is the only way to build an instance; bind calls it only after every
     * lookup succeeded, which keeps every field non-null.
     */
    private ViewLayoutProfileChangeDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull SecondaryOutlineButtonSmall cancelButton, @NonNull PrimaryButtonSmall changeButton,
            @NonNull ConstraintLayout clProfilePics, @NonNull AppCompatImageView ivCurrentProfilePic,
            @NonNull AppCompatImageView ivNewProfilePic, @NonNull LinearLayout llDialogButtons,
            @NonNull AppCompatTextView tvChangeProfileTitle, @NonNull AppCompatTextView tvCurrent,
            @NonNull AppCompatTextView tvNew) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.changeButton = changeButton;
        this.clProfilePics = clProfilePics;
        this.ivCurrentProfilePic = ivCurrentProfilePic;
        this.ivNewProfilePic = ivNewProfilePic;
        this.llDialogButtons = llDialogButtons;
        this.tvChangeProfileTitle = tvChangeProfileTitle;
        this.tvCurrent = tvCurrent;
        this.tvNew = tvNew;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree: with no parent, the root gets no layout parameters from a container
     * until it is added to one.
     */
    @NonNull
    public static ViewLayoutProfileChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLayoutProfileChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A given parent only supplies layout parameters for
        // the root, and the attach step is done separately below, so bind receives the layout's
        // own root rather than the parent.
        View root = inflater.inflate(R.layout.view_layout_profile_change_dialog, parent, false);
        // A true attachToParent needs a non-null parent; with a null parent, addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutProfileChangeDialogBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the id that failed and the
        // error message can name it.
        int id;
        // Each break leaves this block at the first null result and skips the remaining lookups,
        // so only the earliest missing id in this sequence is reported. For example, if both
        // change_button and tv_new are absent, the message names change_button.
        missingId: {
            id = R.id.cancel_button;
            SecondaryOutlineButtonSmall cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.change_button;
            PrimaryButtonSmall changeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) {
                break missingId;
            }

            id = R.id.cl_profile_pics;
            ConstraintLayout clProfilePics = ViewBindings.findChildViewById(rootView, id);
            if (clProfilePics == null) {
                break missingId;
            }

            id = R.id.iv_current_profile_pic;
            AppCompatImageView ivCurrentProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrentProfilePic == null) {
                break missingId;
            }

            id = R.id.iv_new_profile_pic;
            AppCompatImageView ivNewProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (ivNewProfilePic == null) {
                break missingId;
            }

            id = R.id.ll_dialog_buttons;
            LinearLayout llDialogButtons = ViewBindings.findChildViewById(rootView, id);
            if (llDialogButtons == null) {
                break missingId;
            }

            id = R.id.tv_change_profile_title;
            AppCompatTextView tvChangeProfileTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeProfileTitle == null) {
                break missingId;
            }

            id = R.id.tv_current;
            AppCompatTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = R.id.tv_new;
            AppCompatTextView tvNew = ViewBindings.findChildViewById(rootView, id);
            if (tvNew == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views; the cast throws
            // ClassCastException if the root passed in is not a ConstraintLayout.
            return new ViewLayoutProfileChangeDialogBinding((ConstraintLayout) rootView, cancelButton,
                    changeButton, clProfilePics, ivCurrentProfilePic, ivNewProfilePic, llDialogButtons,
                    tvChangeProfileTitle, tvCurrent, tvNew);
        }
        // Turns the numeric id into its full resource name (package, type and entry) for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
