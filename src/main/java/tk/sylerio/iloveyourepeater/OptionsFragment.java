/*
 * Shows five option checkboxes and keeps each one's state in the same preferences file that
 * MainActivity reads before generating. Once the view exists, the saved states are applied first
 * and only then are the change listeners attached, so loading writes nothing back. After that,
 * each toggle is saved at once under that checkbox's tag. The factory method packs two strings
 * into the arguments, and onCreate reads them back.
 */
package tk.sylerio.iloveyourepeater;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class OptionsFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private CheckBox checkBoxIncludeLoverName, checkBoxRepeatInNewLine, checkBoxAddRandomSmileyAfterEachline, checkBoxAddDotAfterEachline, checkBoxAddNumberInEachLine;


    private String mParam1;
    private String mParam2;

    /**
     * Must equal MainActivity's PREFS_NAME, or the saved states never reach the generator.
     */
    public static final String PREFS_NAME = "OptionsPrefs";

    public OptionsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OptionsFragment.
     */
    public static OptionsFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle so they are restored if the system recreates the fragment.
        OptionsFragment fragment = new OptionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor, as
        // MainActivity does, so both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Checkboxes
        //IMPORTANT !!!!!, every checkbox in the fragment must have a unique tag because the tag is used as the preference key of the checkbox.

        checkBoxIncludeLoverName = view.findViewById(R.id.checkBoxIncludeLoverName);

        checkBoxRepeatInNewLine = view.findViewById(R.id.checkBoxRepeatInNewLine);

        checkBoxAddRandomSmileyAfterEachline = view.findViewById(R.id.checkBoxAddRandomSmileyAfterEachline);

        checkBoxAddDotAfterEachline = view.findViewById(R.id.checkBoxAddDotAfterEachline);

        checkBoxAddNumberInEachLine = view.findViewById(R.id.checkBoxAddNumberInEachLine);

        // Load the saved checkbox state
        loadCheckBoxStatus();

        // Set listeners for the checkboxes

        checkBoxIncludeLoverName.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each listener saves only its own box, keyed by that box's tag.
            saveCheckBoxStatus(checkBoxIncludeLoverName, isChecked);
        });

        checkBoxRepeatInNewLine.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveCheckBoxStatus(checkBoxRepeatInNewLine, isChecked);
        });

        checkBoxAddRandomSmileyAfterEachline.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveCheckBoxStatus(checkBoxAddRandomSmileyAfterEachline, isChecked);
        });

        checkBoxAddDotAfterEachline.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveCheckBoxStatus(checkBoxAddDotAfterEachline, isChecked);
        });

        checkBoxAddNumberInEachLine.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveCheckBoxStatus(checkBoxAddNumberInEachLine, isChecked);
        });
    }

    /**
     * The tag, turned into a string, is the preference key, so a box with no tag throws here
     * because getTag() returns null. apply() writes in the background.
     */
    public void saveCheckBoxStatus(CheckBox checkBox, boolean isChecked) {
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(checkBox.getTag().toString(), isChecked);
        editor.apply();
    }

    /**
     * Keys that were never saved read as false. onViewCreated calls this before the listeners are
     * attached, so setting the boxes here triggers no saves.
     */
    public void loadCheckBoxStatus() {
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        checkBoxIncludeLoverName.setChecked(sharedPreferences.getBoolean(checkBoxIncludeLoverName.getTag().toString(), false));
        checkBoxRepeatInNewLine.setChecked(sharedPreferences.getBoolean(checkBoxRepeatInNewLine.getTag().toString(), false));
        checkBoxAddRandomSmileyAfterEachline.setChecked(sharedPreferences.getBoolean(checkBoxAddRandomSmileyAfterEachline.getTag().toString(), false));
        checkBoxAddDotAfterEachline.setChecked(sharedPreferences.getBoolean(checkBoxAddDotAfterEachline.getTag().toString(), false));
        checkBoxAddNumberInEachLine.setChecked(sharedPreferences.getBoolean(checkBoxAddNumberInEachLine.getTag().toString(), false));
    }

    public boolean isCheckBox1Checked() {
        return false;
    }
}
