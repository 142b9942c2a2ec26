/*
 * Inherits the base constants and adds one message for null or empty content.
 */
package fenreno.constants;

public class XmlDataReturnMessageConst extends ReturnMessageConstBase {
    public final static String ReceivedContentIsNullOrEmpty = "Received Content Is Null Or Empty";
}
