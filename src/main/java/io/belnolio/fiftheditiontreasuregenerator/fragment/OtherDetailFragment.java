/*
 * Shows one stored item as a detail screen with a banner ad, looking the item up by row id in the
 * default Realm. newInstance puts the id in the argument bundle. onCreateView reads the id back,
 * queries Realm for the first Monster whose rowId matches, copies its fields into the bound views
 * and closes the Realm before requesting the ad. Ad visibility follows PremiumManager: it is set
 * on each resume, and again when onPremiumChanged is called while the fragment is registered with
 * the application between onResume and onPause.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import io.belnolio.fiftheditiontreasuregenerator.treasure.Monster;
import io.realm.Realm;
import io.realm.RealmQuery;

public class OtherDetailFragment extends BaseFragment implements AdFreeListener{

  private static final String ARG_ITEM_ID = "ARG_ITEM_ID";

  @BindView(R.id.scrollView)
  ScrollView scrollView;
  @BindView(R.id.otherName)
  TextView otherName;
  @BindView(R.id.otherType)
  TextView otherType;
  @BindView(R.id.otherRarity)
  TextView otherRarity;
  @BindView(R.id.otherSource)
  TextView otherSource;
  @BindView(R.id.otherDescription)
  TextView otherDescription;
  @BindView(R.id.otherWeight)
  TextView otherWeight;
  @BindView(R.id.otherWeightLayout)
  LinearLayout otherWeightLayout;
  @BindView(R.id.otherAdView)
  AdView adView;


  private FirebaseAnalytics analytics;

  /**
   * The id travels in the arguments bundle, so it is still available when the system recreates the
   * fragment.
   */
  public static OtherDetailFragment newInstance(long id) {
    Bundle args = new Bundle();
    args.putLong(ARG_ITEM_ID, id);
    OtherDetailFragment fragment = new OtherDetailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Reads the premium flag at call time, so the result does not depend on which event triggered
   * it. GONE removes the ad from the layout rather than leaving an empty gap.
   */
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
    View view = inflater.inflate(R.layout.fragment_other_detail, container, false);
    // Binding must happen before any bound view, adView included, is used below.
    ButterKnife.bind(this, view);
    drawerController.setDrawerIndicatorEnabled(false);
    analytics = FirebaseAnalytics.getInstance(getActivity());
    analytics.logEvent("View_Other_Detail", null);

    long id = getArguments().getLong(ARG_ITEM_ID);

    // The Realm opened here is closed once the views are filled, so the Monster is only read while
    // the Realm is still open.
    Realm realm = Realm.getDefaultInstance();
    RealmQuery<Monster> items = realm.where(Monster.class);
    items.equalTo("rowId", id);
    Monster item = items.findFirst();

      otherName.setText(item.getName());
      // Codes are matched case-insensitively, so "P" and "p" both show the potion label. A code
      // outside this list leaves otherType with the text from the layout.
      if(item.getType().equalsIgnoreCase("p")) {
          otherType.setText(R.string.potion);
      } else if(item.getType().equalsIgnoreCase("w")) {
          otherType.setText(R.string.wondrous);
      } else if(item.getType().equalsIgnoreCase("sc")) {
          otherType.setText(R.string.scroll);
      } else if(item.getType().equalsIgnoreCase("rd")){
          otherType.setText(R.string.rod);
      } else if(item.getType().equalsIgnoreCase("st")){
          otherType.setText(R.string.staff);
      } else if(item.getType().equalsIgnoreCase("wd")) {
          otherType.setText(R.string.wand);
      } else if(item.getType().equalsIgnoreCase("rg")) {
          otherType.setText(R.string.ring);
      } else if(item.getType().equalsIgnoreCase("a")){
          otherType.setText(R.string.ammo);
      }
      // The rarity, source and description views are filled from the record's getHitPoints,
      // getStrength and getSpeed values.
      otherRarity.setText(item.getHitPoints());
      otherSource.setText(item.getStrength());
      otherDescription.setText(item.getSpeed());
      // A null or empty size hides the whole weight row instead of showing a blank value.
      if (!TextUtils.isEmpty(item.getSize())) {
          otherWeight.setText(item.getSize());
      } else {
          otherWeightLayout.setVisibility(View.GONE);
      }
      realm.close();


    AdRequest adRequest = new AdRequest.Builder()
        .build();
    adView.loadAd(adRequest);
    adView.setOnClickListener(view1 -> {
      analytics.logEvent("Other_Detail_Ad_Clicked", null);
    });

    return view;
  }

  @Override
  public void onPremiumChanged(boolean adFreeEnabled) {
    updateAdVisibility();
  }

  @Override
  public void onResume() {
    super.onResume();
    updateAdVisibility();
    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.items);
    // The listener is added here and removed in onPause, so premium changes reach the fragment
    // only while it is resumed. A NullPointerException is reported to crash reporting instead of
    // ending the screen.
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
    // Releases the ad view when the view hierarchy is torn down, because the fragment object can
    // outlive its views.
    adView.destroy();
  }
}
