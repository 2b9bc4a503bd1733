/*
 * Passes font_preferences to P0. Once the view exists, it attaches change listeners to the
 * "font_size" and "font" preferences, which restyle the "preview" preference's previewText at
 * once. The size listener also updates the seek bar's label through G. Both listeners depend on
 * PreviewPreference.r having already set previewText.
 */
package com.telrinex.batayon.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.telrinex.batayon.Utils;
import com.telrinex.batayon.views.CustomSeekBarPreference;
import com.telrinex.batayon.views.PreviewPreference;

public class FontSubmenuFragment extends d.t.f_2 {

    @Override
    public void N0(Bundle savedInstanceState, String rootKey) {
        P0(com.telrinex.batayon.R.xml.font_preferences, rootKey);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);




            // These casts require the XML to declare each key with exactly these preference types.
            CustomSeekBarPreference fontSizePref = (CustomSeekBarPreference) a("font_size");
            ListPreference fontPref = (ListPreference) a("font");
            PreviewPreference previewPref = (PreviewPreference) a("preview");
            // The label starts from the seek bar's current value S, before any change.
            String fontSize = Utils.fontSizeLabel(fontSizePref.S);


            fontSizePref.G(fontSize);

             // Stored in field i of the seek bar preference and called with the new value.
             fontSizePref.i = new Preference.d_2() {
                @Override
                public boolean a(Preference preference, Object newValue) {
                    // The cast unboxes newValue, so it has to be an Integer.
                    int value = (int) newValue;
                    String fontSize = Utils.fontSizeLabel(value);
                    int fontSizeNum = Utils.fontSizeSp(value);

                    // The text size is changed directly, so the preview doesn't need to be
                    // rebound.
                    previewPref.previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNum);

                    fontSizePref.G(fontSize);

                    return true;
                }
            };



            fontPref.i = new Preference.d_2() {
                @Override
                public boolean a(Preference preference, Object newValue) {
                    String fontName = (String) newValue;
                    // The font name is mapped to a resource id, then loaded as a Typeface for the
                    // preview.
                    int fontNum = Utils.fontResource(fontName);

                    Typeface fontFace = ResourcesCompat.getFont(getContext(), fontNum);

                    previewPref.previewText.setTypeface(fontFace);

                    return true;
                }
            };


    }
}
