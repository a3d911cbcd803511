/*
 * Lets the user edit ten smiley slots and saves them under one preference key as a single
 * comma-joined string. When the view is built, the fields are looked up, the save button is wired,
 * and the stored string (or a built-in default of ten entries) is split into the fields. Saving
 * joins the fields back in slot order and asks the hosting MainActivity to reload its own copy.
 * The preferences handle is set while reading, so a read must run before any save.
 */
package tk.sylerio.iloveyourepeater;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

public class SmileysFragment extends Fragment {
    Button buttonSaveSmiley;
    EditText editTextSmiley1;
    EditText editTextSmiley10;
    EditText editTextSmiley2;
    EditText editTextSmiley3;
    EditText editTextSmiley4;
    EditText editTextSmiley5;
    EditText editTextSmiley6;
    EditText editTextSmiley7;
    EditText editTextSmiley8;
    EditText editTextSmiley9;
    String[] arySmileys;
    String allSmileys;
    private String mParam1;
    private String mParam2;
    private SharedPreferences sharedPreferences;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String PREFS_NAME = "OptionsPrefs";
    private static final String SMILEYS_KEY = "smileys";

    /**
     * Packs both strings into the argument bundle, which the framework keeps when it re-creates
     * the fragment; onCreate reads them back.
     */
    public static SmileysFragment newInstance(String param1, String param2) {
        SmileysFragment fragment = new SmileysFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built without newInstance, so both params
        // stay null in that case.
        if (getArguments() != null) {
            this.mParam1 = getArguments().getString(ARG_PARAM1);
            this.mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smileys, container, false);
        this.editTextSmiley1 = view.findViewById(R.id.editTextSmiley1);
        this.editTextSmiley2 = view.findViewById(R.id.editTextSmiley2);
        this.editTextSmiley3 = view.findViewById(R.id.editTextSmiley3);
        this.editTextSmiley4 = view.findViewById(R.id.editTextSmiley4);
        this.editTextSmiley5 = view.findViewById(R.id.editTextSmiley5);
        this.editTextSmiley6 = view.findViewById(R.id.editTextSmiley6);
        this.editTextSmiley7 = view.findViewById(R.id.editTextSmiley7);
        this.editTextSmiley8 = view.findViewById(R.id.editTextSmiley8);
        this.editTextSmiley9 = view.findViewById(R.id.editTextSmiley9);
        this.editTextSmiley10 = view.findViewById(R.id.editTextSmiley10);
        this.buttonSaveSmiley = view.findViewById(R.id.buttonSaveSmiley);
        this.buttonSaveSmiley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                writeSmileysData();
            }
        });
        // Runs after the fields and button are bound: it fills the fields and sets
        // sharedPreferences, which a later click on save needs.
        readSmileysData();
        return view;
    }

    public void readSmileysData() {
        // Uses the activity's private OptionsPrefs file, so this key lives alongside whatever else
        // is stored in that file.
        this.sharedPreferences = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The default has ten entries separated by nine commas; some have a leading space, which
        // stays in the field text.
        this.allSmileys = this.sharedPreferences.getString(SMILEYS_KEY, "\ud83d\ude0d,\ud83e\udd70,\ud83d\ude18, \ud83e\ude77, \u2764,\ud83d\udc95,\ud83d\udc9e,\ud83d\udc93,\ud83d\udc97, \ud83d\udc96");
        // Smileys are stored comma-separated; keep empty entries so all ten slots exist
        // Slots 0 to 9 are read without a length check, so a stored value with fewer than nine
        // commas throws ArrayIndexOutOfBoundsException; extra entries past the tenth are ignored.
        this.arySmileys = this.allSmileys.split(",", -1);
        this.editTextSmiley1.setText(this.arySmileys[0]);
        this.editTextSmiley2.setText(this.arySmileys[1]);
        this.editTextSmiley3.setText(this.arySmileys[2]);
        this.editTextSmiley4.setText(this.arySmileys[3]);
        this.editTextSmiley5.setText(this.arySmileys[4]);
        this.editTextSmiley6.setText(this.arySmileys[5]);
        this.editTextSmiley7.setText(this.arySmileys[6]);
        this.editTextSmiley8.setText(this.arySmileys[7]);
        this.editTextSmiley9.setText(this.arySmileys[8]);
        this.editTextSmiley10.setText(this.arySmileys[9]);
    }

    public void writeSmileysData() {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // Joins the fields in slot order with commas; an empty field leaves an empty entry, and a
        // field containing a comma adds an entry, shifting later slots on the next read.
        editor.putString(SMILEYS_KEY, this.editTextSmiley1.getText() + "," + this.editTextSmiley2.getText() + ","
                + this.editTextSmiley3.getText() + "," + this.editTextSmiley4.getText() + ","
                + this.editTextSmiley5.getText() + "," + this.editTextSmiley6.getText() + ","
                + this.editTextSmiley7.getText() + "," + this.editTextSmiley8.getText() + ","
                + this.editTextSmiley9.getText() + "," + this.editTextSmiley10.getText());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity's reload right after sees the new string.
        editor.apply();
        ((MainActivity) getActivity()).readSmileysData();
    }
}
