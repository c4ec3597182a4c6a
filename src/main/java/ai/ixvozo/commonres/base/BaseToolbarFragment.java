/*
 * Replaces BaseMvvmFragment's binding step. The outer binding is always the toolbar layout, and
 * the subclass's own ViewBinding, read from its first type argument, is inflated against the
 * toolbar root and inserted as that root's first child. BaseMvvmFragment returns the toolbar root
 * as the fragment's view and clears its own bindings in onDestroyView; this class clears the
 * content and toolbar references in the same place. VM is passed through to BaseMvvmFragment
 * unchanged.
 */
package ai.ixvozo.commonres.base;

import ai.ixvozo.commonres.base.mvvm.BaseMvvmFragment;
import ai.ixvozo.commonres.base.mvvm.BaseViewModel;
import ai.ixvozo.commonres.databinding.BaseLayoutWithToolbarBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Fragment with the common toolbar (base_layout_with_toolbar) over its own content VB, which is
 * inflated from the type argument and laid under the toolbar. {@link #binding} and
 * {@link #viewBinding} hold the toolbar layout; {@link #contentBinding} and
 * {@link #contentViewBinding} the content.
 */
public abstract class BaseToolbarFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseMvvmFragment<BaseLayoutWithToolbarBinding, VM> {

    /**
     * Valid only between inflateBinding and onDestroyView; null outside that span.
     */
    protected VB contentBinding;
    protected VB contentViewBinding;
    /** The toolbar layout, as a plain ViewBinding. */
    protected ViewBinding toolbarBinding;

    /** The subclass's "close the flow" and "one step back" confirmation sheets, if it makes them. */
    protected BottomSheetDialog bottomSheet;
    protected BottomSheetDialog actionSheet;

    @Override
    public BaseLayoutWithToolbarBinding inflateBinding(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container) {
        BaseLayoutWithToolbarBinding layout = BaseLayoutWithToolbarBinding.inflate(inflater, container, false);
        // Passing the toolbar root as parent without attaching lets the content's layout
        // attributes be read for that parent type; it is attached by hand below.
        contentBinding = TypeArguments.inflate(
                TypeArguments.resolve(getClass(), BaseToolbarFragment.class, 0),
                inflater, layout.getRoot(), false);
        // Same object as contentBinding.
        contentViewBinding = contentBinding;
        // Index 0 puts the content under the gradient and the toolbar.
        layout.getRoot().addView(contentBinding.getRoot(), 0);
        // Same object as the returned layout, held in the base ViewBinding type.
        toolbarBinding = layout;
        return layout;
    }

    @Override
    public void onDestroyView() {
        // super runs first, so BaseMvvmFragment clears its bindings before this class clears its
        // own.
        super.onDestroyView();
        contentBinding = null;
        contentViewBinding = null;
        toolbarBinding = null;
    }
}
