/** Stand-in for the Evlara SDK: the offer wall is the stand-in ad screen naming the network, with the SDK's web container (b_2) loading a page that needs no network. */
package net.evlara.android.os;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import net.evlara.android.b.a.i.a.b_2;
import standin.AdScreen;

public class OffersManager {
    private static final String WALL_PAGE = "data:text/html,<h3>Evlara offer wall</h3><p>No offers here.</p>";

    private final Context context;

    private OffersManager(Context context) {
        this.context = context;
    }

    public static OffersManager getInstance(Context context) {
        return new OffersManager(context);
    }

    public void onAppLaunch() {
    }

    public void onAppExit() {
    }

    public void showOffersWall() {
        AdScreen.show(context, "Evlara offer wall", "Offer", new AdScreen.Listener() {
            @Override
            public View view(Activity screen) {
                b_2 wall = new b_2(screen, null, 0, null, null, null, 0, null, null);
                wall.a(WALL_PAGE);
                return wall.m();
            }
        });
    }
}
