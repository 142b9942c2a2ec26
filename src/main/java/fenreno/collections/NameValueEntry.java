/*
 * Mutable name/value string pair that forms one cell of a NameValueRow. Rows look entries up by
 * name ignoring case, and FillXML and PrepareRow build them from XML leaf elements and getter
 * results, while NameValueTable reads their values for filtering and aggregation.
 */
package fenreno.collections;

public class NameValueEntry  
{
    // *********************************************************************
    // Member Variables
    private String _sName;                   //Private Member Variable 
    private String _sValue;                  //Private Member Variable 
    //***********************************************************************
    // Properties 
    public String GetName( )
    {
        return _sName;
    }
    public void SetName(String sName)
    {
        _sName = sName;
    }
    public String GetValue( )
    {
        return _sValue;
    }
    public void SetValue(String sValue)
    {
        _sValue = sValue;
    }
    //***********************************************************************
    // Constructor: Constructor to initialize mandatory property/field
    public NameValueEntry(String sName,String sValue)
    {
        _sName  = sName;
        _sValue = sValue;
    }
    //***********************************************************************
}
