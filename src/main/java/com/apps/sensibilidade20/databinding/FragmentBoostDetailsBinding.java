/*
 * Binds the fragment_boost_details layout. inflate creates the view tree detached, optionally adds
 * it to a parent, and passes it to bind. bind looks up the six required children in order and
 * wraps the toolbar child in a ToolbarBinding. The resulting object gives direct fields for the
 * description text, its scroll container, the action button and the two status texts. A missing
 * child stops construction with a NullPointerException naming that child's id.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentBoostDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bootsDescription;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ScrollView scBootsDescription;

  /**
   * This is a ToolbarBinding, not a view, so the toolbar's widgets are reached through this
   * field's own members.
   */
  @NonNull
  public final ToolbarBinding toolbarBoostDetails;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvPingResult;

  private FragmentBoostDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bootsDescription, @NonNull MaterialButton btnAction,
      @NonNull ScrollView scBootsDescription, @NonNull ToolbarBinding toolbarBoostDetails,
      @NonNull TextView tvConnectionStatus, @NonNull TextView tvPingResult) {
    this.rootView = rootView;
    this.bootsDescription = bootsDescription;
    this.btnAction = btnAction;
    this.scBootsDescription = scBootsDescription;
    this.toolbarBoostDetails = toolbarBoostDetails;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvPingResult = tvPingResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent the root's XML layout params
    // are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root with the parent's
    // layout params without attaching it. When attachToParent is true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_boost_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoostDetailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so the last looked-up id is reported.
    int id;
    // Lookups run in declaration order. Example: with both btn_action and tv_ping_result absent,
    // the exception names btn_action, because that is the first failure.
    missingId: {
      id = R.id.boots_description;
      TextView bootsDescription = ViewBindings.findChildViewById(rootView, id);
      if (bootsDescription == null) {
        break missingId;
      }

      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.sc_boots_description;
      ScrollView scBootsDescription = ViewBindings.findChildViewById(rootView, id);
      if (scBootsDescription == null) {
        break missingId;
      }

      id = R.id.toolbar_boost_details;
      View toolbarBoostDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBoostDetails == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarBoostDetails = ToolbarBinding.bind(toolbarBoostDetails);

      id = R.id.tv_connection_status;
      TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_ping_result;
      TextView tvPingResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPingResult == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentBoostDetailsBinding((RelativeLayout) rootView, bootsDescription, btnAction,
          scBootsDescription, binding_toolbarBoostDetails, tvConnectionStatus, tvPingResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
