/*
 * Holds a single element name constant whose text is NamesCSV.
 */
package fenreno.constants;

public class XmlValueElementNameConst {
    public final static String NamesCSV = "NamesCSV";
}
