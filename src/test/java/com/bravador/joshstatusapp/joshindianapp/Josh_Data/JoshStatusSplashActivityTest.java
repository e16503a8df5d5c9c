package com.bravador.joshstatusapp.joshindianapp.Josh_Data;

import static com.bravador.joshstatusapp.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravador.joshstatusapp.AppTestSupport;
import com.bravador.joshstatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;

import host.BackendStub;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JoshStatusSplashActivityTest {

    public BackendStub backend;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        backend = BackendStub.startForApp(Paths.get("stubs/host/data/videos.json"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void splashFetchesFullScreenVideos() throws Exception {
        Robolectric.buildActivity(JoshStatusSplashActivity.class).setup();

        assertTrue(idleUntil(() -> videoAppControllerJosh.fullScreenVideosLoaded));
        assertEquals(4, JoshStatusSplashActivity.fullScreenVideoList.size());
        assertEquals(backend.baseUrl() + "videos/1.mp4", JoshStatusSplashActivity.fullScreenVideoList.get(0).videoUrl);
        assertEquals(backend.baseUrl() + "thumbs/4.png", JoshStatusSplashActivity.fullScreenVideoList.get(3).thumbUrl);
    }
}
