// Stand-in for the Facebook SDK's GraphRequest: the "me" request answers from the profile the login result carried,
// with id and the fields asked for ("name", "email" when known, "picture" as picture.data.url).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) { this.parameters = parameters; }

    /** The callback runs on the main thread. */
    public void executeAsync() {
        JSONObject me = new JSONObject();
        try {
            me.put("id", accessToken.getUserId());
            String fields = parameters.getString("fields", "");
            for (String field : fields.split(",")) {
                String name = field.trim().split("\\.")[0];
                if (name.equals("name") || name.equals("email")) me.putOpt(name, accessToken.profile.getString(name));
                if (name.equals("picture") && accessToken.profile.getString("picture") != null) {
                    me.put("picture", new JSONObject().put("data", new JSONObject().put("url", accessToken.profile.getString("picture"))));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse(me)));
    }
}
