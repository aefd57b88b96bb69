package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class TreasureListFragment$ArtViewHolder_ViewBinding implements Unbinder {
  private TreasureListFragment.ArtViewHolder target;

  public TreasureListFragment$ArtViewHolder_ViewBinding(TreasureListFragment.ArtViewHolder target,
      View source) {
    this.target = target;

    target.description = Utils.a(source, R.id.name, "field 'description'", TextView.class);
    target.itemValue = Utils.a(source, R.id.itemValue, "field 'itemValue'", TextView.class);
  }
}
