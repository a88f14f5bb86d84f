/*
 * Runs the photo editor's launch screen. It asks for storage and overlay permissions and shows ads
 * through AdManager. It also fills a grid of promoted apps, either from a JSON list fetched in the
 * background or, when offline, from a copy saved in default shared preferences with Gson. Tapping
 * the start card opens the system image picker, and onActivityResult resolves the picked image to
 * a file path and hands it to ShapeSecondActivity. A ConnectionReceiver, registered in onCreate
 * and unregistered in onDestroy, reloads the grid after a delay when connectivity returns. The
 * static topApps and moreApps lists outlive the activity, so a later instance that finds topApps
 * filled shows it without fetching again.
 */
package jsn.photoeditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.AppGridAdapter;
import unnamed.AppInfo;
import unnamed.JsonFetcher;

public class Splash extends Activity implements InterstitialAdListener {

    private Typeface fontTypeface;

    CardView startCard;
    CardView albumCard;

    /**
     * Static, so the last picked path outlives the activity; onActivityResult sets it and the
     * start card passes it along when the picker opens again.
     */
    public static String selectedImagePath;

    private AppGridAdapter appGridAdapter;

    BroadcastReceiver networkReceiver;

    private File tempPhotoFile;
    private RelativeLayout rateLayout;

    private TextView policyText;

    /**
     * Static lists shared by every instance and by AppListLoader: topApps gets the first six JSON
     * entries and moreApps the rest. onPreExecute clears both before each fetch.
     */
    public static ArrayList<AppInfo> topApps = new ArrayList<AppInfo>();
    public static ArrayList<AppInfo> moreApps = new ArrayList<AppInfo>();

    //load appgrid from shared key
    public static String moreAppsKey = "appgridback";
    static String keyData = "data"; //json key for parent array

    /**
     * Of these field names, parseAppList reads keyAppName, keyAppLink, keyAccountLink and
     * keyAppIcon from each entry of the keyData array.
     */
    static String keyAppName = "app_name";
    static String keyAppLink = "app_link";
    static String keyAppIcon = "app_icon";
    static String keyItemColor = "item_color";
    static String keyStarIcon = "star_icon";
    static String keyItemInstall = "item_install";
    static String keyAccountLink = "account_link";
    int pendingCount = 0;
    int loadCount = 0;
    private GridView appGrid;
    /**
     * Preference key under which topApps is saved after each parsed entry and read back for the
     * offline grid.
     */
    String appListKey = "applistmain";
    /**
     * Set true in onCreate and on the receiver's first broadcast, and false once the receiver
     * schedules a reload.
     */
    boolean offline = false;
    private InterstitialAd interstitialAd;
    /**
     * Set true by parseAppList when a JSON object arrives. loadAppsDelayed skips fetching while it
     * is true, and the receiver resets it to false right after scheduling that delayed run.
     */
    boolean jsonLoaded = false;
    JSONArray jsonItems = null;
    String permissionMessage = "Storage Permission required for this app";
    static SharedPreferences prefs;

    /**
     * Queries the content Uri with every column and returns the index of OpenableColumns.SIZE, or
     * -1 when the provider has no such column. The cursor is closed before returning, and
     * onActivityResult refuses the image on a negative result.
     */
    private int getSizeColumnIndex(Uri data) {
        Cursor cursor = getContentResolver().query(data, null, null, null, null);

        int sizeColumnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);

        cursor.close();

        return sizeColumnIndex;
    }

    /**
     * Reverse of saveAppList: reads the JSON string stored under keyVal in default shared
     * preferences and rebuilds the list. When nothing is stored, the string is null and Gson
     * returns null, which onCreate checks before showing the saved grid.
     */
    public static ArrayList<AppInfo> loadAppList(Context c, String keyVal) {
        String objectString;
        ArrayList<AppInfo> appList;

        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        objectString = prefs.getString(keyVal, null);
        // The anonymous TypeToken below keeps the generic element type, so Gson builds AppInfo
        // objects rather than plain maps.
        Gson gson = new Gson();

        //get the type of list to convert
        Type appListType = new TypeToken<ArrayList<AppInfo>>() {
        }.getType();
        //convert saved json to list object
        appList = gson.fromJson(objectString, appListType);

        return appList;
    }

    //notify user if permission is not set
    private void warnIfPermissionMissing() {
        // Run-time permissions exist only from API 23, which is above LOLLIPOP_MR1. The toast
        // appears only when a request was just started and no apps are loaded yet. onCreate
        // repeats the same chain afterwards with a lower version bound.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (!hasReadPermission()) {
                if (!requestStoragePermissions()) {
                    if (topApps.size() == 0) {
                        Toast.makeText(getApplicationContext(), "Set Permssion First !", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Sets the GridView height to fit every row by measuring the first cell unconstrained and
     * multiplying its height by the row count, ceil(items / numColumns). Example: with 3 columns,
     * 6 items give 2 rows and 7 items give 7/3 + 1 = 3 rows. The adapter must hold at least one
     * item, because getView(0) is called. totalSpace stays 0, so no spacing is added.
     */
    public static void fitGridHeight(GridView gv, int numColumns) {

        ListAdapter listAdapter = gv.getAdapter();
        if (listAdapter != null) {
            int numberOfItems = listAdapter.getCount();
            int totalSpace = 0;

            View itemView = listAdapter.getView(0, null, gv);
            itemView.measure(0, 0);
            int itemHeight = itemView.getMeasuredHeight();
            int totalItemsHeight = itemHeight;
            // Up to numColumns items fit in one row, so totalItemsHeight keeps the single item
            // height.
            if (numberOfItems > numColumns) {
                if (numberOfItems % numColumns == 0) {
                    totalItemsHeight = (numberOfItems / numColumns)
                            * itemHeight;
                } else {
                    totalItemsHeight = ((numberOfItems / numColumns) + 1)
                            * itemHeight;
                }
            }
            ViewGroup.LayoutParams params = gv.getLayoutParams();
            params.height = totalItemsHeight + totalSpace;
            gv.setLayoutParams(params);
            System.out.println("DD Height-" + totalItemsHeight);
        }
    }

    /**
     * One listener serves both buttons and tells them apart by its which argument.
     */
    private void showPermissionDialog(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", listener)
                .create()
                .show();
    }

    /**
     * Assigns appGrid, which showAppGrid and showSavedAppGrid both use, so this must run before
     * either of them; onCreate keeps that order.
     */
    private void setupGridClick() {

        appGrid = findViewById(R.id.gridView1);

        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The link is the tapped cell's own app, from the online list or the saved one. Any
            // exception from parsing or launching the link is swallowed.
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Opening a link needs a connection; offline, the tap only shows a toast.
                if (isNetworkAvailable()) {
                    try {
                        Uri uri = Uri
                                .parse(((AppInfo) parent.getItemAtPosition(position)).getLink());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW,
                                uri);
                        startActivity(goToMarket);

                    } catch (Exception e) {

                    }
                } else {
                    Toast.makeText(Splash.this, "Start Internet Connection",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Checks read permission only; requestStoragePermissions looks at both read and write.
     */
    private boolean hasReadPermission() {
        return (ContextCompat.checkSelfPermission(Splash.this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Collects whichever of the write and read storage permissions are not granted and requests
     * them with code 1, which onRequestPermissionsResult answers. Returns true only when both were
     * already granted. False means a system dialog was just started, not that the user refused.
     */
    private boolean requestStoragePermissions() {
        boolean hasPermissions = false;

        //permission status
        int read = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        //permission list to request
        List<String> permissions = new ArrayList<String>();
        //check write
        if (write != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        //check read
        if (read != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        }

        //make new request
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(Splash.this, permissions.toArray(new String[permissions.size()]), 1);
        } else {
            hasPermissions = true;
        }

        return hasPermissions;
    }

    /**
     * After 4 seconds, and only if nothing is loaded and a network is up, starts a new
     * AppListLoader when topApps is empty or shows the lists it already holds. The Handler uses
     * the calling thread's looper; the receiver's onReceive runs on the main thread. Exceptions
     * from starting the task are swallowed.
     */
    public void loadAppsDelayed(final Context c) {
        System.out.println("DD-okok");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!jsonLoaded) {
                    if (isNetworkAvailable()) {

                        try {
                            if (topApps.size() == 0) {
                                new AppListLoader(AdManager.appListUrl, c).execute(new String[0]);
                            } else {
                                showAppGrid(c);
                            }

                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }, 4000);

    }

    /**
     * Serialises the list with Gson and stores it under keyVal. commit writes synchronously, and
     * parseAppList calls this after every added item, so the stored copy matches the in-memory
     * list after each step.
     */
    void saveAppList(Context context, ArrayList<AppInfo> appList, String keyVal) {

        //preference to store app list
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        //convert list to json string
        String json = gson.toJson(appList);
        prefsEditor.putString(keyVal, json);
        prefsEditor.commit();
    }

    /**
     * On API 23 or later without overlay permission, opens the overlay settings screen for this
     * package with request code 500 and returns false. onActivityResult acts only on code 1, so
     * returning from that screen changes nothing. Returns true when the permission is already
     * granted or on older versions.
     */
    public boolean checkOverlayPermission() {
        //check sdk version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //check if overlay permission if enabled

            if (!Settings.canDrawOverlays(Splash.this)) {
                //open manage write settings for app if not able to
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 500);

            } else {
                //overlay permission already given
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    //build application grid
    void showAppGrid(Context c) {
        // Shows the in-memory topApps through a new adapter each call. fitGridHeight has to follow
        // setAdapter because it reads the grid's adapter.
        appGrid.setVisibility(View.VISIBLE);

        //set the retrieved json content to the grid view
        appGridAdapter = new AppGridAdapter(c, topApps);

        //connect the grid adapter to the grid view
        appGrid.setAdapter(appGridAdapter);
        //fit the grid height to its rows of 3 columns
       Splash.fitGridHeight(appGrid, 3);

    }

    //check connectivity
    public boolean isNetworkAvailable() {
        // isConnectedOrConnecting also counts a network that is still coming up as available.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Listens for wifi state and connectivity broadcasts. When wifi or mobile is available and a
     * network is active, it schedules loadAppsDelayed and then sets jsonLoaded to false. Because
     * the delayed run checks the flag 4 seconds later, it sees false and loads again, or just
     * redraws the grid if topApps is already filled.
     */
    public class ConnectionReceiver extends BroadcastReceiver {
        boolean firstEvent = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Network Available ", "Flag No 11");

            // Only the first broadcast this receiver gets sets offline to true.
            if (firstEvent) {
                firstEvent = false;
                offline = true;
                Log.d("Network Available ", "Flag No 22");
            }

            //detect changes
            ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);


            // A device without a wifi or mobile radio has no info for it.
            if ((wifi != null && wifi.isAvailable()) || (mobile != null && mobile.isAvailable())) {
                Log.d("Network Available ", "Flag No 1");
                if (isNetworkAvailable()) {
                    Log.d("Network Available ", "Flag No 2");

                    loadAppsDelayed(context);
                    offline = false;
                    jsonLoaded = false;
                }
            }
        }
    }

    /**
     * Same as showAppGrid, but the adapter gets the list saved under appListKey, which is the last
     * saved topApps, so the grid also works offline. onCreate calls it only after checking that
     * the saved list is not null.
     */
    void showSavedAppGrid(Context c) {
        appGrid.setVisibility(View.VISIBLE);

        //set the saved app list to the grid view
        appGridAdapter = new AppGridAdapter(c, loadAppList(this, appListKey));

        //connect the grid adapter to the grid view
        appGrid.setAdapter(appGridAdapter);
        //fit the grid height to its rows of 3 columns
        Splash.fitGridHeight(appGrid, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the image picker opened by the start card. The permission request also uses 1,
        // but its answer arrives through onRequestPermissionsResult, not here.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Get the url from data
                Uri selectedImageUri = data.getData();
                // The picked image is used only when it has a SIZE column. A query that throws
                // shows the toast and stops here.
                int sizeIndex = 0;

                // Without a Uri, sizeIndex stays 0, but the check below still refuses the pick
                // because it also needs a non-null Uri.
                if (selectedImageUri != null) {
                    try {
                        sizeIndex = getSizeColumnIndex(selectedImageUri);
                    } catch (Exception e) {
                        Toast.makeText(this, "unsupported media file", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (selectedImageUri != null && sizeIndex >= 0) {
                    // Get the path from the Uri
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // Reads the file path from the DATA column of the first row. The path is kept
                    // in the static selectedImagePath and passed on as the "imagePath" extra.
                    // Without a cursor, a row or that column, the image is refused.
                    Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                    // columnIndex is -1 when the cursor is null or lacks the column. The && then
                    // short-circuits, so moveToFirst is never called on a null cursor.
                    int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(filePathColumn[0]);
                    selectedImagePath = columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (selectedImagePath == null) {
                        Toast.makeText(this, "unsupported media file", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Log.e("path", selectedImagePath);
                    Intent intent = new Intent(Splash.this,
                            ShapeSecondActivity.class).putExtra("imagePath",
                            selectedImagePath);
                    // ShapeSecondActivity receives the path in the "imagePath" extra.
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "unsupported media file", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // loads the app list json and fills the app grid
    class AppListLoader extends AsyncTask {

        /**
         * fetchJson uses this URL, not the arguments given to execute.
         */
        String url;
        Context c;
        /**
         * Starts empty and is replaced by the keyData array when parsing succeeds.
         */
        JSONArray items = new JSONArray();

        AppListLoader(String urlComplete, Context context) {
            url = urlComplete;
            c = context;
        }

        /**
         * Runs on the background thread through doInBackground. The result goes to onPostExecute
         * on the main thread, and parseAppList copes with a null object.
         */
        protected JSONObject fetchJson(String... params) {
            JsonFetcher fetcher = new JsonFetcher();
            //json data to return
            return fetcher.getJson(url);
        }

        /**
         * Runs on the main thread. Entries 0 to 5 go to topApps and later ones to moreApps, each
         * list being shuffled and saved after every addition, so the saved order is random. A null
         * object skips parsing and leaves jsonLoaded false. A JSONException, such as a missing
         * field in one entry, ends the loop there but keeps the entries already added.
         */
        protected void parseAppList(JSONObject jsonObj) {
            if (jsonObj != null) {
                jsonLoaded = true;
                try {
                    items = jsonObj.getJSONArray(keyData);

                    for (int i = 0; i < items.length(); i++) {

                        //create new app item object
                        AppInfo app = new AppInfo();

                        //retrieve the next json object in the array & its data
                        JSONObject appObj = items
                                .getJSONObject(i);
                        String appName = appObj.getString(keyAppName);
                        String appLink = appObj.getString(keyAppLink);
                        String appAccountLink = appObj.getString(keyAccountLink);
                        String appIcon = appObj.getString(keyAppIcon);

                        //put the individual values into the app item
                        app.setName(appName);
                        app.setLink(appLink);
                        app.setAccountLink(appAccountLink);
                        app.setIcon(appIcon);

                        // With eight entries, indexes 0 to 5 fill topApps and 6 and 7 fill
                        // moreApps.
                        if (i < 6) {
                            topApps.add(app);
                            Collections.shuffle(topApps);
                            saveAppList(c, topApps, appListKey);
                        } else if (i > 5) {
                            moreApps.add(app);
                            Collections.shuffle(moreApps);
                            saveAppList(c, moreApps, moreAppsKey);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // Runs whether or not parsing succeeded, showing whatever topApps now holds.
            showAppGrid(c);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The raw AsyncTask passes Object[]. The cast holds because execute was given a
            // String[], which varargs passes through as the array itself.
            return fetchJson((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            parseAppList((JSONObject) result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clearing here, on the main thread before the fetch, keeps a second loader from
            // appending to an earlier loader's entries.
            topApps.clear();
            moreApps.clear();
        }

    }

    /**
     * Back opens Exit_Activity instead of finishing this screen.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Splash.this, Exit_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Sets up the SDK and ads, then the permission prompts, then the app grid from memory, network
     * or saved copy, then the receiver, and finally the card listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        AdManager.initialize(this, AdManager.adKey);
        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        AdManager.showNativeAd(Splash.this, adContainer);

        policyText = findViewById(R.id.txtpolicy);
        warnIfPermissionMissing();
        checkOverlayPermission();

        policyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    Uri uri = Uri.parse(AdManager.policyUrl);
                    Intent action = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(action);
                }

            }
        });

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (!hasReadPermission()) {
                if (!requestStoragePermissions()) {
                    if (topApps.size() == 0) {
                        Toast.makeText(getApplicationContext(), "Set Permssion First !", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }
        // Marks the screen offline until the receiver sees an active network.
        offline = true;
        setupGridClick();
        // topApps is static and may still hold an earlier instance's entries; in that case they
        // are shown without fetching again.
        if (topApps.size() == 0) {
            if (isNetworkAvailable()) {
                new AppListLoader(AdManager.appListUrl, Splash.this).execute(new String[0]);
            } else {
                jsonLoaded = false;

                // Load saved grid apps
                ArrayList<AppInfo> appListOffline = loadAppList(Splash.this, appListKey);
                if (appListOffline != null) {
                    System.out.println("DD-" + appListOffline);
                    showSavedAppGrid(Splash.this);
                }

            }
        } else {
            showAppGrid(this);

        }

        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        networkReceiver = new ConnectionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        registerReceiver(networkReceiver, intentFilter);

        // Static preferences file named by AdManager, separate from the default preferences that
        // hold the app lists.
        prefs = getSharedPreferences(AdManager.prefsName, Context.MODE_PRIVATE);
        startCard = findViewById(R.id.ivstart);
        albumCard = findViewById(R.id.ivalbum);
        rateLayout = findViewById(R.id.rate);
        fontTypeface = Typeface.createFromAsset(getAssets(), "font00.ttf");

        // Uses external storage when it is mounted and the app's internal files directory
        // otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        albumCard.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Opens the saved creations screen, then shows AdManager's interstitial if it has
                // finished loading.
                Intent intent = new Intent(Splash.this, MyCreationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                if (AdManager.interstitialAd.isLoaded()) {
                    AdManager.interstitialAd.show();
                }
            }
        });
        startCard.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Shows an ad and then opens the picker; the chosen image comes back to
                // onActivityResult with code 1.
                AdManager.showAd(Splash.this);
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.putExtra("imagePath", selectedImagePath);
                startActivityForResult(i, 1);

            }

        });
        rateLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                if (isNetworkAvailable()) {
                    try {

                        Uri uri = Uri.parse(AdManager.rateUrl);
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW,
                                uri);
                        // The inner catch handles a device with no app for the rating Uri; the
                        // outer one swallows anything else.
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception e) {

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();

                }

            }

        });
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the interstitial only when the field holds an ad that reports itself loaded; the
        // other ad callbacks do nothing.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {

        } else {
            interstitialAd.show();

        }

    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, then releases AdManager's native ad if one exists.
        unregisterReceiver(networkReceiver);
        // Destroy native ad.
        if (AdManager.nativeAd != null) {
            AdManager.nativeAd.destroy();
        }

        super.onDestroy();
    }

    /**
     * Answers code 1 from requestStoragePermissions. Both permissions start as granted in the map,
     * so one absent from the result counts as granted until a result overwrites it. The toast or
     * dialog appears only when read and write are both denied. If the system offers no rationale
     * for either, meaning the user chose not to be asked again, a toast points to settings;
     * otherwise the dialog's OK button asks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {

                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // both permissions denied

                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                            //denied dont ask again
                            Toast.makeText(this, "Go to settings and enable permissions !", Toast.LENGTH_SHORT).show();
                        } else {

                            // explain and ask again
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            requestStoragePermissions();
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            break;
                                    }
                                }
                            };
                            showPermissionDialog(permissionMessage, listener);
                        }
                    }
                }
            }
            // Ends case 1 so it doesn't fall into default.
            break;
            default:
                break;
        }
    }
}
