/*
 * RootElement and DocumentElement match the tag names in XmlEmptyContentTagConst's template.
 */
package fenreno.constants;

public class XmlRootElementNameConst {
    public final static String RootElement = "RootElement";
    public final static String DocumentElement = "DocumentElement";
    public final static String ColumnDefinitions = "ColumnDefinitions";
    public final static String Data = "Data";
}
