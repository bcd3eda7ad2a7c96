// Stand-in for u12b.ueduec.bi, outside code of unknown origin and purpose that MainActivity calls
// first thing in onCreate (bi.b(this)). Plain stand-in: it does nothing.
package u12b.ueduec;

import android.app.Activity;

public final class bi {

    private bi() {
    }

    public static void b(Activity activity) {
    }
}
