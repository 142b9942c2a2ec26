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
(601, 'Sales Report', 'Reports', 'DataGridFragmentActivityBase^SalesInvoice', 'fenreno.ui.pages.reports', NULL, 0, 'Sales invoices', 'Phone');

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
('Travel Local Conveyance Type', 'Own Car'), ('Travel Local Conveyance Type', 'Own Bike'), ('Travel Local Conveyance Type', 'Taxi'),
('Travel Local Conveyance Type', 'Auto Rickshaw'),
('Travel Conveyance Class', 'Economy'), ('Travel Conveyance Class', 'Business'), ('Travel Conveyance Class', 'AC 2 Tier'),
('Travel Conveyance Location', 'Flight'), ('Travel Conveyance Location', 'Train'), ('Travel Conveyance Location', 'Bus'),
('Travel Advance Money Mode', 'Cash'), ('Travel Advance Money Mode', 'Bank Transfer'), ('Travel Advance Money Mode', 'Forex Card'),
('Currency', 'INR'), ('Currency', 'USD'), ('Currency', 'EUR'),
('Work Type', 'Meeting'), ('Work Type', 'Installation'), ('Work Type', 'Training'), ('Work Type', 'Inspection');

-- ams (issue 20): a few assets, each with its value history and movements; the last of each counts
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
