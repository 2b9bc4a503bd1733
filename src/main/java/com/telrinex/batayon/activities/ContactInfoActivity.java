package com.telrinex.batayon.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.telrinex.batayon.R;
import com.telrinex.batayon.fragments.ContactSubmenuFragment;

import d.b.k.l_2;
import d.n.d.b0;
import d.n.d.k0;

public class ContactInfoActivity extends l_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info);
        z((Toolbar) findViewById(R.id.toolbar));
        v().m(true);
        v().n(true);

        b0 fragmentManager = q();
        k0 transaction = new d.n.d.a(fragmentManager);
        transaction.h(R.id.contact_info, new ContactSubmenuFragment());
        transaction.c();
    }

    @Override
    public boolean y() {
        onBackPressed();
        return true;
    }
}
