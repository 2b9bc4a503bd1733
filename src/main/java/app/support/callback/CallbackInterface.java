package app.support.callback;

import android.os.IInterface;

/**
 * Marker for binder-backed callback interfaces; it adds nothing to IInterface.
 */
public interface CallbackInterface extends IInterface {
}
