/*
 * Binds the views of a weapon detail layout into the fields of a WeaponDetailFragment and clears
 * them again. The constructor looks up each view by id in the given root and assigns it to its
 * field. unbind nulls the same fields. One instance serves one bind followed by one unbind.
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

public class WeaponDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the binding as spent.
   */
  private WeaponDetailFragment target;

  /**
   * source is the inflated root that holds every id below. Each lookup is required, so a missing
   * id or a view of another type throws at once, with the field name in the message.
   */
  public WeaponDetailFragment_ViewBinding(WeaponDetailFragment target, View source) {
    this.target = target;

    target.weaponName = Utils.findRequiredViewAsType(source, R.id.weaponName, "field 'weaponName'", TextView.class);
    target.weaponType = Utils.findRequiredViewAsType(source, R.id.weaponType, "field 'weaponType'", TextView.class);
    target.weaponWeight = Utils.findRequiredViewAsType(source, R.id.weaponWeight, "field 'weaponWeight'", TextView.class);
    target.weaponRange = Utils.findRequiredViewAsType(source, R.id.weaponRange, "field 'weaponRange'", TextView.class);
    target.weaponDamage = Utils.findRequiredViewAsType(source, R.id.weaponDamage, "field 'weaponDamage'", TextView.class);
    target.weaponDamageType = Utils.findRequiredViewAsType(source, R.id.weaponDamageType, "field 'weaponDamageType'", TextView.class);
    target.weaponSource = Utils.findRequiredViewAsType(source, R.id.weaponSource, "field 'weaponSource'", TextView.class);
    target.weaponRarity = Utils.findRequiredViewAsType(source, R.id.weaponRarity, "field 'weaponRarity'", TextView.class);
    target.weaponDescription = Utils.findRequiredViewAsType(source, R.id.weaponDescription, "field 'weaponDescription'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.weaponRangeLayout = Utils.findRequiredViewAsType(source, R.id.weaponRangeLayout, "field 'weaponRangeLayout'", LinearLayout.class);
    target.weaponRarityLayout = Utils.findRequiredViewAsType(source, R.id.weaponRarityLayout, "field 'weaponRarityLayout'", LinearLayout.class);
    // The AdView is looked up like the text views, so the layout must contain it too.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    WeaponDetailFragment target = this.target;
    // A second unbind call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment's old views be collected while the fragment object
    // itself stays alive, for example on the back stack.
    target.weaponName = null;
    target.weaponType = null;
    target.weaponWeight = null;
    target.weaponRange = null;
    target.weaponDamage = null;
    target.weaponDamageType = null;
    target.weaponSource = null;
    target.weaponRarity = null;
    target.weaponDescription = null;
    target.scrollView = null;
    target.weaponRangeLayout = null;
    target.weaponRarityLayout = null;
    target.adView = null;
  }
}
