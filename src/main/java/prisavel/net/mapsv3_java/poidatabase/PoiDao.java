/*
 * Declares Room queries over the poi table for a map bounding box. Each SQL string is built at
 * compile time by joining one kind fragment with one latitude fragment and one longitude fragment.
 * Room binds each :name to the method parameter of that name, so a method takes only the
 * parameters its fragments use. The first four groups of six cover the four orderings of the box
 * bounds, and the last six join the same fragments as the first group. All return LiveData, which
 * Room fills off the main thread and refreshes when the poi table changes.
 */
package prisavel.net.mapsv3_java.poidatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * POI searches in a bounding box. Each query is a kind condition followed by the latitude and
 * longitude ranges; where the box holds min above max, the range runs from max to min.
 */
@Dao
public interface PoiDao {
    /**
     * Matches rows whose tourism value equals either parameter. A null parameter adds no match,
     * since a comparison with NULL is never true, so a single value can be searched by passing
     * null as the other.
     */
    String TOURISM = "SELECT * FROM poi WHERE tourism IN (:query, :query2)";
    /**
     * Takes a single value, so the shop methods have no query2 parameter.
     */
    String SHOP = "SELECT * FROM poi WHERE shop = :query";
    /**
     * These three kind fragments take no value: any row with a non-null value in that column
     * qualifies, whatever the value is.
     */
    String TOURISM_ONLY = "SELECT * FROM poi WHERE tourism IS NOT NULL";
    String HIGHWAY_ONLY = "SELECT * FROM poi WHERE highway IS NOT NULL";
    String RAILWAY_ONLY = "SELECT * FROM poi WHERE railway IS NOT NULL";
    String AMENITY = "SELECT * FROM poi WHERE amenity IN (:query, :query2)";
    /**
     * SQL BETWEEN a AND b holds only when a <= value <= b, so it matches nothing when a > b; this
     * fragment suits boxes whose minLat is at or below maxLat.
     */
    String LAT_S_TO_N = " AND lat BETWEEN :minLat AND :maxLat";
    /**
     * Used when the box holds minLat above maxLat. Example: minLat 26.3 and maxLat 26.2 give lat
     * BETWEEN 26.2 AND 26.3 here, whereas LAT_S_TO_N would give BETWEEN 26.3 AND 26.2 and match
     * nothing.
     */
    String LAT_N_TO_S = " AND lat BETWEEN :maxLat AND :minLat";
    /**
     * Same rule for longitude: minLon at or below maxLon.
     */
    String LON_W_TO_E = " AND lon BETWEEN :minLon AND :maxLon";
    /**
     * For minLon above maxLon; the range is still only the span between the two values.
     */
    String LON_E_TO_W = " AND lon BETWEEN :maxLon AND :minLon";

    /**
     * Group for boxes with minLat <= maxLat and minLon <= maxLon; the other groups differ only in
     * which range fragments they join.
     */
    @Query(TOURISM + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonW(String query, String query2, double minLat, double maxLat, double minLon, double maxLon);

    /**
     * Each group's shop method takes query but not query2, because Room needs a parameter of the
     * same name for every bound :name and the shop fragment binds only one.
     */
    @Query(SHOP + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWShop(String query, double minLat, double maxLat, double minLon, double maxLon);

    @Query(TOURISM_ONLY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWTourismOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(HIGHWAY_ONLY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWHighwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(RAILWAY_ONLY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWRailwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(AMENITY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWAmenity(String query, String query2, double minLat, double maxLat, double minLon, double maxLon);

    /**
     * Group for minLat <= maxLat but minLon > maxLon.
     */
    @Query(TOURISM + LAT_S_TO_N + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonE(String query, String query2, double minLat, double maxLat, double minLon, double maxLon);

    @Query(SHOP + LAT_S_TO_N + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEShop(String query, double minLat, double maxLat, double minLon, double maxLon);

    @Query(TOURISM_ONLY + LAT_S_TO_N + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonETourismOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(HIGHWAY_ONLY + LAT_S_TO_N + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEHighwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(RAILWAY_ONLY + LAT_S_TO_N + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonERailwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(AMENITY + LAT_S_TO_N + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEAmenity(String query, String query2, double minLat, double maxLat, double minLon, double maxLon);

    /**
     * Group for minLat > maxLat with minLon <= maxLon.
     */
    @Query(TOURISM + LAT_N_TO_S + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonW(String query, String query2, double minLat, double maxLat, double minLon, double maxLon);

    @Query(SHOP + LAT_N_TO_S + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWShop(String query, double minLat, double maxLat, double minLon, double maxLon);

    @Query(TOURISM_ONLY + LAT_N_TO_S + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWTourismOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(HIGHWAY_ONLY + LAT_N_TO_S + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWHighwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(RAILWAY_ONLY + LAT_N_TO_S + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWRailwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(AMENITY + LAT_N_TO_S + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWAmenity(String query, String query2, double minLat, double maxLat, double minLon, double maxLon);

    /**
     * Group for both ranges reversed, minLat > maxLat and minLon > maxLon.
     */
    @Query(TOURISM + LAT_N_TO_S + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonE(String query, String query2, double minLat, double maxLat, double minLon, double maxLon);

    @Query(SHOP + LAT_N_TO_S + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEShop(String query, double minLat, double maxLat, double minLon, double maxLon);

    @Query(TOURISM_ONLY + LAT_N_TO_S + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonETourismOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(HIGHWAY_ONLY + LAT_N_TO_S + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEHighwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(RAILWAY_ONLY + LAT_N_TO_S + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonERailwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(AMENITY + LAT_N_TO_S + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonWLargerThanLonEAmenity(String query, String query2, double minLat, double maxLat, double minLon, double maxLon);

    /**
     * Joins the same fragments as the first group, so for a given box these six return what the
     * first six return.
     */
    @Query(TOURISM + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBoundingBox(String query, String query2, double minLat, double maxLat, double minLon, double maxLon);

    @Query(SHOP + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxShop(String query, double minLat, double maxLat, double minLon, double maxLon);

    @Query(TOURISM_ONLY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxTourismOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(HIGHWAY_ONLY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxHighwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(RAILWAY_ONLY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxRailwayOnly(double minLat, double maxLat, double minLon, double maxLon);

    @Query(AMENITY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxAmenity(String query, String query2, double minLat, double maxLat, double minLon, double maxLon);
}
