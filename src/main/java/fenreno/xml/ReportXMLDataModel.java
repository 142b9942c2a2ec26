/*
 * Adds a row number that the base class resets, fills and serializes reflectively.
 */
package fenreno.xml;

public class ReportXMLDataModel extends XMLDataModel
{
	private int _iRowNo;

	public int GetRowNo()
	{
		return _iRowNo;
	}

	public void SetRowNo(int iRowNo)
	{
		this._iRowNo = iRowNo;
	}
}
