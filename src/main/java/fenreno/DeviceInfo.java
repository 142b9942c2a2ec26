/*
 * Holds a snapshot of a device's identity, network, hardware and operating-system details as plain
 * strings, each read and written through its own Get/Set pair. No method computes or checks
 * anything: every field keeps whatever string the last setter call supplied, including null.
 * Nothing links the fields, so a caller filling them from separate sources must set each one, and
 * a reader must allow for any of them still being null.
 */
package fenreno;

public class DeviceInfo
{
    /**
     * Every field below has no initializer, so its getter returns null until the matching setter
     * has been called.
     */
    private String _sMachineName;
    private String _sMachineUserName;
    private String _sMachineUserDomainName;
    private String _sMachineSessionID;
    private String _sMachineManufacturer;
    private String _sMachineModelNo;
    private String _sMachineSerialNo;
    private String _sMachineType;
    /**
     * Kept as free text; no address format is checked here, so separators and letter case are
     * whatever the caller stored.
     */
    private String _sMacAddress;
    /**
     * A single string, so only one address is held; a later SetIPAddress call replaces the earlier
     * value.
     */
    private String _sIPAddress;
    /**
     * The identifier fields from here to _sBaseBoardID are independent strings; none is derived
     * from another inside this class.
     */
    private String _sMachineID;
    private String _sProcessorID;
    private String _sBaseBoardID;
    /**
     * The operating-system fields are stored separately, so name, service pack, architecture and
     * version can disagree if they were set from different readings.
     */
    private String _sOSName;
    private String _sOSServicePack;
    private String _sOSArchitecture;
    private String _sOSVersion;
    private String _sCLRVersion;

    public String GetMachineName()
    {
        return _sMachineName;
    }

    /**
     * The setter assigns the reference directly with no trimming or null check, and every setter
     * in this class follows the same pattern.
     */
    public void SetMachineName(String sMachineName)
    {
        _sMachineName = sMachineName;
    }

    public String GetMachineUserName()
    {
        return _sMachineUserName;
    }

    public void SetMachineUserName(String sMachineUserName)
    {
        _sMachineUserName = sMachineUserName;
    }

    public String GetMachineUserDomainName()
    {
        return _sMachineUserDomainName;
    }

    public void SetMachineUserDomainName(String sMachineUserDomainName)
    {
        _sMachineUserDomainName = sMachineUserDomainName;
    }

    public String GetMachineSessionID()
    {
        return _sMachineSessionID;
    }

    public void SetMachineSessionID(String sMachineSessionID)
    {
        _sMachineSessionID = sMachineSessionID;
    }

    public String GetMachineManufacturer()
    {
        return _sMachineManufacturer;
    }

    public void SetMachineManufacturer(String sMachineManufacturer)
    {
        _sMachineManufacturer = sMachineManufacturer;
    }

    public String GetMachineModelNo()
    {
        return _sMachineModelNo;
    }

    public void SetMachineModelNo(String sMachineModelNo)
    {
        _sMachineModelNo = sMachineModelNo;
    }

    public String GetMachineSerialNo()
    {
        return _sMachineSerialNo;
    }

    public void SetMachineSerialNo(String sMachineSerialNo)
    {
        _sMachineSerialNo = sMachineSerialNo;
    }

    public String GetMachineType()
    {
        return _sMachineType;
    }

    public void SetMachineType(String sMachineType)
    {
        _sMachineType = sMachineType;
    }

    public String GetMacAddress()
    {
        return _sMacAddress;
    }

    public void SetMacAddress(String sMacAddress)
    {
        _sMacAddress = sMacAddress;
    }

    public String GetIPAddress()
    {
        return _sIPAddress;
    }

    public void SetIPAddress(String sIPAddress)
    {
        _sIPAddress = sIPAddress;
    }

    public String GetMachineID()
    {
        return _sMachineID;
    }

    public void SetMachineID(String sMachineID)
    {
        _sMachineID = sMachineID;
    }

    public String GetProcessorID()
    {
        return _sProcessorID;
    }

    public void SetProcessorID(String sProcessorID)
    {
        _sProcessorID = sProcessorID;
    }

    public String GetBaseBoardID()
    {
        return _sBaseBoardID;
    }

    public void SetBaseBoardID(String sBaseBoardID)
    {
        _sBaseBoardID = sBaseBoardID;
    }

    public String GetOSName()
    {
        return _sOSName;
    }

    public void SetOSName(String sOSName)
    {
        _sOSName = sOSName;
    }

    public String GetOSServicePack()
    {
        return _sOSServicePack;
    }

    public void SetOSServicePack(String sOSServicePack)
    {
        _sOSServicePack = sOSServicePack;
    }

    public String GetOSArchitecture()
    {
        return _sOSArchitecture;
    }

    public void SetOSArchitecture(String sOSArchitecture)
    {
        _sOSArchitecture = sOSArchitecture;
    }

    public String GetOSVersion()
    {
        return _sOSVersion;
    }

    public void SetOSVersion(String sOSVersion)
    {
        _sOSVersion = sOSVersion;
    }

    public String GetCLRVersion()
    {
        return _sCLRVersion;
    }

    public void SetCLRVersion(String sCLRVersion)
    {
        _sCLRVersion = sCLRVersion;
    }
}
