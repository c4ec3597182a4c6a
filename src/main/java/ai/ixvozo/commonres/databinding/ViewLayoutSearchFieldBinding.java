/*
 * Wraps the search-field layout, whose root is a LinearLayout, in an object with one public final
 * field per child view plus the root behind getRoot. Both inflate methods end in bind, and bind
 * can also be called on a view inflated elsewhere. bind looks up every child by id in a fixed
 * order and throws on the first one absent, so a binding that is returned has every field set.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("ALL")
public final class ViewLayoutSearchFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchField;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout searchArea;

  @NonNull
  public final AppCompatTextView searchErrorMessage;

  @NonNull
  public final AppCompatTextView searchFieldTitle;

  private ViewLayoutSearchFieldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearchField, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivSearch, @NonNull ConstraintLayout searchArea,
      @NonNull AppCompatTextView searchErrorMessage,
      @NonNull AppCompatTextView searchFieldTitle) {
    this.rootView = rootView;
    this.etSearchField = etSearchField;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.searchArea = searchArea;
    this.searchErrorMessage = searchErrorMessage;
    this.searchFieldTitle = searchFieldTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutSearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached, and the layout_ attributes on its XML root get
    // no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutSearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false stops it
    // from attaching, so inflate returns the layout's own root rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.view_layout_search_field, parent, false);
    // Attachment is done here by hand, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutSearchFieldBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores id before its lookup and leaves the block on null, so the code after the
    // block sees the id that failed. If both et_search_field and iv_close are absent,
    // et_search_field is reported because it is checked first.
    missingId: {
      id = R.id.et_search_field;
      AppCompatEditText etSearchField = ViewBindings.findChildViewById(rootView, id);
      if (etSearchField == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.search_area;
      ConstraintLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.search_error_message;
      AppCompatTextView searchErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchErrorMessage == null) {
        break missingId;
      }

      id = R.id.search_field_title;
      AppCompatTextView searchFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchFieldTitle == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other root type fails this cast with
      // ClassCastException instead of the missing-view error.
      return new ViewLayoutSearchFieldBinding((LinearLayout) rootView, etSearchField, ivClose,
          ivSearch, searchArea, searchErrorMessage, searchFieldTitle);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
