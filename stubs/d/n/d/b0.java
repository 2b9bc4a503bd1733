// Stand-in for AndroidX's FragmentManager, over the framework's android.app.FragmentManager.
package d.n.d;

import android.app.FragmentManager;

public class b0 {
    public final FragmentManager manager;

    public b0(FragmentManager manager) {
        this.manager = manager;
    }

    // the fragment factory
    public y K() {
        return new y();
    }
}
