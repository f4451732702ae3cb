/*
 * Binds the view_category resource, whose views are inflated straight into a caller's parent. The
 * parent itself becomes the binding root, and categoryText is found beneath it.
 */
package hu.jallalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.jallalio.android.R;

public final class ViewCategoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView categoryText;

  private ViewCategoryBinding(@NonNull View rootView, @NonNull TextView categoryText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException named parent, since the inflated
    // views must be added to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument call attaches the inflated views to it. bind then
    // receives parent, not the inflated view, so getRoot returns the caller's container.
    inflater.inflate(R.layout.view_category, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      return new ViewCategoryBinding(rootView, categoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
