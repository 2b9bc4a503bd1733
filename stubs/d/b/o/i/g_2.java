// Stand-in for AppCompat's menu type (MenuBuilder); s shows optional icons. The framework
// menu the activity receives is not of this type, so MainActivity leaves it as it is.
package d.b.o.i;

public class g_2 {
    public boolean s;
}
