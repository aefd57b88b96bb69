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
import io.belnolio.fiftheditiontreasuregenerator.manager.PurchaseManager;
import io.belnolio.fiftheditiontreasuregenerator.model.Weapon;
import io.realm.Realm;
import io.realm.RealmQuery;

public class WeaponDetailFragment extends BaseFragment implements AdFreeListener {

    @BindView
    TextView weaponName;
    @BindView
    TextView weaponType;
    @BindView
    TextView weaponWeight;
    @BindView
    TextView weaponRange;
    @BindView
    TextView weaponDamage;
    @BindView
    TextView weaponDamageType;
    @BindView
    TextView weaponSource;
    @BindView
    TextView weaponRarity;
    @BindView
    TextView weaponDescription;
    @BindView
    ScrollView scrollView;
    @BindView
    LinearLayout weaponRangeLayout;
    @BindView
    LinearLayout weaponRarityLayout;
    @BindView
    AdView adView;
    private FirebaseAnalytics analytics;


    public WeaponDetailFragment() { }

    public static WeaponDetailFragment newInstance(long treasureId) {
        Bundle b = new Bundle();
        b.putLong("ARG_ITEM_ID", treasureId);

        WeaponDetailFragment f = new WeaponDetailFragment();
        f.g(b);
        return f;
    }

    @Override
    public void onAdFreeChanged(boolean isAdFree) {
        updateAdVisibility();
    }

    private void updateAdVisibility() {
        if (PurchaseManager.getInstance().isAdFree()) {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_weapon_detail, container, false);
        ButterKnife.bind(this, rootView);
        appBarLayout.b(false);
        analytics = FirebaseAnalytics.getInstance(m());
        analytics.a("View_Weapon_Detail", null);

        long id = i().getLong("ARG_ITEM_ID");
        RealmQuery<Weapon> query = Realm.k().a(Weapon.class);
        query.a("id", id);
        Weapon weapon = query.e();

        weaponName.setText(weapon.getName());
        if (weapon.getType().equalsIgnoreCase("m"))
            weaponType.setText(R.string.melee);
        else
            weaponType.setText(R.string.range);

        weaponWeight.setText(weapon.getWeight());
        if (!TextUtils.isEmpty(weapon.getRange())) {
            weaponRange.setText(weapon.getRange());
        } else {
            weaponRangeLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(weapon.getAlternateDamage())) {
            weaponDamage.setText(weapon.getDamage() + " (" + weapon.getAlternateDamage() + ")");
        } else {
            weaponDamage.setText(weapon.getDamage());
        }

        if (weapon!= null && weapon.getDamageType() != null) {
            if (weapon.getDamageType().equalsIgnoreCase("p")) {
                weaponDamageType.setText(R.string.piercing);
            } else if (weapon.getDamageType().equalsIgnoreCase("b")) {
                weaponDamageType.setText(R.string.bludgeoning);
            } else if (weapon.getDamageType().equalsIgnoreCase("s")) {
                weaponDamageType.setText(R.string.slashing);
            }
        }

        if (!TextUtils.isEmpty(weapon.getRarity())) {
            weaponRarity.setText(weapon.getRarity());
        } else {
            weaponRarityLayout.setVisibility(View.GONE);
        }

        weaponSource.setText(weapon.getSource());
        weaponDescription.setText(weapon.getDescription());


        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setOnClickListener((view) -> analytics.a("Weapon_Detail_Ad_Clicked", null));

        return rootView;
    }

    @Override
    public void u() {
        super.u();
        updateAdVisibility();

        ((AppCompatActivity) m()).g().a(R.string.items);

        try {
            TreasureGeneratorApplication.getInstance().addAdFreeListener(this);
        } catch (NullPointerException npe) {
            FirebaseCrash.report(npe);
        }
    }

    @Override
    public void v() {
        super.v();

        try {
            TreasureGeneratorApplication.getInstance().removeAdFreeListener(this);
        } catch (NullPointerException npe) {
            FirebaseCrash.report(npe);
        }
    }
}
