package fenreno;

/**
 * Outcome of filling one model from XML (RealmExtensions.CreateInstance): the message, how many
 * properties were filled, and the filled model itself.
 */
public class DataModelReturnResult
{
    public String ReturnMessage;

    public boolean IsPropertyFilled;

    public int PropertyFilledCount;

    /**
     * The model that was filled; after a successful save it is the stored copy.
     */
    public Object DataModel;
}
