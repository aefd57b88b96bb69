/*
 * Fills a SpellDetailFragment's twelve view fields from its layout and clears them again. The
 * constructor looks each view up by id in the root view and stores it, cast to its widget type, in
 * the fragment. unbind() nulls the same fields and refuses a second call.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class SpellDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() checks for null to detect a repeated call.
   */
  private SpellDetailFragment target;

  public SpellDetailFragment_ViewBinding(SpellDetailFragment target, View source) {
    this.target = target;

    // A missing id or a wrong widget type throws at binding time with the quoted field name in the
    // message, so the layout and these fields must stay in step.
    target.spellLevel = Utils.findRequiredViewAsType(source, R.id.spellLevel, "field 'spellLevel'", TextView.class);
    target.spellSchool = Utils.findRequiredViewAsType(source, R.id.spellSchool, "field 'spellSchool'", TextView.class);
    target.spellTime = Utils.findRequiredViewAsType(source, R.id.spellTime, "field 'spellTime'", TextView.class);
    target.spellRange = Utils.findRequiredViewAsType(source, R.id.spellRange, "field 'spellRange'", TextView.class);
    target.spellComponents = Utils.findRequiredViewAsType(source, R.id.spellComponents, "field 'spellComponents'", TextView.class);
    target.spellDuration = Utils.findRequiredViewAsType(source, R.id.spellDuration, "field 'spellDuration'", TextView.class);
    target.spellClasses = Utils.findRequiredViewAsType(source, R.id.spellClasses, "field 'spellClasses'", TextView.class);
    target.spellDescription = Utils.findRequiredViewAsType(source, R.id.spellDescription, "field 'spellDescription'", TextView.class);
    // The ad view is found by spellDetailAdview, an id that does not match the field name, so
    // renaming that id in the layout breaks this lookup.
    target.adView = Utils.findRequiredViewAsType(source, R.id.spellDetailAdview, "field 'adView'", AdView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.spellName = Utils.findRequiredViewAsType(source, R.id.spellName, "field 'spellName'", TextView.class);
    target.spellSource = Utils.findRequiredViewAsType(source, R.id.spellSource, "field 'spellSource'", TextView.class);
  }

  @Override
  public void unbind() {
    SpellDetailFragment target = this.target;
    // Throws IllegalStateException instead of repeating the clearing once the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the destroyed view hierarchy from the fragment, which may
    // outlive its views.
    target.spellLevel = null;
    target.spellSchool = null;
    target.spellTime = null;
    target.spellRange = null;
    target.spellComponents = null;
    target.spellDuration = null;
    target.spellClasses = null;
    target.spellDescription = null;
    target.adView = null;
    target.scrollView = null;
    target.spellName = null;
    target.spellSource = null;
  }
}
