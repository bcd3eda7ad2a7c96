/*
 * Binds the fragment_sensitivity_info_generator layout, exposing three informational text views, a
 * start button and an included toolbar wrapped as ToolbarModBinding. inflate creates the tree
 * without attaching it, optionally adds it to a parent, and always finishes through bind. bind
 * checks the five children in a fixed order and throws a NullPointerException naming the first
 * absent id instead of returning a partial binding.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSensitivityInfoGeneratorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView generatorInfoDynamicUpdate;

  @NonNull
  public final TextView generatorInfoIntro;

  @NonNull
  public final TextView generatorInfoOptimization;

  /**
   * This is a nested ToolbarModBinding over the view with id included, so its toolbar widgets are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ToolbarModBinding included;

  @NonNull
  public final MaterialButton startGenerator;

  private FragmentSensitivityInfoGeneratorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView generatorInfoDynamicUpdate, @NonNull TextView generatorInfoIntro,
      @NonNull TextView generatorInfoOptimization, @NonNull ToolbarModBinding included,
      @NonNull MaterialButton startGenerator) {
    this.rootView = rootView;
    this.generatorInfoDynamicUpdate = generatorInfoDynamicUpdate;
    this.generatorInfoIntro = generatorInfoIntro;
    this.generatorInfoOptimization = generatorInfoOptimization;
    this.included = included;
    this.startGenerator = startGenerator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensitivityInfoGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and does not attach; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensitivityInfoGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root itself, which bind
    // expects; the parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_sensitivity_info_generator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensitivityInfoGeneratorBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so the last looked-up id is reported.
    int id;
    missingId: {
      id = R.id.generator_info_dynamic_update;
      TextView generatorInfoDynamicUpdate = ViewBindings.findChildViewById(rootView, id);
      if (generatorInfoDynamicUpdate == null) {
        break missingId;
      }

      id = R.id.generator_info_intro;
      TextView generatorInfoIntro = ViewBindings.findChildViewById(rootView, id);
      if (generatorInfoIntro == null) {
        break missingId;
      }

      id = R.id.generator_info_optimization;
      TextView generatorInfoOptimization = ViewBindings.findChildViewById(rootView, id);
      if (generatorInfoOptimization == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included view is bound before startGenerator is checked, so a layout missing
      // startGenerator still runs ToolbarModBinding.bind first and then throws.
      ToolbarModBinding binding_included = ToolbarModBinding.bind(included);

      id = R.id.startGenerator;
      MaterialButton startGenerator = ViewBindings.findChildViewById(rootView, id);
      if (startGenerator == null) {
        break missingId;
      }

      // This succeeds only when the root is a RelativeLayout; any other root type gives a
      // ClassCastException.
      return new FragmentSensitivityInfoGeneratorBinding((RelativeLayout) rootView,
          generatorInfoDynamicUpdate, generatorInfoIntro, generatorInfoOptimization,
          binding_included, startGenerator);
    }
    // Example: if generator_info_intro is absent, id still holds R.id.generator_info_intro at the
    // break, so its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
