package com.melsatix.alowings.utils;

import android.os.Looper;
import android.os.SystemClock;

import com.melsatix.alowings.AppTestBase;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

public class TmpSupportProbeTest extends AppTestBase {
    @Test
    public void probe() throws Exception {
        final boolean[] done = {false};
        long start = System.currentTimeMillis();
        ExoPlayerAudioHandler.instance.prepareExoPlayerForUri(context(), "https://media.example/x.mp3", new ExoPlayerAudioHandler.IPlayDone() {
            @Override public void done() { done[0] = true; }
        });
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("PROBE done=" + done[0] + " after " + (System.currentTimeMillis() - start) + " ms, clock " + SystemClock.uptimeMillis());
    }
}
