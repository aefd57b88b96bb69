/*
 * Looks up two required text views under a root view and stores them in an art row holder's
 * fields, then sets those fields back to null on unbind. Each binding object serves one target,
 * and unbind works only once.
 */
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

    target.description = Utils.findRequiredViewAsType(source, R.id.name, "field 'description'", TextView.class);
    target.itemValue = Utils.findRequiredViewAsType(source, R.id.itemValue, "field 'itemValue'", TextView.class);
  }

  @Override
  public void unbind() {
    TreasureListFragment.ArtViewHolder target = this.target;
    // A repeated unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.itemValue = null;
  }
}
