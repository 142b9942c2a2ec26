/*
 * Mutable pair of an ID string and a name string, set by the constructor and changeable through
 * setters. IDNameList matches entries by ID ignoring case, with GetName returning the name and
 * FindByID the entry.
 */
package fenreno.collections;

public class IDNameEntry  
{
    // *********************************************
    // Variables
    private String _sID;
    private String _sName;
    // *********************************************
    // Properties

    public String GetID()
    {
        return _sID;
    }

    public void  SetID(String sID)
    {
        _sID = sID;
    }

    public String GetName()
    {
        return _sName;
    }

    public void  SetName(String sName)
    {
        _sName = sName;
    }
    // *********************************************
    // Constructors
    public IDNameEntry(String sID, String sName)
    {
        _sID = sID;
        _sName = sName;
    }
    // *********************************************
    
}
