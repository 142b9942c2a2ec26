/*
 * Parses three hex colour strings once, at class load, into Android int colour values.
 */
package fenreno.constants;

import android.graphics.Color;

public class ColorConst {
	public static final int Red = Color.parseColor("#d50000"); // Google_RedA400_D50000
    public static final int White = Color.parseColor("#FFFFFF");
    public static final int Black = Color.parseColor("#000000");
}
