/*
 * Declares an empty class with no fields or methods.
 */
package fenreno.data.webservice.ksoap2;

public class KSoap2SvcWebServiceConnection {

}
