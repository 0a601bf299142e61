/*
 * Puts QRFragment into the activity's content area as the launcher's only screen.
 */
package com.zenlatia;

import android.app.Activity;
import android.os.Bundle;

import com.zenlatia.ui.save.QRFragment;

/**
 * The launcher: shows the saved scans.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check applies only on a fresh start, because after recreation the fragment manager
        // restores the fragment itself and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new QRFragment()).commit();
        }
    }
}
