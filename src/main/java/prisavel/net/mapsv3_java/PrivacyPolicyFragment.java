/*
 * Displays the app's privacy statement in a fragment that can be shown as a dialog or embedded. It
 * inflates a layout with one text view, fills that view with a fixed statement assembled in code,
 * and shows the host's action bar titled "Privacy Policy" between onStart and onStop. It differs
 * from CreditsFragment only in the text and the title, since both inflate the same layout.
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

/**
 * Holds no state: everything it displays is rebuilt from constants each time its view is created.
 */
public class PrivacyPolicyFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself;
     * attaching here as well would add it twice.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    /**
     * Runs after onCreateView, so the inflated layout's textView can be found here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup needs the id textView in fragment_privacy_policy; without it this is null and
        // setText throws.
        TextView textView = view.findViewById(R.id.textView);
        // The statement is held as one concatenated literal, so changing the wording means editing
        // this code, not a resource file.
        String text = "Bahrain Offline Map Data Usage Privacy Policy\n" +
                "Application Privacy Statement\n" +
                "\n" +
                "Summary : This app DOES NOT COLLECT ANY DATA. This is an offline app.\n" +
                "\n" +
                "\n" +
                "This privacy statement (“Privacy Statement”) applies to the treatment of personally identifiable information submitted by, or otherwise obtained from, you in connection with the associated application (“Application”). The Application is provided by \"Sample Studio\" (and may be provided by \"Sample Studio\" on behalf of a \"Sample Studio\" licensor or partner (“Application Partner”). By using or otherwise accessing the Application, you acknowledge that you accept the practices and policies outlined in this Privacy Statement.\n" +
                "\n" +
                "WHAT PERSONAL INFORMATION DOES \"Sample Studio\" COLLECT?\n" +
                "\n" +
                "This application works as an offline app. This app does not send any data to a developer backend. All the location data collected from the app are only saved inside the app. Thus, \"Sample Studio\" does not collect any data from this application. Every data collected from user ( your location, your places search queries) are only saved inside the application. All these data will be deleted when you uninstall the application.\n" +
                "\n" +
                "APPLICATION PARTNER TREATMENT OF PERSONAL INFORMATION.\n" +
                "\n" +
                "\"Sample Studio\" will not provide personal information to the applicable Application Partner.\n" +
                "\n" +
                "WILL \"Sample Studio\" SHARE ANY OF THE PERSONAL INFORMATION IT RECEIVES?\n" +
                "\n" +
                "\"Sample Studio\" will not provide any personal information it receives.\n" +
                "\n" +
                "THIRD PARTY APPLICATIONS/WEBSITES.\n" +
                "\n" +
                "The Application will not permit you to link to other applications or websites.\n" +
                "\n" +
                "CHANGES TO THIS PRIVACY STATEMENT.\n" +
                "\n" +
                "\"Sample Studio\" may amend this Privacy Statement from time to time. Use of information we collect now is subject to the Privacy Statement in effect at the time such information is used. If we make changes in the way we use personal information, we will notify you by posting an announcement on our Site. Users are bound by any changes to the Privacy Statement when he or she uses or otherwise accesses the Application after such changes have been first posted.\n" +
                "\n" +
                "QUESTIONS OR CONCERNS.\n" +
                "\n" +
                "If you have any questions or concerns regarding privacy on our Website, please send us a detailed message at privacy@sample-studio.example. We will make every effort to resolve your concerns.\n" +
                "\n" +
                "Effective Date: May 10, 2019";
        // Replaces whatever placeholder text the layout defines.
        textView.setText(text);
    }

    /**
     * Casting getActivity() requires an AppCompatActivity host that has a support action bar, or
     * this throws.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Privacy Policy");

    }

    /**
     * Undoes the show in onStart, so the bar is visible only while this fragment is started.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

    }

}
