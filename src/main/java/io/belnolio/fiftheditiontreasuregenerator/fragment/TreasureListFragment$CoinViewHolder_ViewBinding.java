/*
 * Looks up two required text views under a root view and places them in a coin row holder's
 * description and quantity fields. Unbind later sets both fields back to null.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class TreasureListFragment$CoinViewHolder_ViewBinding implements Unbinder {
  private TreasureListFragment.CoinViewHolder target;

  public TreasureListFragment$CoinViewHolder_ViewBinding(TreasureListFragment.CoinViewHolder target,
      View source) {
    this.target = target;

    // The description field takes the view that has the name id.
    target.description = Utils.findRequiredViewAsType(source, R.id.name, "field 'description'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
  }

  @Override
  public void unbind() {
    TreasureListFragment.CoinViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the held reference first makes any later unbind call throw above.
    this.target = null;

    target.description = null;
    target.quantity = null;
  }
}
