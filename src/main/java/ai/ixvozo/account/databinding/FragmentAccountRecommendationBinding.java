/*
 * Binds the views of the fragment_account_recommendation layout, whose root is a ScrollView, to
 * typed public fields. The inflate overloads produce the view tree and delegate to bind. bind
 * searches below the root for each required id in a fixed order and builds the binding only if all
 * are found. The first absent view ends binding with a NullPointerException carrying its resource
 * name, so no binding exists with a null field.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;
import ai.ixvozo.account.widget.RecommendationCollectionView;
import ai.ixvozo.commonres.widget.PrimaryButtonBig;
import ai.ixvozo.commonres.widget.SecondaryButtonBig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountRecommendationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clPersonalizeExperience;

  @NonNull
  public final SecondaryButtonBig clearAllButton;

  @NonNull
  public final PrimaryButtonBig continueButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RecommendationCollectionView recommendationView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvMakeItYours;

  private FragmentAccountRecommendationBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clPersonalizeExperience, @NonNull SecondaryButtonBig clearAllButton,
      @NonNull PrimaryButtonBig continueButton, @NonNull Guideline guidelineTop,
      @NonNull RecommendationCollectionView recommendationView, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvMakeItYours) {
    this.rootView = rootView;
    this.clPersonalizeExperience = clPersonalizeExperience;
    this.clearAllButton = clearAllButton;
    this.continueButton = continueButton;
    this.guidelineTop = guidelineTop;
    this.recommendationView = recommendationView;
    this.scrollView = scrollView;
    this.tvDescription = tvDescription;
    this.tvMakeItYours = tvMakeItYours;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout attributes have no container to
    // take effect in yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root and not parent.
    // Attaching is then done by addView, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountRecommendationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step first records the id, so a break leaves id naming the view that was not found.
      id = R.id.cl_personalize_experience;
      ConstraintLayout clPersonalizeExperience = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalizeExperience == null) {
        break missingId;
      }

      id = R.id.clear_all_button;
      SecondaryButtonBig clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      PrimaryButtonBig continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      // A Guideline is itself a View, so it is found and checked like the other children.
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.recommendation_view;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException, not the missing-view exception.
      RecommendationCollectionView recommendationView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationView == null) {
        break missingId;
      }

      // The root needs no lookup and cannot trigger the break. A root that is not a ScrollView
      // throws ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_make_it_yours;
      AppCompatTextView tvMakeItYours = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeItYours == null) {
        break missingId;
      }

      // The same root is cast again and passed twice, once as rootView and once as scrollView.
      return new FragmentAccountRecommendationBinding((ScrollView) rootView,
          clPersonalizeExperience, clearAllButton, continueButton, guidelineTop, recommendationView,
          scrollView, tvDescription, tvMakeItYours);
    }
    // For example, if recommendation_view is absent, the earlier four views were found, id holds
    // R.id.recommendation_view, and the message names it. tv_description and tv_make_it_yours are
    // not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
