package prisavel.net.mapsv3_java;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import prisavel.net.mapsv3_java.ui.home.HomeViewModel;

/**
 * Shows the map loading state and opens the privacy policy and credits screens. The action bar is
 * hidden; those screens show it while they are up.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        TextView textView = findViewById(R.id.text_home);
        homeViewModel.getText().observe(this, textView::setText);
        homeViewModel.getIsMapLoaded().observe(this, loaded -> textView.setVisibility(loaded ? View.GONE : View.VISIBLE));
        homeViewModel.loadMap(this);

        findViewById(R.id.privacy_policy).setOnClickListener(v -> new PrivacyPolicyFragment().show(getSupportFragmentManager(), null));
        findViewById(R.id.credits).setOnClickListener(v -> new CreditsFragment().show(getSupportFragmentManager(), null));
    }
}
