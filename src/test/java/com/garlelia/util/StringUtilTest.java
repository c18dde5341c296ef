/*
 * Checks StringUtil's word helpers: the stem candidates used to look up a tapped word, the span of
 * the word at a text offset, the file name at the end of a URL, and a regex's first match. It also
 * checks the player's minutes:seconds time text.
 */
package com.garlelia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The rules a tapped or typed word is looked up by, and the player's time text. */
public class StringUtilTest {

	@Test
	public void inflectedFormsGiveTheirStems() {
		assertEquals("party", StringUtil.getProperWords("parties"));
		// When a suffix rule could leave more than one stem, every candidate is returned, joined
		// with '|'. A word that no rule changes gives null.
		assertEquals("shelf|shelfe", StringUtil.getProperWords("shelves"));
		assertEquals("typ|type", StringUtil.getProperWords("types"));
		assertEquals("stop|stopp|stoppe", StringUtil.getProperWords("stopped"));
		assertEquals("run|runn|runne", StringUtil.getProperWords("running"));
		assertEquals("thing", StringUtil.getProperWords("things"));
		assertNull(StringUtil.getProperWords("love"));
	}

	@Test
	public void wordScopeStopsAtSeparatorsAndChinese() {
		String line = "Love is all, we need.";
		// Offset 9 is inside "all", which runs from 8 up to the comma at 11, so the span is
		// start-inclusive and end-exclusive. An offset equal to the length gives an empty span. In
		// "爱love你", Chinese characters end the word just as spaces do.
		assertArrayEquals(new int[] { 8, 11 }, StringUtil.GetWordScope(line, 9));
		assertArrayEquals(new int[] { 0, 4 }, StringUtil.GetWordScope(line, 0));
		assertArrayEquals(new int[] { 21, 21 }, StringUtil.GetWordScope(line, 21));
		assertArrayEquals(new int[] { 1, 5 }, StringUtil.GetWordScope("爱love你", 3));
	}

	@Test
	public void fileNamesAndFirstMatches() {
		assertEquals("voa.xml", StringUtil.GetFileName("http://www.app.example/feed/voa.xml"));
		// Only group 1 of the first match is returned, so "3" is left out; no match gives null.
		assertEquals(java.util.Arrays.asList("12"), StringUtil.GetMatch("(\\d+)", "a12b3"));
		assertNull(StringUtil.GetMatch("(\\d+)", "ab"));
	}

	@Test
	public void timeSpanIsMinutesAndSeconds() {
		// 65999 ms is truncated to 65 s, so it shows as 01:05, and 600000 ms shows as 10:00.
		assertEquals("01:05/10:00", StringUtil.getTimeSpan(65999, 600000));
	}
}
