/*
 * Declares an AsyncTask over string inputs whose background step returns null.
 */
package cronos.app.cronosupm.fragments.teline;

import android.os.AsyncTask;

public class FetchScaffoldImageTask extends AsyncTask<String, Void, Void> {

    @Override
    protected Void doInBackground(String... strings) {
        return null;
    }
}
