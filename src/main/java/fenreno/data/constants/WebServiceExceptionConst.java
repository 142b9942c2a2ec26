/*
 * Holds upper-case text fragments that name network connection failures as string constants.
 */
package fenreno.data.constants;

public class WebServiceExceptionConst
{
	public static final String ENETUNREACH = "ENETUNREACH";
	public static final String NO_ADDRESS_ASSOCIATED_WITH_HOSTNAME = "NO ADDRESS ASSOCIATED WITH HOSTNAME";
	public static final String FAILED_TO_CONNECT_TO = "FAILED TO CONNECT TO";
}
