/*
 * Empty AppCompatActivity subclass that adds no fields or behaviour of its own.
 */
package cronos.app.cronosupm;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
