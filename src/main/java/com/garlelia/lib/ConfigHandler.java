/*
 * SAX handler and loader for a config XML: Parse downloads the URL into the cache directory on
 * each call and parses it, giving one map per item element with its notice, about, lastest,
 * forceUpdate, versionDesc and noScore texts. Text gathers in one builder cleared at each element
 * start and end, so each child's text is read at its own end tag. Any download or parse failure is
 * logged and Parse returns null.
 */
package com.garlelia.lib;

import android.content.Context;
import android.util.Log;

import com.garlelia.util.HttpUtil;
import com.garlelia.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ConfigHandler extends DefaultHandler {
	private List<Map<String, String>> Feeds;
	private Map<String, String> currentItem;
	private StringBuilder builder;
	public int recordCount = 0;
	public String currentVersion;

	public List<Map<String, String>> getFeeds() {
		return this.Feeds;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		this.builder.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		// Nothing is recorded until the first item starts, since currentItem is null until then.
		if (this.currentItem != null) {
			// notice, about and noScore drop newlines and are trimmed; lastest, forceUpdate and
			// versionDesc keep the raw text.
			if (localName.equalsIgnoreCase("notice")) {
				this.currentItem.put("notice",
						builder.toString().replaceAll("\n", "").trim());
			} else if (localName.equalsIgnoreCase("about")) {
				this.currentItem.put("about",
						builder.toString().replaceAll("\n", "").trim());
			} else if (localName.equalsIgnoreCase("lastest")) {
				this.currentItem.put("lastest", builder.toString());
			} else if (localName.equalsIgnoreCase("forceUpdate")) {
				this.currentItem.put("forceUpdate", builder.toString());
			} else if (localName.equalsIgnoreCase("versionDesc")) {
				this.currentItem.put("versionDesc", builder.toString());
			} else if (localName.equalsIgnoreCase("noScore")) {
				this.currentItem.put("noScore", builder.toString().replaceAll(
						"\n", "").trim());
			} else if (localName.equalsIgnoreCase("item")) {
				// The map joins the list at its end tag, after its children filled it.
				Feeds.add(currentItem);
			}
			builder.setLength(0);
		}

	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// A fresh list and builder per document; getFeeds is null before parsing starts.
		this.Feeds = new ArrayList<Map<String, String>>();
		this.builder = new StringBuilder();

	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		builder.setLength(0);
		if (localName.equalsIgnoreCase("item")) {
			this.currentItem = new HashMap<String, String>();
		}
	}

	public static List<Map<String, String>> Parse(Context c, String url) {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		List<Map<String, String>> items = null;

		try {
			SAXParser parser = factory.newSAXParser();
			ConfigHandler handler = new ConfigHandler();
			File f = new File(c.getCacheDir(), StringUtil.GetFileName(url));
			Log.i("GarleLia", "parseUrl="+url);

			HttpUtil.downloadFile(url, f);
			parser.parse(f, handler);
			items = handler.getFeeds();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return items;
	}
}
