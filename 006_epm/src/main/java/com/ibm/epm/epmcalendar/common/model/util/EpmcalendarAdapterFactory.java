/*
 * Supplies EMF adapters for objects of the calendar model package. isFactoryForType tells callers
 * whether the factory handles an object. createAdapter runs modelSwitch, which sends the target to
 * the case method for its type, and each case calls the matching create method. Every create
 * method here returns null, so the factory makes no adapters on its own; overriding a create
 * method is how a type gets one.
 */
package com.ibm.epm.epmcalendar.common.model.util;

import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarException;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarExceptionHandle;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarHandle;
import com.ibm.epm.epmcalendar.common.model.EpmcalendarPackage;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IManagedItem;
import com.ibm.team.repository.common.IManagedItemHandle;
import com.ibm.team.repository.common.model.Auditable;
import com.ibm.team.repository.common.model.AuditableHandle;
import com.ibm.team.repository.common.model.Item;
import com.ibm.team.repository.common.model.ItemHandle;
import com.ibm.team.repository.common.model.ManagedItem;
import com.ibm.team.repository.common.model.ManagedItemHandle;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 */
public class EpmcalendarAdapterFactory extends AdapterFactoryImpl
{
  /**
   * Static, so it is filled in by the first constructor call and shared by all instances;
   * isFactoryForType compares against it by identity.
   */
  protected static EpmcalendarPackage modelPackage;

  /**
   * Binds modelPackage to the package singleton only when no earlier instance has already done so.
   */
  public EpmcalendarAdapterFactory()
  {
    if (modelPackage == null)
    {
      modelPackage = EpmcalendarPackage.eINSTANCE;
    }
  }

  /**
   * Returns true for the package object itself, or for an EObject whose EClass's package is this
   * one, compared by identity. Any other object gives false, including null and EObjects from
   * other packages.
   */
  public boolean isFactoryForType(Object object)
  {
    if (object == modelPackage)
    {
      return true;
    }
    if (object instanceof EObject)
    {
      if (((EObject) object).eClass().getEPackage() == modelPackage)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    else
    {
      return false;
    }
  }

  /**
   * Each case returns the result of its create method. Because those methods return null, the
   * switch result is null for every type unless one of them is overridden; defaultCase handles the
   * plain EObject type.
   */
  protected EpmcalendarSwitch modelSwitch = new EpmcalendarSwitch() {
    public Object caseEPMCalendar(EPMCalendar object)
    {
      return createEPMCalendarAdapter();
    }

    public Object caseEPMCalendarHandle(EPMCalendarHandle object)
    {
      return createEPMCalendarHandleAdapter();
    }

    public Object caseEPMCalendarException(EPMCalendarException object)
    {
      return createEPMCalendarExceptionAdapter();
    }

    public Object caseEPMCalendarExceptionHandle(EPMCalendarExceptionHandle object)
    {
      return createEPMCalendarExceptionHandleAdapter();
    }

    public Object caseItemHandleFacade(IItemHandle object)
    {
      return createItemHandleFacadeAdapter();
    }

    public Object caseItemHandle(ItemHandle object)
    {
      return createItemHandleAdapter();
    }

    public Object caseItemFacade(IItem object)
    {
      return createItemFacadeAdapter();
    }

    public Object caseItem(Item object)
    {
      return createItemAdapter();
    }

    public Object caseManagedItemHandleFacade(IManagedItemHandle object)
    {
      return createManagedItemHandleFacadeAdapter();
    }

    public Object caseManagedItemHandle(ManagedItemHandle object)
    {
      return createManagedItemHandleAdapter();
    }

    public Object caseManagedItemFacade(IManagedItem object)
    {
      return createManagedItemFacadeAdapter();
    }

    public Object caseManagedItem(ManagedItem object)
    {
      return createManagedItemAdapter();
    }

    public Object caseAuditableHandleFacade(IAuditableHandle object)
    {
      return createAuditableHandleFacadeAdapter();
    }

    public Object caseAuditableHandle(AuditableHandle object)
    {
      return createAuditableHandleAdapter();
    }

    public Object caseAuditableFacade(IAuditable object)
    {
      return createAuditableFacadeAdapter();
    }

    public Object caseAuditable(Auditable object)
    {
      return createAuditableAdapter();
    }

    public Object defaultCase(EObject object)
    {
      return createEObjectAdapter();
    }
  };

  /**
   * Casts the target to EObject before switching, so a Notifier that is not an EObject throws
   * ClassCastException. The switch's Object result is cast back to Adapter and is null when no
   * create method supplies one.
   */
  public Adapter createAdapter(Notifier target)
  {
    return (Adapter) modelSwitch.doSwitch((EObject) target);
  }

  /**
   * Returns null, meaning no adapter for EPMCalendar objects; the create methods below follow the
   * same pattern for their types.
   */
  public Adapter createEPMCalendarAdapter()
  {
    return null;
  }

  public Adapter createEPMCalendarHandleAdapter()
  {
    return null;
  }

  public Adapter createEPMCalendarExceptionAdapter()
  {
    return null;
  }

  public Adapter createEPMCalendarExceptionHandleAdapter()
  {
    return null;
  }

  /**
   * The item, managed item and auditable create methods match the inherited repository types the
   * switch handles, each in a facade and a model form.
   */
  public Adapter createItemHandleFacadeAdapter()
  {
    return null;
  }

  public Adapter createItemHandleAdapter()
  {
    return null;
  }

  public Adapter createItemFacadeAdapter()
  {
    return null;
  }

  public Adapter createItemAdapter()
  {
    return null;
  }

  public Adapter createManagedItemHandleFacadeAdapter()
  {
    return null;
  }

  public Adapter createManagedItemHandleAdapter()
  {
    return null;
  }

  public Adapter createManagedItemFacadeAdapter()
  {
    return null;
  }

  public Adapter createManagedItemAdapter()
  {
    return null;
  }

  public Adapter createAuditableHandleFacadeAdapter()
  {
    return null;
  }

  public Adapter createAuditableHandleAdapter()
  {
    return null;
  }

  public Adapter createAuditableFacadeAdapter()
  {
    return null;
  }

  public Adapter createAuditableAdapter()
  {
    return null;
  }

  /**
   * Fallback reached through defaultCase; it also returns null.
   */
  public Adapter createEObjectAdapter()
  {
    return null;
  }

}
