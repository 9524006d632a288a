package prisavel.net.mapsv3_java;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "net.prisavel.bahrain.offline.navigation";
  public static final String BUILD_TYPE = "release";
  public static final String APP_NAME_FIELD = "Bahrain Offline Map";
  public static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String ADMOB_NATIVE_AD_UNIT_ID_1 = "";
  public static final String ADMOB_NATIVE_AD_UNIT_ID_2 = "";
  public static final int VERSION_CODE = 330;
  public static final String VERSION_NAME = "3.3.0";
}
