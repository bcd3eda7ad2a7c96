/*
 * Holds typed references to the views of the delete_main layout so callers avoid repeated lookups.
 * inflate builds the layout without attaching it, optionally adds it to a parent, then hands the
 * root to bind. bind finds each of the sixteen required children by id in a fixed order and either
 * constructs the binding or throws, naming the first id that was not found. The banner area is
 * found as a plain View and wrapped in its own LayoutBannerControlBinding, so its children are
 * reached through viewAds rather than directly.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.apps.sensibilidade20.R;
import com.apps.sensibilidade20.java.MyEdittext;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class DeleteMainBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout SpecialKeyboard;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final MaterialCardView cvEditNickname;

  @NonNull
  public final MyEdittext editSpecial;

  @NonNull
  public final MyEdittext editSpecial2;

  @NonNull
  public final ImageButton ibBackCharacterSpecial;

  @NonNull
  public final ImageView imageEmoji;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final RecyclerView recycleSpecialText;

  @NonNull
  public final RelativeLayout relaEdit;

  @NonNull
  public final ImageView symbols;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialTextView title;

  /**
   * This is a nested binding over the included banner layout, not a raw view; its inner views are
   * fields of LayoutBannerControlBinding.
   */
  @NonNull
  public final LayoutBannerControlBinding viewAds;

  @NonNull
  public final ViewPager viewPagerSpecialText;

  @NonNull
  public final RelativeLayout viewToolbar;

  /**
   * The constructor is private so instances come only from bind, which has already checked that
   * every argument was found and is non-null.
   */
  private DeleteMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout SpecialKeyboard, @NonNull ImageView btnDelete,
      @NonNull MaterialCardView cvEditNickname, @NonNull MyEdittext editSpecial,
      @NonNull MyEdittext editSpecial2, @NonNull ImageButton ibBackCharacterSpecial,
      @NonNull ImageView imageEmoji, @NonNull LinearLayout layoutTabs,
      @NonNull RecyclerView recycleSpecialText, @NonNull RelativeLayout relaEdit,
      @NonNull ImageView symbols, @NonNull TabLayout tabs, @NonNull MaterialTextView title,
      @NonNull LayoutBannerControlBinding viewAds, @NonNull ViewPager viewPagerSpecialText,
      @NonNull RelativeLayout viewToolbar) {
    this.rootView = rootView;
    this.SpecialKeyboard = SpecialKeyboard;
    this.btnDelete = btnDelete;
    this.cvEditNickname = cvEditNickname;
    this.editSpecial = editSpecial;
    this.editSpecial2 = editSpecial2;
    this.ibBackCharacterSpecial = ibBackCharacterSpecial;
    this.imageEmoji = imageEmoji;
    this.layoutTabs = layoutTabs;
    this.recycleSpecialText = recycleSpecialText;
    this.relaEdit = relaEdit;
    this.symbols = symbols;
    this.tabs = tabs;
    this.title = title;
    this.viewAds = viewAds;
    this.viewPagerSpecialText = viewPagerSpecialText;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the form with no parent: the root's XML layout params are not resolved against any
   * container, and the view is left unattached.
   */
  @NonNull
  public static DeleteMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params. Attaching is then done by
    // hand below, so parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.delete_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from delete_main. Only the ids below are checked, so any extra
   * children are ignored.
   */
  @NonNull
  public static DeleteMainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so the last looked-up id is reported.
    int id;
    // The labeled block is only ever left early; reaching its end means all sixteen views were
    // found, and the method returns from inside it.
    missingId: {
      id = R.id.Special_keyboard;
      RelativeLayout SpecialKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (SpecialKeyboard == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cv_edit_nickname;
      MaterialCardView cvEditNickname = ViewBindings.findChildViewById(rootView, id);
      if (cvEditNickname == null) {
        break missingId;
      }

      id = R.id.edit_special;
      MyEdittext editSpecial = ViewBindings.findChildViewById(rootView, id);
      if (editSpecial == null) {
        break missingId;
      }

      // Example: if edit_special2 is absent, the lookups from Special_keyboard through
      // edit_special succeed. id then holds R.id.edit_special2 when the break happens, and the
      // exception message carries that resource's full name.
      id = R.id.edit_special2;
      MyEdittext editSpecial2 = ViewBindings.findChildViewById(rootView, id);
      if (editSpecial2 == null) {
        break missingId;
      }

      id = R.id.ib_back_character_special;
      ImageButton ibBackCharacterSpecial = ViewBindings.findChildViewById(rootView, id);
      if (ibBackCharacterSpecial == null) {
        break missingId;
      }

      id = R.id.image_emoji;
      ImageView imageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imageEmoji == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.recycle_special_text;
      RecyclerView recycleSpecialText = ViewBindings.findChildViewById(rootView, id);
      if (recycleSpecialText == null) {
        break missingId;
      }

      id = R.id.rela_edit;
      RelativeLayout relaEdit = ViewBindings.findChildViewById(rootView, id);
      if (relaEdit == null) {
        break missingId;
      }

      id = R.id.symbols;
      ImageView symbols = ViewBindings.findChildViewById(rootView, id);
      if (symbols == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewAds;
      View viewAds = ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }
      // The wrapping happens right after the null check and before the later lookups, so the
      // nested binding is built even when a later view turns out to be missing and the whole call
      // throws.
      LayoutBannerControlBinding binding_viewAds = LayoutBannerControlBinding.bind(viewAds);

      id = R.id.view_pager_special_text;
      ViewPager viewPagerSpecialText = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSpecialText == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      RelativeLayout viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast is not checked beforehand; a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException rather than at a lookup.
      return new DeleteMainBinding((ConstraintLayout) rootView, SpecialKeyboard, btnDelete,
          cvEditNickname, editSpecial, editSpecial2, ibBackCharacterSpecial, imageEmoji,
          layoutTabs, recycleSpecialText, relaEdit, symbols, tabs, title, binding_viewAds,
          viewPagerSpecialText, viewToolbar);
    }
    // getResourceName yields the package-qualified name in package:type/entry form, so the message
    // names the exact child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
