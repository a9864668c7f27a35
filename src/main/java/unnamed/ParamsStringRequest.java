/*
 * Volley string request that holds a parameter map and returns it from getParams. When the map is
 * null it falls back to StringRequest's own parameters.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

// StringRequest that sends the given parameters when present
public class ParamsStringRequest extends StringRequest {
	
	
	public final RequestHelper outer;
	public final java.util.Map params;
	
	public ParamsStringRequest(RequestHelper outer, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener, Map params) {
		super(method, url, listener, errorListener);
		
		this.outer = outer;
		
		this.params = params;
		
	}

	
	@Override
	public Map<String, String> getParams() throws AuthFailureError {
		
		// A null map defers to the superclass.
		return params != null ? params : super.getParams();
	}
	
	
}
