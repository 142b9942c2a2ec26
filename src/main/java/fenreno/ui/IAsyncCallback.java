package fenreno.ui;

/**
 * Hands a value computed in the background back to whoever asked for it, e.g. a page's
 * LiveTileDataModel to its live tile.
 */
public interface IAsyncCallback
{
	/**
	 * oValue is the computed result; oSender tells callers apart.
	 */
	void AsyncCallback(Object oSender, Object oValue);
}
