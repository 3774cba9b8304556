// Stand-in for the host team server: a work item, with its built-in and custom attributes.
package com.ibm.team.workitem.common.model;

import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.workitem.common.internal.model.ModelPackage;

import java.sql.Timestamp;
import java.util.List;

public interface IWorkItem extends IAuditable, IWorkItemHandle {
	IItemType ITEM_TYPE = IItemType.IRegistry.INSTANCE.getItemType(ModelPackage.eINSTANCE.getWorkItem().getName(),
			ModelPackage.eNS_URI);

	String SUMMARY_PROPERTY = "summary";
	String TYPE_PROPERTY = "workItemType";
	String PROJECT_AREA_PROPERTY = "projectArea";
	String PRIORITY_PROPERTY = "internalPriority";
	String SEVERITY_PROPERTY = "internalSeverity";

	int getId();

	String getWorkItemType();

	void setWorkItemType(String type);

	XMLString getHTMLSummary();

	void setHTMLSummary(XMLString summary);

	XMLString getHTMLDescription();

	void setHTMLDescription(XMLString description);

	IContributorHandle getOwner();

	void setOwner(IContributorHandle owner);

	IContributorHandle getCreator();

	Timestamp getCreationDate();

	ICategoryHandle getCategory();

	void setCategory(ICategoryHandle category);

	IProjectAreaHandle getProjectArea();

	IIterationHandle getTarget();

	void setTarget(IIterationHandle target);

	Timestamp getDueDate();

	void setDueDate(Timestamp dueDate);

	/** The estimate in milliseconds; -1 when not set. */
	long getDuration();

	void setDuration(long duration);

	Identifier<IState> getState2();

	void setState2(Identifier<IState> state);

	Identifier<IResolution> getResolution2();

	void setResolution2(Identifier<IResolution> resolution);

	Identifier<IPriority> getPriority();

	void setPriority(Identifier<IPriority> priority);

	Identifier<ISeverity> getSeverity();

	void setSeverity(Identifier<ISeverity> severity);

	/** A modifiable copy of the tags; write it back with setTags2. */
	List<String> getTags2();

	void setTags2(List<String> tags);

	IComments getComments();

	List<IAttributeHandle> getCustomAttributes();

	boolean hasCustomAttribute(IAttributeHandle attribute);

	void addCustomAttribute(IAttributeHandle attribute);

	Object getValue(IAttribute attribute);

	void setValue(IAttribute attribute, Object value);

	boolean isAttributeSet(IAttribute attribute);
}
