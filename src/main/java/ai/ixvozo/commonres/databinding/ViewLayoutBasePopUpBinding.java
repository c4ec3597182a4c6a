/*
 * Gives typed access to the views of the view_layout_base_pop_up layout. Each inflate overload
 * builds the tree and passes its root to bind. bind looks up each child by ID and throws at the
 * first required one that is absent. Three lookups are never checked, so guideend, guidestart and
 * layoutBtnParent may be null. The root is held both in rootView and in the public root field.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.tv.BrowseConstraintLayout;
import ai.ixvozo.commonres.widget.PrimaryButtonSmall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutBasePopUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PrimaryButtonSmall btnMessage;

    /**
     * Kept exactly as the lookup returned it, so it is null when the tree has no such view; check
     * it before use, as with guidestart and layoutBtnParent.
     */
    @Nullable
    public final Guideline guideend;

    @Nullable
    public final Guideline guidestart;

    @Nullable
    public final BrowseConstraintLayout layoutBtnParent;

    /**
     * The same object as rootView. It comes from casting the root, not from a child lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ViewLayoutBasePopUpBinding(@NonNull ConstraintLayout rootView,
            @NonNull PrimaryButtonSmall btnMessage, @Nullable Guideline guideend,
            @Nullable Guideline guidestart, @Nullable BrowseConstraintLayout layoutBtnParent,
            @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvMessage,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnMessage = btnMessage;
        this.guideend = guideend;
        this.guidestart = guidestart;
        this.layoutBtnParent = layoutBtnParent;
        this.root = root;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutBasePopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLayoutBasePopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so LayoutInflater returns the layout's own root, not the parent,
        // which is what bind needs. A given parent only supplies layout params. Passing
        // attachToParent true needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.view_layout_base_pop_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutBasePopUpBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the missing view. For example,
        // if btn_message and tv_message are found but tv_title is not, the exception names
        // R.id.tv_title.
        missingId: {
            id = R.id.btn_message;
            PrimaryButtonSmall btnMessage = ViewBindings.findChildViewById(rootView, id);
            if (btnMessage == null) {
                break missingId;
            }

            id = R.id.guideend;
            // A null result is stored rather than breaking, so a missing guideline does not stop
            // binding.
            Guideline guideend = ViewBindings.findChildViewById(rootView, id);

            id = R.id.guidestart;
            Guideline guidestart = ViewBindings.findChildViewById(rootView, id);

            id = R.id.layout_btn_parent;
            BrowseConstraintLayout layoutBtnParent = ViewBindings.findChildViewById(rootView, id);

            // Throws ClassCastException when the passed view is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_message;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewLayoutBasePopUpBinding((ConstraintLayout) rootView, btnMessage,
                    guideend, guidestart, layoutBtnParent, root, tvMessage, tvTitle);
        }
        // getResourceName turns the numeric ID into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
