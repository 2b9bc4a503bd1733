// Stands in for androidx.preference.Preference: one row of a preference screen (d.t.f_2) with its
// key, title and summary read from the preference XML, and its value in the default
// SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.t.f_2;
import d.t.l_2;

public class Preference {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    // The class name of the fragment a tap opens (android:fragment).
    public String s_2;
    // Asked before a new value is stored.
    public d_2 i;
    // Called on a tap.
    public e_2 j;

    final Context context;
    String key;
    CharSequence title;
    CharSequence summary;
    int layout;
    private Bundle extras;
    private l_2 holder;

    public interface d_2 {
        boolean a(Preference preference, Object newValue);
    }

    public interface e_2 {
        boolean a(Preference preference);
    }

    public Preference(Context context) {
        this(context, null);
    }

    public Preference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        // Only android: attributes are read here, while AndroidX also reads the app: ones.
        if (attrs != null) {
            key = attrs.getAttributeValue(ANDROID_NS, "key");
            title = text(attrs, "title");
            summary = text(attrs, "summary");
            s_2 = attrs.getAttributeValue(ANDROID_NS, "fragment");
            layout = attrs.getAttributeResourceValue(ANDROID_NS, "layout", 0);
        }
    }

    // An android: attribute as text, following a resource reference.
    final CharSequence text(AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
        return id != 0 ? context.getText(id) : attrs.getAttributeValue(ANDROID_NS, name);
    }

    final SharedPreferences store() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getKey() {
        return key;
    }

    public Bundle d() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    public void G(CharSequence summary) {
        this.summary = summary;
        if (holder != null) {
            setText(holder.a_4, android.R.id.summary, summary);
        }
    }

    // Binds the title and summary to the row.
    public void r(l_2 holder) {
        this.holder = holder;
        setText(holder.a_4, android.R.id.title, title);
        setText(holder.a_4, android.R.id.summary, summary);
    }

    private static void setText(View row, int id, CharSequence text) {
        View view = row.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    // The row view: the android:layout when given, else a title above a summary.
    public View createRow(ViewGroup parent) {
        if (layout != 0) {
            return LayoutInflater.from(context).inflate(layout, parent, false);
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
            context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad / 2, pad, pad / 2);
        TypedValue background = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true)) {
            row.setBackgroundResource(background.resourceId);
        }
        TextView titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setTextAppearance(android.R.style.TextAppearance_Material_Subhead);
        row.addView(titleView);
        TextView summaryView = new TextView(context);
        summaryView.setId(android.R.id.summary);
        summaryView.setTextAppearance(android.R.style.TextAppearance_Material_Body1);
        row.addView(summaryView);
        return row;
    }

    // A tap on the row: the preference's own action, then its click listener, then the fragment
    // it names, opened by the activity.
    public void performClick(f_2 fragment) {
        onClick();
        if (j != null && j.a(this)) {
            return;
        }
        if (s_2 != null && fragment.getActivity() instanceof f_2.e_2) {
            ((f_2.e_2) fragment.getActivity()).g(fragment, this);
        }
    }

    void onClick() {
    }
}
