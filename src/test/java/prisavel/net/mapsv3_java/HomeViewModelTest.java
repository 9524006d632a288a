/*
 * Robolectric tests that start MainActivity and check its HomeViewModel. They cover four
 * behaviours: the map asset is copied to bahrain.map and the app version stored in shared
 * preferences; a stored version of 330 keeps an existing file while 320 replaces it; a failed copy
 * shows an error and stores nothing; and POI searches return names by type and bounding box. Each
 * check waits through await, which keeps idling the main looper until the watched LiveData holds
 * the wanted value.
 */
package prisavel.net.mapsv3_java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.oscim.core.BoundingBox;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import prisavel.net.mapsv3_java.poidatabase.Poi;
import prisavel.net.mapsv3_java.ui.home.HomeViewModel;
import prisavel.net.mapsv3_java.ui.home.PoiType;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    private static final String LOADING = "Loading map...";
    /**
     * Box from latitude 26.2 to 26.3 and longitude 50.5 to 50.7, with each minimum below its
     * maximum.
     */
    private static final BoundingBox BOX = new BoundingBox(26.2, 50.5, 26.3, 50.7);
    /**
     * Expected names, already in sorted order because search sorts its results before comparing.
     */
    private static final List<String> AMENITIES = List.of("Central Pharmacy", "Salmaniya Hospital");
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Where the copied map lands: AssetCopyingTask writes each asset of the map folder straight
     * into filesDir under its own name.
     */
    private final File mapFile = new File(context.getFilesDir(), "bahrain.map");
    private final SharedPreferences prefs = context.getSharedPreferences(Constants.MAIN_SHARED_PREF, Context.MODE_PRIVATE);

    /**
     * observeForever gives the LiveData an active observer, which a Room query LiveData needs
     * before it loads anything. The loop sleeps 10 ms and idles the main looper so posted results
     * are delivered. It runs at most 1000 times, about ten seconds, then returns the value even if
     * it never matched, leaving the caller's assertion to fail.
     */
    private static <T> T await(LiveData<T> data, Predicate<T> done) throws InterruptedException {
        data.observeForever(value -> { });
        for (int i = 0; i < 1000 && !done.test(data.getValue()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    private static HomeViewModel viewModel(MainActivity activity) {
        return new ViewModelProvider(activity).get(HomeViewModel.class);
    }

    /**
     * Each call builds a new activity, which creates a fresh HomeViewModel and calls loadMap again
     * from onCreate.
     */
    private static HomeViewModel startApp() {
        return viewModel(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private String mapText() throws Exception {
        return new String(Files.readAllBytes(mapFile.toPath()));
    }

    @Test
    public void firstStartCopiesMapStoresVersionAndHidesLoadingText() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.text_home);
        // Read before the looper is idled, while the loading text is still showing.
        assertEquals(LOADING, text.getText().toString());

        await(viewModel(activity).getIsMapLoaded(), Boolean.TRUE::equals);
        assertEquals(View.GONE, text.getVisibility());
        // The stored value must be 330; the next test shows that a stored 330 counts as current.
        assertEquals(330, prefs.getInt(Constants.LAST_MAP_UPDATED_APP_VERSION, 0));
        assertTrue(mapText().startsWith("Placeholder"));
    }

    @Test
    public void copyOverwritesOnlyWhenAppVersionIsNewer() throws Exception {
        // Stored version equal to 330: the existing file is kept, so its text stays "old".
        prefs.edit().putInt(Constants.LAST_MAP_UPDATED_APP_VERSION, 330).commit();
        Files.write(mapFile.toPath(), "old".getBytes());
        await(startApp().getIsMapLoaded(), Boolean.TRUE::equals);
        assertEquals("old", mapText());

        // A stored 320 is lower, so this start copies over the file and raises the stored value to
        // 330.
        prefs.edit().putInt(Constants.LAST_MAP_UPDATED_APP_VERSION, 320).commit();
        await(startApp().getIsMapLoaded(), Boolean.TRUE::equals);
        assertTrue(mapText().startsWith("Placeholder"));
        assertEquals(330, prefs.getInt(Constants.LAST_MAP_UPDATED_APP_VERSION, 0));
    }

    @Test
    public void failedCopyShowsMessageAndStoresNoVersion() throws Exception {
        // Making the target a non-empty directory makes the copy fail, since Files.copy with
        // REPLACE_EXISTING cannot replace a directory that has entries.
        assertTrue(new File(mapFile, "inside").mkdirs());
        HomeViewModel viewModel = startApp();
        String message = await(viewModel.getText(), text -> !LOADING.equals(text));
        assertTrue(message, message.contains(mapFile.getName()));
        // The value must be false, not null, because assertFalse unboxes the Boolean.
        assertFalse(viewModel.getIsMapLoaded().getValue());
        assertFalse(prefs.contains(Constants.LAST_MAP_UPDATED_APP_VERSION));
    }

    private List<String> search(String query, String query2, BoundingBox box, PoiType type) throws Exception {
        // Waits for the first non-null list; names are sorted so the row order from the query does
        // not matter.
        List<Poi> pois = await(startApp().getFixedSearchForBoundingBox(query, query2, box, type), value -> value != null);
        return pois.stream().map(poi -> poi.name).sorted().collect(Collectors.toList());
    }

    @Test
    public void amenitySearchReturnsBothValuesInsideTheBoxOnly() throws Exception {
        assertEquals(AMENITIES, search("hospital", "pharmacy", BOX, PoiType.AMENITY));
        // A null type is expected to search amenities, the same as AMENITY.
        assertEquals(AMENITIES, search("hospital", "pharmacy", BOX, null));
    }

    @Test
    public void eachTypeSearchesItsColumn() throws Exception {
        assertEquals(List.of("Bahrain Fort", "Bahrain National Museum"), search("museum", "attraction", BOX, PoiType.TOURISM));
        // The shop search binds one value, so query2 is null.
        assertEquals(List.of("City Centre Supermarket"), search("supermarket", null, BOX, PoiType.SHOP));
        assertEquals(List.of("Bahrain Fort", "Bahrain National Museum"), search(null, null, BOX, PoiType.TOURISM_ONLY));
        assertEquals(List.of("Sample Bus Stop"), search(null, null, BOX, PoiType.HIGHWAY_ONLY));
        assertEquals(List.of("Sample Tram Stop"), search(null, null, BOX, PoiType.RAILWAY_ONLY));
    }

    @Test
    public void boxWithMinAndMaxSwappedFindsWhatThePlainBoxFinds() throws Exception {
        // Three bound orderings: both ranges reversed, then latitude reversed, then longitude
        // reversed; each must give the same two amenities as BOX.
        assertEquals(AMENITIES, search("hospital", "pharmacy", new BoundingBox(26.3, 50.7, 26.2, 50.5), PoiType.AMENITY));
        assertEquals(AMENITIES, search("hospital", "pharmacy", new BoundingBox(26.3, 50.5, 26.2, 50.7), PoiType.AMENITY));
        assertEquals(AMENITIES, search("hospital", "pharmacy", new BoundingBox(26.2, 50.7, 26.3, 50.5), PoiType.AMENITY));
    }
}
