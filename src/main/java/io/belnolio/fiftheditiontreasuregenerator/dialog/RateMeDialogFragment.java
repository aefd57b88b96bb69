/*
 * Builds a three-button rating dialog whose buttons forward to the OnRateMeListener that the host
 * activity implements. The listener is taken from the context on attach and dropped on detach.
 */
package io.belnolio.fiftheditiontreasuregenerator.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import io.belnolio.fiftheditiontreasuregenerator.R;

// Asks the user to rate the app; the activity hears the answer
public class RateMeDialogFragment extends DialogFragment {
    public static final String TAG = "RateMeDialogFragment";

    private OnRateMeListener listener;

    public interface OnRateMeListener {
        void onRateItNow();

        void onNoThanks();

        void onRemindMeLater();
    }

    public static RateMeDialogFragment newInstance() {
        return new RateMeDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnRateMeListener makes this cast throw ClassCastException
        // as soon as the fragment attaches.
        listener = (OnRateMeListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is rebuilt from resources whenever the fragment creates it, so it needs no
        // saved state. AlertDialog dismisses itself after each button's listener runs.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rate_me_title)
                .setMessage(R.string.rate_me_message)
                .setPositiveButton(R.string.rate_it_now, (dialog, which) -> listener.onRateItNow())
                .setNeutralButton(R.string.remind_me_later, (dialog, which) -> listener.onRemindMeLater())
                .setNegativeButton(R.string.no_thanks, (dialog, which) -> listener.onNoThanks())
                .create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the fragment keeps no reference to the activity after detaching.
        listener = null;
    }
}
