/*
 * Binds the view_layout_up_tile layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id and either builds an immutable holder or
 * throws, naming the first id it could not find. Callers reach the children through the public
 * final fields and the whole tree through getRoot.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutUpTileBinding implements ViewBinding {

    /**
     * Top-level view returned by getRoot; bind casts the root to ConstraintLayout only after all
     * four lookups succeed, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutViewAll;

    @NonNull
    public final RecyclerView lv;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvViewAll;

    private ViewLayoutUpTileBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutViewAll, @NonNull RecyclerView lv,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvViewAll) {
        this.rootView = rootView;
        this.layoutViewAll = layoutViewAll;
        this.lv = lv;
        this.tvTitle = tvTitle;
        this.tvViewAll = tvViewAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutUpTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated without attaching, so parent only supplies layout parameters,
     * and the root is then added by hand; passing attachToParent as true therefore requires a
     * non-null parent.
     */
    @NonNull
    public static ViewLayoutUpTileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_layout_up_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLayoutUpTileBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // Lookups run in this fixed order and id always holds the id just tried, so a break
        // reports the first missing view: if both lv and tv_title are absent, the message names
        // lv. Every break follows an assignment to id, which lets the code after the block read
        // it.
        missingId: {
            id = R.id.layout_view_all;
            LinearLayout layoutViewAll = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewAll == null) {
                break missingId;
            }

            id = R.id.lv;
            RecyclerView lv = ViewBindings.findChildViewById(rootView, id);
            if (lv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_view_all;
            AppCompatTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            return new ViewLayoutUpTileBinding((ConstraintLayout) rootView, layoutViewAll, lv,
                    tvTitle, tvViewAll);
        }
        // getResourceName gives the full name, in the form package:id/entry, so the message says
        // exactly which child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
