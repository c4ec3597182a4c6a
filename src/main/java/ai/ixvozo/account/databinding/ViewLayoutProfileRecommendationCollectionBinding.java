/*
 * Gives typed access to the two child views of the recommendation-collection layout: a
 * RecyclerView and a title text view. inflate builds the layout and passes its root to bind. bind
 * looks up both ids, list first and title second, and returns a binding or throws
 * NullPointerException naming the missing id.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutProfileRecommendationCollectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvRecommendationCollection;

    @NonNull
    public final AppCompatTextView tvRecommendationCollectionTitle;

    /**
     * Only bind calls this, after both lookups succeeded, so neither field is ever null.
     */
    private ViewLayoutProfileRecommendationCollectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvRecommendationCollection,
            @NonNull AppCompatTextView tvRecommendationCollectionTitle) {
        this.rootView = rootView;
        this.rvRecommendationCollection = rvRecommendationCollection;
        this.tvRecommendationCollectionTitle = tvRecommendationCollectionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutProfileRecommendationCollectionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLayoutProfileRecommendationCollectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is left to the check below,
        // so the layout root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.view_layout_profile_recommendation_collection, parent, false);
        // Passing true with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutProfileRecommendationCollectionBinding bind(@NonNull View rootView) {
        int id;
        // If rv_recommendation_collection is missing, the block exits before the title lookup, so
        // the message names the list even when the title is absent too.
        missingId: {
            id = R.id.rv_recommendation_collection;
            RecyclerView rvRecommendationCollection = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommendationCollection == null) {
                break missingId;
            }

            id = R.id.tv_recommendation_collection_title;
            AppCompatTextView tvRecommendationCollectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendationCollectionTitle == null) {
                break missingId;
            }

            return new ViewLayoutProfileRecommendationCollectionBinding((ConstraintLayout) rootView,
                    rvRecommendationCollection, tvRecommendationCollectionTitle);
        }
        // id still holds the id of the failed lookup, because each assignment comes before its
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
