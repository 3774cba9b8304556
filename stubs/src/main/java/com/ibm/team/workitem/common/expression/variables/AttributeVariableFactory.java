// Stand-in for the host team server: creates query variables by id: "currentUser" (the user the
// query runs for), "currentProjectArea", and "today" (midnight of the current day in the
// context's time zone, shifted by the number of days given as argument).
package com.ibm.team.workitem.common.expression.variables;

import com.ibm.icu.util.Calendar;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IContributorHandle;

import java.sql.Timestamp;

import org.eclipse.core.runtime.IProgressMonitor;

public class AttributeVariableFactory {
	public static final String CURRENT_USER = "currentUser"; //$NON-NLS-1$
	public static final String CURRENT_PROJECT_AREA = "currentProjectArea"; //$NON-NLS-1$
	public static final String TODAY = "today"; //$NON-NLS-1$

	private static final AttributeVariableFactory INSTANCE = new AttributeVariableFactory();

	private AttributeVariableFactory() {
	}

	public static AttributeVariableFactory getInstance() {
		return INSTANCE;
	}

	/** A new variable of the id, or null for an unknown id. */
	public IAttributeVariable<?> getVariable(String id) {
		if (CURRENT_USER.equals(id)) {
			return new Variable<IContributorHandle>(id, "Current User") { //$NON-NLS-1$
				public IContributorHandle evaluate(IEvaluationContext context, IProgressMonitor monitor) {
					return context.getCurrentContributor();
				}
			};
		}
		if (CURRENT_PROJECT_AREA.equals(id)) {
			return new Variable<IProjectAreaHandle>(id, "Current Project Area") { //$NON-NLS-1$
				public IProjectAreaHandle evaluate(IEvaluationContext context, IProgressMonitor monitor) {
					return context.getProjectArea();
				}
			};
		}
		if (TODAY.equals(id)) {
			return new Variable<Timestamp>(id, "Today") { //$NON-NLS-1$
				public Timestamp evaluate(IEvaluationContext context, IProgressMonitor monitor) {
					Calendar calendar = Calendar.getInstance(context.getTimeZone());
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					calendar.set(Calendar.MILLISECOND, 0);
					String arguments = getArguments();
					if (arguments != null && arguments.trim().length() > 0) {
						calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(arguments.trim()));
					}
					return new Timestamp(calendar.getTimeInMillis());
				}
			};
		}
		return null;
	}

	private static abstract class Variable<T> implements IAttributeVariable<T> {
		private final String fId;
		private final String fDisplayName;
		private String fArguments;

		Variable(String id, String displayName) {
			fId = id;
			fDisplayName = displayName;
		}

		public String getId() {
			return fId;
		}

		public String getDisplayName() {
			return fDisplayName;
		}

		public String getArguments() {
			return fArguments;
		}

		public void setArguments(String arguments) {
			fArguments = arguments;
		}
	}
}
