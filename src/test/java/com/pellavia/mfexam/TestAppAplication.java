/*
 * Replaces the app's application class in the JVM tests, so start-up still runs but image loading
 * never needs native libraries.
 */
package com.pellavia.mfexam;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

/**
 * Robolectric uses "Test" + the manifest's application class: SoLoader has no native library folder
 * under Robolectric, so it is put in test mode before Fresco starts, and Fresco decodes without native code.
 */
public class TestAppAplication extends AppAplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        // Runs after the parent's onCreate. The pipeline uses buffer memory chunks, which matches
        // native code being disabled.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true).build());
    }
}
