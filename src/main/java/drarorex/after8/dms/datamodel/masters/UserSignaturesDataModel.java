/*
 * Plain mutable holder implementing IUserSignatures; unlike the other models in this package it
 * does not extend XMLDataModel and sets no partial-filling flag.
 */
package drarorex.after8.dms.datamodel.masters;

import fenreno.DateTime;

public class UserSignaturesDataModel implements IUserSignatures
{
	private int SignatureID;
	private int UserID;
	private String SignatureBase64;
	private DateTime CreatedOn;
	/**
	 * Deleted is a primitive boolean that defaults to false, and both int IDs default to 0 until
	 * set.
	 */
	private boolean Deleted;

	public int GetSignatureID()
	{
		return SignatureID;
	}

	public void SetSignatureID(int signatureID_)
	{
		SignatureID = signatureID_;
	}

	public int GetUserID()
	{
		return UserID;
	}

	public void SetUserID(int userID_)
	{
		UserID = userID_;
	}

	public String GetSignatureBase64()
	{
		return SignatureBase64;
	}

	public void SetSignatureBase64(String signatureBase64_)
	{
		SignatureBase64 = signatureBase64_;
	}

	public DateTime GetCreatedOn()
	{
		return CreatedOn;
	}

	public void SetCreatedOn(DateTime createdOn_)
	{
		CreatedOn = createdOn_;
	}

	public boolean GetDeleted()
	{
		return Deleted;
	}

	public void SetDeleted(boolean deleted_)
	{
		Deleted = deleted_;
	}		
}
