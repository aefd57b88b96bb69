/*
 * Shows the privacy layout as a top-level screen. It turns on the drawer indicator when the view
 * is built and sets the action bar title each time it resumes.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.belnolio.fiftheditiontreasuregenerator.R;

public class PrivacyFragment extends BaseFragment {
    public static final String TAG = "PrivacyFragment";

    public static PrivacyFragment newInstance() {
        return new PrivacyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy, container, false);
        // drawerController is set in onAttach, which runs before onCreateView, so it is not null
        // here.
        drawerController.setDrawerIndicatorEnabled(true);
        return view;
    }

    @Override
    public void onResume() {
        // The title is set on each resume, so returning from another screen restores it.
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.privacy);
    }
}
