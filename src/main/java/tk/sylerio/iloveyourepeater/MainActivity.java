/*
 * Hosts the main screen: a toolbar with a side drawer, a bottom bar that swaps fragments into one
 * container, and a floating button that builds the repeated message. Text and options come from
 * the preferences file that OptionsFragment also writes. The generator validates them, expands the
 * message with optional numbers, line breaks, dots and random smileys, and posts the result to the
 * shared view model. The openHome flag records whether the home fragment is showing, so the back
 * button can return home before it closes the activity. Other helpers share, copy and describe the
 * app.
 */
package tk.sylerio.iloveyourepeater;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;

import java.util.Locale;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    FloatingActionButton fab;
    Toolbar toolbar;

    DrawerLayout drawerLayout;
    NavigationView navigationView;

    BottomNavigationView bottomNavigationView;

    FragmentManager fragmentManager;

    /**
     * OptionsFragment uses this same file name, so the checkbox states it saves are the ones
     * readData reads back.
     */
    private static final String PREFS_NAME = "OptionsPrefs";

    String var_message, var_loverName, var_allSmileys;
    String[] var_ary_smileys;
    /**
     * Loaded by readData or set by the fxn_check_ setters; together they choose which of the eight
     * loops in generateMessageFxn runs.
     */
    boolean includeLoverName, repeatInNewLine, addRandomSmiley, addDotAfterEachline, addNumberInEachLine;
    private SharedPreferences sharedPreferences;
    private static final String LOVER_NAME_KEY = "lover_name";
    private static final String MESSAGE_KEY = "message";
    private static final String SMILEYS_KEY = "smileys";

    /**
     * 1 while the home fragment is shown, 0 for any other tab; the back callback reads it to
     * choose between going home and finishing.
     */
    int openHome = 1;

    ClassDataShare classDataShare = new ClassDataShare();
    private SharedViewModel sharedViewModel;

    //Defult values.
    int var_startingNumber =1;
    /**
     * Numbered mode counts from the starting number to this one inclusive. These values are never
     * stored in preferences, so only the fxn_ number setters change them.
     */
    int var_endingNumber=100;
    /**
     * Number of repetitions used only when numbering is off.
     */
    int var_timesRepeat=100;
    /**
     * Ten entries, matching rand.nextInt(10) in generateMessageFxn; readSmileysData overwrites
     * every slot with the saved list.
     */
    private String[] smiles = { "\ud83d\ude0d", "\ud83e\udd70", "\ud83d\ude18", "\ud83e\ude77", "\u2764", "\ud83d\udc95", "\ud83d\udc9e", "\ud83d\udc93", "\ud83d\udc97", "\ud83d\udc96" };

    Random rand = new Random();
    /**
     * Suffix added after each repetition; fxn_generate sets it to "." or "" before each build.
     */
    String stringdot = ".";
    String finalMesssage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        fab = findViewById(R.id.fab);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle actionBarDrawerToggle =
                new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                        R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        navigationView = findViewById(R.id.navigation_drawer);
        navigationView.setNavigationItemSelectedListener(this);

        bottomNavigationView = findViewById(R.id.bottom_navigation);
        bottomNavigationView.setBackground(null);

        // Both reads run before any fragment opens. readData also assigns the sharedPreferences
        // field that saveEditTextValue later writes through.
        readData();
        readSmileysData();

        // The view model is scoped to this activity, so it outlives the fragments swapped in and
        // out below.
        sharedViewModel = new ViewModelProvider(this).get(SharedViewModel.class);

        // Each known item replaces the container with a new fragment instance and updates
        // openHome. Unknown ids return false, so that item is not shown as selected.
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();

                if (id == R.id.bottom_home) {
                    openFragment(new HomeFragment());

                    openHome = 1;

                    return true;
                } else if (id == R.id.bottom_Options) {
                    openFragment(new OptionsFragment());

                    openHome =0;

                    return true;
                } else if (id == R.id.bottom_smileys) {
                    openFragment(new SmileysFragment());

                    openHome =0;

                    return true;
                } else if (id == R.id.bottom_about) {
                    openFragment(new AboutFragment());

                    openHome =0;

                    return true;
                }

                return false;
            }
        });

        // Must be assigned before the first openFragment call below, because openFragment reads
        // this field.
        fragmentManager = getSupportFragmentManager();

        openFragment(new HomeFragment());

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reloads the text and flags from preferences first, so values set earlier through
                // fxn_message, fxn_lover_name or the fxn_check_ setters are replaced by the saved
                // ones. The three numbers are not reloaded and keep their values.
                readData();

                fxn_generate();

                //Load Home Fragment after clicking FAB.
                fragmentManager = getSupportFragmentManager();
                openFragment(new HomeFragment());

                try {
                    openHome = 1;

                    bottomNavigationView.setSelectedItemId(R.id.bottom_home);
                } catch (Exception e){

                }
            }
        });

        // A first press closes an open drawer. Otherwise, from any non-home tab it returns home,
        // and only when home is already shown does it finish the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle back button press
                if(drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    if (openHome != 1) {
                        openFragment(new HomeFragment());

                        bottomNavigationView.setSelectedItemId(R.id.bottom_home);
                        openHome = 1;
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.nav_home) {
            //Load home fragment
            bottomNavigationView.setSelectedItemId(R.id.bottom_home);

            openHome = 1;

            openFragment(new HomeFragment());
        }
        else if(itemId == R.id.nav_clear) {
            // Posts a single space rather than an empty string. It then saves an empty lover name
            // and the default message from resources. The in-memory fields stay unchanged until
            // the next readData, which the floating button runs.
            sharedViewModel.receveDataInViewModel(" ");

            // saveEditTextValue writes through this field, so it is assigned here before the two
            // saves.
            sharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            fragmentManager = getSupportFragmentManager();

            saveEditTextValue(LOVER_NAME_KEY, "");
            saveEditTextValue(MESSAGE_KEY, getResources().getString(R.string.i_love_you));

            openFragment(new HomeFragment());

            //Load home fragment
            bottomNavigationView.setSelectedItemId(R.id.bottom_home);

            openHome = 1;
        }
        else if(itemId == R.id.nav_help) {
            String url = "https://apps.example/p/i-love-you-repeater.html?lang=" + Locale.getDefault().getLanguage().toString();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        else if(itemId == R.id.nav_moreApps) {
            try {
                // Tries the store app's search link first; if no app can handle it, the web
                // address is opened instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + "Example+Studio")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + "Example+Studio")));
            }
        }
        else if(itemId == R.id.nav_privacyPolicy) {
            String PrivacyPolicy = "https://apps.example/p/app-privacy-policy.html?appname=" + "I_Love_You_Repeater";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(PrivacyPolicy));
            startActivity(i);
        }
        else if(itemId == R.id.nav_removeAds) {
            String RemoveAdsLink = "https://apps.example/p/remove-ads.html";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(RemoveAdsLink));
            startActivity(i);
        }

        // Every drawer item, including ones not matched above, closes the drawer and is reported
        // as handled.
        drawerLayout.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Replaces whatever fragment is in the container. It depends on fragmentManager already being
     * assigned.
     */
    private void openFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    /**
     * Returns a two-line text. If the package can't be found, the name stays empty and the code is
     * -1.
     */
    public String getVersionInfo() {
        int versionCode;
        String versionName = "";
        PackageInfo pInfo = null;

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = -1;
        }

        return "Version name: " + versionName + "\nVersion code: " + versionCode;
    }

    public void visitSylerio() {
        String url = "https://apps.example/p/i-love-you-repeater.html?lang=" + Locale.getDefault().getLanguage().toString();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Loads the five option flags, each false when never saved, plus the lover name (empty by
     * default) and the message (the default string resource). These keys must match the checkbox
     * tags that OptionsFragment saves under, or toggles there never reach the generator.
     */
    private void readData() {
        sharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        //Check for is the boxes are checked or not.
        includeLoverName = sharedPreferences.getBoolean("checkBoxIncludeLoverName", false);

        repeatInNewLine = sharedPreferences.getBoolean("checkBoxRepeatInNewLine", false);

        addRandomSmiley = sharedPreferences.getBoolean("checkBoxAddRandomSmileyAfterEachline", false);

        addDotAfterEachline = sharedPreferences.getBoolean("checkBoxAddDotAfterEachline", false);

        addNumberInEachLine = sharedPreferences.getBoolean("checkBoxAddNumberInEachLine", false);
        var_loverName = sharedPreferences.getString(LOVER_NAME_KEY, "");
        var_message = sharedPreferences.getString(MESSAGE_KEY, getResources().getString(R.string.i_love_you));
    }

    /**
     * Writes through the sharedPreferences field, so readData or an explicit assignment must have
     * run first. apply() commits in the background.
     */
    private void saveEditTextValue(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    Void fxn_message(String s){
        var_message = s;
        return null;
    }
    Void fxn_lover_name(String s){
        var_loverName = s;
        return null;
    }
    /**
     * If the text doesn't parse, the starting number falls back to 1. On the same kind of failure,
     * the ending number falls back to 2 and the repeat count to 1.
     */
    Void fxn_starting_number(String StartingNumber){
        try {
            var_startingNumber = Integer.parseInt(StartingNumber);
        } catch (Exception e) {
            var_startingNumber = 1;
        }
        return null;
    }
    Void fxn_ending_number(String EndingNumber){
        try {
            var_endingNumber = Integer.parseInt(EndingNumber);
        } catch (Exception e) {

            var_endingNumber = 2;
        }
        return null;
    }
    Void fxn_repeatingtimes_number(String RepeatingTimes){
        try {
            var_timesRepeat = Integer.parseInt(RepeatingTimes);
        } catch (Exception e) {
            var_timesRepeat = 1;
        }
        return null;
    }
    Void fxn_check_includeLoverName(Boolean CheckBox_state){
        includeLoverName = CheckBox_state;
        return null;
    }
    Void fxn_check_repeatInNewLine(Boolean CheckBox_state){
        repeatInNewLine = CheckBox_state;
        return null;
    }
    Void fxn_check_addRandomSmiley(Boolean CheckBox_state){
        addRandomSmiley = CheckBox_state;
        return null;
    }
    Void fxn_check_addDotAfterEachline(Boolean CheckBox_state){
        addDotAfterEachline = CheckBox_state;
        return null;
    }
    Void fxn_check_addNumberInEachLine(Boolean CheckBox_state){
        addNumberInEachLine = CheckBox_state;
        return null;
    }

    //generate love messages

    @SuppressLint("SuspiciousIndentation")
    void fxn_generate(){
        // Check if message is empty
        try {
            // The checks run in order, and only the first failure is shown as a toast; nothing is
            // posted in that case. With numbers on, a start of 5 and an end of 5 is rejected,
            // because the test is >=.
            if(var_message.length() < 1) {
                Toast.makeText(this, R.string.write_message_first, Toast.LENGTH_LONG).show();
            }
            //Check if starting number is greater than ending number, when the numbers are used
            else if (addNumberInEachLine && var_startingNumber >= var_endingNumber) {
                Toast.makeText(this, R.string.ending_number_is_smaller,Toast.LENGTH_LONG).show();
            }
            // Check if lover name is empty when includeLoverName is true
            else if (includeLoverName && var_loverName.length() < 1) {
                Toast.makeText(this, R.string.write_lover_name, Toast.LENGTH_LONG).show();
            } else { //if all conditions are passed, generate the message

                //Check if (.) the dot will be used or not (is enabled or disabled).
                if (addDotAfterEachline) {
                    stringdot = ".";
                } else {
                    stringdot = "";
                }
                // With the name option on, the name follows the message after one space: for
                // example, message "Hi" and name "N" are repeated as "Hi N".
                if (includeLoverName) {
                    sharedViewModel.receveDataInViewModel( generateMessageFxn(var_message + " " + var_loverName));
                } else {
                    sharedViewModel.receveDataInViewModel(generateMessageFxn(var_message));
                }
            }
        } catch (Exception e) {
            // Any exception from validation or generation is shown as a short toast with its
            // message, so it never ends the activity.
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Picks one of eight loops from the numbers, new-line and smiley flags. Each repetition ends
     * with stringdot, then a newline or a space. Example: "Hi" numbered 3 to 5, with new lines and
     * the dot on, gives "3 Hi.\n4 Hi.\n5 Hi.\n". Unnumbered on one line, 2 times with the dot off,
     * gives "Hi Hi " with a trailing space. A start above the end, or a count of 0 or less, gives
     * an empty string.
     */
    String generateMessageFxn(String msg){
        String finalString = "";
        if (addNumberInEachLine) {
            if (repeatInNewLine) {
                if(addRandomSmiley){
                    for (int i = var_startingNumber; i <= var_endingNumber; i++) {
                        // The smiley follows the message after a space and comes before the dot.
                        finalString += ""+ (i) + " "+msg+ " " +smiles[rand.nextInt(10)] + stringdot + "\n";
                    }
                } else {
                    for (int i = var_startingNumber; i <= var_endingNumber; i++) {
                        finalString += ""+ (i) + " "+msg + stringdot + "\n";
                    }
                }
            } else { // repeat in the same line
                if(addRandomSmiley){
                    for (int i = var_startingNumber; i <= var_endingNumber; i++) {
                        finalString += ""+ (i) + " "+msg+ " " +smiles[rand.nextInt(10)] + stringdot + " ";
                    }
                } else {
                    for (int i = var_startingNumber; i <= var_endingNumber; i++) {
                        finalString +=""+ (i)+ " "+msg + stringdot + " ";
                    }
                }
            }
        } else {
            if (repeatInNewLine) {
                if(addRandomSmiley){
                    // In this branch only var_timesRepeat matters; the start and end numbers are
                    // ignored.
                    for (int i = 0; i < var_timesRepeat; i++) {
                        finalString += msg + " " + smiles[rand.nextInt(10)] + stringdot + "\n";
                    }

                } else {
                    for (int i = 0; i < var_timesRepeat; i++) {
                        finalString += msg + stringdot + "\n";
                    }
                }
            } else { // repeat in the same line
                if(addRandomSmiley){
                    for (int i = 0; i < var_timesRepeat; i++) {
                        finalString += msg+ " " +smiles[rand.nextInt(10)] + stringdot + " ";
                    }
                } else {
                    for (int i = 0; i < var_timesRepeat; i++) {
                        finalString += msg + stringdot + " ";
                    }
                }
            }
        }
        return finalString;
    }

    /**
     * Shows a fresh HomeFragment without changing openHome or the bottom bar selection.
     */
    void fxn_temp1(){
        fragmentManager = getSupportFragmentManager();
        openFragment(new HomeFragment());
    }

    /**
     * Copies the saved smiley list into the ten slots of smiles. onCreate calls it after the
     * bottom bar exists but before the bar's listener is set.
     */
    public void readSmileysData() {
        sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The default list holds exactly ten comma-separated entries, some with a leading space
        // that split keeps. As in SmileysFragment, empty entries are kept so all ten slots exist;
        // a saved value with fewer than nine commas throws ArrayIndexOutOfBoundsException here.
        var_allSmileys = sharedPreferences.getString(SMILEYS_KEY, "\ud83d\ude0d,\ud83e\udd70,\ud83d\ude18, \ud83e\ude77, \u2764,\ud83d\udc95,\ud83d\udc9e,\ud83d\udc93,\ud83d\udc97, \ud83d\udc96");
        var_ary_smileys = var_allSmileys.split(",", -1);
        smiles[0] =  var_ary_smileys[0];
        smiles[1] =  var_ary_smileys[1];
        smiles[2] =  var_ary_smileys[2];
        smiles[3] =  var_ary_smileys[3];
        smiles[4] =  var_ary_smileys[4];
        smiles[5] =  var_ary_smileys[5];
        smiles[6] =  var_ary_smileys[6];
        smiles[7] =  var_ary_smileys[7];
        smiles[8] =  var_ary_smileys[8];
        smiles[9] =  var_ary_smileys[9];

        // Also marks the home tab as selected and sets openHome; any exception from this step is
        // ignored.
        try {
            bottomNavigationView.setSelectedItemId(R.id.bottom_home);

            openHome = 1;
        } catch (Exception e){

        }
    }

    /**
     * Sends the text as plain text through the system chooser, so the user picks the receiving
     * app.
     */
    public void fxnShareMsg(String MessageToShare) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, MessageToShare);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Replaces the clipboard's primary clip with the text, under the label "Love".
     */
    public void fxnCopyMsg(String MessageToCopy) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("Love", MessageToCopy);
        clipboard.setPrimaryClip(clip);
    }

}
