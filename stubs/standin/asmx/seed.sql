-- Stand-in for the web service's data: a small demo company (Contoso Lock Works) for the generic methods.
-- {BaseAddress} in a configuration value is replaced at start by the server's own address (http://127.0.0.1:<port>),
-- so the module data-service URLs and HTTP document URLs point back at the stand-in; FTP points at loopback port 2121.

INSERT INTO Configuration (ConfigurationPlatform, Network, ConfigurationName, ConfigurationValue) VALUES
('Phone', 'WAN', 'ErrorMessageConfirmation', 'true'),
('Phone', 'WAN', 'WarningMessageConfirmation', 'true'),
('Phone', 'WAN', 'InformationMessageConfirmation', 'true'),
('Phone', 'WAN', 'WarningMessageTimeout', '5000'),
('Phone', 'WAN', 'ErrorMessageTimeout', '9000'),
('Phone', 'WAN', 'InformationMessageTimeout', '3000'),
('Phone', 'WAN', 'ShiftwiseTracking', 'false'),
('Phone', 'WAN', 'WebServiceTimeout', '60000'),
('Phone', 'WAN', 'ScanningTimeout', '60000'),
('Phone', 'WAN', 'VibrateOnScanningCompleted', 'true'),
('Phone', 'WAN', 'SoundOnScanningCompleted', 'true'),
('Phone', 'WAN', 'UploadPhoneScreenShotRandomly', 'false'),
('Phone', 'WAN', 'ScanningValueConfirmationCount', '1'),
('Phone', 'WAN', 'SessionAutoExpiryMinutes', '480'),
('Phone', 'WAN', 'FTPA8CHostAddress', '127.0.0.1'),
('Phone', 'WAN', 'FTPA8CPort', '2121'),
('Phone', 'WAN', 'FTPA8CUsername', 'after8'),
('Phone', 'WAN', 'FTPA8CPassword', 'After8@Ftp'),
('Phone', 'WAN', 'HTTPA8CURLAddress', '{BaseAddress}/Files'),
('Phone', 'WAN', 'FTPA8CUserPhotosDirectory', 'UserPhotos'),
('Phone', 'WAN', 'FTPA8CScreenShotDirectory', 'ScreenShots'),
('Phone', 'WAN', 'FTPA8CWhatsNewDirectory', 'WhatsNew'),
('Phone', 'WAN', 'FTPA8CHelpFileDirectory', 'HelpFiles'),
('Phone', 'WAN', 'WifiNameCSV', 'ContosoLock-Office'),
('Phone', 'WAN', 'HRMDataServiceURL', '{BaseAddress}/DeviceWebService.asmx'),
('Phone', 'WAN', 'LeaveHistoryForwardDays', '30'),
('Phone', 'WAN', 'LeaveHistoryLoadMoreDays', '30'),
('Phone', 'WAN', 'HolidayWeeklyOffPriority', 'Holiday'),
('Phone', 'WAN', 'FTPHRMHostAddress', '127.0.0.1'),
('Phone', 'WAN', 'FTPHRMPort', '2121'),
('Phone', 'WAN', 'FTPHRMUsername', 'after8'),
('Phone', 'WAN', 'FTPHRMPassword', 'After8@Ftp'),
('Phone', 'WAN', 'HTTPHRMURLAddress', '{BaseAddress}/Files'),
('Phone', 'WAN', 'FTPHRMLeaveGenuinityDocumentDirectory', 'LeaveDocuments'),
('Phone', 'WAN', 'FTPHRMPolicyDocumentDirectory', 'PolicyDocuments'),
('Phone', 'WAN', 'FTPHRMVisitorPhotosDirectory', 'VisitorPhotos'),
('Phone', 'WAN', 'FTPTEMTravellingVouchersDirectory', 'TravellingVouchers'),
('Phone', 'WAN', 'DMSDataServiceURL', '{BaseAddress}/DeviceWebService.asmx'),
('Phone', 'WAN', 'FTPDMSHostAddress', '127.0.0.1'),
('Phone', 'WAN', 'FTPDMSPort', '2121'),
('Phone', 'WAN', 'FTPDMSUsername', 'after8'),
('Phone', 'WAN', 'FTPDMSPassword', 'After8@Ftp'),
('Phone', 'WAN', 'HTTPDMSURLAddress', '{BaseAddress}/Files'),
('Phone', 'WAN', 'FTPDMSDocumentDirectory', 'DMSDocuments'),
('Phone', 'WAN', 'AMSDataServiceURL', '{BaseAddress}/DeviceWebService.asmx'),
('Phone', 'WAN', 'FTPAMSHostAddress', '127.0.0.1'),
('Phone', 'WAN', 'FTPAMSPort', '2121'),
('Phone', 'WAN', 'FTPAMSUsername', 'after8'),
('Phone', 'WAN', 'FTPAMSPassword', 'After8@Ftp'),
('Phone', 'WAN', 'HTTPAMSURLAddress', '{BaseAddress}/Files'),
('Phone', 'WAN', 'FTPAMSDocumentDirectory', 'AssetDocuments');

-- On the office Wi-Fi (LAN) the phone reaches the same loopback services
INSERT INTO Configuration (ConfigurationPlatform, Network, ConfigurationName, ConfigurationValue)
SELECT ConfigurationPlatform, 'LAN', ConfigurationName, ConfigurationValue FROM Configuration WHERE Network = 'WAN' ORDER BY ConfigurationID;

INSERT INTO [User] (UserName, LoginKey, EncryptedKey, DisplayName, UserLevel, UserDesignation, BlockName, DepartmentName,
    LocationName, UserType, ERPCode, MobileNo, EmailID) VALUES
('admin', 'Admin@123', '', 'Anita Rao', 1, 'Head - IT', 'Admin Block', 'Information Technology', 'Sample City Plant', 'Admin',
    'E1001', '9800000001', 'anita.rao@contosolock.example'),
('ravi', 'Ravi@123', '', 'Ravi Kumar', 3, 'Engineer - Production', 'Plant Block', 'Production', 'Sample City Plant', 'Employee',
    'E1002', '9800000002', 'ravi.kumar@contosolock.example'),
('meera', 'Meera@123', '', 'Meera Iyer', 3, 'Executive - Sales', 'Admin Block', 'Sales', 'Sample City Plant', 'Employee',
    'E1003', '9800000003', 'meera.iyer@contosolock.example');

INSERT INTO Shift (ShiftName, StartTime, EndTime) VALUES ('General', '09:00:00', '18:00:00');

-- MenuIDs keep each module's rows together; 307 and 313 are the IDs the travel screens test for
INSERT INTO Menu (MenuID, MenuName, ModuleName, LandingPage, AssemblyName, LiveTileSize, PrivateMenu, ToolTip, MenuFor) VALUES
(301, 'Leave Request', 'HRM', 'LeaveRequestActivity', 'drarorex.after8.hrm.ui.activities', NULL, 0, 'Apply for leave', 'Phone'),
(302, 'Leave Balance', 'HRM', 'LeaveBalanceActivity', 'drarorex.after8.hrm.ui.activities', 'Small', 0, 'Your leave balances', 'Phone'),
(303, 'Leave Approval', 'HRM', 'LeaveApprovalSummaryActivity', 'drarorex.after8.hrm.ui.activities', 'Small', 0, 'Leave requests waiting for you', 'Phone'),
(304, 'Team Leave Status', 'HRM', 'TeamLeaveStatusHorizontalReport', 'drarorex.after8.hrm.ui.activities', NULL, 0, 'Your team''s leave calendar', 'Phone'),
(305, 'Attendance', 'HRM', 'ThumbPunchingActivity', 'drarorex.after8.hrm.ui.activities', 'Big', 0, 'Punch in and out', 'Phone'),
(306, 'Employee Contacts', 'HRM', 'EmployeeContactListActivity', 'drarorex.after8.hrm.ui.activities', NULL, 0, 'Find a colleague', 'Phone'),
(307, 'Travel Plan', 'HRM', 'TravelPlanCreationActivity', 'drarorex.after8.hrm.ui.activities', 'Big', 0, 'Plan a business trip', 'Phone'),
(308, 'Visitor Appointment', 'HRM', 'VisitorAppointmentCreationActivity', 'drarorex.after8.hrm.ui.activities', NULL, 0, 'Book a visitor', 'Phone'),
(313, 'Travel Expense', 'HRM', 'TravelPlanPendingActivity', 'drarorex.after8.hrm.ui.activities', NULL, 0, 'Claim expenses of a trip', 'Phone'),
(320, 'Check In', 'HRM', 'CheckInIntentService$900', 'drarorex.after8.hrm.services', NULL, 0, 'Check-in reminder every 15 minutes', 'Phone'),
(401, 'Document Approval', 'DMS', 'DocumentStatusActivity', 'drarorex.after8.dms.ui.activities', NULL, 0, 'Documents waiting for your approval', 'Phone'),
(402, 'Document Finder', 'DMS', 'DocumentFinderActivity', 'drarorex.after8.dms.ui.activities', NULL, 0, 'Search documents', 'Phone'),
(403, 'Signature Vault', 'DMS', 'SignatureVaultActivity', 'drarorex.after8.dms.ui.activities', NULL, 0, 'Your signatures', 'Phone'),
(404, 'User Signature Upload', 'DMS', 'UserSignatureUploadActivity', 'drarorex.after8.dms.ui.activities', NULL, 1, 'Upload a signature for a user', 'Phone'),
(501, 'Asset Info', 'AMS', 'AssetInfoActivity', 'drarorex.after8.ams.ui.activities', NULL, 0, 'Scan an asset tag', 'Phone'),
(601, 'Sales Report', 'Reports', 'DataGridFragmentActivityBase^SalesInvoice', 'fenreno.ui.pages.reports', NULL, 0, 'Sales invoices', 'Phone'),
(1303, 'Team Leave Approval', 'HRM', 'LeaveApprovalSummaryActivity', 'drarorex.after8.hrm.ui.activities', 'Small', 0, 'Leave requests of your team', 'Phone');

INSERT INTO UserMenu (UserID, MenuID) SELECT u.UserID, m.MenuID FROM [User] u CROSS JOIN Menu m WHERE u.UserName = 'admin';
INSERT INTO UserMenu (UserID, MenuID) SELECT u.UserID, m.MenuID FROM [User] u CROSS JOIN Menu m
    WHERE u.UserName = 'ravi' AND m.MenuID IN (301, 302, 305, 306, 307, 308, 313, 320, 401, 402, 403, 501);
INSERT INTO UserMenu (UserID, MenuID) SELECT u.UserID, m.MenuID FROM [User] u CROSS JOIN Menu m
    WHERE u.UserName = 'meera' AND m.MenuID IN (301, 302, 305, 306, 307, 313, 320, 402, 403, 601);

INSERT INTO Customer (CustomerCode, CustomerName, CustomerType) VALUES
('C001', 'Fabrikam Motors', 'OEM'),
('C002', 'Tailspin Two Wheelers', 'OEM'),
('C003', 'Northwind Spares', 'Aftermarket');

INSERT INTO Product (ProductCode, LineDescription, GroupName, ProductionArea) VALUES
('P100', 'Steering Lock Assembly', 'Steering Locks', 'Line 1'),
('P200', 'Ignition Switch Set', 'Ignition Switches', 'Line 2'),
('P300', 'Door Handle Kit', 'Door Handles', 'Line 3'),
('P400', 'Fuel Tank Cap', 'Fuel Caps', 'Line 2');

-- Invoices are dated relative to the day the server starts, so "today's sale" always has rows
INSERT INTO SalesInvoiceSummary (InvoiceNumber, InvoiceDate, CustomerCode) VALUES
('INV-0001', CURRENT_DATE, 'C001'),
('INV-0002', CURRENT_DATE, 'C002'),
('INV-0003', CURRENT_DATE, 'C003'),
('INV-0004', DATEADD(DAY, -1, CURRENT_DATE), 'C001');

INSERT INTO SalesInvoiceDetail (InvoiceNumber, ProductCode, CustomerPartCode, InvoiceQty, PickQty, SaleAmount) VALUES
('INV-0001', 'P100', 'FM-SL-01', 120, 120, 54000.00),
('INV-0001', 'P200', 'FM-IS-04', 80, 60, 28000.00),
('INV-0002', 'P300', 'TT-DH-11', 200, 200, 36000.00),
('INV-0003', 'P400', 'NS-FC-02', 50, 20, 7500.00),
('INV-0003', 'P100', 'NS-SL-01', 30, 30, 13500.00),
('INV-0004', 'P200', 'FM-IS-04', 100, 100, 35000.00);

-- hrm: the employees (the users' ERPCode = EmployeeCode) and the attendance months around the day the server starts
INSERT INTO Employee (EmployeeID, DesignationID, DepartmentID, CompanyID, EmployeeCode, FirstName, LastName, FathersName,
    EmployeeName, Gender, IsReportingOfficer, Birthday, DateOfJoining, ReportingEmployeeID1, MobileNo, EmailID, DepartmentName,
    EmployeeType, Designation, MachineEnrollNo, LevelNo, WorkingShiftID, WorkingShiftName, InTime, OutTime, LateInAlertOn,
    LateInMaxAlert, LateInHalfDayOn, LatitudeStart, LatitudeEnd, LongitudeStart, LongitudeEnd)
SELECT EmployeeID, DesignationID, DepartmentID, 1, EmployeeCode, FirstName, LastName, FathersName, CONCAT(FirstName, ' ', LastName),
    Gender, IsReportingOfficer, Birthday, DateOfJoining, ReportingEmployeeID1, MobileNo,
    CONCAT(LOWER(FirstName), '.', LOWER(LastName), '@contosolock.example'), DepartmentName, 'Staff', Designation,
    CAST(EmployeeID AS NVARCHAR(20)), LevelNo, 1, 'General', 'PT9H', 'PT18H', 'PT9H15M', 3, 'PT10H30M', 28.60, 28.62, 77.20, 77.22
FROM (VALUES
-- the users: Anita heads the company; Ravi reports to her and leads a team of his own, so the team tree has two levels
(1001, 1, 1, 'E1001', 'Anita', 'Rao', 'Mohan Rao', 'F', 1, DATE '1984-03-12', DATE '2010-06-01', NULL, '9800000001', 'IT', 'Head - IT', 5),
(1002, 2, 2, 'E1002', 'Ravi', 'Kumar', 'Suresh Kumar', 'M', 1, DATE '1990-11-02', DATE '2015-01-15', 1001, '9800000002', 'Production', 'Engineer - Production', 3),
(1003, 3, 3, 'E1003', 'Meera', 'Iyer', 'Ramesh Iyer', 'F', 0, DATE '1992-07-21', DATE '2018-04-09', 1001, '9800000003', 'Sales', 'Executive - Sales', 3),
-- colleagues across the alphabet
(1004, 4, 2, 'E1004', 'Arjun', 'Mehta', 'Vinod Mehta', 'M', 0, DATE '1993-01-05', DATE '2019-02-11', 1002, '9800000004', 'Production', 'Operator - Production', 2),
(1005, 4, 2, 'E1005', 'Bhavna', 'Shah', 'Kirit Shah', 'F', 0, DATE '1994-05-17', DATE '2019-08-19', 1002, '9800000005', 'Production', 'Operator - Production', 2),
(1006, 5, 4, 'E1006', 'Deepak', 'Nair', 'Gopal Nair', 'M', 0, DATE '1988-09-23', DATE '2012-03-05', 1001, '9800000006', 'Quality', 'Engineer - Quality', 3),
(1007, 6, 5, 'E1007', 'Farah', 'Khan', 'Imran Khan', 'F', 0, DATE '1991-12-30', DATE '2016-10-03', 1001, '9800000007', 'Human Resources', 'Executive - HR', 3),
(1008, 7, 6, 'E1008', 'Gaurav', 'Singh', 'Harpal Singh', 'M', 0, DATE '1987-04-14', DATE '2011-07-18', 1001, '9800000008', 'Stores', 'Officer - Stores', 3),
(1009, 4, 2, 'E1009', 'Kavita', 'Joshi', 'Prakash Joshi', 'F', 0, DATE '1995-08-08', DATE '2020-01-06', 1002, '9800000009', 'Production', 'Operator - Production', 2),
(1010, 8, 7, 'E1010', 'Nikhil', 'Verma', 'Ashok Verma', 'M', 0, DATE '1989-02-26', DATE '2014-11-24', 1001, '9800000010', 'Finance', 'Accountant', 3),
(1011, 3, 3, 'E1011', 'Pooja', 'Desai', 'Mahesh Desai', 'F', 0, DATE '1996-06-11', DATE '2021-05-17', 1001, '9800000011', 'Sales', 'Executive - Sales', 2),
(1012, 4, 2, 'E1012', 'Ravi', 'Shankar', 'Venkat Shankar', 'M', 0, DATE '1992-10-19', DATE '2017-09-04', 1002, '9800000012', 'Production', 'Operator - Production', 2),
(1013, 9, 8, 'E1013', 'Suresh', 'Patel', 'Jayant Patel', 'M', 0, DATE '1985-03-29', DATE '2009-12-14', 1001, '9800000013', 'Maintenance', 'Supervisor - Maintenance', 3),
(1014, 5, 4, 'E1014', 'Zoya', 'Ali', 'Salim Ali', 'F', 0, DATE '1997-07-07', DATE '2022-06-20', 1006, '9800000014', 'Quality', 'Inspector - Quality', 2)
) AS e (EmployeeID, DesignationID, DepartmentID, EmployeeCode, FirstName, LastName, FathersName, Gender, IsReportingOfficer,
    Birthday, DateOfJoining, ReportingEmployeeID1, MobileNo, DepartmentName, Designation, LevelNo);

INSERT INTO AttendanceMonth (CompanyID, AttendanceFor, AttendanceMonth, AttendanceStartDate, AttendanceEndDate, DaysInMonth,
    WeeklyOffDays, MaximumFailedToPunchAllowed, LeaveFullDayMinutes, LeaveHalfDayMinutes, WorkingFullDayMinutes,
    WorkingHalfDayMinutes, OneThumbAllowedEmployeeMinLevel)
SELECT 1, 'Employee', m, m, DATEADD(DAY, -1, DATEADD(MONTH, 1, m)), DATEDIFF(DAY, m, DATEADD(MONTH, 1, m)), 4, 3, 480, 240, 480, 240, '5'
FROM (SELECT DATEADD(MONTH, X, DATEADD(DAY, 1 - DAY(CURRENT_DATE), CURRENT_DATE)) AS m FROM SYSTEM_RANGE(-1, 1)) AS Months;

INSERT INTO WorkingShift (WorkingShiftID, WorkingShiftName, InTime, OutTime, LateInAlertOn, LateInHalfDayOn, LateInMaxAlert) VALUES
(1, 'General', 'PT9H', 'PT18H', 'PT9H15M', 'PT10H30M', 3),
(2, 'Morning', 'PT6H', 'PT14H', 'PT6H15M', 'PT7H30M', 3),
(3, 'Evening', 'PT14H', 'PT22H', 'PT14H15M', 'PT15H30M', 3);

INSERT INTO ListValue (ValueFor, ListValue) VALUES
('Leave Type', 'Casual'), ('Leave Type', 'Sick'), ('Leave Type', 'Earned'), ('Leave Type', 'Compensatory Off'),
('Leave Type', 'Child Birth'),
('Leave Request Type', 'Full Day'), ('Leave Request Type', 'Half Day'), ('Leave Request Type', 'Short Leave'),
('Visit Purpose Type', 'Business Meeting'), ('Visit Purpose Type', 'Interview'), ('Visit Purpose Type', 'Delivery'),
('Visit Purpose Type', 'Audit'),
('Visit Reason', 'Customer Visit'), ('Visit Reason', 'Supplier Visit'), ('Visit Reason', 'Training'),
('Visit Sub Reason', 'New Order'), ('Visit Sub Reason', 'Complaint'), ('Visit Sub Reason', 'Follow Up'),
('Visit Department', 'Sales'), ('Visit Department', 'Production'), ('Visit Department', 'Quality'),
('Visit Location Class', 'A'), ('Visit Location Class', 'B'), ('Visit Location Class', 'C'),
('Booking Cancellation Reason', 'Plan Changed'), ('Booking Cancellation Reason', 'Meeting Cancelled'),
('Hotel Room Type', 'Single'), ('Hotel Room Type', 'Double'), ('Hotel Room Type', 'Suite'),
('Travel Expense Type', 'Food'), ('Travel Expense Type', 'Laundry'), ('Travel Expense Type', 'Phone'),
('Travel Expense Type', 'Other'),
('Travel Local Conveyance Type', 'Own Car'), ('Travel Local Conveyance Type', 'Own Motorcycle'), ('Travel Local Conveyance Type', 'Taxi'),
('Travel Local Conveyance Type', 'Auto Rickshaw'),
('Travel Conveyance Class', 'Economy'), ('Travel Conveyance Class', 'Business'), ('Travel Conveyance Class', 'AC 2 Tier'),
('Travel Conveyance Location', 'Flight'), ('Travel Conveyance Location', 'Train'), ('Travel Conveyance Location', 'Bus'),
('Travel Advance Money Mode', 'Cash'), ('Travel Advance Money Mode', 'Bank Transfer'), ('Travel Advance Money Mode', 'Forex Card'),
('Currency', 'INR'), ('Currency', 'USD'), ('Currency', 'EUR'),
('Work Type', 'Meeting'), ('Work Type', 'Installation'), ('Work Type', 'Training'), ('Work Type', 'Inspection');

-- ams: a few assets, each with its value history and movements; the last of each counts
INSERT INTO AssetItem (ItemID, ItemDescription) VALUES
(1, 'Laptop Dell Latitude 5440'), (2, 'Laptop Lenovo ThinkPad E14'), (3, 'Office Chair Ergonomic'), (4, 'Torque Wrench 200 Nm');

INSERT INTO AssetPosition (PositionID, PositionName) VALUES (101, 'IT Store'), (102, 'Assembly Line 1'), (103, 'Sales Office');

INSERT INTO AssetBarcodeSummary (BarcodeNo, ItemID, PackQty, BarcodeDate) VALUES
('AST/2023/0001', 1, 1, DATE '2023-04-10'), ('AST/2023/0002', 2, 1, DATE '2023-06-22'),
('AST/2024/0003', 3, 4, DATE '2024-01-15'), ('AST/2024/0004', 4, 2, DATE '2024-02-05');

INSERT INTO AssetFinancialDetail (BarcodeNo, FinancialDate, AssetValue) VALUES
('AST/2023/0001', DATE '2023-04-10', 82000), ('AST/2023/0001', DATE '2024-03-31', 65600),
('AST/2023/0002', DATE '2023-06-22', 61000), ('AST/2024/0003', DATE '2024-01-15', 36000),
('AST/2024/0004', DATE '2024-02-05', 18500);

INSERT INTO AssetTracking (BarcodeNo, TrackingDate, PositionID, EmployeeID) VALUES
('AST/2023/0001', DATE '2023-04-10', 101, NULL), ('AST/2023/0001', DATE '2023-04-12', 103, 1003),
('AST/2023/0002', DATE '2023-06-22', 101, NULL), ('AST/2023/0002', DATE '2023-07-01', 101, 1001),
('AST/2024/0003', DATE '2024-01-15', 103, NULL), ('AST/2024/0004', DATE '2024-02-05', 102, 1004);
-- attendance: a row per employee and day from the previous month's start to today; on weekdays before today
-- the machine logged an early punch, the In punch and the Out punch; today only the colleagues have punched in
INSERT INTO EmployeeAttendance (EmployeeID, AttendanceDate, InTime, OutTime, WorkingShiftID, AttendanceRemark)
SELECT e.EmployeeID, d.Dt,
    CASE WHEN ISO_DAY_OF_WEEK(d.Dt) < 7 AND d.Dt < CURRENT_DATE OR d.Dt = CURRENT_DATE AND e.EmployeeID > 1003
        THEN DATEADD(MINUTE, 540 + MOD(e.EmployeeID + DAY(d.Dt), 10), CAST(d.Dt AS DATETIME)) END,
    CASE WHEN ISO_DAY_OF_WEEK(d.Dt) < 7 AND d.Dt < CURRENT_DATE
        THEN DATEADD(MINUTE, 1080 + MOD(e.EmployeeID * 3 + DAY(d.Dt), 30), CAST(d.Dt AS DATETIME)) END,
    e.WorkingShiftID, CASE WHEN ISO_DAY_OF_WEEK(d.Dt) = 7 AND d.Dt < CURRENT_DATE THEN 'Weekly Off' END
FROM Employee e CROSS JOIN (SELECT DATEADD(DAY, X, DATEADD(MONTH, -1, DATEADD(DAY, 1 - DAY(CURRENT_DATE), CURRENT_DATE))) AS Dt
    FROM SYSTEM_RANGE(0, 70)) AS d WHERE d.Dt <= CURRENT_DATE;

INSERT INTO EmployeeThumbLog (EmployeeID, MachineEnrollNo, MachineThumbTime)
SELECT EmployeeID, CAST(EmployeeID AS NVARCHAR(20)), t FROM (
    SELECT EmployeeID, DATEADD(MINUTE, -15, InTime) AS t FROM EmployeeAttendance WHERE AttendanceDate < CURRENT_DATE
    UNION ALL SELECT EmployeeID, InTime FROM EmployeeAttendance
    UNION ALL SELECT EmployeeID, OutTime FROM EmployeeAttendance) AS p WHERE t IS NOT NULL;
-- and today Anita's early punch, which her attendance has yet to take in
INSERT INTO EmployeeThumbLog (EmployeeID, MachineEnrollNo, MachineThumbTime) VALUES (1001, '1001', DATEADD(MINUTE, 525, CAST(CURRENT_DATE AS DATETIME)));

INSERT INTO EmployeeMonthAttendanceSummary (EmployeeID, AttendanceMonth, WeeklyOffDays, AbsentDays, PresentDays,
    AdjustedPresentDays, DaysInMonth)
SELECT a.EmployeeID, m.AttendanceMonth, SUM(CASE WHEN ISO_DAY_OF_WEEK(a.AttendanceDate) = 7 THEN 1 ELSE 0 END),
    SUM(CASE WHEN ISO_DAY_OF_WEEK(a.AttendanceDate) < 7 AND a.InTime IS NULL THEN 1 ELSE 0 END),
    SUM(CASE WHEN a.InTime IS NULL THEN 0 ELSE 1 END), SUM(CASE WHEN a.InTime IS NULL THEN 0 ELSE 1 END), m.DaysInMonth
FROM EmployeeAttendance a JOIN AttendanceMonth m ON a.AttendanceDate BETWEEN m.AttendanceStartDate AND m.AttendanceEndDate
    AND m.AttendanceFor = 'Employee' GROUP BY a.EmployeeID, m.AttendanceMonth, m.DaysInMonth;
-- leave: the running policies, balances, the company's off days and a few requests around the day the server
-- starts; Ravi approves and watches his team's leave, as Anita does hers
INSERT INTO UserMenu (UserID, MenuID) SELECT u.UserID, m.MenuID FROM [User] u CROSS JOIN Menu m
    WHERE u.UserName = 'ravi' AND m.MenuID IN (303, 304);

INSERT INTO LeavePolicySummary (LeavePolicyID, LeavePolicyName, LeavePolicyFor, LeaveType, ApplyIfLeaveBalanceZeroCSV, JoinLeaveTypeCSV,
    LeaveWeekDayCSV, MaxLeaveDaysInContinuation, EntitleLeave, MaxLeaveDaysInMonth, MinLeaveDaysInRequest, MinLeaveMinutesInRequest,
    LeaveIncrementDays, LeaveRequestBeforeDay, LeaveRequestAfterDay, LeaveGenuinityDocumentAttachment, TimeRequired,
    LeaveGenuinityDocumentAfterDay, IncludeWeeklyOffAsLeave, IncludeHolidayAsLeave, StartDate, EndDate)
SELECT p.*, DATEADD(DAY, 1 - DAY_OF_YEAR(CURRENT_DATE), CURRENT_DATE), DATEADD(YEAR, 1, DATEADD(DAY, -DAY_OF_YEAR(CURRENT_DATE), CURRENT_DATE))
FROM (VALUES
(1, 'Casual Leave', 'Employee', 'Casual', NULL, NULL, 'Monday,Tuesday,Wednesday,Thursday,Friday,Saturday', 3, 1, 4, 0.5, 0, 0.5, 7, 60, 0, 0, 0, 0, 0),
(2, 'Sick Leave', 'Employee', 'Sick', NULL, 'Casual,Earned', 'Monday,Tuesday,Wednesday,Thursday,Friday,Saturday', 10, 1, 10, 0.5, 0, 0.5, 30, 7, 1, 0, 3, 1, 1),
(3, 'Earned Leave', 'Employee', 'Earned', NULL, NULL, 'Monday,Tuesday,Wednesday,Thursday,Friday,Saturday', 15, 1, 0, 1, 0, 1, 0, 90, 0, 0, 0, 0, 1),
(4, 'Compensatory Off', 'Employee', 'Compensatory Off', NULL, NULL, 'Monday,Tuesday,Wednesday,Thursday,Friday,Saturday', 2, 1, 0, 0.5, 0, 0.5, 7, 30, 0, 0, 0, 0, 0),
(5, 'Child Birth Leave', 'Employee', 'Child Birth', 'Casual,Earned', NULL, 'Monday,Tuesday,Wednesday,Thursday,Friday,Saturday', 180, 0, 0, 1, 0, 1, 0, 60, 1, 0, 1, 1, 1),
(6, 'Weekly Off', 'Employee', 'Weekly Off', NULL, NULL, 'Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday', 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0),
(7, 'Holiday', 'Employee', 'Holiday', NULL, NULL, 'Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday', 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0)
) AS p;

INSERT INTO LeaveBalance (EmployeeID, LeaveType, Balance) SELECT e.EmployeeID, b.LeaveType, b.Balance FROM Employee e
CROSS JOIN (VALUES ('Casual', 8), ('Sick', 6), ('Earned', 12), ('Compensatory Off', 1)) AS b (LeaveType, Balance);

-- every Sunday is a weekly off; a holiday twelve days after the start
INSERT INTO CompanyOffDays (CompanyID, CompanyOffDate, CompanyOffType)
SELECT 1, DATEADD(DAY, X, CURRENT_DATE), 'Weekly Off' FROM SYSTEM_RANGE(-90, 120) WHERE ISO_DAY_OF_WEEK(DATEADD(DAY, X, CURRENT_DATE)) = 7;
INSERT INTO CompanyOffDays (CompanyID, CompanyOffDate, CompanyOffType) VALUES (1, DATEADD(DAY, 12, CURRENT_DATE), 'Holiday');

-- requests 1 and 2 wait for Anita, 7 to 9 for Ravi; 3 to 5 are Ravi's team's approved leave early in this month (Arjun's on the
-- first, a day that has come); 6 is Meera's approved leave; 9 is Kavita's three sick days, her medical certificate in files/LeaveDocuments/9/;
-- each starts o days after the day the server starts (b = 'D') or after the first of its month (b = 'M')
INSERT INTO LeaveRequestSummary (RequestEmployeeID, LeaveType, RequestFromDateTime, RequestToDateTime, LeaveDays, RequestType,
    RequestRemark, FinalApprovalStatus, RequestedOn)
SELECT e, t, DATEADD(HOUR, 9, CAST(f AS TIMESTAMP)), DATEADD(MINUTE, m, CAST(DATEADD(DAY, CEIL(n) - 1, f) AS TIMESTAMP)), n, rt, rr, s,
    DATEADD(HOUR, -30, CAST(f AS TIMESTAMP))
FROM (SELECT r.*, DATEADD(DAY, o, CASE b WHEN 'M' THEN DATEADD(DAY, 1 - DAY(CURRENT_DATE), CURRENT_DATE) ELSE CURRENT_DATE END) AS f
FROM (VALUES
(1, 1003, 'Earned', 'D', 3, 2.0, 1080, 'Full Day', 'Family function', 'Pending'),
(2, 1006, 'Casual', 'D', 5, 1.0, 1080, 'Full Day', 'Bank work', 'Pending'),
(3, 1004, 'Casual', 'M', 0, 1.0, 1080, 'Full Day', 'Personal work', 'Approved'),
(4, 1005, 'Sick', 'M', 4, 2.0, 1080, 'Full Day', 'Fever', 'Approved'),
(5, 1009, 'Casual', 'M', 7, 0.5, 810, 'Half Day', 'Doctor visit', 'Approved'),
(6, 1003, 'Casual', 'M', 14, 1.0, 1080, 'Full Day', 'Personal work', 'Approved'),
(7, 1012, 'Casual', 'D', 4, 1.0, 1080, 'Full Day', 'Sister wedding', 'Pending'),
(8, 1004, 'Compensatory Off', 'D', 6, 0.5, 810, 'Half Day', 'Parent teacher meeting', 'Pending'),
(9, 1009, 'Sick', 'D', -5, 3.0, 1080, 'Full Day', 'Viral fever', 'Pending')
) AS r (i, e, t, b, o, n, m, rt, rr, s)) AS q ORDER BY i;

INSERT INTO LeaveRequestDays (LeaveRequestAutoID, LeaveDate, LeaveDay, TimeFrom, TimeTo, HalfDay, LeaveType)
SELECT LeaveRequestAutoID, d, FORMATDATETIME(d, 'EEEE', 'en'), 'PT9H', CASE WHEN h THEN 'PT13H30M' ELSE 'PT18H' END,
    CASE WHEN h THEN 'FirstHalf' ELSE 'None' END, LeaveType
FROM (SELECT s.LeaveRequestAutoID, s.LeaveType, CAST(DATEADD(DAY, X, s.RequestFromDateTime) AS DATE) AS d, s.LeaveDays - X < 1 AS h
    FROM LeaveRequestSummary s JOIN SYSTEM_RANGE(0, 9) ON X < s.LeaveDays) AS q;

INSERT INTO LeaveRequestApproval (LeaveRequestAutoID, ApprovalEmployeeID, ApprovalStatus, ApprovalRemark, ApprovalOn)
SELECT s.LeaveRequestAutoID, e.ReportingEmployeeID1, s.FinalApprovalStatus, CASE WHEN s.FinalApprovalStatus = 'Approved' THEN 'Ok' END,
    CASE WHEN s.FinalApprovalStatus = 'Approved' THEN s.RequestedOn END
FROM LeaveRequestSummary s JOIN Employee e ON e.EmployeeID = s.RequestEmployeeID;

-- the year's credits, the approved leave as debits, and the balances and pending days that follow from them
INSERT INTO LeaveLedger (EmployeeID, EntryDate, LeaveType, CreditDays, Balance, StandardRemark)
SELECT EmployeeID, DATEADD(DAY, 1 - DAY_OF_YEAR(CURRENT_DATE), CURRENT_DATE), LeaveType, Balance, Balance, 'Yearly Credit' FROM LeaveBalance;
INSERT INTO LeaveLedger (EmployeeID, EntryDate, LeaveType, DebitDays, Balance, StandardRemark, OptionalRemark, ApprovalRemark, LeaveRequestAutoID)
SELECT s.RequestEmployeeID, CAST(s.RequestFromDateTime AS DATE), s.LeaveType, s.LeaveDays, b.Balance - s.LeaveDays, s.RequestType,
    s.RequestRemark, 'Ok', s.LeaveRequestAutoID
FROM LeaveRequestSummary s JOIN LeaveBalance b ON b.EmployeeID = s.RequestEmployeeID AND b.LeaveType = s.LeaveType
WHERE s.FinalApprovalStatus = 'Approved';
UPDATE LeaveBalance b SET Balance = Balance - COALESCE((SELECT SUM(DebitDays) FROM LeaveLedger l
    WHERE l.EmployeeID = b.EmployeeID AND l.LeaveType = b.LeaveType), 0),
    Applied = COALESCE((SELECT SUM(LeaveDays) FROM LeaveRequestSummary s WHERE s.RequestEmployeeID = b.EmployeeID
    AND s.LeaveType = b.LeaveType AND s.FinalApprovalStatus = 'Pending'), 0);
-- contacts and visitors: visitors who have called before, known by their mobile number
INSERT INTO Person (PersonName, MobileNo, AadharCardNo, CompanyName, CompanyAddress, CompanyCity, CarriedMaterial, CompanyID) VALUES
('Rahul Menon', '9811100001', '123412341234', 'Fabrikam Motors', 'Pune', 'Pune', 'Laptop', 1),
('Sneha Kulkarni', '9811100002', NULL, 'Tailspin Two Wheelers', 'Chennai', 'Chennai', 'Samples', 1),
('Vikram Rathore', '9811100003', NULL, 'Northwind Spares', 'Delhi', 'Delhi', NULL, 1);
-- travel: dated from the day the server starts, so Ravi's first plan is always running today
-- a conveyance card offers the classes that begin with its mode's name
INSERT INTO ListValue (ValueFor, ListValue) VALUES
('Travel Conveyance Class', 'Flight Economy'), ('Travel Conveyance Class', 'Flight Business'),
('Travel Conveyance Class', 'Train AC 2 Tier'), ('Travel Conveyance Class', 'Train With Meals AC 2 Tier'),
('Travel Conveyance Class', 'Travel AC Bus'), ('Travel Conveyance Class', 'Taxi Sedan'), ('Travel Conveyance Class', 'Taxi Hatchback');

INSERT INTO VisitLocation (VisitLocationID, VisitLocationName, Address, City, Country, State, Pincode, VisitLocationClass,
    TravelApprovalRequired, Currency, VisitLocationAbbreviation, PhoneNo, LongitudeStart, LongitudeEnd, LatitudeStart, LatitudeEnd, CompanyID) VALUES
(1, 'Pune Plant', 'Plot 12, Chakan MIDC', 'Pune', 'India', 'Maharashtra', '410501', 'B', 0, 'INR', 'PNQ', '02135000001', 73.82, 73.84, 18.74, 18.76, 1),
(2, 'Chicago Office', '200 W Madison St', 'Chicago', 'USA', 'Illinois', '60606', 'A', 1, 'USD', 'CHI', '13125550101', -87.64, -87.62, 41.87, 41.89, 1),
(3, 'Nashik Depot', 'Satpur MIDC', 'Nashik', 'India', 'Maharashtra', '422007', 'C', 0, 'INR', 'NSK', '02532000001', 73.74, 73.76, 19.99, 20.01, 1);

INSERT INTO GeneralAllowancesPolicy (GeneralAllowancesPolicyName, DesignationID, CompanyID, VisitLocationClass, ConveyanceClasses,
    LocalConveyanceMaxKM, LocalConveyanceTypes, LocalConveyanceAllowance, DearnessAllowance, IncidentAllowance, DailyAllowance,
    LodgingAllowance, NoDeviationExpenseTypes, StartDate, EndDate, Currency)
SELECT CONCAT('Class ', c.Class, ' policy'), d.X, 1, c.Class, c.ConveyanceClasses, c.MaxKM, 'Own Car,Own Motorcycle,Taxi,Auto Rickshaw',
    c.LocalConveyance, c.Dearness, c.Incident, c.Daily, c.Lodging, 'Phone,Laundry', TIMESTAMP '2020-04-01 00:00:00',
    TIMESTAMP '2030-03-31 23:59:59', 'INR'
FROM SYSTEM_RANGE(1, 9) d CROSS JOIN (VALUES
('A', 'Flight Economy,Flight Business,Train AC 2 Tier,Train With Meals AC 2 Tier,Travel AC Bus,Taxi Sedan,Taxi Hatchback', 100, 1200, 1500, 500, 4000, 9000),
('B', 'Flight Economy,Train AC 2 Tier,Train With Meals AC 2 Tier,Travel AC Bus,Taxi Sedan,Taxi Hatchback', 60, 800, 800, 300, 2000, 5000),
('C', 'Train AC 2 Tier,Travel AC Bus,Taxi Hatchback', 40, 500, 500, 200, 1200, 3000)
) AS c (Class, ConveyanceClasses, MaxKM, LocalConveyance, Dearness, Incident, Daily, Lodging) ORDER BY d.X, c.Class;

INSERT INTO ForeignCurrencyExchangeRate (CompanyID, FromExchangeDate, ToExchangeDate, FromValue, FromCurrency, ToValue, ToCurrency,
    CreationUserID, CreationUserName) VALUES
(1, CAST(DATEADD(DAY, -90, CURRENT_DATE) AS TIMESTAMP), CAST(DATEADD(DAY, 90, CURRENT_DATE) AS TIMESTAMP), 1, 'USD', 83.25, 'INR', 1, 'Anita Rao'),
(1, CAST(DATEADD(DAY, -90, CURRENT_DATE) AS TIMESTAMP), CAST(DATEADD(DAY, 90, CURRENT_DATE) AS TIMESTAMP), 1, 'EUR', 90.10, 'INR', 1, 'Anita Rao');

-- plans 1-3 are Ravi's (running, waiting for travel approval, expenses approved), plan 4 is Meera's approved trip abroad
INSERT INTO TravelSummary (TravelStartDateTime, TravelEndDateTime, EmployeeID, DepartmentID, DesignationID, CompanyID, Currency,
    VisitLocationClass, VisitLocationID, VisitDepartment, VisitReason, VisitSubReason, Purpose, EstimateExpenseAmount, FinalApprovalStatus)
SELECT DATEADD(HOUR, t.StartHour, CAST(DATEADD(DAY, t.StartDay, CURRENT_DATE) AS TIMESTAMP)),
    DATEADD(HOUR, t.EndHour, CAST(DATEADD(DAY, t.EndDay, CURRENT_DATE) AS TIMESTAMP)), e.EmployeeID, e.DepartmentID, e.DesignationID,
    e.CompanyID, l.Currency, l.VisitLocationClass, l.VisitLocationID, t.VisitDepartment, t.VisitReason, t.VisitSubReason, t.Purpose,
    t.Estimate, t.Status
FROM (VALUES
(1, 1002, 1, -1, 9, 2, 18, 'Production', 'Supplier Visit', 'Follow Up', 'Press line trial run with the die supplier', 15000, 'Proceed Pending'),
(2, 1002, 2, 10, 8, 15, 20, 'Sales', 'Customer Visit', 'New Order', 'Steering lock programme review with the OEM', 250000, 'Travel HOD Pending'),
(3, 1002, 3, -30, 9, -28, 19, 'Quality', 'Supplier Visit', 'Complaint', 'Casting porosity complaint at the depot', 8000, 'Expense HOD Approved'),
(4, 1003, 2, -2, 7, 3, 21, 'Sales', 'Customer Visit', 'Follow Up', 'Aftermarket distributor meetings', 300000, 'Travel HOD Approved')
) AS t (n, EmployeeID, VisitLocationID, StartDay, StartHour, EndDay, EndHour, VisitDepartment, VisitReason, VisitSubReason, Purpose,
    Estimate, Status)
JOIN Employee e ON e.EmployeeID = t.EmployeeID JOIN VisitLocation l ON l.VisitLocationID = t.VisitLocationID ORDER BY t.n;

INSERT INTO TravelExpense (TravelID, ExpenseOn, ExpenseType, ExpenseDetail, ExchangeRate, BasicAmount, TaxAmount, OtherAmount, Currency,
    FinanceApprovedRemark, FinanceApprovedOn, FinanceApprovedAmount, FinalAmount, BookedByCompany, HadDetail)
SELECT x.TravelID, DATEADD(HOUR, x.OnHour, CAST(DATEADD(DAY, x.OnDay, CURRENT_DATE) AS TIMESTAMP)), x.ExpenseType, x.ExpenseDetail, x.Rate,
    x.Basic, x.Tax, x.Other, x.Currency, x.Remark, CASE WHEN x.Approved IS NULL THEN NULL ELSE DATEADD(DAY, -25, CURRENT_DATE) END,
    COALESCE(x.Approved, 0), x.FinalAmount, x.ByCompany, x.HadDetail
FROM (VALUES
(1, 1, -1, 13, 'Food', 'Lunch at the plant canteen', 1, 450, 50, 0, 'INR', NULL, NULL, 500, 0, 0),
(2, 1, -1, 14, 'Hotel', 'Hotel near the plant', 1, 4000, 480, 0, 'INR', NULL, NULL, 4480, 1, 1),
(3, 1, -1, 10, 'Conveyance', 'Station to plant', 1, 350, 0, 0, 'INR', NULL, NULL, 350, 0, 1),
(4, 3, -30, 20, 'Food', 'Dinner with the depot team', 1, 600, 0, 0, 'INR', 'Capped at the daily food limit', 500, 500, 0, 0),
(5, 3, -30, 7, 'Conveyance', 'Train to Nashik', 1, 1200, 0, 0, 'INR', 'As per ticket', 1200, 1200, 1, 1),
(6, 4, -1, 12, 'Food', 'Lunch with the distributor', 83.25, 40, 4, 0, 'USD', NULL, NULL, 3663, 0, 0)
) AS x (n, TravelID, OnDay, OnHour, ExpenseType, ExpenseDetail, Rate, Basic, Tax, Other, Currency, Remark, Approved, FinalAmount,
    ByCompany, HadDetail) ORDER BY x.n;
UPDATE TravelExpense SET MaximumAllowance = 300, DeviationApprovalAmount = 200, DeviationDescription = 'Above the daily food limit'
WHERE ExpenseID = 1;

INSERT INTO TravelHotelExpense (ExpenseID, RoomType, CheckInDate, CheckOutDate, StayDays) VALUES
(2, 'Single', DATEADD(HOUR, 14, CAST(DATEADD(DAY, -1, CURRENT_DATE) AS TIMESTAMP)), DATEADD(HOUR, 11, CAST(DATEADD(DAY, 2, CURRENT_DATE) AS TIMESTAMP)), 3);

INSERT INTO TravelConveyanceExpense (ExpenseID, ConveyanceMode, ConveyanceClass, FromLocation, DepartureTime, ToLocation, ArrivalTime,
    TicketNo, DistanceInKM) VALUES
(3, 'Taxi', 'Taxi Sedan', 'Pune Station', DATEADD(MINUTE, 600, CAST(DATEADD(DAY, -1, CURRENT_DATE) AS TIMESTAMP)), 'Pune Plant',
    DATEADD(MINUTE, 645, CAST(DATEADD(DAY, -1, CURRENT_DATE) AS TIMESTAMP)), '', 18),
(5, 'Train', 'Train AC 2 Tier', 'Mumbai CSMT', DATEADD(MINUTE, 420, CAST(DATEADD(DAY, -30, CURRENT_DATE) AS TIMESTAMP)), 'Nashik Road',
    DATEADD(MINUTE, 640, CAST(DATEADD(DAY, -30, CURRENT_DATE) AS TIMESTAMP)), 'PNR 4521987730', 185);

INSERT INTO TravelAllowance (TravelID, AllowanceStartOn, AllowanceEndOn, AllowanceHours, AllowanceType, AllowanceDetail, AllowanceAmount,
    FinanceApprovedAmount, FinanceApprovedOn) VALUES
(1, DATEADD(HOUR, 9, CAST(DATEADD(DAY, -1, CURRENT_DATE) AS TIMESTAMP)), DATEADD(MINUTE, 1439, CAST(DATEADD(DAY, -1, CURRENT_DATE) AS TIMESTAMP)),
    15, 'Daily Allowance', 'First day at the plant', 2000, 0, NULL),
(3, DATEADD(HOUR, 9, CAST(DATEADD(DAY, -30, CURRENT_DATE) AS TIMESTAMP)), DATEADD(HOUR, 19, CAST(DATEADD(DAY, -28, CURRENT_DATE) AS TIMESTAMP)),
    58, 'Daily Allowance', 'Three days at the depot', 3600, 3600, CAST(DATEADD(DAY, -25, CURRENT_DATE) AS TIMESTAMP));

INSERT INTO TravelAdvanceMoney (TravelID, AdvanceMode, Currency, AdvanceRequiredAmount, AdvanceApprovedAmount, ExchangeRate, FinalAmount,
    ApprovalRemark, ApprovalEmployeeID, ApprovalOn) VALUES
(1, 'Cash', 'INR', 3000, 3000, 1, 3000, 'Approved', 1001, CAST(DATEADD(DAY, -2, CURRENT_DATE) AS TIMESTAMP)),
(2, 'Forex Card', 'USD', 1500, 0, 83.25, 0, NULL, 1001, NULL),
(3, 'Cash', 'INR', 2000, 2000, 1, 2000, 'Approved', 1001, CAST(DATEADD(DAY, -31, CURRENT_DATE) AS TIMESTAMP)),
(4, 'Forex Card', 'USD', 800, 800, 83.25, 66600, 'Approved', 1001, CAST(DATEADD(DAY, -4, CURRENT_DATE) AS TIMESTAMP));

INSERT INTO TravelApproval (TravelID, ApprovalNo, ApprovalMode, ApprovalEmployeeID, ApprovalRemark, ApprovalStatus, ApprovalOn, EmailOn) VALUES
(2, 1, 'Travel Approval By HOD', 1001, NULL, 'Pending', NULL, CAST(DATEADD(DAY, -1, CURRENT_DATE) AS TIMESTAMP)),
(3, 1, 'Expense Approval By HOD', 1001, 'Fine', 'Approved', CAST(DATEADD(DAY, -26, CURRENT_DATE) AS TIMESTAMP), CAST(DATEADD(DAY, -27, CURRENT_DATE) AS TIMESTAMP)),
(4, 1, 'Travel Approval By HOD', 1001, 'Go ahead', 'Approved', CAST(DATEADD(DAY, -5, CURRENT_DATE) AS TIMESTAMP), CAST(DATEADD(DAY, -6, CURRENT_DATE) AS TIMESTAMP));

INSERT INTO TravelApprovalEmailLog (TravelID, ApprovalNo, EmailID, SentOn)
SELECT a.TravelID, a.ApprovalNo, e.EmailID, a.EmailOn FROM TravelApproval a JOIN Employee e ON e.EmployeeID = a.ApprovalEmployeeID ORDER BY a.TravelID;

INSERT INTO TravelWorkReport (TravelID, WorkDate, WorkType, WorkDetail) VALUES
(1, DATEADD(DAY, -1, CURRENT_DATE), 'Meeting', 'Trial plan agreed with the die supplier'),
(3, DATEADD(DAY, -29, CURRENT_DATE), 'Inspection', 'Checked the returned castings with the depot team');
-- travel expense cards: own car and motorcycle rates for every designation in the visit locations' states
INSERT INTO OwnVehicleAllowancesPolicy (OwnVehicleAllowancesPolicyName, DesignationID, CompanyID, VehicleTypes, State, AllowancePerKM,
    StartDate, EndDate)
SELECT CONCAT(v.VehicleTypes, ' ', s.State), d.X, 1, v.VehicleTypes, s.State, v.Rate * s.Factor, TIMESTAMP '2020-04-01 00:00:00',
    TIMESTAMP '2030-03-31 23:59:59'
FROM SYSTEM_RANGE(1, 9) d CROSS JOIN (VALUES ('Own Car,', 12), ('Own Motorcycle,', 5)) AS v (VehicleTypes, Rate)
    CROSS JOIN (VALUES ('Maharashtra', 1), ('Illinois', 2)) AS s (State, Factor) ORDER BY d.X, v.VehicleTypes, s.State;

-- dms: documents waiting for admin (1001 Express, 1002), one only for admin's comments (1003), one waiting
-- for ravi before admin (1004), one finished (1005) and two that only admin approves (1006, 1007); attachment files lie in files/DMSDocuments/<DocumentAutoID>/
INSERT INTO DocumentSummary (DocumentAutoID, DocumentDate, DocumentType, DocumentRevisionNo, DocumentCategory, DocumentSubCategory,
    DocumentDescription, DocumentSeverity, DocumentAction, DocumentValue, AttachmentCount, CreationUserID, CreationOn, FinalApprovalStatus) VALUES
(1001, '2026-12-01', 'Purchase Order', 0, 'Capital', 'Machinery', 'Forklift FL-25 for the dispatch bay', 'Express', 'Approval', 845000, 2, 2, '2026-12-01 10:00:00', 'Pending'),
(1002, '2026-12-03', 'Travel Request', 0, 'Travel', 'Domestic', 'Supplier visit to Pune, 3 days', 'Normal', 'Approval', 36500, 1, 3, '2026-12-03 09:30:00', 'Pending'),
(1003, '2026-12-04', 'Policy', 0, 'HR', 'Leave', 'Leave policy 2027, for comments', 'Normal', 'Comment ', 0, 0, 2, '2026-12-04 11:00:00', 'Pending'),
(1004, '2026-12-05', 'Purchase Order', 0, 'Consumables', 'Packing', 'Corrugated boxes, 5000 nos', 'Normal', 'Approval', 62000, 0, 3, '2026-12-05 12:00:00', 'Pending'),
(1005, '2026-11-20', 'Purchase Order', 0, 'Capital', 'Tooling', 'Die set for the lock body press', 'Normal', 'Approval', 410000, 0, 2, '2026-11-20 15:00:00', 'Approved'),
(1006, '2026-12-06', 'Purchase Order', 0, 'Consumables', 'Office', 'Printer toner, 40 cartridges', 'Normal', 'Approval', 96000, 0, 3, '2026-12-06 10:00:00', 'Pending'),
(1007, '2026-12-07', 'Contract', 0, 'Services', 'Security', 'Plant security services, 2027', 'Express', 'Approval', 1260000, 0, 2, '2026-12-07 10:00:00', 'Pending');

INSERT INTO DocumentApproval (DocumentAutoID, ApprovalUserID, ApprovalUserName, ApprovalSequence, DocumentAction, ApprovalStatus, ApprovalRemark,
    ApprovalOn, CreationUserID, CreationOn) VALUES
(1001, 2, 'Ravi Kumar', 1, 'Approval', 'Approved', 'Quotation checked', '2026-12-01 11:00:00', 2, '2026-12-01 10:00:00'),
(1001, 1, 'Anita Rao', 2, 'Approval', 'Pending', NULL, NULL, 2, '2026-12-01 10:00:00'),
(1001, 3, 'Meera Iyer', 3, 'Approval', 'Pending', NULL, NULL, 2, '2026-12-01 10:00:00'),
(1002, 1, 'Anita Rao', 1, 'Approval', 'Pending', NULL, NULL, 3, '2026-12-03 09:30:00'),
(1003, 2, 'Ravi Kumar', 1, 'Approval', 'Approved', 'Looks fine', '2026-12-04 12:00:00', 2, '2026-12-04 11:00:00'),
(1003, 1, 'Anita Rao', 2, 'Comment ', 'Pending', NULL, NULL, 2, '2026-12-04 11:00:00'),
(1003, 3, 'Meera Iyer', 3, 'Approval', 'Pending', NULL, NULL, 2, '2026-12-04 11:00:00'),
(1004, 2, 'Ravi Kumar', 1, 'Approval', 'Pending', NULL, NULL, 3, '2026-12-05 12:00:00'),
(1004, 1, 'Anita Rao', 2, 'Approval', 'Pending', NULL, NULL, 3, '2026-12-05 12:00:00'),
(1005, 1, 'Anita Rao', 1, 'Approval', 'Approved', 'Go ahead', '2026-11-21 10:00:00', 2, '2026-11-20 15:00:00'),
(1006, 1, 'Anita Rao', 1, 'Approval', 'Pending', NULL, NULL, 3, '2026-12-06 10:00:00'),
(1007, 1, 'Anita Rao', 1, 'Approval', 'Pending', NULL, NULL, 2, '2026-12-07 10:00:00');

INSERT INTO DocumentAttachment (AttachmentAutoID, DocumentAutoID, AttachmentName, AttachmentExtension, AttachmentPassword, AttachmentRemark,
    AttachmentUserID, AttachmentOn) VALUES
(10011, 1001, 'Quotation', 'png', 'FL25@q', 'Vendor quotation, page 1', 2, '2026-12-01 10:15:00'),
(10012, 1001, 'Specs', 'txt', NULL, 'Technical specification', 2, '2026-12-01 10:20:00'),
(10021, 1002, 'Itinerary', 'txt', NULL, 'Travel plan', 3, '2026-12-03 09:40:00');

INSERT INTO AttachmentComment (DocumentAutoID, AttachmentAutoID, PageNo, Comment, CommentUserID, CommentOn) VALUES
(1001, 10011, 1, 'Compare with the second vendor', 3, '2026-12-01 14:00:00'),
(1001, 10012, 1, 'Mast height checked', 2, '2026-12-01 15:00:00'),
(1001, 10011, 1, 'Freight included', 2, '2026-12-02 09:00:00');

INSERT INTO DocumentHashTag (DocumentAutoID, AttachmentAutoID, PageNo, HashTag, TagUserID, TagOn) VALUES
(1001, NULL, NULL, '#capex', 2, '2026-12-01 10:00:00'), (1001, NULL, NULL, '#forklift', 2, '2026-12-01 10:00:00'),
(1001, 10011, 1, '#quotation', 3, '2026-12-01 14:00:00'), (1002, NULL, NULL, '#travel', 3, '2026-12-03 09:30:00'),
(1005, NULL, NULL, '#tooling', 2, '2026-11-20 15:00:00');

INSERT INTO DocumentApprovalUsers (UserID) SELECT UserID FROM [User];

INSERT INTO UserSignatures (UserID, SignatureBase64, CreatedOn) VALUES
(1, 'iVBORw0KGgoAAAANSUhEUgAAAAYAAAADCAAAAACVaiEnAAAAEUlEQVR42mP4DwYMDP8hEAwAm3kO8tK0FucAAAAASUVORK5CYII=', '2026-11-01 09:00:00'),
(3, 'iVBORw0KGgoAAAANSUhEUgAAAAYAAAADCAAAAACVaiEnAAAAEUlEQVR42mP4DwYMDP8hEAwAm3kO8tK0FucAAAAASUVORK5CYII=', '2026-11-02 09:00:00');
