/*
 * Read-only view of one stored signature, held as a Base64 string and keyed by numeric signature
 * and user IDs.
 */
package drarorex.after8.dms.datamodel.masters;

import fenreno.DateTime;

public interface IUserSignatures
{
	int GetSignatureID();
	int GetUserID();
	String GetSignatureBase64();
	DateTime GetCreatedOn();	
	boolean GetDeleted();
}
