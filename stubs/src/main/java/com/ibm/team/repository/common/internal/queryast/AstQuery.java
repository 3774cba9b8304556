// Stand-in for the host team server: a query built on a query model, and its evaluation over the
// stored items: filter, ordering, distinct rows, aggregates and the result limit.
package com.ibm.team.repository.common.internal.queryast;

import com.ibm.team.repository.common.internal.querypath.QueryPath;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IDateTimeInputArg;
import com.ibm.team.repository.common.query.ast.IDynamicQueryModel;
import com.ibm.team.repository.common.query.ast.IEnumInputArg;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IItemHandleInputArg;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericInputArg;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IStringInputArg;
import com.ibm.team.repository.common.query.ast.IUUIDInputArg;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public abstract class AstQuery implements com.ibm.team.repository.common.query.IQuery {

	private final QueryPath root;
	private Predicate filter;
	private final List<Expr> orderFields = new ArrayList<Expr>();
	private final List<Boolean> orderAscending = new ArrayList<Boolean>();
	private boolean distinct;
	private int resultLimit = -1;
	private int argumentCount;

	AstQuery(Object model) {
		this.root = QueryPath.of(model);
	}

	public AstQuery filter(IPredicate predicate) {
		filter = (Predicate) predicate;
		return this;
	}

	public AstQuery orderByAsc(IField field) {
		return orderBy(field, true);
	}

	public AstQuery orderByDsc(IField field) {
		return orderBy(field, false);
	}

	private AstQuery orderBy(IField field, boolean ascending) {
		orderFields.add((Expr) field);
		orderAscending.add(Boolean.valueOf(ascending));
		return this;
	}

	public AstQuery distinct() {
		distinct = true;
		return this;
	}

	public void setResultLimit(int limit) {
		resultLimit = limit;
	}

	public IStringInputArg newStringArg() {
		return newArg();
	}

	public IUUIDInputArg newUUIDArg() {
		return newArg();
	}

	public INumericInputArg newIntegerArg() {
		return newArg();
	}

	public IDateTimeInputArg newDateTimeArg() {
		return newArg();
	}

	public IEnumInputArg newEnumArg() {
		return newArg();
	}

	public IItemHandleInputArg newItemHandleArg() {
		return newArg();
	}

	private synchronized InputArg newArg() {
		return new InputArg(argumentCount++);
	}

	/** The stored items the query is over: those of the root model's type. */
	private List<EObject> candidates(EvalContext.IItemResolver resolver) {
		EClass type = root.getEClass();
		return type == null ? Collections.<EObject> emptyList() : new ArrayList<EObject>(resolver.items(type));
	}

	/** The matching stored items, ordered and limited; each item once. */
	public List<EObject> executeItems(EvalContext.IItemResolver resolver, Object[] parameters) {
		List<Object[]> keyed = new ArrayList<Object[]>();
		for (EObject item : candidates(resolver)) {
			EvalContext context = new EvalContext(resolver, parameters, item);
			EvalContext match = filter == null ? context : context.firstMatch(filter);
			if (match != null) {
				Object[] entry = new Object[orderFields.size() + 1];
				entry[0] = item;
				match.forEach(this::orderKeys, false,
						(c, keys) -> System.arraycopy((Object[]) keys, 0, entry, 1, orderFields.size()));
				keyed.add(entry);
			}
		}
		sort(keyed, 1);
		List<EObject> items = new ArrayList<EObject>();
		for (Object[] entry : limit(keyed)) {
			items.add((EObject) entry[0]);
		}
		return items;
	}

	/** The selected fields (data queries). */
	List<IField> selected() {
		return Collections.emptyList();
	}

	/**
	 * The result rows: one per match (per join binding), ordered, distinct when asked, limited; a
	 * select with aggregates gives one row.
	 */
	public List<Object[]> executeData(EvalContext.IItemResolver resolver, Object[] parameters) {
		List<IField> select = selected();
		List<Expr> columns = new ArrayList<Expr>();
		boolean aggregate = false;
		for (IField field : select) {
			columns.add(field instanceof Aggregate ? ((Aggregate) field).field : (Expr) field);
			aggregate |= field instanceof Aggregate;
		}
		if (columns.isEmpty()) {
			columns.add((Expr) root.getField("itemId")); //$NON-NLS-1$
			columns.add((Expr) root.getField("stateId")); //$NON-NLS-1$
		}
		List<Object[]> rows = new ArrayList<Object[]>();
		for (EObject item : candidates(resolver)) {
			List<EvalContext> matches = new ArrayList<EvalContext>();
			new EvalContext(resolver, parameters, item).matches(filter, matches);
			for (EvalContext match : matches) {
				match.forEach(context -> {
					Object[] row = new Object[columns.size() + orderFields.size()];
					for (int i = 0; i < columns.size(); i++) {
						row[i] = columns.get(i).eval(context);
					}
					Object[] keys = (Object[]) orderKeys(context);
					System.arraycopy(keys, 0, row, columns.size(), keys.length);
					return row;
				}, true, (c, row) -> rows.add((Object[]) row));
			}
		}
		sort(rows, columns.size());
		List<Object[]> result = new ArrayList<Object[]>();
		for (Object[] row : rows) {
			Object[] values = Arrays.copyOf(row, columns.size());
			if (!distinct || !containsRow(result, values)) {
				result.add(values);
			}
		}
		if (aggregate) {
			result = Collections.singletonList(aggregate(select, result));
		}
		return limit(result);
	}

	private Object orderKeys(EvalContext context) {
		Object[] keys = new Object[orderFields.size()];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = orderFields.get(i).eval(context);
		}
		return keys;
	}

	private void sort(List<Object[]> entries, int offset) {
		entries.sort(new Comparator<Object[]>() {
			public int compare(Object[] a, Object[] b) {
				for (int i = 0; i < orderFields.size(); i++) {
					int order = Values.order(a[offset + i], b[offset + i]);
					if (order != 0) {
						return orderAscending.get(i).booleanValue() ? order : -order;
					}
				}
				return 0;
			}
		});
	}

	private <T> List<T> limit(List<T> list) {
		return resultLimit >= 0 && list.size() > resultLimit ? new ArrayList<T>(list.subList(0, resultLimit)) : list;
	}

	private static boolean containsRow(List<Object[]> rows, Object[] row) {
		for (Object[] other : rows) {
			boolean same = true;
			for (int i = 0; i < row.length && same; i++) {
				Object a = Values.norm(row[i]);
				Object b = Values.norm(other[i]);
				same = a == null ? b == null : b != null && Values.eq(a, b);
			}
			if (same) {
				return true;
			}
		}
		return false;
	}

	private static Object[] aggregate(List<IField> select, List<Object[]> rows) {
		Object[] result = new Object[select.size()];
		for (int i = 0; i < result.length; i++) {
			IField field = select.get(i);
			if (!(field instanceof Aggregate)) {
				result[i] = rows.isEmpty() ? null : rows.get(0)[i];
				continue;
			}
			BigDecimal sum = null;
			int count = 0;
			for (Object[] row : rows) {
				Object value = Values.norm(row[i]);
				if (value != null) {
					count++;
					if (value instanceof BigDecimal) {
						sum = sum == null ? (BigDecimal) value : sum.add((BigDecimal) value);
					}
				}
			}
			result[i] = ((Aggregate) field).sum ? sum : Integer.valueOf(count);
		}
		return result;
	}

	/** A data query over the same items, filter and input arguments whose one row holds the number of matching items. */
	public IDataQuery countQuery() {
		Data count = new Data(root);
		((AstQuery) count).filter = filter;
		((AstQuery) count).distinct = true;
		((AstQuery) count).argumentCount = argumentCount;
		count.select(count.count(root.getField("itemId"))); //$NON-NLS-1$
		return count;
	}

	public String toString() {
		return "query " + root + (filter == null ? "" : " where " + filter); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** An item query. */
	public static final class Item extends AstQuery implements IItemQuery {
		public Item(IItemQueryModel model) {
			super(model);
		}
	}

	/** A data query; without selected fields a row holds the item id and state id. */
	public static final class Data extends AstQuery implements IDataQuery {
		private final List<IField> select = new ArrayList<IField>();

		public Data(IDynamicQueryModel model) {
			super(model);
		}

		public Data select(IField... fields) {
			select.addAll(Arrays.asList(fields));
			return this;
		}

		public IField sum(IField field) {
			return new Aggregate(true, field);
		}

		public IField count(IField field) {
			return new Aggregate(false, field);
		}

		List<IField> selected() {
			return select;
		}
	}

	private static final class Aggregate implements IField {
		final boolean sum;
		final Expr field;

		Aggregate(boolean sum, IField field) {
			this.sum = sum;
			this.field = (Expr) field;
		}

		public IPredicate _isNull() {
			return Predicate.isNull(field);
		}

		public String toString() {
			return (sum ? "sum(" : "count(") + field + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
}
