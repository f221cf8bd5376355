package com.pelderio.alsahabah.utilities;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.services.context.ContextService;

import org.json.JSONObject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

/**
 * Reads the server's error text from a failed response body: {"error": "..."} or {"message": "..."}.
 */
public class NetworkUtility {

    /**
     * @param code the HTTP status, logged with the body when no text can be read
     */
    public static String extractErrorBody(ResponseBody errorBody, int code) {
        try {
            JSONObject object = new JSONObject(errorBody.string());
            if (object.has("error")) {
                return object.getString("error");
            }
            if (object.has("message")) {
                return object.getString("message");
            }
        } catch (Exception e) {
            Applog.debug("NetworkUtility", "unreadable error body, code " + code);
        }
        return ContextService.getInstance().getContext().getString(R.string.err_went_wrong);
    }

    /**
     * The text shown for a request that got no answer.
     */
    public static String getFailureMessage(Throwable t) {
        int message = R.string.err_went_wrong;
        if (t instanceof ConnectException) {
            message = R.string.err_internet_not_found;
        } else if (t instanceof SSLHandshakeException) {
            message = R.string.err_device_time;
        } else if (!(t instanceof SocketTimeoutException)) {
            t.printStackTrace();
        }
        return ContextService.getInstance().getContext().getString(message);
    }
}
