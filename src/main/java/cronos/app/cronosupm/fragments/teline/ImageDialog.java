/*
 * Shows a title-less dialog with an image for one location. onCreate inflates the layout, wires
 * the close button and asks DatabaseSync to fetch the image, passing the dialog itself so the
 * result can come back through updateDialogImage. Clicking the close button dismisses the dialog.
 */
package cronos.app.cronosupm.fragments.teline;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cronos.app.cronosupm.R;
import cronos.app.cronosupm.persistence.DatabaseSync;

public class ImageDialog  extends Dialog implements android.view.View.OnClickListener {
    final String TAG = "ImageDialog";
    public AppCompatActivity activity;
    private Button close;
    private ImageView imgv;
    /**
     * Location key handed to the image fetch; it stays empty unless the two-argument constructor
     * sets it.
     */
    private String loc = "";

    public ImageDialog(){
        super(null);
    }

    public ImageDialog(AppCompatActivity activity, String location) {
        super(activity);
        this.activity = activity;
        loc = location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_dialog);
        close = findViewById(R.id.close_image_view);
        close.setOnClickListener(this);
        // The fetch is started only after setContentView, so the image view already exists when a
        // result arrives.
        DatabaseSync.fetchScaffoldImageWithDialog(this,loc);
    }

    /**
     * May be called from any thread, because the view lookup and bitmap assignment are posted to
     * the activity's UI thread. This needs activity to be set, which only the two-argument
     * constructor does. A null bitmap or a missing image view leaves the dialog unchanged.
     */
    public void updateDialogImage(final Bitmap bmp)
    {
        Log.e(TAG, "updateDialogImage " + bmp);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imgv = findViewById(R.id.id_dialog_kuva);
                if (imgv!=null)
                    if (bmp!=null)
                        imgv.setImageBitmap(bmp);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v==close)
            dismiss();
    }
}
