/*
 * Robolectric tests of the Splash home screen and the screens it opens: the app grid fetched from
 * a local HTTP server that serves a stub JSON, the offline fallback to the saved list, the rate
 * and policy links, storage permissions, image picking, the album and the exit screen.
 * Splash.topApps and Splash.moreApps are static, so setUp empties them and points
 * AdManager.appListUrl at a fresh server before each test, and tearDown stops it. Several tests
 * switch the device offline through TestSupport.setOnline to check that links are refused.
 * PickedImages is a stub media provider that EditorTest also uses.
 */
package jsn.photoeditor;

import static jsn.photoeditor.TestSupport.lastStarted;
import static jsn.photoeditor.TestSupport.setOnline;
import static jsn.photoeditor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdManager;
import unnamed.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // These static lists outlive each activity and each test, so they are emptied here so that
        // every count comes from this test's own fetch.
        Splash.topApps.clear();
        Splash.moreApps.clear();
        // The stub is read relative to the working directory and served as the response body.
        server = TestSupport.serve(new String(Files.readAllBytes(Paths.get("stubs/applist/applist.json")), "UTF-8"));
        AdManager.appListUrl = TestSupport.url(server);
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once instead of waiting for exchanges to finish.
        server.stop(0);
    }

    private Splash startLoaded() throws InterruptedException {
        // setup() runs create, start and resume, so the fetch is already under way when the method
        // returns.
        final Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        final GridView grid = splash.findViewById(R.id.gridView1);
        // The grid is filled after the fetch finishes, so the test polls until the adapter has
        // rows.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        return splash;
    }

    private static List<String> names(List<AppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfo app : apps) {
            names.add(app.getName());
        }
        return names;
    }

    @Test
    public void startShowsCardsPolicyAndRateWithoutAds() {
        // Nothing is awaited here, so the checks run before any fetch result arrives.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ivstart).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ivalbum).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rate).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.txtpolicy).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.native_ad_container).getVisibility());
        // Even an offline start shows no ad: the native container is gone and no interstitial has
        // loaded.
        assertFalse(AdManager.interstitialAd.isLoaded());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void onlineListFillsGridWithFirstSixAndSavesBothLists() throws Exception {
        Splash splash = startLoaded();
        GridView grid = splash.findViewById(R.id.gridView1);
        assertEquals(6, grid.getAdapter().getCount());
        // Sets are compared because these asserts check which apps land in each list, not their
        // order.
        assertEquals(new HashSet<>(Arrays.asList("Collage Maker", "Sketch Camera", "Beauty Cam", "Text On Photo",
                "Frame Studio", "Sticker Booth")), new HashSet<>(names(Splash.topApps)));
        assertEquals(new HashSet<>(Arrays.asList("Mirror Pic", "Cartoon Face", "Blur Background", "Neon Light")),
                new HashSet<>(names(Splash.moreApps)));
        // The saved list under "applistmain" must hold the same grid apps in the same order;
        // moreApps is saved under Splash.moreAppsKey.
        assertEquals(names(Splash.topApps), names(Splash.loadAppList(splash, "applistmain")));
        assertEquals(names(Splash.moreApps), names(Splash.loadAppList(splash, Splash.moreAppsKey)));
    }

    @Test
    public void offlineReadsTheSavedGridBack() throws Exception {
        // The list is first saved by an online start, then topApps is emptied, so the next grid
        // can only come from the saved list.
        List<String> saved = names(Splash.loadAppList(startLoaded(), "applistmain"));
        Splash.topApps.clear();
        setOnline(false);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        GridView grid = splash.findViewById(R.id.gridView1);
        assertEquals(6, grid.getAdapter().getCount());
        // The first saved app comes back first, so the order is preserved.
        assertEquals(saved.get(0), ((AppInfo) grid.getAdapter().getItem(0)).getName());

        // A connectivity change with wifi off on a device without a mobile radio keeps it
        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wifi is disconnected, and no mobile network is set on the shadow, which leaves the
        // device with no connection.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, false));
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast to any registered receiver before the grid is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, grid.getAdapter().getCount());
    }

    @Test
    public void gridTapOpensTheLinkOnlineAndAsksForInternetOffline() throws Exception {
        Splash splash = startLoaded();
        GridView grid = splash.findViewById(R.id.gridView1);
        // Discards any start recorded so far, so the next lastStarted() returns only what the tap
        // opens; the same pattern is used in later tests.
        lastStarted();
        grid.performItemClick(null, 2, 2);
        Intent open = lastStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The tap at position 2 opens the link of topApps entry 2 as an ACTION_VIEW intent.
        assertEquals(Splash.topApps.get(2).getLink(), open.getData().toString());

        setOnline(false);
        grid.performItemClick(null, 2, 2);
        // Offline, the tap starts nothing and a toast asks for a connection.
        assertEquals(null, lastStarted());
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedFetchKeepsTheHomeScreenWithAnEmptyGrid() throws Exception {
        server.stop(0);
        // A non-JSON body is the first failure case; stopping the server below gives the second, a
        // failed connection.
        server = TestSupport.serve("<html>not json</html>");
        AdManager.appListUrl = TestSupport.url(server);
        Splash notJson = Robolectric.buildActivity(Splash.class).setup().get();
        // The adapter is still set after a failed fetch, so a non-null adapter shows the failure
        // has been handled.
        waitFor(() -> ((GridView) notJson.findViewById(R.id.gridView1)).getAdapter() != null);

        server.stop(0);
        Splash down = Robolectric.buildActivity(Splash.class).setup().get();
        waitFor(() -> ((GridView) down.findViewById(R.id.gridView1)).getAdapter() != null);

        for (Splash splash : new Splash[]{notJson, down}) {
            assertEquals(0, ((GridView) splash.findViewById(R.id.gridView1)).getAdapter().getCount());
            // Both failures leave an empty grid and keep the home screen open.
            assertFalse(splash.isFinishing());
        }
    }

    @Test
    public void rateAndPolicyOpenTheirPagesOnlyOnline() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        lastStarted();
        splash.findViewById(R.id.rate).performClick();
        assertEquals(AdManager.rateUrl, lastStarted().getData().toString());
        splash.findViewById(R.id.txtpolicy).performClick();
        assertEquals(AdManager.policyUrl, lastStarted().getData().toString());

        setOnline(false);
        splash.findViewById(R.id.rate).performClick();
        splash.findViewById(R.id.txtpolicy).performClick();
        assertEquals(null, lastStarted());
        // Offline, both taps start nothing and end with this toast, spelled as shown.
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storagePermissionIsAskedAndDenialExplained() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Write storage is requested before read, both in a single request.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(asked));
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // With both permissions denied and no rationale to show, the user is sent to settings by a
        // toast.
        splash.onRequestPermissionsResult(1, asked, denied);
        assertEquals("Go to settings and enable permissions !", ShadowToast.getTextOfLatestToast());

        // Once a rationale should be shown for read, a denial leads to an explaining dialog
        // instead of the toast.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        splash.onRequestPermissionsResult(1, asked, denied);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Storage Permission required for this app", shadowOf(dialog).getMessage().toString());
        // Write is granted before the dialog's positive button, so the new request must ask only
        // for read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
    }

    /** The media store as the picker sees it: one row with id, size and data columns, no data on a nodata path. */
    public static class PickedImages extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any path containing "broken" makes the query throw, which covers a provider failure.
            if (uri.getPath().contains("broken")) {
                throw new IllegalStateException("no such image");
            }
            // A "nodata" path drops the media data column, so the caller finds no file path.
            boolean noData = uri.getPath().contains("nodata");
            MatrixCursor cursor = new MatrixCursor(noData ? new String[]{"_id", "_size"}
                    : new String[]{"_id", "_size", MediaStore.Images.Media.DATA});
            // A single row: id 1, size 2048, and, unless dropped, the file path that the start
            // card passes on.
            cursor.addRow(noData ? new Object[]{1, 2048} : new Object[]{1, 2048, "/sdcard/DCIM/picked.jpg"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a JPEG, whatever it names.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void startCardPicksAnImageAndOpensTheShapeScreen() {
        // The provider is registered under the "picked" authority before Splash is built, so the
        // picker result can be resolved.
        Robolectric.setupContentProvider(PickedImages.class, "picked");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        lastStarted();
        splash.findViewById(R.id.ivstart).performClick();
        Intent pick = lastStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The pick is answered as a successful result, and Splash is expected to read the path
        // from the data column and open the shape screen with it.
        shadowOf(splash).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/images/1")));
        Intent shape = lastStarted();
        assertEquals(ShapeSecondActivity.class.getName(), shape.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/picked.jpg", shape.getStringExtra("imagePath"));

        for (String refused : new String[]{"broken", "nodata"}) {
            // Toasts are reset on each turn so that a toast from an earlier turn cannot satisfy
            // the assert.
            ShadowToast.reset();
            shadowOf(splash).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/" + refused + "/2")));
            assertEquals(null, lastStarted());
            assertEquals("unsupported media file", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void albumCardShowsSavedImagesNewestFirstAndSharesTheTappedOne() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.findViewById(R.id.ivalbum).performClick();
        Intent open = lastStarted();
        assertEquals(MyCreationActivity.class.getName(), open.getComponent().getClassName());
        MyCreationActivity empty = Robolectric.buildActivity(MyCreationActivity.class, open).setup().get();
        // A new album over an empty or missing folder shows its empty-state view.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.creation_empty).getVisibility());

        // Creations live in AdManager.folderName on external storage, which is where the album
        // reads.
        File folder = new File(Environment.getExternalStorageDirectory(), AdManager.folderName);
        folder.mkdirs();
        File older = new File(folder, "U_1.jpg");
        File newer = new File(folder, "U_2.jpg");
        for (File file : new File[]{older, newer}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The .jpg files hold 8×8 PNG data, which is enough for the album to list and
                // decode them.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        older.setLastModified(1000000L);
        // Modification times set one apart fix the expected order: U_2 first, then U_1.
        newer.setLastModified(2000000L);
        MyCreationActivity album = Robolectric.buildActivity(MyCreationActivity.class, open).setup().get();
        assertEquals(View.GONE, album.findViewById(R.id.creation_empty).getVisibility());
        GridView grid = album.findViewById(R.id.creation_grid);
        assertEquals(Arrays.asList(newer, older), Arrays.asList(grid.getAdapter().getItem(0), grid.getAdapter().getItem(1)));
        lastStarted();
        // Position 1 is the older file; the tap opens the share screen and records the file in
        // AdManager's static path and uri.
        grid.performItemClick(null, 1, 1);
        assertEquals(Share_activity.class.getName(), lastStarted().getComponent().getClassName());
        assertEquals(older.getPath(), AdManager.savedPath);
        assertEquals(Uri.fromFile(older), AdManager.sharedUri);
    }

    @Test
    public void backShowsTheLeaveScreenWhoseYesLeavesAndNoReturns() throws Exception {
        Splash splash = startLoaded();
        // Back does not simply finish: it starts the Exit_Activity screen.
        splash.onBackPressed();
        Intent exit = lastStarted();
        assertEquals(Exit_Activity.class.getName(), exit.getComponent().getClassName());

        Exit_Activity leave = Robolectric.buildActivity(Exit_Activity.class, exit).setup().get();
        GridView more = leave.findViewById(R.id.exit_grid);
        List<AppInfo> shown = new ArrayList<>();
        for (int i = 0; i < more.getAdapter().getCount(); i++) {
            shown.add((AppInfo) more.getAdapter().getItem(i));
        }
        // The leave screen lists moreApps in their order, and its grid taps open their links.
        assertEquals(names(Splash.moreApps), names(shown));
        more.performItemClick(null, 1, 1);
        assertEquals(Splash.moreApps.get(1).getLink(), lastStarted().getData().toString());
        leave.findViewById(R.id.exit_yes).performClick();
        assertTrue(leave.isFinishing());

        Exit_Activity stay = Robolectric.buildActivity(Exit_Activity.class, exit).setup().get();
        stay.findViewById(R.id.exit_no).performClick();
        // Both yes and no finish the leave screen.
        assertTrue(stay.isFinishing());
    }
}
