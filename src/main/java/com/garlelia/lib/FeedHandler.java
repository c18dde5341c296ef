/*
 * SAX handler that turns an RSS-style feed into one map per item element, keyed by title, link,
 * author, description, pubdate, guid, audio and script. It also reads the optional count attribute
 * of the rss root into recordCount. Callers parse with it and read getFeeds afterwards; the list
 * is created in startDocument.
 */
package com.garlelia.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FeedHandler extends DefaultHandler{
	private List<Map<String, String>> Feeds ;
	private Map<String,String> currentFeed;
	private StringBuilder builder;
	public int recordCount=0;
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
		// Elements before the first item are ignored because no map exists yet.
		if(this.currentFeed!=null)
		{
			// title, guid and script lose newlines and are trimmed, audio is only trimmed, and the
			// rest keep raw text, surrounding whitespace included.
			if (localName.equalsIgnoreCase("title")) {
				this.currentFeed.put("title", builder.toString().replaceAll("\n", "").trim());
			} else if (localName.equalsIgnoreCase("link")) {
				this.currentFeed.put("link", builder.toString());
			} else if (localName.equalsIgnoreCase("author")) {
				this.currentFeed.put("author", builder.toString());
			} else if (localName.equalsIgnoreCase("description")) {
				this.currentFeed.put("description", builder.toString());
			} else if (localName.equalsIgnoreCase("pubdate")){
				this.currentFeed.put("pubdate", builder.toString());
			}else if (localName.equalsIgnoreCase("guid")){
				this.currentFeed.put("guid", builder.toString().replaceAll("\n", "").trim());
			}else if (localName.equalsIgnoreCase("audio")){
				this.currentFeed.put("audio", builder.toString().trim());
			}else if (localName.equalsIgnoreCase("script")){
				this.currentFeed.put("script", builder.toString().replaceAll("\n", "").trim());
			}else if (localName.equalsIgnoreCase("item")) {
				Feeds.add(currentFeed);
			}
			builder.setLength(0);
		}		
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();	
		this.Feeds=new ArrayList<Map<String, String>>();
		this.builder=new StringBuilder();
		
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		// Cleared here and at end tags, so text between elements does not leak into the next
		// value.
		builder.setLength(0);
		if(localName.equalsIgnoreCase("item")){
			this.currentFeed=new HashMap<String, String>();
		}
		else if(localName.equalsIgnoreCase("rss")){
			if(attributes.getValue("count")!=null){
				// A non-numeric count throws NumberFormatException, ending the parse.
				recordCount=Integer.parseInt(attributes.getValue("count"));
			}
		}
	}
}
