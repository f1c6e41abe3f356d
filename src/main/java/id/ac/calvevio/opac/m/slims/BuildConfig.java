package id.ac.calvevio.opac.m.slims;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "id.ac.calvevio.opac.m.slims";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.2";
  public static final String PACKAGE_HEADER = "id.ac.calvevio.opac.m.slims";
  // -Dopac.base_api=URL points the app at another catalogue server, such as the stand-in in stubs/.
  public static final String BASE_API = System.getProperty("opac.base_api", "https://api.catalog.example");
}
