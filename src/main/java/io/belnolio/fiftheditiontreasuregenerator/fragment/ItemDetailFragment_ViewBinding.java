/*
 * Looks up the item detail screen's views in an inflated view hierarchy and stores them in the
 * fragment's fields, then clears the same fields on unbind. Next to name, type, rarity, source and
 * description it binds weapon rows (range, damage, damage type) and armor rows (base AC, strength,
 * stealth). Most rows come as a value TextView paired with a LinearLayout field. The constructor
 * binds everything at once, so every id must be present with the stated view class. Unbind may run
 * only once: it nulls the held fragment, and any later call throws.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class ItemDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; it becomes null after unbind and serves as the already-cleared
   * marker.
   */
  private ItemDetailFragment target;

  /**
   * Runs the lookups in the order below and assigns each field from source exactly once.
   */
  public ItemDetailFragment_ViewBinding(ItemDetailFragment target, View source) {
    this.target = target;

    // The lookups do not depend on each other, but the first missing or mistyped id throws and
    // leaves the later fields unassigned.
    target.adView = Utils.findRequiredViewAsType(source, R.id.itemAdView, "field 'adView'", AdView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.itemType, "field 'itemType'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.itemWeight = Utils.findRequiredViewAsType(source, R.id.itemWeight, "field 'itemWeight'", TextView.class);
    target.itemWeightLayout = Utils.findRequiredViewAsType(source, R.id.itemWeightLayout, "field 'itemWeightLayout'", LinearLayout.class);
    target.itemBaseAc = Utils.findRequiredViewAsType(source, R.id.itemBaseAc, "field 'itemBaseAc'", TextView.class);
    target.itemBaseAcLayout = Utils.findRequiredViewAsType(source, R.id.itemBaseAcLayout, "field 'itemBaseAcLayout'", LinearLayout.class);
    target.itemStrength = Utils.findRequiredViewAsType(source, R.id.itemStrength, "field 'itemStrength'", TextView.class);
    target.itemStrengthLayout = Utils.findRequiredViewAsType(source, R.id.itemStrengthLayout, "field 'itemStrengthLayout'", LinearLayout.class);
    target.itemStealth = Utils.findRequiredViewAsType(source, R.id.itemStealth, "field 'itemStealth'", TextView.class);
    // Unlike the other row layouts, this LinearLayout field is read from the itemStealthLabel id,
    // so the view under that id must be a LinearLayout or the lookup throws.
    target.itemStealthLayout = Utils.findRequiredViewAsType(source, R.id.itemStealthLabel, "field 'itemStealthLayout'", LinearLayout.class);
    target.itemRange = Utils.findRequiredViewAsType(source, R.id.itemRange, "field 'itemRange'", TextView.class);
    target.itemRangeLayout = Utils.findRequiredViewAsType(source, R.id.itemRangeLayout, "field 'itemRangeLayout'", LinearLayout.class);
    target.itemDamage = Utils.findRequiredViewAsType(source, R.id.itemDamage, "field 'itemDamage'", TextView.class);
    target.itemDamageLayout = Utils.findRequiredViewAsType(source, R.id.itemDamageLayout, "field 'itemDamageLayout'", LinearLayout.class);
    target.itemDamageType = Utils.findRequiredViewAsType(source, R.id.itemDamageType, "field 'itemDamageType'", TextView.class);
    target.itemDamageTypeLayout = Utils.findRequiredViewAsType(source, R.id.itemDamageTypeLayout, "field 'itemDamageTypeLayout'", LinearLayout.class);
    target.itemRarity = Utils.findRequiredViewAsType(source, R.id.itemRarity, "field 'itemRarity'", TextView.class);
    target.itemRarityLayout = Utils.findRequiredViewAsType(source, R.id.itemRarityLayout, "field 'itemRarityLayout'", LinearLayout.class);
    target.itemSource = Utils.findRequiredViewAsType(source, R.id.itemSource, "field 'itemSource'", TextView.class);
    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.itemDescription, "field 'itemDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemDetailFragment target = this.target;
    // Checking and clearing this.target first makes a second unbind fail at once instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment drops its references to
    // the old views; any view field added to the constructor also needs a matching line in this
    // list.
    target.adView = null;
    target.itemType = null;
    target.scrollView = null;
    target.itemName = null;
    target.itemWeight = null;
    target.itemWeightLayout = null;
    target.itemBaseAc = null;
    target.itemBaseAcLayout = null;
    target.itemStrength = null;
    target.itemStrengthLayout = null;
    target.itemStealth = null;
    target.itemStealthLayout = null;
    target.itemRange = null;
    target.itemRangeLayout = null;
    target.itemDamage = null;
    target.itemDamageLayout = null;
    target.itemDamageType = null;
    target.itemDamageTypeLayout = null;
    target.itemRarity = null;
    target.itemRarityLayout = null;
    target.itemSource = null;
    target.itemDescription = null;
  }
}
