/*
 * Adds "@"-prefixed return messages for network and web service failures to those inherited from
 * ReturnMessageConstBase.
 */
package fenreno.data.constants;

import fenreno.constants.ReturnMessageConstBase;

public class WebServiceReturnMessageConst extends ReturnMessageConstBase
{
	public static final String NoInternetConnection = "@No Internet Connection";
	public static final String NetworkUnreachable = "@Network Unreachable";
	public static final String WebServiceUnreacheable = "@Web Service Unreacheable";
}
