/*
 * Gives typed access to the views of the country-selection layout: a CustomAutoCompleteTextView, a
 * TextInputLayout, a ShapeableImageView, a title text view and a nested ConstraintLayout. inflate
 * builds the layout and passes its root to bind. bind resolves the five ids in a fixed order and
 * returns a binding only if all of them were found; otherwise it throws NullPointerException with
 * the resource name of the first missing one.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.account.widget.CustomAutoCompleteTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewLayoutSelectCountryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * If the view under actv_nationality is of another type, the assignment in bind fails with
     * ClassCastException rather than the missing-id error.
     */
    @NonNull
    public final CustomAutoCompleteTextView actvNationality;

    /**
     * A ConstraintLayout found below the root; it is distinct from rootView even though both have
     * the same type.
     */
    @NonNull
    public final ConstraintLayout nationalityCl;

    @NonNull
    public final TextInputLayout nationalityInputLayout;

    @NonNull
    public final ShapeableImageView nationalityIv;

    @NonNull
    public final AppCompatTextView tvNationalityTitle;

    /**
     * Reached only from bind after all five lookups succeed, so every field is non-null.
     */
    private ViewLayoutSelectCountryBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomAutoCompleteTextView actvNationality, @NonNull ConstraintLayout nationalityCl,
            @NonNull TextInputLayout nationalityInputLayout, @NonNull ShapeableImageView nationalityIv,
            @NonNull AppCompatTextView tvNationalityTitle) {
        this.rootView = rootView;
        this.actvNationality = actvNationality;
        this.nationalityCl = nationalityCl;
        this.nationalityInputLayout = nationalityInputLayout;
        this.nationalityIv = nationalityIv;
        this.tvNationalityTitle = tvNationalityTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters for the root. Attaching is handled next, so
        // bind always gets this layout's root.
        View root = inflater.inflate(R.layout.view_layout_select_country, parent, false);
        // When true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutSelectCountryBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break leaves id at the one that failed. If
        // actv_nationality is found but nationality_cl is not, the message names nationality_cl
        // and the last three ids are never searched.
        missingId: {
            id = R.id.actv_nationality;
            CustomAutoCompleteTextView actvNationality = ViewBindings.findChildViewById(rootView, id);
            if (actvNationality == null) {
                break missingId;
            }

            id = R.id.nationality_cl;
            ConstraintLayout nationalityCl = ViewBindings.findChildViewById(rootView, id);
            if (nationalityCl == null) {
                break missingId;
            }

            id = R.id.nationality_input_layout;
            TextInputLayout nationalityInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (nationalityInputLayout == null) {
                break missingId;
            }

            id = R.id.nationality_iv;
            ShapeableImageView nationalityIv = ViewBindings.findChildViewById(rootView, id);
            if (nationalityIv == null) {
                break missingId;
            }

            id = R.id.tv_nationality_title;
            AppCompatTextView tvNationalityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNationalityTitle == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ViewLayoutSelectCountryBinding((ConstraintLayout) rootView, actvNationality,
                    nationalityCl, nationalityInputLayout, nationalityIv, tvNationalityTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
