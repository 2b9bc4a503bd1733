// Stand-in for AndroidX's FragmentTransaction: g add to the back stack, h whether that is
// allowed, i the back stack name.
package d.n.d;

public abstract class k0 {
    public boolean g;
    public boolean h = true;
    public String i;

    public abstract k0 h(int containerViewId, m_2 fragment);

    public abstract int c();
}
