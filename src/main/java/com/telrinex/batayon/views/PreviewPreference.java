/*
 * Shows a sample text styled with the saved font size and font. On each bind, r reads "font_size"
 * and "font" from the default SharedPreferences, maps them through Utils to sp units and a font
 * resource, and applies them to the sampleText view. That view is kept in previewText so that
 * FontSubmenuFragment's listeners can restyle it as settings change, before anything is saved or
 * rebound.
 */
package com.telrinex.batayon.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import d.t.l_2;
import com.telrinex.batayon.Utils;

public class PreviewPreference extends Preference {
    /**
     * Reassigned on every bind, and null until r first runs.
     */
    public TextView previewText;
    public PreviewPreference(Context context) {
        super(context);
    }

    public PreviewPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PreviewPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void r(l_2 holder) {
        super.r(holder);



        // The layout bound to this preference has to contain a TextView with id sampleText.
        previewText = (TextView) holder.a_4.findViewById(com.telrinex.batayon.R.id.sampleText);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(holder.a_4.getContext());
        // Without stored values, the size defaults to 1 and the font to the name given here, so a
        // fresh install still gets a styled preview.
        int fontSize = prefs.getInt("font_size", 1);
        String fontName = prefs.getString("font", "kalpurush");
        // Both values pass through the same Utils mapping the fragment's listeners use, so a bind
        // and a live change give the same look.
        int fontSizeNum = Utils.fontSizeSp(fontSize);
        int fontNum = Utils.fontResource(fontName);

        Typeface fontFace = ResourcesCompat.getFont(holder.a_4.getContext(), fontNum);


        // The size is applied in sp units, so it follows the user's system text scaling.
        previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNum);

        previewText.setTypeface(fontFace);



    }
}
