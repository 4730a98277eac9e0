/*
 * Exercises the JSON parser through JSONAnswer, which turns raw text into a tree of JSONData
 * nodes. The tests compare deep lookups with one-level lookups, collect repeated keys across
 * arrays of objects, feed empty input, and feed input with leading text before the object. Values
 * come back as raw text, so strings keep their quotes and arrays lose their brackets.
 */
package com.cyberia.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

// Reglas del parser: busquedas de tags, arrays de objetos, respuestas vacias y con encabezado
public class JSONDataTest
{
	@Test
	public void getTagsFindsKeyInsideArraysOfObjects() throws Exception
	{
		JSONData list_ = new JSONAnswer("{\"a\": {\"list\": [{\"type\": \"x\"}, {\"type\": \"y\"}]}}").getTag("a").getTag("list");
		assertEquals(2, list_.getObjectsArray().size());
		assertEquals("\"y\"", list_.getObjectsArray().get(1).getTagValue("type").getValue());
		List found_ = new ArrayList();
		// getTags appends into the caller's list and descends into each array element, so both
		// "type" keys are found, "x" first.
		list_.getTags("type", found_);
		assertEquals(2, found_.size());
		assertEquals("\"x\"", ((JSONData)found_.get(0)).getValue());
	}

	@Test
	public void lookupsSearchDeepOrOneLevel() throws Exception
	{
		// Here getTag("c") finds the key two levels below a, while getThisLevelTag and getTagValue
		// only match direct children and return null for c.
		JSONData a_ = new JSONAnswer("{\"a\": {\"b\": {\"c\": 1}, \"d\": 2}}").getTag("a");
		assertEquals("1", a_.getTag("c").getValue());
		assertSame(a_.getTag("b"), a_.getThisLevelTag("b"));
		assertNull(a_.getThisLevelTag("c"));
		assertEquals("2", a_.getTagValue("d").getValue());
		assertNull(a_.getTagValue("c"));
	}

	@Test
	public void emptyTextsGiveNoTags() throws Exception
	{
		// An empty string and an empty object both yield zero tags instead of failing.
		assertEquals(0, new JSONAnswer("").getTags().size());
		assertEquals(0, new JSONAnswer("{}").getTags().size());
	}

	@Test
	public void headerIsKeptAndEveryTagParsed() throws Exception
	{
		JSONAnswer answer_ = new JSONAnswer("HTTP/1.1 200 OK {\"a\": 1, \"b\": 2, \"c\": 3}");
		// Text before the first brace is kept by getEncabezado, trailing space included.
		assertEquals("HTTP/1.1 200 OK ", answer_.getEncabezado());
		assertEquals(3, answer_.getTags().size());
		assertEquals("1", answer_.getTag("a").getValue());
		assertEquals("2", answer_.getTag("b").getValue());
		assertEquals("3", answer_.getTag("c").getValue());
	}

	@Test
	public void quotedTextsAndPlainArraysKeepTheirCommas() throws Exception
	{
		// Commas inside a quoted value or an array must not split tags, giving four tags, not
		// seven.
		JSONAnswer answer_ = new JSONAnswer("{\"name\": \"Doe, John\", \"t\": \"{x}\", \"n\": [1, 2, 3], \"x\": 5}");
		assertEquals(4, answer_.getTags().size());
		assertEquals("\"Doe, John\"", answer_.getTag("name").getValue());
		assertEquals("\"{x}\"", answer_.getTag("t").getValue());
		assertEquals("1, 2, 3", answer_.getTag("n").getValue());
		assertEquals("5", answer_.getTag("x").getValue());
	}
}
