/*
 * Dialog that offers the premium upgrade: it finds a listener when attached and forwards buy taps
 * to it, while cancel only closes the dialog.
 */
package com.dorratra.neonlogomaker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * The buy screen: its button hands over to the host's OnPremiumButtonClickListener.
 */
public class PremiumFragment extends DialogFragment {
    private OnPremiumButtonClickListener listener;

    public interface OnPremiumButtonClickListener {
        void onPremiumButtonClick();
    }

    public static PremiumFragment newInstance() {
        return new PremiumFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment that implements the interface wins over the host activity. If neither
        // does, listener stays null and the buy button does nothing.
        if (getParentFragment() instanceof OnPremiumButtonClickListener) {
            listener = (OnPremiumButtonClickListener) getParentFragment();
        } else if (context instanceof OnPremiumButtonClickListener) {
            listener = (OnPremiumButtonClickListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_premium, container, false);
        // The listener is read at tap time, so the tap goes to whatever onAttach found.
        view.findViewById(R.id.buyButton).setOnClickListener(v -> {
            if (listener != null) listener.onPremiumButtonClick();
        });
        // Cancel dismisses without notifying the listener.
        view.findViewById(R.id.premiumDialogCancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
