/*
 * Binds one recommendation tile layout with a FrameLayout root and three image views found by the
 * ids iv_check, iv_overlay and iv_recommendation_item. inflate builds the layout and hands its
 * root to bind. bind looks up the three ids in that order and either returns a binding or throws
 * NullPointerException naming the first missing id.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewLayoutRecommendationItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same view as rootView: it is the root itself, not a child.
     */
    @NonNull
    public final FrameLayout flRecommendationItem;

    @NonNull
    public final AppCompatImageView ivCheck;

    @NonNull
    public final ShapeableImageView ivOverlay;

    @NonNull
    public final ShapeableImageView ivRecommendationItem;

    /**
     * Only bind calls this, once every lookup has succeeded.
     */
    private ViewLayoutRecommendationItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flRecommendationItem, @NonNull AppCompatImageView ivCheck,
            @NonNull ShapeableImageView ivOverlay, @NonNull ShapeableImageView ivRecommendationItem) {
        this.rootView = rootView;
        this.flRecommendationItem = flRecommendationItem;
        this.ivCheck = ivCheck;
        this.ivOverlay = ivOverlay;
        this.ivRecommendationItem = ivRecommendationItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutRecommendationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLayoutRecommendationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. Attaching is done separately below and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_layout_recommendation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutRecommendationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No lookup is needed because this field is the root itself, so the cast alone
            // provides it. The cast throws ClassCastException if rootView is not a FrameLayout,
            // and since it happens before any id is assigned, a failing cast never reaches the
            // missing-id message.
            FrameLayout flRecommendationItem = (FrameLayout) rootView;

            id = R.id.iv_check;
            AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_overlay;
            ShapeableImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
            if (ivOverlay == null) {
                break missingId;
            }

            id = R.id.iv_recommendation_item;
            ShapeableImageView ivRecommendationItem = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendationItem == null) {
                break missingId;
            }

            return new ViewLayoutRecommendationItemBinding((FrameLayout) rootView, flRecommendationItem,
                    ivCheck, ivOverlay, ivRecommendationItem);
        }
        // id holds the last lookup id assigned, for example iv_overlay when iv_check was found but
        // iv_overlay was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
