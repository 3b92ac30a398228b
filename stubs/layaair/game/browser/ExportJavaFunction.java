// Stand-in for the LayaAir native runtime's bridge, a game engine not rebuilt here:
// each value that would be handed back to the game's script is written to the log instead.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("ExportJavaFunction", "CallBackToJS: " + cls.getSimpleName() + "." + method + " = " + value);
    }
}
