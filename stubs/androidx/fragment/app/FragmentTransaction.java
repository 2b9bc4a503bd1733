// Stand-in for AndroidX's FragmentTransaction, over the framework's
// android.app.FragmentTransaction.
package androidx.fragment.app;

/**
 * Concrete here; AndroidX's FragmentTransaction is abstract.
 */
public class FragmentTransaction {
    public final android.app.FragmentTransaction transaction;

    public FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
