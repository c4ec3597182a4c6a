/*
 * Binds the sign-in screen's layout to typed view references. Both inflate overloads turn the
 * layout resource into a view tree and hand its root to bind. bind looks up each required child by
 * id and passes them all to the private constructor. Every field is final and set once there, so a
 * binding either holds a full set of non-null views or is never created. The root must be a
 * ScrollView, and that one object is exposed both through getRoot and through the scrollView
 * field.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.commonres.widget.InputFieldView;
import ai.ixvozo.commonres.widget.PasswordEditText;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;
import ai.ixvozo.commonres.widget.SSOButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountSignInBinding implements ViewBinding {
    /**
     * Returned by getRoot. It holds the same object as the public scrollView field, because bind
     * casts its one argument for both.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final PrimaryButtonBig continueButton;

    @NonNull
    public final InputFieldView emailField;

    @NonNull
    public final SSOButton facebookLoginButton;

    @NonNull
    public final SSOButton googleLoginButton;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ConstraintLayout ivDivider;

    @NonNull
    public final View leftLine;

    @NonNull
    public final PasswordEditText passwordField;

    @NonNull
    public final View rightLine;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvContinueWith;

    @NonNull
    public final AppCompatTextView tvForgotPassword;

    @NonNull
    public final AppCompatTextView tvSignInAgree;

    @NonNull
    public final AppCompatTextView tvSignInTitle;

    @NonNull
    public final AppCompatTextView tvWelcomeBackTitle;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null here.
     */
    private FragmentAccountSignInBinding(@NonNull ScrollView rootView,
            @NonNull PrimaryButtonBig continueButton, @NonNull InputFieldView emailField,
            @NonNull SSOButton facebookLoginButton, @NonNull SSOButton googleLoginButton,
            @NonNull Guideline guidelineTop, @NonNull ConstraintLayout ivDivider,
            @NonNull View leftLine, @NonNull PasswordEditText passwordField,
            @NonNull View rightLine, @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView tvContinueWith, @NonNull AppCompatTextView tvForgotPassword,
            @NonNull AppCompatTextView tvSignInAgree, @NonNull AppCompatTextView tvSignInTitle,
            @NonNull AppCompatTextView tvWelcomeBackTitle) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.emailField = emailField;
        this.facebookLoginButton = facebookLoginButton;
        this.googleLoginButton = googleLoginButton;
        this.guidelineTop = guidelineTop;
        this.ivDivider = ivDivider;
        this.leftLine = leftLine;
        this.passwordField = passwordField;
        this.rightLine = rightLine;
        this.scrollView = scrollView;
        this.tvContinueWith = tvContinueWith;
        this.tvForgotPassword = tvForgotPassword;
        this.tvSignInAgree = tvSignInAgree;
        this.tvSignInTitle = tvSignInTitle;
        this.tvWelcomeBackTitle = tvWelcomeBackTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountSignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes can be resolved against it.
        // Inflation itself never attaches the view; attaching is left to the next step.
        View root = inflater.inflate(R.layout.fragment_account_sign_in, parent, false);
        // When attachToParent is true, the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountSignInBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each view that is found lets the code move on to the next lookup. The first null breaks
        // out of this block with id still holding that view's id, which skips the return. Lookups
        // run in a fixed order, so if several views are absent, only the first in this order is
        // reported.
        missingId: {
            id = R.id.continue_button;
            PrimaryButtonBig continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.email_field;
            InputFieldView emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            id = R.id.facebook_login_button;
            SSOButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookLoginButton == null) {
                break missingId;
            }

            id = R.id.google_login_button;
            SSOButton googleLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (googleLoginButton == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.iv_divider;
            ConstraintLayout ivDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivDivider == null) {
                break missingId;
            }

            id = R.id.left_line;
            View leftLine = ViewBindings.findChildViewById(rootView, id);
            if (leftLine == null) {
                break missingId;
            }

            id = R.id.password_field;
            PasswordEditText passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }

            id = R.id.right_line;
            View rightLine = ViewBindings.findChildViewById(rootView, id);
            if (rightLine == null) {
                break missingId;
            }

            // The scroll view is not searched for by id: it is the root itself, cast here. If the
            // root is some other type, this throws ClassCastException instead of the missing-view
            // error, and only after the nine earlier lookups have all succeeded.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.tv_continue_with;
            AppCompatTextView tvContinueWith = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueWith == null) {
                break missingId;
            }

            id = R.id.tv_forgot_password;
            AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPassword == null) {
                break missingId;
            }

            id = R.id.tv_sign_in_agree;
            AppCompatTextView tvSignInAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvSignInAgree == null) {
                break missingId;
            }

            id = R.id.tv_sign_in_title;
            AppCompatTextView tvSignInTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSignInTitle == null) {
                break missingId;
            }

            id = R.id.tv_welcome_back_title;
            AppCompatTextView tvWelcomeBackTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcomeBackTitle == null) {
                break missingId;
            }

            // The root is cast again for the private rootView field, so getRoot and scrollView
            // give back one object.
            return new FragmentAccountSignInBinding((ScrollView) rootView, continueButton,
                    emailField, facebookLoginButton, googleLoginButton, guidelineTop, ivDivider,
                    leftLine, passwordField, rightLine, scrollView, tvContinueWith,
                    tvForgotPassword, tvSignInAgree, tvSignInTitle, tvWelcomeBackTitle);
        }
        // getResourceName turns the numeric id into its full resource name. For example, if
        // tv_forgot_password is absent, the message ends with id/tv_forgot_password.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any required view fails here, when bind runs, rather than later when
        // a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
