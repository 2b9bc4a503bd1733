/*
 * The four constructors forward to SeekBarPreference, including the (Context, AttributeSet) form
 * used when the preference is inflated from XML. r re-reads S on every bind, so the label reflects
 * the stored value even after the FontSubmenuFragment listener has set it through G.
 */
package com.telrinex.batayon.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

import d.t.l_2;
import com.telrinex.batayon.Utils;

/**
 * A seek bar preference whose summary line is replaced with Utils.fontSizeLabel of its current
 * value S every time it is bound.
 */
public class CustomSeekBarPreference extends SeekBarPreference {
    public CustomSeekBarPreference(Context context) {
        super(context);
    }

    public CustomSeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomSeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void r(l_2 holder) {
        // super.r runs first so that its binding of the summary doesn't overwrite the label set
        // below.
        super.r(holder);
        String fontSize = Utils.fontSizeLabel(S);
        // The bound layout has to contain a TextView with android.R.id.summary.
        View summaryView = holder.a_4.findViewById(android.R.id.summary);
        ((TextView) summaryView).setText(fontSize);

    }
}
