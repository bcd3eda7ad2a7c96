/*
 * Binds the fragment_boost_list layout, a LinearLayout root holding a RecyclerView and an included
 * toolbar. bind resolves both children by id, wraps the toolbar view in a ToolbarBinding, and
 * throws a NullPointerException naming the first id it cannot find. inflate creates the tree and
 * routes it through bind.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;

public final class FragmentBoostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Wraps the included toolbar view; its widgets are fields of ToolbarBinding rather than of this
   * class.
   */
  @NonNull
  public final ToolbarBinding toolbarBoostList;

  private FragmentBoostListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbarBoostList) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbarBoostList = toolbarBoostList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_boost_list, parent, false);
    // Attaching is done by hand because the inflater was told not to attach; a true flag with a
    // null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoostListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so the last looked-up id is reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_boost_list;
      View toolbarBoostList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBoostList == null) {
        break missingId;
      }
      // This is reached only after both lookups succeed; recyclerView is checked first, so a
      // missing list is reported ahead of a missing toolbar.
      ToolbarBinding binding_toolbarBoostList = ToolbarBinding.bind(toolbarBoostList);

      // The cast requires the root to be a LinearLayout.
      return new FragmentBoostListBinding((LinearLayout) rootView, recyclerView,
          binding_toolbarBoostList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
