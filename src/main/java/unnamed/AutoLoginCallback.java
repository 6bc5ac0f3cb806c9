package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.obraren.business.router.account.other.LoginCallback;

/**
 * Logs in through a third-party platform's authorization.
 */
public interface AutoLoginCallback {

    void authorizeAutoLogin(String platform, Context context, @Nullable LoginCallback callback);
}
