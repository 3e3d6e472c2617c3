// Stand-in for com.gutils' activity stack: BaseActivity adds and removes itself.
package com.gutils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class GActivityManager {
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    public static void closeActivityByName(String className) {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (activity.getClass().getName().equals(className)) {
                activity.finish();
            }
        }
    }

    public static void closeAllActivity() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
    }
}
