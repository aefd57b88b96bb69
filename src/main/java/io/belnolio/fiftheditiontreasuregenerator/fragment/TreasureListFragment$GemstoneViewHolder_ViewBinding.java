package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class TreasureListFragment$GemstoneViewHolder_ViewBinding implements Unbinder {
  private TreasureListFragment.GemstoneViewHolder target;

  public TreasureListFragment$GemstoneViewHolder_ViewBinding(
      TreasureListFragment.GemstoneViewHolder target, View source) {
    this.target = target;

    target.description = Utils.a(source, R.id.name, "field 'description'", TextView.class);
    target.quantity = Utils.a(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.itemValue = Utils.a(source, R.id.itemValue, "field 'itemValue'", TextView.class);
  }
}
