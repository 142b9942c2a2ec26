/*
 * Data has the same text as XmlRootElementNameConst.Data.
 */
package fenreno.constants;

public class XmlRowElementNameConst {
    public final static String Row = "Row";
    public final static String Data = "Data";
}
