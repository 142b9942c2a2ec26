/*
 * Starts an FTP server from AppDriver.StartFtpServer on a free port, rooted in a temporary folder,
 * before each test and stops it afterwards. Attachment builds the AttachmentDataModel that
 * FTPClient takes: host, port, login, remote directory, the name and extension the file is stored
 * under, and the local file to send. The first test checks the server's folder directly after the
 * upload and after the delete, and lists the directory with the static GetFTPFileList in between.
 * The second checks how a rejected login is reported.
 */
package fenreno.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import drarorex.after8.AppDriver;
import fenreno.datamodel.AttachmentDataModel;

/**
 * An attachment uploaded, listed and deleted on an FTP server on loopback, as the upload queue and
 * the document viewer do it.
 */
@RunWith(RobolectricTestRunner.class)
public class FTPClientTest {
    @Rule
    public TemporaryFolder _oTemporaryFolder = new TemporaryFolder();

    FtpServer _oFtpServer;
    File _oFtpHome;
    int _iPort;

    @Before
    public void startFtpServer() throws Exception {
        // The server's home is a new folder in each test, so files from one test never appear in
        // another's listing.
        _oFtpHome = _oTemporaryFolder.newFolder("ftp");
        _iPort = AppDriver.FreePort();
        _oFtpServer = AppDriver.StartFtpServer(_oFtpHome, _iPort);
    }

    @After
    public void stopFtpServer() {
        _oFtpServer.stop();
    }

    private AttachmentDataModel Attachment(File oLocalFile) {
        AttachmentDataModel oAttachmentDataModel = new AttachmentDataModel();
        oAttachmentDataModel.SetFTPHostAddress("127.0.0.1");
        oAttachmentDataModel.SetFTPPort(_iPort);
        oAttachmentDataModel.SetFTPUsername("after8");
        oAttachmentDataModel.SetFTPPassword(AppDriver.FtpPassword);
        // The home folder starts empty, so this nested directory exists only once the upload has
        // created it.
        oAttachmentDataModel.SetFTPDirectory("TravelExpense/1024");
        oAttachmentDataModel.SetAttachmentName("Bill_1");
        oAttachmentDataModel.SetAttachmentExtension("png");
        oAttachmentDataModel.SetLocalFilePath(oLocalFile.getAbsolutePath());
        return oAttachmentDataModel;
    }

    @Test
    public void attachmentIsUploadedUnderItsNameListedAndDeleted() throws Exception {
        // The local name differs from AttachmentName, which lets the checks below show that the
        // server copy is named from name plus extension, Bill_1.png.
        File oLocalFile = _oTemporaryFolder.newFile("1700000000000.png");
        Files.write(oLocalFile.toPath(), "receipt bytes".getBytes(StandardCharsets.UTF_8));

        FTPClient oUpload = new FTPClient(Attachment(oLocalFile));
        oUpload.Upload();

        assertTrue(oUpload.GetErrorMessage(), oUpload.GetIsSuccessfull());
        File oOnServer = new File(_oFtpHome, "TravelExpense/1024/Bill_1.png");
        assertEquals("receipt bytes", new String(Files.readAllBytes(oOnServer.toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(_oFtpHome, "TravelExpense/1024/1700000000000.png").exists());

        ArrayList<String> oALFileName = new ArrayList<>();
        // The listing fills the caller's list and returns a status string; here the directory is
        // given with leading and trailing slashes.
        assertEquals("Successfull", FTPClient.GetFTPFileList("127.0.0.1", _iPort, "after8", AppDriver.FtpPassword, "/TravelExpense/1024/", oALFileName));
        assertEquals(Collections.singletonList("Bill_1.png"), oALFileName);

        // The delete uses a new FTPClient built from the same attachment details, so it does not
        // depend on state left by the upload.
        FTPClient oDelete = new FTPClient(Attachment(oLocalFile));
        oDelete.Delete();
        assertTrue(oDelete.GetErrorMessage(), oDelete.GetIsSuccessfull());
        assertFalse(oOnServer.exists());
    }

    @Test
    public void wrongPasswordIsReportedAsAnFtpException() throws Exception {
        String sResult = FTPClient.GetFTPFileList("127.0.0.1", _iPort, "after8", "wrong", "/TravelExpense/", new ArrayList<>());

        // The message is @FTP Exception, a newline, then the server's reply code; 530 is the FTP
        // reply for a login that was not accepted.
        assertTrue(sResult, sResult.startsWith("@FTP Exception\n530"));
    }
}
