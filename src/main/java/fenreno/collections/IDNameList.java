package fenreno.collections;

import java.util.ArrayList;

import fenreno.extensions.StringExtensions;

/**
 * List of ID/name pairs searched linearly with case-insensitive ID matching. Entries with a null
 * ID throw during lookup.
 */
public class IDNameList extends ArrayList<IDNameEntry>
{
    /**
     * Access the Name String From The List according to the ID
     * @param sID 
     * @return String
     */
    public String GetName(String sID)
    {
       String sName = null; 
       
       if (StringExtensions.IsNullOrWhiteSpace( sID)==false )
       {
           for(IDNameEntry oIDNameEntry: this)
           {
               if(oIDNameEntry.GetID().equalsIgnoreCase( sID ))
               {
                    sName = oIDNameEntry.GetName();
                    return sName;
               }
           } 
       }


        return sName;
    }

    /**
     * Find the entry from the list according to the ID
     * @param sID 
     * @return IDNameEntry or null
     */
    public IDNameEntry FindByID(String sID)
    {
       
       if (StringExtensions.IsNullOrWhiteSpace( sID)==false )
       {
           for(IDNameEntry oIDNameEntry: this)
           {
               if(oIDNameEntry.GetID().equalsIgnoreCase( sID ))
               {
                    return oIDNameEntry;
               }
           } 
       }
       return null;
    }
}
