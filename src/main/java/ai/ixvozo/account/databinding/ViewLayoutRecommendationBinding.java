/*
 * Binds the single RecyclerView of the recommendation layout together with the ConstraintLayout
 * root returned by getRoot. inflate creates the layout and hands its root to bind. bind looks up
 * rv_recommendation and either wraps both views or throws NullPointerException with that id's
 * resource name.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutRecommendationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvRecommendation;

    private ViewLayoutRecommendationBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvRecommendation) {
        this.rootView = rootView;
        this.rvRecommendation = rvRecommendation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLayoutRecommendationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is this layout's root. The
        // optional attach happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_layout_recommendation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutRecommendationBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a break here always means rv_recommendation was not found.
        missingId: {
            id = R.id.rv_recommendation;
            RecyclerView rvRecommendation = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommendation == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ViewLayoutRecommendationBinding((ConstraintLayout) rootView, rvRecommendation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
