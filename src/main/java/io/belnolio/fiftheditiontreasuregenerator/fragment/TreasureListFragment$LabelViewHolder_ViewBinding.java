package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class TreasureListFragment$LabelViewHolder_ViewBinding implements Unbinder {
  private TreasureListFragment.LabelViewHolder target;

  public TreasureListFragment$LabelViewHolder_ViewBinding(TreasureListFragment.LabelViewHolder target,
      View source) {
    this.target = target;

    target.description = Utils.a(source, R.id.name, "field 'description'", TextView.class);
  }
}
