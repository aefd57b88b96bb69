/*
 * Connects the spell search form to its fragment. The name box, four filter spinners and the ad
 * banner are stored on fragment fields, and the search button is routed to
 * onSearchSpellsButtonPressed. The button view is kept in this binding so unbind can detach its
 * listener. Unbind clears everything and throws if called twice.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class SpellSearchFragment_ViewBinding implements Unbinder {
  private SpellSearchFragment target;

  /**
   * Held only so unbind can remove the click listener, which captures the fragment.
   */
  private View searchButtonView;

  public SpellSearchFragment_ViewBinding(final SpellSearchFragment target, View source) {
    this.target = target;

    target.spellName = Utils.findRequiredViewAsType(source, R.id.spellName, "field 'spellName'", EditText.class);
    target.spellClass = Utils.findRequiredViewAsType(source, R.id.spellClass, "field 'spellClass'", Spinner.class);
    target.spellLevel = Utils.findRequiredViewAsType(source, R.id.spellLevel, "field 'spellLevel'", Spinner.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.searchSpellsAdView, "field 'adView'", AdView.class);
    target.spellSource = Utils.findRequiredViewAsType(source, R.id.spellSource, "field 'spellSource'", Spinner.class);
    target.spellSchool = Utils.findRequiredViewAsType(source, R.id.spellSchool, "field 'spellSchool'", Spinner.class);
    searchButtonView = Utils.findRequiredView(source, R.id.searchSpellsButton, "method 'onSearchSpellsButtonPressed'");
    // DebouncingOnClickListener ignores a further click arriving within the same frame, so a quick
    // double tap starts one search rather than two.
    searchButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchSpellsButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SpellSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spellName = null;
    target.spellClass = null;
    target.spellLevel = null;
    target.adView = null;
    target.spellSource = null;
    target.spellSchool = null;

    // Removing the listener drops its reference to the fragment, so the button no longer keeps the
    // fragment reachable after unbinding.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
