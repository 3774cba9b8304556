// Stand-in for the host team server: rich text kept as XML markup, convertible to and from plain text.
package com.ibm.team.foundation.common.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class XMLString {
	private static final Pattern LINE_BREAK = Pattern.compile("<br\\s*/?>", Pattern.CASE_INSENSITIVE);
	private static final Pattern TAG = Pattern.compile("<[^>]*>");
	private static final Pattern ENTITY = Pattern.compile("&(#x[0-9a-fA-F]+|#[0-9]+|[a-zA-Z]+);");

	private final String fXMLText;

	private XMLString(String xmlText) {
		fXMLText = xmlText;
	}

	public static XMLString createFromXMLText(String xmlText) {
		return new XMLString(xmlText == null ? "" : xmlText);
	}

	/** Escapes the markup characters; line breaks become {@code <br/>}. */
	public static XMLString createFromPlainText(String plainText) {
		if (plainText == null) {
			return new XMLString("");
		}
		StringBuilder xml = new StringBuilder(plainText.length());
		for (int i = 0; i < plainText.length(); i++) {
			char c = plainText.charAt(i);
			switch (c) {
			case '&': xml.append("&amp;"); break;
			case '<': xml.append("&lt;"); break;
			case '>': xml.append("&gt;"); break;
			case '"': xml.append("&quot;"); break;
			case '\'': xml.append("&apos;"); break;
			case '\r': break;
			case '\n': xml.append("<br/>"); break;
			default: xml.append(c);
			}
		}
		return new XMLString(xml.toString());
	}

	public String getXMLText() {
		return fXMLText;
	}

	/** The text without markup: {@code <br/>} gives a line break, other tags are dropped, entities decoded. */
	public String getPlainText() {
		String text = TAG.matcher(LINE_BREAK.matcher(fXMLText).replaceAll("\n")).replaceAll("");
		Matcher m = ENTITY.matcher(text);
		StringBuilder plain = new StringBuilder(text.length());
		while (m.find()) {
			m.appendReplacement(plain, Matcher.quoteReplacement(decode(m.group(1), m.group())));
		}
		m.appendTail(plain);
		return plain.toString();
	}

	private static String decode(String entity, String whole) {
		if (entity.startsWith("#x")) {
			return new String(Character.toChars(Integer.parseInt(entity.substring(2), 16)));
		}
		if (entity.startsWith("#")) {
			return new String(Character.toChars(Integer.parseInt(entity.substring(1))));
		}
		switch (entity) {
		case "amp": return "&";
		case "lt": return "<";
		case "gt": return ">";
		case "quot": return "\"";
		case "apos": return "'";
		case "nbsp": return "\u00a0";
		default: return whole;
		}
	}

	public boolean equals(Object obj) {
		return obj instanceof XMLString && fXMLText.equals(((XMLString) obj).fXMLText);
	}

	public int hashCode() {
		return fXMLText.hashCode();
	}

	public String toString() {
		return fXMLText;
	}
}
