// Stand-in for the Facebook SDK: answers the "me" request from the token's typed profile, without network.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject object = me();
                callback.onCompleted(object, new GraphResponse(object));
            }
        });
    }

    private JSONObject me() {
        JSONObject object = new JSONObject();
        try {
            String name = token.name.trim();
            int space = name.indexOf(' ');
            String key = token.email.isEmpty() ? name : token.email.toLowerCase(Locale.ROOT);
            // The id is a hash of the lowercased email, or of the name when there is no email, not
            // a real account id; masking with 0xffffffffL keeps it non-negative.
            object.put("id", String.valueOf(key.hashCode() & 0xffffffffL));
            object.put("name", name);
            // The real API returns the account's own name parts; here the typed name is split at
            // its first space, so "Ann Lee Smith" gives first name "Ann" and last name "Lee
            // Smith".
            object.put("first_name", space < 0 ? name : name.substring(0, space));
            object.put("last_name", space < 0 ? "" : name.substring(space + 1).trim());
            if (!token.email.isEmpty()) {
                object.put("email", token.email);
            }
            String fields = parameters.getString("fields");
            if (fields != null) {
                object = new JSONObject(object, fields.split(","));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }
}
