/*
 * Connects a SettingsFragment to its layout. For each of four checkbox ids it finds the view,
 * casts it into the fragment's field, remembers the view and attaches a click listener that calls
 * the fragment's matching handler. The remembered views let unbind() detach those listeners after
 * the fragment's fields are cleared, and unbind() may run only once.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Kept apart from the fragment's fields so the listener can still be removed in unbind() after
   * those fields are nulled.
   */
  private View goldOnlyView;

  private View detailedGemDescriptionView;

  private View useEEView;

  private View useSCAGView;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw, naming the field and the handler method, if the id is
    // missing or the view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.goldOnly, "field 'goldOnly' and method 'onGoldOnlyChecked'");
    target.goldOnly = Utils.castView(view, R.id.goldOnly, "field 'goldOnly'", CheckBox.class);
    goldOnlyView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread frame, so several clicks landing in one frame produce a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous class captures the constructor's target parameter, not the field, so
        // nulling this.target in unbind() does not stop it; only removing the listener does.
        target.onGoldOnlyChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.detailedGemDescription, "field 'detailedGemDescription' and method 'onDetailedGemDescriptionChecked'");
    target.detailedGemDescription = Utils.castView(view, R.id.detailedGemDescription, "field 'detailedGemDescription'", CheckBox.class);
    detailedGemDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailedGemDescriptionChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.useEE, "field 'useEE' and method 'onUseEEOnlyChecked'");
    target.useEE = Utils.castView(view, R.id.useEE, "field 'useEE'", CheckBox.class);
    useEEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseEEOnlyChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.useSCAG, "field 'useSCAG' and method 'onUseSCAGOnlyChecked'");
    target.useSCAG = Utils.castView(view, R.id.useSCAG, "field 'useSCAG'", CheckBox.class);
    useSCAGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseSCAGOnlyChecked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goldOnly = null;
    target.detailedGemDescription = null;
    target.useEE = null;
    target.useSCAG = null;

    // Removing the listeners stops each view from reaching the fragment through the captured
    // target.
    goldOnlyView.setOnClickListener(null);
    goldOnlyView = null;
    detailedGemDescriptionView.setOnClickListener(null);
    detailedGemDescriptionView = null;
    useEEView.setOnClickListener(null);
    useEEView = null;
    useSCAGView.setOnClickListener(null);
    useSCAGView = null;
  }
}
