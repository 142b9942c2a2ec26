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

-- attendance
-- a day's row per employee; InTime/OutTime come from the day's thumb punches or a correction
CREATE TABLE EmployeeAttendance (EmployeeID INT NOT NULL, AttendanceDate DATE NOT NULL, InTime DATETIME, OutTime DATETIME,
    WorkingShiftID INT, AttendanceRemark NVARCHAR(200), LateInRemark NVARCHAR(50), EntitleLeaveType NVARCHAR(50),
    EntitleLeaveHours NVARCHAR(20), ShortLeaveHours NVARCHAR(20), OutDutyLeaveHours NVARCHAR(20), WithoutPayLeaveHours NVARCHAR(20),
    DayTotal DOUBLE DEFAULT 0, DayDetail NVARCHAR(100), PRIMARY KEY (EmployeeID, AttendanceDate));

CREATE TABLE EmployeeThumbLog (ThumbLogID INT IDENTITY PRIMARY KEY, EmployeeID INT NOT NULL, MachineEnrollNo NVARCHAR(20),
    MachineThumbTime DATETIME NOT NULL, Latitude DOUBLE, Longitude DOUBLE, SessionAutoID INT, UserID INT);

CREATE TABLE EmployeeMonthAttendanceSummary (EmployeeID INT NOT NULL, AttendanceMonth DATE NOT NULL, CasualDays DOUBLE DEFAULT 0,
    EarnedDays DOUBLE DEFAULT 0, SickDays DOUBLE DEFAULT 0, ChildBirthDays DOUBLE DEFAULT 0, WithoutPayDays DOUBLE DEFAULT 0,
    Holidays DOUBLE DEFAULT 0, WeeklyOffDays DOUBLE DEFAULT 0, OutDutyDays DOUBLE DEFAULT 0, CompensatoryOffDays DOUBLE DEFAULT 0,
    AbsentDays DOUBLE DEFAULT 0, PresentDays DOUBLE DEFAULT 0, AdjustedPresentDays DOUBLE DEFAULT 0, DaysInMonth INT,
    MonthRemark NVARCHAR(200) DEFAULT '', CreatedOn DATETIME DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY (EmployeeID, AttendanceMonth));

-- the attendance columns as the app reads them: every one present (times as ISO text, hours as xs:duration, '' for none)
CREATE VIEW EmployeeAttendanceView AS
SELECT a.EmployeeID, e.EmployeeName, e.IsReportingOfficer, e.ReportingEmployeeID1, a.AttendanceDate,
    COALESCE(FORMATDATETIME(a.InTime, 'yyyy-MM-dd''T''HH:mm:ss'), '') AS InTime,
    COALESCE(FORMATDATETIME(a.OutTime, 'yyyy-MM-dd''T''HH:mm:ss'), '') AS OutTime,
    CASE WHEN a.OutTime > a.InTime THEN CONCAT('PT', DATEDIFF(MINUTE, a.InTime, a.OutTime) / 60, 'H',
        MOD(DATEDIFF(MINUTE, a.InTime, a.OutTime), 60), 'M') ELSE '' END AS OfficeHours,
    CASE WHEN a.OutTime > a.InTime THEN CONCAT('PT', DATEDIFF(MINUTE, a.InTime, a.OutTime) / 60, 'H',
        MOD(DATEDIFF(MINUTE, a.InTime, a.OutTime), 60), 'M') ELSE '' END AS TotalHours,
    COALESCE(a.ShortLeaveHours, '') AS ShortLeaveHours, COALESCE(a.OutDutyLeaveHours, '') AS OutDutyLeaveHours,
    COALESCE(a.WithoutPayLeaveHours, '') AS WithoutPayLeaveHours, COALESCE(a.EntitleLeaveHours, '') AS EntitleLeaveHours,
    COALESCE(a.EntitleLeaveType, '') AS EntitleLeaveType, COALESCE(a.AttendanceRemark, '') AS AttendanceRemark,
    COALESCE(a.LateInRemark, '') AS LateInRemark, a.DayTotal, COALESCE(a.DayDetail, '') AS DayDetail,
    FORMATDATETIME(a.AttendanceDate, 'EEE', 'en') AS AttendanceDay, a.WorkingShiftID
FROM EmployeeAttendance a JOIN Employee e ON e.EmployeeID = a.EmployeeID;
-- leave
CREATE TABLE LeavePolicySummary (LeavePolicyID INT PRIMARY KEY, LeavePolicyName NVARCHAR(100) NOT NULL, LeavePolicyFor NVARCHAR(20) NOT NULL,
    LeaveType NVARCHAR(50) NOT NULL, ApplyIfLeaveBalanceZeroCSV NVARCHAR(200), JoinLeaveTypeCSV NVARCHAR(200),
    LeaveWeekDayCSV NVARCHAR(100), MaxLeaveDaysInContinuation INT, EntitleLeave BIT, MaxLeaveDaysInMonth INT,
    MinLeaveDaysInRequest DECIMAL(5, 1), MinLeaveMinutesInRequest INT, LeaveIncrementDays DECIMAL(5, 1), LeaveRequestBeforeDay INT,
    LeaveRequestAfterDay INT, LeaveGenuinityDocumentAttachment BIT, TimeRequired BIT, LeaveGenuinityDocumentAfterDay INT,
    IncludeWeeklyOffAsLeave BIT, IncludeHolidayAsLeave BIT, StartDate DATE NOT NULL, EndDate DATE NOT NULL);

CREATE TABLE LeaveBalance (EmployeeID INT NOT NULL, LeaveType NVARCHAR(50) NOT NULL, Balance DECIMAL(5, 1) DEFAULT 0,
    Applied DECIMAL(5, 1) DEFAULT 0, PRIMARY KEY (EmployeeID, LeaveType));

CREATE TABLE CompanyOffDays (CompanyOffDayID INT IDENTITY PRIMARY KEY, CompanyID INT NOT NULL, CompanyOffDate DATE NOT NULL,
    CompanyOffType NVARCHAR(20) NOT NULL);

CREATE TABLE LeaveRequestSummary (LeaveRequestAutoID INT IDENTITY PRIMARY KEY, RequestEmployeeID INT NOT NULL,
    LeaveType NVARCHAR(50) NOT NULL, RequestFromDateTime DATETIME, RequestToDateTime DATETIME, LeaveDays DECIMAL(5, 1),
    RequestType NVARCHAR(50), RequestRemark NVARCHAR(500), FinalApprovalStatus NVARCHAR(20) DEFAULT 'Pending',
    RequestedOn DATETIME DEFAULT CURRENT_TIMESTAMP, BlockedOn DATETIME, SMSTransNoRequest NVARCHAR(20), SMSTransNoBlock NVARCHAR(20),
    SessionAutoID INT, UserID INT);

-- times as xs:duration text, as on Employee
CREATE TABLE LeaveRequestDays (LeaveRequestDayID INT IDENTITY PRIMARY KEY, LeaveRequestAutoID INT NOT NULL, LeaveDate DATE NOT NULL,
    LeaveDay NVARCHAR(10), TimeFrom NVARCHAR(20), TimeTo NVARCHAR(20), HalfDay NVARCHAR(10) DEFAULT 'None', LeaveType NVARCHAR(50));

CREATE TABLE LeaveRequestApproval (LeaveApprovalAutoID INT IDENTITY PRIMARY KEY, LeaveRequestAutoID INT NOT NULL,
    ApprovalEmployeeID INT NOT NULL, ApprovalStatus NVARCHAR(20) DEFAULT 'Pending', ApprovalRemark NVARCHAR(500), ApprovalOn DATETIME);

CREATE TABLE LeaveLedger (EntryID INT IDENTITY PRIMARY KEY, EmployeeID INT NOT NULL, EntryDate DATE NOT NULL, LeaveType NVARCHAR(50) NOT NULL,
    CreditDays DECIMAL(5, 1) DEFAULT 0, DebitDays DECIMAL(5, 1) DEFAULT 0, Balance DECIMAL(5, 1), StandardRemark NVARCHAR(100),
    OptionalRemark NVARCHAR(500), ApprovalRemark NVARCHAR(500), LeaveRequestAutoID INT);
-- contacts and visitors
CREATE TABLE Person (PersonID INT IDENTITY PRIMARY KEY, PersonName NVARCHAR(50) NOT NULL, MobileNo NVARCHAR(20) NOT NULL UNIQUE,
    AadharCardNo NVARCHAR(20), CompanyName NVARCHAR(100), CompanyAddress NVARCHAR(200), CompanyCity NVARCHAR(50),
    CarriedMaterial NVARCHAR(255), ICardNo NVARCHAR(20), MealCouponRequired BIT DEFAULT 0, CompanyID INT, UserID INT);

CREATE TABLE VisitorSummary (VisitID INT IDENTITY PRIMARY KEY, NoOfVisitors INT NOT NULL, MealCouponRequired BIT DEFAULT 0,
    Purpose NVARCHAR(100), CompanyID INT, VisitDate DATE NOT NULL, IsAppoinment BIT DEFAULT 0, VehicleNo NVARCHAR(20), UserID INT,
    SessionAutoID INT, CreatedOn TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

CREATE TABLE VisitPersons (VisitPersonID INT IDENTITY PRIMARY KEY, VisitID INT NOT NULL, PersonID INT NOT NULL,
    CarriedMaterial NVARCHAR(255), ICardNo NVARCHAR(20));

CREATE TABLE VisitToEmployees (VisitToEmployeeID INT IDENTITY PRIMARY KEY, VisitID INT NOT NULL, EmployeeID INT NOT NULL,
    VisitTime NVARCHAR(5), DepartmentID INT);
-- travel: visit locations, allowance policies, exchange rates, travel plans and their cards, approvals
CREATE TABLE VisitLocation (VisitLocationID INT PRIMARY KEY, VisitLocationName NVARCHAR(100) NOT NULL, Address NVARCHAR(200),
    City NVARCHAR(50), Country NVARCHAR(50), State NVARCHAR(50), Pincode NVARCHAR(10), VisitLocationClass NVARCHAR(5) NOT NULL,
    TravelApprovalRequired BIT DEFAULT 0, Currency NVARCHAR(5) NOT NULL, VisitLocationAbbreviation NVARCHAR(10), PhoneNo NVARCHAR(20),
    LongitudeStart DOUBLE, LongitudeEnd DOUBLE, LatitudeStart DOUBLE, LatitudeEnd DOUBLE, CompanyID INT NOT NULL, Deleted BIT DEFAULT 0);

CREATE TABLE GeneralAllowancesPolicy (GeneralAllowancesPolicyID INT IDENTITY PRIMARY KEY, GeneralAllowancesPolicyName NVARCHAR(100),
    DesignationID INT NOT NULL, CompanyID INT NOT NULL, VisitLocationClass NVARCHAR(5) NOT NULL, ConveyanceClasses NVARCHAR(200),
    LocalConveyanceMaxKM INT, LocalConveyanceTypes NVARCHAR(200), LocalConveyanceAllowance DECIMAL(18, 2), DearnessAllowance DECIMAL(18, 2),
    IncidentAllowance DECIMAL(18, 2), DailyAllowance DECIMAL(18, 2), LodgingAllowance DECIMAL(18, 2), NoDeviationExpenseTypes NVARCHAR(200),
    StartDate TIMESTAMP, EndDate TIMESTAMP, Currency NVARCHAR(5));

-- a rate with no TravelID holds for every plan of the company whose dates it covers
CREATE TABLE ForeignCurrencyExchangeRate (ExchangeID BIGINT IDENTITY PRIMARY KEY, TravelID BIGINT, CompanyID INT NOT NULL,
    FromExchangeDate TIMESTAMP NOT NULL, ToExchangeDate TIMESTAMP NOT NULL, FromValue INT NOT NULL, FromCurrency NVARCHAR(5) NOT NULL,
    ToValue DECIMAL(18, 4) NOT NULL, ToCurrency NVARCHAR(5) NOT NULL, CreationUserID INT, CreationUserName NVARCHAR(100),
    CreatedOn TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

CREATE TABLE TravelSummary (TravelID BIGINT IDENTITY PRIMARY KEY, OfflineID BIGINT, InputSource NVARCHAR(1) DEFAULT 'A',
    TravelNo NVARCHAR(20), TravelStartDateTime TIMESTAMP NOT NULL, TravelEndDateTime TIMESTAMP NOT NULL, EmployeeID INT NOT NULL,
    DepartmentID INT, DesignationID INT, CompanyID INT NOT NULL, Currency NVARCHAR(5), VisitLocationClass NVARCHAR(5), VisitLocationID INT,
    VisitDepartment NVARCHAR(100), VisitReason NVARCHAR(100), VisitSubReason NVARCHAR(100), Purpose NVARCHAR(500),
    EstimateExpenseAmount DECIMAL(18, 2), BudgetedAmount BIT DEFAULT 0, ActualExpenseAmount DECIMAL(18, 2) DEFAULT 0,
    FinanceApprovedAmount DECIMAL(18, 2) DEFAULT 0, DeviationApprovalAmount DECIMAL(18, 2) DEFAULT 0,
    DeviationApprovedAmount DECIMAL(18, 2) DEFAULT 0, FinalAmount DECIMAL(18, 2) DEFAULT 0, PaidByCompany DECIMAL(18, 2) DEFAULT 0,
    PaidByEmployee DECIMAL(18, 2) DEFAULT 0, FinalApprovalStatus NVARCHAR(50) DEFAULT 'Proceed Pending',
    TransTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP, SessionAutoID INT, UserID INT);

-- one row per expense card; a hotel or conveyance card adds its detail row under the same ExpenseID (HadDetail)
CREATE TABLE TravelExpense (ExpenseID BIGINT IDENTITY PRIMARY KEY, TravelID BIGINT NOT NULL, OfflineID BIGINT, ExpenseOn TIMESTAMP,
    ExpenseType NVARCHAR(50), ExpenseDetail NVARCHAR(500), ExchangeRate DECIMAL(18, 4) DEFAULT 1, BasicAmount DECIMAL(18, 2) DEFAULT 0,
    TaxAmount DECIMAL(18, 2) DEFAULT 0, OtherAmount DECIMAL(18, 2) DEFAULT 0, Currency NVARCHAR(5),
    TotalAmount DECIMAL(18, 2) GENERATED ALWAYS AS ((BasicAmount + TaxAmount + OtherAmount) * ExchangeRate),
    FinanceApprovedRemark NVARCHAR(200), FinanceApprovedOn TIMESTAMP, AddNAAInDeviation BIT DEFAULT 0, DeviationDescription NVARCHAR(500),
    DeviationCalculation NVARCHAR(500), DeviationApprovedOn TIMESTAMP, MaximumAllowance DECIMAL(18, 2) DEFAULT 0,
    CancellationReason NVARCHAR(100), FinanceApprovedAmount DECIMAL(18, 2) DEFAULT 0, DeviationApprovalAmount DECIMAL(18, 2) DEFAULT 0,
    DeviationApprovedAmount DECIMAL(18, 2) DEFAULT 0, FinalAmount DECIMAL(18, 2) DEFAULT 0, BookedByCompany BIT DEFAULT 0,
    HadDetail BIT DEFAULT 0, TransTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP, Deleted BIT DEFAULT 0, SyncOn TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
    SessionAutoID INT, UserID INT);

-- an expense card as the phone reads it: ExpenseOn in the "dd-MMM-yyyy HH:mm" form the cards parse, approval times in
-- "dd-MM-yy HH:mm", remarks never missing and no cancellation as the cards' own "Select"
CREATE VIEW TravelExpenseCard AS SELECT TravelID, OfflineID, ExpenseID, FORMATDATETIME(ExpenseOn, 'dd-MMM-yyyy HH:mm', 'en') AS ExpenseOn,
    ExpenseType, COALESCE(ExpenseDetail, '') AS ExpenseDetail, ExchangeRate, BasicAmount, TaxAmount, OtherAmount, Currency, TotalAmount,
    COALESCE(FinanceApprovedRemark, '') AS FinanceApprovedRemark, FORMATDATETIME(FinanceApprovedOn, 'dd-MM-yy HH:mm') AS FinanceApprovedOn,
    AddNAAInDeviation, COALESCE(DeviationDescription, '') AS DeviationDescription, COALESCE(DeviationCalculation, '') AS DeviationCalculation,
    FORMATDATETIME(DeviationApprovedOn, 'dd-MM-yy HH:mm') AS DeviationApprovedOn, MaximumAllowance,
    COALESCE(CancellationReason, 'Select') AS CancellationReason, FinanceApprovedAmount, DeviationApprovalAmount, DeviationApprovedAmount,
    FinalAmount, BookedByCompany, HadDetail, TransTime, Deleted, SyncOn
FROM TravelExpense;

CREATE TABLE TravelHotelExpense (ExpenseID BIGINT PRIMARY KEY, RoomType NVARCHAR(50), CheckInDate TIMESTAMP, CheckOutDate TIMESTAMP,
    StayDays INT);

CREATE TABLE TravelConveyanceExpense (ExpenseID BIGINT PRIMARY KEY, ConveyanceMode NVARCHAR(50), ConveyanceClass NVARCHAR(50),
    FromLocation NVARCHAR(100), DepartureTime TIMESTAMP, ToLocation NVARCHAR(100), ArrivalTime TIMESTAMP, TicketNo NVARCHAR(50),
    DistanceInKM DOUBLE DEFAULT 0);

CREATE TABLE TravelAllowance (AllowanceID BIGINT IDENTITY PRIMARY KEY, OfflineID BIGINT, TravelID BIGINT NOT NULL, ExpenseID BIGINT,
    AllowanceStartOn TIMESTAMP, AllowanceEndOn TIMESTAMP, AllowanceHours INT, AllowanceType NVARCHAR(50), AllowanceDetail NVARCHAR(500),
    AllowanceAmount DECIMAL(18, 2) DEFAULT 0, FinanceApprovedAmount DECIMAL(18, 2) DEFAULT 0, FinanceApprovedRemark NVARCHAR(200),
    FinanceApprovedOn TIMESTAMP, TransTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP, Deleted BIT DEFAULT 0, SessionAutoID INT, UserID INT);

CREATE TABLE TravelAdvanceMoney (AdvanceMoneyID BIGINT IDENTITY PRIMARY KEY, OfflineID BIGINT, TravelID BIGINT NOT NULL,
    AdvanceMode NVARCHAR(50), Currency NVARCHAR(5), AdvanceRequiredAmount DECIMAL(18, 2) DEFAULT 0, AdvanceApprovedAmount DECIMAL(18, 2) DEFAULT 0,
    ExchangeRate DECIMAL(18, 4) DEFAULT 1, FinalAmount DECIMAL(18, 2) DEFAULT 0, ApprovalRemark NVARCHAR(200), ApprovalEmployeeID INT,
    ApprovalOn TIMESTAMP, TransTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP, SessionAutoID INT, UserID INT);

CREATE TABLE TravelApproval (TravelID BIGINT NOT NULL, ApprovalNo INT NOT NULL, ApprovalMode NVARCHAR(50) NOT NULL,
    ApprovalEmployeeID INT NOT NULL, ApprovalRemark NVARCHAR(200), ApprovalStatus NVARCHAR(20) DEFAULT 'Pending', ApprovalOn TIMESTAMP,
    EmailOn TIMESTAMP, SessionAutoID INT, UserID INT, PRIMARY KEY (TravelID, ApprovalNo));

CREATE TABLE TravelApprovalEmailLog (EmailLogID INT IDENTITY PRIMARY KEY, TravelID BIGINT NOT NULL, ApprovalNo INT NOT NULL,
    EmailID NVARCHAR(100), SessionAutoID INT, UserID INT, SentOn TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

CREATE TABLE TravelWorkReport (WorkReportID BIGINT IDENTITY PRIMARY KEY, OfflineID BIGINT, TravelID BIGINT NOT NULL, WorkDate DATE,
    WorkType NVARCHAR(50), WorkDetail NVARCHAR(1000), ReviewRemark NVARCHAR(200), ReviewEmployeeID INT, SyncOn TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
    ReviewOn TIMESTAMP, TransTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP, SessionAutoID INT, UserID INT);

-- travel expense cards: the own-vehicle rate per km by designation, state and vehicle (VehicleTypes as the
-- conveyance card looks it up: the mode and a comma)
CREATE TABLE OwnVehicleAllowancesPolicy (OwnVehicleAllowancesPolicyID INT IDENTITY PRIMARY KEY, OwnVehicleAllowancesPolicyName NVARCHAR(100),
    DesignationID INT NOT NULL, CompanyID INT NOT NULL, VehicleTypes NVARCHAR(100) NOT NULL, State NVARCHAR(50) NOT NULL,
    AllowancePerKM DECIMAL(18, 2) DEFAULT 0, StartDate TIMESTAMP, EndDate TIMESTAMP);

-- dms
-- dms: documents, their approval paths (the next approver is the lowest pending ApprovalSequence),
-- attachments with comments, hash tags (AttachmentAutoID NULL: a tag of the whole document), approvers, signatures
CREATE TABLE DocumentSummary (DocumentAutoID INT PRIMARY KEY, DocumentDate DATE NOT NULL, DocumentType NVARCHAR(50),
    DocumentRevisionNo INT DEFAULT 0, DocumentCategory NVARCHAR(50), DocumentSubCategory NVARCHAR(50), DocumentDescription NVARCHAR(500),
    DocumentSeverity NVARCHAR(20), DocumentAction NVARCHAR(20) DEFAULT 'Approval', DocumentValue DECIMAL(18, 4), AttachmentCount INT DEFAULT 0,
    CreationUserID INT, CreationOn DATETIME DEFAULT CURRENT_TIMESTAMP, BlockedOn DATETIME, FinalApprovalStatus NVARCHAR(20) DEFAULT 'Pending');

CREATE TABLE DocumentApproval (ApprovalAutoID INT IDENTITY PRIMARY KEY, DocumentAutoID INT NOT NULL, DocumentRevisionNo INT DEFAULT 0,
    ApprovalUserID INT NOT NULL, ApprovalUserName NVARCHAR(100), ApprovalSequence INT NOT NULL, DocumentAction NVARCHAR(20) DEFAULT 'Approval',
    ApprovalStatus NVARCHAR(20) DEFAULT 'Pending', ApprovalRemark NVARCHAR(500), ApprovalOn DATETIME, CreationUserID INT,
    CreationOn DATETIME DEFAULT CURRENT_TIMESTAMP);

CREATE TABLE DocumentAttachment (AttachmentAutoID INT PRIMARY KEY, DocumentAutoID INT NOT NULL, AttachmentName NVARCHAR(100) NOT NULL,
    AttachmentExtension NVARCHAR(10) NOT NULL, AttachmentPassword NVARCHAR(50), AttachmentRemark NVARCHAR(200), AttachmentUserID INT,
    AttachmentOn DATETIME DEFAULT CURRENT_TIMESTAMP, BlockedOn DATETIME);

CREATE TABLE AttachmentComment (CommentAutoID INT IDENTITY PRIMARY KEY, DocumentAutoID INT NOT NULL, AttachmentAutoID INT NOT NULL,
    PageNo INT DEFAULT 1, Comment NVARCHAR(500), CommentUserID INT, CommentOn DATETIME DEFAULT CURRENT_TIMESTAMP);

CREATE TABLE DocumentHashTag (HashTagAutoID INT IDENTITY PRIMARY KEY, DocumentAutoID INT NOT NULL, AttachmentAutoID INT, PageNo INT,
    HashTag NVARCHAR(50) NOT NULL, TagUserID INT, TagOn DATETIME DEFAULT CURRENT_TIMESTAMP);

CREATE TABLE DocumentApprovalUsers (UserID INT PRIMARY KEY, Deleted BIT DEFAULT 0);

CREATE TABLE UserSignatures (SignatureID INT IDENTITY PRIMARY KEY, UserID INT NOT NULL, SignatureBase64 NVARCHAR(1000000) NOT NULL,
    CreatedOn DATETIME DEFAULT CURRENT_TIMESTAMP, Deleted BIT DEFAULT 0);

-- ams
-- ams: assets by barcode, their item master, value history and movements between positions and employees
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
