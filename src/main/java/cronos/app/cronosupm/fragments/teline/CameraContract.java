/*
 * Wraps a camera capture request as an activity-result contract built around one target file.
 * createIntent asks the camera app to write its photo to that file through a FileProvider content
 * URI. parseResult then returns a plain file URI for the same file when the result code is OK, and
 * null otherwise.
 */
package cronos.app.cronosupm.fragments.teline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;

public class CameraContract extends ActivityResultContract<Void, Uri> {

    private final File photoFile;

    public CameraContract(File photoFile)
    {
        super();
        this.photoFile = photoFile;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Void input) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Without a target file, no EXTRA_OUTPUT is added to the intent.
        if (photoFile != null) {
            Uri photoURI = FileProvider.getUriForFile(
                    context, "com.example.cronosupm.provider.provider", photoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        }
        return cameraIntent;
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK)  {
            // Success is judged by the result code alone; the returned intent is not read, because
            // the image is expected in photoFile.
            return Uri.fromFile(photoFile);
        }
        else
            return null;
    }
}
