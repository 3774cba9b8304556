// Stand-in for the host team server: full text search, a word match over the string attributes of the stored items.
package com.ibm.team.fulltext.common.service;

import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.fulltext.common.model.IScoredResult;
import com.ibm.team.repository.common.IContext;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * find keeps the items holding every word of the query, scored by how much of their text those
 * words make up; the duplicate searches keep the items sharing any word of three letters or more,
 * scored by the share of the words found. A result is {@code <item type>/<item id>}.
 */
public class FullTextService extends AbstractService implements IFullTextService {
	private static final int MAX_SCORE = 100000;

	/** The result URI of an item: {@code <namespace>.<type name>/<item id>}. */
	public static String toResult(IItemHandle item) {
		IItemType type = item.getItemType();
		return type.getNamespaceURI() + "." + type.getName() + "/" + item.getItemId().getUuidValue();
	}

	/** The item handle a result URI names. */
	public static IItemHandle toItemHandle(String result) {
		int slash = result.lastIndexOf('/');
		return toItemType(result.substring(0, slash)).createItemHandle(UUID.valueOf(result.substring(slash + 1)), null);
	}

	/** The item type a scope or result type names: {@code <namespace>.<type name>}. */
	public static IItemType toItemType(String type) {
		int dot = type.lastIndexOf('.');
		return IItemType.IRegistry.INSTANCE.getItemType(type.substring(dot + 1), type.substring(0, dot));
	}

	public IScoredResult[] find(String query, String[] scopes, String resultType, UUID[] context) throws TeamRepositoryException {
		Set<String> terms = new LinkedHashSet<String>(words(query));
		List<ScoredResult> results = new ArrayList<ScoredResult>();
		if (terms.isEmpty()) {
			return new IScoredResult[0];
		}
		for (IItem item : items(scopes, context)) {
			List<String> words = words(text(item));
			if (!new HashSet<String>(words).containsAll(terms)) {
				continue;
			}
			int hits = 0;
			for (String word : words) {
				if (terms.contains(word)) {
					hits++;
				}
			}
			results.add(new ScoredResult(toResult(item), MAX_SCORE * hits / words.size()));
		}
		return sorted(results);
	}

	public IScoredResult[] findDuplicate(String summary, String description, String resultType, String[] scopes, UUID[] context)
			throws TeamRepositoryException {
		return duplicates(join(summary, description), null, scopes, context);
	}

	public IScoredResult[] findDuplicateByReference(String uri, String summary, String description, String resultType,
			String[] scopes, UUID[] context) throws TeamRepositoryException {
		IItemHandle item = toItemHandle(uri);
		String text = summary == null && description == null
				? text(repositoryItemService().fetchItem(item, IRepositoryItemService.COMPLETE))
				: join(summary, description);
		return duplicates(text, item, scopes, context);
	}

	private IScoredResult[] duplicates(String text, IItemHandle excluded, String[] scopes, UUID[] context)
			throws TeamRepositoryException {
		Set<String> terms = new LinkedHashSet<String>();
		for (String word : words(text)) {
			if (word.length() >= 3) {
				terms.add(word);
			}
		}
		List<ScoredResult> results = new ArrayList<ScoredResult>();
		if (terms.isEmpty()) {
			return new IScoredResult[0];
		}
		for (IItem item : items(scopes, context)) {
			if (excluded != null && item.sameItemId(excluded)) {
				continue;
			}
			Set<String> found = new HashSet<String>(words(text(item)));
			found.retainAll(terms);
			if (!found.isEmpty()) {
				results.add(new ScoredResult(toResult(item), MAX_SCORE * found.size() / terms.size()));
			}
		}
		return sorted(results);
	}

	/** The current items of the scope types that the contexts (and PUBLIC) let one read. */
	private List<IItem> items(String[] scopes, UUID[] context) throws TeamRepositoryException {
		Set<UUID> readable = context == null ? null : new HashSet<UUID>(Arrays.asList(context));
		List<IItem> items = new ArrayList<IItem>();
		for (String scope : scopes) {
			IItemType type = toItemType(scope);
			if (type == null) {
				continue;
			}
			IItemQuery query = IItemQuery.FACTORY.newInstance(type.getQueryModel());
			@SuppressWarnings("unchecked")
			List<IItemHandle> handles = getService(IQueryService.class).queryItems(query, new Object[0], 0).getItemHandles();
			for (IItem item : repositoryItemService().fetchItems(handles.toArray(new IItemHandle[handles.size()]),
					IRepositoryItemService.COMPLETE)) {
				UUID contextId = item.getContextId();
				if (readable == null || contextId == null || IContext.PUBLIC.equals(contextId) || readable.contains(contextId)) {
					items.add(item);
				}
			}
		}
		return items;
	}

	private IRepositoryItemService repositoryItemService() {
		return getService(IRepositoryItemService.class);
	}

	/** The string and XMLString attribute values of an item, markup dropped (rich text is kept as XML text). */
	private static String text(IItem item) {
		StringBuilder text = new StringBuilder();
		EObject object = (EObject) item;
		for (EAttribute attribute : object.eClass().getEAllAttributes()) {
			Object value = object.eGet(attribute);
			for (Object element : value instanceof List ? (List<?>) value : Arrays.asList(value)) {
				if (element instanceof String) {
					text.append(XMLString.createFromXMLText((String) element).getPlainText()).append('\n');
				} else if (element instanceof XMLString) {
					text.append(((XMLString) element).getPlainText()).append('\n');
				}
			}
		}
		return text.toString();
	}

	private static String join(String summary, String description) {
		return (summary == null ? "" : summary) + "\n" + (description == null ? "" : description);
	}

	private static List<String> words(String text) {
		List<String> words = new ArrayList<String>();
		for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
			if (!word.isEmpty()) {
				words.add(word);
			}
		}
		return words;
	}

	private static IScoredResult[] sorted(List<ScoredResult> results) {
		results.sort((a, b) -> b.fScore - a.fScore);
		return results.toArray(new IScoredResult[results.size()]);
	}

	private static class ScoredResult implements IScoredResult {
		private final String fResult;
		private final int fScore;

		ScoredResult(String result, int score) {
			fResult = result;
			fScore = score;
		}

		public String getResult() {
			return fResult;
		}

		public int getScore() {
			return fScore;
		}

		public String toString() {
			return fResult + " (" + fScore + ")";
		}
	}
}
