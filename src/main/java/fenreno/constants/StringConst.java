/*
 * Gathers common string literals in one place.
 */
package fenreno.constants;

public class StringConst {
	public static final String Empty = "";
	public static final String NA = "NA";
	/**
	 * Null is the null reference itself, unlike NullWord, which is the four-letter text NULL.
	 */
	public static final String Null = null;
	public static final String NullWord = "NULL";
	public static final String Default = "Default";
	public static final String Space = " ";
	public static final String HashSymbol = "#";
	public static final String AtSymbol = "@";
    public static final String NewLine = "\n";
    public static final String Comma = ",";
}
