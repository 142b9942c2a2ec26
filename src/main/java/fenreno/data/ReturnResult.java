/*
 * Carries the outcome of an asynchronous data call: error and exception flags, a message, a stack
 * trace and a string result. Both flags start false.
 */
package fenreno.data;

import fenreno.AppDataBase;

public class ReturnResult
{

	private boolean _bIsError;
	private boolean _bIsException;

	private String _sMessage;
	private String _sStackTrace;
	private String _sResult;

	public ReturnResult()
	{
		_bIsError = false;
		_bIsException = false;
	}

	public boolean GetIsError()
	{
		return _bIsError;
	}

	public void SetIsError(boolean bIsError)
	{
		_bIsError = bIsError;
	}

	public boolean GetIsException()
	{
		return _bIsException;
	}

	public void SetIsException(boolean bIsException)
	{
		_bIsException = bIsException;
	}

	public String GetMessage()
	{
		// Outside developer mode, any message starting with "@Exception Occured" is cut to that
		// prefix, so "@Exception Occuredtimeout" becomes "@Exception Occured". Null and other
		// messages pass through unchanged.
		return AppDataBase.CurrentBase().GetIsDeveloperMode() ? _sMessage : (_sMessage != null && _sMessage.startsWith("@Exception Occured")) ? "@Exception Occured" : _sMessage;
	}

	public void SetMessage(String sMessage)
	{
		_sMessage = sMessage;
	}

	public String GetStackTrace()
	{
		return _sStackTrace;
	}

	public void SetStackTrace(String sStackTrace)
	{
		_sStackTrace = sStackTrace;
	}

	public String GetResult()
	{
		return _sResult;
	}

	public void SetResult(String sResult)
	{
		_sResult = sResult;
	}
}
