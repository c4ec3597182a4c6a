/*
 * Binds the four required views of the set-adult-profile dialog layout to typed fields. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up each
 * child by ID and creates the binding only when all four are found. If any child is missing, bind
 * throws and names the absent ID, so callers get either a complete binding or an exception.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.commonres.widget.PrimaryButtonSmall;
import ai.ixvozo.commonres.widget.SecondaryOutlineButtonSmall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutSetAdultProfileDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's root
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonSmall acceptButton;

  @NonNull
  public final SecondaryOutlineButtonSmall cancelButton;

  @NonNull
  public final AppCompatTextView tvSetAdultContent;

  @NonNull
  public final AppCompatTextView tvSetAdultTitle;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ViewLayoutSetAdultProfileDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonSmall acceptButton, @NonNull SecondaryOutlineButtonSmall cancelButton,
      @NonNull AppCompatTextView tvSetAdultContent, @NonNull AppCompatTextView tvSetAdultTitle) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.tvSetAdultContent = tvSetAdultContent;
    this.tvSetAdultTitle = tvSetAdultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutSetAdultProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutSetAdultProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards. That way root is the inflated
    // layout itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.view_layout_set_adult_profile_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutSetAdultProfileDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A break out of this labeled block therefore
    // leaves id holding the first ID not found, checked in the order accept, cancel, content,
    // title.
    missingId: {
      id = R.id.accept_button;
      PrimaryButtonSmall acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      SecondaryOutlineButtonSmall cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_set_adult_content;
      AppCompatTextView tvSetAdultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAdultContent == null) {
        break missingId;
      }

      id = R.id.tv_set_adult_title;
      AppCompatTextView tvSetAdultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAdultTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new ViewLayoutSetAdultProfileDialogBinding((ConstraintLayout) rootView, acceptButton,
          cancelButton, tvSetAdultContent, tvSetAdultTitle);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
