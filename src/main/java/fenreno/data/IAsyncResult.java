/*
 * Callback that receives the sender and the result when an asynchronous data call finishes.
 */
package fenreno.data;

public interface IAsyncResult
{
	public void AsyncCompleted(Object oSender, ReturnResult oReturnResult);
}
