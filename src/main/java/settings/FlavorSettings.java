package settings;

import com.miteren.nersurylerning.BuildConfig;

/**
 * The build type of this flavour. Callers compare with ==, so BUILD_TYPE is the very
 * BUILD_TYPE_FREE string in the free flavour.
 */
public class FlavorSettings {

    public static final String BUILD_TYPE_FREE = "free";
    public static final String BUILD_TYPE =
            BuildConfig.FLAVOR.contains("_Free_") ? BUILD_TYPE_FREE : "pro";
}
