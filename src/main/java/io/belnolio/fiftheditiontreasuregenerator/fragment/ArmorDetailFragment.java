/*
 * Shows one armor record on a detail screen. The row id given to newInstance is stored in the
 * fragment arguments and read back in onCreateView. That id selects one Monster from the default
 * Realm, whose values fill the bound views, and rows whose value is empty are hidden. The ad is
 * loaded each time the view is created, and its visibility follows the premium state, rechecked on
 * resume and on premium changes while resumed.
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

/**
 * Registered as an AdFreeListener only between onResume and onPause, so onPremiumChanged runs only
 * while the fragment is in the foreground.
 */
public class ArmorDetailFragment extends BaseFragment implements AdFreeListener {

    @BindView(R.id.itemName)
    TextView itemName;

    @BindView(R.id.itemType)
    TextView itemType;

    @BindView(R.id.itemWeight)
    TextView itemWeight;

    @BindView(R.id.itemAc)
    TextView itemAc;

    @BindView(R.id.itemStrengthLayout)
    LinearLayout itemStrengthLayout;

    @BindView(R.id.itemStrength)
    TextView itemStrength;

    @BindView(R.id.itemStealthLayout)
    LinearLayout itemStealthLayout;

    @BindView(R.id.itemStealth)
    TextView itemStealth;

    @BindView(R.id.itemRarityLayout)
    LinearLayout itemRarityLayout;

    @BindView(R.id.itemRarity)
    TextView itemRarity;

    @BindView(R.id.itemSource)
    TextView itemSource;

    @BindView(R.id.itemDescription)
    TextView itemDescription;

    @BindView(R.id.itemAdView)
    AdView adView;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private FirebaseAnalytics analytics;

    /**
     * Build the fragment through this factory, because onCreateView reads ARG_ITEM_ID from the
     * arguments, which are null for a fragment made with the bare constructor.
     */
    public static ArmorDetailFragment newInstance(long itemId) {
        Bundle args = new Bundle();
        args.putLong("ARG_ITEM_ID", itemId);
        ArmorDetailFragment f = new ArmorDetailFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_armor_detail, container, /* attachToRoot */ false);
        ButterKnife.bind(this, view);
        // drawerController comes from BaseFragment, and the drawer indicator stays off while this
        // view exists.
        drawerController.setDrawerIndicatorEnabled(false);
        analytics = FirebaseAnalytics.getInstance(getActivity());
        analytics.logEvent("View_Armor_Detail", null);
        long itemId = getArguments().getLong("ARG_ITEM_ID");

        Realm realm = Realm.getDefaultInstance();
        // Matches on rowId and takes the first hit with findFirst; every read below relies on a
        // record being found.
        RealmQuery<Monster> query = realm.where(Monster.class);
        query.equalTo("rowId", itemId);
        Monster monster = query.findFirst();
        // Codes are compared ignoring case, so "HA" and "ha" give the same label; a code other
        // than these four leaves the layout's default text.
        if (monster.getType().equalsIgnoreCase("ha")) {
            itemType.setText(R.string.ha);
        } else if (monster.getType().equalsIgnoreCase("ma")) {
            itemType.setText(R.string.ma);
        } else if (monster.getType().equalsIgnoreCase("la")) {
            itemType.setText(R.string.la);
        } else if (monster.getType().equalsIgnoreCase("s")) {
            itemType.setText(R.string.s);
        }
        itemName.setText(monster.getName());
        itemWeight.setText(monster.getSize());
        itemAc.setText(monster.getAlignment());

        // Each optional row follows one rule: a non-empty value is shown, while null or empty
        // hides the whole row container rather than only its text.
        if (!TextUtils.isEmpty(monster.getHitDice())) {
            itemStrength.setText(monster.getHitDice());
        } else {
            itemStrengthLayout.setVisibility(View.GONE);
        }

        // Only whether getArmorClass is empty matters here; any non-empty value shows the fixed
        // disadvantage string, never the value itself.
        if (!TextUtils.isEmpty(monster.getArmorClass())) {
            itemStealth.setText(R.string.disadvantage);
        } else {
            itemStealthLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(monster.getHitPoints())) {
            itemRarity.setText(monster.getHitPoints());
        } else {
            itemRarityLayout.setVisibility(View.GONE);
        }

        // The source and description rows have no empty check and always stay visible.
        itemSource.setText(monster.getStrength());
        itemDescription.setText(monster.getSpeed());
        // Closed only after every getter above has run, since a managed Realm object can no longer
        // be read once its Realm is closed.
        realm.close();

        // A fresh ad request is made on every view creation; whether it is shown is decided
        // separately by updateAdVisibility.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setOnClickListener(v -> analytics.logEvent("Armor_Detail_Ad_Clicked", null));

        return view;
    }

    @Override
    public void onPremiumChanged(boolean enabled) {
        updateAdVisibility();
    }

    @Override
    public void onResume() {
        // Ad visibility is rechecked before registering, so a premium change made while paused
        // takes effect on return.
        super.onResume();
        updateAdVisibility();
        // A NullPointerException, for example from a missing activity or action bar, is reported
        // to crash reporting instead of ending the app.
        try {
            TreasureGeneratorApplication.getInstance().addListener(this);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.items);
        } catch (NullPointerException ex) {
            FirebaseCrash.report(ex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pairs with the addListener call in onResume, so each resume adds this fragment once
            // and each pause removes it.
            TreasureGeneratorApplication.getInstance().removeListener(this);
        } catch (NullPointerException ex) {
            FirebaseCrash.report(ex);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ad loaded in onCreateView; a recreated view requests a new one.
        adView.destroy();
    }

    /**
     * Updates the visibility of the {@link #adView}, based on the state
     * of advertisements being enabled or disabled in the app
     */
    private void updateAdVisibility() {
        // Runs from onResume and onPremiumChanged, so the ad hides when premium turns on without
        // rebuilding the view.
        if (PremiumManager.getInstance().isPremium()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
        }
    }
}
