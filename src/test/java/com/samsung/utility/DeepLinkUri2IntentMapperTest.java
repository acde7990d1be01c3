/*
 * Checks how the mapper singleton turns a VIEW intent's URI into a DeepLinkModel. For the app
 * scheme, the host in lower case is the event; for the web host, it is the path with its slashes
 * removed. The id comes from the query. A foreign host, another scheme or an intent without data
 * gives null.
 */
package com.samsung.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import com.samsung.model.DeepLinkModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkUri2IntentMapperTest {

    private DeepLinkModel map(String link) {
        return DeepLinkUri2IntentMapper.getInstance().dispatchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Test
    public void appLinkGivesHostAsEventAndQueryId() {
        DeepLinkModel model = map("samsung://CampaignDetail?id=42");
        assertEquals("campaigndetail", model.getEvent());
        assertEquals("42", model.getId());
    }

    @Test
    public void webLinkGivesPathWithoutSlashesAsEvent() {
        DeepLinkModel model = map("https://www.deeplink-host.example/content/detail?id=7");
        assertEquals("contentdetail", model.getEvent());
        assertEquals("7", model.getId());
    }

    @Test
    public void otherLinksAreNotMapped() {
        assertNull(map("https://other.example/campaignlist"));
        assertNull(map("sworld://main"));
        // An intent with no data gives null rather than an error.
        assertNull(DeepLinkUri2IntentMapper.getInstance().dispatchIntent(new Intent()));
    }
}
