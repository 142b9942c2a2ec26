/*
 * Runs a data request off the UI thread and reports how it ended. Callers gather name-value
 * parameters, an optional busy indicator and message, and one or more listeners, then call
 * Execute. Execute copies the parameters into an array and starts a fresh AsyncTask. The task's
 * background step calls the overridable invoke and turns any thrown exception into an error
 * ReturnResult. Back on the UI thread, the task hides the indicator, clears offline mode on
 * success and passes the result to every listener. The indicator is skipped whenever the message
 * is the BackgroundLoading constant object itself.
 */
package fenreno.data;

import android.os.AsyncTask;

import java.util.ArrayList;

import fenreno.AppDataBase;
import fenreno.AppDataBaseBase;
import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.constants.BusyIndicatorMessageConst;
import fenreno.extensions.ExceptionExtensions;
import fenreno.ui.IBusyIndicator;

public class AsyncDataProvider
{
	/**
	 * Built on first use by AddParameter or ClearParameter. While it stays null, Execute passes a
	 * null array to invoke.
	 */
	private NameValueRow _oNameValueRowParameters;
	private String _sBusyIndicatorMessage;
	private IBusyIndicator _oIBusyIndicator;

	/**
	 * Only one of these two fields holds listeners at a time. A lone listener sits in _oListener;
	 * adding a second moves both into _oLstListeners and clears the single field.
	 */
	private IAsyncResult _oListener;
	private ArrayList<IAsyncResult> _oLstListeners;

	// Constructor
	public AsyncDataProvider()
	{
		// Default used if no message is set. Any value other than the BackgroundLoading constant
		// object makes the task drive the indicator.
		_sBusyIndicatorMessage = "Busy Indicator Message Not Set";
	}

	public void SetParameterList(NameValueRow oNameValueRowParameters)
	{
		_oNameValueRowParameters = oNameValueRowParameters;
	}

	/**
	 * Each overload turns its value into a string by concatenation: 7 gives "7", 2.5 gives "2.5"
	 * and true gives "true".
	 */
	public void AddParameter(String sParameterName, int iParameterValue)
	{
		AddParameter(sParameterName, "" + iParameterValue);
	}

	public void AddParameter(String sParameterName, double dParameterValue)
	{
		AddParameter(sParameterName, "" + dParameterValue);
	}

	public void AddParameter(String sParameterName, boolean bParameterValue)
	{
		AddParameter(sParameterName, "" + bParameterValue);
	}

	public void AddParameter(String sParameterName, float fParameterValue)
	{
		AddParameter(sParameterName, "" + fParameterValue);
	}

	public void AddParameter(String sParameterName, String sParameterValue)
	{
		// Appends the entry without looking for an existing one of the same name.
		if (_oNameValueRowParameters == null)
			_oNameValueRowParameters = new NameValueRow();
		_oNameValueRowParameters.add(new NameValueEntry(sParameterName, sParameterValue));
	}

	public void AddUserIDParameter()
	{
		AddParameter("UserID", AppDataBase.CurrentBase().GetSessionDetail().GetUserID());
	}

	public void AddSessionIDParameter()
	{
		AddParameter("SessionID", AppDataBase.CurrentBase().GetSessionDetail().GetSessionID());
	}

	public void AddSessionAutoIDParameter()
	{
		AddParameter("SessionAutoID", AppDataBase.CurrentBase().GetSessionDetail().GetSessionID());
	}

	public void AddUserDisplayNameParameter()
	{
		AddParameter("UserDisplayName", AppDataBase.CurrentBase().GetSessionDetail().GetDisplayName());
	}
	
	public void AddShiftNameParameter()
	{
		AddParameter("ShiftName", AppDataBase.CurrentBase().GetDateTimeInfo().GetShiftName());		
	}
	
	public void AddShiftDateParameter()
	{		
	}
	
	public void ClearParameter()
	{
		// Leaves an empty, non-null row, so a later Execute passes an empty array rather than
		// null.
		if (_oNameValueRowParameters == null)
			_oNameValueRowParameters = new NameValueRow();
		else
			_oNameValueRowParameters.clear();
	}

	public void SetIBusyIndicator(IBusyIndicator oIBusyIndicator)
	{
		_oIBusyIndicator = oIBusyIndicator;
	}

	public void SetBusyIndicatorMessage(String sMessage)
	{
		_sBusyIndicatorMessage = sMessage;
	}

	public void AddIAsyncResult(IAsyncResult oListener)
	{
		// A null passed as the first listener is dropped, because the next call still finds both
		// fields null and takes the single slot.
		if (_oLstListeners == null && _oListener == null)
			_oListener = oListener;
		else if (_oLstListeners == null)
		{
			_oLstListeners = new ArrayList<IAsyncResult>();
			_oLstListeners.add(_oListener);
			_oLstListeners.add(oListener);
			_oListener = null;
		}
		else
			_oLstListeners.add(oListener);
	}

	/**
	 * Handed to listeners as the sender, so they receive the provider rather than the inner task.
	 * It is protected so a subclass can supply a different sender.
	 */
	protected Object getOuterClassThis()
	{
		return this;
	}

	// Execute Methods
	public void Execute()
	{
		// The message is set before the task starts, and onPreExecute then shows the indicator on
		// the UI thread.
		if (_oIBusyIndicator != null && _sBusyIndicatorMessage != BusyIndicatorMessageConst.BackgroundLoading )
			_oIBusyIndicator.SetBusyIndicatorMessage(_sBusyIndicatorMessage);

		NameValueEntry[] oNameValueEntryArray = null;
		if (_oNameValueRowParameters != null)
		{
			// The array has the exact size, so toArray fills it and returns it. Entries added to
			// the row after this call don't reach the running task.
			oNameValueEntryArray = new NameValueEntry[_oNameValueRowParameters.size()];
			oNameValueEntryArray = _oNameValueRowParameters.toArray(oNameValueEntryArray);
		}
		// A new task is made on every call because an AsyncTask instance can run only once.
		// AsyncTask.execute is called from the UI thread.
		new AsyncDataTask().execute(oNameValueEntryArray);
	}

	/**
	 * Runs on the background thread with the parameter array, which is null if no parameter row
	 * was ever set. Subclasses override it; this default returns an error result flagged as an
	 * exception.
	 */
	protected ReturnResult invoke(NameValueEntry[] oNameValueEntryArray)
	{
		ReturnResult oReturnResult = new ReturnResult();
		oReturnResult.SetIsError(true);
		oReturnResult.SetIsException(true);
		oReturnResult.SetMessage("Provider Not Overide Invoke Method");
		oReturnResult.SetStackTrace("");

		return oReturnResult;
	}

	public class AsyncDataTask extends AsyncTask<NameValueEntry, Void, ReturnResult>
	{
		@Override
		protected void onPreExecute()
		{
			if (_oIBusyIndicator != null && _sBusyIndicatorMessage != BusyIndicatorMessageConst.BackgroundLoading )
				_oIBusyIndicator.ShowBusyIndicator();
		}

		@Override
		protected ReturnResult doInBackground(NameValueEntry... oNameValueEntriesParameters)
		{
			ReturnResult oReturnResult;

			try
			{
				oReturnResult = invoke(oNameValueEntriesParameters);
			}
			catch (Exception oExceptionCatch)
			{
				// The message starts with "@Exception Occured", which ReturnResult.GetMessage
				// shortens to that prefix outside developer mode.
				oReturnResult = new ReturnResult();
				oReturnResult.SetIsError(true);
				oReturnResult.SetIsException(true);
				oReturnResult.SetMessage("@Exception Occured" + oExceptionCatch.getMessage());
				oReturnResult.SetStackTrace(ExceptionExtensions.StackTrace(oExceptionCatch));
			}
			return oReturnResult;
		}

		@Override
		protected void onProgressUpdate(Void... values)
		{
			super.onProgressUpdate(values);
			
			if (_oIBusyIndicator != null && _sBusyIndicatorMessage != BusyIndicatorMessageConst.BackgroundLoading )
				_oIBusyIndicator.SetBusyIndicatorProgress(0);
		}

		@Override
		protected void onPostExecute(ReturnResult oReturnResult)
		{
			super.onPostExecute(oReturnResult);
			
			if (_oIBusyIndicator != null && _sBusyIndicatorMessage != BusyIndicatorMessageConst.BackgroundLoading )
				_oIBusyIndicator.HideBusyIndicator(_sBusyIndicatorMessage);

			if (_oListener != null)
			{
				// Offline mode is cleared only for a non-error result, and before the listener
				// runs, so the listener already sees the updated mode.
				if (AppDataBaseBase.CurrentBaseBase() != null && !oReturnResult.GetIsError())
					AppDataBaseBase.CurrentBaseBase().SetIsOfflineMode(false);

				_oListener.AsyncCompleted(getOuterClassThis(), oReturnResult);
			}
			else if (_oLstListeners != null)
			{
				// Listeners run in the order they were added, and the offline check is repeated
				// before each one.
				for (IAsyncResult oListener : _oLstListeners)
				{
					if (AppDataBaseBase.CurrentBaseBase() != null && !oReturnResult.GetIsError())
						AppDataBaseBase.CurrentBaseBase().SetIsOfflineMode(false);
					
					oListener.AsyncCompleted(getOuterClassThis(), oReturnResult);
				}
			}
		}
	}
}
