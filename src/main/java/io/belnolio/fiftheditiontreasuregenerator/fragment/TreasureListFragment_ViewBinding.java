/*
 * Fills a list fragment's recycler view and ad view fields from its root view and clears both on
 * unbind. The constructor must run before unbind, and a second unbind throws because the held
 * fragment reference is dropped on the first call.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class TreasureListFragment_ViewBinding implements Unbinder {
  private TreasureListFragment target;

  public TreasureListFragment_ViewBinding(TreasureListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.resultsAdView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    TreasureListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment no longer holds its views.
    target.recyclerView = null;
    target.adView = null;
  }
}
