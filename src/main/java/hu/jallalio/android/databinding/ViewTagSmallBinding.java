/*
 * Binds the view_tag_small resource, which is inflated straight into a given parent. The parent
 * becomes the root, and the single ImageView tagImageSmall is looked up beneath it.
 */
package hu.jallalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.jallalio.android.R;

public final class ViewTagSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tagImageSmall;

  private ViewTagSmallBinding(@NonNull View rootView, @NonNull ImageView tagImageSmall) {
    this.rootView = rootView;
    this.tagImageSmall = tagImageSmall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once with a named NullPointerException, because the inflated
    // views have to be added to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent; bind then starts from parent, so getRoot returns the caller's container,
    // not a new view.
    inflater.inflate(R.layout.view_tag_small, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTagSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tagImageSmall;
      ImageView tagImageSmall = ViewBindings.findChildViewById(rootView, id);
      if (tagImageSmall == null) {
        break missingId;
      }

      return new ViewTagSmallBinding(rootView, tagImageSmall);
    }
    // tagImageSmall is the only lookup, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
