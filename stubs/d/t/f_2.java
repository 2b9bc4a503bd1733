// Stands in for androidx.preference.PreferenceFragmentCompat: a fragment that inflates a
// preference XML and shows its preferences as a plain vertical list of rows.
package d.t;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.preference.Preference;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public abstract class f_2 extends androidx.fragment.app.Fragment {
    // Implemented by the activity that opens the fragment a preference names.
    public interface e_2 {
        boolean g(f_2 caller, Preference pref);
    }

    private final List<Preference> preferences = new ArrayList<>();

    public abstract void N0(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootKey is always null here, while PreferenceFragmentCompat passes the root key from the
        // fragment's arguments.
        N0(savedInstanceState, null);
    }

    // Inflates the preferences of the XML: each element under the PreferenceScreen is a
    // preference class, short names in androidx.preference. The whole screen is shown; rootKey
    // is not used by this app.
    public void P0(int xmlId, String rootKey) {
        // Each call adds to the list, while PreferenceFragmentCompat's setPreferencesFromResource
        // replaces the whole screen.
        Context context = getContext();
        try (XmlResourceParser parser = context.getResources().getXml(xmlId)) {
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG || parser.getName().equals("PreferenceScreen")) {
                    continue;
                }
                String name = parser.getName();
                String className = name.indexOf('.') < 0 ? "androidx.preference." + name : name;
                preferences.add((Preference) Class.forName(className)
                    .getConstructor(Context.class, AttributeSet.class)
                    .newInstance(context, parser));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot inflate preferences " + xmlId, e);
        }
    }

    // The preference with the given key, or null.
    public Preference a(CharSequence key) {
        for (Preference preference : preferences) {
            if (key.toString().equals(preference.getKey())) {
                return preference;
            }
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        for (Preference preference : preferences) {
            View row = preference.createRow(list);
            preference.r(new l_2(row));
            row.setOnClickListener(v -> preference.performClick(this));
            list.addView(row);
        }
        return scroll;
    }
}
