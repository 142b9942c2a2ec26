package fenreno.ui.controls.symbology;

public class Symbol
{
	// Contains the value decoded by scanner engine
	private String _sValue;
	// Contains the symbol type decoded by scanner engine
	private int _iType;
	
	public String GetValue()
	{
		return _sValue;
	}
	
	public int GetType()
	{
		return _iType;
	}
	
	/**
	 * Value and type are fixed at construction; no setters exist, so a Symbol never changes after
	 * creation.
	 */
	public Symbol(String sValue, int iType)
	{
		_sValue = sValue;
		_iType = iType;
	}
}
