/*
 * Pairs an item type with a read-only collection of property names to fetch for items of that
 * type. Every static factory funnels into the three-argument constructor, whether the names are
 * given by the caller, taken as the full set from AuditablesHelper.allProperties, or taken from
 * AuditablesHelper.AUDITABLE_SMALL_PROFILE. The constructor checks that each name belongs to the
 * type, so a profile can only be built from properties the type has.
 */
package com.ibm.epm.component.util;

import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.Assert;

/**
 * A ResourceProfile is a collection of properties to be retrieved for an auditable item. These
 * collections exist as a means for client code to specify to us what data should be fetched without
 * having to load all available data.
 */

public class ResourceProfile<T extends IItemHandle>
{

  private IItemType fItemType;

  private Collection<String> fProperties;

  private ResourceProfile(IItemType itemType, Collection<String> properties)
  {
    this(itemType, properties, false);
  }

  private ResourceProfile(IItemType itemType, Collection<String> properties,
      boolean containsReferences)
  {
    super();

    // An unknown property name makes this assertion fail and no profile is created; an empty
    // collection passes, giving a profile that fetches nothing.
    Assert.isTrue(AuditablesHelper.allProperties(itemType).containsAll(properties));

    fItemType = itemType;
    // The wrapper is a view over the caller's collection: callers of getProperties cannot change
    // it, but later changes made through the original collection still show through.
    fProperties = Collections.unmodifiableCollection(properties);
  }

  public static <T extends IItemHandle> ResourceProfile<T> createProfile(IItemType itemType,
      Collection<String> properties)
  {
    return createProfile(itemType, properties, false);
  }

  public static <T extends IItemHandle> ResourceProfile<T> createProfile(
      IEPMResourceHandle resourceHandle, Collection<String> properties)
  {
    // The handle must be an EPMResourceHandle instance; any other IEPMResourceHandle
    // implementation fails this cast with a ClassCastException.
    return createProfile(((EPMResourceHandle) resourceHandle).getHandle().getItemType(),
        properties);
  }

  public static <T extends IItemHandle> ResourceProfile<T> createProfile(IItemType itemType,
      Collection<String> properties, boolean containsReferences)
  {
    return new ResourceProfile<T>(itemType, properties, containsReferences);
  }

  /**
   * Create an all inclusive ResourceProfile for a given item type, containing all of its
   * properties.
   * 
   * @param <T>
   * @param itemType
   * @return
   */
  public static <T extends IItemHandle> ResourceProfile<T> createFullProfile(IItemType itemType)
  {
    return createFullProfile(itemType, false);
  }
  
  public static <T extends IItemHandle> ResourceProfile<T> createFullProfile(
      IEPMResourceHandle resourceHandle)
  {
    return createFullProfile(((EPMResourceHandle) resourceHandle).getHandle().getItemType());
  }

  public static <T extends IItemHandle> ResourceProfile<T> createFullProfile(IItemType itemType,
      boolean containsReferences)
  {
    // The constructor's assertion always holds here, because the property set is the same one it
    // is checked against.
    return new ResourceProfile<T>(itemType, AuditablesHelper.allProperties(itemType),
        containsReferences);
  }

  public static <T extends IItemHandle> ResourceProfile<T> createSmallProfile(IItemType itemType)
  {
    return createSmallProfile(itemType, false);
  }

  public static <T extends IItemHandle> ResourceProfile<T> createSmallProfile(IItemType itemType,
      boolean containsReferences)
  {
    // The shared small set is still checked against this type's full property set, so this only
    // works for types that declare every property in it.
    return new ResourceProfile<T>(itemType, AuditablesHelper.AUDITABLE_SMALL_PROFILE,
        containsReferences);
  }

  public static ResourceProfile<IWorkItem> createSmallProfileForWorkItem()
  {
    return createSmallProfile(IWorkItem.ITEM_TYPE, false);
  }

  public static ResourceProfile<IWorkItem> createFullProfileForWorkItem()
  {
    return createFullProfile(IWorkItem.ITEM_TYPE, false);
  }

  public Collection<String> getProperties()
  {
    // Calling add or remove on the returned collection throws UnsupportedOperationException.
    return fProperties;
  }

  public IItemType getItemType()
  {
    return fItemType;
  }
}
