/*
 * Drives the home screen's startup and its place search. loadMap compares this build's version
 * code with the one stored in private preferences, runs an asset-copying task through a
 * TaskRunner, and on success stores the version and sets isMapLoaded; on failure it puts the error
 * message into the status text. The two LiveData fields start as a loading message and false, and
 * the screen watches them through the getters. getFixedSearchForBoundingBox picks one of thirty
 * DAO queries by the box's orientation and the requested poi type and returns that query's
 * LiveData list.
 */
package prisavel.net.mapsv3_java.ui.home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import prisavel.net.mapsv3_java.AssetCopyingTask;
import prisavel.net.mapsv3_java.BuildConfig;
import prisavel.net.mapsv3_java.Constants;
import prisavel.net.mapsv3_java.MapsApplication;
import prisavel.net.mapsv3_java.TaskRunner;
import prisavel.net.mapsv3_java.poidatabase.Poi;

import java.util.List;

import org.oscim.core.BoundingBox;

public class HomeViewModel extends ViewModel {
    /**
     * One runner per view model, reused by each loadMap call.
     */
    TaskRunner taskRunner = new TaskRunner();

    /**
     * Status text shown while loading; on failure it holds the exception's message instead.
     */
    private MutableLiveData<String> mText;
    /**
     * Becomes true only after a copy task reports completion; a failure leaves it false.
     */
    private MutableLiveData<Boolean> isMapLoaded;


    /**
     * Initial values are set in the constructor so observers get a loading message and false right
     * away, never null.
     */
    public HomeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("Loading map...");
        isMapLoaded = new MutableLiveData<>();
        isMapLoaded.setValue(false);
    }

    public LiveData<String> getText() {
        return mText;
    }
    public LiveData<Boolean> getIsMapLoaded() {
        return isMapLoaded;
    }

    /**
     * Both branches attach identical callbacks; only the boolean passed to AssetCopyingTask
     * differs.
     */
    public void loadMap(Context context) {

        final SharedPreferences sharedPref = context.getSharedPreferences(Constants.MAIN_SHARED_PREF, Context.MODE_PRIVATE);

        // Defaults to 0 on first run, so with VERSION_CODE 330 the check below is 330 > 0 and the
        // true branch runs.
        int lastMapUpdatedVersion = sharedPref.getInt(Constants.LAST_MAP_UPDATED_APP_VERSION, 0);

        // True on first install or after an upgrade to a higher version code; once 330 is stored,
        // the next start sees 330 > 330 as false and takes the other branch.
        if (BuildConfig.VERSION_CODE > lastMapUpdatedVersion) {

            // LiveData.setValue in these callbacks must run on the main thread, so TaskRunner has
            // to deliver them there.
            taskRunner.executeAsync(new AssetCopyingTask(context, true), new TaskRunner.Callback<Boolean>() {
                @Override
                public void onComplete(Boolean result) {
                    // The returned Boolean is ignored; any completion stores this build's version.
                    // apply() writes in the background, and the stored value matters only for the
                    // next loadMap call.
                    sharedPref.edit().putInt(Constants.LAST_MAP_UPDATED_APP_VERSION, BuildConfig.VERSION_CODE).apply();
                    isMapLoaded.setValue(true);
                }

                @Override
                public void onError(Exception e) {
                    // Only the status text changes, so the screen keeps showing a message and
                    // isMapLoaded stays false; getMessage() may be null.
                    mText.setValue(e.getMessage());
                }
            });
        } else {
            // Same callbacks as above; storing the version again here leaves the stored value
            // unchanged.
            taskRunner.executeAsync(new AssetCopyingTask(context, false), new TaskRunner.Callback<Boolean>() {
                @Override
                public void onComplete(Boolean result) {
                    sharedPref.edit().putInt(Constants.LAST_MAP_UPDATED_APP_VERSION, BuildConfig.VERSION_CODE).apply();
                    isMapLoaded.setValue(true);
                }

                @Override
                public void onError(Exception e) {
                    mText.setValue(e.getMessage());
                }
            });
        }
    }

    /**
     * The box's bounds come back from getters in an order that decides which DAO family is used;
     * query and query2 are passed only where a query takes text.
     */
    public LiveData<List<Poi>> getFixedSearchForBoundingBox(String query, String query2, BoundingBox searchBoundingBox, PoiType poiType) {

        double minLat = searchBoundingBox.getMinLatitude();
        double maxLat = searchBoundingBox.getMaxLatitude();
        double minLon = searchBoundingBox.getMinLongitude();
        double maxLon = searchBoundingBox.getMaxLongitude();
        // Normal orientation: for example minLat 26.0, maxLat 26.3, minLon 50.4, maxLon 50.7
        // satisfies both comparisons and takes this branch.
        if (maxLat > minLat && maxLon > minLon) {
            // Within each orientation branch the type choice is the same: TOURISM and the fallback
            // use both query strings, SHOP uses only query, and the *_ONLY types use none.
            if (poiType == PoiType.TOURISM) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonW(query, query2, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWShop(query, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWTourismOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWHighwayOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWRailwayOnly(minLat, maxLat, minLon, maxLon);
            } else {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWAmenity(query, query2, minLat, maxLat, minLon, maxLon);
            }
        } else if (maxLat > minLat && maxLon < minLon) {
            // Latitudes ordered, but the min longitude is larger than the max, so queries written
            // for a west edge above the east edge are used.
            if (poiType == PoiType.TOURISM) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonE(query, query2, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEShop(query, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonETourismOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEHighwayOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonERailwayOnly(minLat, maxLat, minLon, maxLon);
            } else {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEAmenity(query, query2, minLat, maxLat, minLon, maxLon);
            }
        } else if (maxLat < minLat && maxLon > minLon) {
            // Longitudes ordered, but the min latitude is larger than the max.
            if (poiType == PoiType.TOURISM) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonW(query, query2, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWShop(query, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWTourismOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWHighwayOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWRailwayOnly(minLat, maxLat, minLon, maxLon);
            } else {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWAmenity(query, query2, minLat, maxLat, minLon, maxLon);
            }
        } else if (maxLat < minLat && maxLon < minLon) {
            // Both pairs reversed: min values larger than max values on both axes.
            if (poiType == PoiType.TOURISM) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonE(query, query2, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEShop(query, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonETourismOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEHighwayOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonERailwayOnly(minLat, maxLat, minLon, maxLon);
            } else {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEAmenity(query, query2, minLat, maxLat, minLon, maxLon);
            }
        } else {
            // Reached when either pair is equal, e.g. minLat == maxLat == 26.0 for a zero-height
            // box, or when any coordinate is NaN, since every comparison above is then false.
            if (poiType == PoiType.TOURISM) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBox(query, query2, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBoxShop(query, minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBoxTourismOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBoxHighwayOnly(minLat, maxLat, minLon, maxLon);
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBoxRailwayOnly(minLat, maxLat, minLon, maxLon);
            } else {
                // Same fallback as in the other branches: an unlisted or null poiType gets the
                // amenity query with both strings.
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBoxAmenity(query, query2, minLat, maxLat, minLon, maxLon);
            }
        }
    }


}
