/*
 * Looks up the armor detail screen's views in an inflated view hierarchy, stores each one in a
 * field of the fragment, and clears those fields again on unbind. The constructor does every
 * lookup at once, so each id must exist in the layout and hold a view of the stated class. Unbind
 * may run once per binding: it nulls the held fragment, and a second call throws.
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

public class ArmorDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private ArmorDetailFragment target;

  /**
   * Fills the target's view fields from source in one pass; findRequiredViewAsType throws at this
   * point if an id is missing or its view has another class, and the quoted field name shows which
   * lookup failed.
   */
  public ArmorDetailFragment_ViewBinding(ArmorDetailFragment target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.itemType, "field 'itemType'", TextView.class);
    target.itemWeight = Utils.findRequiredViewAsType(source, R.id.itemWeight, "field 'itemWeight'", TextView.class);
    target.itemAc = Utils.findRequiredViewAsType(source, R.id.itemAc, "field 'itemAc'", TextView.class);
    target.itemStrengthLayout = Utils.findRequiredViewAsType(source, R.id.itemStrengthLayout, "field 'itemStrengthLayout'", LinearLayout.class);
    target.itemStrength = Utils.findRequiredViewAsType(source, R.id.itemStrength, "field 'itemStrength'", TextView.class);
    target.itemStealthLayout = Utils.findRequiredViewAsType(source, R.id.itemStealthLayout, "field 'itemStealthLayout'", LinearLayout.class);
    target.itemStealth = Utils.findRequiredViewAsType(source, R.id.itemStealth, "field 'itemStealth'", TextView.class);
    target.itemRarityLayout = Utils.findRequiredViewAsType(source, R.id.itemRarityLayout, "field 'itemRarityLayout'", LinearLayout.class);
    target.itemRarity = Utils.findRequiredViewAsType(source, R.id.itemRarity, "field 'itemRarity'", TextView.class);
    target.itemSource = Utils.findRequiredViewAsType(source, R.id.itemSource, "field 'itemSource'", TextView.class);
    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.itemDescription, "field 'itemDescription'", TextView.class);
    // The adView field is read from the itemAdView id, so here the field name and the id differ.
    target.adView = Utils.findRequiredViewAsType(source, R.id.itemAdView, "field 'adView'", AdView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ArmorDetailFragment target = this.target;
    // Reading and clearing this.target before touching the fields makes a second call fail here
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old views, so the fragment no
    // longer holds that hierarchy after unbind.
    target.itemName = null;
    target.itemType = null;
    target.itemWeight = null;
    target.itemAc = null;
    target.itemStrengthLayout = null;
    target.itemStrength = null;
    target.itemStealthLayout = null;
    target.itemStealth = null;
    target.itemRarityLayout = null;
    target.itemRarity = null;
    target.itemSource = null;
    target.itemDescription = null;
    target.adView = null;
    target.scrollView = null;
  }
}
