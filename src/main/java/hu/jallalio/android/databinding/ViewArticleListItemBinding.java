/*
 * Binds the view_article_list_item resource to typed fields: a CardView, an ImageView and two
 * TextViews under a ConstraintLayout root. inflate passes the new root to bind, which casts it to
 * clRoot and finds the four children by ID in order. It then returns the binding, or throws naming
 * the first ID not found.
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

public final class ViewArticleListItemBinding implements ViewBinding {
  /**
   * getRoot returns this field; it and clRoot refer to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvCardHolder;

  @NonNull
  public final ImageView ivCoverPicture;

  @NonNull
  public final TextView tvArticleSubTitle;

  @NonNull
  public final TextView tvArticleTitle;

  private ViewArticleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CardView cvCardHolder,
      @NonNull ImageView ivCoverPicture, @NonNull TextView tvArticleSubTitle,
      @NonNull TextView tvArticleTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cvCardHolder = cvCardHolder;
    this.ivCoverPicture = ivCoverPicture;
    this.tvArticleSubTitle = tvArticleSubTitle;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters because attachToRoot is false. An
    // explicit addView follows only when attachToParent is set, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_article_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single success path. Any null lookup breaks out to the throw below,
    // skipping the constructor.
    missingId: {
      // clRoot comes from casting the root, not from a lookup, so it can never be reported
      // missing. A root of another type throws ClassCastException instead.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cvCardHolder;
      CardView cvCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cvCardHolder == null) {
        break missingId;
      }

      id = R.id.ivCoverPicture;
      ImageView ivCoverPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverPicture == null) {
        break missingId;
      }

      id = R.id.tvArticleSubTitle;
      TextView tvArticleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleSubTitle == null) {
        break missingId;
      }

      id = R.id.tvArticleTitle;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      return new ViewArticleListItemBinding((ConstraintLayout) rootView, clRoot, cvCardHolder,
          ivCoverPicture, tvArticleSubTitle, tvArticleTitle);
    }
    // id still holds the last ID tried, which is the one that failed. For example, a missing
    // tvArticleTitle passes the first three checks and is then reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
