/*
 * Finds the name TextView inside a spell row view and stores it on the row holder. Unbind later
 * clears that field so the holder no longer references the view.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class SpellListFragment$SpellViewHolder_ViewBinding implements Unbinder {
  private SpellListFragment.SpellViewHolder target;

  public SpellListFragment$SpellViewHolder_ViewBinding(SpellListFragment.SpellViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SpellListFragment.SpellViewHolder target = this.target;
    // A second unbind throws, because the first call already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
