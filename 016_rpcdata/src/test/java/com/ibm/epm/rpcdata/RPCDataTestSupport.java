package com.ibm.epm.rpcdata;

import static org.junit.Assert.assertEquals;

import com.ibm.epm.component.RequestTestSupport;
import com.ibm.epm.component.request.transport.EPMGETRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.transport.MessageContext;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Runs the command with what it reports kept, and runs requests the way EPMService does once its
 * licence check passed (RequestTestSupport).
 */
final class RPCDataTestSupport extends RequestTestSupport {
	static final String INTERNAL = "com.ibm.team.repotools.rcp.startInternal";
	static final String DATA_FILE = "rpcdata.xml";

	private RPCDataTestSupport() {
	}

	/** The command, keeping what it reports instead of logging it. */
	static class RecordingCommand extends CreateRPCDataCommand {
		final List<String> reported = new ArrayList<String>();

		@Override
		protected void logInfo(String message) {
			reported.add(message);
		}

		@Override
		protected void logError(String message) {
			reported.add(message);
		}
	}

	/** The status of one run of the command and what it reported between login and logout. */
	record Run(int status, List<String> reported) {
	}

	static Run runOnFile(String fromFile) throws Exception {
		RecordingCommand command = new RecordingCommand();
		int status = command.run(Map.of("fromFile", fromFile));
		return new Run(status, command.reported.subList(1, command.reported.size() - 1));
	}

	/** Runs the command on a data file of that text, given by its path. */
	static Run runOn(String xml) throws Exception {
		File file = File.createTempFile("rpcdata", ".xml");
		file.deleteOnExit();
		Files.writeString(file.toPath(), "<rpcdata>" + xml + "</rpcdata>");
		return runOnFile(file.getPath());
	}

	/** The data file of bundle com.ibm.epm.data, found as the command finds it in internal mode. */
	static Document bundledData() throws Exception {
		try (InputStream in = FileLocator.openStream(Platform.getBundle("com.ibm.epm.data"), new Path("resources/" + DATA_FILE), false)) {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		}
	}

	static File bundledDataFile() throws Exception {
		return new File(Platform.getBundle("com.ibm.epm.data").getEntry("resources/" + DATA_FILE).toURI());
	}

	/** The elements of the data file's group of that kind. */
	static List<Element> objects(Document data, String kind) {
		List<Element> objects = new ArrayList<Element>();
		NodeList groups = data.getElementsByTagName("object-type");
		for (int i = 0; i < groups.getLength(); i++) {
			if (kind.equals(((Element) groups.item(i)).getAttribute("name"))) {
				for (Node node = groups.item(i).getFirstChild(); node != null; node = node.getNextSibling()) {
					if (node instanceof Element) {
						objects.add((Element) node);
					}
				}
			}
		}
		return objects;
	}

	/**
	 * Posts the form to the handler EPMFactory picks and returns the new object's relativeHref, read
	 * from the JSON answer under its kind as CreateRPCData reads it. An
	 * admin resource's service refuses it at its own admin licence check (CRIPM0026E); the test then
	 * goes on behind that check too: the form fills a new resource as the POST fills it, and the EPM
	 * server saves it, as the service does next.
	 */
	static String create(String uri, String kind, Map<String, String[]> form, boolean adminResource) throws Exception {
		MessageContext posted = run("post", uri, request("post", form));
		if (!adminResource) {
			assertEquals(uri, null, errorCode(posted.getEPMResponse().getResult()));
			return (String) new RPCSkill(null).getObject(posted.getEPMResponse(), kind).get("relativeHref");
		}
		assertEquals(uri, "CRIPM0026E", errorCode(posted.getEPMResponse().getResult()));
		return server().saveResource(resource(context("post", uri, form)), repository(), null).getLocation();
	}

	/** The object at href read through resources as JSON, found under its kind as the RPC classes find it. */
	static Map<?, ?> read(String href, String kind) throws Exception {
		EPMResponse response = run("get", "resources/" + href, new EPMGETRequest("text/json")).getEPMResponse();
		assertEquals(href, null, errorCode(response.getResult()));
		return new RPCSkill(null).getObject(response, kind);
	}

	/**
	 * Every field of the form comes back: text as sent, numbers by value, links by relativeHref
	 * (a pool's parent without its ":add"), an assignment ("name=relativeHref,...") by its links.
	 */
	static void assertReadBack(String href, String kind, Map<String, String[]> form) throws Exception {
		Map<?, ?> object = read(href, kind);
		for (Map.Entry<String, String[]> field : form.entrySet()) {
			String sent = field.getValue()[0].replace(":add", "");
			Object value = object.get(field.getKey());
			if (value instanceof Number) {
				assertEquals(href + " " + field.getKey(), 0, new BigDecimal(sent).compareTo(new BigDecimal(value.toString())));
			} else if (value instanceof List) {
				assertEquals(href + " " + field.getKey(), new TreeSet<String>(List.of(sent.split(","))), links(((List<?>) value).get(0)));
			} else {
				assertEquals(href + " " + field.getKey(), sent, value instanceof Map ? ((Map<?, ?>) value).get("relativeHref") : String.valueOf(value));
			}
		}
	}

	/** The links of an assignment as name=relativeHref. */
	private static Set<String> links(Object assignment) {
		Set<String> links = new TreeSet<String>();
		((Map<?, ?>) assignment).forEach((name, target) -> {
			if (target instanceof Map) {
				links.add(name + "=" + ((Map<?, ?>) target).get("relativeHref"));
			}
		});
		return links;
	}
}
