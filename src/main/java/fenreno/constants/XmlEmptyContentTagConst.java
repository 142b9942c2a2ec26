/*
 * Holds a minimal document: a root element wrapping one empty inner element.
 */
package fenreno.constants;

public class XmlEmptyContentTagConst {
    public final static String RootElementDocumentElementRootElement = "<RootElement><DocumentElement /></RootElement>";
}
