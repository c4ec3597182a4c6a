/*
 * Gives typed access to the views of the quality-selection dialog layout: a title, a RadioGroup,
 * and five RadioButtons with the ids quality_auto, quality_360p, quality_480p, quality_720p and
 * quality_1080p. inflate creates the layout and passes its root to bind. bind resolves the seven
 * ids in turn and either builds the binding or throws NullPointerException with the resource name
 * of the first missing id. The class keeps only these final references and no selection state of
 * its own.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutQualityDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fields follow the sorted text of their id names, which is why 1080p comes before 360p; the
     * order is by text, not by resolution.
     */
    @NonNull
    public final RadioButton quality1080p;

    @NonNull
    public final RadioButton quality360p;

    @NonNull
    public final RadioButton quality480p;

    @NonNull
    public final RadioButton quality720p;

    @NonNull
    public final RadioButton qualityAuto;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Private; bind is the only caller, and it calls this only after every lookup has found its
     * view.
     */
    private ViewLayoutQualityDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton quality1080p, @NonNull RadioButton quality360p,
            @NonNull RadioButton quality480p, @NonNull RadioButton quality720p,
            @NonNull RadioButton qualityAuto, @NonNull RadioGroup radioGroup,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.quality1080p = quality1080p;
        this.quality360p = quality360p;
        this.quality480p = quality480p;
        this.quality720p = quality720p;
        this.qualityAuto = qualityAuto;
        this.radioGroup = radioGroup;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutQualityDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLayoutQualityDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's layout parameters and is never attached here.
        View root = inflater.inflate(R.layout.view_layout_quality_dialog, parent, false);
        // A true value requires a non-null parent, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutQualityDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each assignment comes before its lookup, so
        // after a break it names the view that was missing.
        int id;
        // Lookups run in the same sorted order as the fields. If quality_720p and title are both
        // absent, the break happens at quality_720p, and radio_group and title are never searched.
        missingId: {
            id = R.id.quality_1080p;
            RadioButton quality1080p = ViewBindings.findChildViewById(rootView, id);
            if (quality1080p == null) {
                break missingId;
            }

            id = R.id.quality_360p;
            RadioButton quality360p = ViewBindings.findChildViewById(rootView, id);
            if (quality360p == null) {
                break missingId;
            }

            id = R.id.quality_480p;
            RadioButton quality480p = ViewBindings.findChildViewById(rootView, id);
            if (quality480p == null) {
                break missingId;
            }

            id = R.id.quality_720p;
            RadioButton quality720p = ViewBindings.findChildViewById(rootView, id);
            if (quality720p == null) {
                break missingId;
            }

            id = R.id.quality_auto;
            RadioButton qualityAuto = ViewBindings.findChildViewById(rootView, id);
            if (qualityAuto == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ViewLayoutQualityDialogBinding((ConstraintLayout) rootView, quality1080p,
                    quality360p, quality480p, quality720p, qualityAuto, radioGroup, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
