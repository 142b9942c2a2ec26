package fenreno;

/**
 * Implemented by models that write themselves as one XML row for XMLFactory.CreateXML.
 */
public interface IPrepareXML
{
    /**
     * Appends the row's attributes (Name="value" pairs) inside "&lt;Row ... /&gt;".
     */
    void PrepareXMLRow(StringBuilder oSB);
}
