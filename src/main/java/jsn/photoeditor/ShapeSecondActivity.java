/*
 * Shows a photo from the launching intent on top of a shape mask that the user chooses from four
 * shape galleries, and can tint that mask with a picked colour. The image path arrives as the
 * "imagePath" extra. onCreate runs loadSourceImage before it looks up any views, reading the EXIF
 * rotation, then the target size, then decoding, and it closes the screen if no bitmap results.
 * The editor button writes the photo to a temporary PNG and opens ImageRemake; a reply with result
 * 9 replaces the photo. Done captures the whole shape screen as a PNG, stores its path and Uri in
 * AdManager static fields, and opens Share_activity.
 */
package jsn.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AdManager;
import unnamed.EditableImageView;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Only the click handlers do any work; the animation and seek bar callbacks at the end have empty
 * bodies.
 */
public class ShapeSecondActivity extends Activity implements View.OnClickListener, Animation.AnimationListener, SeekBar.OnSeekBarChangeListener {

	/**
	 * Holds Build.VERSION.SDK_INT, set in onCreate. loadPickedImage uses it to choose how to
	 * notify the media scanner.
	 */
	private int sdkVersion;
	/**
	 * The last colour confirmed in the picker. It is applied again whenever a new shape is picked
	 * while colorChanged is true.
	 */
	private int selectedColor;
	/**
	 * The screen width capped at 550 px. computeScaledSize fits the longer side of the photo to
	 * this value.
	 */
	private int maxWidth;
	/**
	 * EXIF rotation in degrees, one of 0, 90, 180 or 270. decodeSampledImage applies it after
	 * scaling.
	 */
	private float rotation;
	private int screenWidth;
	private int screenHeight;

	private ImageView shapesButton;
	private ImageView natureButton;
	private ImageView animalButton;
	private ImageView heartButton;
	private ImageView trigoButton;

	private ImageView colorButton;
	private ImageView editorButton;
	private ImageView doneButton;

	private RelativeLayout parentLayout;
	private RelativeLayout screenLayout;
	private FrameLayout backgroundFrame;
	private LinearLayout galleryLayout;
	private LinearLayout categoryLayout;
	private FrameLayout imageFrame;

	/**
	 * The temporary PNG last written by saveTempImage. saveEditedImage deletes it only after a
	 * successful save.
	 */
	private File tempFile;
	/**
	 * Target decode size set by computeScaledSize and read by decodeSampledImage, so
	 * computeScaledSize must run first.
	 */
	int imageWidth;
	int imageHeight;
	
	private Animation slideAnimation;
	
	/**
	 * Set to true by the colour picker and never reset by the code shown. From then on, every
	 * shape pick is tinted through applyColorFilter.
	 */
	private boolean colorChanged=false;
	
	String albumName = "Edited Image";
	String folderPath;

	private String tempPath = null;
	private String lastPath = null;
	
	/**
	 * The photo shown in the EditableImageView. It is recycled before an editor result replaces
	 * it, and again in onDestroy.
	 */
	private Bitmap sourceBitmap = null;
	private Bitmap previewBitmap = null;
	private Bitmap overlayBitmap = null;
	private Bitmap colorBitmap = null;
	
	private String imagePath = null;
	
	View placeholderView = null;

	/**
	 * Resource id of the current mask. onCreate sets it to circle before any pick, so a tint
	 * applied first has a shape to work on.
	 */
	private int shapeResId = 0;
	
	/**
	 * Thumbnail index 0 returns to the category list, and index i from 1 up selects
	 * natureShapes[i-1]. That is why there are 16 thumbnails for 15 shapes; the other three pairs
	 * follow the same layout.
	 */
	int[] 	natureThumbs = { R.drawable.back_to_category, R.drawable.nature1, R.drawable.nature2, R.drawable.nature3,
			R.drawable.nature4, R.drawable.nature5, R.drawable.nature6, R.drawable.nature7,
			R.drawable.nature8, R.drawable.nature9, R.drawable.nature10, R.drawable.nature11,
			R.drawable.nature12, R.drawable.nature13, R.drawable.nature14, R.drawable.nature15};

	final int[] natureShapes = { R.drawable.cloud, R.drawable.xmas, R.drawable.genda, R.drawable.fire,
			R.drawable.arhul, R.drawable.flower1, R.drawable.sun, R.drawable.moon,
			R.drawable.lotus, R.drawable.tree,  R.drawable.flower2, R.drawable.leaf,
			R.drawable.batti, R.drawable.butterfly, R.drawable.flower};

	int[] 	animalThumbs = { R.drawable.back_to_category, R.drawable.animal1, R.drawable.animal2, R.drawable.animal3,
			R.drawable.animal4, R.drawable.animal5, R.drawable.animal6, R.drawable.animal7,
			R.drawable.animal8, R.drawable.animal9, R.drawable.animal10, R.drawable.animal11,
			R.drawable.animal12, R.drawable.animal13, R.drawable.animal14, R.drawable.animal15};

	final int[] animalShapes ={ R.drawable.baaj,R.drawable.fish,R.drawable.dog,R.drawable.rabbit,
			R.drawable.snale,R.drawable.cat, R.drawable.penther, R.drawable.camel,
			R.drawable.beer, R.drawable.deer, R.drawable.suturmurgh, R.drawable.zebra,
			R.drawable.tiger, R.drawable.lion, R.drawable.horse};

	int[] 	heartThumbs = {   R.drawable.back_to_category, R.drawable.heart1, R.drawable.heart2, R.drawable.heart3,
			R.drawable.heart4, R.drawable.heart5, R.drawable.heart6, R.drawable.heart7,
			R.drawable.heart8, R.drawable.heart9, R.drawable.heart10, R.drawable.heart11,
			R.drawable.heart12, R.drawable.heart13, R.drawable.heart14, R.drawable.heart15};

	final int[] heartShapes = {   R.drawable.brokenheart, R.drawable.heartnet, R.drawable.dropedheart, R.drawable.crushedheart,
			R.drawable.heartwhole, R.drawable.cornerstriphrt, R.drawable.heartcld, R.drawable.doubleheart,
			R.drawable.sidewisehearts, R.drawable.centerbrokenheart,  R.drawable.hrtwithborder, R.drawable.complte2hrt,
			R.drawable.heartbulb, R.drawable.bettlehert, R.drawable.srtchheart};

	int[] 	trigoThumbs = {   R.drawable.back_to_category, R.drawable.shape1, R.drawable.shape2, R.drawable.shape3,
			R.drawable.shape4, R.drawable.shape5, R.drawable.shape6, R.drawable.shape7,
			R.drawable.shape8, R.drawable.shape9, R.drawable.shape10, R.drawable.shape11,
			R.drawable.shape12, R.drawable.shape13, R.drawable.shape14, R.drawable.shape15};

	final int[] trigoShapes = {   R.drawable.bettle, R.drawable.square, R.drawable.pentagon, R.drawable.ocatgon,
			R.drawable.circle, R.drawable.hexgon, R.drawable.star, R.drawable.rhombous,
			R.drawable.trinagle, R.drawable.charkra,  R.drawable.plam, R.drawable.badge,
			R.drawable.satkon, R.drawable.catori, R.drawable.rhombousnet};
	
	/**
	 * Maps the EXIF orientation tag to clockwise degrees. Normal, flipped or missing orientations,
	 * and any IOException, all give 0.
	 */
	private float readExifRotation(String imagePath)
	{
		float rotation=0;
		int orientation;
		try
		{
			ExifInterface exif=new ExifInterface(imagePath);
			orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			if(orientation==ExifInterface.ORIENTATION_ROTATE_90)
				rotation=90f;
			else if(orientation==ExifInterface.ORIENTATION_ROTATE_180)
				rotation=180f;
			else if(orientation==ExifInterface.ORIENTATION_ROTATE_270)
				rotation=270f;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotation;
	}

	/**
	 * Decodes the image behind the returned Uri, then deletes the file at the Uri's path and has
	 * its media-store entry removed. The bitmap is already in memory when the file goes, so the
	 * return value is not affected. Any exception gives null.
	 */
	private Bitmap loadPickedImage(Intent data,int requestCode,int resultCode)
	{
		try
		{
			Uri selectedImage = data.getData();
			Bitmap loadedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
			File cameraFile=new File(selectedImage.getPath());
			if(cameraFile.exists())
			{
				cameraFile.delete();
			}
			// JELLY_BEAN_MR2 is API 18. Above it only the scanner connection is used; at or below
			// it, a media-mounted broadcast for the storage root is sent first.
			if (sdkVersion > Build.VERSION_CODES.JELLY_BEAN_MR2)
			{
				scanAndRemoveMedia(selectedImage.getPath(), true);
			}
			if (sdkVersion <= Build.VERSION_CODES.JELLY_BEAN_MR2)
			{
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"+ Environment.getExternalStorageDirectory())));
				scanAndRemoveMedia(selectedImage.getPath(), true);
			}
			// A scan broadcast for the now-deleted path, so gallery apps also drop the file.
			Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			scanFileIntent.setData(Uri.fromFile(new File(selectedImage.getPath())));
			this.sendBroadcast(scanFileIntent);
			return loadedBitmap;
		}
		catch(Exception e)
		{
		}
		return null;
	}
	
	private String saveTempImage(int quality,Bitmap bitmap)
	{
		// A folder named by albumName under the external storage root, created if it is missing.
		folderPath = Environment.getExternalStorageDirectory()+File.separator+albumName+File.separator;
		File baseFolder = new File(folderPath);
		baseFolder.mkdirs();
		// The file name is fixed, so each call overwrites the previous temporary image. The path
		// is returned even if writing failed, when the file is deleted, and the caller checks
		// that the file exists.
		tempPath=folderPath+"tempeditor.png";
		tempFile=new File(tempPath);
		try
		{
			if(tempFile.exists())
			{
				tempFile.delete();
				tempFile.createNewFile();
			}
			else
			{
				tempFile.createNewFile();
			}
			FileOutputStream fos=new FileOutputStream(tempFile);
			BufferedOutputStream bos=new BufferedOutputStream(fos);
			// PNG is lossless, so Bitmap.compress ignores the quality argument for this format.
			bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
			bos.flush();
			bos.close();
		}
		catch(NullPointerException ex)
		{
			tempFile.delete();
		}
		catch(IOException e)
		{
			e.printStackTrace();
			tempFile.delete();
		}
		return tempPath;
	}
	
	/**
	 * Sends the screen width as "picresolution", plus the tool titles. Request code 5 is the one
	 * onActivityResult accepts, together with result 9.
	 */
	private void openEditor(Uri imgUri)
	{
		String[] titles={"CROP","ORIENTATION","EFFECTS","VINTAGE","OVERLAY","FRAMES","BORDER","RESET"};
		Intent editor=new Intent(this,ImageRemake.class);
		editor.setData(imgUri);
		editor.putExtra("picresolution", screenWidth);
		editor.putExtra("tool_title", titles);
		startActivityForResult(editor,5);
	}

	/**
	 * Reads only the image bounds and fits the longer side to maxWidth, keeping the aspect ratio.
	 * For example, 4000x3000 with maxWidth 550 gives ratio 1.333 and 550x412. 3000x4000 gives
	 * 412x550, and a square image gives 550x550.
	 */
	private void computeScaledSize(String path)
	{
		float scaledHeight=maxWidth;
		float scaledWidth=maxWidth;
		BitmapFactory.Options opts=new BitmapFactory.Options();
		opts.inJustDecodeBounds=true;
		BitmapFactory.decodeFile(path, opts);
		float aspectRatio=((float)opts.outWidth)/opts.outHeight;
		if(aspectRatio>1)
		{
			scaledHeight=scaledWidth/aspectRatio;
		}
		else
		{
			scaledWidth=scaledHeight*aspectRatio;
		}
		imageWidth=(int)scaledWidth;
		imageHeight=(int)scaledHeight;
	}
	
	/**
	 * The scan runs asynchronously. When removeAfterScan is true, the callback deletes the
	 * content-provider row for the scanned Uri. This method never deletes the file itself.
	 */
	private void scanAndRemoveMedia(String pathToScan,final boolean removeAfterScan)
	{
		try
		{
			MediaScannerConnection.scanFile(ShapeSecondActivity.this.getApplicationContext(),
					new String[]{pathToScan}, null,
					new MediaScannerConnection.OnScanCompletedListener()
			{
				public void onScanCompleted(String path, Uri uri)
				{
					if(removeAfterScan && uri!=null)
					{
						ShapeSecondActivity.this.getApplicationContext().getContentResolver().delete(uri, null, null);
					}
				}
			});
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds the strip from scratch on each call. The slide animation restarts for every
	 * thumbnail added.
	 */
	private void showGallery(int[] thumbResources, final int[] shapeResources)
	{
		galleryLayout.removeAllViews();

		for (int i = 0; i < thumbResources.length; i++)
		{
			View thumbLayout=getLayoutInflater().inflate(R.layout.gallery_images, null);
			final ImageView imageView = thumbLayout.findViewById(R.id.gallery_img);
			// The listener reads this id back as the array index, so it must stay equal to i.
			imageView.setId(i);
			imageView.setImageResource(thumbResources[i]);
			galleryLayout.addView(thumbLayout);
			galleryLayout.setVisibility(View.VISIBLE);
			galleryLayout.startAnimation(slideAnimation);
			
			imageView.setOnClickListener(new View.OnClickListener()
			{	
				@Override
				public void onClick(View v)
				{
					// id 0 is the "back to category" thumbnail
					if (imageView.getId()==0)
					{
						categoryLayout.setVisibility(View.VISIBLE);
						galleryLayout.setVisibility(View.GONE);
					}
					else if(shapeResId != shapeResources[imageView.getId() -1])
					{
						shapeResId= shapeResources[imageView.getId()-1];
						// The tinted path decodes the new resource, so the colour follows the
						// shape change.
						if(colorChanged)
						{
							applyColorFilter(selectedColor);
						}
						else
						{
							backgroundFrame.setBackgroundResource(shapeResId);
						}
						backgroundFrame.invalidate();
					}
				}
			});
		}
	}
	
	/**
	 * Captures screenLayout's drawing cache, which holds both the photo and the shape background.
	 * It writes the capture as a PNG named U_ plus the current milliseconds into
	 * AdManager.folderName under external storage.
	 */
	private void saveEditedImage()
	{

		screenLayout.setDrawingCacheEnabled(true);
		AdManager.screenBitmap=screenLayout.getDrawingCache();
		FileOutputStream fos=null;
		File externalStorage=Environment.getExternalStorageDirectory();
		String external=externalStorage.toString();
		File sdCard=new File(external+"/"+AdManager.folderName);
		sdCard.mkdirs();
		File destFile=new File(sdCard,"U_"+System.currentTimeMillis()+".png");
		AdManager.savedPath=destFile.getPath();
		if(destFile.exists())
		{
			destFile.delete();
		}
		try
		{
			if(!destFile.exists())
			{
				destFile.createNewFile();
			}
			fos=new FileOutputStream(destFile);
			// A false return from compress goes through the same cleanup as any other failure.
			if(!AdManager.screenBitmap.compress(Bitmap.CompressFormat.PNG, 10, fos))
			{
				throw new IOException("not written");
			}
			// The cache is turned off only after compress has read the captured bitmap.
			screenLayout.setDrawingCacheEnabled(false);
			fos.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Nothing half written is kept, and the user is told it was not saved.
			screenLayout.setDrawingCacheEnabled(false);
			try
			{
				if(fos!=null)
				{
					fos.close();
				}
			}
			catch(IOException closeFailed)
			{
			}
			destFile.delete();
			Toast.makeText(ShapeSecondActivity.this,"Not saved", Toast.LENGTH_SHORT).show();
			return;
		}

		// The temporary editor file is removed only on a successful save, so a failed save leaves
		// it in place.
		if(tempFile!=null && tempFile.exists())
		{
			tempFile.delete();
		}
		
		// A scan broadcast so the new PNG shows up in gallery apps.
		Intent scanIntent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		AdManager.sharedUri=Uri.fromFile(new File(AdManager.savedPath));
		scanIntent.setData(AdManager.sharedUri);
		this.sendBroadcast(scanIntent);
		Toast.makeText(ShapeSecondActivity.this,"Saved", Toast.LENGTH_SHORT).show();
		startActivity(new Intent(getApplicationContext(), Share_activity.class));
	}

	/**
	 * Makes two passes over imagePath: one for the bounds, then one decode with a power-of-two
	 * inSampleSize, and finally a matrix that scales to exactly imageWidth x imageHeight and
	 * rotates. An IOException in the bounds pass returns null.
	 */
	public Bitmap decodeSampledImage()
	{
		Bitmap decodedBitmap=null;
		BitmapFactory.Options opts;
		int originalWidth;
		int originalHeight;
		int requiredWidth;
		int requiredHeight;
		int sampleSize;
		try
		{
			opts=new BitmapFactory.Options();
			opts.inJustDecodeBounds=true;
			FileInputStream boundsStream=new FileInputStream(imagePath);
			BitmapFactory.decodeStream(boundsStream,null,opts);
			boundsStream.close();
			originalWidth=opts.outWidth;
			originalHeight=opts.outHeight;
			requiredWidth=imageWidth;
			requiredHeight=imageHeight;
			sampleSize=1;
		}
		catch(IOException e)
		{
			return decodedBitmap;
		}
		
		// double the sample size until the halved width fits, then scale to the exact target size
		while(true)
		{
			// Example: width 4000, required 550. 2000 and then 1000 are both still too wide, so
			// the dimensions halve twice and sampleSize reaches 4. At 500, decoding runs with
			// sample 4, which gives about 1000 px, and widthRatio is 550/1000 = 0.55.
			if((originalWidth/2)<=requiredWidth)
			{
				// These ratios use the halved dimensions, which track the sampled bitmap's size,
				// so the matrix finishes the reduction.
				float widthRatio=requiredWidth/(float)(originalWidth);
				float heightRatio=requiredHeight/(float)(originalHeight);
				
				opts.inJustDecodeBounds=false;
				opts.inDither=false;
				opts.inSampleSize=sampleSize;
				opts.inScaled=false;
				opts.inPreferredConfig=Bitmap.Config.ARGB_8888;
				try
				{
					FileInputStream sourceStream=new FileInputStream(imagePath);
					Bitmap sampledSrcBitmap=BitmapFactory.decodeStream(sourceStream,null,opts);
					sourceStream.close();
					
					Matrix scaleMatrix=new Matrix();
					scaleMatrix.postScale(widthRatio, heightRatio);
					// Rotation comes after scaling, so at 90 or 270 degrees the result has width
					// and height swapped, for example 412x550 from 550x412.
					scaleMatrix.postRotate(rotation);
					decodedBitmap=Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), scaleMatrix, true);
					break;
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}
			originalWidth/=2;
			originalHeight/=2;
			sampleSize*=2;
		}
		return decodedBitmap;
	}

	/**
	 * Order matters: rotation and target size must be set before decodeSampledImage reads them. A
	 * missing extra or another exception leaves sourceBitmap null, and onCreate then closes the
	 * screen.
	 */
	public void loadSourceImage()
	{
		try
		{
			imagePath=getIntent().getStringExtra("imagePath");
			if(imagePath!=null)
			{
				rotation=readExifRotation(imagePath);
				computeScaledSize(imagePath);
				sourceBitmap=decodeSampledImage();
				if(sourceBitmap==null)
				{
					Toast.makeText(getApplicationContext(), "unsupported image file", Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		}
		catch(final OutOfMemoryError e)
		{
			// An out-of-memory decode is reported and closes the activity at once.
			Toast.makeText(getApplicationContext(), "Insufficient memory, please free some memory space", Toast.LENGTH_SHORT).show();
			sourceBitmap=null;
			finish();
		}
		catch(Exception e)
		{
			sourceBitmap=null;
		}
	}
	
	/**
	 * The dialog starts at green. OK records the colour, sets colorChanged and tints the current
	 * shape; cancel changes nothing.
	 */
	protected void showColorPicker()
    {
		AmbilWarnaDialog picker=new AmbilWarnaDialog(this, Color.GREEN,new AmbilWarnaDialog.OnAmbilWarnaListener()
		{
			@Override
			public void onOk(AmbilWarnaDialog d, int color)
			{
				colorChanged=true;
				selectedColor=color;
				applyColorFilter(color);
			}

			@Override
			public void onCancel(AmbilWarnaDialog d)
			{

			}
		});
		picker.show();
    }
	
	private void applyColorFilter(int color)
	{
        // A multiplier of 0 with the picked colour added gives every pixel that colour's RGB. This
        // filter leaves alpha alone, so the mask keeps its outline but becomes one flat colour.
        LightingColorFilter filter = new LightingColorFilter(0, color);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        try
        {
        	// Decodes the resource fresh on each call and copies it as mutable, which a Canvas
        	// needs in order to draw into it.
        	colorBitmap=BitmapFactory.decodeResource(getResources(), shapeResId).copy(Bitmap.Config.ARGB_8888, true);
        	Canvas canvas = new Canvas(colorBitmap);
        	canvas.drawBitmap(colorBitmap, 0, 0, paint);
        	backgroundFrame.setBackgroundDrawable(new BitmapDrawable(colorBitmap));
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
    }
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only the ImageRemake request with result 9 is handled; other results leave the current
		// photo.
		if(requestCode==5 && resultCode==9)
		{
			// The old photo is recycled before the new one is loaded, to free its memory first.
			if(sourceBitmap!=null && !sourceBitmap.isRecycled())
			{
				sourceBitmap.recycle();
				sourceBitmap=null;
				System.gc();
			}
			sourceBitmap=loadPickedImage(data,requestCode,resultCode);
			EditableImageView editableView= new EditableImageView(getApplicationContext(),sourceBitmap);
			// The frame is emptied so only the replacement view remains.
			imageFrame.removeAllViews();
			imageFrame.addView(editableView);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insta_shapes_sceond);
		AdManager.initialize(this, AdManager.appId);
		this.sdkVersion=Build.VERSION.SDK_INT;
		shapeResId=R.drawable.circle;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenHeight = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;
		// On a 1080 px wide screen maxWidth becomes 550; on a 480 px screen it stays 480.
		maxWidth=screenWidth;
		if(maxWidth > 550)
		{
			maxWidth=550;
		}

		try
		{
			// Runs before the views are looked up, so finish() can be called early.
			loadSourceImage();
		}
		catch(Exception e){}

		parentLayout=findViewById(R.id.shapeparentLayout);
		backgroundFrame=findViewById(R.id.shape_frame_background);
		galleryLayout=findViewById(R.id.dfrntcatgry_shapes_layout);
		categoryLayout=findViewById(R.id.shapes_category_layout);
		screenLayout=findViewById(R.id.shape_screen);

		shapesButton=findViewById(R.id.shapes_btn);
		colorButton=findViewById(R.id.shape_color_btn);
		editorButton=findViewById(R.id.shape_editor_btn);
		doneButton=findViewById(R.id.shape_done_btn);
		natureButton=findViewById(R.id.nature_shapes_btn);
		animalButton=findViewById(R.id.animal_shapes_btn);
		heartButton=findViewById(R.id.heart_shapes_btn);
		trigoButton=findViewById(R.id.trigo_shapes_btn);
		
		ImageView backButton = findViewById(R.id.imgback_creation);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		shapesButton.setOnClickListener(this);
		colorButton.setOnClickListener(this);
		editorButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		natureButton.setOnClickListener(this);
		animalButton.setOnClickListener(this);
		heartButton.setOnClickListener(this);
		trigoButton.setOnClickListener(this);
		imageFrame=findViewById(R.id.imageview_frame);
		
        AdManager.showBanner(this, findViewById(R.id.adView), AdManager.bannerId);
		slideAnimation=AnimationUtils.loadAnimation(this, R.anim.rightleft_gallery_anims);
		
		RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)screenLayout.getLayoutParams();
		// The height is set to the screen width, for example 1080 px on a 1080-wide display. This
		// is the area that saveEditedImage captures.
		params.height=screenWidth;
		screenLayout.setLayoutParams(params);
		// A null bitmap from any load failure ends the activity with a message.
		if(sourceBitmap!=null)
		{
			EditableImageView editableView= new EditableImageView(this,sourceBitmap);
			imageFrame.addView(editableView);
		}
		else
		{
			Toast.makeText(getApplicationContext(), "unsupported image file", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void onClick(View v) 
	{
		// There are two separate if chains, but each id matches at most one branch, so exactly one
		// action runs per click.
		final int clickedButton=v.getId();
		
		if(clickedButton==R.id.shapes_btn)
		{
			categoryLayout.setVisibility(View.VISIBLE);
			galleryLayout.setVisibility(View.GONE);
		}
		else if(clickedButton==R.id.shape_color_btn)
		{
			categoryLayout.setVisibility(View.GONE);
			galleryLayout.setVisibility(View.GONE);
			showColorPicker();
		}

		if(clickedButton==R.id.shape_done_btn)
		{
			saveEditedImage();
			// The interstitial is shown only after the save attempt, which has already started
			// Share_activity if the save succeeded.
			if(AdManager.interstitialAd.isLoaded())
			{
				AdManager.interstitialAd.show();
			}
		}
		else if(clickedButton==R.id.shape_editor_btn)
		{
			categoryLayout.setVisibility(View.GONE);
			galleryLayout.setVisibility(View.GONE);
			// imagePath now points at the temporary PNG instead of the original file.
			imagePath=saveTempImage(100, sourceBitmap);
			File temp=new File(imagePath);
			// Opens the editor only if the temporary write left a file.
			if(temp.exists())
			{
				Uri imgUri=Uri.fromFile(temp);
				openEditor(imgUri);
			}
		}
		else if (clickedButton==R.id.nature_shapes_btn)
		{
			categoryLayout.setVisibility(View.GONE);
			galleryLayout.setVisibility(View.VISIBLE);
			// Hides the category list and fills the gallery with this category's thumbnails; the
			// other three categories work the same way.
			showGallery(natureThumbs,natureShapes);	
		}
		else if (clickedButton==R.id.animal_shapes_btn)
		{
			categoryLayout.setVisibility(View.GONE);
			galleryLayout.setVisibility(View.VISIBLE);
			showGallery(animalThumbs,animalShapes);	
		}
		else if (clickedButton==R.id.trigo_shapes_btn)
		{
			categoryLayout.setVisibility(View.GONE);
			galleryLayout.setVisibility(View.VISIBLE);
			showGallery(trigoThumbs,trigoShapes);	
		}
		else if (clickedButton==R.id.heart_shapes_btn)
		{
			categoryLayout.setVisibility(View.GONE);
			galleryLayout.setVisibility(View.VISIBLE);
			showGallery(heartThumbs,heartShapes);	
		}
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
	
	@Override
	protected void onDestroy()
	{
		// Each held bitmap that is not yet recycled is recycled and its field cleared after the
		// framework teardown.
		super.onDestroy();
		if(previewBitmap!=null && !previewBitmap.isRecycled())
		{
			previewBitmap.recycle();
			previewBitmap=null;
			System.gc();
		}
		if(sourceBitmap!=null && !sourceBitmap.isRecycled())
		{
			sourceBitmap.recycle();
			sourceBitmap=null;
			System.gc();
		}
		if(overlayBitmap!=null && !overlayBitmap.isRecycled())
		{
			overlayBitmap.recycle();
			overlayBitmap=null;
			System.gc();
		}
		if(colorBitmap!=null && !colorBitmap.isRecycled())
		{
			colorBitmap.recycle();
			colorBitmap=null;
			System.gc();
		}
	}
	
	@Override
	public void onAnimationEnd(Animation animation)
	{
		
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
		
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
