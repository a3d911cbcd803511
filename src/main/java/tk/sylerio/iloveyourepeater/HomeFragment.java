/*
 * A home screen that lets the user edit a message, an optional lover name, a repeat count and a
 * start and end number, and shows a generated preview with copy and share buttons. onCreateView
 * finds the views, fills them from the "OptionsPrefs" preferences and attaches watchers. Each edit
 * is saved back to those preferences and forwarded to the host MainActivity. onResume calls
 * readData to reload the two option flags and the field values, switches which inputs are visible,
 * and sets the preview from the activity-scoped SharedViewModel. The copy and share buttons are
 * enabled only while the preview has more than one character.
 */
package tk.sylerio.iloveyourepeater;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public class HomeFragment extends Fragment {


    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  /**
   * One preferences file holds both the field values written here and the checkbox flags that
   * readData reads under literal keys.
   */
  private static final String PREFS_NAME = "OptionsPrefs";
  private static final String LOVER_NAME_KEY = "lover_name";

  private static final String MESSAGE_KEY = "message";
  private static final String STARTING_NUMBER = "starting";
  private static final String ENDING_NUMBER = "ending";
  private static final String TIMES_REPEAT = "repeating";
  private static final String SMILEYS_KEY = "smileys";

  private String mParam1;
  private String mParam2;
  /**
   * Filled by readData from the checkbox flags; both default to false when the flags have never
   * been saved.
   */
  boolean includeLoverName;
  boolean addNumberInEachLine;
  int repeatTimesVar;
  LinearLayout layoutStartingEndingNumbers1;
  String stringdot="." ;
  int startnumbervar;
  int endnumbervar;
  TextView textViewRepeatTimes1,textViewMessagePreview1,textViewLoverName1;
  Button buttonCopy1,buttonShare1;

    private SharedViewModel sharedViewModel;







  /**
   * Assigned in onCreateView before any watcher is attached, because saveEditTextValue uses it.
   * readData assigns it again to the same file.
   */
  private SharedPreferences sharedPreferences;
  EditText editTextLoverName1,editTextStartingNumber1,editTextEndingNumber1,editTextMessage1,editTextRepeatTimes1;

  boolean addRandomSmiley;
  boolean addDotAfterEachline;
  boolean repeatInNewLine;
  int enableBannerAds=1;

  public HomeFragment() {

    // Required empty public constructor
  }


  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param param1 Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment HomeFragment.
   */
  public static HomeFragment newInstance(String param1, String param2) {
    // The arguments bundle is kept across fragment recreation, and onCreate reads the two strings
    // back from it.
    HomeFragment fragment = new HomeFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are null when the fragment was built with the empty constructor instead of
    // newInstance.
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // readData runs first so the visibility choices below use the current flags. Its setText calls
    // also fire the watchers attached in onCreateView, so each reloaded value is saved again and
    // passed to the activity.
    readData();
    if(includeLoverName){
      textViewLoverName1.setVisibility(View.VISIBLE);
      editTextLoverName1.setVisibility(View.VISIBLE);
    }
    else{
      textViewLoverName1.setVisibility(View.GONE);
      editTextLoverName1.setVisibility(View.GONE);
    }

    // Number mode shows the start/end layout and hides the repeat-count row; the other mode does
    // the reverse.
    if(addNumberInEachLine){
      layoutStartingEndingNumbers1.setVisibility(View.VISIBLE);
      textViewRepeatTimes1.setVisibility(View.GONE);
      editTextRepeatTimes1.setVisibility(View.GONE);
      if(editTextRepeatTimes1.getText().toString().length()<1){
        editTextRepeatTimes1.setText("100");
      }

    }
    else{

      layoutStartingEndingNumbers1.setVisibility(View.GONE);
      textViewRepeatTimes1.setVisibility(View.VISIBLE);
      editTextRepeatTimes1.setVisibility(View.VISIBLE);

      if(editTextStartingNumber1.getText().toString().length()<1){
        editTextStartingNumber1.setText("1");

        editTextEndingNumber1.setText("100");
      }
      if(editTextEndingNumber1.getText().toString().length()<1){
        editTextStartingNumber1.setText("1");

        editTextEndingNumber1.setText("100");
      }
    }



    // The provider is scoped to the activity, so every fragment of that activity gets the same
    // SharedViewModel and sees the same generated message.
    sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    textViewMessagePreview1.setText(sharedViewModel.generatedMsg()) ;

    // The threshold is more than one character: for example, a preview of "a" has length 1 and
    // leaves both buttons disabled.
    if(textViewMessagePreview1.getText().length()>1) {
      buttonCopy1.setEnabled(true);
      buttonShare1.setEnabled(true);

    }else{
      buttonCopy1.setEnabled(false);
      buttonShare1.setEnabled(false);

    }


  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }




  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater. inflate(R.layout.fragment_home, container, false);
         // All views must be found before the preferences are applied to them below.
         editTextLoverName1 = view.findViewById(R.id.editTextLoverName);
         editTextStartingNumber1 = view.findViewById(R.id.editTextStartingNumber);
         editTextEndingNumber1 = view.findViewById(R.id.editTextEndingNumber);
         editTextMessage1 = view.findViewById(R.id.editTextMessage);
         editTextRepeatTimes1 = view.findViewById(R.id.editTextRepeatTimes);
         textViewRepeatTimes1 = view.findViewById(R.id.textViewRepeatTimes);
        textViewMessagePreview1 = view.findViewById(R.id.textViewMessagePreview);
        textViewLoverName1 = view.findViewById(R.id.textViewLoverName);
        buttonCopy1 = view.findViewById(R.id.buttonCopy);
        buttonShare1 = view.findViewById(R.id.buttonShare);

        layoutStartingEndingNumbers1 = view.findViewById(R.id.layoutStartingEndingNumbers);

         sharedPreferences = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
         editTextLoverName1.setText(sharedPreferences.getString(LOVER_NAME_KEY, ""));

    editTextMessage1.setText(sharedPreferences.getString(MESSAGE_KEY, ""));
    // When a key is absent, the defaults are "" for the name and message, "100" for the repeat
    // count, "1" for the start and "100" for the end. These setText calls run before any watcher
    // is attached, so they neither save nor notify the activity.
    editTextRepeatTimes1.setText(sharedPreferences.getString(TIMES_REPEAT, "100")); // default value is "100"
    editTextStartingNumber1.setText(sharedPreferences.getString(STARTING_NUMBER, "1"));
    editTextEndingNumber1.setText(sharedPreferences.getString(ENDING_NUMBER, "100"));



    // Set up TextWatcher to track changes in EditText fields
    editTextLoverName1.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The value is saved on every keystroke, and afterTextChanged then passes the final text
        // to the host. The cast requires the host activity to be MainActivity.
        saveEditTextValue(LOVER_NAME_KEY, charSequence.toString());

      }

      @Override
      public void afterTextChanged(Editable editable) {
        ((MainActivity) getActivity()).fxn_lover_name(editable.toString());
      }
    });

    editTextMessage1.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The message is saved the same way as the lover name, so the preferences always hold the
        // latest typed text.
        saveEditTextValue(MESSAGE_KEY, charSequence.toString());

      }

      @Override
      public void afterTextChanged(Editable editable) {
        ((MainActivity) getActivity()).fxn_message(editable.toString());
      }
    });

    editTextStartingNumber1.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The raw text is stored and forwarded unparsed, so it may be empty or non-numeric at this
        // point.
        saveEditTextValue(STARTING_NUMBER, editable.toString());
        ((MainActivity) getActivity()).fxn_starting_number(editable.toString());
      }
    });

    editTextEndingNumber1.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        saveEditTextValue(ENDING_NUMBER, editable.toString());
        ((MainActivity) getActivity()).fxn_ending_number(editable.toString());
      }
    });

    editTextRepeatTimes1.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The repeat count is saved as a string under the same key that onCreateView and readData
        // read with a default of "100".
        saveEditTextValue(TIMES_REPEAT, editable.toString());
        ((MainActivity) getActivity()).fxn_repeatingtimes_number(editable.toString());

      }
    });
    buttonCopy1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The same more-than-one-character rule as the enable check is applied again at click time
        // before the text is handed to the activity.
        if(textViewMessagePreview1.getText().length()>1) {

         ((MainActivity) getActivity()).fxnCopyMsg(textViewMessagePreview1.getText().toString());
        }
      }
    });

    buttonShare1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(textViewMessagePreview1.getText().length()>1) {

          ((MainActivity) getActivity()).fxnShareMsg(textViewMessagePreview1.getText().toString());
        }
      }
    });

    // Keeps the buttons in step with the preview whenever its text changes after onResume, using
    // the same length rule.
    textViewMessagePreview1.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {

        if(textViewMessagePreview1.getText().length()>1) {
          buttonCopy1.setEnabled(true);
          buttonShare1.setEnabled(true);

        }else{
          buttonCopy1.setEnabled(false);
          buttonShare1.setEnabled(false);

        }

      }
    });


    return view;


  }


    // Save the value to Shared Preferences

    private void saveEditTextValue(String key, String value) {
    // apply() writes asynchronously, so frequent per-keystroke calls do not block the UI thread.
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(key, value);
    editor.apply();
  }


  private void readData(){

    sharedPreferences = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

    // These flags are read under literal keys that this class never writes.
    includeLoverName = sharedPreferences.getBoolean("checkBoxIncludeLoverName",false);

    addNumberInEachLine = sharedPreferences.getBoolean("checkBoxAddNumberInEachLine",false);



    // Unlike onCreateView, the default message here is the i_love_you string resource. The message
    // watcher is attached by now, so this setText saves that text under MESSAGE_KEY.
    editTextMessage1.setText(sharedPreferences.getString(MESSAGE_KEY, requireContext().getResources().getString(R.string.i_love_you))); // default value is the i_love_you string resource

    // Each setText fires its watcher, so the activity receives the ending number before the
    // starting number and then the repeat count.
    editTextEndingNumber1.setText(sharedPreferences.getString(ENDING_NUMBER, "100"));
    editTextStartingNumber1.setText(sharedPreferences.getString(STARTING_NUMBER, "1"));
    editTextRepeatTimes1.setText(sharedPreferences.getString(TIMES_REPEAT, "100"));


  }


  }
