/*
 * Binds the activity_web_layout layout: a ConstraintLayout root holding one NoScrollWebView.
 * inflate creates the tree and delegates to bind, which looks up the web view by id. Callers get
 * either a complete binding or an exception naming the missing view.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.web.NoScrollWebView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoScrollWebView webLayout;

  private ActivityWebLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoScrollWebView webLayout) {
    this.rootView = rootView;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached. addView below attaches it when asked and dereferences
    // parent, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the failure path. id holds the last id tried, so breaking out reports
    // exactly the view that was not found.
    missingId: {
      id = R.id.web_layout;
      NoScrollWebView webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
      // fails with ClassCastException.
      return new ActivityWebLayoutBinding((ConstraintLayout) rootView, webLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
