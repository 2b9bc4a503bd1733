// Stand-in for AndroidX's FragmentFactory: makes a fragment from its class name.
package androidx.fragment.app;

public class FragmentFactory {
    public Fragment instantiate(ClassLoader classLoader, String className) {
        try {
            return (Fragment) Class.forName(className, false, classLoader).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // AndroidX throws Fragment.InstantiationException here instead.
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }
}
