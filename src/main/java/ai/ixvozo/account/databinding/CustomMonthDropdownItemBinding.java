/*
 * View binding for custom_month_dropdown_item, one row of the month dropdown. inflate creates the
 * row's views and optionally attaches them to a parent. bind finds the selected icon and the month
 * text, in that order, beneath the root, then returns a binding holding both and the root cast to
 * ConstraintLayout. If either child is absent, bind throws NullPointerException naming the first
 * missing id, so a layout lacking one fails as soon as a row is bound.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class CustomMonthDropdownItemBinding implements ViewBinding {

    /** Rootview of custom dropdown item of month spinner. */
    @NonNull
    private final ConstraintLayout rootView;

    /** Selected icon of month. */
    @NonNull
    public final ShapeableImageView ivSelected;

    /** Selected month name. */
    @NonNull
    public final AppCompatCheckedTextView text1;

    private CustomMonthDropdownItemBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ShapeableImageView ivSelected,
                                           @NonNull AppCompatCheckedTextView text1) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomMonthDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomMonthDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // parent is used only for layout params here; the row is attached below if asked.
        View root = inflater.inflate(R.layout.custom_month_dropdown_item, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomMonthDropdownItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: the first failed lookup breaks out with id still set to that view, so if
        // iv_selected is missing, text1 is never searched.
        missingId: {
            id = R.id.iv_selected;
            @Nullable ShapeableImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            // Resolved through this module's R class, not android.R, so the layout must declare an
            // id with this name.
            id = R.id.text1;
            @Nullable AppCompatCheckedTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            return new CustomMonthDropdownItemBinding((ConstraintLayout) rootView, ivSelected, text1);
        }
        // The numeric id becomes its resource name so the message names the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
