/*
 * Binds a list of AppInfo to grid cells inflated from app_grid_item, setting each cell's name and
 * starting an IconLoader to fetch its icon URL. The URL is also stored as the ImageView's tag.
 * When a recycled cell's load finishes late, only the load matching the cell's current app sets
 * the bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import jsn.photoeditor.R;

/**
 * Grid cells of promoted apps: each app's icon, loaded from its URL off the UI thread, and its name.
 */
public class AppGridAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<AppInfo> apps;

    public AppGridAdapter(Context context, ArrayList<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, since AppInfo carries no id of its own.
        return position;
    }

    // A position past the list (Splash.fitGridHeight measures item 0 of an empty grid) gives an empty cell
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.app_grid_item, parent, false);
        if (position < apps.size()) {
            AppInfo app = apps.get(position);
            ((TextView) cell.findViewById(R.id.app_name)).setText(app.getName());
            ImageView icon = cell.findViewById(R.id.app_icon);
            // Clears the previous app's icon so that a recycled cell shows nothing until its own
            // icon arrives.
            icon.setImageBitmap(null);
            icon.setTag(app.getIcon());
            // The thread-pool executor lets several icons download in parallel instead of one
            // after another on AsyncTask's default serial executor.
            new IconLoader(icon, app.getIcon()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        return cell;
    }

    static class IconLoader extends AsyncTask<Void, Void, Bitmap> {

        private final ImageView view;
        private final String url;

        IconLoader(ImageView view, String url) {
            this.view = view;
            this.url = url;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try (InputStream in = new URL(url).openStream()) {
                // Any failure, whether a bad URL, the network or the stream, yields null, which
                // onPostExecute then sets as an empty image.
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }

        // A recycled cell may show another app by now
        @Override
        protected void onPostExecute(Bitmap icon) {
            if (url.equals(view.getTag())) {
                view.setImageBitmap(icon);
            }
        }
    }
}
