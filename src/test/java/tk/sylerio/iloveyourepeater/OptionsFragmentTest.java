/*
 * Ticks every option checkbox and checks that each one is written to preferences under its own key
 * and restored when the Options screen is shown again. Then it checks the combined effect on the
 * generated text and on which Home fields show.
 */
package tk.sylerio.iloveyourepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OptionsFragmentTest extends ScreenTest {

    /**
     * BOXES and KEYS are parallel arrays: the key at each index is the preference for the checkbox
     * at the same index.
     */
    private static final int[] BOXES = {R.id.checkBoxIncludeLoverName, R.id.checkBoxRepeatInNewLine,
            R.id.checkBoxAddRandomSmileyAfterEachline, R.id.checkBoxAddDotAfterEachline, R.id.checkBoxAddNumberInEachLine};
    private static final String[] KEYS = {"checkBoxIncludeLoverName", "checkBoxRepeatInNewLine",
            "checkBoxAddRandomSmileyAfterEachline", "checkBoxAddDotAfterEachline", "checkBoxAddNumberInEachLine"};

    private void tapAll(boolean expected) {
        tap(R.id.bottom_Options);
        for (int i = 0; i < BOXES.length; i++) {
            tap(BOXES[i]);
            // The default passed in is the opposite of the expected value, so a key that was never
            // written fails the check.
            assertEquals(expected, prefs().getBoolean(KEYS[i], !expected));
        }
        tap(R.id.bottom_home);
        tap(R.id.bottom_Options);
        for (int box : BOXES) {
            assertEquals(expected, checked(box));
        }
        tap(R.id.bottom_home);
    }

    @Test
    public void optionsAreSavedRestoredAndUsed() {
        tapAll(true);
        type(R.id.editTextMessage, "Hi");
        type(R.id.editTextLoverName, "Ann");
        type(R.id.editTextStartingNumber, "1");
        type(R.id.editTextEndingNumber, "2");
        // With every option on, each numbered line ends in a smiley and then a dot; .+ matches the
        // smiley because it is picked at random.
        assertTrue(generate().matches("1 Hi Ann .+\\.\n2 Hi Ann .+\\.\n"));

        // Tapping every box again unticks them all, so the Home fields return to their state with
        // the options off.
        tapAll(false);
        assertFalse(activity.findViewById(R.id.editTextLoverName).isShown());
        assertTrue(activity.findViewById(R.id.editTextRepeatTimes).isShown());
    }
}
