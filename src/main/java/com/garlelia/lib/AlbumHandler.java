/*
 * Turns SAX events into a list of string maps. startDocument creates the list and the text buffer,
 * and startElement opens a new map at each item element and clears the buffer. characters appends
 * text, and endElement stores the trimmed text under the closing element's local name or, when the
 * item itself closes, adds the map to the list. getFeeds returns that list once parsing has ended.
 */
package com.garlelia.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an album list: each item element becomes a map from its child elements' names (album_id,
 * name, description, type) to their text.
 */
public class AlbumHandler extends DefaultHandler {
	/**
	 * Null until startDocument runs; items are added in document order.
	 */
	private List<Map<String, String>> Feeds;
	/**
	 * Set only between an item's start and end tags; text and elements outside any item are not
	 * kept.
	 */
	private Map<String, String> currentItem;
	private StringBuilder builder;

	public List<Map<String, String>> getFeeds() {
		return this.Feeds;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// SAX may split one text run over several calls, so the text is appended rather than set.
		this.builder.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		if (this.currentItem != null) {
			if (localName.equalsIgnoreCase("item")) {
				Feeds.add(currentItem);
				currentItem = null;
			} else {
				// A child name repeated inside one item replaces the earlier value, and trimming
				// drops the indenting around the text.
				this.currentItem.put(localName, builder.toString().trim());
			}
			builder.setLength(0);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		this.Feeds = new ArrayList<Map<String, String>>();
		this.builder = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		if (localName.equalsIgnoreCase("item")) {
			this.currentItem = new HashMap<String, String>();
		}
		// Cleared at every start tag, so a value holds only the text after the last opening tag;
		// whitespace between an item tag and its first child is discarded.
		builder.setLength(0);
	}
}
