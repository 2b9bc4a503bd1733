// Stand-in for AndroidX's Fragment: the framework's android.app.Fragment under its name.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
