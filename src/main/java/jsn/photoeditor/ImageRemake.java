/*
 * Loads one image named by the launching intent and lets the user edit it through tool panels for
 * crop, orientation, effects, vintage presets, frames, overlays and border. On successful save it
 * returns the result as a JPEG file URI. onCreate wires the views and starts LoadImageTask. That
 * task reads the intent, decodes the file scaled to the target size and EXIF rotation into
 * originalBitmap, then shows it and builds the tool buttons. A tool button opens its panel, and
 * edits go into a working bitmap (modifiedBitmap, adjustedBitmap or the EffectRunner's output);
 * the apply control copies that into originalBitmap, while the back key drops it. Which panel is
 * visible is the shared state that the apply, back and slider handlers branch on.
 */
package jsn.photoeditor;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import unnamed.AdManager;
import unnamed.BitmapEffects;
import unnamed.Effect;
import unnamed.EffectRunner;
import unnamed.FilterHelper;
import unnamed.FlipXAnimation;
import unnamed.FlipYAnimation;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Image editor activity
 * responsible for user interaction and display of the editing tools
 */


public class ImageRemake extends Activity implements OnClickListener, AnimationListener, OnSeekBarChangeListener {

    // Animations used for transitions
    Animation hideAnim;
    Animation showDownAnim;
    Animation gallerySlideAnim;
    /**
     * These Animation objects are shared, so each setAnimationListener call in crossFade and
     * switchGallery replaces the listener installed by the previous call.
     */
    Animation fadeUpAnim;
    Animation showUpAnim;
    Animation hideUpAnim;

    // UI components
    LinearLayout seekBarLayout;       // Seek bar controls
    LinearLayout buttonGallery;       // Main tool selection panel
    LinearLayout effectGallery;       // Effect options panel
    LinearLayout vintageGallery;      // Vintage filters panel
    LinearLayout overlayGallery;      // Overlay options panel
    LinearLayout orientationGallery;  // Rotation and flip tools
    LinearLayout frameGallery;        // Border frame options
    LinearLayout cropGallery;         // Cropping tools
    LinearLayout borderGallery;       // Border editing tools
    /**
     * Kept hidden until LoadImageTask has finished, so no tool can be reached before an image
     * exists.
     */
    RelativeLayout galleryLayout;     // Container for gallery views
    /**
     * The apply and done controls swap places through switchGallery: apply is shown while a tool
     * panel is open, done otherwise.
     */
    LinearLayout applyLayout;         // Apply button
    CropImageView cropView;           // Image crop interface
    TextView titleText;              // Editor title display
    SeekBar seekBar;                // Value adjustment slider
    ImageView previewView;           // Main image preview
    ImageView doneButton;            // Save/Done button

    // Image Processing

    public EffectRunner imageProcessor;
    /**
     * Built from the current Effect in setFilterConfig; onProgressChanged forwards slider values
     * to it, and it stays null until a filter has been set.
     */
    private FilterHelper.Adjuster adjuster;
    public Effect filterConfig;

    /**
     * Filled with Bitmap thumbnails by BitmapEffects.applyEffects; its size sets how many effect
     * buttons are built, and each position matches the name at the same index in
     * buildEffectButtons. The thumbnails are recycled in onDestroy.
     */
    public ArrayList effectThumbnails = new ArrayList(23);

    // Bitmap references
    Bitmap originalBitmap = null;
    /**
     * Border preview, always rebuilt from originalBitmap; it is copied into originalBitmap on
     * apply and recycled when the border panel is left.
     */
    Bitmap adjustedBitmap = null;
    /**
     * Working copy for rotate and flip, made when the orientation panel opens, so originalBitmap
     * is untouched until apply.
     */
    Bitmap modifiedBitmap = null;

    // Path and URI tracking
    String imagePath;
    /**
     * Taken from the intent data in readIntent; a null value makes LoadImageTask refuse the image.
     */
    Uri inputUri;
    /**
     * Set only when the image is decoded again on reset.
     */
    Float originalRotation;

    // Display properties
    int maxWidth, maxHeight;
    /**
     * Its value is also the default for resolution when the intent carries no "picresolution"
     * extra.
     */
    int screenWidth;
    int screenHeight;

    // Target size of the decoded image, from the intent or the screen width
    int resolution;
    int sdkVersion;

    /**
     * Tool names from the "tool_title" extra; their order is the button order, and a name matching
     * none of the checks still adds a button with the layout's own id and text.
     */
    String[] toolTitles;

    /**
     * Holds the drawable resource id of the chosen vintage, frame or overlay image, or -1 for
     * none. Being public and static, it is shared by all instances and outlives this activity;
     * opening a preset panel resets it to -1.
     */
    public static int selectedOverlay = -1;

    /**
     * When true, the back key with no panel open asks before leaving; it is false while a tool
     * panel is open.
     */
    Boolean exitPrompt = true;
    /**
     * Set when an effect or preset is picked and cleared by most other actions; apply only commits
     * the runner's result while it is true.
     */
    Boolean editsPending = false;

    /**
     * Starts as white and is replaced by the color picker's choice.
     */
    int borderColor = Color.parseColor("#FFFFFF");
    /**
     * Written by saveBitmap and read right after it by the done handler.
     */
    String savedPath;
    /**
     * Border width in pixels. While the border panel is visible the slider sets it to progress +
     * 2, so progress 8 gives 10 pixels.
     */
    int adjustValue = 8;

    // Read rotation from EXIF
    private float readExifRotation(String filePath) {
        // Stays 0 for normal, missing, mirrored or unreadable orientation, since only the three
        // pure rotations are mapped.
        float rotation = 0;

        try {
            // A file that cannot be read throws IOException here; it is caught below and the image
            // is then decoded unrotated.
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    // Get real path from content URI
    private String getRealPath(Uri contentUri) {
        String path = null;

        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);

        if (cursor == null) {
            path = contentUri.getPath();
        } else {
            // Without a row or a DATA column the path stays null, and the image is refused.
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            if (idx >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(idx);
            }
            // The cursor is closed on both the found and the not-found path.
            cursor.close();
        }
        return path;
    }

    // Recursive view cleanup
    private void releaseViews(View viewArg) {
        // Works depth-first, detaching each background drawable's callback so the drawable no
        // longer refers to its view, then emptying every ViewGroup.
        try {
            if (viewArg.getBackground() != null) {
                viewArg.getBackground().setCallback(null);
            }
            if (viewArg instanceof ViewGroup) {
                // Children are visited before removeAllViews, because removing them first would
                // leave nothing to recurse into.
                for (int i = 0; i < ((ViewGroup) viewArg).getChildCount(); i++) {
                    releaseViews(((ViewGroup) viewArg).getChildAt(i));
                }
                ((ViewGroup) viewArg).removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Calculate maximum dimensions for image display
    private void calculateSize(String imagePath, float maxSize) {
        // inJustDecodeBounds reads only the header, filling outWidth and outHeight without
        // allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // For a 4000x3000 file and maxSize 1080 the ratio is 1.333, giving maxWidth 1080 and
        // maxHeight 810. A 3000x4000 file gives 810x1080, and a square image takes the else branch
        // with both set to 1080.
        float ratio = (float) options.outWidth / options.outHeight;

        if (ratio > 1) {
            maxWidth = (int) maxSize;
            maxHeight = (int) (maxSize / ratio);
        } else {
            maxHeight = (int) maxSize;
            maxWidth = (int) (maxSize * ratio);
        }
    }

    // Read intent data
    private void readIntent() {
        // This runs in LoadImageTask.onPreExecute on the UI thread, before the background decode
        // reads inputUri and resolution.
        Intent i = getIntent();
        inputUri = i.getData();
        toolTitles = i.getStringArrayExtra("tool_title");
        resolution = i.getIntExtra("picresolution", screenWidth);
    }

    // Select tool based on ID
    private void selectTool(int toolId) {
        // Ids come from buildBorderButtons: 0 opens the color picker and 1 the width slider.
        if (toolId == 0) {
            showBorderColorPicker();
        } else if (toolId == 1) {
            // The slider is set up only when hidden, so pressing the width tool again does not
            // reset its position.
            if (seekBarLayout.getVisibility() != View.VISIBLE) {
                seekBarLayout.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                // The range is 0 to 50, and onProgressChanged adds 2, so border widths run from 2
                // to 52 pixels.
                seekBar.setMax(50);
                seekBar.setProgress(adjustValue);
            }
        }
    }

    // Build tool buttons in main panel
    private void buildToolButtons() {
        // One button is built per title, and the image and its label share the same id. That id is
        // the number onClick and switchGallery branch on, so it must match those branches.
        for (String toolTitle : toolTitles) {
            // Inflating with a null parent drops the layout root's own layout params.
            View btnView = getLayoutInflater().inflate(R.layout.pic_btn_layout, null);
            ImageButton imageButton = btnView.findViewById(R.id.btn_image);
            TextView txtTitle = btnView.findViewById(R.id.btn_txt);
            imageButton.setOnClickListener(this);
            txtTitle.setOnClickListener(this);

            // Configure each tool button based on title
            if ("CROP".equalsIgnoreCase(toolTitle)) {
                txtTitle.setText(getString(R.string.edt_crop));
                imageButton.setImageResource(R.drawable.pic_crop);
                imageButton.setId(2);
                txtTitle.setId(2);
                buildCropButtons();
            }
            if ("ORIENTATION".equalsIgnoreCase(toolTitle)) {
                txtTitle.setText(getString(R.string.edt_orientation));
                imageButton.setImageResource(R.drawable.pic_rotate);
                imageButton.setId(8);
                txtTitle.setId(8);
                buildOrientationButtons();
            }
            if ("EFFECTS".equalsIgnoreCase(toolTitle)) {
                // Thumbnails are rendered from a bundled sample image into effectThumbnails before
                // buildEffectButtons reads that list, so this order matters.
                Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.pic_eff_image);
                BitmapEffects.applyEffects(b, filterConfig, effectThumbnails);
                txtTitle.setText(getString(R.string.edt_effect));
                imageButton.setImageResource(R.drawable.pic_fx);
                imageButton.setId(1);
                txtTitle.setId(1);
                buildEffectButtons();
                // The sample is recycled once the thumbnails have been made from it.
                if (b != null && !b.isRecycled()) {
                    b.recycle();
                    System.gc();
                }
            }
            if ("VINTAGE".equalsIgnoreCase(toolTitle)) {
                txtTitle.setText(getString(R.string.edt_vintage));
                imageButton.setImageResource(R.drawable.pic_vintage);
                imageButton.setId(3);
                txtTitle.setId(3);
                buildVintageButtons();
            }
            if ("FRAMES".equalsIgnoreCase(toolTitle)) {
                txtTitle.setText(getString(R.string.edt_frame));
                imageButton.setImageResource(R.drawable.pic_frame);
                imageButton.setId(4);
                txtTitle.setId(4);
                buildFrameButtons();
            }
            if ("OVERLAY".equalsIgnoreCase(toolTitle)) {
                txtTitle.setText(getString(R.string.edt_overlay));
                imageButton.setImageResource(R.drawable.pic_overlay);
                imageButton.setId(5);
                txtTitle.setId(5);
                buildOverlayButtons();
            }
            if ("BORDER".equalsIgnoreCase(toolTitle)) {
                txtTitle.setText(getString(R.string.edt_border));
                imageButton.setImageResource(R.drawable.pic_border);
                imageButton.setId(7);
                txtTitle.setId(7);
                buildBorderButtons();
            }
            // Reset has no panel; its click only opens the reset dialog.
            if ("RESET".equalsIgnoreCase(toolTitle)) {
                txtTitle.setText(getString(R.string.edt_reset));
                imageButton.setImageResource(R.drawable.pic_reset);
                imageButton.setId(6);
                txtTitle.setId(6);
            }
            buttonGallery.addView(btnView);
        }
    }

    // Build crop ratio buttons
    private void buildCropButtons() {
        // A button's index in this array becomes its id, which the click switch maps back to a
        // ratio. The array and the switch cases must therefore stay in the same order.
        final String[] aspectRatios = new String[]{"custom", "1:1", "2:1", "1:2", "3:2", "2:3", "4:3", "4:6", "4:5", "5:6", "5:7", "9:16", "16:9"};

        for (int i = 0; i < aspectRatios.length; i++) {
            View cropLayout = getLayoutInflater().inflate(R.layout.pic_crop_layout, null);
            final Button cropButton = cropLayout.findViewById(R.id.crop_btn);
            // These ids 0 to 12 overlap the tool ids, but the buttons use their own listener
            // below, not the activity's onClick.
            cropButton.setId(i);
            cropButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cropButton.setText(aspectRatios[i]);
            cropGallery.addView(cropLayout);
            cropButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set crop dimensions based on ratio
                    editsPending = false;
                    // For example "4:6" sits at index 7, so case 7 calls setAspectRatio(4, 6);
                    // index 0 ("custom") lets the crop box take any shape.
                    switch (cropButton.getId()) {
                        case 0:
                            cropView.setFixedAspectRatio(false);
                            break;
                        case 1:
                            cropView.setFixedAspectRatio(true);
                            cropView.setAspectRatio(1, 1);
                            break;
                        case 2:
                            cropView.setFixedAspectRatio(true);
                            cropView.setAspectRatio(2, 1);
                            break;
                        case 3:
                            cropView.setFixedAspectRatio(true);
                            cropView.setAspectRatio(1, 2);
                            break;
                        case 4:
                            cropView.setFixedAspectRatio(true);
                            cropView.setAspectRatio(3, 2);
                            break;
                        case 5:
                            cropView.setFixedAspectRatio(true);
                            cropView.setAspectRatio(2, 3);
                            break;
                        case 6:
                            cropView.setFixedAspectRatio(true);
                            cropView.setAspectRatio(4, 3);
                            break;
                        case 7:
                            cropView.setFixedAspectRatio(true);
                            cropView.setAspectRatio(4, 6);
                            break;
                        case 8:
                            cropView.setFixedAspectRatio(true);
                            cropView.setAspectRatio(4, 5);
                            break;
                        case 9:
                            cropView.setFixedAspectRatio(true);
                            cropView.setAspectRatio(5, 6);
                            break;
                        case 10:
                            cropView.setFixedAspectRatio(true);
                            cropView.setAspectRatio(5, 7);
                            break;
                        case 11:
                            cropView.setFixedAspectRatio(true);
                            cropView.setAspectRatio(9, 16);
                            break;
                        case 12:
                            cropView.setFixedAspectRatio(true);
                            cropView.setAspectRatio(16, 9);
                            break;
                    }
                }
            });

        }
    }

    // Build orientation adjustment buttons
    private void buildOrientationButtons() {
        // Each press replaces modifiedBitmap with a new transformed bitmap and shows it; nothing
        // reaches originalBitmap until apply.
        View orientationView = getLayoutInflater().inflate(R.layout.pic_orientation_layout, null);
        ImageButton flipXButton = orientationView.findViewById(R.id.flip_x);
        ImageButton flipYButton = orientationView.findViewById(R.id.flip_y);
        ImageButton rotLeftButton = orientationView.findViewById(R.id.rotate_left);
        ImageButton rotRightButton = orientationView.findViewById(R.id.rotate_right);

        orientationGallery.addView(orientationView);

        // Set click listeners for orientation buttons
        rotLeftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editsPending = false;
                // -90 turns the image left; an 800x600 bitmap comes back as 600x800.
                modifiedBitmap = rotateBitmap(modifiedBitmap, -90);
                previewView.setImageBitmap(modifiedBitmap);
            }
        });
        rotRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                modifiedBitmap = rotateBitmap(modifiedBitmap, 90);
                previewView.setImageBitmap(modifiedBitmap);
            }
        });
        flipXButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                flipX();
            }
        });
        flipYButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                flipY();
            }
        });
    }

    // Build effect selection buttons
    private void buildEffectButtons() {
        // The names are indexed like effectThumbnails, and a button's index is also the filter
        // type handed to FilterTask.
        final String[] filterNames = new String[]{"Gray", "", "Bright", "Satiety", "Contrast", "Red", "Green", "Blue", "Emboss",
                "Sharpen", "Poster", "Whiten", "Shadow", "Mono", "Vignette", "Tone", "Sepia", "Gamma", "Invert", "Pixel"};

        for (int i = 0; i < effectThumbnails.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.pic_effect_layout, null);
            final ImageView effectImg = view.findViewById(R.id.image);
            TextView effectText = view.findViewById(R.id.txt_view);
            effectImg.setId(i);
            effectImg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Bitmap bitmap = (Bitmap) effectThumbnails.get(i);
            effectText.setText(filterNames[i]);
            effectImg.setImageBitmap(bitmap);
            effectGallery.addView(view);
            effectImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    editsPending = true;
                    // The index is passed as the filter type. FilterTask calls applyFilter in the
                    // background, then renders the result over originalBitmap on the UI thread.
                    new FilterTask().execute(effectImg.getId());

                    // For the listed indices the slider panel is hidden. Every other effect shows
                    // it, so onProgressChanged can feed the adjuster.
                    if (effectImg.getId() == 0 || effectImg.getId() == 15 || effectImg.getId() == 20 ||
                            effectImg.getId() == 13 || effectImg.getId() == 5 || effectImg.getId() == 6 || effectImg.getId() == 7) {
                        seekBarLayout.setVisibility(View.GONE);
                    } else {
                        seekBar.setVisibility(View.VISIBLE);
                        seekBarLayout.setVisibility(View.VISIBLE);
                    }

                }
            });
        }
    }

    // Build filter preset buttons
    private void buildVintageButtons() {
        // The small images are the thumbnails shown in the panel; the big image at the same index
        // is the resource stored in selectedOverlay.
        final int[] smallImageIds = new int[]{R.drawable.vintage_pic_small1, R.drawable.vintage_pic_small2,
                R.drawable.vintage_pic_small3, R.drawable.vintage_pic_small4, R.drawable.vintage_pic_small5,
                R.drawable.vintage_pic_small6, R.drawable.vintage_pic_small7, R.drawable.vintage_pic_small8,
                R.drawable.vintage_pic_small9, R.drawable.vintage_pic_small10, R.drawable.vintage_pic_small11,
                R.drawable.vintage_pic_small12, R.drawable.vintage_pic_small13};

        final int[] bigImageIds = new int[]{R.drawable.vintage_pic1, R.drawable.vintage_pic2,
                R.drawable.vintage_pic3, R.drawable.vintage_pic4, R.drawable.vintage_pic5,
                R.drawable.vintage_pic6, R.drawable.vintage_pic7, R.drawable.vintage_pic8,
                R.drawable.vintage_pic9, R.drawable.vintage_pic10, R.drawable.vintage_pic11,
                R.drawable.vintage_pic12, R.drawable.vintage_pic13};

        for (int i = 0; i < smallImageIds.length; i++) {
            View vintageView = getLayoutInflater().inflate(R.layout.pic_lookup_layout, null);
            final ImageView vintageImg = vintageView.findViewById(R.id.lookup_img);
            vintageImg.setId(i);
            vintageImg.setImageResource(smallImageIds[i]);
            vintageImg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            vintageGallery.addView(vintageView);
            vintageImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    editsPending = true;
                    // Tapping the preset already selected does nothing.
                    if (selectedOverlay != bigImageIds[vintageImg.getId()]) {
                        selectedOverlay = bigImageIds[vintageImg.getId()];
                        applyFilter(24);
                        Bitmap bmp;
                        try {
                            // The effect is rendered over originalBitmap, not over the last
                            // preview. On a NullPointerException or OutOfMemoryError, both the
                            // preview and the runner fall back to the unedited original, and any
                            // other exception leaves the preview as it was.
                            bmp = imageProcessor.applyEffect(originalBitmap);
                            previewView.setImageBitmap(bmp);
                        } catch (NullPointerException e) {
                            previewView.setImageBitmap(originalBitmap);
                            imageProcessor.setImage(originalBitmap);
                        } catch (OutOfMemoryError e) {
                            previewView.setImageBitmap(originalBitmap);
                            imageProcessor.setImage(originalBitmap);
                            System.gc();
                        } catch (Exception e) {

                        }
                    }
                }
            });
        }
    }

    // Build frame layout buttons
    private void buildFrameButtons() {
        final int[] smallImageIds = new int[]{};

        final int[] bigImageIds = new int[]{};

        for (int i = 0; i < smallImageIds.length; i++) {
            View frameView = getLayoutInflater().inflate(R.layout.pic_frame_layout, null);
            final ImageView frameImg = frameView.findViewById(R.id.frame_img);
            frameImg.setId(i);
            frameImg.setImageResource(smallImageIds[i]);
            frameImg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frameGallery.addView(frameView);
            frameImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    editsPending = true;
                    if (selectedOverlay != bigImageIds[frameImg.getId()]) {
                        selectedOverlay = bigImageIds[frameImg.getId()];
                        // Frames ask for filter type 25, where vintage and overlay presets ask for
                        // 24.
                        applyFilter(25);
                        Bitmap bmp;
                        try {
                            bmp = imageProcessor.applyEffect(originalBitmap);
                            previewView.setImageBitmap(bmp);
                        } catch (NullPointerException e) {
                            previewView.setImageBitmap(originalBitmap);
                            imageProcessor.setImage(originalBitmap);
                        } catch (OutOfMemoryError e) {
                            previewView.setImageBitmap(originalBitmap);
                            imageProcessor.setImage(originalBitmap);
                            System.gc();
                        } catch (Exception e) {

                        }
                    }
                }
            });
        }
    }

    // Build overlay buttons
    private void buildOverlayButtons() {
        final int[] smallImageIds = new int[]{};

        final int[] bigImageIds = new int[]{R.drawable.overlay_pic1, R.drawable.overlay_pic2,
                0, R.drawable.overlay_pic4, R.drawable.overlay_pic5, R.drawable.overlay_pic6, R.drawable.overlay_pic7,
                R.drawable.overlay_pic8, 0, R.drawable.overlay_pic10, R.drawable.overlay_pic11, R.drawable.overlay_pic12,
                R.drawable.overlay_pic13, R.drawable.overlay_pic14, R.drawable.overlay_pic15, R.drawable.overlay_pic16,
                R.drawable.overlay_pic17, R.drawable.overlay_pic18, R.drawable.overlay_pic19, R.drawable.overlay_pic20,
                R.drawable.overlay_pic21};

        for (int i = 0; i < smallImageIds.length; i++) {
            View overlayView = getLayoutInflater().inflate(R.layout.pic_overlay_layout, null);
            final ImageView overlayImg = overlayView.findViewById(R.id.overlay_img);
            overlayImg.setId(i);
            overlayImg.setImageResource(smallImageIds[i]);
            overlayImg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            overlayGallery.addView(overlayView);
            overlayImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    editsPending = true;
                    if (selectedOverlay != bigImageIds[overlayImg.getId()]) {
                        selectedOverlay = bigImageIds[overlayImg.getId()];
                        applyFilter(24);
                        Bitmap bmp;
                        try {
                            bmp = imageProcessor.applyEffect(originalBitmap);
                            previewView.setImageBitmap(bmp);
                        } catch (NullPointerException | OutOfMemoryError e) {
                            previewView.setImageBitmap(originalBitmap);
                            imageProcessor.setImage(originalBitmap);
                        } catch (Exception e) {

                        }
                    }
                }
            });
        }
    }
    // Build border editing buttons
    private void buildBorderButtons(){
        // Index 0 is the color picker and 1 the border width, and that index is what selectTool
        // receives.
        final int[] borderToolIds = new int[] {R.drawable.pic_colorpicker,
                R.drawable.pic_border_width};

        for (int i = 0; i < borderToolIds.length; i++) {
            View borderView = getLayoutInflater().inflate(R.layout.pic_border_layout, null);
            final ImageButton borderImg = borderView.findViewById(R.id.border_img);
            borderImg.setId(i);
            borderImg.setImageResource(borderToolIds[i]);
            borderGallery.addView(borderView);
            borderImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    editsPending = false;
                    selectTool(borderImg.getId());
                }
            });
        }
    }
    // Flip horizontal animation
    private void flipX() {
        // The flip animation plays on the Firstimage view, with the preview view passed in as both
        // of its views.
        View cardFront = findViewById(R.id.Firstimage);
        View cardBack = findViewById(R.id.iv_imagemaker);
        FlipYAnimation flipAnimation = new FlipYAnimation(cardBack, cardBack);
        cardFront.startAnimation(flipAnimation);
        // The listener is set right after startAnimation and still receives onAnimationStart,
        // since the animation begins on the view's next draw.
        flipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Direction 2 scales x by -1, mirroring left to right. The bitmap is swapped at
                // the start, but the preview only shows it when the animation ends.
                modifiedBitmap = mirrorBitmap(modifiedBitmap, 2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                previewView.setImageBitmap(modifiedBitmap);
            }
        });
    }

    // Flip vertical animation
    private void flipY() {
        View cardFront = findViewById(R.id.Firstimage);
        View cardBack = findViewById(R.id.iv_imagemaker);
        FlipXAnimation flipAnimation = new FlipXAnimation(cardBack, cardBack);
        cardFront.startAnimation(flipAnimation);
        flipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Direction 1 scales y by -1, mirroring top to bottom.
                modifiedBitmap = mirrorBitmap(modifiedBitmap, 1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                previewView.setImageBitmap(modifiedBitmap);
            }
        });
    }

    // Hide all editor galleries
    private void hideGalleries() {
        // Called before a panel opens, so only one panel is visible at a time; when the crop view
        // was showing, the preview takes its place.
        if (cropView.getVisibility() == View.VISIBLE){
            cropView.setVisibility(View.GONE);
            previewView.setVisibility(View.VISIBLE);
        }
        if (orientationGallery.getVisibility() == View.VISIBLE)
            orientationGallery.setVisibility(View.GONE);
        if (cropGallery.getVisibility() == View.VISIBLE)
            cropGallery.setVisibility(View.GONE);
        if (effectGallery.getVisibility() == View.VISIBLE)
            effectGallery.setVisibility(View.GONE);
        if (vintageGallery.getVisibility() == View.VISIBLE)
            vintageGallery.setVisibility(View.GONE);
        if (frameGallery.getVisibility() == View.VISIBLE)
            frameGallery.setVisibility(View.GONE);
        if (borderGallery.getVisibility() == View.VISIBLE)
            borderGallery.setVisibility(View.GONE);
        if (overlayGallery.getVisibility() == View.VISIBLE)
            overlayGallery.setVisibility(View.GONE);
    }

    // Apply filter changes to image
    private void commitPreview() {
        // The runner's rendered result becomes the new original, so applied effects and presets
        // build on each other.
        Bitmap oldBitmap = originalBitmap;

        try {
            // If the runner throws, the error is swallowed and originalBitmap stays the old
            // bitmap.
            originalBitmap = imageProcessor.getResultBitmap();
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }
        previewView.setImageBitmap(originalBitmap);
        // The runner is seeded with the committed image, so later filters start from it.
        imageProcessor.setImage(originalBitmap);
        // When no result came, originalBitmap is still the old one and stays in use.
        if (oldBitmap != null && oldBitmap != originalBitmap && !oldBitmap.isRecycled()) {
            oldBitmap.recycle();
            System.gc();
        }
    }

    // Image manipulation utilities
    public Bitmap rotateBitmap(Bitmap source, float angle) {
        // The rotation turns about the origin, and createBitmap shifts the result back into view.
        // With filtering on, 90 degrees turns 800x600 into 600x800.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
    }
    // Mirror bitmap horizontally or vertically
    public Bitmap mirrorBitmap(Bitmap source, int direction) {
        // preScale(1, -1) flips the y axis and preScale(-1, 1) the x axis; any direction other
        // than 1 or 2 returns null.
        Matrix matrix = new Matrix();
        if (direction == 1)
            matrix.preScale(1.0f, -1.0f);
        else if (direction == 2)
            matrix.preScale(-1.0f, 1.0f);
        else
            return null;
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
    }

    // Draw the bitmap over a background of the given color, leaving a border of the given width
    protected Bitmap addBorder(Bitmap sourceBitmap, int borderWidth, int color) {
        // The result has the source's size, so the border covers the outer pixels of the image
        // instead of adding to it. For a 1000x800 source with width 8, the canvas is filled with
        // the color and only the rectangle (8, 8, 992, 792) is copied back at the same place.
        Bitmap result = Bitmap.createBitmap(sourceBitmap.getWidth(),
                sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        Rect srcRect = new Rect(borderWidth, borderWidth,
                sourceBitmap.getWidth() - borderWidth, sourceBitmap.getHeight() - borderWidth);
        paint.setAntiAlias(true);
        canvas.drawColor(color);
        canvas.drawBitmap(sourceBitmap, srcRect, srcRect, paint);
        return result;
    }
    // Load and scale bitmap with rotation support
    public Bitmap decodeScaledBitmap(String path, float degree) {
        // calculateSize must run first, because both passes below read maxWidth and maxHeight.
        Bitmap b = null;
        BitmapFactory.Options opts;
        int scaledHeight;
        int scaledWidth;
        int scaleIteration;

        try {
            opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // The first pass reads only the dimensions; an IOException on open returns null.
            FileInputStream boundsStream = new FileInputStream(path);
            BitmapFactory.decodeStream(boundsStream, null, opts);
            boundsStream.close();

            scaledHeight = opts.outHeight;
            scaledWidth = opts.outWidth;
            scaleIteration = 1;
        } catch (IOException e) {
            return b;
        }

        // Double the sample size until half the width fits, then decode and scale to the target size
        while (true) {
            // For a 4000-wide file and maxWidth 1080: 2000 is too wide, so width becomes 2000 with
            // sample size 2. Then 1000 fits, so the file decodes about 2000 wide and 1080/2000 =
            // 0.54 scales it to 1080. A 500-wide file decodes at sample 1 and is scaled up.
            if (scaledWidth / 2 <= maxWidth) {
                float scaleWidth = (float) maxWidth / scaledWidth;
                float scaleHeight = (float) maxHeight / scaledHeight;

                opts.inJustDecodeBounds = false;
                opts.inDither = false;
                opts.inSampleSize = scaleIteration;
                opts.inScaled = false;
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

                try {
                    FileInputStream sourceStream = new FileInputStream(path);
                    Bitmap sourceBitmap = BitmapFactory.decodeStream(sourceStream, null, opts);
                    sourceStream.close();

                    Matrix matrix = new Matrix();
                    // Width and height are scaled to maxWidth and maxHeight separately. Since
                    // calculateSize took both from the file's ratio, the aspect is kept; the
                    // rotation is then added, so 90 or 270 degrees swaps the final sides.
                    matrix.postScale(scaleWidth, scaleHeight);
                    matrix.postRotate(degree);
                    b = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
                    break;
                } catch (IOException e) {
                    // The error is logged and the loop goes on with the next larger sample size.
                    e.printStackTrace();
                }
            }
            scaledWidth = scaledWidth / 2;
            scaledHeight = scaledHeight / 2;
            scaleIteration = scaleIteration * 2;
        }
        return b;
    }
    // Show color picker for border
    public void showBorderColorPicker() {
        // The picker opens at the current border color. OK rebuilds the border preview from
        // originalBitmap with the current width, and cancel keeps the previous color.
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(ImageRemake.this, borderColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                borderColor = color;
                try {
                    adjustedBitmap = addBorder(originalBitmap, adjustValue, borderColor);
                    previewView.setImageBitmap(adjustedBitmap);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Image not Supported", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        });
        colorPicker.show();
    }

    // Apply selected filter to the image
    protected void applyFilter(int filterType) {

        // FilterHelper turns the filter type into an Effect and hands it to the callback, which
        // installs it on the runner and asks it to render again.
        FilterHelper.applyFilter(filterType, this,
                new FilterHelper.Callback() {
                    @Override
                    public void onFilterReady(Effect f) {
                        setFilterConfig(f);
                        imageProcessor.requestRender();
                    }
                });
    }

    // Animate transition between views
    public void crossFade(final View fromView, final View toView) {
        // fromView fades out with hideAnim. When that ends it is set GONE and toView slides in
        // with gallerySlideAnim.
        fromView.startAnimation(hideAnim);

        hideAnim.setAnimationListener(new AnimationListener() {
            public void onAnimationStart(Animation animation) {
                fromView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fromView.setVisibility(View.GONE);

                toView.startAnimation(gallerySlideAnim);
                toView.setVisibility(View.VISIBLE);
            }
        });
    }

    // Switch gallery with animation and update title
    public void switchGallery(final View showView, final View hideView, final int id) {

        // The outgoing control and the title both fade with fadeUpAnim. At its end the two
        // controls swap visibility, the incoming one and the title slide down, and the title text
        // changes.
        hideView.startAnimation(fadeUpAnim);
        titleText.startAnimation(fadeUpAnim);

        fadeUpAnim.setAnimationListener(new AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                titleText.startAnimation(showDownAnim);

                hideView.setVisibility(View.GONE);
                showView.setVisibility(View.VISIBLE);

                showView.startAnimation(showDownAnim);

                // Ids 1 to 8 match the tool button ids; 9 and anything else bring back the plain
                // editor title.
                switch (id) {
                    case 1:
                        titleText.setText(getString(R.string.edt_effect));
                        break;

                    case 2:
                        titleText.setText(getString(R.string.edt_crop));
                        break;

                    case 3:
                        titleText.setText(getString(R.string.edt_vintage));
                        break;

                    case 4:
                        titleText.setText(getString(R.string.edt_frame));
                        break;

                    case 5:
                        titleText.setText(getString(R.string.edt_overlay));
                        break;

                    case 6:
                        titleText.setText(getString(R.string.edt_reset));
                        break;

                    case 7:
                        titleText.setText(getString(R.string.edt_border));
                        break;

                    case 8:
                        titleText.setText(getString(R.string.edt_orientation));
                        break;
                    case 9:
                        titleText.setText(getString(R.string.edt_editor));
                        break;

                    default:
                        titleText.setText(getString(R.string.edt_editor));
                        break;
                }

            }

        });
    }
    // Set active effect and update adjuster
    public void setFilterConfig(Effect f) {
        // A non-null effect always replaces the current one. A null is accepted only while none is
        // set yet, so a later null keeps the active effect and its adjuster.
        if (filterConfig == null || f != null) {
            filterConfig = f;

            imageProcessor.setEffect(filterConfig);

            // A fresh adjuster is bound to each new effect, so slider moves act on the latest
            // effect.
            adjuster = new FilterHelper.Adjuster(filterConfig);
        }
    }

    // Show exit confirmation dialog
    public void showExitDialog(String msg) {
        // Leaving finishes with RESULT_CANCELED and an empty intent; keeping only closes the
        // dialog.
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.setContentView(R.layout.pic_reset_dialog);
        TextView txt = dialog.findViewById(R.id.pic_reset_txt);
        txt.setText(msg);

        TextView yes = dialog.findViewById(R.id.pic_dialog_yes);
        TextView no = dialog.findViewById(R.id.pic_dialog_no);
        yes.setText(getString(R.string.leave_edt));
        no.setText(getString(R.string.keep_edt));
        yes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent();
                setResult(RESULT_CANCELED, i);
                finish();
            }
        });

        no.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    // Save bitmap to storage
    public boolean saveBitmap(String filename, int quality, Bitmap bitmap) {
        // The file goes at the root of external storage, named after the given filename with
        // ".jpg" added.
        String picFolder = Environment.getExternalStorageDirectory().toString() + File.separator;
        File folder = new File(picFolder);

        // Create folder if missing
        folder.mkdirs();
        savedPath = picFolder + File.separator + filename + ".jpg";
        File file = new File(savedPath);

        String[] scanPaths = null;

        try {

            // An existing file of the same name is deleted and recreated, so the new JPEG replaces
            // it.
            if (file.exists()) {

                file.delete();
                file.createNewFile();
            } else
                file.createNewFile();

            FileOutputStream fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            boolean written;
            try {
                // compress returns false when encoding fails, and only a true result leads to the
                // media scan and a true return.
                written = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            if (written) {
                scanPaths = new String[]{file.toString()};
            }

        } catch (NullPointerException e) {

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (scanPaths != null) {
            // The media scan adds the new JPEG to the system media store.
            MediaScannerConnection.scanFile(ImageRemake.this, scanPaths, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } else {
            // A file that was not fully written is not handed on as the result
            file.delete();
        }
        // savedPath is set even when this returns false, so callers check the file or this result.
        return scanPaths != null;
    }

    // Show reset confirmation dialog
    public void showResetDialog(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.setContentView(R.layout.pic_reset_dialog);
        TextView txt = dialog.findViewById(R.id.pic_reset_txt);
        txt.setText(msg);

        TextView yes = dialog.findViewById(R.id.pic_dialog_yes);
        TextView no = dialog.findViewById(R.id.pic_dialog_no);
        yes.setText(getString(R.string.reset_edt));
        no.setText(getString(R.string.continue_edt));
        yes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset decodes the file again with the same steps LoadImageTask uses and drops
                // every applied edit.
                Bitmap oldBitmap = originalBitmap;

                if (imagePath != null) {

                    dialog.dismiss();
                    // The runner is reset first, so no effect carries over onto the fresh image.
                    imageProcessor.reset();

                    originalRotation = readExifRotation(imagePath);
                    // calculateSize must come before decodeScaledBitmap, which reads the sizes it
                    // sets.
                    calculateSize(imagePath, resolution);
                    originalBitmap = decodeScaledBitmap(imagePath, originalRotation);
                    imageProcessor.setImage(originalBitmap);
                    previewView.setImageBitmap(originalBitmap);

                    Toast.makeText(getApplicationContext(), "Your original image is back !!!", Toast.LENGTH_SHORT).show();

                    // The old original is recycled only after the preview and runner point at the
                    // new one.
                    if (oldBitmap != null && !oldBitmap.isRecycled()) {
                        oldBitmap.recycle();
                        System.gc();
                    }

                } else
                    Toast.makeText(getApplicationContext(), "Invalid image path.", Toast.LENGTH_SHORT).show();
            }
        });

        no.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * These AnimationListener methods are no-ops.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onClick(View v) {
        // Tool buttons carry ids 1 to 8, while apply and done carry resource ids. Resource ids are
        // large generated values, so they do not clash with the small tool ids.
        int id = v.getId();
        // Crop swaps the preview for the crop view loaded with originalBitmap; the crop is only
        // taken on apply.
        if (id == 2) {

            // HIDE THE GALLERIES IF ALREADY ONE IS VISIBLE
            if (effectGallery.getVisibility() == View.VISIBLE) {
                effectGallery.setVisibility(View.GONE);
            }
            if (vintageGallery.getVisibility() == View.VISIBLE) {
                vintageGallery.setVisibility(View.GONE);
            }
            if (frameGallery.getVisibility() == View.VISIBLE) {
                frameGallery.setVisibility(View.GONE);
            }
            if (borderGallery.getVisibility() == View.VISIBLE) {
                borderGallery.setVisibility(View.GONE);
            }
            if (overlayGallery.getVisibility() == View.VISIBLE) {
                overlayGallery.setVisibility(View.GONE);
            }
            if (orientationGallery.getVisibility() == View.VISIBLE) {
                orientationGallery.setVisibility(View.GONE);
            }
            editsPending = false;
            exitPrompt = false;
            previewView.setVisibility(View.GONE);
            cropView.setImageBitmap(originalBitmap);
            cropView.setVisibility(View.VISIBLE);

            // The tool list slides out and the crop ratios slide in, while apply replaces done in
            // the header.
            crossFade(buttonGallery, cropGallery);
            switchGallery(applyLayout, doneButton, id);
        }
        if (id == 8) {
            editsPending = false;
            hideGalleries();

            // A mutable ARGB_8888 copy is made so that rotations and flips leave originalBitmap
            // untouched until apply.
            modifiedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
            exitPrompt = false;
            crossFade(buttonGallery, orientationGallery);
            switchGallery(applyLayout, doneButton, id);

        }
        if (id == 1) {
            editsPending = false;
            hideGalleries();
            // selectedOverlay is reset so that the first preset picked always counts as a change.
            selectedOverlay = -1;
            exitPrompt = false;
            crossFade(buttonGallery, effectGallery);
            switchGallery(applyLayout, doneButton, id);
            // Effects use a 0 to 100 range, while the border width uses 0 to 50.
            seekBar.setMax(100);

        }
        if (id == 3) {
            hideGalleries();
            selectedOverlay = -1;
            exitPrompt = false;
            crossFade(buttonGallery, vintageGallery);
            switchGallery(applyLayout, doneButton, id);

        }
        if (id == 4) {
            editsPending = false;
            hideGalleries();
            selectedOverlay = -1;
            exitPrompt = false;
            crossFade(buttonGallery, frameGallery);
            switchGallery(applyLayout, doneButton, id);

        }
        // This if starts an else-if chain with 7 and 6; since id holds one value, at most one
        // branch runs.
        if (id == 5) {
            hideGalleries();
            selectedOverlay = -1;
            exitPrompt = false;
            crossFade(buttonGallery, overlayGallery);
            switchGallery(applyLayout, doneButton, id);

        } else if (id == 7) {
            editsPending = false;
            hideGalleries();
            exitPrompt = false;
            crossFade(buttonGallery, borderGallery);
            switchGallery(applyLayout, doneButton, id);
            // The border preview is built at once with the current width and color. The previous
            // preview is recycled only after the new one is shown.
            Bitmap old = adjustedBitmap;
            adjustedBitmap = addBorder(originalBitmap, adjustValue, borderColor);
            previewView.setImageBitmap(adjustedBitmap);

            if (old != null && !old.isRecycled()) {
                old.recycle();
                System.gc();
            }
        } else if (id == 6) {
            editsPending = false;
            hideGalleries();
            // Reset sets exitPrompt back to true, since no panel stays open.
            showResetDialog("You are loosing your edited image.Do you want to reset?");
            exitPrompt = true;

        }
        // Apply commits whatever working result the visible panel holds into originalBitmap,
        // reseeds the runner, then returns to the tool list.
        if (id == R.id.pic_apply_layout) {


            if (cropGallery.getVisibility() == View.VISIBLE) {

                Bitmap cropBitmap = cropView.getCroppedImage();
                // A copy is taken because the crop result itself is recycled a few lines below.
                originalBitmap = cropBitmap.copy(Bitmap.Config.ARGB_8888, true);

                cropGallery.setVisibility(View.GONE);
                cropView.setVisibility(View.GONE);
                cropView.setImageResource(0);
                previewView.setVisibility(View.VISIBLE);

                previewView.setImageBitmap(originalBitmap);
                imageProcessor.setImage(originalBitmap);

                if (cropBitmap != null && !cropBitmap.isRecycled()) {
                    cropBitmap.recycle();
                    System.gc();
                }
            }
            if (effectGallery.getVisibility() == View.VISIBLE) {
                // The runner's result is committed only when an effect was picked, so opening and
                // applying with no choice keeps the image.
                if (editsPending) {
                    commitPreview();
                }
                effectGallery.setVisibility(View.GONE);
                seekBarLayout.setVisibility(View.GONE);
            }
            if (borderGallery.getVisibility() == View.VISIBLE) {
                borderGallery.setVisibility(View.GONE);
                seekBarLayout.setVisibility(View.GONE);
                // adjustedBitmap was built when the border panel opened, so it holds the border
                // with the last chosen width and color.
                originalBitmap = adjustedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                previewView.setImageBitmap(originalBitmap);
                imageProcessor.setImage(originalBitmap);
                if (adjustedBitmap != null && !adjustedBitmap.isRecycled()) {
                    adjustedBitmap.recycle();
                    adjustedBitmap = null;
                    System.gc();
                }
            }
            if (vintageGallery.getVisibility() == View.VISIBLE) {
                // A preset is committed only when one is selected and still pending.
                if (selectedOverlay != -1) {
                    if (editsPending)
                        commitPreview();
                }
                vintageGallery.setVisibility(View.GONE);
            }
            if (overlayGallery.getVisibility() == View.VISIBLE) {
                if (selectedOverlay != -1) {
                    if (editsPending)
                        commitPreview();
                }
                overlayGallery.setVisibility(View.GONE);
            }
            if (frameGallery.getVisibility() == View.VISIBLE) {
                if (selectedOverlay != -1) {
                    if (editsPending)
                        commitPreview();
                }
                frameGallery.setVisibility(View.GONE);
            }
            if (orientationGallery.getVisibility() == View.VISIBLE) {
                orientationGallery.setVisibility(View.GONE);
                // The copy keeps the working bitmap's config, and the working bitmap is then
                // recycled and cleared.
                originalBitmap = modifiedBitmap.copy(modifiedBitmap.getConfig(), true);
                previewView.setImageBitmap(originalBitmap);
                imageProcessor.setImage(originalBitmap);
                if (modifiedBitmap != null && !modifiedBitmap.isRecycled()) {
                    modifiedBitmap.recycle();
                    modifiedBitmap = null;
                    System.gc();
                }
            }


            // Id 9 restores the editor title, and the done control comes back in place of apply.
            switchGallery(doneButton, applyLayout, 9);
            buttonGallery.startAnimation(hideUpAnim);
            buttonGallery.setVisibility(View.VISIBLE);
            exitPrompt = true;
        }
        if (id == R.id.pic_done_layout) {
            editsPending = false;
            // The image is saved at JPEG quality 100 under a random UUID name, so each save makes
            // a new file.
            saveBitmap(UUID.randomUUID().toString(), 100, originalBitmap);
            File file = new File(savedPath);
            // A failed save deletes its file, so the activity stays open instead of returning a
            // missing file.
            if (file.exists()) {
                Uri image = Uri.fromFile(file);
                Intent i = new Intent();
                i.setData(image);
                // Success is reported with result code 9 and the file URI as data, not with
                // RESULT_OK.
                setResult(9, i);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picremake_main);

        // Check if OpenGL ES 2.0 is supported
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 means OpenGL ES
        // 2.0.
        boolean glEs2Supported = configurationInfo.reqGlEsVersion >= 0x20000;

        if (!glEs2Supported) {
            Toast.makeText(getApplicationContext(), "Editor is not supported in this device.", Toast.LENGTH_SHORT).show();
            // finish() only schedules closing; the setup below still runs.
            finish();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        // This default must be set before the load task starts, because readIntent falls back to
        // screenWidth.
        resolution = screenWidth;

        buttonGallery = findViewById(R.id.btn_gallery);
        buttonGallery.setVisibility(View.VISIBLE);

        doneButton = findViewById(R.id.pic_done_layout);
        applyLayout = findViewById(R.id.pic_apply_layout);
        galleryLayout = findViewById(R.id.gallery_layout);
        galleryLayout.setVisibility(View.GONE);

        doneButton.setVisibility(View.VISIBLE);
        applyLayout.setVisibility(View.GONE);

        effectGallery = findViewById(R.id.effect_gallery);
        overlayGallery = findViewById(R.id.overlay_gallery);
        vintageGallery = findViewById(R.id.vintage_gallery);
        frameGallery = findViewById(R.id.frame_gallery);
        cropGallery = findViewById(R.id.crop_gallery);
        borderGallery = findViewById(R.id.border_gallery);
        cropView = findViewById(R.id.pic_CropImageView);
        orientationGallery = findViewById(R.id.orientation_gallery);

        ImageView imgBackArrow = findViewById(R.id.imgback);
        imgBackArrow.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        orientationGallery.setVisibility(View.GONE);
        cropView.setGuidelines(CropImageView.DEFAULT_GUIDELINES);
        // The crop view starts empty and hidden, and gets a bitmap only when crop is chosen.
        cropView.setImageResource(0);
        cropView.setVisibility(View.GONE);
        frameGallery.setVisibility(View.GONE);
        vintageGallery.setVisibility(View.GONE);
        overlayGallery.setVisibility(View.GONE);
        effectGallery.setVisibility(View.GONE);
        borderGallery.setVisibility(View.GONE);
        cropGallery.setVisibility(View.GONE);




        seekBar = findViewById(R.id.pic_seekbar);
        seekBar.setOnSeekBarChangeListener(this);

        // Initialize title and seek bar
        titleText = findViewById(R.id.pic_txteditor);
        titleText.setText("Photo Editor");
        seekBarLayout = findViewById(R.id.seekbarlayout);
        seekBarLayout.setVisibility(View.GONE);


        previewView = findViewById(R.id.iv_imagemaker);

        doneButton.setOnClickListener(this);
        applyLayout.setOnClickListener(this);

        // The runner must exist before the load task finishes, because showImageResult hands it
        // the decoded image.
        imageProcessor = new EffectRunner(this);

        sdkVersion = Build.VERSION.SDK_INT;

        LoadImageTask loadImageTask = new LoadImageTask();
        // execute runs onPreExecute here on the UI thread, showing the progress dialog and reading
        // the intent; the decode then runs in the background.
        loadImageTask.execute();

        // Initialize animations
        hideAnim = AnimationUtils.loadAnimation(this, R.anim.hide_button_anims);
        gallerySlideAnim = AnimationUtils.loadAnimation(this, R.anim.rightleft_gallery_anims);
        fadeUpAnim = AnimationUtils.loadAnimation(this, R.anim.show_button_anims_up);
        // This loads the same resource as fadeUpAnim but is a separate object.
        showUpAnim = AnimationUtils.loadAnimation(this, R.anim.show_button_anims_up);
        showDownAnim = AnimationUtils.loadAnimation(this, R.anim.show_button_anims_down);
        hideUpAnim = AnimationUtils.loadAnimation(this, R.anim.hide_button_anims_up);


        // Show ads in the banner view
        AdManager.showBanner(this,findViewById(R.id.adViewContainer_Banner),AdManager.bannerId);

    }

    @Override
    public void onDestroy() {
        // The shared banner view is destroyed before the activity's own cleanup.
        if (AdManager.bannerView != null)
            AdManager.bannerView.destroy();
        super.onDestroy();

        editsPending = false;
        // FilterHelper's static cached bitmap is recycled and cleared here, as its last user goes
        // away.
        if (FilterHelper.cachedBitmap != null && !FilterHelper.cachedBitmap.isRecycled()) {
            FilterHelper.cachedBitmap.recycle();
            FilterHelper.cachedBitmap = null;
            System.gc();
        }
        // Each bitmap this activity owns is recycled and set to null, so later code sees null
        // instead of a recycled bitmap.
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            originalBitmap = null;
            System.gc();
        }

        if (modifiedBitmap != null && !modifiedBitmap.isRecycled()) {
            modifiedBitmap.recycle();
            modifiedBitmap = null;
            System.gc();
        }
        if (adjustedBitmap != null && !adjustedBitmap.isRecycled()) {
            adjustedBitmap.recycle();
            adjustedBitmap = null;
            System.gc();
        }
        Bitmap thumbnail;
        // The thumbnails are recycled but left in the list.
        for (int i = 0, limit = effectThumbnails.size(); i < limit; i++) {
            thumbnail = (Bitmap) effectThumbnails.get(i);

            if (thumbnail != null && !thumbnail.isRecycled()) {
                thumbnail.recycle();
                System.gc();
            }

        }
        // Pending animations are cancelled, so their listeners do not run against released views.
        hideAnim.cancel();
        gallerySlideAnim.cancel();
        fadeUpAnim.cancel();
        showDownAnim.cancel();
        hideUpAnim.cancel();
        showUpAnim.cancel();

        // The whole view tree is released, from the root layout down.
        View v = findViewById(R.id.mainlayout);
        releaseViews(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The base handler always runs first, whatever happens below.
        super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back with any panel open closes that panel without applying it. The preview and
            // runner go back to originalBitmap, so pending edits are dropped.
            if (cropGallery.getVisibility() == View.VISIBLE || effectGallery.getVisibility() == View.VISIBLE
                    || vintageGallery.getVisibility() == View.VISIBLE || overlayGallery.getVisibility() == View.VISIBLE
                    || frameGallery.getVisibility() == View.VISIBLE || borderGallery.getVisibility() == View.VISIBLE
                    || orientationGallery.getVisibility() == View.VISIBLE) {

                // This text is shown only until switchGallery's animation ends and sets the editor
                // title from resources.
                titleText.setText("EDITOR");
                exitPrompt = true;
                buttonGallery.setVisibility(View.VISIBLE);
                buttonGallery.startAnimation(hideUpAnim);
                switchGallery(doneButton, applyLayout, 9);
                previewView.setImageBitmap(originalBitmap);
                imageProcessor.setImage(originalBitmap);

                if (cropGallery.getVisibility() == View.VISIBLE) {
                    cropView.setVisibility(View.GONE);
                    cropGallery.setVisibility(View.GONE);
                    cropView.setImageResource(0);
                    previewView.setVisibility(View.VISIBLE);

                }
                if (effectGallery.getVisibility() == View.VISIBLE) {
                    effectGallery.setVisibility(View.GONE);
                    seekBarLayout.setVisibility(View.GONE);
                }
                if (frameGallery.getVisibility() == View.VISIBLE) {
                    frameGallery.setVisibility(View.GONE);
                }
                if (vintageGallery.getVisibility() == View.VISIBLE) {
                    vintageGallery.setVisibility(View.GONE);
                }
                if (overlayGallery.getVisibility() == View.VISIBLE) {
                    overlayGallery.setVisibility(View.GONE);
                }
                if (orientationGallery.getVisibility() == View.VISIBLE) {
                    orientationGallery.setVisibility(View.GONE);
                    // The orientation and border working bitmaps are recycled here, since their
                    // edits are being thrown away.
                    if (modifiedBitmap != null && !modifiedBitmap.isRecycled()) {
                        modifiedBitmap.recycle();
                        modifiedBitmap = null;
                        System.gc();
                    }
                }
                if (borderGallery.getVisibility() == View.VISIBLE) {
                    seekBarLayout.setVisibility(View.GONE);
                    borderGallery.setVisibility(View.GONE);
                    if (adjustedBitmap != null && !adjustedBitmap.isRecycled()) {
                        adjustedBitmap.recycle();
                        adjustedBitmap = null;
                        System.gc();
                    }
                }
                return false;
            } else {
                // With no panel open, exitPrompt decides between asking first and returning false.
                if (exitPrompt) {
                    showExitDialog(getString(R.string.pic_exit_txt));
                    imageProcessor.setImage(originalBitmap);
                    return true;
                }
            }
        }

        return false;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // While the border panel is visible the slider sets only the width, and the preview is
        // rebuilt on release. Otherwise it moves the effect adjuster and asks the runner to render
        // again.
        if (borderGallery.getVisibility() == View.VISIBLE){
            adjustValue = progress + 2;
        } else {
            if (adjuster != null) {
                adjuster.adjust(progress);
            }
            imageProcessor.requestRender();
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }
    public void onStopTrackingTouch(SeekBar seekBar) {

        // On release the border is redrawn from originalBitmap with the new width, and the
        // previous bordered bitmap is recycled.
        if (borderGallery.getVisibility() == View.VISIBLE){
            Bitmap old = adjustedBitmap;
            adjustedBitmap = addBorder(originalBitmap, adjustValue, borderColor);

            if (old != null && !old.isRecycled()) {
                old.recycle();
                System.gc();
            }

            previewView.setImageBitmap(adjustedBitmap);

        } else if (effectGallery.getVisibility() == View.VISIBLE){
            Bitmap bmp;

            try {
                // For effects the full result is rendered over originalBitmap on release. An
                // OutOfMemoryError leaves the preview as it was, while a NullPointerException
                // shows the original.
                bmp = imageProcessor.applyEffect(originalBitmap);
                previewView.setImageBitmap(bmp);

            } catch (OutOfMemoryError e) {

            } catch (NullPointerException e) {
                previewView.setImageBitmap(originalBitmap);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Installs an effect off the UI thread, then renders it over originalBitmap and shows it on
     * the UI thread.
     */
    public class FilterTask extends AsyncTask<Integer, Void, Void> {

        /**
         * Holds the preview this task rendered, so a later render by the same task can recycle it.
         */
        Bitmap oldBitmap;

        protected Void runFilter(Integer... params) {
            // params[0] is the effect button's index, passed on as the filter type.
            applyFilter(params[0]);
            return null;
        }

        protected void showFilterResult(Void result) {
            Bitmap old = oldBitmap;
            try {
                // The render uses whichever effect applyFilter installed, applied to the current
                // original.
                oldBitmap = imageProcessor.applyEffect(originalBitmap);
                previewView.setImageBitmap(oldBitmap);
            } catch (NullPointerException e) {
                previewView.setImageBitmap(originalBitmap);
                imageProcessor.setImage(originalBitmap);
            } catch (OutOfMemoryError e) {
                previewView.setImageBitmap(originalBitmap);
                imageProcessor.setImage(originalBitmap);
                System.gc();
            } catch (Exception e) {

            }
            if (old != null && !old.isRecycled()) {
                old.recycle();
                System.gc();
            }

            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(Integer... params) {
            return runFilter(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            showFilterResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


    /**
     * Decodes the image named by the intent away from the UI thread, behind a progress dialog that
     * cannot be cancelled.
     */
    public class LoadImageTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progress;
        Float rotation;
        Boolean readSuccess = false;

        protected Void handleIntentImage(Void... params) {
            // readSuccess stays false if photo editor is unable to display image

            if (inputUri == null) {
                readSuccess = false;
                return null;
            }
            imagePath = getRealPath(inputUri);
            // Only paths ending in .png, .jpg, .jpeg or .bmp are accepted. The check is
            // case-sensitive, so a path ending in .JPG is refused.
            if (imagePath != null && (imagePath.endsWith(".png") || imagePath.endsWith(".jpg") || imagePath.endsWith(".jpeg") || imagePath.endsWith(".bmp"))) {
                rotation = readExifRotation(imagePath);
                calculateSize(imagePath, resolution);
                // Rotation and size are read before the decode, which needs both.
                originalBitmap = decodeScaledBitmap(imagePath, rotation);

                readSuccess = true;
            }
            return null;
        }

        protected void showImageResult(Void result) {
            galleryLayout.setVisibility(View.VISIBLE);
            if (readSuccess) {
                // The decoded bitmap must be wider and taller than 5 pixels; otherwise the
                // activity closes.
                if (originalBitmap != null && originalBitmap.getHeight() > 5 && originalBitmap.getWidth() > 5) {

                    previewView.setImageBitmap(originalBitmap);
                    imageProcessor.setImage(originalBitmap);
                    // Tool buttons and their panels are built only once a usable image is shown.
                    buildToolButtons();
                } else {
                    Toast.makeText(getApplicationContext(), "Image Format not supported .", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Unsupported media file.", Toast.LENGTH_SHORT).show();
                finish();
            }
            // The dialog is dismissed on every branch, including those that finish the activity.
            progress.dismiss();
            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(Void... v) {
            return handleIntentImage(v);
        }

        @Override
        protected void onPostExecute(Void result) {
            showImageResult(result);
        }

        @Override
        protected void onPreExecute() {
            progress = ProgressDialog.show(ImageRemake.this, "", "Loading...");
            // The dialog cannot be cancelled, so the user waits until the decode ends.
            progress.setCancelable(false);
            readIntent();
            super.onPreExecute();
        }
    }




}
