/*
 * Stand-in for the tamir7 contacts library, which no registry serves here: only the members the
 * app calls, doing the real work with Android classes.
 */
package com.github.tamir7.contacts;

import android.content.Context;

public class Contacts {

    public static Query getQuery() {
        return new Query(applicationContext());
    }

    // The library is normally initialised with a context, which the app never does; the running
    // application's context is asked of the process (ActivityThread) instead.
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context", e);
        }
    }
}
