/*
 * Volley request that turns the reply body into a JSONObject and hands it to a success listener.
 * Parsing runs in parseNetworkResponse, using the charset and cache headers from the response.
 * Volley then calls deliverResponse, which passes the object through deliverJson to the listener.
 * Form parameters come from the supplied map, and caching is switched on for every instance.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

import org.json.JSONObject;

public class JsonObjectRequest extends Request
{
    private Response.Listener<JSONObject> successListener;
    private Map<String, String>                 params;

    public JsonObjectRequest(int method, String url, Map<String, String> params,
                             Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener)
    {
        super(method, url, errorListener);

        this.successListener = successListener;

        this.params = params;

        setShouldCache(true);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response)
    {
        try
        {
            // HttpHeaderParser.parseCharset falls back to ISO-8859-1 when the Content-Type header
            // names no charset.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        }
        catch (Throwable e)
        {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Object response)
    {
        // The cast holds because parseNetworkResponse only reports success with a JSONObject.
        deliverJson(((JSONObject) response));
    }

    protected void deliverJson(JSONObject response)
    {
        successListener.onResponse(response);
    }

    @Override
    protected Map<String, String> getParams()
    {
        // Volley reads these to build the form body for POST and PUT requests; a null map sends no
        // body.
        return params;
    }
}
