/*
 * Provides a press-and-hold barcode scanner control. It is a horizontal layout with a camera
 * preview area beside a scan counter and a Scan button; when AppDataBase.IsEmulator is set, a text
 * box replaces the preview area. Pressing the button calls ScanButtonClicked, which opens the
 * camera in StartScanning and shows the inner CameraPreview, whose surface callbacks start the
 * preview, register this class as frame callback and begin an autofocus loop. Each frame reaches
 * onPreviewFrame, which passes a greyscale zbar Image to the overridable VerifyScannedImage and
 * GetScannedSymbol hooks, stops the camera and collects decoded values until the configured
 * confirmation count is met, then notifies listeners. Releasing the button, the scanning timeout
 * and every accepted read end in StopScanning, which releases the camera and restores the prompt
 * text.
 */
package fenreno.ui.controls.symbology;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.zbar.Image;

import fenreno.AppConfigBaseBase;
import fenreno.AppDataBase;
import fenreno.objectfactory.GradientDrawableFactory;
import fenreno.ui.ToolTipBox;
import fenreno.ui.controls.DynamicLinearLayout;

public class SymbologyCameraScannerBase extends DynamicLinearLayout implements Camera.PreviewCallback, ISymbologyScanner {

    /**
     * Number shown in the green counter view; only IncrementScannedBarcodeCount and
     * ClearScannedBarcodeCount change it, and onPreviewFrame does not touch it.
     */
    int                 _iScannedBarcodeCount;
    Context             _oContext;
    /**
     * Stored by SetModes and returned by GetModes; nothing else in this class reads it.
     */
    protected int[]     _iArrayModes;
    /**
     * AddIAsyncResult keeps either this single listener or _oLstListeners in use, so dispatch
     * checks this field first and falls back to the list only when it is null.
     */
    IScannerResult      _oListener;
    Camera              _oCamera;
    CameraPreview       _oCameraPreview;
    ArrayList<IScannerResult> _oLstListeners;
    /**
     * Re-entry guard, true while StartScanning or StopScanning runs, so ScanButtonClicked ignores
     * a second press during a transition; the touch listener also returns it.
     */
    boolean             _bInStartingOrStopingPhase;
    /**
     * Values decoded since the last confirmation round; they are compared once the list size
     * reaches the configured confirmation count. The list is emptied on confirmation, mismatch,
     * timeout and button release.
     */
    ArrayList<String>   _oLstScannedValues;
    CameraStatus        _eCameraStatus;
    /**
     * Tri-state cache: -1 means not yet tried, 1 means continuous-picture focus was applied, and 0
     * means applying it threw. Once it is 0, later StartScanning calls on this instance skip the
     * focus attempt.
     */
    int                 _iIsFocusableCamera;
    /**
     * Same tri-state pattern for the scene block in StartScanning, which resets it to -1 on
     * success, so only 0, set after an exception, changes later behaviour.
     */
    int                 _iIsBarcodeSceneAllowed;
    /**
     * One-shot timer created once in the constructor; StartScanning starts it and StopScanning
     * cancels it, so it counts from the latest camera open.
     */
    CountDownTimer      _oCountDownTimer;

    FrameLayout         _oCameraPreviewHolder;
    TextView            _oTxtScanMessage;

    /**
     * Exists only when AppDataBase.IsEmulator is true; _oCameraPreviewHolder and _oTxtScanMessage
     * are created only when it is false, so code touching either set checks the flag first.
     */
    EditText            _oEditText; // For Emulator
    TextView            _tvScannedBarcodeCount;
    Button              _bScanButton;

    public SymbologyCameraScannerBase(Context context) {
        this(context, null);
    }

    public SymbologyCameraScannerBase(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SymbologyCameraScannerBase(final Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        _oContext = context;

        this.setPadding(0, 0, 0, 0);
        this.setBackgroundColor(Color.WHITE);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // A height of 0 with weight 1 lets a vertical LinearLayout parent give this control the
        // height left after its siblings.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0, 1));

        _oLstScannedValues = new ArrayList<>();
        _eCameraStatus = CameraStatus.Stoped;
        _iIsFocusableCamera = -1;
        _iIsBarcodeSceneAllowed = -1;

        // To Stop Scanning After The Configured Timeout If Failed To Get Barcode
        _oCountDownTimer = new CountDownTimer( AppConfigBaseBase.CurrentBaseBase().GetScanningTimeout(), AppConfigBaseBase.CurrentBaseBase().GetScanningTimeout()) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {

                // Clearing first discards partial reads, so the next press starts a fresh
                // confirmation round; StopScanning(true) then shows the timed-out prompt instead
                // of the normal one.
                _oLstScannedValues.clear();
                StopScanning(true);
            }
        };
        // To Stop Scanning After The Configured Timeout If Failed To Get Barcode -- END

        if(AppDataBase.IsEmulator)
        {
            _oEditText = new EditText(context);
            _oEditText.setBackgroundColor(Color.parseColor("#C6E7F7"));
            _oEditText.setHint("Barcode No");
            _oEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams oLinearLayout  = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.4f);

            oLinearLayout.setMargins(5, 5, 5, 5);
            _oEditText.setLayoutParams(oLinearLayout);

            addView(_oEditText);
        }
        else
        {
            // Preview area with weight 0.4 of the row; StartScanning and StopScanning swap its
            // single child between the prompt TextView and the CameraPreview.
            _oCameraPreviewHolder = new FrameLayout(context);
            _oCameraPreviewHolder.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams  oLinearLayoutFrame  = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.4f);

            oLinearLayoutFrame.setMargins(5, 5, 5, 5);
            _oCameraPreviewHolder.setLayoutParams(oLinearLayoutFrame);

            _oTxtScanMessage = new TextView(_oContext, null,  android.R.attr.textAppearanceLarge);
            _oTxtScanMessage.setGravity(Gravity.CENTER);
            _oTxtScanMessage.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            _oTxtScanMessage.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            _oTxtScanMessage.setPadding(10,10,10,10);
            _oTxtScanMessage.setTextColor(Color.BLUE);
            _oTxtScanMessage.setText("Press & Hold\nScan\nButton");
            _oCameraPreviewHolder.addView(_oTxtScanMessage);

            addView(_oCameraPreviewHolder);
        }

        // Right-hand column with weight 0.6, stacking the counter (weight 0.6) over the Scan
        // button (weight 0.4).
        LinearLayout oLinearLayoutActions = new LinearLayout(getContext());
        oLinearLayoutActions.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams oLinearLayoutParamsActions = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.6f);
        oLinearLayoutActions.setLayoutParams(oLinearLayoutParamsActions);

        _tvScannedBarcodeCount = new TextView(_oContext, null,  android.R.attr.textAppearanceLarge);
        LinearLayout.LayoutParams oLinearLayoutTextMessage = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.6f);
        oLinearLayoutTextMessage.setMargins(5, 5, 5, 5);
        _tvScannedBarcodeCount.setLayoutParams(oLinearLayoutTextMessage);
        _tvScannedBarcodeCount.setText("0");
        _tvScannedBarcodeCount.setTextColor(Color.WHITE);
        _tvScannedBarcodeCount.setBackground(GradientDrawableFactory.GreenScanCountMessageDrawable);
        _tvScannedBarcodeCount.setGravity(Gravity.CENTER);
        oLinearLayoutActions.addView(_tvScannedBarcodeCount);

        _bScanButton = new Button(_oContext);
        _bScanButton.setGravity(Gravity.CENTER);
        _bScanButton.setTextAppearance(getContext(), android.R.style.TextAppearance_Large);

        LinearLayout.LayoutParams oLinearLayoutButton  = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.4f);
        oLinearLayoutButton.setMargins(5, 5, 5, 5);
        _bScanButton.setLayoutParams(oLinearLayoutButton);

        _bScanButton.setBackground(GradientDrawableFactory.RedStandardButtonUnselectedDrawable);
        _bScanButton.setText("Scan");
        _bScanButton.setTextColor(Color.WHITE);
        // Touch handling rather than click handling gives press-and-hold behaviour: ACTION_DOWN
        // starts scanning and ACTION_UP stops it, so on a device the camera runs only while the
        // finger is down.
        _bScanButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent oMotionEvent) {

                if(oMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    // ScanButtonClicked toggles on _eCameraStatus, starting the camera when it is
                    // Stoped and stopping it otherwise.
                    ScanButtonClicked();
                    _bScanButton.setBackground(GradientDrawableFactory.RedStandardButtonBtnSelectedPressed);
                }
                else if(oMotionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    // In emulator mode the typed text was already delivered on ACTION_DOWN and
                    // there is no camera, so ACTION_UP changes nothing.
                    if(!AppDataBase.IsEmulator)
                    {
                        _bScanButton.setBackground(GradientDrawableFactory.RedStandardButtonUnselectedDrawable);
                        // Releasing the button abandons any partial confirmation round, so reads
                        // never carry over between presses.
                        _oLstScannedValues.clear();
                        StopScanning(false);
                    }
                }
                // The paths above end with the flag cleared, since ScanButtonClicked and
                // StopScanning reset it before returning, so the event is reported as not
                // consumed.
                return _bInStartingOrStopingPhase;
            }
        });

        oLinearLayoutActions.addView(_bScanButton);
        addView(oLinearLayoutActions);
    }

    /**
     * Example: two calls after ClearScannedBarcodeCount make the counter show "2"; concatenating
     * with "" turns the int into the displayed text.
     */
    public void IncrementScannedBarcodeCount()
    {
        _iScannedBarcodeCount++;
        _tvScannedBarcodeCount.setText( "" + _iScannedBarcodeCount);
    }

    public void ClearScannedBarcodeCount()
    {
        _iScannedBarcodeCount = 0;
        _tvScannedBarcodeCount.setText("" + _iScannedBarcodeCount);
    }

    /**
     * Takes a View visibility constant such as View.GONE; only the counter view changes and the
     * stored count is untouched.
     */
    public void SetBarcodeCounterVisibility(int iVisibility)
    {
        _tvScannedBarcodeCount.setVisibility(iVisibility);
    }

    /**
     * In emulator mode this is the whole scan: the typed text goes straight to listeners with no
     * confirmation rounds, sound or vibration. On a device it toggles the camera, guarded by
     * _bInStartingOrStopingPhase.
     */
    public void ScanButtonClicked() {
        if (AppDataBase.IsEmulator) //Emulator
        {
            // Concatenating with "" turns the Editable into a String; an empty box gives an empty
            // value, and that value is still delivered.
            final Symbol oSymbolEncoded = new Symbol("" + _oEditText.getText(), 0);
            try {
                // Dispatch matches onPreviewFrame: the single listener if set, otherwise every
                // list entry in registration order. An exception from one listener skips the
                // remaining ones and is shown as a tooltip.
                if (_oListener != null) {
                    _oListener.ScanningCompleted(SymbologyCameraScannerBase.this, oSymbolEncoded);
                } else {
                    for (IScannerResult oListenerItem : _oLstListeners) {
                        oListenerItem.ScanningCompleted(SymbologyCameraScannerBase.this, oSymbolEncoded);
                    }
                }
            } catch (Exception ex) {
                ShowErrorToolTip("Error In Scanning Completed\n" + ex.getMessage(), null);
            }
        } else {
            if (!_bInStartingOrStopingPhase) {
                // Setting the flag here as well as inside StartScanning and StopScanning keeps it
                // true for the whole call, and it is cleared below even when StartScanning returns
                // early.
                _bInStartingOrStopingPhase = true;

                if (_eCameraStatus == CameraStatus.Stoped) {
                    StartScanning();
                } else {
                    StopScanning(false);
                }
                _bInStartingOrStopingPhase = false;
            }
        }
    }

    /**
     * Example: the first call stores A in _oListener; adding B creates the list [A, B] and nulls
     * _oListener; adding C appends to give [A, B, C]. Duplicates are not checked, so adding A
     * twice gives [A, A] and A gets each result twice.
     */
    public void AddIAsyncResult(IScannerResult oListener)
    {
        if(_oLstListeners == null && _oListener == null)
        {
            _oListener = oListener;
        }
        else
        {
            if(_oLstListeners == null)
            {
                _oLstListeners = new ArrayList<>();
                _oLstListeners.add(_oListener);
                _oLstListeners.add(oListener);
                _oListener = null;
            }
            else
            {
                _oLstListeners.add(oListener);
            }
        }
    }

    static { System.loadLibrary("iconv"); }

    /**
     * Hook that StartScanning runs after the camera and CameraPreview exist but before the preview
     * is shown; it is empty here and a subclass can override it.
     */
    public void InitializeScanner() {
    }

    /**
     * onPreviewFrame accepts a frame only when this returns true, so with this default the class
     * on its own never completes a scan.
     */
    public boolean VerifyScannedImage(Image oImage) {
        return false;
    }

    /**
     * onPreviewFrame reads the decoded value from here after a successful VerifyScannedImage; this
     * default returns an empty value, which is reported as an encoding failure.
     */
    public Symbol GetScannedSymbol() {
        return  new Symbol("", 0);
    }

    /**
     * The camera delivers each preview frame here, on the looper of the thread that opened it,
     * once CameraPreview has registered this object as preview callback. Frames that fail
     * verification are dropped and the camera keeps running until a hit, the timeout or button
     * release.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera oCamera)
    {
        boolean bIsEmulator = AppDataBase.IsEmulator;

        try
        {
            if(!bIsEmulator) //Not Emulator
            {
                // Parameters are read on every frame so the Image dimensions match the preview
                // size that surfaceChanged applied.
                Camera.Parameters oParameters = oCamera.getParameters();
                if (oParameters == null) {
                    ShowErrorToolTip("Cannot Shot Camera Parameters Is Null", null);
                    StopScanning(false);
                    return;
                }

                Camera.Size oSize = oParameters.getPreviewSize();
                if (oSize == null) {
                    ShowErrorToolTip("Cannot Shot Camera Preview Size Is Null", null);
                    StopScanning(false);
                    return;
                }

                // Y800 is zbar's 8-bit greyscale format, so only the first width*height bytes of
                // the buffer are used as the image; the default NV21 preview data begins with that
                // luminance plane.
                Image oScannedImage = new Image(oSize.width, oSize.height, "Y800");

                oScannedImage.setData(data);

                if(VerifyScannedImage(oScannedImage))
                {
                    // Stopping first clears the preview callback and releases the camera, so no
                    // further frames arrive while the result is compared, listeners run or a
                    // tooltip is shown.
                    StopScanning(false); // To Free The Camera Before Handling The Scanned Value
                    Symbol oSymbolEncoded = GetScannedSymbol();

                    // An empty value is not added to _oLstScannedValues; the camera stays stopped
                    // and the user must press again.
                    if (oSymbolEncoded.GetValue() == null || oSymbolEncoded.GetValue().isEmpty()) {
                        _oTxtScanMessage.setTextColor(Color.RED);
                        _oTxtScanMessage.setText("Encoding Failed\nScan Again");
                        ShowErrorToolTip("Encoding Failed\nScan Again", null);
                    } else {
                        _oLstScannedValues.add(oSymbolEncoded.GetValue());

                        // Example with a confirmation count of 3: the reads are "ABC", a restart,
                        // "abc", another restart, then "ABC". On the third read the size equals 3
                        // and all values match ignoring case, so listeners receive the third
                        // Symbol. With a count of 1, the first non-empty read completes at once.
                        if (AppConfigBaseBase.CurrentBaseBase().GetScanningValueConfirmationCount() == _oLstScannedValues.size()) {
                            boolean bIsConfirmed = true;
                            // Every value is compared with the first, ignoring case, so a single
                            // differing read fails the whole round.
                            String sFirstValue = _oLstScannedValues.get(0);

                            for (String sValue : _oLstScannedValues) {
                                if (!sFirstValue.equalsIgnoreCase(sValue)) {
                                    bIsConfirmed = false;
                                    break;
                                }
                            }

                            // Joins the round's reads one per line, for example "ABC\nABD\n", for
                            // the mismatch tooltip only.
                            String sScannedValues = "";
                            for (String sValue : _oLstScannedValues) {
                                sScannedValues += sValue + "\n";
                            }

                            // Cleared before either outcome, so both a confirmation and a mismatch
                            // leave the next round starting from zero reads.
                            _oLstScannedValues.clear();

                            if (bIsConfirmed) {
                                if (AppConfigBaseBase.CurrentBaseBase().GetSoundOnScanningCompleted()) {
                                    PlaySound(_oContext);
                                }

                                if (AppConfigBaseBase.CurrentBaseBase().GetVibrateOnScanningCompleted()) {
                                    Vibrator oVibrator = (Vibrator) _oContext.getSystemService(Context.VIBRATOR_SERVICE);
                                    // Vibrates for a fixed 500 ms, the same length as the sound in
                                    // PlaySound.
                                    oVibrator.vibrate(500);
                                }

                                try {
                                    if (_oListener != null) {
                                        _oListener.ScanningCompleted(SymbologyCameraScannerBase.this, oSymbolEncoded);
                                    } else {
                                        for (IScannerResult oListener : _oLstListeners) {
                                            oListener.ScanningCompleted(SymbologyCameraScannerBase.this, oSymbolEncoded);
                                        }
                                    }
                                } catch (Exception ex) {
                                    ShowErrorToolTip("Error In Scanning Completed\n" + ex.getMessage(), null);
                                }
                            } else {
                                _oTxtScanMessage.setTextColor(Color.RED);
                                _oTxtScanMessage.setText("Encoding Mismatch\nScan Again");
                                ShowErrorToolTip("Encoding Mismatch\nScan Again\n" + sScannedValues, null);
                            }
                        } else {
                            // The round is not complete yet, so the camera released above is
                            // reopened; this also restarts the timeout timer, giving each read the
                            // full timeout.
                            StartScanning();
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Any exception here, including one from the hooks, is shown as a tooltip; if it
            // happens after StopScanning, the camera stays stopped.
            ShowErrorToolTip("Preview Image " + ex.getMessage(), null);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void StartScanning() {

        // The status is set before any attempt to open the camera, so it records the request
        // rather than whether a camera is actually open.
        _eCameraStatus = CameraStatus.Started;
        _bInStartingOrStopingPhase= true;

        if(!AppDataBase.IsEmulator) //Not Emulator
        {
            // The timer starts before the camera opens, so the time spent opening counts toward
            // the timeout.
            _oCountDownTimer.start();
            try
            {
                // The no-argument open() returns the first back-facing camera, or null when there
                // is none, which leads to the per-index search below; an exception instead goes to
                // the outer catch.
                _oCamera = Camera.open();

                if (_oCamera == null) // No back-facing camera, try each camera in turn
                {
                    Camera.CameraInfo cameraInfo   = new Camera.CameraInfo();

                    int cameraCount = Camera.getNumberOfCameras();
                    // Tries each index in order and keeps the first camera that opens; each
                    // failure is shown and the loop moves on to the next index.
                    for (int i = 0; i < cameraCount; i++)
                    {
                        try
                        {
                            _oCamera = Camera.open(i); //try to open camera
                            break;
                        }
                        catch (RuntimeException e)
                        {
                            ToolTipBox.ShowInformationToolTip("Camera Failed To Open " + e.getLocalizedMessage(), null);
                        }
                    }
                }

                if(_oCamera == null)
                {
                    ToolTipBox.ShowInformationToolTip("Unable To Open Camera", null);
                    // With no camera, the prompt text stays in the holder and no preview is built.
                    return;
                }
                else
                {
                    // Auto focus
                    try
                    {
                        // Continuous-picture focus is tried while the cache is -1 or 1; if setting
                        // it throws, the cache becomes 0 and later starts skip this attempt.
                        if(_iIsFocusableCamera != 0)
                        {
                            Camera.Parameters parameters = _oCamera.getParameters();
                            parameters.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                            _oCamera.setParameters(parameters);

                            _iIsFocusableCamera = 1;
                        }

                    }
                    catch (Exception ex)
                    {
                        _iIsFocusableCamera = 0;
                        ToolTipBox.ShowInformationToolTip("Focus Mode Failed: " + ex.getMessage(), null);
                    }
                    // Auto focus -- END

                    // Barcode Scene
                    try
                    {
                        if(_iIsBarcodeSceneAllowed != 0)
                        {
                            _iIsBarcodeSceneAllowed = -1;
                            Camera.Parameters parameters = _oCamera.getParameters();
                            _oCamera.setParameters(parameters);
                        }

                    }
                    catch (Exception ex)
                    {
                        _iIsBarcodeSceneAllowed = 0;
                        ToolTipBox.ShowInformationToolTip("Scene Mode Failed: " +ex.getMessage(), null);
                    }
                    // Barcode Scene -- END
                }

                // Rotates only the on-screen preview by 90 degrees; the frame bytes passed to
                // onPreviewFrame keep the sensor orientation.
                _oCamera.setDisplayOrientation(90); // For Making It In Portrait Mode
                // The preview reads this class's _oCamera directly and uses this object as its
                // frame callback; InitializeScanner runs next, so the hook sees the opened camera
                // before any frame can arrive.
                _oCameraPreview = new CameraPreview(getContext(), this);

                InitializeScanner();

                _oCameraPreview.ShowSurfaceView();

                // Replaces the prompt with the preview; attaching the preview creates its surface,
                // and the surface callbacks then start the camera preview.
                _oCameraPreviewHolder.removeAllViews();
                _oCameraPreviewHolder.addView(_oCameraPreview);
            }
            catch (Exception ex)
            {
                ToolTipBox.ShowInformationToolTip("On Start Scanning " + ex.getMessage(),null);
            }
        }

        _bInStartingOrStopingPhase = false;
    }

    /**
     * Synchronized on this instance; it is reached from the touch handler, onPreviewFrame and the
     * timer's onFinish. bIsTimedOut only selects which prompt is shown.
     */
    public synchronized void StopScanning(boolean bIsTimedOut)
    {
        _eCameraStatus = CameraStatus.Stoped;
        _bInStartingOrStopingPhase= true;

        try
        {
            if(!AppDataBase.IsEmulator) //Not Emulator
            {
                // Cancelling prevents a pending timeout from firing after scanning has already
                // stopped for another reason.
                _oCountDownTimer.cancel();

                // The prompt TextView is added again after all children are removed, so the holder
                // ends with only the prompt.
                _oCameraPreviewHolder.removeAllViews();

                if(bIsTimedOut)
                {
                    _oTxtScanMessage.setTextColor(Color.RED);
                    _oTxtScanMessage.setText("Timed Out...!\nPress & Hold Scan\nButton Again");
                    _oCameraPreviewHolder.addView(_oTxtScanMessage);
                }
                else
                {
                    _oTxtScanMessage.setTextColor(Color.BLUE);
                    _oTxtScanMessage.setText("Press & Hold\nScan\nButton");
                    _oCameraPreviewHolder.addView(_oTxtScanMessage);
                }

                if (_oCamera != null)
                {
                    // Hiding first clears CameraPreview._bIsOpen, so the pending autofocus
                    // runnable stops calling autoFocus again.
                    _oCameraPreview.HideSurfaceView();

                    _oCamera.cancelAutoFocus();
                    // The callback is removed before stopPreview and release so no frame reaches
                    // onPreviewFrame once the camera is gone; nulling _oCamera makes
                    // IsScannerReady return false.
                    _oCamera.setPreviewCallback(null);
                    _oCamera.stopPreview();
                    _oCamera.release();
                    _oCamera = null;
                }
            }
        }
        catch (Exception ex)
        {
            ToolTipBox.ShowInformationToolTip("On Stop Scanning " + ex.getMessage(),null);
        }
        _bInStartingOrStopingPhase= false;
    }

    /**
     * True only between a successful open in StartScanning and the next StopScanning.
     */
    public boolean IsScannerReady() {
        return _oCamera != null;
    }

    @Override
    public void SetModes(int[] modes) {
        _iArrayModes = modes;
    }

    @Override
    public int[] GetModes() {
        return _iArrayModes;
    }

    /**
     * Records whether StartScanning or StopScanning ran last, not whether a camera is actually
     * open; ScanButtonClicked branches on it.
     */
    enum CameraStatus
    {
        Started,
        Stoped
    }

    /**
     * Plays the default notification sound on a new thread so the 500 ms wait does not block the
     * caller. Looping is on, so the tone repeats until release cuts it after about 500 ms. When
     * the notification volume is 0 nothing starts, but the player is still released.
     */
    public void PlaySound(final Context context) {

        Thread oThread = new Thread()
        {
            @Override
            public void run() {
                try {

                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    MediaPlayer mMediaPlayer = new MediaPlayer();

                    mMediaPlayer.setDataSource(context, soundUri);
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
                        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                        mMediaPlayer.setLooping(true);
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
                    }

                    Thread.sleep(500);
                    mMediaPlayer.release();
                }
                catch (Exception ex) {
                    ShowWarningToolTip("Error on Playing Sound " + ex.getMessage(), null);
                }
            }
        };
        oThread.start();
    }

    /**
     * ViewGroup wrapping one SurfaceView that it sizes and centres to the chosen camera preview
     * size. Its surface callbacks start the preview and the autofocus loop, and it reads the outer
     * class's _oCamera each time instead of keeping its own reference.
     */
    class CameraPreview extends ViewGroup implements SurfaceHolder.Callback
    {

        Camera.Size         _oCameraSize;
        List<Camera.Size>   _oLstSupportedPreviewSize;
        /**
         * True while the surface is shown; the autofocus runnable checks it, so HideSurfaceView
         * ends the refocus loop.
         */
        boolean             _bIsOpen;
        Camera.AutoFocusCallback _oCameraAutoFocusCallback;
        Runnable            _oRunnableDoAutoFocus;
        Camera.PreviewCallback _oPreviewCallback;
        SurfaceView         _oSurfaceView;
        Handler             _oAutoFocusHandler;
        SurfaceHolder       _oSurfaceHolder;

        public CameraPreview(Context oContext, Camera.PreviewCallback oPreviewCallback) {
            super(oContext);

            try {
                _bIsOpen = true;

                // Autofocus loop: every finished focus attempt, successful or not, schedules
                // _oRunnableDoAutoFocus one second later, and the runnable calls autoFocus again,
                // so focus repeats about every second while the preview is open.
                _oCameraAutoFocusCallback = new Camera.AutoFocusCallback() {
                    public void onAutoFocus(boolean success, Camera camera) {
                        _oAutoFocusHandler.postDelayed(_oRunnableDoAutoFocus, 1000);
                    }
                };

                _oRunnableDoAutoFocus = new Runnable() {
                    public void run() {
                        if (SymbologyCameraScannerBase.this._oCamera != null && _bIsOpen) {
                            SymbologyCameraScannerBase.this._oCamera.autoFocus(_oCameraAutoFocusCallback);
                        }
                    }
                };

                _oPreviewCallback = oPreviewCallback;

                // Create a _oSurfaceView and add it to the ViewGroup
                _oSurfaceView = new SurfaceView(oContext);
                addView(_oSurfaceView);

                // Created on the constructing thread's looper, so the delayed autofocus calls run
                // on that thread.
                _oAutoFocusHandler = new Handler();

                // Install a _oSurfaceHolder.Callback so we get notified when the underlying surface is created and destroyed.
                _oSurfaceHolder = _oSurfaceView.getHolder();
                _oSurfaceHolder.addCallback(this);
                _oSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
            catch (Exception ex) {
                ShowWarningToolTip("Error on Camera Preview Creation " + ex.getMessage(), null);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // We purposely disregard child measurements because act as a
            // wrapper to a _oSurfaceView that centers the camera preview instead of stretching it.
            final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);

            setMeasuredDimension(width, height);

            // Supported sizes are known only after ShowSurfaceView; until then _oCameraSize stays
            // unset and onLayout uses the full view size as the preview size.
            if (_oLstSupportedPreviewSize != null) {
                _oCameraSize = getOptimalPreviewSize(_oLstSupportedPreviewSize, width, height);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b)
        {
            // Example: a 1000x400 view with a 640x480 preview gives 1000*480 = 480000 > 400*640 =
            // 256000. The width scales to 640*400/480 = 533 and the child spans 233 to 766. For a
            // 600x800 view the test fails and the child fills the width.
            if (changed && getChildCount() > 0)
            {
                final View child = getChildAt(0);

                final int width = r - l;
                final int height = b - t;

                int previewWidth = width;
                int previewHeight = height;
                if (_oCameraSize != null)
                {
                    previewWidth = _oCameraSize.width;
                    previewHeight = _oCameraSize.height;
                }

                // Center the child _oSurfaceView horizontally within the parent.
                if (width * previewHeight > height * previewWidth)
                {
                    final int scaledChildWidth = previewWidth * height / previewHeight;
                    child.layout((width - scaledChildWidth) / 2, t,
                            (width + scaledChildWidth) / 2, b);
                }
                else
                {
                    child.layout(0, t, width, b);
                }
            }
        }

        /**
         * Picks the size whose height is nearest h among sizes whose width/height ratio is within
         * 0.1 of w/h, or else the nearest height overall. Example: a 600x800 view (ratio 0.75)
         * with 640x480 and 1280x720 (ratios 1.33 and 1.78) has no match, so the fallback picks
         * 1280x720, whose height is 80 from 800 against 320. Ties keep the earlier size because
         * the test is strict.
         */
        private android.hardware.Camera.Size getOptimalPreviewSize(List<android.hardware.Camera.Size> sizes, int w, int h) {
            final double ASPECT_TOLERANCE = 0.1;
            double targetRatio = (double) w / h;
            if (sizes == null) return null;

            android.hardware.Camera.Size optimalSize = null;
            double minDiff = Double.MAX_VALUE;

            int targetHeight = h;

            // Try to find an size match aspect ratio and size
            for (android.hardware.Camera.Size size : sizes) {
                double ratio = (double) size.width / size.height;
                if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }

            // Cannot find the one match the aspect ratio, ignore the requirement
            if (optimalSize == null) {
                minDiff = Double.MAX_VALUE;
                for (android.hardware.Camera.Size size : sizes) {
                    if (Math.abs(size.height - targetHeight) < minDiff) {
                        optimalSize = size;
                        minDiff = Math.abs(size.height - targetHeight);
                    }
                }
            }
            return optimalSize;
        }

        /**
         * Loads the supported sizes from the open camera and requests a layout so onMeasure can
         * choose _oCameraSize; it also re-enables the autofocus loop.
         */
        public void ShowSurfaceView() {

            if(SymbologyCameraScannerBase.this._oCamera != null)
            {
                _oLstSupportedPreviewSize = SymbologyCameraScannerBase.this._oCamera.getParameters().getSupportedPreviewSizes();
                requestLayout();
            }
            _oSurfaceView.setVisibility(VISIBLE);
            _bIsOpen = true;
        }

        public void HideSurfaceView() {
            _oSurfaceView.setVisibility(INVISIBLE);
            _bIsOpen = false;
        }


        /**
         * Binds the camera to this surface; if the camera is already null, the surface stays
         * unbound.
         */
        public void surfaceCreated(SurfaceHolder holder) {

            try
            {
                // The Surface has been created, tell the _oCamera where to draw.
                if (SymbologyCameraScannerBase.this._oCamera != null)
                    SymbologyCameraScannerBase.this._oCamera.setPreviewDisplay(holder);
            }
            catch (IOException e) { ToolTipBox.ShowInformationToolTip("Surface Created " + e.getMessage(), null); }
        }

        /**
         * Only stops autofocus and the preview; releasing the camera is left to StopScanning.
         */
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Surface will be destroyed when we return, so stop the preview.
            if (SymbologyCameraScannerBase.this._oCamera != null) {
                SymbologyCameraScannerBase.this._oCamera.cancelAutoFocus();
                SymbologyCameraScannerBase.this._oCamera.stopPreview();
            }
        }


        /**
         * Applies the size that onMeasure chose, registers the scanner as frame callback and
         * starts the preview; the first autoFocus call starts the loop that the focus callback
         * keeps alive.
         */
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

            if (holder.getSurface() == null) {
                // preview surface does not exist
                return;
            }

            if(SymbologyCameraScannerBase.this._oCamera != null)
            {
                android.hardware.Camera.Parameters parameters = SymbologyCameraScannerBase.this._oCamera.getParameters();
                parameters.setPreviewSize(_oCameraSize.width, _oCameraSize.height);
                requestLayout();

                SymbologyCameraScannerBase.this._oCamera.setParameters(parameters);

                // Preview must be started before calling autoFocus().
                SymbologyCameraScannerBase.this._oCamera.setPreviewCallback(_oPreviewCallback);
                SymbologyCameraScannerBase.this._oCamera.startPreview();

                SymbologyCameraScannerBase.this._oCamera.autoFocus(_oCameraAutoFocusCallback);
            }
        }
    }
}
