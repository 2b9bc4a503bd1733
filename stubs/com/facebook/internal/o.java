// Stand-in for the Facebook SDK's app settings (com.facebook.internal.o): j is the suggested-event
// rules JSON.
package com.facebook.internal;

public final class o {
    public String j;
}
