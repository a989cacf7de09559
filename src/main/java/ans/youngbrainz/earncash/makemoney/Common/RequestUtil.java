/*
 * Registers a listener that stops the queue as soon as any one of its requests finishes. It should
 * therefore be used only on a queue meant to carry a single request.
 */
package ans.youngbrainz.earncash.makemoney.Common;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Each screen builds a Volley request queue for one request; this ends the queue's threads once
 * that request has finished, answered or failed.
 */
public class RequestUtil {

    public static void stopWhenFinished(final RequestQueue requestQueue) {
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                requestQueue.stop();
            }
        });
    }
}
