package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Where the ad TNC config is kept across processes.
 */
public interface AdTncProvider {

    String getProviderString(Context context, String key, String defaultValue);

    void saveMapToProvider(Context context, Map<String, ?> providerMap);
}
