/*
 * Holds the settings for one column as plain mutable properties: visibility, frozen state, width,
 * group number, position, header name and colours, and content format, type, alignment, ellipsize
 * mode and colours. Each setter stores its argument exactly as given with no checks, so the caller
 * must enforce any range, uniqueness or non-null rule. Boolean and numeric properties start at
 * false or zero, and every string property starts as null.
 */
package fenreno.configuration;

public class ColumnSetting {
    /**
     * Starts false, so a fresh setting reports the column as not visible until SetVisible(true) is
     * called.
     */
    private boolean _bVisible = false;
    public boolean GetVisible(){
        return this._bVisible;
    }
    public void SetVisible(boolean bVisible){
        _bVisible = bVisible;
    }

    /**
     * Also false until set.
     */
    private boolean _bFrozen = false;
    public boolean GetFrozen(){
        return this._bFrozen;
    }
    public void SetFrozen(boolean bFrozen){
        _bFrozen = bFrozen;
    }

    /**
     * Width starts at 0, and the setter accepts any float, including negative values.
     */
    private float _fWidth = 0;
    public float GetWidth(){
        return this._fWidth;
    }
    public void SetWidth(float fWidth){
        _fWidth = fWidth;
    }

    /**
     * The group number defaults to 0, and nothing checks its range.
     */
    private int _iGroupNo = 0;
    public int GetGroupNo(){
        return this._iGroupNo;
    }
    public void SetGroupNo(int iGroupNo){
        _iGroupNo = iGroupNo;
    }

    /**
     * Position defaults to 0, so several fresh settings share position 0 until each is assigned;
     * nothing here enforces unique positions.
     */
    private int _iPosition = 0;
    public int GetPosition(){
        return this._iPosition;
    }
    public void SetPosition(int iPosition){
        _iPosition = iPosition;
    }

    /**
     * This field and every string field below start null, so each getter returns null until its
     * setter runs.
     */
    private String _sHeaderName;
    public String GetHeaderName(){
        return _sHeaderName;
    }
    public void SetHeaderName(String sHeaderName){
        _sHeaderName = sHeaderName;
    }

    private String _sHeaderBackground;
    public String GetHeaderBackground(){
        return _sHeaderBackground;
    }
    public void SetHeaderBackground(String sHeaderBackground){
        _sHeaderBackground = sHeaderBackground;
    }

    private String _sHeaderForeground;
    public String GetHeaderForeground(){
        return _sHeaderForeground;
    }
    public void SetHeaderForeground(String sHeaderForeground){
        _sHeaderForeground = sHeaderForeground;
    }

    private String _sColumnName;
    public String GetColumnName(){
        return _sColumnName;
    }
    public void SetColumnName(String sColumnName){
        _sColumnName = sColumnName;
    }

    /**
     * Held as free text; nothing in this class checks it against any pattern.
     */
    private String _sContentFormat;
    public String GetContentFormat(){
        return _sContentFormat;
    }
    public void SetContentFormat(String sContentFormat){
        _sContentFormat = sContentFormat;
    }

    private String _sContentType;
    public String GetContentType(){
        return _sContentType;
    }
    public void SetContentType(String sContentType){
        _sContentType = sContentType;
    }

    private String _sContentHorizontalAlignment;
    public String GetContentHorizontalAlignment(){
        return _sContentHorizontalAlignment;
    }
    public void SetContentHorizontalAlignment(String sContentHorizontalAlignment){
        _sContentHorizontalAlignment = sContentHorizontalAlignment;
    }

    /**
     * Stored as a plain string with no fixed set of allowed values.
     */
    private String _sEllipsize;
    public String GetEllipsize() {
        return _sEllipsize;
    }
    public void SetEllipsize(String sEllipsize){
        _sEllipsize = sEllipsize;
    }
    
    private String _sContentBackground;
    public String GetContentBackground(){
        return _sContentBackground;
    }
    public void SetContentBackground(String sContentBackground){
        _sContentBackground = sContentBackground;
    }

    private String _sContentForeground;
    public String GetContentForeground(){
        return _sContentForeground;
    }
    public void SetContentForeground(String sContentForeground){
        _sContentForeground = sContentForeground;
    }

}
