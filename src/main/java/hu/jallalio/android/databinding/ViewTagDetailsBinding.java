/*
 * Binds the view_tag_details resource: a ConstraintLayout root with two ImageViews, sponsorLogo
 * and tagImage, and the TextView tagText. inflate passes the fresh root to bind, which casts it to
 * clRoot and looks the three children up in that order. It then either builds the binding or
 * throws naming the first absent ID.
 */
package hu.jallalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.jallalio.android.R;

public final class ViewTagDetailsBinding implements ViewBinding {
  /**
   * Same object as clRoot; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView sponsorLogo;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView tagText;

  private ViewTagDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView sponsorLogo, @NonNull ImageView tagImage,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.sponsorLogo = sponsorLogo;
    this.tagImage = tagImage;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters here. Attaching, when requested,
    // happens in addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tag_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast precedes every lookup, so a wrong root type fails with ClassCastException
      // before any missing-view check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.sponsorLogo;
      ImageView sponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      id = R.id.tagImage;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new ViewTagDetailsBinding((ConstraintLayout) rootView, clRoot, sponsorLogo, tagImage,
          tagText);
    }
    // id holds the failing lookup's ID. A tree that has sponsorLogo but lacks tagImage ends here
    // with tagImage's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
