// Stand-in for the Facebook SDK's view hierarchy helper (com.facebook.appevents.c0.k.d_2): a view's
// hint and its children, read from the view itself.
package com.facebook.appevents.c0.k;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    private d_2() {
    }

    /** The hint of a text view (an EditText is one), "" for a view without one. */
    public static String i(View view) {
        CharSequence hint = view instanceof TextView ? ((TextView) view).getHint() : null;
        return hint == null ? "" : hint.toString();
    }

    public static List<View> b(View view) {
        List<View> children = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
        }
        return children;
    }
}
