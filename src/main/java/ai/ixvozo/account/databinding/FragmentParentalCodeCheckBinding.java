/*
 * Binds the parental-code screen's layout to typed view references. inflate builds the layout and
 * hands its root to bind, which looks up each child by id and throws on the first one missing. The
 * root must be a NestedScrollView. That one object is held twice: in the private root field that
 * getRoot returns, and in the public rootView field.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.commonres.widget.CheckBoxView;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;
import ai.ixvozo.commonres.widget.VerificationCodeInputView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentParentalCodeCheckBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it from the same object as rootView, so both fields always
     * refer to one view.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final PrimaryButtonBig continueButton;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final VerificationCodeInputView parentalCode;

    /**
     * Despite the name, this is a child reference kept alongside root. It is that same
     * NestedScrollView, not a separate view.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final CheckBoxView showCodeCheckbox;

    @NonNull
    public final AppCompatTextView tvLogout;

    @NonNull
    public final AppCompatTextView tvParentalCodeTitle;

    private FragmentParentalCodeCheckBinding(@NonNull NestedScrollView root,
            @NonNull PrimaryButtonBig continueButton, @NonNull Guideline guidelineTop,
            @NonNull VerificationCodeInputView parentalCode, @NonNull NestedScrollView rootView,
            @NonNull CheckBoxView showCodeCheckbox, @NonNull AppCompatTextView tvLogout,
            @NonNull AppCompatTextView tvParentalCodeTitle) {
        this.root = root;
        this.continueButton = continueButton;
        this.guidelineTop = guidelineTop;
        this.parentalCode = parentalCode;
        this.rootView = rootView;
        this.showCodeCheckbox = showCodeCheckbox;
        this.tvLogout = tvLogout;
        this.tvParentalCodeTitle = tvParentalCodeTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentParentalCodeCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParentalCodeCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only gives layout-param context. The inflater never attaches; attaching is
        // done below when asked.
        View root = inflater.inflate(R.layout.fragment_parental_code_check, parent, false);
        // Requesting attachment with a null parent would call addView on null, so a parent must
        // come with a true flag.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParentalCodeCheckBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Views are checked in a fixed order. The first absent one breaks out with id naming it,
        // skipping the return, so only that view appears in the error.
        missingId: {
            id = R.id.continue_button;
            PrimaryButtonBig continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.parental_code;
            VerificationCodeInputView parentalCode = ViewBindings.findChildViewById(rootView, id);
            if (parentalCode == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up. A root that is not a NestedScrollView
            // throws ClassCastException here, after three lookups have succeeded. The trailing
            // underscore avoids a clash with the parameter named rootView.
            NestedScrollView rootView_ = (NestedScrollView) rootView;

            id = R.id.show_code_checkbox;
            CheckBoxView showCodeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (showCodeCheckbox == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_parental_code_title;
            AppCompatTextView tvParentalCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvParentalCodeTitle == null) {
                break missingId;
            }

            return new FragmentParentalCodeCheckBinding((NestedScrollView) rootView, continueButton,
                    guidelineTop, parentalCode, rootView_, showCodeCheckbox, tvLogout,
                    tvParentalCodeTitle);
        }
        // getResourceName gives the readable resource name. For example, if tv_logout is absent,
        // the message ends with id/tv_logout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
