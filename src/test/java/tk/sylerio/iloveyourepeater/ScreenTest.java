package tk.sylerio.iloveyourepeater;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity as the launcher does and works its screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    MainActivity activity;

    @Before
    public void startApp() {
        // setup() runs create, start, resume and visible, so the views exist before any test step.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Fragment shown() {
        // Pending fragment transactions are committed before the lookup, or the old screen would
        // be returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
        // Idling after each tap lets a screen change finish before the next step.
        shown();
    }

    /**
     * No idle here: callers read prefs straight after, so the change is expected to be handled
     * during setText.
     */
    void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    boolean checked(int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    /** Ticks or unticks the option on the Options screen, then comes back to Home. */
    void option(int checkBoxId) {
        tap(R.id.bottom_Options);
        tap(checkBoxId);
        tap(R.id.bottom_home);
    }

    /** Taps the FAB and returns the preview on Home. */
    String generate() {
        tap(R.id.fab);
        return text(R.id.textViewMessagePreview);
    }

    SharedPreferences prefs() {
        // This must use the same file name and mode the app writes with.
        return activity.getSharedPreferences("OptionsPrefs", Context.MODE_PRIVATE);
    }
}
