// Stand-in for the host team server: an item type plus the properties to fetch of it.
package com.ibm.team.workitem.common.model;

import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.ITeamArea;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

public class ItemProfile<T extends IItem> {
	public static final ItemProfile<IProjectArea> PROJECT_AREA_DEFAULT = createProfile(IProjectArea.ITEM_TYPE,
			Arrays.asList(IItem.ITEM_ID_PROPERTY, IItem.STATE_ID_PROPERTY, "name"));

	public static final ItemProfile<ITeamArea> TEAM_AREA_DEFAULT = createProfile(ITeamArea.ITEM_TYPE,
			Arrays.asList(IItem.ITEM_ID_PROPERTY, IItem.STATE_ID_PROPERTY, "name"));

	public static final ItemProfile<IContributor> CONTRIBUTOR_DEFAULT = createProfile(IContributor.ITEM_TYPE,
			Arrays.asList(IItem.ITEM_ID_PROPERTY, IItem.STATE_ID_PROPERTY, "name", "userId"));

	private final IItemType fItemType;
	private final Collection<String> fProperties;

	private ItemProfile(IItemType itemType, Collection<String> properties) {
		fItemType = itemType;
		fProperties = Collections.unmodifiableSet(new LinkedHashSet<String>(properties));
	}

	public static <T extends IItem> ItemProfile<T> createProfile(IItemType itemType, Collection<String> properties) {
		return new ItemProfile<T>(itemType, properties);
	}

	public IItemType getItemType() {
		return fItemType;
	}

	public Collection<String> getProperties() {
		return fProperties;
	}
}
