package com.pellavia.mfexam;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric uses "Test" + the manifest's application class: SoLoader has no native library folder
 * under Robolectric, so it is put in test mode before Fresco starts.
 */
public class TestAppAplication extends AppAplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
