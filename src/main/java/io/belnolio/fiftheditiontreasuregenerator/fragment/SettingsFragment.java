/*
 * Shows four checkboxes for user options and keeps each one in step with a boolean in the default
 * shared preferences. onCreateView inflates the layout, binds the checkboxes, logs a Settings
 * analytics event and then copies each stored value into its box. Each click handler writes its
 * box's new state back under the same key. The keys "useGoldOnly", "useDetailedGemDescriptions",
 * "useEE" and "useSCAG" are what other code must read to see these settings, and each defaults to
 * false when it has never been stored.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class SettingsFragment extends BaseFragment {

  @BindView(R.id.goldOnly)
  CheckBox goldOnly;

  @BindView(R.id.useSCAG)
  CheckBox useSCAG;


  @BindView(R.id.useEE)
  CheckBox useEE;

  @BindView(R.id.detailedGemDescription)
  CheckBox detailedGemDescription;

  private FirebaseAnalytics analytics;

  public static SettingsFragment newInstance() {
    return new SettingsFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_settings, container, false);
    // Binding must come before the setChecked calls below, because the checkbox fields stay null
    // until it runs.
    ButterKnife.bind(this, view);
    drawerController.setDrawerIndicatorEnabled(true);
    analytics = FirebaseAnalytics.getInstance(getActivity());
    analytics.logEvent("Settings", null);

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
    // setChecked does not fire the click handlers, so restoring the stored state here writes
    // nothing back to the preferences.
    boolean originalGoldEnabled = prefs.getBoolean("useGoldOnly", false);
    goldOnly.setChecked(originalGoldEnabled);

    boolean detailedEnabled = prefs.getBoolean("useDetailedGemDescriptions", false);
    detailedGemDescription.setChecked(detailedEnabled);

    boolean useEEEnabled = prefs.getBoolean("useEE", false);
    useEE.setChecked(useEEEnabled);

    boolean useSCAGEnabled = prefs.getBoolean("useSCAG", false);
    useSCAG.setChecked(useSCAGEnabled);


    return view;
  }

  /**
   * A CheckBox flips its checked state before its click listener runs, so isChecked() here already
   * returns the value the user just chose.
   */
  @OnClick(R.id.detailedGemDescription)
  public void onDetailedGemDescriptionChecked() {
    SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
    prefs.putBoolean("useDetailedGemDescriptions", detailedGemDescription.isChecked());
    // apply() updates the in-memory preferences at once and writes them to disk in the background,
    // so the click does not block the UI thread.
    prefs.apply();
  }

  @OnClick(R.id.goldOnly)
  public void onGoldOnlyChecked() {
    SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
    prefs.putBoolean("useGoldOnly", goldOnly.isChecked());
    prefs.apply();
  }

  @OnClick(R.id.useEE)
  public void onUseEEOnlyChecked() {
    SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
    prefs.putBoolean("useEE", useEE.isChecked());
    prefs.apply();
  }

    @OnClick(R.id.useSCAG)
    public void onUseSCAGOnlyChecked() {
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        prefs.putBoolean("useSCAG", useSCAG.isChecked());
        prefs.apply();
    }

  @Override
  public void onResume() {
    super.onResume();
    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.settings);
  }
}
