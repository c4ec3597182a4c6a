/*
 * Gives typed access to the view_layout_input_field layout. Its LinearLayout root holds a
 * ConstraintLayout, an AppCompatEditText, a title text, an error text, an end icon, a VerifiedTag
 * and a NotVerifiedTag. inflate builds the tree and hands its root to bind, which looks up all
 * seven children by ID in a fixed order. bind throws naming the first child absent. Every child is
 * required, so each field of an instance is non-null.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.NotVerifiedTag;
import ai.ixvozo.commonres.widget.VerifiedTag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutInputFieldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by ID below the root, unlike the root itself, which getRoot returns as a LinearLayout.
     */
    @NonNull
    public final ConstraintLayout clEtInput;

    @NonNull
    public final AppCompatEditText etInputField;

    @NonNull
    public final AppCompatTextView inputErrorMessage;

    @NonNull
    public final AppCompatTextView inputFieldTitle;

    @NonNull
    public final AppCompatImageView ivEndIcon;

    @NonNull
    public final NotVerifiedTag notVerifiedTag;

    @NonNull
    public final VerifiedTag verifiedTag;

    private ViewLayoutInputFieldBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clEtInput, @NonNull AppCompatEditText etInputField,
            @NonNull AppCompatTextView inputErrorMessage,
            @NonNull AppCompatTextView inputFieldTitle, @NonNull AppCompatImageView ivEndIcon,
            @NonNull NotVerifiedTag notVerifiedTag, @NonNull VerifiedTag verifiedTag) {
        this.rootView = rootView;
        this.clEtInput = clEtInput;
        this.etInputField = etInputField;
        this.inputErrorMessage = inputErrorMessage;
        this.inputFieldTitle = inputFieldTitle;
        this.ivEndIcon = ivEndIcon;
        this.notVerifiedTag = notVerifiedTag;
        this.verifiedTag = verifiedTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLayoutInputFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the LinearLayout root instead of the
        // parent, which bind needs. When attachToParent is true, addView attaches it, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.view_layout_input_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutInputFieldBinding bind(@NonNull View rootView) {
        int id;
        // The order is cl_et_input, et_input_field, input_error_message, input_field_title,
        // iv_end_icon, not_verified_tag, verified_tag. If both tags are missing, only
        // not_verified_tag is reported, because it is checked first and id still holds its ID at
        // the break.
        missingId: {
            id = R.id.cl_et_input;
            ConstraintLayout clEtInput = ViewBindings.findChildViewById(rootView, id);
            if (clEtInput == null) {
                break missingId;
            }

            id = R.id.et_input_field;
            AppCompatEditText etInputField = ViewBindings.findChildViewById(rootView, id);
            if (etInputField == null) {
                break missingId;
            }

            id = R.id.input_error_message;
            AppCompatTextView inputErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (inputErrorMessage == null) {
                break missingId;
            }

            id = R.id.input_field_title;
            AppCompatTextView inputFieldTitle = ViewBindings.findChildViewById(rootView, id);
            if (inputFieldTitle == null) {
                break missingId;
            }

            id = R.id.iv_end_icon;
            AppCompatImageView ivEndIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEndIcon == null) {
                break missingId;
            }

            id = R.id.not_verified_tag;
            NotVerifiedTag notVerifiedTag = ViewBindings.findChildViewById(rootView, id);
            if (notVerifiedTag == null) {
                break missingId;
            }

            id = R.id.verified_tag;
            VerifiedTag verifiedTag = ViewBindings.findChildViewById(rootView, id);
            if (verifiedTag == null) {
                break missingId;
            }

            // The cast needs the passed view to be a LinearLayout, else ClassCastException.
            return new ViewLayoutInputFieldBinding((LinearLayout) rootView, clEtInput, etInputField, inputErrorMessage, inputFieldTitle, ivEndIcon, notVerifiedTag, verifiedTag);
        }
        // getResourceName turns the failing numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
