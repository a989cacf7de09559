/** Stand-in for the SuperRewards SDK: the points of completed offers, kept in the SDK's own preferences file per user; no network. */
package com.playerize.superrewards;

import android.content.Context;
import android.content.SharedPreferences;

public class SRUserPoints {
    private static final String FILE = "superrewards";
    private final Context context;
    private int newPoints;
    private int totalPoints;

    public SRUserPoints(Context context) {
        this.context = context;
    }

    private static SharedPreferences points(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    static void add(Context context, String userId, int offerPoints) {
        SharedPreferences points = points(context);
        points.edit().putInt("total_" + userId, points.getInt("total_" + userId, 0) + offerPoints).apply();
    }

    /** Reads the user's points: all of them, and those since the last update. */
    public boolean updatePoints(String appHash, String userId) {
        SharedPreferences points = points(context);
        totalPoints = points.getInt("total_" + userId, 0);
        newPoints = totalPoints - points.getInt("updated_" + userId, 0);
        points.edit().putInt("updated_" + userId, totalPoints).apply();
        return true;
    }

    public int getNewPoints() {
        return newPoints;
    }

    public int getTotalPoints() {
        return totalPoints;
    }
}
