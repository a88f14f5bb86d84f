/*
 * Shows the promoted apps saved under Splash.moreAppsKey in a grid, and opens a tapped app's link
 * through an ACTION_VIEW intent. It also offers two buttons: one finishes the whole app task, the
 * other closes only this screen.
 */
package jsn.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.AppGridAdapter;
import unnamed.AppInfo;

/**
 * The leave screen: the saved "more apps" grid, and whether to leave the app.
 */
public class Exit_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_screen);

        final ArrayList<AppInfo> moreApps = Splash.loadAppList(this, Splash.moreAppsKey);
        GridView grid = findViewById(R.id.exit_grid);
        // Without a saved list the grid gets no adapter and stays empty, so no item can be tapped.
        if (moreApps != null) {
            grid.setAdapter(new AppGridAdapter(this, moreApps));
        }
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The tap position indexes moreApps directly, because the adapter shows the apps
                // in the same order.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreApps.get(position).getLink())));
            }
        });

        // yes leaves the app, no goes back to the home screen
        findViewById(R.id.exit_yes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity, not just this screen.
                finishAffinity();
            }
        });
        findViewById(R.id.exit_no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}
