/*
 * Displays one spell scroll, passed in as a serialized TreasureEntry, with a banner ad underneath.
 * newInstance stores the entry in the argument bundle, and onCreateView deserializes it and, when
 * present, copies its fields into the bound text views before requesting an ad. On each resume the
 * ad is shown or hidden from PremiumManager, the toolbar title is set and the fragment registers
 * with the application for premium changes, unregistering again in onPause.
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
import io.belnolio.fiftheditiontreasuregenerator.treasure.TreasureEntry;

public class SpellDetailFragment extends BaseFragment implements AdFreeListener {

  private static final String ARG_SPELL_TREASURE = "treasure";

  @BindView(R.id.scrollView)
  ScrollView scrollView;
  @BindView(R.id.spellLevel)
  TextView spellLevel;
  @BindView(R.id.spellSchool)
  TextView spellSchool;
  @BindView(R.id.spellTime)
  TextView spellTime;
  @BindView(R.id.spellRange)
  TextView spellRange;
  @BindView(R.id.spellComponents)
  TextView spellComponents;
  @BindView(R.id.spellDuration)
  TextView spellDuration;
  @BindView(R.id.spellClasses)
  TextView spellClasses;
  @BindView(R.id.spellDescription)
  TextView spellDescription;
  @BindView(R.id.spellDetailAdview)
  AdView adView;
  @BindView(R.id.spellName)
  TextView spellName;
  @BindView(R.id.spellSource)
  TextView spellSource;

  private FirebaseAnalytics analytics;

  /**
   * The entry goes into the bundle as a Serializable and is read back with getSerializable under
   * the same key in onCreateView.
   */
  public static SpellDetailFragment newInstance(TreasureEntry treasureEntry) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_SPELL_TREASURE, treasureEntry);
    SpellDetailFragment fragment = new SpellDetailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void setToolbarTitle() {
    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.horde_treasure_list);
  }

  private void updateAdVisibility() {
    if (PremiumManager.getInstance().isPremium()) {
      adView.setVisibility(View.GONE);
    } else {
      adView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_spell_detail, container, false);
    ButterKnife.bind(this, view);
    // Turns off the drawer indicator through the base class's drawerController.
    drawerController.setDrawerIndicatorEnabled(false);
    analytics = FirebaseAnalytics.getInstance(getActivity());
    analytics.logEvent("View_Spell_Scroll_Detail", null);

    TreasureEntry scroll = (TreasureEntry) getArguments().getSerializable
        (ARG_SPELL_TREASURE);
    // A missing entry leaves every text view with its layout text, but the ad is still requested.
    // Otherwise a nonzero level becomes text by string concatenation, so level 3 shows as "3".
    if (scroll != null) {

      // Level 0 spells are shown as cantrips
      spellLevel.setText(scroll.getSortOrder() == 0 ? "Cantrip" : "" + scroll.getSortOrder());
      // The spell fields are read from TreasureEntry getters with other names: school from
      // getWeight, casting time from getIcon, range from getLocation, components from getOwner,
      // duration from getComment, classes from getColor, description from getSize, name from
      // getRarity and source from getOrigin.
      spellSchool.setText(scroll.getWeight());
      spellTime.setText(scroll.getIcon());

      spellRange.setText(scroll.getLocation());
      spellComponents.setText(scroll.getOwner());
      spellDuration.setText(scroll.getComment());

      spellClasses.setText(scroll.getColor());
      spellDescription.setText(scroll.getSize());

        spellName.setText(scroll.getRarity());
        spellSource.setText(scroll.getOrigin());
    }


    AdRequest adRequest = new AdRequest.Builder()
        .build();
    adView.loadAd(adRequest);
    // The click handler uses the analytics field, which is assigned above before the listener is
    // attached.
    adView.setOnClickListener(view1 -> {
      analytics.logEvent("Spell_Detail_Ad_Clicked", null);
    });

    return view;
  }

  @Override
  public void onPremiumChanged(boolean adFreeEnabled) {
    // The flag argument is ignored, and visibility is recomputed from PremiumManager.
    updateAdVisibility();
  }

  @Override
  public void onResume() {
    super.onResume();
    updateAdVisibility();
    // The title is set on every resume because the action bar is shared, and other screens such as
    // the item detail set their own title.
    setToolbarTitle();
    // Registration lasts from here until onPause. A NullPointerException is reported to crash
    // reporting rather than thrown.
    try {
      TreasureGeneratorApplication.getInstance().addListener(this);
    } catch (NullPointerException exception) {
      FirebaseCrash.report(exception);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    try {
      TreasureGeneratorApplication.getInstance().removeListener(this);
    } catch (NullPointerException exception) {
      FirebaseCrash.report(exception);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the ad view along with the view hierarchy, because the fragment itself can outlive
    // its views.
    adView.destroy();
  }
}
