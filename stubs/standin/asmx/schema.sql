-- Stand-in for the web service's database: the tables behind the generic methods, with the columns the app reads.
-- Each module's jobs add their own tables below their own marker.

CREATE TABLE Configuration (ConfigurationID INT IDENTITY PRIMARY KEY, ConfigurationPlatform NVARCHAR(20) NOT NULL,
    Network NVARCHAR(10) NOT NULL, ConfigurationName NVARCHAR(100) NOT NULL, ConfigurationValue NVARCHAR(500));

CREATE TABLE [User] (UserID INT IDENTITY PRIMARY KEY, UserName NVARCHAR(50) NOT NULL UNIQUE, LoginKey NVARCHAR(50),
    EncryptedKey NVARCHAR(200), DisplayName NVARCHAR(100), Deleted BIT DEFAULT 0, Active BIT DEFAULT 1, UserLevel INT,
    UserDesignation NVARCHAR(100), BlockName NVARCHAR(50), DepartmentName NVARCHAR(100), LocationName NVARCHAR(100),
    UserType NVARCHAR(20), TransactionKey NVARCHAR(50), ERPCode NVARCHAR(20), MobileNo NVARCHAR(20), EmailID NVARCHAR(100));

CREATE TABLE Shift (ShiftName NVARCHAR(20) PRIMARY KEY, StartTime TIME NOT NULL, EndTime TIME NOT NULL);

CREATE TABLE UserSessionLog (SessionAutoID INT IDENTITY PRIMARY KEY, UserID INT NOT NULL, LogAddressSerialNo INT,
    DisplayName NVARCHAR(100), MachineName NVARCHAR(100), MachineUserName NVARCHAR(100), MachineUserDomainName NVARCHAR(100),
    MachineSessionID NVARCHAR(50), MachineManufacturer NVARCHAR(100), MachineModelNo NVARCHAR(100), MachineSerialNo NVARCHAR(100),
    MachineType NVARCHAR(50), OSName NVARCHAR(50), OSServicePack NVARCHAR(50), OSArchitecture NVARCHAR(50), OSVersion NVARCHAR(50),
    CLRVersion NVARCHAR(50), ApplicationManualVersion NVARCHAR(50), ApplicationAutoVersion NVARCHAR(50), ApplicationType NVARCHAR(50),
    ApplicationEnvironment NVARCHAR(50), IPAddress NVARCHAR(50), MacAddress NVARCHAR(50), MachineID NVARCHAR(100),
    ProcessorID NVARCHAR(100), BaseBoardID NVARCHAR(100), BrowserName NVARCHAR(50), BrowserVersion NVARCHAR(50),
    IsThumbLogin BIT, IsEmployeeCodeScan BIT, IsUserNameScan BIT, EmployeeCode NVARCHAR(20), IsCaptchaVisible BIT,
    CaptchaValue NVARCHAR(20), LoginKey NVARCHAR(50), AutoGenerateLoginKeyValidity NVARCHAR(50),
    SignInOn DATETIME DEFAULT CURRENT_TIMESTAMP, ShiftName NVARCHAR(20), ShiftDate DATE, ShiftEndsOn DATETIME);

CREATE TABLE Menu (MenuID INT PRIMARY KEY, MenuName NVARCHAR(100) NOT NULL, ModuleName NVARCHAR(50) NOT NULL,
    LandingPage NVARCHAR(100) NOT NULL, AssemblyName NVARCHAR(200) NOT NULL, LiveTileSize NVARCHAR(10), PrivateMenu BIT DEFAULT 0,
    ToolTip NVARCHAR(200), MenuFor NVARCHAR(20) NOT NULL, Deleted BIT DEFAULT 0);

CREATE TABLE UserMenu (UserID INT NOT NULL, MenuID INT NOT NULL, PRIMARY KEY (UserID, MenuID));

CREATE TABLE UserActivityLog (ActivityAutoID INT IDENTITY PRIMARY KEY, UserID INT, SessionAutoID INT, MenuID INT,
    ActivityOn DATETIME DEFAULT CURRENT_TIMESTAMP);

CREATE TABLE OTP (OTPAutoID INT IDENTITY PRIMARY KEY, OTP NVARCHAR(10) NOT NULL, MobileNo NVARCHAR(20), TransDescription NVARCHAR(200),
    UserID INT, CreatedOn DATETIME DEFAULT CURRENT_TIMESTAMP);

CREATE TABLE SMSQueue (SMSAutoID INT IDENTITY PRIMARY KEY, MobileNo NVARCHAR(20), Message NVARCHAR(500),
    QueuedOn DATETIME DEFAULT CURRENT_TIMESTAMP);

CREATE TABLE FCMToken (EmailID NVARCHAR(100) NOT NULL, Platform NVARCHAR(20) NOT NULL, MacAddress NVARCHAR(50), Token NVARCHAR(500),
    SessionAutoID INT, UserID INT, UpdatedOn DATETIME DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY (EmailID, Platform));

CREATE TABLE EmailQueryLog (EmailQueryAutoID INT IDENTITY PRIMARY KEY, EmailID NVARCHAR(100), Subject NVARCHAR(200), Body NVARCHAR(500),
    SessionAutoID INT, UserID INT, QueriedOn DATETIME DEFAULT CURRENT_TIMESTAMP);

CREATE TABLE Customer (CustomerCode NVARCHAR(20) PRIMARY KEY, CustomerName NVARCHAR(100) NOT NULL, CustomerType NVARCHAR(20));

CREATE TABLE Product (ProductCode NVARCHAR(20) PRIMARY KEY, LineDescription NVARCHAR(200) NOT NULL, GroupName NVARCHAR(50),
    ProductionArea NVARCHAR(50));

CREATE TABLE SalesInvoiceSummary (InvoiceNumber NVARCHAR(20) PRIMARY KEY, InvoiceDate DATE NOT NULL, CustomerCode NVARCHAR(20) NOT NULL);

CREATE TABLE SalesInvoiceDetail (InvoiceDetailAutoID INT IDENTITY PRIMARY KEY, InvoiceNumber NVARCHAR(20) NOT NULL,
    ProductCode NVARCHAR(20) NOT NULL, CustomerPartCode NVARCHAR(30), InvoiceQty INT NOT NULL, PickQty INT DEFAULT 0,
    SaleAmount DECIMAL(18, 2) NOT NULL);

-- hrm
CREATE TABLE Employee (EmployeeID INT PRIMARY KEY, DesignationID INT, DepartmentID INT, CompanyID INT NOT NULL,
    EmployeeCode NVARCHAR(20) NOT NULL UNIQUE, FirstName NVARCHAR(50), LastName NVARCHAR(50), FathersName NVARCHAR(100),
    EmployeeName NVARCHAR(100), Gender NVARCHAR(1), PAN NVARCHAR(20), AadharCardNo NVARCHAR(20), BankAccountNo NVARCHAR(30),
    IsReportingOfficer BIT DEFAULT 0, Birthday DATE, Anniversary DATE, DateOfJoining DATE, ReportingEmployeeID1 INT,
    ReportingEmployeeID2 INT, MobileNo NVARCHAR(20), EmailID NVARCHAR(100), DepartmentName NVARCHAR(100),
    EmployeeType NVARCHAR(20), Designation NVARCHAR(100), MachineEnrollNo NVARCHAR(20), LevelNo INT, VariableShift BIT DEFAULT 0,
    Deleted BIT DEFAULT 0, WorkingShiftID INT, WorkingShiftName NVARCHAR(20),
    -- times as xs:duration text, the form a .NET service writes a TimeSpan in
    InTime NVARCHAR(20), OutTime NVARCHAR(20), LateInAlertOn NVARCHAR(20), LateInMaxAlert INT, LateInHalfDayOn NVARCHAR(20),
    LatitudeStart DOUBLE, LatitudeEnd DOUBLE, LongitudeStart DOUBLE, LongitudeEnd DOUBLE);

CREATE TABLE AttendanceMonth (MonthID INT IDENTITY PRIMARY KEY, CompanyID INT NOT NULL, AttendanceFor NVARCHAR(20) NOT NULL,
    AttendanceMonth DATE NOT NULL, AttendanceStartDate DATE NOT NULL, AttendanceEndDate DATE NOT NULL, DaysInMonth INT,
    WeeklyOffDays INT, MaximumFailedToPunchAllowed INT, LeaveFullDayMinutes INT, LeaveHalfDayMinutes INT,
    WorkingFullDayMinutes INT, WorkingHalfDayMinutes INT, OneThumbAllowedEmployeeMinLevel NVARCHAR(10));

CREATE TABLE ListValue (ListValueID INT IDENTITY PRIMARY KEY, ValueFor NVARCHAR(50) NOT NULL, ListValue NVARCHAR(100) NOT NULL,
    Deleted BIT DEFAULT 0);

CREATE TABLE WorkingShift (WorkingShiftID INT PRIMARY KEY, WorkingShiftName NVARCHAR(20) NOT NULL, InTime NVARCHAR(20),
    OutTime NVARCHAR(20), LateInAlertOn NVARCHAR(20), LateInHalfDayOn NVARCHAR(20), LateInMaxAlert INT, Deleted BIT DEFAULT 0);

-- dms

-- ams
-- ams (issue 20): assets by barcode, their item master, value history and movements between positions and employees
CREATE TABLE AssetItem (ItemID INT PRIMARY KEY, ItemDescription NVARCHAR(200) NOT NULL);

CREATE TABLE AssetPosition (PositionID INT PRIMARY KEY, PositionName NVARCHAR(100) NOT NULL);

CREATE TABLE AssetBarcodeSummary (BarcodeNo NVARCHAR(50) PRIMARY KEY, ItemID INT NOT NULL, PackQty INT NOT NULL,
    BarcodeDate DATE NOT NULL);

CREATE TABLE AssetFinancialDetail (FinancialAutoID INT IDENTITY PRIMARY KEY, BarcodeNo NVARCHAR(50) NOT NULL,
    FinancialDate DATE NOT NULL, AssetValue DECIMAL(18, 2) NOT NULL);

CREATE TABLE AssetTracking (TrackingAutoID INT IDENTITY PRIMARY KEY, BarcodeNo NVARCHAR(50) NOT NULL, TrackingDate DATE NOT NULL,
    PositionID INT, EmployeeID INT);

-- an asset with its item, its last value and its last place (position and employee)
CREATE VIEW AssetBarcodeLastDetail AS
SELECT s.BarcodeNo, i.ItemDescription, s.PackQty, FORMATDATETIME(s.BarcodeDate, 'dd-MMM-yyyy', 'en') AS [Date],
    f.AssetValue AS [Value], FORMATDATETIME(f.FinancialDate, 'dd-MMM-yyyy', 'en') AS ValueOn, t.PositionID, p.PositionName,
    t.EmployeeID, e.EmployeeName, FORMATDATETIME(t.TrackingDate, 'dd-MMM-yyyy', 'en') AS TrackedOn
FROM AssetBarcodeSummary s JOIN AssetItem i ON i.ItemID = s.ItemID
LEFT JOIN AssetFinancialDetail f ON f.FinancialAutoID = (SELECT MAX(FinancialAutoID) FROM AssetFinancialDetail WHERE BarcodeNo = s.BarcodeNo)
LEFT JOIN AssetTracking t ON t.TrackingAutoID = (SELECT MAX(TrackingAutoID) FROM AssetTracking WHERE BarcodeNo = s.BarcodeNo)
LEFT JOIN AssetPosition p ON p.PositionID = t.PositionID LEFT JOIN Employee e ON e.EmployeeID = t.EmployeeID;
