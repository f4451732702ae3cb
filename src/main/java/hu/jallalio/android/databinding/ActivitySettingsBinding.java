/*
 * Gives typed access to the views of the activity_settings layout through final public fields.
 * Either inflate overload inflates the layout and passes its root to bind. bind resolves
 * twenty-eight children by id in a fixed order, throws a NullPointerException naming the first
 * absent one, and casts the root to ConstraintLayout. It then hands everything to the private
 * constructor. The public container field and the private root, returned by getRoot, are the same
 * object, so neither needs a lookup.
 */
package hu.jallalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;

import hu.jallalio.android.R;
import hu.jallalio.android.ui.settings.ContactItemView;

/**
 * The constructor is private, so instances exist only after bind has resolved every view. No field
 * can be null, and none can be reassigned.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView byText;

  @NonNull
  public final TextView contactTitleTextView;

  /**
   * Holds the same ConstraintLayout object as rootView, so changes made through container show up
   * on getRoot and the reverse.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button deleteFilters;

  @NonNull
  public final TextView filtersTitleTextView;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final LottieAnimationView lavWaves;

  @NonNull
  public final TextView legalTextView;

  @NonNull
  public final ConstraintLayout logoContainer;

  @NonNull
  public final ConstraintLayout madeByGroup;

  @NonNull
  public final TextView madeWithText;

  @NonNull
  public final TextView notificationsButton;

  @NonNull
  public final TextView offlineBanner;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View paddingView;

  @NonNull
  public final TextView permissionsTitleTextView;

  @NonNull
  public final TextView privacyTextView;

  /**
   * Typed as AppCompatImageView, while raptorLogoWithName is a plain ImageView. The declared type
   * decides which methods callers can use without a cast.
   */
  @NonNull
  public final AppCompatImageView raptorLogo;

  @NonNull
  public final ImageView raptorLogoWithName;

  @NonNull
  public final TextView resultsTextView;

  @NonNull
  public final ContactItemView settingContact;

  @NonNull
  public final ContactItemView settingsAbout;

  @NonNull
  public final ContactItemView settingsFacebook;

  @NonNull
  public final ContactItemView settingsInstagram;

  @NonNull
  public final ContactItemView settingsWebsite;

  @NonNull
  public final ScrollView slScrollLayout;

  /**
   * A FlexboxLayout from the Flexbox library, which places its children on lines that wrap when
   * they run out of space.
   */
  @NonNull
  public final FlexboxLayout tagsList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView versionNum;

  /**
   * bind passes the views to these parameters by position. Many of them share the type TextView or
   * ContactItemView, so a reordering here that is not mirrored in bind still compiles but silently
   * swaps views between fields.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView byText,
      @NonNull TextView contactTitleTextView, @NonNull ConstraintLayout container,
      @NonNull Button deleteFilters, @NonNull TextView filtersTitleTextView,
      @NonNull ImageView heartImage, @NonNull ImageView ivBackButton,
      @NonNull LottieAnimationView lavWaves, @NonNull TextView legalTextView,
      @NonNull ConstraintLayout logoContainer, @NonNull ConstraintLayout madeByGroup,
      @NonNull TextView madeWithText, @NonNull TextView notificationsButton,
      @NonNull TextView offlineBanner, @NonNull View paddingView,
      @NonNull TextView permissionsTitleTextView, @NonNull TextView privacyTextView,
      @NonNull AppCompatImageView raptorLogo, @NonNull ImageView raptorLogoWithName,
      @NonNull TextView resultsTextView, @NonNull ContactItemView settingContact,
      @NonNull ContactItemView settingsAbout, @NonNull ContactItemView settingsFacebook,
      @NonNull ContactItemView settingsInstagram, @NonNull ContactItemView settingsWebsite,
      @NonNull ScrollView slScrollLayout, @NonNull FlexboxLayout tagsList, @NonNull TextView tvTitle,
      @NonNull TextView versionNum) {
    this.rootView = rootView;
    this.byText = byText;
    this.contactTitleTextView = contactTitleTextView;
    this.container = container;
    this.deleteFilters = deleteFilters;
    this.filtersTitleTextView = filtersTitleTextView;
    this.heartImage = heartImage;
    this.ivBackButton = ivBackButton;
    this.lavWaves = lavWaves;
    this.legalTextView = legalTextView;
    this.logoContainer = logoContainer;
    this.madeByGroup = madeByGroup;
    this.madeWithText = madeWithText;
    this.notificationsButton = notificationsButton;
    this.offlineBanner = offlineBanner;
    this.paddingView = paddingView;
    this.permissionsTitleTextView = permissionsTitleTextView;
    this.privacyTextView = privacyTextView;
    this.raptorLogo = raptorLogo;
    this.raptorLogoWithName = raptorLogoWithName;
    this.resultsTextView = resultsTextView;
    this.settingContact = settingContact;
    this.settingsAbout = settingsAbout;
    this.settingsFacebook = settingsFacebook;
    this.settingsInstagram = settingsInstagram;
    this.settingsWebsite = settingsWebsite;
    this.slScrollLayout = slScrollLayout;
    this.tagsList = tagsList;
    this.tvTitle = tvTitle;
    this.versionNum = versionNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false here so the parent only supplies layout parameters;
    // attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order below and only the first absent id is reported. If
   * delete_filters and tvTitle are both missing, the message names delete_filters. A root that is
   * not a ConstraintLayout fails with ClassCastException once the first two lookups pass.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Each id is bound to a camel-cased field, for example by_text to byText and version_num to
      // versionNum. The generic lookup casts to the variable's type at assignment, so a view of
      // another class under this id throws ClassCastException.
      id = R.id.by_text;
      TextView byText = ViewBindings.findChildViewById(rootView, id);
      if (byText == null) {
        break missingId;
      }

      id = R.id.contactTitleTextView;
      TextView contactTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactTitleTextView == null) {
        break missingId;
      }

      // container is the root itself rather than a looked-up child, so it needs no null check and
      // leaves id unchanged. The cast runs before the remaining lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.delete_filters;
      Button deleteFilters = ViewBindings.findChildViewById(rootView, id);
      if (deleteFilters == null) {
        break missingId;
      }

      id = R.id.filtersTitleTextView;
      TextView filtersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (filtersTitleTextView == null) {
        break missingId;
      }

      id = R.id.heart_image;
      ImageView heartImage = ViewBindings.findChildViewById(rootView, id);
      if (heartImage == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.lavWaves;
      LottieAnimationView lavWaves = ViewBindings.findChildViewById(rootView, id);
      if (lavWaves == null) {
        break missingId;
      }

      id = R.id.legalTextView;
      TextView legalTextView = ViewBindings.findChildViewById(rootView, id);
      if (legalTextView == null) {
        break missingId;
      }

      id = R.id.logo_container;
      // Found among the root's descendants, so logoContainer and madeByGroup are nested layouts,
      // separate from container.
      ConstraintLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.made_by_group;
      ConstraintLayout madeByGroup = ViewBindings.findChildViewById(rootView, id);
      if (madeByGroup == null) {
        break missingId;
      }

      id = R.id.made_with_text;
      TextView madeWithText = ViewBindings.findChildViewById(rootView, id);
      if (madeWithText == null) {
        break missingId;
      }

      id = R.id.notificationsButton;
      TextView notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.offline_banner;
      TextView offlineBanner = ViewBindings.findChildViewById(rootView, id);
      if (offlineBanner == null) {
        break missingId;
      }

      id = R.id.paddingView;
      // Typed as View, so any view under this id is accepted without a cast failing.
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.permissionsTitleTextView;
      TextView permissionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionsTitleTextView == null) {
        break missingId;
      }

      id = R.id.privacyTextView;
      TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.raptor_logo;
      AppCompatImageView raptorLogo = ViewBindings.findChildViewById(rootView, id);
      if (raptorLogo == null) {
        break missingId;
      }

      id = R.id.raptor_logo_with_name;
      ImageView raptorLogoWithName = ViewBindings.findChildViewById(rootView, id);
      if (raptorLogoWithName == null) {
        break missingId;
      }

      id = R.id.resultsTextView;
      TextView resultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsTextView == null) {
        break missingId;
      }

      id = R.id.settingContact;
      ContactItemView settingContact = ViewBindings.findChildViewById(rootView, id);
      if (settingContact == null) {
        break missingId;
      }

      id = R.id.settingsAbout;
      ContactItemView settingsAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingsAbout == null) {
        break missingId;
      }

      id = R.id.settingsFacebook;
      ContactItemView settingsFacebook = ViewBindings.findChildViewById(rootView, id);
      if (settingsFacebook == null) {
        break missingId;
      }

      id = R.id.settingsInstagram;
      ContactItemView settingsInstagram = ViewBindings.findChildViewById(rootView, id);
      if (settingsInstagram == null) {
        break missingId;
      }

      id = R.id.settingsWebsite;
      ContactItemView settingsWebsite = ViewBindings.findChildViewById(rootView, id);
      if (settingsWebsite == null) {
        break missingId;
      }

      id = R.id.slScrollLayout;
      ScrollView slScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (slScrollLayout == null) {
        break missingId;
      }

      id = R.id.tagsList;
      FlexboxLayout tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.version_num;
      TextView versionNum = ViewBindings.findChildViewById(rootView, id);
      if (versionNum == null) {
        break missingId;
      }

      // The first argument and container are both the root, so the field container and getRoot
      // refer to one object.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, byText, contactTitleTextView,
          container, deleteFilters, filtersTitleTextView, heartImage, ivBackButton, lavWaves,
          legalTextView, logoContainer, madeByGroup, madeWithText, notificationsButton,
          offlineBanner, paddingView, permissionsTitleTextView, privacyTextView, raptorLogo,
          raptorLogoWithName, resultsTextView, settingContact, settingsAbout, settingsFacebook,
          settingsInstagram, settingsWebsite, slScrollLayout, tagsList, tvTitle, versionNum);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
