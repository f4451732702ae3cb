/*
 * Binds the item_in_app_rate_card_layout resource to typed fields for a CardView, three ImageViews
 * and two TextViews under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind takes the root as clRoot, then looks up the six child views in a fixed order. It
 * builds the binding only when all six are present, and otherwise throws with the name of the
 * first one missing.
 */
package hu.jallalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.jallalio.android.R;

public final class ItemInAppRateCardLayoutBinding implements ViewBinding {
  /**
   * Same object as clRoot; getRoot returns it typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvCardItem;

  @NonNull
  public final ImageView ivBackgroundWave;

  @NonNull
  public final ImageView ivPelican;

  @NonNull
  public final ImageView ivTextBubble;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReview;

  private ItemInAppRateCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CardView cvCardItem,
      @NonNull ImageView ivBackgroundWave, @NonNull ImageView ivPelican,
      @NonNull ImageView ivTextBubble, @NonNull TextView tvMessage, @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cvCardItem = cvCardItem;
    this.ivBackgroundWave = ivBackgroundWave;
    this.ivPelican = ivPelican;
    this.ivTextBubble = ivTextBubble;
    this.tvMessage = tvMessage;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInAppRateCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no container layout parameters for the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInAppRateCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it when asked, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_in_app_rate_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInAppRateCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any ID is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run cvCardItem, ivBackgroundWave, ivPelican, ivTextBubble, tvMessage, tvReview,
      // and id holds the one being searched. If ivPelican and tvReview are both absent, the break
      // happens at ivPelican and only it is reported.
      id = R.id.cvCardItem;
      CardView cvCardItem = ViewBindings.findChildViewById(rootView, id);
      if (cvCardItem == null) {
        break missingId;
      }

      id = R.id.ivBackgroundWave;
      ImageView ivBackgroundWave = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundWave == null) {
        break missingId;
      }

      id = R.id.ivPelican;
      ImageView ivPelican = ViewBindings.findChildViewById(rootView, id);
      if (ivPelican == null) {
        break missingId;
      }

      id = R.id.ivTextBubble;
      ImageView ivTextBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivTextBubble == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      return new ItemInAppRateCardLayoutBinding((ConstraintLayout) rootView, clRoot, cvCardItem,
          ivBackgroundWave, ivPelican, ivTextBubble, tvMessage, tvReview);
    }
    // getResourceName converts the failing numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
