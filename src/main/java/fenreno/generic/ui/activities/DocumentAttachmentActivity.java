/*
 * Lets the user collect attachments (gallery images, camera photos and documents picked through a
 * file manager), shows the current pick in a large preview above a horizontally scrolling strip of
 * thumbnails, and saves the whole list as JSON in shared preferences when SAVE is pressed.
 * onCreate reads the intent extras first, then builds the view tree in code, because
 * getContentView depends on the remark flag and the icon resource id. Pick results arrive in
 * onActivityResult: in plain mode each pick becomes an AttachmentDataModel at once, while in
 * remark mode it only fills the preview and name field until the Add button commits it. The
 * thumbnail views and _oALAttachmentDataModel hold the same model objects, since each thumbnail's
 * tag is the model that was added to the list. The preview's tag, the selected model and the
 * long-pressed index are shared state that the click, context menu and button handlers read and
 * reset.
 */
package fenreno.generic.ui.activities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import fenreno.datamodel.AttachmentDataModel;
import fenreno.extensions.StringExtensions;
import fenreno.extensions.UriExtensions;
import fenreno.inbuiltapps.Camera;
import fenreno.inbuiltapps.FileManager;
import fenreno.inbuiltapps.Gallery;
import fenreno.io.SharedPreferences;
import fenreno.ui.ToolTipBox;
import fenreno.ui.dialogs.FileChooserDialog;
import fenreno.ui.pages.DynamicActivityBase;

public class DocumentAttachmentActivity extends DynamicActivityBase {

    /**
     * Large preview of the current pick; its tag holds the local file path of the latest pick and
     * is what the Add handler checks before it creates a model.
     */
    ImageView _oImageViewPreview;
    AppCompatButton _oBtnOk;
    AppCompatButton _oBtnCancel;
    FloatingActionButton _oFloatingActionButtonAddItem;

    EditText _oEdtFileName;
    EditText _oEdtRemark;
    AppCompatButton _oBtnRemarkAddUpdate;


    LinearLayout _oLinearLayoutHorizontalForThumbnails;

    Camera _oCamera;
    Gallery _oGallery;
    FileManager _oFileManager;
    FileChooserDialog _oFileChooserDialog;

    /**
     * Shared bitmap decoded once in onCreate and reused for the preview and for every non-image
     * thumbnail.
     */
    Bitmap oBitmapPDFIcon = null;

    /**
     * -1 means the intent carried no such extra; the add button then keeps its default image.
     */
    int _iResourceIdForAttachmentIcon = -1;
    int _iResourceIdForPdfIcon = -1;


    /**
     * Index of the thumbnail last long-pressed, written by the long-click listener before the
     * context menu opens and read by onContextItemSelected.
     */
    int _iContextMenuAppearPosition = -1;
    /**
     * Set in onCreate from the intent before the layout is built; it decides both the layout and
     * whether picks are added at once or through the Add button.
     */
    boolean _bIsRequiredRemarkView = false;
    /**
     * Keeps the shared-preference restore to the first onStart of this activity instance.
     */
    boolean _bIsRestoredFromSharedPref = false;

    /**
     * Replaced wholesale by RestoreFileFromSharedPref; each element is also the tag of one
     * thumbnail view.
     */
    ArrayList<AttachmentDataModel> _oALAttachmentDataModel;
    /**
     * Model being edited in remark view; null means the Add button creates a new attachment,
     * non-null means it renames the existing one.
     */
    AttachmentDataModel _oAttachmentDataModelSeleted;

    /**
     * Builds the screen with vertical weights that sum to 10 in both modes: in remark mode preview
     * 4, name row 1, remark row 2, strip 2, buttons 1, so the preview takes 4/10 of the height; in
     * plain mode preview 7, strip 2, buttons 1.
     */
    private LinearLayout getContentView() {
        LinearLayout oLinearLayoutRoot = new LinearLayout(this);

        oLinearLayoutRoot.setPadding(5, 5, 5, 5);
        oLinearLayoutRoot.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams _oLayoutRootParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT );
        oLinearLayoutRoot.setLayoutParams(_oLayoutRootParam);
        oLinearLayoutRoot.setBackgroundColor(Color.parseColor("#f4f3f3"));

        _oImageViewPreview = new ImageView(this);
        // generateViewId exists only from API 17, so older devices keep the view without a
        // generated id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            _oImageViewPreview.setId(View.generateViewId());
        }


        // Created even in plain mode, where they are never added to the layout, because onCreate
        // attaches a listener to the button and clearMainControl writes to all three
        // unconditionally.
        _oEdtFileName = new EditText(this);
        _oEdtRemark = new EditText(this);
        _oBtnRemarkAddUpdate = new AppCompatButton(this);

        if (_bIsRequiredRemarkView) {
            LinearLayout.LayoutParams oImagePreVieLayoutParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0, 4);
            _oImageViewPreview.setLayoutParams(oImagePreVieLayoutParam);
            oLinearLayoutRoot.addView(_oImageViewPreview);

            LinearLayout oLinearLayoutForName = new LinearLayout(this);
            oLinearLayoutForName.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0, 1));
            oLinearLayoutForName.setOrientation(LinearLayout.HORIZONTAL);

            TextView oTvName = new TextView(this);
            // Label and input share the row by weight 2 to 8.
            oTvName.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    2));
            oTvName.setGravity(Gravity.CENTER_VERTICAL);
            oTvName.setPadding(10, 0, 6, 0);
            oTvName.setText("Name");

            _oEdtFileName.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    8));

            oLinearLayoutForName.addView(oTvName);
            oLinearLayoutForName.addView(_oEdtFileName);
            oLinearLayoutRoot.addView(oLinearLayoutForName);

            LinearLayout oLinearLayoutForRemark = new LinearLayout(this);
            oLinearLayoutForRemark.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0, 2));
            oLinearLayoutForRemark.setOrientation(LinearLayout.HORIZONTAL);

            TextView oTvRemark = new TextView(this);
            oTvRemark.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    2));
            oTvRemark.setGravity(Gravity.CENTER_VERTICAL);
            oTvRemark.setPadding(10, 0, 6, 0);
            oTvRemark.setText("Remark");

            // With the label at 2 and the button at 2 the remark row's weights also sum to 10.
            _oEdtRemark.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    6));
            _oEdtRemark.setMinLines(2);

            _oBtnRemarkAddUpdate.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    2));
            _oBtnRemarkAddUpdate.setText(ActionButtonCaptionConst.Add);
            _oBtnRemarkAddUpdate.setBackgroundColor(Color.parseColor("#FFFFFF"));
            _oBtnRemarkAddUpdate.setTextColor(Color.parseColor("#FF294049"));

            oLinearLayoutForRemark.addView(oTvRemark);
            oLinearLayoutForRemark.addView(_oEdtRemark);
            oLinearLayoutForRemark.addView(_oBtnRemarkAddUpdate);

            oLinearLayoutRoot.addView(oLinearLayoutForRemark);
        } else {
            LinearLayout.LayoutParams oImagePreVieLayoutParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0, 7);
            _oImageViewPreview.setLayoutParams(oImagePreVieLayoutParam);
            oLinearLayoutRoot.addView(_oImageViewPreview);
        }

        // Thumbnail row: the scroll view takes the remaining width by weight, the add button only
        // its own width.
        LinearLayout _oLinearLayoutHListAndAddButton = new LinearLayout(this);
        _oLinearLayoutHListAndAddButton.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams _oRelativeLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0, 2);
        _oLinearLayoutHListAndAddButton.setLayoutParams(_oRelativeLayoutParams);
        _oLinearLayoutHListAndAddButton.setPadding(1, 4, 1, 1);

        HorizontalScrollView oHorizontalScrollView = new HorizontalScrollView(this);
        oHorizontalScrollView.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                8));
        oHorizontalScrollView.setBackgroundColor(Color.parseColor("#C5CAE9"));

        // Thumbnails are appended here in order, so a child's index is the position that the
        // long-click listener records and the context menu uses.
        _oLinearLayoutHorizontalForThumbnails = new LinearLayout(this);
        _oLinearLayoutHorizontalForThumbnails.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        _oLinearLayoutHorizontalForThumbnails.setOrientation(LinearLayout.HORIZONTAL);
        _oLinearLayoutHorizontalForThumbnails.setPadding(2, 2, 2, 2);
        oHorizontalScrollView.addView(_oLinearLayoutHorizontalForThumbnails);

        _oLinearLayoutHListAndAddButton.addView(oHorizontalScrollView);

        _oFloatingActionButtonAddItem = new FloatingActionButton(this);
        // Activity.getDrawable(int) needs API 21; older versions go through Resources.getDrawable.
        if (_iResourceIdForAttachmentIcon != -1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                _oFloatingActionButtonAddItem.setImageDrawable(getDrawable(_iResourceIdForAttachmentIcon));
            } else {
                _oFloatingActionButtonAddItem.setImageDrawable(getResources().getDrawable(_iResourceIdForAttachmentIcon));
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            _oFloatingActionButtonAddItem.setId(FloatingActionButton.generateViewId());
        }
        LinearLayout.LayoutParams oAddButtonLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        oAddButtonLayoutParam.gravity = Gravity.CENTER_VERTICAL;
        _oFloatingActionButtonAddItem.setLayoutParams(oAddButtonLayoutParam);
        _oLinearLayoutHListAndAddButton.addView(_oFloatingActionButtonAddItem);

        oLinearLayoutRoot.addView(_oLinearLayoutHListAndAddButton);

        // SAVE and CANCEL split the bottom row equally by weight 5 each, with 2-pixel margins on
        // the inner sides making a small gap.
        LinearLayout oLinearLayoutBottomButton = new LinearLayout(this);
        oLinearLayoutBottomButton.setPadding(5, 5, 5, 5);
        oLinearLayoutBottomButton.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams _oBottomButtonLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0, 1);
        oLinearLayoutBottomButton.setLayoutParams(_oBottomButtonLayoutParam);

        _oBtnOk = new AppCompatButton(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            _oBtnOk.setId(AppCompatButton.generateViewId());
        }
        _oBtnOk.setText("SAVE");
        _oBtnOk.setBackgroundColor(Color.parseColor("#FFFFFF"));
        _oBtnOk.setTextColor(Color.parseColor("#FF294049"));


        LinearLayout.LayoutParams _oBtnSaveParam = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                5);
        _oBtnSaveParam.setMargins(0, 0, 2, 0);

        _oBtnOk.setLayoutParams(_oBtnSaveParam);

        oLinearLayoutBottomButton.addView(_oBtnOk);

        _oBtnCancel = new AppCompatButton(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            _oBtnCancel.setId(AppCompatButton.generateViewId());
        }

        _oBtnCancel.setText("CANCEL");
        _oBtnCancel.setBackgroundColor(Color.parseColor("#FFFFFF"));
        _oBtnCancel.setTextColor(Color.parseColor("#FF294049"));


        LinearLayout.LayoutParams _oBtnCancelParam = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                5);

        _oBtnCancelParam.setMargins(2, 0, 0, 0);
        _oBtnCancel.setLayoutParams(_oBtnCancelParam);

        oLinearLayoutBottomButton.addView(_oBtnCancel);
        oLinearLayoutRoot.addView(oLinearLayoutBottomButton);

        return oLinearLayoutRoot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: pickers and flags are set up before setContentView, and the listeners are
        // attached only after the views exist.
        super.onCreate(savedInstanceState);

        _oCamera = new Camera(this, "IMG");
        _oGallery = new Gallery(this);
        _oFileManager = new FileManager(this, "pdf");
        // The chooser dialog is given the three pickers; their results come back through
        // onActivityResult with each picker's request code.
        _oFileChooserDialog = new FileChooserDialog(this, "Select Document", _oCamera, _oGallery, _oFileManager);

        // Remark view is enabled only when the extra's value equals the key string itself; a
        // missing extra or any other value leaves plain mode.
        String sData = getIntent().getStringExtra(DocumentAttachmentIntentConst.ShowRemarkView);
        {
            if (sData != null) {
                if (sData.equals(DocumentAttachmentIntentConst.ShowRemarkView))
                    _bIsRequiredRemarkView = true;
            }
        }

        try {
            // A failure here is shown as a tooltip and the layout is still built, so the icon and
            // PDF bitmap can be absent.
            _iResourceIdForAttachmentIcon = getIntent().getIntExtra(DocumentAttachmentIntentConst.AttachmentResID, -1);
            {
                _iResourceIdForPdfIcon = getIntent().getIntExtra(DocumentAttachmentIntentConst.PdfResID, -1);
                oBitmapPDFIcon = BitmapFactory.decodeResource(getResources(), _iResourceIdForPdfIcon);
            }
        } catch (Exception Ex) {
            ShowErrorToolTip(Ex.getMessage(), null);
        }

        // Must follow the flag and resource reads, because getContentView reads
        // _bIsRequiredRemarkView and _iResourceIdForAttachmentIcon.
        setContentView(getContentView());

        // Starts empty; onStart may replace it with the saved list.
        _oALAttachmentDataModel = new ArrayList<>();

        _oBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remark mode validates by thumbnail count and plain mode by list size; either way
                // the full list is serialized, stored and the activity finishes, while an empty
                // selection shows a tooltip and keeps it open.
                if (_bIsRequiredRemarkView) {
                    if (_oLinearLayoutHorizontalForThumbnails.getChildCount() > 0) {
                        // Overwrites the previous value under AttachmentDataModelList; the next
                        // instance reads it back in RestoreFileFromSharedPref.
                        SharedPreferences.Default().PutString(SharedPreferencesKeyConst.AttachmentDataModelList, new Gson().toJson(_oALAttachmentDataModel));
                        finish();
                    } else {
                        ShowErrorToolTip("Select File",null);
                    }

                } else {
                    if (_oALAttachmentDataModel.size() > 0) {
                        try {
                            SharedPreferences.Default().PutString(SharedPreferencesKeyConst.AttachmentDataModelList, new Gson().toJson(_oALAttachmentDataModel));
                            finish();
                        } catch (Exception Ex) {
                            ShowErrorToolTip(Ex.getMessage(), null);
                        }
                    } else {
                        ShowErrorToolTip("No file selected",null);
                    }
                }
            }
        });

        _oBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only in-memory state; the value in shared preferences is left untouched,
                // so the last saved list is still there next time.
                _oLinearLayoutHorizontalForThumbnails.removeAllViews();
                _oALAttachmentDataModel.clear();
                finish();
            }
        });

        _oFloatingActionButtonAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser opens only when the dialog reports permission granted; the preview
                // and selection are reset first so a stale path or selected model is not reused.
                if (_oFileChooserDialog.IsPermissionGranted()) {
                    clearMainControl();
                    _oFileChooserDialog.show();
                }
            }
        });

        _oBtnRemarkAddUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is validated here; the remark may be empty.
                String sInputFileName = _oEdtFileName.getText().toString();
                if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sInputFileName)) {
                    // New-attachment path: reject a name already used by any model, require a pick
                    // in the preview, then build and append the model.
                    if (_oAttachmentDataModelSeleted == null) {
                        AttachmentDataModel oModel;
                        for (Iterator<AttachmentDataModel> iterator = _oALAttachmentDataModel.iterator(); iterator.hasNext(); ) {
                            oModel = iterator.next();
                            if (oModel.GetAttachmentName().equals(sInputFileName)) {
                                ToolTipBox.ShowInformationToolTip("File Name Already Used For Other Attachment, Try Different Name",null);
                                return;
                            }
                        }
                        if (_oImageViewPreview.getTag() == null) {
                            ShowErrorToolTip("Select File", null);
                            return;
                        }
                        AttachmentDataModel oAttachmentDataModel = new AttachmentDataModel();
                        oAttachmentDataModel.SetLocalFilePath(_oImageViewPreview.getTag().toString());
                        // The extension is the text after the first dot of the last path segment,
                        // e.g. "/sdcard/DCIM/photo.jpg" gives "photo.jpg" and then "jpg".
                        String sFileName = oAttachmentDataModel.GetLocalFilePath().substring(oAttachmentDataModel.GetLocalFilePath().lastIndexOf("/") + 1);
                        oAttachmentDataModel.SetAttachmentExtension(sFileName.substring(sFileName.indexOf(".") + 1));
                        oAttachmentDataModel.SetAttachmentName(sInputFileName);
                        oAttachmentDataModel.SetAttachmentRemark(_oEdtRemark.getText().toString());

                        // Casts the preview drawable to BitmapDrawable, which holds because every
                        // pick path sets the preview with setImageBitmap.
                        addImageToThumbnailsList(((BitmapDrawable) _oImageViewPreview.getDrawable()).getBitmap(), oAttachmentDataModel);
                        _oALAttachmentDataModel.add(oAttachmentDataModel);
                    } else {
                        // Change path: the duplicate check skips the selected model by reference,
                        // so saving it under its own name is allowed.
                        for (AttachmentDataModel oModel : _oALAttachmentDataModel) {
                            if (oModel != _oAttachmentDataModelSeleted && oModel.GetAttachmentName().equals(sInputFileName)) {
                                ToolTipBox.ShowInformationToolTip("File Name Already Used For Other Attachment, Try Different Name",null);
                                return;
                            }
                        }

                        // Edits the model in place; the same object is in the list and on the
                        // thumbnail tag, so nothing needs re-adding.
                        _oAttachmentDataModelSeleted.SetAttachmentName(sInputFileName);
                        _oAttachmentDataModelSeleted.SetAttachmentRemark(_oEdtRemark.getText().toString());
                    }

                    // Returns the form to Add mode with an empty preview.
                    clearMainControl();

                } else {
                    ShowErrorToolTip("Enter File Name And Attachment Remark ",null);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Saved attachments are restored only on the first onStart, so a later onStart, for
            // example after returning from the camera or gallery, keeps the unsaved picks.
            if (!_bIsRestoredFromSharedPref) {
                _bIsRestoredFromSharedPref = true;
                // Cleared before restoring so the saved thumbnails start at index 0 and stay
                // aligned with the restored list.
                _oLinearLayoutHorizontalForThumbnails.removeAllViews();
                RestoreFileFromSharedPref();
            }
        } catch (Exception Ex) {
            // Restore errors are already caught inside RestoreFileFromSharedPref; this catch
            // covers the view clearing.
            ShowDeveloperToolTip(Ex.getMessage(), null);
        }
    }

    /**
     * Resets the preview, its path tag, the selection and both fields, and returns the button
     * caption to Add; called after Add/Change, before opening the chooser and after a removal.
     */
    private void clearMainControl() {
        _oImageViewPreview.setTag(null);
        _oImageViewPreview.setImageBitmap(null);
        _oImageViewPreview.invalidate();

        _oAttachmentDataModelSeleted = null;
        _oEdtFileName.setText("");
        _oEdtRemark.setText("");
        _oBtnRemarkAddUpdate.setText(ActionButtonCaptionConst.Add);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Both items take the pressed view's id as their item id, so onContextItemSelected tells
        // them apart by title and finds the thumbnail through _iContextMenuAppearPosition.
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Select The Action");

        menu.add(0, v.getId(), 0, MenuItemCaptionConst.Rotate);
        menu.add(0, v.getId(), 0, MenuItemCaptionConst.Remove);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The long-click listener returns false, so it runs and records the index before this menu
        // appears.
        if (item.getTitle() == MenuItemCaptionConst.Rotate) {
            AttachmentDataModel oAttachmentDataModel = (AttachmentDataModel) _oLinearLayoutHorizontalForThumbnails.getChildAt(_iContextMenuAppearPosition).getTag();
            // Only png and jpg attachments are rotated; other extensions leave everything as is
            // and still report the item as handled.
            if (oAttachmentDataModel.GetAttachmentExtension().equalsIgnoreCase("png") || oAttachmentDataModel.GetAttachmentExtension().equalsIgnoreCase("jpg")) {
                ImageView oImageView = (ImageView) _oLinearLayoutHorizontalForThumbnails.getChildAt(_iContextMenuAppearPosition);
                Bitmap oBitmap = ((BitmapDrawable) oImageView.getDrawable()).getBitmap();

                // Rotates the in-memory thumbnail by 90 degrees; four rotations return it to its
                // starting orientation.
                oBitmap = RotateBitmap(oBitmap, 90);
                oImageView.setImageBitmap(oBitmap);
                String sFilePathComplete = oAttachmentDataModel.GetLocalFilePath();

                FileOutputStream oFileOutputStream = null;
                try {
                    // The full image is decoded fresh from disk and rotated separately from the
                    // thumbnail.
                    Bitmap oBitmapFile = RotateBitmap(BitmapFactory.decodeFile(sFilePathComplete), 90);
                    oFileOutputStream = new FileOutputStream(sFilePathComplete);
                    // The rotated full image is written back to the attachment's own path as PNG at
                    // quality 100, whatever extension that path has, so a later restore loads the
                    // rotated image.
                    oBitmapFile.compress(Bitmap.CompressFormat.PNG, 100, oFileOutputStream);
                } catch (Exception e) {
                    // Failures are only logged; the thumbnail stays rotated even when the file
                    // write fails.
                    e.printStackTrace();
                } finally {
                    if (oFileOutputStream != null) {
                        try {
                            oFileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The preview is set to the rotated thumbnail bitmap whatever it showed before.
                _oImageViewPreview.invalidate();
                _oImageViewPreview.setImageBitmap(oBitmap);
            }
        } else if (item.getTitle() == MenuItemCaptionConst.Remove) {
            try {
                // The model is read from the view's tag before the view is removed, so both come
                // from the same index.
                _oALAttachmentDataModel.remove(((AttachmentDataModel) _oLinearLayoutHorizontalForThumbnails.getChildAt(_iContextMenuAppearPosition).getTag()));
                _oLinearLayoutHorizontalForThumbnails.removeViewAt(_iContextMenuAppearPosition);
                clearMainControl();
            } catch (Exception Ex) {
                ShowDeveloperToolTip(Ex.getMessage(), null);
            }
        } else {
            // Unknown items return false so default menu handling can continue.
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // REQUEST_GALLERY is treated as a gallery image read from a content stream, REQUEST_CAMERA
            // as a photo at the camera's capture URI, and REQUEST_FILE_MANAGER as a document shown
            // with the PDF icon.
            if (requestCode == Gallery.REQUEST_GALLERY) {
                Uri oUriSelectedImage = data.getData();
                InputStream imageStream = null;
                try {
                    // If opening fails, a tooltip is shown and imageStream stays null;
                    // BitmapFactory.decodeStream then returns null and the preview ends up empty.
                    imageStream = getContentResolver().openInputStream(oUriSelectedImage);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    ShowErrorToolTip(e.getMessage(), null);
                }
                // The stream can only be decoded once, so the bitmap is shared by preview and thumbnail
                Bitmap oBitmapSelectedImage = BitmapFactory.decodeStream(imageStream);
                _oImageViewPreview.invalidate();
                _oImageViewPreview.setImageBitmap(oBitmapSelectedImage);
                // The path tag is what the Add button later turns into a model in remark mode.
                _oImageViewPreview.setTag(UriExtensions.GetRealPathFromUri(DocumentAttachmentActivity.this, oUriSelectedImage));
                // Plain mode appends the model at once; its name is the name field's current text,
                // which here is not on screen and holds whatever the last camera or file pick or
                // clearMainControl left there.
                if (!_bIsRequiredRemarkView) {
                    AttachmentDataModel oAttachmentDataModel = new AttachmentDataModel();
                    oAttachmentDataModel.SetLocalFilePath(UriExtensions.GetRealPathFromUri(DocumentAttachmentActivity.this, oUriSelectedImage));
                    String sFileName = oAttachmentDataModel.GetLocalFilePath().substring(oAttachmentDataModel.GetLocalFilePath().lastIndexOf("/") + 1);
                    oAttachmentDataModel.SetAttachmentExtension(sFileName.substring(sFileName.indexOf(".") + 1));
                    oAttachmentDataModel.SetAttachmentName(_oEdtFileName.getText().toString());

                    addImageToThumbnailsList(oBitmapSelectedImage, oAttachmentDataModel);
                    _oALAttachmentDataModel.add(oAttachmentDataModel);
                } else {
                    // Remark mode only fills the name field with the last four characters dropped,
                    // e.g. "/storage/Pictures/scan.jpg" gives "scan.jpg" and then "scan"; the user
                    // commits it with Add.
                    String sFileNameWithoutExt = UriExtensions.GetRealPathFromUri(DocumentAttachmentActivity.this, oUriSelectedImage);
                    sFileNameWithoutExt = sFileNameWithoutExt.substring(sFileNameWithoutExt.lastIndexOf("/") + 1);
                    sFileNameWithoutExt = sFileNameWithoutExt.substring(0, sFileNameWithoutExt.length() - 4);
                    _oEdtFileName.setText(sFileNameWithoutExt);
                }
            } else if (requestCode == Camera.REQUEST_CAMERA) {
                // Notifies observers of the capture URI before the photo is loaded from it.
                getContentResolver().notifyChange(_oCamera.GetCapturePhotoUri(), null);
                ContentResolver cr = getContentResolver();
                try {
                    _oImageViewPreview.invalidate();
                    _oImageViewPreview.setImageBitmap(MediaStore.Images.Media.getBitmap(cr, _oCamera.GetCapturePhotoUri()));
                    _oImageViewPreview.setTag(UriExtensions.GetRealPathFromUri(DocumentAttachmentActivity.this, _oCamera.GetCapturePhotoUri()));
                    if (!_bIsRequiredRemarkView) {
                        AttachmentDataModel oAttachmentDataModel = new AttachmentDataModel();
                        oAttachmentDataModel.SetLocalFilePath(UriExtensions.GetRealPathFromUri(DocumentAttachmentActivity.this, _oCamera.GetCapturePhotoUri()));
                        String sFileName = oAttachmentDataModel.GetLocalFilePath().substring(oAttachmentDataModel.GetLocalFilePath().lastIndexOf("/") + 1);
                        oAttachmentDataModel.SetAttachmentExtension(sFileName.substring(sFileName.indexOf(".") + 1));
                        // String.replace removes every occurrence of the extension text, so
                        // "IMG_1.jpg" with extension "jpg" becomes "IMG_1.", and that becomes the
                        // attachment name.
                        _oEdtFileName.setText(sFileName.replace(oAttachmentDataModel.GetAttachmentExtension(), ""));
                        oAttachmentDataModel.SetAttachmentName(_oEdtFileName.getText().toString());

                        // Decodes the capture a second time for the thumbnail instead of reusing
                        // the preview bitmap.
                        addImageToThumbnailsList(MediaStore.Images.Media.getBitmap(cr, _oCamera.GetCapturePhotoUri()), oAttachmentDataModel);
                        _oALAttachmentDataModel.add(oAttachmentDataModel);
                    } else {
                        String sFileNameWithoutExt = UriExtensions.GetRealPathFromUri(DocumentAttachmentActivity.this, _oCamera.GetCapturePhotoUri());
                        sFileNameWithoutExt = sFileNameWithoutExt.substring(sFileNameWithoutExt.lastIndexOf("/") + 1);
                        sFileNameWithoutExt = sFileNameWithoutExt.substring(0, sFileNameWithoutExt.length() - 4);
                        _oEdtFileName.setText(sFileNameWithoutExt);
                    }
                } catch (Exception e) {
                    // Any failure in loading, path lookup or model building ends here with one
                    // message.
                    ShowErrorToolTip("Failed To Load Image", null);
                }

            } else if (requestCode == FileManager.REQUEST_FILE_MANAGER) {
                // Documents are never decoded; the preview shows the shared PDF icon bitmap.
                Uri oUriSelectedFile = data.getData();
                _oImageViewPreview.invalidate();
                _oImageViewPreview.setImageBitmap(oBitmapPDFIcon);
                _oImageViewPreview.setTag(UriExtensions.GetRealPathFromUri(DocumentAttachmentActivity.this, oUriSelectedFile));
                if (!_bIsRequiredRemarkView) {
                    AttachmentDataModel oAttachmentDataModel = new AttachmentDataModel();
                    oAttachmentDataModel.SetLocalFilePath(UriExtensions.GetRealPathFromUri(DocumentAttachmentActivity.this, oUriSelectedFile));
                    String sFileName = oAttachmentDataModel.GetLocalFilePath().substring(oAttachmentDataModel.GetLocalFilePath().lastIndexOf("/") + 1);
                    oAttachmentDataModel.SetAttachmentExtension(sFileName.substring(sFileName.indexOf(".") + 1));
                    _oEdtFileName.setText(sFileName.replace(oAttachmentDataModel.GetAttachmentExtension(), ""));
                    oAttachmentDataModel.SetAttachmentName(_oEdtFileName.getText().toString());

                    // Every document thumbnail shares the same icon bitmap instance.
                    addImageToThumbnailsList(oBitmapPDFIcon, oAttachmentDataModel);
                    _oALAttachmentDataModel.add(oAttachmentDataModel);
                } else {
                    String sFileNameWithoutExt = UriExtensions.GetRealPathFromUri(DocumentAttachmentActivity.this, oUriSelectedFile);
                    sFileNameWithoutExt = sFileNameWithoutExt.substring(sFileNameWithoutExt.lastIndexOf("/") + 1);
                    sFileNameWithoutExt = sFileNameWithoutExt.substring(0, sFileNameWithoutExt.length() - 4);
                    _oEdtFileName.setText(sFileNameWithoutExt);
                }
            }
        }
    }

    /**
     * Appends a 70-pixel-wide, center-cropped thumbnail tagged with its model and registers it for
     * the context menu, linking the view to its list entry.
     */
    private void addImageToThumbnailsList(Bitmap oBitmap, AttachmentDataModel oAttachmentDataModel) {
        ImageView oImageView = new ImageView(this);
        oImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams oLayoutParam = new LinearLayout.LayoutParams(
                70, LinearLayout.LayoutParams.MATCH_PARENT);
        oLayoutParam.setMargins(2, 1, 4, 1);
        oImageView.setLayoutParams(oLayoutParam);
        oImageView.setImageBitmap(oBitmap);
        oImageView.setTag(oAttachmentDataModel);
        registerForContextMenu(oImageView);

        oImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView oImageView = (ImageView) v;
                _oImageViewPreview.invalidate();
                // The preview takes the thumbnail's own bitmap, which for restored images is the
                // 200x200 scaled copy, and the preview's path tag is left unchanged.
                _oImageViewPreview.setImageBitmap(((BitmapDrawable) oImageView.getDrawable()).getBitmap());
                // Only remark mode turns a tap into a selection, switching the button to Change
                // and loading the name and remark for editing.
                if (_bIsRequiredRemarkView) {
                    _oAttachmentDataModelSeleted = (AttachmentDataModel) oImageView.getTag();
                    _oBtnRemarkAddUpdate.setText(ActionButtonCaptionConst.Change);
                    _oEdtFileName.setText(_oAttachmentDataModelSeleted.GetAttachmentName());
                    _oEdtRemark.setText(_oAttachmentDataModelSeleted.GetAttachmentRemark());
                }
            }
        });

        oImageView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                _iContextMenuAppearPosition = _oLinearLayoutHorizontalForThumbnails.indexOfChild(view);
                // Returning false lets the long press go on to open the registered context menu.
                return false;
            }
        });
        _oLinearLayoutHorizontalForThumbnails.addView(oImageView);
    }

    /**
     * Parses the saved JSON into a new list that replaces the field, then rebuilds one thumbnail
     * per model in list order.
     */
    private void RestoreFileFromSharedPref() {
        try {
            Type oType = new TypeToken<ArrayList<AttachmentDataModel>>() {
            }.getType();
            String sJSon = SharedPreferences.Default().GetString(SharedPreferencesKeyConst.AttachmentDataModelList);
            if (StringExtensions.NotIsNullOrWhiteSpace(sJSon)) {
                _oALAttachmentDataModel = new Gson().fromJson(sJSon, oType);
                if (_oALAttachmentDataModel != null) {
                    if (_oALAttachmentDataModel.size() > 0) {
                        for (AttachmentDataModel oModel : _oALAttachmentDataModel) {
                            // png and jpg files are decoded from their local path and scaled to
                            // 200x200 without keeping the aspect ratio; any other extension gets
                            // the PDF icon.
                            if ((oModel.GetAttachmentExtension().equalsIgnoreCase("png")) || (oModel.GetAttachmentExtension().equalsIgnoreCase("jpg"))) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                Bitmap oBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(oModel.GetLocalFilePath()), 200, 200, true);
                                addImageToThumbnailsList(oBitmap, oModel);
                            } else {
                                addImageToThumbnailsList(oBitmapPDFIcon, oModel);
                            }
                        }
                    }
                }
            }
        } catch (Exception Ex) {
            // An exception stops the loop and is shown as a tooltip, leaving the thumbnails
            // already added.
            ShowDeveloperToolTip(Ex.getMessage(), null);
        }
    }

    /**
     * Returns a new bitmap; a 90-degree turn swaps the dimensions, e.g. 300x200 becomes 200x300,
     * and filtering is on for smoother results.
     */
    private Bitmap RotateBitmap(Bitmap oBitmap, float fAngle) {
        Matrix oMatrix = new Matrix();
        oMatrix.postRotate(fAngle);
        return Bitmap.createBitmap(oBitmap, 0, 0, oBitmap.getWidth(), oBitmap.getHeight(), oMatrix, true);
    }

    /**
     * The same constants are used to add the menu items and to match the chosen item's title.
     */
    public class MenuItemCaptionConst {
        public static final String Rotate = "Rotate";
        public static final String Remove = "Remove";
    }

    /**
     * Intent extra keys read in onCreate; ShowRemarkView is also the value that enables remark
     * mode.
     */
    public class DocumentAttachmentIntentConst {
        public static final String AttachmentResID = "AttachmentResID";
        public static final String PdfResID = "PdfResID";
        public static final String ShowRemarkView = "ShowRemarkView";
    }

    /**
     * Single shared-preference key under which the attachment list is saved and restored.
     */
    public class SharedPreferencesKeyConst {
        public static final String AttachmentDataModelList = "AttachmentDataModelList";
    }

    /**
     * Captions of the remark button: Add for a new attachment, Change while a thumbnail's model is
     * selected.
     */
    public class ActionButtonCaptionConst {
        public static final String Change = "Change";
        public static final String Add = "Add";
    }

}
