// Stand-in for AndroidX's FragmentFactory: makes a fragment from its class name.
package d.n.d;

public class y {
    public m_2 a(ClassLoader classLoader, String className) {
        try {
            return (m_2) Class.forName(className, false, classLoader).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }
}
