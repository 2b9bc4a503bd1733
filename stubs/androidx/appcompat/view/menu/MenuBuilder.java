// Stand-in for AppCompat's menu type (MenuBuilder) and its optional icons. The framework menu the
// activity receives is not of this type, so MainActivity leaves it as it is.
package androidx.appcompat.view.menu;

public class MenuBuilder {
    public boolean optionalIconsVisible;

    public void setOptionalIconsVisible(boolean visible) {
        optionalIconsVisible = visible;
    }
}
