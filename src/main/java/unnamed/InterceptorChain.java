/*
 * Process-wide ordered list of AdInterceptor objects. add appends and returns the chain so calls
 * can be chained. start offers an ad action and global info to each interceptor in insertion order
 * until one returns true from isInterceptor, and clear empties the list. The other String methods
 * have empty bodies.
 */
package unnamed;

import com.obraren.business.behavior.AdAction;
import com.obraren.sceneadsdk.adcore.core.AdGlobalInfo;

import java.util.ArrayList;
import java.util.List;

public class InterceptorChain {
    private static InterceptorChain instance;
    private final List<AdInterceptor> interceptors = new ArrayList<>();
    public long reservedTimestamp;

    /**
     * The single instance is created on the first call and returned from then on.
     */
    public static InterceptorChain getInstance() {
        if (instance == null) {
            instance = new InterceptorChain();
        }
        return instance;
    }
    public void skip(String safeParam) {
    }

    public void noop(String userId) {
    }

    public void pass(String token) {
    }



    public void drop(String value) {
    }

    public void ignore(String token) {
    }

    public void test03(String z) {
    }

    public void swallow(String input) {
    }

    public void consume(String safeParam) {
    }



    public void accept(String input) {
    }


    /**
     * The same interceptor added twice is asked twice per start.
     */
    public InterceptorChain add(AdInterceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    // Stops at the first interceptor that handles the action
    public void start(AdAction adAction, AdGlobalInfo uContextParams) {
        // An empty list returns at once; the caller is not told whether any interceptor handled
        // the action.
        for (AdInterceptor interceptor : interceptors) {
            if (interceptor.isInterceptor(adAction, uContextParams)) {
                return;
            }
        }
    }

    public void clear() {
        if(interceptors.size() > 0){
            interceptors.clear();
        }
    }

    public void discard(String userId) {
    }

    public void absorb(String value) {
    }
}
