/*
 * Binds the fragment's spinners, button and ad view from a source view, failing on any missing
 * view, and forwards button clicks to the fragment's onClick through ButterKnife's debouncing
 * listener; unbind clears them once.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class TreasureGeneratorFragment_ViewBinding implements Unbinder {
  private TreasureGeneratorFragment target;

  /**
   * Kept so unbind can detach the click listener from the same button view.
   */
  private View generateTreasureButtonView;

  public TreasureGeneratorFragment_ViewBinding(final TreasureGeneratorFragment target,
      View source) {
    this.target = target;

    View view;
    target.hordeTreasureSwitch = Utils.findRequiredViewAsType(source, R.id.hordeTreasureSwitch, "field 'hordeTreasureSwitch'", Spinner.class);
    target.challengeLevelSpinner = Utils.findRequiredViewAsType(source, R.id.challengeLevelSpinner, "field 'challengeLevelSpinner'", Spinner.class);
    target.runSpinner = Utils.findRequiredViewAsType(source, R.id.runSpinner, "field 'runSpinner'", Spinner.class);
    // The view is fetched uncast first so the listener can be attached to it as well as assigned
    // to the cast field.
    view = Utils.findRequiredView(source, R.id.generateTreasureButton, "field 'generate' and method 'onClick'");
    target.generate = Utils.castView(view, R.id.generateTreasureButton, "field 'generate'", Button.class);
    generateTreasureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    TreasureGeneratorFragment target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hordeTreasureSwitch = null;
    target.challengeLevelSpinner = null;
    target.runSpinner = null;
    target.generate = null;
    target.adView = null;

    // Removing the listener stops later clicks from reaching a fragment whose bindings are
    // cleared.
    generateTreasureButtonView.setOnClickListener(null);
    generateTreasureButtonView = null;
  }
}
