// Stand-in for the LayaAir native runtime's bridge, a game engine not rebuilt here:
// each script that the game would run is written to the log instead.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", "RunJS: " + script);
    }
}
