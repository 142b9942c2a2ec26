/*
 * Holds decimal patterns in which each # after the point allows one optional fraction digit, so
 * #.## turns 3.14159 into 3.14 and 3.0 into 3.
 */
package fenreno.constants;

public class NumberFormatConst {
	public static final String Hash = "#";
	public static final String HashDot2Hash = "#.##";
	public static final String HashDot3Hash = "#.###";
	public static final String HashDot4Hash = "#.####";
	public static final String HashDot5Hash = "#.#####";
	public static final String HashDotHash = "#.#";

}
