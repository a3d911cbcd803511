/*
 * Drives the Home screen through the ScreenTest helpers. It checks that typed fields are saved to
 * preferences and copied onto activity fields, and that the option checkboxes show or hide inputs.
 * It also checks how the FAB builds the preview, when the FAB refuses to, and that Copy and Share
 * pass the preview on.
 */
package tk.sylerio.iloveyourepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentTest extends ScreenTest {

    /**
     * Visibility is read from the activity's view tree, so the id must belong to the fragment now
     * shown, or the lookup returns null and this throws.
     */
    private boolean visible(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void fieldsAreSavedHandedOnAndComeBack() {
        type(R.id.editTextMessage, "Hi");
        type(R.id.editTextLoverName, "Ann");
        type(R.id.editTextStartingNumber, "4");
        type(R.id.editTextEndingNumber, "9");
        type(R.id.editTextRepeatTimes, "7");
        // Each setText is saved at once under the keys below, with no save button; numbers are
        // kept in preferences as the typed strings, while the activity holds them parsed as ints.
        assertEquals("Hi", prefs().getString("message", null));
        assertEquals("Ann", prefs().getString("lover_name", null));
        assertEquals("4", prefs().getString("starting", null));
        assertEquals("9", prefs().getString("ending", null));
        assertEquals("7", prefs().getString("repeating", null));
        assertEquals("Ann", activity.var_loverName);
        assertEquals(4, activity.var_startingNumber);
        assertEquals(9, activity.var_endingNumber);
        assertEquals(7, activity.var_timesRepeat);

        // Switching to another screen and back checks that the fields are refilled with the values
        // typed above.
        tap(R.id.bottom_smileys);
        tap(R.id.bottom_home);
        assertEquals("Hi", text(R.id.editTextMessage));
        assertEquals("Ann", text(R.id.editTextLoverName));
        assertEquals("4", text(R.id.editTextStartingNumber));
        assertEquals("9", text(R.id.editTextEndingNumber));
        assertEquals("7", text(R.id.editTextRepeatTimes));
    }

    @Test
    public void fieldsShownFollowTheOptions() {
        // With every option off, as on a fresh launch, only the repeat count is asked for.
        assertFalse(visible(R.id.editTextLoverName) || visible(R.id.textViewLoverName));
        assertFalse(visible(R.id.layoutStartingEndingNumbers));
        assertTrue(visible(R.id.editTextRepeatTimes) && visible(R.id.textViewRepeatTimes));

        // Turning on the lover name and per-line numbers swaps the repeat count for the name and
        // the start/end range, because numbering decides how many lines come out.
        option(R.id.checkBoxIncludeLoverName);
        option(R.id.checkBoxAddNumberInEachLine);
        assertTrue(visible(R.id.editTextLoverName) && visible(R.id.textViewLoverName));
        assertTrue(visible(R.id.layoutStartingEndingNumbers));
        assertFalse(visible(R.id.editTextRepeatTimes) || visible(R.id.textViewRepeatTimes));
    }

    @Test
    public void generateRepeatsOrNumbersOnOneLineOrMany() {
        type(R.id.editTextMessage, "Hi");
        type(R.id.editTextRepeatTimes, "3");
        // Without new lines each copy is followed by a space, including the last one, so three
        // repeats give three copies and a trailing space.
        assertEquals("Hi Hi Hi ", generate());

        option(R.id.checkBoxRepeatInNewLine);
        assertEquals("Hi\nHi\nHi\n", generate());

        option(R.id.checkBoxAddNumberInEachLine);
        type(R.id.editTextStartingNumber, "2");
        type(R.id.editTextEndingNumber, "3");
        // With numbers on, the range 2 to 3 gives two lines, each prefixed by its number, and the
        // repeat count of 3 is ignored.
        assertEquals("2 Hi\n3 Hi\n", generate());

        option(R.id.checkBoxRepeatInNewLine);
        // Tapping the new-line box again unticks it, so the numbered copies fall back to being
        // separated by spaces.
        assertEquals("2 Hi 3 Hi ", generate());
    }

    @Test
    public void generateRefusesWithAToastAndKeepsThePreview() {
        type(R.id.editTextRepeatTimes, "2");
        String preview = generate();
        // The default message is used when the message field has never been typed into.
        assertEquals("I love you I love you ", preview);

        type(R.id.editTextMessage, "");
        // An empty message is refused: the preview keeps its old text and a toast gives the
        // reason.
        assertEquals(preview, generate());
        assertEquals("Write a message first", ShadowToast.getTextOfLatestToast());

        type(R.id.editTextMessage, "Hi");
        type(R.id.editTextStartingNumber, "5");
        type(R.id.editTextEndingNumber, "5");
        preview = generate();
        assertEquals("Hi Hi ", preview);
        option(R.id.checkBoxAddNumberInEachLine);
        // Equal start and end numbers are refused only once numbering is on; with numbering off,
        // the same range was accepted just above.
        assertEquals(preview, generate());
        assertEquals("The ending number must be greater than the starting number", ShadowToast.getTextOfLatestToast());

        type(R.id.editTextEndingNumber, "6");
        option(R.id.checkBoxIncludeLoverName);
        assertEquals(preview, generate());
        assertEquals("Write your lover's name", ShadowToast.getTextOfLatestToast());

        type(R.id.editTextLoverName, "Ann");
        // The name follows the message on each numbered line, and the range 5 to 6 gives two
        // lines.
        assertEquals("5 Hi Ann 6 Hi Ann ", generate());
    }

    @Test
    public void copyAndShareHandOnThePreview() {
        // Copy and Share start disabled and are enabled only once a preview has been generated.
        assertFalse(activity.findViewById(R.id.buttonCopy).isEnabled());
        assertFalse(activity.findViewById(R.id.buttonShare).isEnabled());

        type(R.id.editTextRepeatTimes, "2");
        String preview = generate();
        tap(R.id.buttonCopy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(preview, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(R.id.buttonShare);
        // Share wraps a plain-text send intent that carries the preview inside a chooser intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(preview, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
