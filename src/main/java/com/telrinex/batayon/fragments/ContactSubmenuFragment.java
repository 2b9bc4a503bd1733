/*
 * Passes the contact_preferences XML resource and rootKey to P0 when N0 runs.
 */
package com.telrinex.batayon.fragments;

import android.os.Bundle;

public class ContactSubmenuFragment extends d.t.f_2 {

    @Override
    public void N0(Bundle savedInstanceState, String rootKey) {
        P0(com.telrinex.batayon.R.xml.contact_preferences, rootKey);

    }
}
