// Stands in for androidx.preference.SeekBarPreference: a row holding a SeekBar from 0 to
// android:max; each move offers the Integer value to the change listener, then stores it.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import d.t.l_2;

public class SeekBarPreference extends Preference {
    // The current value.
    public int S;

    private int max = 100;

    public SeekBarPreference(Context context) {
        this(context, null);
    }

    public SeekBarPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (attrs != null) {
            // No android:min is read, so the bar starts at zero, while AndroidX honours a minimum.
            max = attrs.getAttributeIntValue(ANDROID_NS, "max", max);
            S = store().getInt(key, attrs.getAttributeIntValue(ANDROID_NS, "defaultValue", 0));
        }
    }

    @Override
    public View createRow(ViewGroup parent) {
        ViewGroup row = (ViewGroup) super.createRow(parent);
        SeekBar bar = new SeekBar(context);
        bar.setId(android.R.id.progress);
        row.addView(bar);
        return row;
    }

    @Override
    public void r(l_2 holder) {
        super.r(holder);
        SeekBar bar = (SeekBar) holder.a_4.findViewById(android.R.id.progress);
        bar.setOnSeekBarChangeListener(null);
        bar.setMax(max);
        bar.setProgress(S);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Unlike AndroidX, which acts only on moves made by the user, every change here,
                // setProgress included, is offered to the listener and stored.
                if (progress == S) {
                    return;
                }
                if (i == null || i.a(SeekBarPreference.this, progress)) {
                    S = progress;
                    store().edit().putInt(key, progress).apply();
                } else {
                    seekBar.setProgress(S);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
