package com.garlelia.app;

import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Host settings that make Robolectric behave as Android does for this app: the framework's own
 * tab classes run, so tabs start their activities.
 */
public class HostShadows {
	@Implements(TabActivity.class)
	public static class TabActivityShadow extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class TabHostShadow extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {
	}

	@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
	public static class SandboxAuthorityShadow {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	/** Android's default SAX parser reports element names as local names; the JDK's needs namespaces on for that. */
	public static class AndroidSaxParserFactory extends SAXParserFactory {
		@Override
		public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
			SAXParserFactory factory = SAXParserFactory.newDefaultInstance();
			factory.setNamespaceAware(true);
			return factory.newSAXParser();
		}

		@Override
		public void setFeature(String name, boolean value) {
		}

		@Override
		public boolean getFeature(String name) {
			return false;
		}
	}
}
