// Stand-in for AppCompat's ActionBar, over the framework's android.app.ActionBar.
package d.b.k;

import android.app.ActionBar;

public class a {
    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    public void m(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void n(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }

    public void o(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    public void r(int titleRes) {
        bar.setTitle(titleRes);
    }

    public void s(CharSequence title) {
        bar.setTitle(title);
    }
}
