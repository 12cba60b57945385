/*
 * Builds MainActivity under Robolectric, then checks that the bridge's web view loaded the local
 * origin and that the local server answers a root request with a page mentioning nativeBridge.
 */
package com.alsanix.app;

import static org.junit.Assert.*;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startServesWebApp() throws Exception {
        var bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
        assertEquals("http://localhost", Shadows.shadowOf(bridge.getWebView()).getLastLoadedUrl());
        // The proxy answers getUrl with the root address and every other method with an empty map.
        var get = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class},
            (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse("http://localhost/") : Map.of());
        // Reads the intercepted response body fully into a string.
        assertTrue(new String(bridge.getLocalServer().shouldInterceptRequest(get).getData().readAllBytes()).contains("nativeBridge"));
    }
}
