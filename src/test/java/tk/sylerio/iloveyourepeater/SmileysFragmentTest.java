/*
 * Edits the ten smiley fields, saves them, and checks how they are stored. It checks that saving
 * returns to Home and that the fields come back as saved. It also checks that the random-smiley
 * option draws from the saved set.
 */
package tk.sylerio.iloveyourepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

public class SmileysFragmentTest extends ScreenTest {

    private static final int[] FIELDS = {R.id.editTextSmiley1, R.id.editTextSmiley2, R.id.editTextSmiley3,
            R.id.editTextSmiley4, R.id.editTextSmiley5, R.id.editTextSmiley6, R.id.editTextSmiley7,
            R.id.editTextSmiley8, R.id.editTextSmiley9, R.id.editTextSmiley10};

    @Test
    public void smileysAreEditedSavedAndUsed() {
        tap(R.id.bottom_smileys);
        // Some defaults begin with a space, and that space is kept as part of the field text.
        assertEquals("\ud83d\ude0d", text(R.id.editTextSmiley1));
        assertEquals(" \ud83e\ude77", text(R.id.editTextSmiley4));
        assertEquals(" \ud83d\udc96", text(R.id.editTextSmiley10));

        for (int field : FIELDS) {
            type(field, ":)");
        }
        type(R.id.editTextSmiley10, "");
        tap(R.id.buttonSaveSmiley);
        // Fields are joined with commas, so the empty tenth field leaves a trailing comma instead
        // of being dropped.
        assertEquals(":),:),:),:),:),:),:),:),:),", prefs().getString("smileys", null));
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(R.id.bottom_home, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());

        tap(R.id.bottom_smileys);
        assertEquals(":)", text(R.id.editTextSmiley9));
        assertEquals("", text(R.id.editTextSmiley10));

        option(R.id.checkBoxAddRandomSmileyAfterEachline);
        option(R.id.checkBoxRepeatInNewLine);
        type(R.id.editTextMessage, "Hi");
        String preview = generate();
        // With no repeat count typed, 100 lines come out; the smiley is optional in the pattern
        // because the empty tenth entry can be drawn, and the next check makes sure at least one
        // real smiley appears.
        assertTrue(preview.matches("(Hi (:\\))?\n){100}"));
        assertTrue(preview.contains(":)"));
    }
}
