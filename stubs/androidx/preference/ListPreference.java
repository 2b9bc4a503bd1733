// Stands in for androidx.preference.ListPreference: a preference whose tap shows its entries in a
// dialog; the chosen entry value is offered to the change listener, then stored as a string.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    // The current value.
    public String a0;

    private final CharSequence[] entries;
    private final CharSequence[] entryValues;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without entries this stub throws here, while AndroidX throws only when the dialog opens.
        entries = context.getResources().getTextArray(
            attrs.getAttributeResourceValue(ANDROID_NS, "entries", 0));
        entryValues = context.getResources().getTextArray(
            attrs.getAttributeResourceValue(ANDROID_NS, "entryValues", 0));
        CharSequence defaultValue = text(attrs, "defaultValue");
        a0 = store().getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    @Override
    void onClick() {
        int checked = -1;
        for (int n = 0; n < entryValues.length; n++) {
            if (entryValues[n].toString().equals(a0)) {
                checked = n;
            }
        }
        new AlertDialog.Builder(context)
            .setTitle(title)
            .setSingleChoiceItems(entries, checked, (dialog, which) -> {
                dialog.dismiss();
                String value = entryValues[which].toString();
                if (i == null || i.a(this, value)) {
                    a0 = value;
                    store().edit().putString(key, value).apply();
                }
            })
            .setNegativeButton(android.R.string.cancel, null)
            .show();
    }
}
