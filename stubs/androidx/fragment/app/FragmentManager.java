// Stand-in for AndroidX's FragmentManager, over the framework's android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    /**
     * Fresh factory each call; AndroidX keeps one factory.
     */
    public FragmentFactory getFragmentFactory() {
        return new FragmentFactory();
    }
}
