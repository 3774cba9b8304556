// Stand-in for the host team server: parses process specification XML into the element tree of a
// ProcessSpecificationModel (a small XML reader, so element offsets in the text are exact).
package com.ibm.team.process.internal.common.model;

import com.ibm.team.process.internal.common.model.settings.BehaviorElement;
import com.ibm.team.process.internal.common.model.settings.BehaviorRoleElement;
import com.ibm.team.process.internal.common.model.settings.OperationBehaviorConfiguration;
import com.ibm.team.process.internal.common.model.settings.ProcessConfigurationElement;
import com.ibm.team.process.internal.common.model.specification.ConfigurationDataElement;
import com.ibm.team.process.internal.common.model.specification.DataElement;
import com.ibm.team.process.internal.common.model.specification.ProcessSpecificationElement;
import com.ibm.team.process.internal.common.model.specification.ProcessSpecificationModel;
import com.ibm.team.process.internal.common.model.specification.ProjectConfigurationElement;
import com.ibm.team.process.internal.common.model.specification.TeamConfigurationElement;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class ModelGenerator {
	private final Map<String, Object> directives = new HashMap<String, Object>();

	/** A generator of the model's element tree (ProcessSpecificationModel.initialize keeps the root it returns). */
	public ModelGenerator(ProcessSpecificationModel model) {
	}

	public void setDirective(String directive, Object value) {
		directives.put(directive, value);
	}

	/** The root element of the given specification text; IllegalArgumentException when it is not well-formed. */
	public ProcessConfigurationElement generate(String xml) {
		boolean offsets = Boolean.TRUE.equals(directives.get(ElementBuilderDirectives.COMPUTE_ELEMENT_OFFSETS));
		Deque<ProcessConfigurationElement> open = new ArrayDeque<ProcessConfigurationElement>();
		ProcessConfigurationElement root = null;
		int pos = 0;
		int length = xml.length();
		while (pos < length) {
			if (xml.startsWith("<?", pos)) {
				pos = skipPast(xml, "?>", pos);
			} else if (xml.startsWith("<!--", pos)) {
				pos = skipPast(xml, "-->", pos);
			} else if (xml.startsWith("<![CDATA[", pos)) {
				pos = skipPast(xml, "]]>", pos);
			} else if (xml.startsWith("<!", pos)) {
				int depth = 0;
				for (pos += 2; pos < length && (xml.charAt(pos) != '>' || depth > 0); pos++) {
					if (xml.charAt(pos) == '[')
						depth++;
					else if (xml.charAt(pos) == ']')
						depth--;
				}
				pos++;
			} else if (xml.startsWith("</", pos)) {
				int end = xml.indexOf('>', pos);
				if (end < 0 || open.isEmpty())
					throw malformed(pos);
				String name = localName(xml.substring(pos + 2, end).trim());
				ProcessConfigurationElement element = open.pop();
				if (!element.getName().equals(name))
					throw malformed(pos);
				if (offsets)
					element.setOffsets(element.getStartOffset(), end + 1);
				pos = end + 1;
			} else if (xml.charAt(pos) == '<') {
				int start = pos;
				pos++;
				int nameStart = pos;
				while (pos < length && !Character.isWhitespace(xml.charAt(pos)) && xml.charAt(pos) != '/' && xml.charAt(pos) != '>')
					pos++;
				ProcessConfigurationElement element = createElement(localName(xml.substring(nameStart, pos)), open.peek());
				boolean empty = false;
				while (true) {
					while (pos < length && Character.isWhitespace(xml.charAt(pos)))
						pos++;
					if (pos >= length)
						throw malformed(start);
					char c = xml.charAt(pos);
					if (c == '>') {
						pos++;
						break;
					}
					if (c == '/') {
						if (!xml.startsWith("/>", pos))
							throw malformed(pos);
						pos += 2;
						empty = true;
						break;
					}
					int eq = xml.indexOf('=', pos);
					if (eq < 0)
						throw malformed(pos);
					String attribute = xml.substring(pos, eq).trim();
					pos = eq + 1;
					while (pos < length && Character.isWhitespace(xml.charAt(pos)))
						pos++;
					if (pos >= length || (xml.charAt(pos) != '"' && xml.charAt(pos) != '\''))
						throw malformed(pos);
					int close = xml.indexOf(xml.charAt(pos), pos + 1);
					if (close < 0)
						throw malformed(pos);
					element.setAttribute(attribute, decode(xml.substring(pos + 1, close)));
					pos = close + 1;
				}
				if (offsets)
					element.setOffsets(start, empty ? pos : -1);
				if (open.isEmpty()) {
					if (root != null)
						throw malformed(start);
					root = element;
				} else {
					open.peek().addChild(element);
				}
				if (!empty)
					open.push(element);
			} else {
				int next = xml.indexOf('<', pos);
				pos = next < 0 ? length : next;
			}
		}
		if (root == null || !open.isEmpty())
			throw new IllegalArgumentException("Process specification is not well-formed XML");
		return root;
	}

	/** Elements that the specification model navigates get their own classes. */
	private static ProcessConfigurationElement createElement(String name, ProcessConfigurationElement parent) {
		String parentName = parent == null ? null : parent.getName();
		if (parent == null && name.equals("process-specification"))
			return new ProcessSpecificationElement(name);
		if (name.equals("project-configuration") && parent instanceof ProcessSpecificationElement)
			return new ProjectConfigurationElement(name);
		if (name.equals("team-configuration") && parent instanceof ProcessSpecificationElement)
			return new TeamConfigurationElement(name);
		if (name.equals("data") && (parent instanceof ProjectConfigurationElement || parent instanceof TeamConfigurationElement))
			return new DataElement(name);
		if (name.equals("configuration-data") && parent instanceof DataElement)
			return new ConfigurationDataElement(name);
		if (name.equals("behavior") && (parent instanceof ProjectConfigurationElement || parent instanceof TeamConfigurationElement))
			return new BehaviorElement(name);
		if (name.equals("role") && parent instanceof BehaviorElement)
			return new BehaviorRoleElement(name);
		if (name.equals("operation") && parent instanceof BehaviorRoleElement)
			return new OperationBehaviorConfiguration(name);
		return new ProcessConfigurationElement(name);
	}

	private static String localName(String name) {
		return name.substring(name.indexOf(':') + 1);
	}

	private static int skipPast(String xml, String terminator, int pos) {
		int end = xml.indexOf(terminator, pos);
		if (end < 0)
			throw malformed(pos);
		return end + terminator.length();
	}

	private static String decode(String value) {
		if (value.indexOf('&') < 0)
			return value;
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			int semicolon = c == '&' ? value.indexOf(';', i) : -1;
			if (semicolon < 0) {
				text.append(c);
				continue;
			}
			String entity = value.substring(i + 1, semicolon);
			if (entity.equals("lt"))
				text.append('<');
			else if (entity.equals("gt"))
				text.append('>');
			else if (entity.equals("amp"))
				text.append('&');
			else if (entity.equals("quot"))
				text.append('"');
			else if (entity.equals("apos"))
				text.append('\'');
			else if (entity.startsWith("#x"))
				text.appendCodePoint(Integer.parseInt(entity.substring(2), 16));
			else if (entity.startsWith("#"))
				text.appendCodePoint(Integer.parseInt(entity.substring(1)));
			else
				text.append('&').append(entity).append(';');
			i = semicolon;
		}
		return text.toString();
	}

	private static IllegalArgumentException malformed(int offset) {
		return new IllegalArgumentException("Process specification is not well-formed XML at offset " + offset);
	}
}
