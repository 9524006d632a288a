/*
 * Shows the app's credits list in a dialog-capable fragment and shows the host's action bar,
 * titled "Credits", only while the fragment is started. It reuses the privacy-policy layout and
 * replaces the text of its single text view with a fixed string built in code.
 */
package prisavel.net.mapsv3_java;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public class CreditsFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reuses the layout of PrivacyPolicyFragment, so that layout must keep a view with id textView
     * or onViewCreated fails.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The text is set in code each time the view is created, so any text in the layout is
        // replaced.
        TextView textView = view.findViewById(R.id.textView);
        String text = "Bahrain Offline Map Credits \n\n" +
                "\n" +
                "Open Street Maps (https://www.openstreetmap.org/)\n" +
                "\n" +
                "Open Street Maps Contributors\n" +
                "\n" +
                "Graphhopper (https://www.graphhopper.com/)\n" +
                "\n" +
                "mapsforge (https://github.com/mapsforge/mapsforge)\n" +
                "\n" +
                "MAKI icons (https://labs.mapbox.com/maki-icons/)\n" +
                "\n" +
                "Google icons (https://fonts.google.com/icons)\n" +
                "\n" +
                "Google fonts (https://fonts.google.com)\n" +
                "\n" +
                "Wikivoyage guides (https://www.wikivoyage.org/)\n" +
                "\n" +
                "Wikivoyage English editors (https://en.wikivoyage.org/wiki/Special:RecentChanges)\n" +
                "\n";
        textView.setText(text);
    }

    /**
     * Assumes the host is an AppCompatActivity with a support action bar; any other host makes the
     * cast or the show call throw.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Credits");

    }

    /**
     * Hiding here pairs with the show in onStart, so the bar is visible only while this fragment
     * is started.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

    }

}
