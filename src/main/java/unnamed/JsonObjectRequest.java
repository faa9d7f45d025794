package unnamed;

import com.android.volley.ParseError;
import com.android.volley.Request;

import java.util.Map;

import org.json.JSONObject;

/**
 * Volley request that sends params as its form body and parses the response body into a
 * JSONObject.
 */
public class JsonObjectRequest extends Request
{
    private ResponseFactory.b<JSONObject> successListener;
    private Map<String, String>                 params;

    public JsonObjectRequest(int method, String url, Map<String, String> params,
                             ResponseFactory.b<JSONObject> successListener, ResponseFactory.a errorListener)
    {
        super(method, url, errorListener);

        this.successListener = successListener;

        this.params = params;

        a(true);
    }

    @Override
    protected ResponseFactory<JSONObject> parseNetworkResponse(NetworkResponse response)
    {
        try
        {
            String jsonString = new String(response.b, HttpHeaderParser.a(response.c));

            return ResponseFactory.a(new JSONObject(jsonString), HttpHeaderParser.a(response));
        }
        catch (Throwable e)
        {
            return ResponseFactory.a(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Object response)
    {
        deliverJson(((JSONObject) response));
    }

    protected void deliverJson(JSONObject response)
    {
        successListener.a(response);
    }

    @Override
    protected Map<String, String> getParams()
    {
        return params;
    }
}
