package prisavel.net.mapsv3_java.ui.home;

/**
 * The kind of POI that HomeViewModel searches; AMENITY is the type that takes the amenity query.
 */
public enum PoiType {
    TOURISM, SHOP, TOURISM_ONLY, HIGHWAY_ONLY, RAILWAY_ONLY, AMENITY
}
