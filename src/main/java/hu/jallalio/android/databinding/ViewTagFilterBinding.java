/*
 * Binds the view_tag_filter resource by inflating it directly into a caller's parent and binding
 * that parent. The binding root is therefore the parent. bind finds tagImageFilter and then
 * tagTextFilter beneath it, throwing with the first missing ID's resource name.
 */
package hu.jallalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.jallalio.android.R;

public final class ViewTagFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tagImageFilter;

  @NonNull
  public final TextView tagTextFilter;

  private ViewTagFilterBinding(@NonNull View rootView, @NonNull ImageView tagImageFilter,
      @NonNull TextView tagTextFilter) {
    this.rootView = rootView;
    this.tagImageFilter = tagImageFilter;
    this.tagTextFilter = tagTextFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required; a null one is rejected here with a NullPointerException naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches to the non-null parent, and its return value is unused; bind
    // searches from parent instead.
    inflater.inflate(R.layout.view_tag_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTagFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tagImageFilter;
      ImageView tagImageFilter = ViewBindings.findChildViewById(rootView, id);
      if (tagImageFilter == null) {
        break missingId;
      }

      id = R.id.tagTextFilter;
      TextView tagTextFilter = ViewBindings.findChildViewById(rootView, id);
      if (tagTextFilter == null) {
        break missingId;
      }

      // rootView is whatever view was passed in, which is the parent when called from inflate.
      return new ViewTagFilterBinding(rootView, tagImageFilter, tagTextFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
