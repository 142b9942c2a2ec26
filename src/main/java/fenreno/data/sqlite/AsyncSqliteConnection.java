/*
 * Specialises the async provider for a SQLite database path and command text. It offers three
 * entry points, each of which records an InvokeType and then starts the base task. The overridden
 * Execute does nothing, so callers must use ExecuteNonQuery, ExecuteScalar or GetDataTable. On the
 * background thread, invoke reads the recorded type to choose its branch.
 */
package fenreno.data.sqlite;

import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.data.AsyncDataProvider;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.ui.IBusyIndicator;

public final class AsyncSqliteConnection extends AsyncDataProvider
{
	/**
	 * Null until one of the three execute methods sets it; invoke reads it when the background
	 * task runs.
	 */
	InvokeType _eInvokeType;

	String _sDatabasePath;

	String _sCommandText;

	// Constructors
	public AsyncSqliteConnection()
	{
	}

	public AsyncSqliteConnection(String sDatabasePath)
	{
		_sDatabasePath = sDatabasePath;
	}

	public AsyncSqliteConnection(String sDatabasePath, String sCommandText)
	{
		_sCommandText = sCommandText;
		_sDatabasePath = sDatabasePath;
	}

	/**
	 * Wires parameters, listener and indicator in one step. The busy message stays at the base
	 * default unless SetBusyIndicatorMessage is called.
	 */
	public AsyncSqliteConnection(String sDatabasePath, String sCommandText, NameValueRow oNameValueRowParameters, IAsyncResult oListener, IBusyIndicator oIBusyIndicator)
	{
		_sCommandText = sCommandText;
		_sDatabasePath = sDatabasePath;
		SetParameterList(oNameValueRowParameters);
		AddIAsyncResult(oListener);
		SetIBusyIndicator(oIBusyIndicator);
	}

	// Property
	protected String GetDatabasePath()
	{
		return _sDatabasePath;
	}

	public void SetDatabasePath(String sDatabasePath)
	{
		_sDatabasePath = sDatabasePath;
	}

	protected String getCommandText()
	{
		return _sCommandText;
	}

	public void SetCommandText(String sCommandText)
	{
		_sCommandText = sCommandText;
	}

	@Override
	protected ReturnResult invoke(NameValueEntry[] oNameValueEntryArray)
	{
		// Each branch matches the type set by the execute method that started this task.
		if (_eInvokeType == InvokeType.ExecuteNonQuery)
			;
		else if (_eInvokeType == InvokeType.ExecuteScalar)
			;
		else if (_eInvokeType == InvokeType.GetDataTable)
			;

		return null;
	}

	@Override
	public void Execute()
	{
		// Execution goes through ExecuteNonQuery, ExecuteScalar or GetDataTable
	}

	// Execute Methods
	public void ExecuteNonQuery()
	{
		// The type is set before the task starts, and the base Execute hands on the parameters.
		_eInvokeType = InvokeType.ExecuteNonQuery;
		super.Execute();
	}

	public void ExecuteScalar()
	{
		_eInvokeType = InvokeType.ExecuteScalar;
		super.Execute();
	}

	public void GetDataTable()
	{
		_eInvokeType = InvokeType.GetDataTable;
		super.Execute();
	}

	public enum InvokeType
	{
		None, ExecuteNonQuery, ExecuteScalar, GetDataTable,
	}
}
