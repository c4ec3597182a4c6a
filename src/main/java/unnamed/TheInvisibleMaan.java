/*
 * Stores the mode in a protected final field for subclasses to read; nothing else is added on top
 * of Application.
 */
package unnamed;

import android.app.Application;

/**
 * The Application base that BaseApplication extends. The int given to the constructor is the
 * start-up mode the subclass asks for; 0, the only one used, is a plain start.
 */
public class TheInvisibleMaan extends Application {

    protected final int mode;

    public TheInvisibleMaan(int mode) {
        this.mode = mode;
    }
}
