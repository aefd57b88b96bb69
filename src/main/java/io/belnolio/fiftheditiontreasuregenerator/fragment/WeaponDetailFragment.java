/*
 * Shows the details of one weapon, looked up in Realm by row id from a Monster record whose fields
 * carry the weapon data. Name and type are read directly, size is shown as weight and challenge
 * rating as range. Dexterity and constitution become damage, intelligence a damage-type code, hit
 * points rarity, strength the source and speed the description. Everything is filled once in
 * onCreateView, rows without data are hidden, and ad visibility follows the premium state while
 * the fragment is resumed.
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

public class WeaponDetailFragment extends BaseFragment implements AdFreeListener {

    @BindView(R.id.weaponName)
    TextView weaponName;
    @BindView(R.id.weaponType)
    TextView weaponType;
    @BindView(R.id.weaponWeight)
    TextView weaponWeight;
    @BindView(R.id.weaponRange)
    TextView weaponRange;
    @BindView(R.id.weaponDamage)
    TextView weaponDamage;
    @BindView(R.id.weaponDamageType)
    TextView weaponDamageType;
    @BindView(R.id.weaponSource)
    TextView weaponSource;
    @BindView(R.id.weaponRarity)
    TextView weaponRarity;
    @BindView(R.id.weaponDescription)
    TextView weaponDescription;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.weaponRangeLayout)
    LinearLayout weaponRangeLayout;
    @BindView(R.id.weaponRarityLayout)
    LinearLayout weaponRarityLayout;
    @BindView(R.id.adView)
    AdView adView;
    private FirebaseAnalytics analytics;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the item
     * id comes back through the arguments bundle.
     */
    public WeaponDetailFragment() { }

    public static WeaponDetailFragment newInstance(long treasureId) {
        Bundle b = new Bundle();
        b.putLong("ARG_ITEM_ID", treasureId);

        WeaponDetailFragment f = new WeaponDetailFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onPremiumChanged(boolean isAdFree) {
        // The flag passed in is not read; updateAdVisibility asks PremiumManager instead.
        updateAdVisibility();
    }

    private void updateAdVisibility() {
        if (PremiumManager.getInstance().isPremium()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_weapon_detail, container, false);
        ButterKnife.bind(this, rootView);
        drawerController.setDrawerIndicatorEnabled(false);
        analytics = FirebaseAnalytics.getInstance(getActivity());
        analytics.logEvent("View_Weapon_Detail", null);

        // The arguments must be set, as newInstance does; the query takes the first Monster whose
        // rowId equals that id.
        long id = getArguments().getLong("ARG_ITEM_ID");
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Monster> query = realm.where(Monster.class);
        query.equalTo("rowId", id);
        Monster weapon = query.findFirst();

        weaponName.setText(weapon.getName());
        // A type of m in any case means melee, and any other value shows range.
        if (weapon.getType().equalsIgnoreCase("m"))
            weaponType.setText(R.string.melee);
        else
            weaponType.setText(R.string.range);

        weaponWeight.setText(weapon.getSize());
        // TextUtils.isEmpty treats null and empty alike, so a weapon with no challenge rating
        // hides the whole range row.
        if (!TextUtils.isEmpty(weapon.getChallengeRating())) {
            weaponRange.setText(weapon.getChallengeRating());
        } else {
            weaponRangeLayout.setVisibility(View.GONE);
        }

        // Damage shows dexterity alone, or with constitution in parentheses when present, so "1d8"
        // and "1d10" give "1d8 (1d10)".
        if (!TextUtils.isEmpty(weapon.getConstitution())) {
            weaponDamage.setText(weapon.getDexterity() + " (" + weapon.getConstitution() + ")");
        } else {
            weaponDamage.setText(weapon.getDexterity());
        }

        // Damage type codes p, b and s map to piercing, bludgeoning and slashing in any case; any
        // other code, or null, leaves the view unchanged.
        if (weapon!= null && weapon.getIntelligence() != null) {
            if (weapon.getIntelligence().equalsIgnoreCase("p")) {
                weaponDamageType.setText(R.string.piercing);
            } else if (weapon.getIntelligence().equalsIgnoreCase("b")) {
                weaponDamageType.setText(R.string.bludgeoning);
            } else if (weapon.getIntelligence().equalsIgnoreCase("s")) {
                weaponDamageType.setText(R.string.slashing);
            }
        }

        // An empty or null hit points value hides the whole rarity row.
        if (!TextUtils.isEmpty(weapon.getHitPoints())) {
            weaponRarity.setText(weapon.getHitPoints());
        } else {
            weaponRarityLayout.setVisibility(View.GONE);
        }

        weaponSource.setText(weapon.getStrength());
        weaponDescription.setText(weapon.getSpeed());
        // Closed only after every field has been read, because a managed Realm object cannot be
        // read once its Realm is closed.
        realm.close();


        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setOnClickListener((view) -> analytics.logEvent("Weapon_Detail_Ad_Clicked", null));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action bar title is also reset to the items string each time the fragment resumes.
        updateAdVisibility();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.items);

        // Listens for premium changes while resumed, paired with removal in onPause; a
        // NullPointerException is reported to Firebase Crash rather than thrown.
        try {
            TreasureGeneratorApplication.getInstance().addListener(this);
        } catch (NullPointerException npe) {
            FirebaseCrash.report(npe);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            TreasureGeneratorApplication.getInstance().removeListener(this);
        } catch (NullPointerException npe) {
            FirebaseCrash.report(npe);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adView.destroy();
    }
}
