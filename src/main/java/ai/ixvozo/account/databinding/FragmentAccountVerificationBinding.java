/*
 * Binds the verification screen's layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind finds each required child by id,
 * stops at the first one missing, and otherwise hands them all to the private constructor. Fields
 * are final and set once, so a binding only exists with every view present. The root must be a
 * ScrollView; getRoot and the scrollView field return that same object.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.account.widget.CountDownTextView;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;
import ai.ixvozo.commonres.widget.VerificationCodeInputView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountVerificationBinding implements ViewBinding {
    /**
     * Backs getRoot. It is the same object as scrollView, since bind derives both from the one
     * argument it receives.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final PrimaryButtonBig continueButton;

    @NonNull
    public final CountDownTextView countDown;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final VerificationCodeInputView otpView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final AppCompatTextView tvOtpTitle;

    @NonNull
    public final AppCompatTextView tvStepTitle;

    @NonNull
    public final AppCompatTextView tvVerificationContent;

    @NonNull
    public final AppCompatTextView tvVerificationContentEmail;

    @NonNull
    public final AppCompatTextView tvVerificationContentNotice;

    @NonNull
    public final AppCompatTextView tvVerificationTitle;

    /**
     * Reached only from bind, after all lookups have passed, so none of these arguments is null.
     */
    private FragmentAccountVerificationBinding(@NonNull ScrollView rootView,
            @NonNull PrimaryButtonBig continueButton, @NonNull CountDownTextView countDown,
            @NonNull Guideline guidelineTop, @NonNull VerificationCodeInputView otpView,
            @NonNull ScrollView scrollView, @NonNull View separatorView,
            @NonNull AppCompatTextView tvOtpTitle, @NonNull AppCompatTextView tvStepTitle,
            @NonNull AppCompatTextView tvVerificationContent,
            @NonNull AppCompatTextView tvVerificationContentEmail,
            @NonNull AppCompatTextView tvVerificationContentNotice,
            @NonNull AppCompatTextView tvVerificationTitle) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.countDown = countDown;
        this.guidelineTop = guidelineTop;
        this.otpView = otpView;
        this.scrollView = scrollView;
        this.separatorView = separatorView;
        this.tvOtpTitle = tvOtpTitle;
        this.tvStepTitle = tvStepTitle;
        this.tvVerificationContent = tvVerificationContent;
        this.tvVerificationContentEmail = tvVerificationContentEmail;
        this.tvVerificationContentNotice = tvVerificationContentNotice;
        this.tvVerificationTitle = tvVerificationTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root keeps no parent-derived layout params and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. The parent only supplies layout-param
        // context here, and attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_account_verification, parent, false);
        // A true flag with a null parent would call addView on null, so callers asking to attach
        // must supply the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountVerificationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups follow a fixed order. The first one that returns null breaks out of this block
        // with id naming that view, so only the earliest absent view is reported even if several
        // are missing.
        missingId: {
            id = R.id.continue_button;
            PrimaryButtonBig continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.count_down;
            CountDownTextView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.otp_view;
            VerificationCodeInputView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            // No lookup happens for the scroll view; the root is cast directly. A root of the
            // wrong type throws ClassCastException here, after the four preceding lookups have
            // succeeded, instead of the missing-view exception.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.separator_view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.tv_otp_title;
            AppCompatTextView tvOtpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOtpTitle == null) {
                break missingId;
            }

            id = R.id.tv_step_title;
            AppCompatTextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTitle == null) {
                break missingId;
            }

            id = R.id.tv_verification_content;
            AppCompatTextView tvVerificationContent = ViewBindings.findChildViewById(rootView, id);
            if (tvVerificationContent == null) {
                break missingId;
            }

            id = R.id.tv_verification_content_email;
            AppCompatTextView tvVerificationContentEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvVerificationContentEmail == null) {
                break missingId;
            }

            id = R.id.tv_verification_content_notice;
            AppCompatTextView tvVerificationContentNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvVerificationContentNotice == null) {
                break missingId;
            }

            id = R.id.tv_verification_title;
            AppCompatTextView tvVerificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVerificationTitle == null) {
                break missingId;
            }

            // The root is cast once more for the private field, so getRoot and scrollView yield
            // one instance.
            return new FragmentAccountVerificationBinding((ScrollView) rootView, continueButton,
                    countDown, guidelineTop, otpView, scrollView, separatorView, tvOtpTitle,
                    tvStepTitle, tvVerificationContent, tvVerificationContentEmail,
                    tvVerificationContentNotice, tvVerificationTitle);
        }
        // The resource name replaces the bare number in the message. For example, if
        // tv_verification_content_email is absent, the message ends with
        // id/tv_verification_content_email.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here surfaces a mismatched layout as soon as bind runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
