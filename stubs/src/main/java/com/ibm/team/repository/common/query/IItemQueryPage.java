// Stand-in for the host team server: a page of item handles.
package com.ibm.team.repository.common.query;

import java.util.List;

public interface IItemQueryPage extends IQueryPage {

	/** A new modifiable list of the page's item handles. */
	List getItemHandles();
}
