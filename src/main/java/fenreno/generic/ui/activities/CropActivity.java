/*
 * Lets the user crop, rotate and brighten one image file and hand back the path of the saved
 * result. onCreate builds the whole layout in code, decodes the file named in the starting intent
 * at no more than screen size, and keeps that decode in _oBitmap as the fixed base. Each
 * brightness change rebuilds the shown bitmap, _oBitmapSource, from that base through filterPhoto
 * and then RotateBitmap; the rotate icon turns the shown bitmap directly. Save passes the crop
 * view's cropped bitmap to AsyncWorkForCrop, which writes it to a time-named PNG or JPEG file and
 * returns its path under CropImagePath.
 */
package fenreno.generic.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import fenreno.extensions.StringExtensions;
import fenreno.ui.ToolTipBox;

/**
 * Request code a caller can pass to startActivityForResult; the result intent carries the saved
 * path under IntentReturnResultConst.CropImagePath.
 */
public class CropActivity extends AppCompatActivity {

    //region Constants
    public static final int REQUEST_CROP = 2892;

    /**
     * Keys of intent extras; onCreate reads FilePath as the image to load and FileExtension to
     * choose the output format.
     */
    public class IntentParameterConst {
        public static final String FilePath = "FilePath";
        public static final String FileExtension = "FileExtension";
        public static final String IncrementContrastLevel = "IncrementContrastLevel";
    }

    /**
     * Output formats; the save step compares the extension with PNG by exact, case-sensitive
     * equals, so any other value, "JPG" or "png" included, produces a JPEG.
     */
    public class FileExtensionConst {

        public static final String JPG = "JPG";
        public static final String PNG = "PNG";
    }

    /**
     * Key under which both Save and Cancel put the image path into the result intent.
     */
    public class IntentReturnResultConst {
        public static final String CropImagePath = "CropImagePath";
    }
    //endregion Constants

    //region Members
    CropImageView _oCropImageView;
    ImageView _oIvRotate, _oIvBrightness;
    AppCompatSeekBar _oSeekBarBrightness;
    TextView _oTVCancel, _oTVSave;
    ProgressDialog _oProgressDialog;

    /**
     * Total rotation of the shown image in degrees, always 0, 90, 180 or 270, so a brightness
     * change can reapply it to a freshly filtered bitmap.
     */
    int _iRotationDegree;
    /**
     * Set only after a successful save; until then Cancel returns this empty string.
     */
    String _sImageAbsolutePath = "";
    String _sFileExtension;

    /**
     * Decoded source pixels that filterPhoto always reads; nothing assigns it again after
     * onCreate, so filters start from unrotated, unbrightened data.
     */
    Bitmap _oBitmap;
    /**
     * Bitmap currently shown in the crop view, already filtered and rotated.
     */
    Bitmap _oBitmapSource;
    /**
     * Raised around setProgress calls made by code so the seek bar listener skips its full-image
     * refilter.
     */
    boolean _bSuppress;
    /**
     * Last slider value handed to filterPhoto, kept within 1 to 100.
     */
    int _iBrightnessLevel;

    //endregion Members

    //region Methods
    private LinearLayout getContentView() {
        LinearLayout oLinearLayoutRoot = new LinearLayout(this);
        LinearLayout.LayoutParams oParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        oLinearLayoutRoot.setLayoutParams(oParams);
        oLinearLayoutRoot.setOrientation(LinearLayout.VERTICAL);

        //region Crop ImageView 
        _oCropImageView = new CropImageView(this);
        // Zero height with weight 8 gives the crop view eight of the nine weight units shared with
        // the button row, after the unweighted controls row takes its own height.
        LinearLayout.LayoutParams oLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 8);
        oLayoutParam.setMargins(12, 12, 12, 12);
        _oCropImageView.setLayoutParams(oLayoutParam);

        oLinearLayoutRoot.addView(_oCropImageView);
        //endregion Crop ImageView 

        //region Rotate & Seekbar Brightness
        LinearLayout oLayoutForRotateAndBrightness = new LinearLayout(this);
        oLayoutForRotateAndBrightness.setOrientation(LinearLayout.HORIZONTAL);
        oLayoutForRotateAndBrightness.setPadding(4, 4, 4, 4);

        _oIvRotate = new ImageView(this);
        // Weights 2, 2 and 6 split the controls row into 20% per icon and 60% for the seek bar.
        _oIvRotate.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        oLayoutForRotateAndBrightness.addView(_oIvRotate);

        _oIvBrightness = new ImageView(this);
        _oIvBrightness.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        oLayoutForRotateAndBrightness.addView(_oIvBrightness);

        _oSeekBarBrightness = new AppCompatSeekBar(this);
        // A maximum of 100 matches filterPhoto's input range, whose midpoint 50 means no change.
        _oSeekBarBrightness.setMax(100);
        LinearLayout.LayoutParams oLayoutParam1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 6);
        oLayoutParam1.setMargins(6, 0, 12, 0);
        _oSeekBarBrightness.setLayoutParams(oLayoutParam1);
        oLayoutForRotateAndBrightness.addView(_oSeekBarBrightness);

        oLinearLayoutRoot.addView(oLayoutForRotateAndBrightness);
        //endregion Rotate & Seekbar Brightness
        
        //region Button Cancel & Save
        LinearLayout oLayoutContainerOfTextView = new LinearLayout(this);
        oLayoutContainerOfTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        oLayoutContainerOfTextView.setOrientation(LinearLayout.HORIZONTAL);

        _oTVCancel = new TextView(this);
        LinearLayout.LayoutParams oLayoutParam2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 4.9F);
        _oTVCancel.setLayoutParams(oLayoutParam2);
        _oTVCancel.setTextSize(20);
        _oTVCancel.setText("Cancel");
        _oTVCancel.setGravity(Gravity.CENTER);
        oLayoutContainerOfTextView.addView(_oTVCancel);

        // A one-pixel-wide grey view between the two 4.9-weight buttons serves as a divider.
        TextView oEmptyTextView = new TextView(this);
        LinearLayout.LayoutParams oLayoutParam3 = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
        oLayoutParam3.setMargins(0, 20, 0, 20);
        oEmptyTextView.setLayoutParams(oLayoutParam3);
        oEmptyTextView.setBackgroundColor(Color.parseColor("#757575"));
        oLayoutContainerOfTextView.addView(oEmptyTextView);

        _oTVSave = new TextView(this);
        LinearLayout.LayoutParams oLayoutParam4 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 4.9F);
        _oTVSave.setLayoutParams(oLayoutParam4);
        _oTVSave.setTextSize(20);
        _oTVSave.setText("Save");
        _oTVSave.setGravity(Gravity.CENTER);
        oLayoutContainerOfTextView.addView(_oTVSave);

        oLinearLayoutRoot.addView(oLayoutContainerOfTextView);
        //endregion Button Cancel & Save

        return oLinearLayoutRoot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        // Must come before the listeners below, because getContentView is what creates every view
        // field they use.
        setContentView(getContentView());

        try {
            // Icons are looked up by name among the app's drawables at runtime; any exception here
            // only shows a developer tooltip and setup goes on.
            _oIvRotate.setImageResource(getResources().getIdentifier("ic_rotate", "drawable", getPackageName()));
            _oIvBrightness.setImageResource(getResources().getIdentifier("ic_brightness", "drawable", getPackageName()));
        } catch (Exception ex) {
            ToolTipBox.ShowDeveloperToolTip("Rotate and Brightness icon not found", null);
        }

        _iRotationDegree = 0;

        _oCropImageView.setFrameColor(Color.GREEN);
        _oCropImageView.setFrameStrokeWeightInDp(1);
        _oCropImageView.setGuideStrokeWeightInDp(1);
        _oCropImageView.setCropMode(CropImageView.CropMode.FREE);
        _oCropImageView.setHandleColor(Color.parseColor("#FF3A5B68"));
        _oCropImageView.setGuideColor(Color.parseColor("#FF3A5B68"));
        // Second frame color call; this later value is the one the crop view keeps.
        _oCropImageView.setFrameColor(Color.parseColor("#FF3A5B68"));
        _oCropImageView.setHandleSizeInDp(14);
        _oCropImageView.setTouchPaddingInDp(8);
        _oCropImageView.setHandleShowMode(CropImageView.ShowMode.SHOW_ALWAYS);
        _oCropImageView.setGuideShowMode(CropImageView.ShowMode.SHOW_ALWAYS);

        _oProgressDialog = new ProgressDialog(this);
        _oProgressDialog.setMessage("Processing Crop, Please Wait");
        _oProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        _oProgressDialog.setIndeterminate(true);
        _oProgressDialog.setCancelable(false);

        // PNG is the default; only an extension extra that passes the StringExtensions check
        // replaces it.
        _sFileExtension = FileExtensionConst.PNG;
        String sFilePath = getIntent().getStringExtra(IntentParameterConst.FilePath);
        String sFileExtension = getIntent().getStringExtra(IntentParameterConst.FileExtension);
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sFileExtension)) {
            _sFileExtension = sFileExtension;
        }

        //region Source Bitmap
        BitmapFactory.Options oBitmapFactoryOption = new BitmapFactory.Options();
        // A camera photo is read at no more than the screen's size, as it is copied several times
        oBitmapFactoryOption.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills only outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(sFilePath, oBitmapFactoryOption);
        int iScreenSize = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        oBitmapFactoryOption.inSampleSize = 1;
        // Doubles the sample size until the longer side fits the screen's longer side; a 4000x3000
        // photo on a 1920x1080 screen goes 1 to 2 to 4 and decodes at about 1000x750.
        while (Math.max(oBitmapFactoryOption.outWidth, oBitmapFactoryOption.outHeight) / oBitmapFactoryOption.inSampleSize > iScreenSize)
            oBitmapFactoryOption.inSampleSize *= 2;
        oBitmapFactoryOption.inJustDecodeBounds = false;
        Bitmap oBitmap = BitmapFactory.decodeFile(sFilePath, oBitmapFactoryOption);

        // decodeFile gives null when the file is missing or unreadable; then no image is set and
        // _oBitmap stays null.
        if (oBitmap != null) {
            _oBitmap = Bitmap.createBitmap(oBitmap);
            // Level 50 is an offset of zero, so the first shown image keeps its original colours.
            _oBitmapSource = filterPhoto(50);
            _oCropImageView.setImageBitmap(_oBitmapSource);
        }
        //endregion Source Bitmap

        //region Rotation logic
        _oIvRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cycles 0, 90, 180, 270 and back to 0 on reaching 360.
                _iRotationDegree = _iRotationDegree + 90;

                if (_iRotationDegree >= 360)
                    _iRotationDegree = 0;

                // Rotates the shown bitmap by a further quarter turn instead of rebuilding from
                // _oBitmap, so the current brightness is kept.
                _oBitmapSource = RotateBitmap(_oBitmapSource, 90);
                _oCropImageView.setImageBitmap(_oBitmapSource);

                // Moves the slider to 0 without running the listener; the image keeps its current
                // brightness, and the next slider move refilters from the base and reapplies
                // _iRotationDegree.
                _bSuppress = true;
                _oSeekBarBrightness.setProgress(0);
                _bSuppress = false;
            }
        });
        //endregion Rotation logic

        //region Brightness Logic
        _bSuppress = true;
        // Matches the filterPhoto(50) already applied above, and suppression avoids a second full
        // pass over every pixel.
        _oSeekBarBrightness.setProgress(50);
        _bSuppress = false;

        _oSeekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (!_bSuppress) {
                    // A progress of 0 becomes 1, so the darkest offset filterPhoto applies is -49;
                    // progress 80 gives +30.
                    if (progress == 0) {
                        _iBrightnessLevel = 1;
                    } else {
                        _iBrightnessLevel = progress;
                    }

                    // Filters the unrotated base and then applies the whole rotation, so repeated
                    // slider moves never stack brightness or turns; this runs on the UI thread for
                    // each change.
                    _oBitmapSource = filterPhoto(_iBrightnessLevel);
                    _oBitmapSource = RotateBitmap(_oBitmapSource, _iRotationDegree);
                    _oCropImageView.setImageBitmap(_oBitmapSource);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //endregion Brightness Logic

        //region On Save button Click

        _oTVSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The crop is taken on the UI thread and reaches doInBackground as strings[0].
                new AsyncWorkForCrop().execute(_oCropImageView.getCroppedBitmap());
            }
        });
        //endregion On Save button Click

        //region On Cancel button Click

        _oTVCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel still sets RESULT_OK, carrying whatever _sImageAbsolutePath holds, which
                // is empty unless a save has set it.
                Intent oIntent = new Intent();
                oIntent.putExtra(IntentReturnResultConst.CropImagePath, _sImageAbsolutePath);
                setResult(RESULT_OK, oIntent);
                finish();
            }
        });
        //endregion On Cancel button Click
    }

    /**
     * Builds a new bitmap through a rotation matrix with filtering on; for 90 or 270 degrees the
     * width and height swap.
     */
    private Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Adds one offset to red, green and blue, clamps each to 0..255 and keeps alpha, reading from
     * _oBitmap into a new bitmap of the same size and config. With iValue 80 the offset is +30, so
     * red 240 clamps to 255 and blue 10 becomes 40. getPixel and setPixel on every pixel make the
     * cost grow with pixel count, which the screen-size decode keeps bounded.
     */
    private Bitmap filterPhoto(int iValue) {
        // iValue is the slider's place; its midpoint, 50, leaves the photo as it is
        iValue -= 50;

        int iWidth = _oBitmap.getWidth();
        int iHeight = _oBitmap.getHeight();
        Bitmap oBitmapOut = Bitmap.createBitmap(iWidth, iHeight, _oBitmap.getConfig());

        int pixelColor, iAlpha, iRed, iGreen, iBlue;

        for (int x = 0; x < iWidth; x++) {
            for (int y = 0; y < iHeight; y++) {
                pixelColor = _oBitmap.getPixel(x, y);
                iAlpha = Color.alpha(pixelColor);
                iRed = Color.red(pixelColor);
                iGreen = Color.green(pixelColor);
                iBlue = Color.blue(pixelColor);

                iRed += iValue;
                if (iRed > 255) {
                    iRed = 255;
                } else if (iRed < 0) {
                    iRed = 0;
                }

                iGreen += iValue;
                if (iGreen > 255) {
                    iGreen = 255;
                } else if (iGreen < 0) {
                    iGreen = 0;
                }

                iBlue += iValue;
                if (iBlue > 255) {
                    iBlue = 255;
                } else if (iBlue < 0) {
                    iBlue = 0;
                }

                oBitmapOut.setPixel(x, y, Color.argb(iAlpha, iRed, iGreen, iBlue));
            }
        }
        return oBitmapOut;
    }

    /**
     * Runs filterPhoto at _iBrightnessLevel off the UI thread, with the progress dialog shown,
     * then rotates and shows the result on the UI thread; its Bitmap argument is not read.
     */
    class AsyncWorkForChangeBrightness extends AsyncTask<Bitmap, Integer, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            _oProgressDialog.setMessage("Processing Image");
            _oProgressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(Bitmap... strings) {

            return filterPhoto(_iBrightnessLevel);
        }

        @Override
        protected void onPostExecute(Bitmap oBitmap) {
            super.onPostExecute(oBitmap);

            // The dialog is dismissed only when a bitmap came back.
            if (oBitmap != null) {
                _oBitmapSource = RotateBitmap(oBitmap, _iRotationDegree);
                _oCropImageView.setImageBitmap(_oBitmapSource);
                _oProgressDialog.dismiss();
            }
        }
    }

    /**
     * Writes the cropped bitmap to the app directory, stores its absolute path, sets it as the
     * activity result and finishes.
     */
    class AsyncWorkForCrop extends AsyncTask<Bitmap, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            _oProgressDialog.show();
        }

        @Override
        protected String doInBackground(Bitmap... strings) {
            if (_oCropImageView != null) {

                File oImageFile;

                // The file name is the current time in milliseconds, with a suffix chosen by the
                // same exact PNG test used for the encoder below.
                if (_sFileExtension != null && _sFileExtension.equals(FileExtensionConst.PNG)) {
                    oImageFile = new File(fenreno.io.File.AppDirectory + "/" + System.currentTimeMillis() + ".png");
                } else {
                    oImageFile = new File(fenreno.io.File.AppDirectory + "/" + System.currentTimeMillis() + ".jpg");
                }

                if (oImageFile == null) {
                    ToolTipBox.ShowInformationToolTip("Error Creating Media File", null);

                    if (_oProgressDialog.isShowing()) {
                        _oProgressDialog.dismiss();
                    }
                } else {

                    try {
                        FileOutputStream oFileOutputStream = new FileOutputStream(oImageFile);

                        if (_sFileExtension != null && _sFileExtension.equals(FileExtensionConst.PNG)) {
                            // PNG is lossless, so quality 100 has no effect on it; JPEG output is
                            // written at quality 70.
                            strings[0].compress(Bitmap.CompressFormat.PNG, 100, oFileOutputStream);
                        } else {
                            strings[0].compress(Bitmap.CompressFormat.JPEG, 70, oFileOutputStream);
                        }

                        oFileOutputStream.close();

                        // The path is stored in the field as well as put in the result, so a later
                        // Cancel would return this same file.
                        _sImageAbsolutePath = oImageFile.getAbsolutePath();
                        Intent oIntent = new Intent();
                        oIntent.putExtra(IntentReturnResultConst.CropImagePath, _sImageAbsolutePath);
                        setResult(RESULT_OK, oIntent);

                        // Dismiss progress dialog once the image is saved
                        if (_oProgressDialog.isShowing()) {
                            _oProgressDialog.dismiss();
                        }

                        finish();
                    } catch (FileNotFoundException ex) {
                        ToolTipBox.ShowInformationToolTip(ex.getMessage(), null);
                        if (_oProgressDialog.isShowing()) {
                            _oProgressDialog.dismiss();
                        }
                    } catch (IOException ex) {
                        // Write failures surface as an information tooltip with the exception
                        // message, and the activity stays open with no result set.
                        ToolTipBox.ShowInformationToolTip(ex.getMessage(), null);
                        if (_oProgressDialog.isShowing()) {
                            _oProgressDialog.dismiss();
                        }
                    }
                }
            }
            // onPostExecute ignores this return value; the useful outcome is the result intent set
            // above.
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Finishes here only while the dialog is still showing, because the save and error
            // paths above dismiss it before returning.
            if (_oProgressDialog.isShowing()) {
                _oProgressDialog.dismiss();
                finish();
            }
        }
    }

    //endregion Methods
}
