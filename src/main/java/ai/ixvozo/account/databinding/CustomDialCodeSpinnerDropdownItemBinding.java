package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for the custom_dial_code_spinner_dropdown_item layout, one row of the dial-code
 * dropdown. inflate creates the row's views and optionally attaches them to a parent. bind then
 * looks up five children beneath the root, in a fixed order: the selected-code container, flag
 * icon, selected icon, country text and dial-code text. Only when all five are found does it build
 * the binding, casting the root to ConstraintLayout. The first missing child aborts bind with a
 * NullPointerException naming that id, so a layout change that drops or renames any of these views
 * fails when a row is bound.
 */
public final class CustomDialCodeSpinnerDropdownItemBinding implements ViewBinding {

    /** Root view of Custom Dial code spinner dropdown item. */
    @NonNull
    private final ConstraintLayout rootView;

    /** Constraintlayout Selected country code. */
    @NonNull
    public final ConstraintLayout clCountryCodeSelected;

    /** Flag icon of the country. */
    @NonNull
    public final ShapeableImageView ivCountryFlag;

    /** Selected state icon. */
    @NonNull
    public final ShapeableImageView ivSelected;

    /** Textview Selected Country name. */
    @NonNull
    public final AppCompatCheckedTextView tvCountry;

    /** Textview Selected Country code. */
    @NonNull
    public final AppCompatTextView tvCountryDialCode;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private CustomDialCodeSpinnerDropdownItemBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull ConstraintLayout clCountryCodeSelected,
                                                     @NonNull ShapeableImageView ivCountryFlag,
                                                     @NonNull ShapeableImageView ivSelected,
                                                     @NonNull AppCompatCheckedTextView tvCountry,
                                                     @NonNull AppCompatTextView tvCountryDialCode) {
        this.rootView = rootView;
        this.clCountryCodeSelected = clCountryCodeSelected;
        this.ivCountryFlag = ivCountryFlag;
        this.ivSelected = ivSelected;
        this.tvCountry = tvCountry;
        this.tvCountryDialCode = tvCountryDialCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDialCodeSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialCodeSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
        // The parent only informs layout params during inflation; the row is added to it
        // separately when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_dial_code_spinner_dropdown_item, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDialCodeSpinnerDropdownItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below reassigns id before searching, so a break leaves id equal to the view
        // that was not found.
        missingId: {
            // The order of these lookups decides which id the error names. For example, if
            // iv_countryFlag and tv_country are both missing, the break at the flag check happens
            // first, so only iv_countryFlag appears in the message.
            id = R.id.cl_country_code_selected;
            @Nullable ConstraintLayout clCountryCodeSelected = ViewBindings.findChildViewById(rootView, id);
            if (clCountryCodeSelected == null) {
                break missingId;
            }

            id = R.id.iv_countryFlag;
            @Nullable ShapeableImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivCountryFlag == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            @Nullable ShapeableImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tv_country;
            // Assigned to AppCompatCheckedTextView, so the view with this id in the layout must be
            // of that type.
            @Nullable AppCompatCheckedTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_country_dialCode;
            @Nullable AppCompatTextView tvCountryDialCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryDialCode == null) {
                break missingId;
            }

            // Reached only after all five lookups return non-null views.
            return new CustomDialCodeSpinnerDropdownItemBinding(
                    (ConstraintLayout) rootView, clCountryCodeSelected, ivCountryFlag, ivSelected, tvCountry,
                    tvCountryDialCode);
        }
        // Converts the last assigned numeric id into its full resource name for a readable
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
