package unnamed;

public final class BuildConfig 
{


    /**
    *This value is true if build type is debug, false otherwise
    */
    public static final boolean DEBUG = false;

    /**
    * Library's package name
    */
    public static final String LIBRARY_PACKAGE_NAME = "com.obraren.channel.library";

    /**
    * name of current build type
    */
    public static final String BUILD_TYPE = "release";
}
