/*
 * Lists the files in the AdManager.folderName directory on external storage, newest modification
 * first, as a grid of downscaled thumbnails, and shows an empty-state view when there are none. A
 * tap stores the file's path and file URI in AdManager's static fields, where Share_activity reads
 * them, then opens that screen.
 */
package jsn.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AdManager;

/**
 * The album: the images saved in AdManager.folderName, newest first. A tap opens the share
 * screen for that image.
 */
public class MyCreationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_creation);

        File[] saved = new File(Environment.getExternalStorageDirectory(), AdManager.folderName).listFiles();
        final List<File> images = new ArrayList<File>();
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty and the empty view shows.
        if (saved != null) {
            images.addAll(Arrays.asList(saved));
        }
        Collections.sort(images, new Comparator<File>() {
            public int compare(File a, File b) {
                // The arguments are swapped so the larger timestamp sorts first: files modified at
                // 2000 and 1000 come out as 2000, 1000.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        findViewById(R.id.creation_empty).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);

        GridView grid = findViewById(R.id.creation_grid);
        // Resource id 0 is passed because getView builds its own ImageView and never inflates a
        // layout.
        grid.setAdapter(new ArrayAdapter<File>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at a quarter of the width and height, a sixteenth of the pixels: a
                // 4000x3000 photo becomes 1000x750 for a 240-pixel-high cell.
                options.inSampleSize = 4;
                cell.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath(), options));
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Both fields must be set before Share_activity starts, since it reads them in
                // onCreate.
                AdManager.savedPath = images.get(position).getPath();
                AdManager.sharedUri = Uri.fromFile(images.get(position));
                startActivity(new Intent(MyCreationActivity.this, Share_activity.class));
            }
        });
    }
}
