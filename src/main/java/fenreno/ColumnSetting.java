package fenreno;

//This Class is Used to Set the Information About the Column
public class ColumnSetting {
    //Holds the Column Name
    private String _sColumnName;

    public String GetColumnName() {
        return _sColumnName;
    }

    public void SetColumnName(String sColumnName) {
        this._sColumnName = sColumnName;
    }

    //Holds the Display Name
    private String _sDisplayName;

    public String GetDisplayName() {
        return _sDisplayName;
    }

    public void SetDisplayName(String sDisplayName) {
        this._sDisplayName = sDisplayName;
    }

    //Holds the Data Type
    private String _sDataType;

    public String GetDataType() {
        return _sDataType;
    }

    public void SetDataType(String sDataType) {
        this._sDataType = sDataType;
    }

    //Format of the Column
    private String _sFormat;

    public String GetFormat() {
        return _sFormat;
    }

    public void SetFormat(String sFormat) {
        this._sFormat = sFormat;
    }

    //Holds the Sorting Mode
    private String _sSortingMode;

    /**
     * Sorting mode is free text and is not validated against any fixed set of values.
     */
    public String GetSortingMode() {
        return _sSortingMode;
    }

    public void SetSortingMode(String sSortingMode) {
        this._sSortingMode = sSortingMode;
    }

    //Holds the Sorting Position
    private String _sSortingPosition;

    /**
     * Sorting position is text, not a number, so ordering by this value compares strings ("10"
     * sorts before "2").
     */
    public String GetSortingPosition() {
        return _sSortingPosition;
    }

    public void SetSortingPosition(String sSortingPosition) {
        this._sSortingPosition = sSortingPosition;
    }

    //Holds the Display Position
    private String _sDisplayPosition;

    public String GetDisplayPosition() {
        return _sDisplayPosition;
    }

    public void SetDisplayPosition(String sDisplayPosition) {
        this._sDisplayPosition = sDisplayPosition;
    }

    //Holds the Column Width
    private String _sColumnWidth;

    /**
     * Width is kept as text exactly as supplied, so units or numeric parsing are up to the
     * consumer.
     */
    public String GetColumnWidth() {
        return _sColumnWidth;
    }

    public void SetColumnWidth(String sColumnWidth) {
        this._sColumnWidth = sColumnWidth;
    }

    /* Method usage: This Constructor is used to initialize all the properties. */
    public ColumnSetting(String sColumnName, String sDisplayName, String sDataType, String sFormat,
                         String sSortingMode, String sSortingPosition, String sDisplayPosition, String sColumnWidth) {
        // Values are stored as given, with no null or format checks. Positions and width stay
        // strings, so callers must parse them before using them as numbers.
        this._sColumnName = sColumnName;
        this._sDisplayName = sDisplayName;
        this._sDataType = sDataType;
        this._sFormat = sFormat;
        this._sSortingMode = sSortingMode;
        this._sSortingPosition = sSortingPosition;
        this._sDisplayPosition = sDisplayPosition;
        this._sColumnWidth = sColumnWidth;
    }
}
