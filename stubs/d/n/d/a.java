// Stand-in for AndroidX's back stack record (the FragmentTransaction a manager begins), over
// the framework's android.app.FragmentTransaction.
package d.n.d;

import android.app.FragmentTransaction;

public class a extends k0 {
    public final FragmentTransaction transaction;

    public a(b0 fragmentManager) {
        transaction = fragmentManager.manager.beginTransaction();
    }

    @Override
    public k0 h(int containerViewId, m_2 fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    @Override
    public int c() {
        if (g) {
            transaction.addToBackStack(i);
        }
        return transaction.commit();
    }
}
