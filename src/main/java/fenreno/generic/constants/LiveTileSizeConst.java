/*
 * The two tile size values, Small and Big, as strings.
 */
package fenreno.generic.constants;

public class LiveTileSizeConst {

    public static final String Small = "Small";
    public static final String Big = "Big";

}
