/*
 * Binds a label row holder's single description field to the text view found under a root view by
 * the name id, and releases it on unbind, which may be called only once.
 */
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

    // A missing view, or one that is not a TextView, makes this lookup throw.
    target.description = Utils.findRequiredViewAsType(source, R.id.name, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    TreasureListFragment.LabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
  }
}
