// Stand-in for the host team server: one comment of a work item.
package com.ibm.team.workitem.common.model;

import com.ibm.team.foundation.common.text.XMLString;
import com.ibm.team.repository.common.IContributorHandle;

import java.sql.Timestamp;

public interface IComment {
	IContributorHandle getCreator();

	Timestamp getCreationDate();

	XMLString getHTMLContent();
}
