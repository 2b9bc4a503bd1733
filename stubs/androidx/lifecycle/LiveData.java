// Stand-in for androidx.lifecycle.LiveData: holds a value and hands each new one to its observers
// on the main thread (android.os.Looper's main looper). onActive/onInactive tell a subclass when
// the first observer comes and the last one goes.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Observer<? super T>> observers = new ArrayList<>();
    private volatile T value;
    private volatile boolean hasValue;

    /** On the main thread: the observer gets the current value, if there is one, and each later one. */
    public void observeForever(Observer<? super T> observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        if (observers.size() == 1) {
            onActive();
        }
        if (hasValue) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
            onInactive();
        }
    }

    public T getValue() {
        return value;
    }

    /** From any thread: the value is set and handed to the observers on the main thread. */
    protected void postValue(final T newValue) {
        // Every post is delivered here, while AndroidX's postValue delivers only the latest value
        // still pending.
        mainHandler.post(() -> setValue(newValue));
    }

    /** On the main thread. */
    protected void setValue(T newValue) {
        value = newValue;
        hasValue = true;
        for (Observer<? super T> observer : new ArrayList<>(observers)) {
            if (observers.contains(observer)) {
                observer.onChanged(newValue);
            }
        }
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
