/*
 * Binds four views of the spell list layout onto the list fragment's fields: the title, the
 * empty-aware recycler, the empty-state text and the ad banner. Unbind clears all four. The
 * constructor must run before unbind, and unbind may run only once because the first call nulls
 * the stored target.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import io.belnolio.fiftheditiontreasuregenerator.R;
import io.belnolio.fiftheditiontreasuregenerator.ui.EmptyRecyclerView;

public class SpellListFragment_ViewBinding implements Unbinder {
  private SpellListFragment target;

  public SpellListFragment_ViewBinding(SpellListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout mismatch
    // fails at bind time rather than later.
    target.spellSearchTitle = Utils.findRequiredViewAsType(source, R.id.spellSearchTitle, "field 'spellSearchTitle'", TextView.class);
    target.spellSearchEmptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.spellSearchEmptyRecyclerView, "field 'spellSearchEmptyRecyclerView'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.spellSearchEmptyView, "field 'emptyView'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.spellSearchAdView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    SpellListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spellSearchTitle = null;
    target.spellSearchEmptyRecyclerView = null;
    target.emptyView = null;
    target.adView = null;
  }
}
