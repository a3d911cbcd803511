/*
 * Builds the About screen from its layout, fills the version line with text the hosting
 * MainActivity supplies, and passes taps on the website line back to that activity.
 */
package tk.sylerio.iloveyourepeater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Shows the app's version and opens the website when its line is tapped.
 */
public class AboutFragment extends Fragment {

    public AboutFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        TextView textViewVersionInfo = view.findViewById(R.id.textview_version_info);
        // The cast means this fragment works only inside MainActivity, and requireActivity throws
        // if the fragment is not attached.
        textViewVersionInfo.setText(((MainActivity) requireActivity()).getVersionInfo());

        // The listener calls requireActivity at tap time instead of keeping a reference, so it
        // reaches whichever activity hosts the fragment when the tap happens.
        view.findViewById(R.id.textViewVisitWebsite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) requireActivity()).visitSylerio();
            }
        });

        return view;
    }
}
