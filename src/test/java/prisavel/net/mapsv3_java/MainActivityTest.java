/*
 * Robolectric tests that each info button opens a dialog fragment whose text starts with the
 * expected line. They also check that the hidden action bar shows with the screen title while the
 * dialog is up and hides again after dismissal.
 */
package prisavel.net.mapsv3_java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void assertScreenOpens(int button, String firstLine, String title) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionBar actionBar = activity.getSupportActionBar();
        assertFalse(actionBar.isShowing());

        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first fragment, so the dialog must be the only one the manager holds.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TextView text = dialog.requireView().findViewById(R.id.textView);
        // Only the first line is compared; the expected credits line ends with a space, as the
        // text's own first line does.
        assertEquals(firstLine, text.getText().toString().split("\n")[0]);
        assertTrue(actionBar.isShowing());
        assertEquals(title, actionBar.getTitle());

        dialog.dismiss();
        // Dismissal completes on the main looper, so it is idled before checking that the action
        // bar is hidden again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(actionBar.isShowing());
    }

    @Test
    public void privacyPolicyButtonOpensPolicyWithActionBar() {
        assertScreenOpens(R.id.privacy_policy, "Bahrain Offline Map Data Usage Privacy Policy", "Privacy Policy");
    }

    @Test
    public void creditsButtonOpensCreditsWithActionBar() {
        assertScreenOpens(R.id.credits, "Bahrain Offline Map Credits ", "Credits");
    }
}
