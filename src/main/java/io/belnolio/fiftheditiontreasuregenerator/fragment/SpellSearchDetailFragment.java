/*
 * Shows every detail of one spell. newInstance stores the spell's row id in the arguments.
 * onCreateView reads that id, fetches the matching Spell from the default Realm, copies each field
 * into a text view and then closes the Realm, so the views hold plain strings rather than live
 * data. The banner ad follows premium status: it is checked on resume and on each change the
 * application reports while the fragment is registered between onResume and onPause.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;

import io.belnolio.fiftheditiontreasuregenerator.R;
import io.belnolio.fiftheditiontreasuregenerator.TreasureGeneratorApplication;
import io.belnolio.fiftheditiontreasuregenerator.listener.AdFreeListener;
import io.belnolio.fiftheditiontreasuregenerator.logic.PremiumManager;
import io.belnolio.fiftheditiontreasuregenerator.treasure.Spell;
import io.realm.Realm;
import io.realm.RealmQuery;

public class SpellSearchDetailFragment
    extends BaseFragment
    implements AdFreeListener
{

  @BindView(R.id.spellDetailAdview)
  AdView adView;

  @BindView(R.id.spellClasses)
  TextView spellClasses;

  @BindView(R.id.spellComponents)
  TextView spellComponents;

  @BindView(R.id.spellDescription)
  TextView spellDescription;

  @BindView(R.id.spellDuration)
  TextView spellDuration;

  @BindView(R.id.spellLevel)
  TextView spellLevel;

  @BindView(R.id.spellName)
  TextView spellName;

  @BindView(R.id.spellRange)
  TextView spellRange;

  @BindView(R.id.spellSchool)
  TextView spellSchool;

  @BindView(R.id.spellSource)
  TextView spellSource;

  @BindView(R.id.spellTime)
  TextView spellTime;

  @BindView(R.id.scrollView)
  ScrollView scrollView;

  private FirebaseAnalytics analytics;

  /**
   * Only the id is passed, not the Spell object; the record is looked up again in onCreateView.
   */
  public static SpellSearchDetailFragment newInstance(long spellId) {
    Bundle args = new Bundle();
    args.putLong("ARG_SPELL_ID", spellId);
    SpellSearchDetailFragment fragment = new SpellSearchDetailFragment();
    fragment.setArguments(args);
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
    View rootView = inflater.inflate(R.layout.fragment_spell_search_detail,
        container, false);
    ButterKnife.bind(this, rootView);
    drawerController.setDrawerIndicatorEnabled(false);

    analytics = FirebaseAnalytics.getInstance(getActivity());
    // Logged each time the view is created, including when it is recreated.
    analytics.logEvent("View_Spell_Detail", null);

    long spellId = getArguments().getLong("ARG_SPELL_ID");
    Realm realm = Realm.getDefaultInstance();
    RealmQuery<Spell> query = realm.where(Spell.class);
    query.equalTo("rowId", spellId);
    // Takes the first spell whose rowId equals the argument. A spell with that id must exist,
    // because the code below reads from the result without checking it.
    Spell spell = query.findFirst();

    // Level 0 is shown as the word "Cantrip"; any other level is shown as its number, for example
    // 3 shows "3".
    spellLevel.setText(spell.getLevel() == 0 ? "Cantrip" : String.valueOf(spell.getLevel()));
    spellSchool.setText(spell.getSchoolName());
    spellTime.setText(spell.getCastingTime());
    spellComponents.setText(spell.getComponents());
    spellDuration.setText(spell.getDuration());
    spellClasses.setText(spell.getClasses());
    spellRange.setText(spell.getRange());
    spellDescription.setText(spell.getDescription());
    spellName.setText(spell.getName());
    spellSource.setText(spell.getSource());
    // Every read from spell has to happen before this close, because a Realm-managed object cannot
    // be read once its Realm is closed.
    realm.close();

    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
    adView.setOnClickListener((v) -> {
      analytics.logEvent("Spell_Search_Detail_Ad_Clicked", null);
    });
    return rootView;
  }

  @Override
  public void onPremiumChanged(boolean isPremium) {
    hideAdIfPurchased();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Sets the title on each resume so it is right again after returning from another screen.
    hideAdIfPurchased();
    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.spells);
    // A NullPointerException during registration is reported rather than thrown, and the fragment
    // then gets no premium updates until the next resume.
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
      FirebaseCrash.report(e);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the ad when the view goes away; a new ad is loaded the next time the view is
    // created.
    adView.destroy();
  }
}
