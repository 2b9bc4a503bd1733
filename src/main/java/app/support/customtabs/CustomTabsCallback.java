/*
 * Marker type for callbacks that the proxies send across as binders.
 */
package app.support.customtabs;

import android.os.IInterface;

public interface CustomTabsCallback extends IInterface {
}
