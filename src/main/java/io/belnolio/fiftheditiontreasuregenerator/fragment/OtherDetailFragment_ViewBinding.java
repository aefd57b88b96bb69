/*
 * Wires the views of an OtherDetailFragment's layout into the fragment's fields and later clears
 * them. The constructor looks up each required view by resource id inside the given root view,
 * casts it to the expected widget type and stores it straight into the matching fragment field.
 * unbind() is the matching teardown and may run only once per binding.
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

public class OtherDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind() sets this to null, which also serves as its
   * already-unbound flag.
   */
  private OtherDetailFragment target;

  public OtherDetailFragment_ViewBinding(OtherDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is absent from
    // source or the view has another type, so the layout must contain all nine ids.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.otherName = Utils.findRequiredViewAsType(source, R.id.otherName, "field 'otherName'", TextView.class);
    target.otherType = Utils.findRequiredViewAsType(source, R.id.otherType, "field 'otherType'", TextView.class);
    target.otherRarity = Utils.findRequiredViewAsType(source, R.id.otherRarity, "field 'otherRarity'", TextView.class);
    target.otherSource = Utils.findRequiredViewAsType(source, R.id.otherSource, "field 'otherSource'", TextView.class);
    target.otherDescription = Utils.findRequiredViewAsType(source, R.id.otherDescription, "field 'otherDescription'", TextView.class);
    target.otherWeight = Utils.findRequiredViewAsType(source, R.id.otherWeight, "field 'otherWeight'", TextView.class);
    target.otherWeightLayout = Utils.findRequiredViewAsType(source, R.id.otherWeightLayout, "field 'otherWeightLayout'", LinearLayout.class);
    // The ad view is found by otherAdView, an id that does not match the field name, so the layout
    // must keep that id.
    target.adView = Utils.findRequiredViewAsType(source, R.id.otherAdView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    OtherDetailFragment target = this.target;
    // A second call throws because target is already null, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy, so the
    // fragment does not keep it alive after its views are destroyed.
    target.scrollView = null;
    target.otherName = null;
    target.otherType = null;
    target.otherRarity = null;
    target.otherSource = null;
    target.otherDescription = null;
    target.otherWeight = null;
    target.otherWeightLayout = null;
    target.adView = null;
  }
}
