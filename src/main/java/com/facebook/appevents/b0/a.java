/*
 * Loads button-matching rules once in the background and then lets the activity-resume hook act on
 * them. a() queues a task on the executor from k_2.j(). Unless a setting's d flag is true, the
 * task reads field j from the object returned by p.f, hands it to c_2.f to rebuild the rule list,
 * and sets a_4. b(activity) reaches d_2.d only after a_4 is true and c_2 holds at least one rule,
 * so a() has to finish first.
 */
package com.facebook.appevents.b0;

import android.app.Activity;
import android.os.Looper;

import b.f.k_2;

import com.facebook.internal.o;
import com.facebook.internal.p;
import com.facebook.internal.z;

public final class a {

  /**
   * Starts FALSE. Only the task queued by a() sets it to TRUE, and only when the setting's d is
   * not true. b returns early while it is false.
   */
  public static Boolean a_4 = Boolean.FALSE;

  public static void a() {
    if (com.facebook.internal.f0.i.a.b(a.class)) {
      return;
    }

    try {
      try {
        // a() returns before the rules are fetched, so an activity resumed in the meantime still
        // sees a_4 as false.
        k_2.j().execute(new Runnable() {
          @Override
          public void run() {
            if (com.facebook.internal.f0.i.a.b(this)) {
              return;
            }
            try {
              com.facebook.internal.a setting = com.facebook.internal.a.c(k_2.b());
              // A null setting is treated the same as d being false, so the fetch still goes
              // ahead.
              if (!(setting != null && setting.d)) {
                if (!com.facebook.internal.f0.i.a.b(a.class)) {
                  try {
                    if (!com.facebook.internal.f0.i.a.b(a.class)) {
                      try {
                        o fetchedSettings = p.f(k_2.c(), false);
                        // A null settings object or a null j leaves c_2's rule list as it is, but
                        // a_4 is still set below.
                        if (fetchedSettings != null) {
                          String rulesJson = fetchedSettings.j;
                          if (rulesJson != null) {
                            c_2.f(rulesJson);
                          }
                        }
                      } catch (Throwable t) {
                        com.facebook.internal.f0.i.a.a(t, a.class);
                      }
                    }
                  } catch (Throwable t) {
                    com.facebook.internal.f0.i.a.a(t, a.class);
                  }
                }
                if (!com.facebook.internal.f0.i.a.b(a.class)) {
                  try {
                    a.a_4 = Boolean.TRUE;
                  } catch (Throwable t) {
                    com.facebook.internal.f0.i.a.a(t, a.class);
                  }
                }
              }
            } catch (Throwable t) {
              com.facebook.internal.f0.i.a.a(t, this);
            }
          }
        });
      } catch (Exception e) {
        // An exception from scheduling the task goes to z.x with this class's name, so a() never
        // throws.
        z.x("com.facebook.appevents.b0.a", e);
      }
    } catch (Throwable t) {
      com.facebook.internal.f0.i.a.a(t, a.class);
    }
  }

  public static void b(Activity activity) {
    // Off the main thread, the call is reported to f0.k.a.a with its name and signature, and the
    // method then carries on anyway.
    if (!Looper.getMainLooper().equals(Looper.myLooper())) {
      com.facebook.internal.f0.k.a.a(a.class, "onActivityResumed", "(Landroid/app/Activity;)V");
    }
    if (com.facebook.internal.f0.i.a.b(a.class)) {
      return;
    }
    try {
      // Both conditions are needed: the flag, and a non-empty copy of the rules from c_2.d().
      if (!a_4 || c_2.d().isEmpty()) {
        return;
      }

      // Exceptions thrown by d_2.d are dropped by the empty catch below.
      d_2.d(activity);
    } catch (Exception e) {
    } catch (Throwable t) {
      com.facebook.internal.f0.i.a.a(t, a.class);
    }
  }
}
