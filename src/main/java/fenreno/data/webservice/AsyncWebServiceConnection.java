/*
 * Specialises the async provider with a web service URL and a method name, which subclasses read
 * through protected getters. It doesn't override invoke, so the request itself comes from a
 * subclass. Run as is, Execute delivers the base error result.
 */
package fenreno.data.webservice;

import fenreno.collections.NameValueRow;
import fenreno.data.AsyncDataProvider;
import fenreno.data.IAsyncResult;
import fenreno.ui.IBusyIndicator;

public class AsyncWebServiceConnection extends AsyncDataProvider
{
	String _sWebServiceURL;
	String _sWebMethodName;

	// Constructors
	public AsyncWebServiceConnection()
	{
	}

	public AsyncWebServiceConnection(String sWebServiceURL)
	{
		_sWebServiceURL = sWebServiceURL;
	}

	public AsyncWebServiceConnection(String sWebServiceURL, String sWebMethodName)
	{
		_sWebMethodName = sWebMethodName;
		_sWebServiceURL = sWebServiceURL;
	}

	/**
	 * Passing the BackgroundLoading constant as the message runs the call without showing,
	 * updating or hiding the indicator.
	 */
	public AsyncWebServiceConnection(String sWebServiceURL, String sWebMethodName, NameValueRow oNameValueRow, IAsyncResult oListener, IBusyIndicator oIBusyIndicator, String sBusyIndicatorMessage)
	{
		_sWebMethodName = sWebMethodName;
		_sWebServiceURL = sWebServiceURL;
		SetParameterList(oNameValueRow);
		AddIAsyncResult(oListener);
		SetIBusyIndicator(oIBusyIndicator);
		SetBusyIndicatorMessage(sBusyIndicatorMessage);
	}

	// Property
	protected String getWebServiceURL()
	{
		return _sWebServiceURL;
	}

	public void SetWebServiceURL(String sWebServiceURL)
	{
		_sWebServiceURL = sWebServiceURL;
	}

	protected String getWebMethodName()
	{
		return _sWebMethodName;
	}

	public void SetWebMethodName(String sWebMethodName)
	{
		_sWebMethodName = sWebMethodName;
	}
}
