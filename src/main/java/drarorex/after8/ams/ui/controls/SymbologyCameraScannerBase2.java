/*
 * Builds a horizontal barcode-scanning panel and runs one camera scanning session at a time. On
 * the left is either a text box, when AppDataBase.IsEmulator is set, or a frame that swaps between
 * a prompt message and a live camera preview; on the right are a scan counter and a press-and-hold
 * Scan button. Pressing the button opens the camera and starts a timeout; releasing it or the
 * timeout releases the camera again. Preview frames reach onPreviewFrame, which passes them to
 * overridable hooks, collects repeated reads until a configured count is reached, and reports a
 * confirmed value to the registered IScannerResult listeners. The inner CameraPreview shares
 * _oCamera with the outer class, so the camera must be opened before the preview is built and
 * shown.
 */
package drarorex.after8.ams.ui.controls;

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
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.zbar.Image;

import fenreno.AppConfigBaseBase;
import fenreno.AppDataBase;
import fenreno.objectfactory.GradientDrawableFactory;
import fenreno.ui.controls.DynamicLinearLayout;
import fenreno.ui.controls.symbology.IScannerResult;
import fenreno.ui.controls.symbology.ISymbologyScanner;
import fenreno.ui.controls.symbology.Symbol;

public class SymbologyCameraScannerBase2 extends DynamicLinearLayout implements Camera.PreviewCallback
                                                                                ,ISymbologyScanner
{
    /**
     * Set and returned by SetModes and GetModes; the caller's array is kept by reference, not
     * copied.
     */
    protected int[]				                        _iArrayModes;

	/**
	 * Holds the only listener while there is just one; AddIAsyncResult moves it into
	 * _oLstListeners when a second arrives, so at most one of the two is in use.
	 */
	IScannerResult			                            _oListener;
	ArrayList<IScannerResult>                           _oLstListeners;

	/**
	 * Busy flag raised by StartScanning, StopScanning and ScanButtonClicked; ScanButtonClicked
	 * ignores presses while it is set.
	 */
	boolean 					                        _bInStartingOrStopingPhase;
	Context 					                        _oContext;
	Camera 						                        _oCamera;
 	CameraPreview				                        _oCameraPreview;
	CameraStatus				                        _eCameraStatus;
	/**
	 * Values read during the current session, kept until GetScanningValueConfirmationCount reads
	 * have been collected and compared.
	 */
	ArrayList<String>	                                _oLstScannedValues;
	/**
	 * Tri-state: -1 not yet tried, 1 focus mode set, 0 setting it threw, after which later starts
	 * skip focus setup.
	 */
	int							                        _iIsFocusableCamera;
	int							                        _iIsBarcodeSceneAllowed;
	/**
	 * Limits one scanning session; StartScanning starts it and StopScanning cancels it, so each
	 * restart between confirmation reads begins a new full timeout.
	 */
	CountDownTimer 				                        _oCountDownTimer;	
	EditText 					                        _oEditText;

	/**
	 * Shown in _tvScannedBarcodeCount; changed only by IncrementScannedBarcodeCount and
	 * ClearScannedBarcodeCount, not by scanning itself.
	 */
	int 						                        _iScannedBarcodeCount;
	 TextView 					                        _tvScannedBarcodeCount;

	Button						                        _oBtnScan;
	FrameLayout					                        _oFrameLayout;
	TextView					                        _oTxtScanMessage;

	static
	{
		// Runs once when the class is first loaded, before any instance exists; if the library
		// cannot be loaded, class initialization fails.
		System.loadLibrary("iconv");
	}
	
	public SymbologyCameraScannerBase2(Context context)
	{
		this(context, null);
	}

	public SymbologyCameraScannerBase2(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

    public SymbologyCameraScannerBase2(Context context, AttributeSet attrs, int defaultStyle)
	{
		super(context, attrs, defaultStyle);

        _oContext = context;
        setPadding(0, 0, 0, 0);

        setBackgroundColor(Color.WHITE);
        setOrientation(HORIZONTAL);

        // Height 0 with weight 1 lets a vertical LinearLayout parent size this panel by weight.
        LayoutParams oLinearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT
                                                                          , 0
                                                                          , 1.0f
                                                                        );
        setLayoutParams(oLinearLayoutParams);
                
        _oLstScannedValues = new ArrayList<String>();
		_eCameraStatus = CameraStatus.Stoped;
		
		// See the tri-state described on the fields; -1 means the check has not run yet.
		_iIsFocusableCamera = -1 ;// Unchecked
		_iIsBarcodeSceneAllowed = -1;// Unchecked

		// The same value is used as total time and tick interval, and onTick does nothing, so only
		// onFinish matters.
		_oCountDownTimer = new CountDownTimer(AppConfigBaseBase.CurrentBaseBase().GetScanningTimeout()
	    		                                 ,AppConfigBaseBase.CurrentBaseBase().GetScanningTimeout())
		{			     
			@Override
			public void onTick(long millisUntilFinished)
			{				        
			}
		     
			@Override
			public void onFinish()
			{  
				_oLstScannedValues.clear();
				StopScanning(true);
			}
		};				

        // On the emulator there is no camera: the typed text is reported as the scan result and
        // _oFrameLayout and _oTxtScanMessage stay null.
        if (AppDataBase.IsEmulator)
        {
            _oEditText = new EditText(context);
            _oEditText.setBackgroundColor(Color.parseColor("#C6E7F7"));
            _oEditText.setHint("Barcode No");
            _oEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            LinearLayout.LayoutParams oLayoutParams;
            oLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.MATCH_PARENT
                    , 4.0f
            );
            oLayoutParams.setMargins(5, 5, 5, 5);
            _oEditText.setLayoutParams(oLayoutParams);
            addView(_oEditText);
        }
        else
        {
            // Child 0 on a device; it holds either _oTxtScanMessage or the camera preview, never
            // both, because the start and stop methods clear it first.
            _oFrameLayout = new FrameLayout(context);
            _oFrameLayout.setPadding(0, 0, 0, 0);

            LinearLayout.LayoutParams oLinearLayoutParamsFrame = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT
                    , LinearLayout.LayoutParams.FILL_PARENT
                    , 4.0f
            );
            oLinearLayoutParamsFrame.setMargins(5, 5, 5, 5);
            _oFrameLayout.setLayoutParams(oLinearLayoutParamsFrame);

            _oTxtScanMessage = new TextView(_oContext, null, android.R.attr.textAppearanceLarge);
            _oTxtScanMessage.setGravity(android.view.Gravity.CENTER);
            _oTxtScanMessage.setWidth(LayoutParams.FILL_PARENT);
            _oTxtScanMessage.setHeight(LayoutParams.FILL_PARENT);
            _oTxtScanMessage.setPadding(10, 10, 10, 10);
            _oTxtScanMessage.setTextColor(Color.BLUE);
            _oTxtScanMessage.setText("Press & Hold\nScan\nButton");
            _oFrameLayout.addView(_oTxtScanMessage);

            addView(_oFrameLayout);
        }
        // Always child 1, the column that SetContentLayoutVisibility shows or hides.
        LinearLayout oLinearLayoutActions = new LinearLayout(getContext());
        oLinearLayoutActions.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams oLinearLayoutParamsActions = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                                                                                              , ViewGroup.LayoutParams.MATCH_PARENT
                                                                                              , 6.0f
                                                                                             );

        oLinearLayoutActions.setLayoutParams(oLinearLayoutParamsActions);

        _tvScannedBarcodeCount = new TextView(_oContext,null,android.R.attr.textAppearanceLarge);

        LinearLayout.LayoutParams oLinearLayoutParamsTextMessage = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT
                                                                                                ,LinearLayout.LayoutParams.FILL_PARENT
                                                                                                ,6.0f
                                                                                                );
        oLinearLayoutParamsTextMessage.setMargins(5, 5, 5, 5);
        _tvScannedBarcodeCount.setLayoutParams(oLinearLayoutParamsTextMessage);
        _tvScannedBarcodeCount.setText("0");
        _tvScannedBarcodeCount.setTextColor(Color.WHITE);
        _tvScannedBarcodeCount.setBackground(GradientDrawableFactory.GreenScanCountMessageDrawable);
        _tvScannedBarcodeCount.setGravity(android.view.Gravity.CENTER);
        oLinearLayoutActions.addView(_tvScannedBarcodeCount);

        _oBtnScan = new Button(_oContext);
        _oBtnScan.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        _oBtnScan.setTextAppearance(getContext(), android.R.style.TextAppearance_Large);
        LinearLayout.LayoutParams oLinearLayoutParamsButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT
                , LinearLayout.LayoutParams.FILL_PARENT
                , 4.0f
        );
        oLinearLayoutParamsButton.setMargins(5, 5, 5, 5);
        _oBtnScan.setLayoutParams(oLinearLayoutParamsButton);
        _oBtnScan.setBackground(GradientDrawableFactory.RedStandardButtonUnselectedDrawable);
        _oBtnScan.setText("Scan");
        _oBtnScan.setTextColor(Color.WHITE);
        _oBtnScan.setOnTouchListener(new OnTouchListener()
                                        {
                                          @Override
                                          @SuppressLint("ClickableViewAccessibility")
                                          public boolean onTouch(View v, MotionEvent oMotionEvent)
                                          {
                                              // Press toggles the session through
                                              // ScanButtonClicked; on a device, release always
                                              // discards reads and stops, giving press-and-hold
                                              // behaviour.
                                              if (oMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
                                              {
                                                  ScanButtonClicked();
                                                  _oBtnScan.setBackground(GradientDrawableFactory.RedStandardButtonBtnSelectedPressed);
                                              }
                                              else if (oMotionEvent.getAction() == MotionEvent.ACTION_UP && !AppDataBase.IsEmulator)
                                              {
                                                  _oBtnScan.setBackground(GradientDrawableFactory.RedStandardButtonUnselectedDrawable);
                                                  _oLstScannedValues.clear();
                                                  StopScanning(false);
                                              }
                                              // The start and stop calls reset the busy flag
                                              // before returning, so this is normally false and
                                              // the button's default touch handling still runs.
                                              return _bInStartingOrStopingPhase;
                                          }
                                        }
                                  );
        oLinearLayoutActions.addView(_oBtnScan);

		addView(oLinearLayoutActions);

        // The tag stores the last seen visibility so the layout listener can detect changes.
        setTag(getVisibility());
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
														{
															@SuppressWarnings("deprecation")
															@Override
															public void onGlobalLayout()
															{
																int newVis = getVisibility();
										    					if ((int) getTag() != newVis)
										    					{
										    						setTag(getVisibility());
                                                                    // With the Scan button GONE, visibility drives the
                                                                    // session: becoming visible toggles scanning through
                                                                    // ScanButtonClicked, and any other change discards
                                                                    // reads and stops.
                                                                    if (_oBtnScan.getVisibility() == GONE)
                                                                    {
                                                                        if (getVisibility() == VISIBLE)
                                                                        {
                                                                            ScanButtonClicked();
                                                                        }
                                                                        else
                                                                        {
                                                                            _oLstScannedValues.clear();
                                                                            StopScanning(false);
                                                                        }
                                                                    }
																}
															}
								    					}
                                                      );		
	}

    public void IncrementScannedBarcodeCount()
    {
        _iScannedBarcodeCount+=1;
        _tvScannedBarcodeCount.setText(_iScannedBarcodeCount+"");
    }
    public void ClearScannedBarcodeCount()
    {
        _iScannedBarcodeCount=0;
        _tvScannedBarcodeCount.setText(_iScannedBarcodeCount+"");
    }

    public void SetBarcodeCounterVisibility(final int iVisibility)
    {
        _tvScannedBarcodeCount.setVisibility(iVisibility);
    }

    public void SetScanButtonVisibility(final int iVisibility)
    {
        _oBtnScan.setVisibility(iVisibility);
    }

    /**
     * Index 1 is the actions column (counter and button); index 0 is the text box or camera frame.
     */
    public void SetContentLayoutVisibility(final int iVisibility)
    {
        getChildAt(1).setVisibility(iVisibility);
    }

	public void ScanButtonClicked()
	{
        if (AppDataBase.IsEmulator)
		{
        	// The typed text becomes the symbol with 0 as its second argument.
        	Symbol oSymbol = new Symbol(_oEditText.getText()+"",0);
			try
			{
                // Uses the single listener if set, otherwise every listener in the list; a
                // listener exception is caught and shown as an error tooltip.
                if (_oListener != null)
                {
                    _oListener.ScanningCompleted(SymbologyCameraScannerBase2.this, oSymbol);
                }
                else
                {
                    for (IScannerResult oListener : _oLstListeners)
                    {
                        oListener.ScanningCompleted(SymbologyCameraScannerBase2.this, oSymbol);
                    }
                }
			}
			catch (Exception oException) 
    		{
    			ShowErrorToolTip("Error In Scanning Completed\n"+oException.getMessage(),null);
			}
		}
        else
		{
			// Toggles on _eCameraStatus: Stoped starts a session, Started stops it; the flag
			// blocks a second toggle while one is in progress.
			if(!_bInStartingOrStopingPhase)
			{
				_bInStartingOrStopingPhase = true;
				if(_eCameraStatus == CameraStatus.Stoped)
				{
					StartScanning();
				}
				else
				{
					StopScanning(false);
				}
				_bInStartingOrStopingPhase = false;
			}
		}
	}		
		
	/**
	 * First call stores the listener alone; the second creates the list holding both and clears
	 * _oListener; later calls append. Adding the same listener twice registers it twice.
	 */
	public void AddIAsyncResult(IScannerResult oListener)
	{
		if(_oLstListeners == null && _oListener == null)
		{
			_oListener = oListener;
		}
		else if(_oLstListeners == null)
		{
			_oLstListeners = new ArrayList<IScannerResult>();
			_oLstListeners.add(_oListener);
			_oLstListeners.add(oListener);
			_oListener = null;
		}
		else
		{
			_oLstListeners.add(oListener);
		}
	}
	
	public void InitializeScanner()
	{
	}
	
	/**
	 * Hook for subclasses; returning false here means no frame ever counts as a successful read in
	 * this class.
	 */
	public boolean VerifyScannedImage(Image imageCameapreviewImage)
	{
		return false;
	}
	
    /**
     * Hook read after a successful VerifyScannedImage; an empty or null value is treated as an
     * encoding failure.
     */
    public Symbol GetScannedSymbol()
	{
		return new Symbol("", 0);
	}

	@Override
	public void onPreviewFrame(byte[] data,
							   Camera oCamera
							  )
	{
		boolean bIsEmulator = AppDataBase.IsEmulator;
		try
        {
			if(!bIsEmulator)
			{
				// Parameters are read from the camera handed to the callback to get the frame
				// dimensions that the raw data is wrapped with.
				Camera.Parameters parameters = oCamera.getParameters();
				if(parameters == null)
				{
					ShowErrorToolTip("Cannot Shot Camera Parameters Is Null",null);
					StopScanning(false);
				}
				else
				{
					Camera.Size size = parameters.getPreviewSize();
					if(size == null)
					{
						ShowErrorToolTip("Cannot Shot Camera Preview Size Is Null",null);
						StopScanning(false);
					}
					else
					{
						// Wraps the raw preview bytes with the preview width and height in zbar's
						// Y800 format for VerifyScannedImage.
						net.sourceforge.zbar.Image barcode = new net.sourceforge.zbar.Image(size.width, size.height, "Y800");
						barcode.setData(data);

						if (VerifyScannedImage(barcode))
						{
							// The camera is released before the result is read, so
							// GetScannedSymbol must not rely on the camera; the frame shows the
							// prompt again.
							StopScanning(false);

							Symbol oSymbol = GetScannedSymbol();
							if (oSymbol.GetValue() == null || oSymbol.GetValue().isEmpty())
							{
								_oTxtScanMessage.setTextColor(Color.RED);
								_oTxtScanMessage.setText("Encoding Failed\nScan Again");
								ShowErrorToolTip("Encoding Failed\nScan Again",null);
							}
							else
							{
								_oLstScannedValues.add(oSymbol.GetValue());
								// Only an exact size match triggers the comparison; for example,
								// with a count of 3, the first two reads each call StartScanning,
								// which reopens the camera and restarts the timer. A count of 0
								// never matches, so reads keep restarting until the timer clears
								// the list.
								if (AppConfigBaseBase.CurrentBaseBase().GetScanningValueConfirmationCount() == _oLstScannedValues.size())
								{
									boolean bVerfied = true;
									String sFirstValue = _oLstScannedValues.get(0);
									// Case-insensitive comparison against the first read: "ABC",
									// "abc", "ABC" passes, while "ABC", "ABD", "ABC" fails at the
									// second value.
									for (String sValue : _oLstScannedValues)
									{
										if (sFirstValue.equalsIgnoreCase(sValue))
										{
											continue;
										}
										bVerfied = false;
										break;
									}
									// Built before the list is cleared so a mismatch tooltip can
									// show every read value.
									String sScannedValues = "";
									for (String sValue : _oLstScannedValues)
									{
										sScannedValues += sValue + "\n";
									}
									// Cleared whatever the outcome, so the next session starts
									// counting from zero.
									_oLstScannedValues.clear();
									if (bVerfied)
									{
										// Sound and vibration happen before listeners are called,
										// so a failing listener still gives the feedback.
										if (AppConfigBaseBase.CurrentBaseBase().GetSoundOnScanningCompleted())
										{
											PlaySound(_oContext);
										}
										if (AppConfigBaseBase.CurrentBaseBase().GetVibrateOnScanningCompleted())
										{
											((Vibrator) _oContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
										}
										try
										{
											if (_oListener != null)
											{
												_oListener.ScanningCompleted(SymbologyCameraScannerBase2.this, oSymbol);
											}
											else
											{
												for (IScannerResult oListener : _oLstListeners)
												{
													oListener.ScanningCompleted(SymbologyCameraScannerBase2.this, oSymbol);
												}
											}
										}
										catch (Exception oException)
										{
											ShowErrorToolTip("Error In Scanning Completed\n" + oException.getMessage(),null);
										}
									}
									else
									{
										// On a mismatch the session is not restarted; the user
										// must press Scan again.
										_oTxtScanMessage.setTextColor(Color.RED);
										_oTxtScanMessage.setText("Encoding Mismatch\nScan Again");
										ShowErrorToolTip("Encoding Mismatch\nScan Again\n" + sScannedValues,null);
									}
								}
								else
								{
									StartScanning();
								}
							}
						}
					}
				}
			}
        }
        catch(Exception oException)
		{
            ShowErrorToolTip("Preview Image "+oException.getMessage(),null);
		}
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
	}

	public void StartScanning()
	{		
		// The status is set before the camera opens, so even a failed open leaves it Started and
		// the next toggle or the timeout goes through StopScanning.
		_eCameraStatus = CameraStatus.Started;
		_bInStartingOrStopingPhase = true;	
		if(!AppDataBase.IsEmulator)
		{
		    _oCountDownTimer.start(); 
		    try
			{
                // Camera.open() returns null when there is no back-facing camera; the loop then
                // tries each camera index and keeps the first one that opens.
                _oCamera = Camera.open();
                if(_oCamera == null)
                {
                    int cameraCount;
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    cameraCount = Camera.getNumberOfCameras();
                    for (int camIdx = 0; camIdx < cameraCount; camIdx++)
                    {
                        try
                        {
                            _oCamera = Camera.open(camIdx);
                            break;
                        }
                        catch (RuntimeException e)
        				{
        					Toast.makeText(getContext(),"Camera Failed To Open "+e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
        				}
                    }
                }
                if(_oCamera == null)
                {
                 	Toast.makeText(getContext(),"Unable To Open Camera",Toast.LENGTH_SHORT).show();
                 	// Returning here skips resetting the busy flag; ScanButtonClicked resets it
                 	// after this call returns.
                 	return;
                }
                
				try
				{
					if(_iIsFocusableCamera != 0)
					{
						Log.v("ScanDebug", "Focusable Camera");
						Camera.Parameters parameters = _oCamera.getParameters();
						List<String> focusModes = parameters.getSupportedFocusModes();
						
						// Prefers continuous picture focus, then auto; if neither is supported the
						// parameters are set back unchanged and the camera is still marked 1.
						if(focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
						{
							parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
						}
						else if(focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO))
						{
							parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
						}
						
						_oCamera.setParameters(parameters);
						_iIsFocusableCamera = 1;// Checked : Camera is Focusable
					}
					else
					{
						Log.v("ScanDebug", "UnFocusable Camera");
					}
				}
				catch(Exception oException)
				{
					_iIsFocusableCamera = 0;// Camera Not Focusable
					Toast.makeText(getContext(),"Focus Mode Failed: "+oException.getMessage(),Toast.LENGTH_SHORT).show();
				}    
				
				try
				{
					// Reads and writes the parameters back unchanged; if that throws, the value
					// becomes 0 and later starts skip this step.
					if(_iIsBarcodeSceneAllowed != 0)
					{
						_iIsBarcodeSceneAllowed = -1;
						Camera.Parameters parameters = _oCamera.getParameters();
						_oCamera.setParameters(parameters);
					}
				}
				catch(Exception oException)
				{
					_iIsBarcodeSceneAllowed = 0;// SceneMood Not Allowed
					Toast.makeText(getContext(),"Scene Mode Failed: "+oException.getMessage(),Toast.LENGTH_SHORT).show();
				}    	 
				
	            // Rotates the preview by 90 degrees before the preview view is created and
	            // attached.
	            _oCamera.setDisplayOrientation(90);
                // Built only after _oCamera is open, because ShowSurfaceView reads its supported
                // sizes and the surface callbacks use it.
                _oCameraPreview = new CameraPreview(getContext(), SymbologyCameraScannerBase2.this);
                InitializeScanner();
                _oCameraPreview.ShowSurfaceView();

                // The prompt is removed and the preview added; attaching the preview creates its
                // surface, and surfaceChanged then starts the preview and frame delivery.
                _oFrameLayout.removeAllViews();
				_oFrameLayout.addView(_oCameraPreview);
            }
			catch (Exception oException)
			{
				Toast.makeText(getContext(),"On Start Scanning "+oException.getMessage(),Toast.LENGTH_SHORT).show();
			}
		}
		_bInStartingOrStopingPhase = false;	
	}
	
	/**
	 * Synchronized, and safe to call when already stopped: the camera block runs only when
	 * _oCamera is set. On the emulator it only resets the status and busy flag.
	 */
	public synchronized void StopScanning(boolean bIsTimedOut)
	{
		_eCameraStatus = CameraStatus.Stoped;
		_bInStartingOrStopingPhase = true; 
        
        try
		{
            if(!AppDataBase.IsEmulator)
    		{
            	_oCountDownTimer.cancel();
    			_oFrameLayout.removeAllViews();

				// A timeout shows the red retry message; any other stop restores the blue prompt.
				if(bIsTimedOut)
				{
					_oTxtScanMessage.setTextColor(Color.RED);
					_oTxtScanMessage.setText("Timed Out...!\nPress & Hold Scan\nButton Again");
					_oFrameLayout.addView(_oTxtScanMessage);
				}
				else
				{
                    _oTxtScanMessage.setTextColor(Color.BLUE);
                    _oTxtScanMessage.setText("Press & Hold\nScan\nButton");
					_oFrameLayout.addView(_oTxtScanMessage);
				}
				if(_oCamera != null)
    			{
    				// Hiding the preview clears its open flag so a pending autofocus runnable does
    				// not refocus; the preview callback is removed before stopPreview so no
    				// further frames reach onPreviewFrame during release.
    				_oCameraPreview.HideSurfaceView();
    				_oCamera.cancelAutoFocus();
                    _oCamera.setPreviewCallback(null);
			    	_oCamera.stopPreview();
			    	_oCamera.release();
			    	_oCamera = null;
    			}			
    		}
		}
		catch (Exception oException)
		{
			Toast.makeText(getContext(),"On Stop Scanning "+oException.getMessage(),Toast.LENGTH_SHORT).show();
		}
		_bInStartingOrStopingPhase = false;	        
	}

	/**
	 * True only between a successful open in StartScanning and the release in StopScanning.
	 */
	public boolean IsScannerReady()
	{
		return _oCamera != null;
	}

    @Override
    public void SetModes(int[] modes)
    {
        _iArrayModes = modes;
    }

    @Override
    public int[] GetModes()
    {
        return  _iArrayModes;
    }

    /**
     * Single-child ViewGroup that hosts the SurfaceView, attaches the outer _oCamera to it, starts
     * preview with the given frame callback and keeps autofocus running.
     */
    class CameraPreview extends ViewGroup implements SurfaceHolder.Callback
    {
		SurfaceView 				        _oSurfaceView;
		Camera.PreviewCallback 		        _oPreviewCallback;
	    SurfaceHolder 				        _oSurfaceHolder;
	    List<Camera.Size> 			        _oLstSupportedPreviewSize;
	    Camera.Size 				        _oCameraSize;
	    Handler 	 				        _oAutoFocusHandler;
	    /**
	     * Gate for the autofocus loop; HideSurfaceView clears it so the next scheduled runnable
	     * does nothing.
	     */
	    boolean	  					        _bIsOpen;

	    Camera.AutoFocusCallback 	        _oCameraAutoFocusCallback;
	    Runnable					        _oRunnableDoAutoFocus;
				    	 			    
	    public CameraPreview(Context oContext,Camera.PreviewCallback oPreviewCallback)
	    {
            super(oContext);

            try
    		{
    			_bIsOpen = true;

    	    	_oCameraAutoFocusCallback = new Camera.AutoFocusCallback()
                                            {		
                                                public void onAutoFocus(boolean success, Camera camera)
                                                {
                                                    // Each finished focus attempt, successful or not,
                                                    // schedules the next one a second later, giving a
                                                    // repeating focus cycle.
                                                    _oAutoFocusHandler.postDelayed(_oRunnableDoAutoFocus, 1000);
                                                }
                                            };
    	    	
    	    	_oRunnableDoAutoFocus = new Runnable()
                                        {		
                                            public void run()
                                            {
                                                if (_oCamera != null && _bIsOpen)
                                                {
                                                    _oCamera.autoFocus(_oCameraAutoFocusCallback);
                                                }
                                            }
                                        };
    	    	
            	_oPreviewCallback = oPreviewCallback;
                
                _oSurfaceView = new SurfaceView(oContext);
                addView(_oSurfaceView);
                
                // Created on the thread building the preview, so the delayed focus runnables run
                // on that thread's looper.
                _oAutoFocusHandler = new Handler();
                
                _oSurfaceHolder = _oSurfaceView.getHolder();
                _oSurfaceHolder.addCallback(this);

                // Push buffers is the surface type that legacy camera preview required on old
                // Android versions.
                _oSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
            catch (Exception oException)
			{
				ShowWarningToolTip("Error on Camera Preview Creation " + oException.getMessage(),null);
			}
        }

    	@Override
    	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
		{
            final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        	setMeasuredDimension(width, height);
        	
        	// Supported sizes are known only after ShowSurfaceView, so the first measure may leave
        	// _oCameraSize null and onLayout then uses the view's own ratio.
        	if(_oLstSupportedPreviewSize != null)
        	{
    	        _oCameraSize = getOptimalPreviewSize(_oLstSupportedPreviewSize, width, height);
        	}  
    	}
    	
    	@Override
    	protected void onLayout(boolean changed, int l, int t, int r, int b)
		{
    		if(changed && getChildCount() > 0)
			{
	            final View oView = getChildAt(0);
	            final int width = r - l;
	            final int height = b - t;
	            int previewWidth = width;
	            int previewHeight = height;
	            if(_oCameraSize != null)
	            {
	                previewWidth = _oCameraSize.width;
	                previewHeight = _oCameraSize.height;
	            }
	            
	            // Compares aspect ratios without division; when the view is wider than the
	            // preview, the child is narrowed and centred. Example: 1000x600 with a 640x480
	            // preview gives 480000 > 384000, scaledChildWidth = 640*600/480 = 800, child from
	            // 100 to 900.
	            if(width * previewHeight > height * previewWidth)
	            {
	                final int scaledChildWidth = previewWidth * height / previewHeight;
	                oView.layout((width - scaledChildWidth) / 2, t, (width + scaledChildWidth) / 2, b);
	            }
	            else
				{
	               oView.layout(0, t, width, b);
	            }
	        }
    	}
    	
    	/**
    	 * Picks the size whose height is nearest h among those within 0.1 of the w/h ratio, else
    	 * the nearest height overall; ties keep the earlier size because of the strict comparison.
    	 * Example: 800x480 targets 1.667, so 1280x720 (1.778) is skipped and 800x480 (difference
    	 * 0) wins.
    	 */
    	private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h)
		{
	        final double ASPECT_TOLERANCE = 0.1;
	        double targetRatio = (double) w / h;
			Camera.Size optimalSize;
			if (sizes == null)
			{
				optimalSize = null;
			}
			else
			{
				optimalSize = null;
				double minDiff = Double.MAX_VALUE;

				int targetHeight = h;

				// Try to find an size match aspect ratio and size
				for (Camera.Size size : sizes)
				{
					double ratio = (double) size.width / size.height;
					if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
						continue;
					if (Math.abs(size.height - targetHeight) < minDiff)
					{
						optimalSize = size;
						minDiff = Math.abs(size.height - targetHeight);
					}
				}

				// Cannot find the one match the aspect ratio, ignore the
				// requirement
				if (optimalSize == null)
				{
					minDiff = Double.MAX_VALUE;
					for (Camera.Size size : sizes)
					{
						if (Math.abs(size.height - targetHeight) < minDiff)
						{
							optimalSize = size;
							minDiff = Math.abs(size.height - targetHeight);
						}
					}
				}
			}
		    return optimalSize;
	    }
    	
	 	public void ShowSurfaceView()
		{	
	 		if(_oCamera != null)
			{
                // Loads the sizes and requests a layout so onMeasure can compute _oCameraSize from
                // them.
                _oLstSupportedPreviewSize = _oCamera.getParameters().getSupportedPreviewSizes();
                requestLayout();
	        }
			
			_oSurfaceView.setVisibility(VISIBLE);
            _bIsOpen = true;	        
	    }
	 	
	 	public void HideSurfaceView()
		{
            _oSurfaceView.setVisibility(INVISIBLE);
            _bIsOpen = false;
	    }
	 	
	    @Override
		public void surfaceCreated(SurfaceHolder holder)
		{
	    	try
			{
				if(_oCamera != null)
		        {
		        	_oCamera.setPreviewDisplay(holder);
		        }
			}
	    	catch(IOException oException)
			{
	    		Toast.makeText(getContext(),"Surface Created "+oException.getMessage(),Toast.LENGTH_SHORT).show();
			}
	    }

	    /**
	     * Stops preview and focus only; the camera is released in StopScanning.
	     */
	    @Override
		public void surfaceDestroyed(SurfaceHolder holder)
		{
	        if (_oCamera != null)
			{
	            _oCamera.cancelAutoFocus();
	            _oCamera.stopPreview();
	        }
	    }
	    
	    @Override
		public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
		{
	        if(holder.getSurface() != null && _oCamera != null)
			{
		        // set preview size and make any resize, rotate or
		        // reformatting changes here
	            // start preview 
	            Camera.Parameters parameters = _oCamera.getParameters();
                // The preview size is always the last entry in the supported list; the size chosen
                // by getOptimalPreviewSize affects only layout.
                List<Camera.Size> cameraPreviewSizes = _oCamera.getParameters().getSupportedPreviewSizes();
                parameters.setPreviewSize(cameraPreviewSizes.get(cameraPreviewSizes.size()-1).width
									      ,cameraPreviewSizes.get(cameraPreviewSizes.size()-1).height
                                          );
	            _oCamera.setParameters(parameters);
	            requestLayout();

	            // The outer class receives frames through onPreviewFrame, and the first autoFocus
	            // call starts the repeating focus cycle.
	            _oCamera.setPreviewCallback(_oPreviewCallback);
	           	_oCamera.startPreview();
	           	_oCamera.autoFocus(_oCameraAutoFocusCallback);
		    }
	    }
	}

	public void PlaySound(final Context context)
	{
		// Runs on its own thread so the half-second wait does not block the caller.
		final Thread oThread = new Thread() 
		{
		    @Override
			public void run()
			{
		        try 
		        {
		            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		            MediaPlayer mMediaPlayer = new MediaPlayer();
		            mMediaPlayer.setDataSource(context, soundUri);
		            final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);		            
		            // With notification volume at 0 nothing is played, but the thread still waits
		            // and releases the player.
		            if(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0)
		            {
		            	mMediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                        // Looping keeps the tone going for the whole 500 ms wait; release then
                        // cuts it off.
                        mMediaPlayer.setLooping(true);
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
		            }		            
		            Thread.sleep(500);
		            mMediaPlayer.release();		           
		        }
		        catch(Exception oException)
		        {
					ShowWarningToolTip("Error on Playing Sound " + oException.getMessage(),null);
		        }
		    }
		};
		oThread.start();
	}

	/**
	 * ScanButtonClicked toggles on this value; the start and stop methods set it first, before any
	 * camera work.
	 */
	enum	CameraStatus
	{
		Started
		,Stoped
	}
}
