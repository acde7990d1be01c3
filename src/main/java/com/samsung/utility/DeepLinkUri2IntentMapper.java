/*
 * Parses the data URI of an incoming Intent into a DeepLinkModel of event name and id. App-scheme
 * links take the host as the event. http or https links to the web deep-link host take the path
 * with its slashes removed. Any other URI, or an intent without data, yields null.
 */
package com.samsung.utility;

import android.content.Intent;
import android.net.Uri;

import com.samsung.model.DeepLinkModel;

/**
 * Maps an incoming Intent's deep link to a DeepLinkModel (event + id).
 * It could map internal and external deep link url
 */
public class DeepLinkUri2IntentMapper {


	private static DeepLinkUri2IntentMapper deepLinkUri2IntentMapper = new DeepLinkUri2IntentMapper();


	public static DeepLinkUri2IntentMapper getInstance() {
		return deepLinkUri2IntentMapper;
	}

	public DeepLinkModel dispatchIntent(Intent intent) {

		DeepLinkModel deepLinkModel = null;

		Uri deepLink = intent.getData();

		if (deepLink != null) {
			// Scheme and host are lowercased so matching ignores case.
			String deepLinkScheme = deepLink.getScheme().toLowerCase();
			String deepLinkHost = deepLink.getHost().toLowerCase();

			if ("samsung".equals(deepLinkScheme)) {
				deepLinkModel = mapAppLink(deepLink);
			} else if (deepLinkScheme.startsWith("http") && deepLinkHost.contains("deeplink-host.example")) {
				deepLinkModel = mapWebLink(deepLink);
			}

		}

		return deepLinkModel;
	}


	private DeepLinkModel mapAppLink(Uri deepLink) {

		String deepLinkHost = deepLink.getHost().toLowerCase();
		// Null when the link has no id query parameter; the model then carries a null id.
		String idValue = deepLink.getQueryParameter("id");

		return new DeepLinkModel(deepLinkHost, idValue);

	}


	private DeepLinkModel mapWebLink(Uri deepLink) {

		// Every slash is removed, not just the leading one: "/campaigndetail" becomes
		// "campaigndetail", and "/a/b" becomes "ab". Case is kept here; DeepLinkIntentHelper
		// lowercases it later.
		String deepLinkPath = deepLink.getPath().replace("/", "");
		String idValue = deepLink.getQueryParameter("id");

		return new DeepLinkModel(deepLinkPath, idValue);

	}




}
