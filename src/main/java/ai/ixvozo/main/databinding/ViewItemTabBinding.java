/*
 * Wraps the view_item_tab layout, whose root is itself the single AppCompatTextView exposed as
 * tvTab, so bind needs no id lookup and only casts the root.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view <code>view_item_tab.xml</code>.
 */
public final class ViewItemTabBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView tvTab;

    private ViewItemTabBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates detached and attaches separately, so the returned view is the text view itself;
        // a non-null parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.view_item_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemTabBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView before the cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvTab and rootView are the same object; a root of another type throws ClassCastException
        // here.
        AppCompatTextView tvTab = (AppCompatTextView) rootView;

        return new ViewItemTabBinding((AppCompatTextView) rootView, tvTab);
    }
}
