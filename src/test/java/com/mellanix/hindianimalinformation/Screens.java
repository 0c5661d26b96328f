/*
 * Drives the app's screens without a device. start builds MainActivity through create, start and
 * resume. tap fires an item click on an AdapterView. next builds whichever activity a screen last
 * asked to start, passing that same intent so its extras arrive. category chains the three steps
 * to reach one category screen.
 */
package com.mellanix.hindianimalinformation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import org.robolectric.Robolectric;

/**
 * Walks the app as a user does: from MainActivity's start, one started screen after another.
 */
class Screens {
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the screen that from asked for last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // The intent is removed from the queue. If the screen started nothing, this is null and
        // the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The cast is unchecked. If T does not match the started class, a ClassCastException comes
        // only where the caller stores the result.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void tap(Activity activity, int viewId, int position) {
        AdapterView<?> view = activity.findViewById(viewId);
        // A null view and id 0 are passed, so the listeners must use only the position.
        view.performItemClick(null, position, 0);
    }

    /** Opens category position from a fresh start. */
    static <T extends Activity> T category(int position) throws ClassNotFoundException {
        MainActivity main = start();
        tap(main, R.id.listview5, position);
        return next(main);
    }
}
