/*
 * Builds the spell search form: a free-text name field and four spinners whose choices come from
 * string-array resources. Pressing the search button packs the current entries into an Attack and
 * hands it to the host activity through SearchRequestListener, which onAttach requires the
 * activity to implement. The banner ad is loaded when the view is created and hidden while premium
 * is active. Premium status is checked on resume and on each change the application reports while
 * the fragment is registered between onResume and onPause.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;

import io.belnolio.fiftheditiontreasuregenerator.R;
import io.belnolio.fiftheditiontreasuregenerator.TreasureGeneratorApplication;
import io.belnolio.fiftheditiontreasuregenerator.listener.AdFreeListener;
import io.belnolio.fiftheditiontreasuregenerator.logic.PremiumManager;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Attack;

public class SpellSearchFragment
    extends BaseFragment
    implements AdFreeListener
{

  @BindView(R.id.searchSpellsAdView)
  AdView adView;

  @BindView(R.id.spellClass)
  Spinner spellClass;

  @BindView(R.id.spellLevel)
  Spinner spellLevel;

  @BindView(R.id.spellName)
  EditText spellName;

  @BindView(R.id.spellSource)
  Spinner spellSource;

  @BindView(R.id.spellSchool)
  Spinner spellSchool;

  private FirebaseAnalytics analytics;
  private SearchRequestListener listener;

  /**
   * Needs no arguments, because all search input comes from the form.
   */
  public static SpellSearchFragment newInstance() {
    SpellSearchFragment fragment = new SpellSearchFragment();
    return fragment;
  }

  private void hideAdIfPurchased() {
    final boolean isPremium = PremiumManager.getInstance().isPremium();
    if (isPremium) {
      adView.setVisibility(View.GONE);
    } else {
      adView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_spell_search, container,
        false);
    ButterKnife.bind(this, rootView);
    // This is a top-level screen, so the drawer toggle is on, unlike the list and detail screens,
    // which turn it off.
    drawerController.setDrawerIndicatorEnabled(true);

    analytics = FirebaseAnalytics.getInstance(getActivity());
    analytics.logEvent("Spell_Search", null);
    // Each spinner shows the entries of one string array in both its closed and drop-down states.
    // The array order sets the default choice, which is the first entry.
    final ArrayAdapter<CharSequence> classAdapter = ArrayAdapter
        .createFromResource(
            rootView.getContext(),
            R.array.character_class,
            android.R.layout.simple_spinner_dropdown_item
        );
    classAdapter
        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spellClass.setAdapter(classAdapter);

    final ArrayAdapter<CharSequence> levelAdapter = ArrayAdapter
        .createFromResource(
            rootView.getContext(),
            R.array.spell_levels,
            android.R.layout.simple_spinner_dropdown_item
        );
    levelAdapter
        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spellLevel.setAdapter(levelAdapter);

    final ArrayAdapter<CharSequence> sourceAdapter = ArrayAdapter
        .createFromResource(
            rootView.getContext(),
            R.array.spell_sources,
            android.R.layout.simple_spinner_dropdown_item
        );
    sourceAdapter
        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spellSource.setAdapter(sourceAdapter);

    final ArrayAdapter<CharSequence> schoolAdapter = ArrayAdapter
        .createFromResource(
            rootView.getContext(),
            R.array.spell_schools,
            android.R.layout.simple_spinner_dropdown_item
        );
    schoolAdapter
        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spellSchool.setAdapter(schoolAdapter);
    // The ad loads even when premium is active; hideAdIfPurchased only changes its visibility.
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
    adView.setOnClickListener((v) -> {
      analytics.logEvent("Spell_Search_Ad_Clicked", null);
    });
    return rootView;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Throws ClassCastException at attach time if the host activity does not implement
    // SearchRequestListener.
    listener = (SearchRequestListener) context;
  }

  @Override
  public void onPremiumChanged(boolean isPremium) {
    hideAdIfPurchased();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropped on detach; search clicks can only happen while the view exists, which is within the
    // attach-to-detach window.
    listener = null;
  }

  @OnClick(R.id.searchSpellsButton)
  public void onSearchSpellsButtonPressed() {
    // A new Attack is built on each press, so earlier searches are not affected by later edits to
    // the form.
    Attack searchCriteria = new Attack();
    // The name is taken as typed and may be empty; this method does no trimming or validation.
    searchCriteria.setName(spellName.getText().toString());
    // Each spinner passes its displayed text, not its position, so the criteria carry the exact
    // wording of the resource arrays.
    searchCriteria.setLevel(spellLevel.getSelectedItem().toString());
    searchCriteria.setCharacterClass(spellClass.getSelectedItem().toString());
    searchCriteria.setSource(spellSource.getSelectedItem().toString());
    searchCriteria.setSchool(spellSchool.getSelectedItem().toString());
    // The host decides what happens next; this fragment does not open the results screen itself.
    listener.onSearchRequested(searchCriteria);
  }

  @Override
  public void onResume() {
    super.onResume();
    hideAdIfPurchased();
    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.spell_search);
    try {
      TreasureGeneratorApplication.getInstance().addListener(this);
    } catch (NullPointerException e) {
      FirebaseCrash.report(e);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    try {
      TreasureGeneratorApplication.getInstance().removeListener(this);
    } catch (NullPointerException e) {
      // A failure to unregister is reported, and the pause goes on normally.
      FirebaseCrash.report(e);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Frees the ad's resources with the view; onCreateView loads a new ad when the view is
    // rebuilt.
    adView.destroy();
  }

  public interface SearchRequestListener {

    void onSearchRequested(Attack searchCriteria);
  }
}
