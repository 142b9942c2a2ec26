/*
 * A plain holder for a live tile's description and counter, both kept as strings with no checks
 * and null until their setters are called.
 */
package fenreno.generic.datamodel;

public class LiveTileDataModel
{
    public String GetDescription()
    {
        return sDescription;
    }

    public void SetDescription(String sDescription)
    {
        this.sDescription = sDescription;
    }

    public String GetCounter()
    {
        return sCounter;
    }

    public void SetCounter(String sCounter)
    {
        this.sCounter = sCounter;
    }

    private String sDescription;
    private String sCounter;
}
