package jsn.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import unnamed.AdManager;

/**
 * Shows the saved image and shares it.
 */
public class Share_activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_screen);

        ImageView image = findViewById(R.id.share_image);
        // decodeFile returns null when the file can't be decoded, which leaves the view blank.
        image.setImageBitmap(BitmapFactory.decodeFile(AdManager.savedPath));

        findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, AdManager.sharedUri);
                startActivity(Intent.createChooser(share, "Share image"));
            }
        });
    }
}
