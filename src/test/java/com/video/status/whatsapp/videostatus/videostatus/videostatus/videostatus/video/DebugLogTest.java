/*
 * Checks that DebugLog writes info, warning and error messages under the "ImageLoader" tag. It
 * also checks that debug messages appear only while debug output is switched on.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.DebugLog;

@RunWith(RobolectricTestRunner.class)
public class DebugLogTest extends AppTestBase {

    @Test
    public void messagesGoToTheImageLoaderTagAndDebugOnlyWhenEnabled() {
        // A message with a bare % and no arguments must come through unchanged.
        DebugLog.logInfo("100% done");
        // Arguments are formatted in: "%d of %d" with 1 and 2 becomes "1 of 2".
        DebugLog.logWarning("%d of %d", 1, 2);
        DebugLog.logError("failed");
        DebugLog.logDebug("hidden");
        DebugLog.setDebugEnabled(true);
        try {
            DebugLog.logDebug("shown");
        } finally {
            // The flag is static, so it is switched off again even if logging throws.
            DebugLog.setDebugEnabled(false);
        }
        // The image loader itself logs under the same tag, from other tests' threads too.
        List<String> ours = Arrays.asList("100% done", "1 of 2", "failed", "hidden", "shown");
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ImageLoader")) {
            if (ours.contains(item.msg)) {
                logged.add(item.type + " " + item.msg);
            }
        }
        assertEquals(Arrays.asList(Log.INFO + " 100% done", Log.WARN + " 1 of 2", Log.ERROR + " failed", Log.DEBUG + " shown"), logged);
    }
}
