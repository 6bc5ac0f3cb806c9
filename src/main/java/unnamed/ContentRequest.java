/*
 * Extends BaseRequest so that one JSON response or error reaches two sets of listeners: the ones
 * the base class held before construction, and the typed ones set through the chained setParser,
 * success and fail calls. Errors are first rewritten by wrapError into localized messages.
 * Outgoing headers are merged with any extra headers in the params.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.content.base.R;
import com.obraren.content.module.IContentBaseModule;
import com.obraren.content.module.Module;
import com.obraren.sceneadsdk.base.net.BaseRequest;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentRequest<T> extends BaseRequest implements Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * json监听
     */
    private final Response.Listener<JSONObject> jsonSuccessListener = requestListener;
    /**
     * Field initializers run after super(params.url) and before the constructor body, so this
     * field and the success field above keep the listeners BaseRequest held until the body points
     * them at this object.
     */
    private final Response.ErrorListener jsonErrorListener = requestErrorListener;

    /*** 参数 */
    private final ContentRequestParams params;
    private ResponseParser<T, JSONObject> parser;
    private Response.Listener<T> successListener;
    private Response.ErrorListener errorListener;

    public ContentRequest(ContentRequestParams params) {
        super(params.url);
        this.params = params;
        // the base request's listeners were captured above; route them through this request
        requestListener = this;
        requestErrorListener = this;
    }

    /**
     * Without a parser the success listener is never called, because onResponse only calls it with
     * a parsed result.
     */
    public ContentRequest<T> setParser(ResponseParser<T, JSONObject> parser) {
        this.parser = parser;
        return this;
    }

    public ContentRequest<?> fail(Response.ErrorListener l) {
        this.errorListener = l;
        return this;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both listeners receive the same wrapped error. Null, no-connection and network errors
        // become localized messages, and any other error passes through unchanged.
        error = ContentRequest.wrapError(error);
        if (this.jsonErrorListener != null) {
            this.jsonErrorListener.onErrorResponse(error);
        }
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
    }

    public ContentRequest<T> success(Response.Listener<T> l) {
        this.successListener = l;
        return this;
    }

    @Override
    public String transformHearer(boolean removeBodyToken) throws JSONException {
        String headers = super.transformHearer(removeBodyToken);
        Map<String, String> extraHearer = this.params.headers;
        if (TextUtils.isEmpty(headers) || extraHearer == null) {
            return headers;
        }
        JSONObject json = new JSONObject(headers);
        Set<String> keys = extraHearer.keySet();
        for (String s : keys) {
            if (!json.has(s)) {
                json.put(s, extraHearer.get(s));
            }
        }

        return json.toString();
    }

    @NonNull
    public static VolleyError wrapError(VolleyError error) {
        Context context = Module.get(IContentBaseModule.class).getApplicationContent();
        // NoConnectionError is tested before NetworkError because in Volley it is a subclass of
        // NetworkError. In the other order it would get the generic network message.
        if (null == error) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else if (error instanceof NoConnectionError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        } else if (error instanceof NetworkError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        }
        return error;
    }



    @Override
    public void onResponse(JSONObject response) {
        if (this.jsonSuccessListener != null) {
            this.jsonSuccessListener.onResponse(response);
        }
        if (this.parser != null) {
            // The parser runs only after the raw JSON listener has been called, and its result is
            // passed on even if it is null.
            T result = this.parser.onResponse(response);
            if (this.successListener != null) {
                this.successListener.onResponse(result);
            }
        }
    }
}
