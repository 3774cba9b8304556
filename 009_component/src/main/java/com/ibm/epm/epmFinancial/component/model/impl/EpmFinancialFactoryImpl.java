/*
 * Builds this model's objects from metadata. create maps an EClass's classifier ID to one of
 * twelve typed constructors. createFromString and convertToString turn the one enum data type into
 * text and back. init returns the factory already registered under the package namespace URI, or a
 * fresh instance when none is found or the lookup throws. The factory keeps no state of its own;
 * getEpmFinancialPackage narrows the inherited package link to this model's package type.
 */
package com.ibm.epm.epmFinancial.component.model.impl;

import com.ibm.epm.epmFinancial.component.model.ChargeCodeStateEnum;
import com.ibm.epm.epmFinancial.component.model.EPMBudget;
import com.ibm.epm.epmFinancial.component.model.EPMBudgetHandle;
import com.ibm.epm.epmFinancial.component.model.EPMChargeCode;
import com.ibm.epm.epmFinancial.component.model.EPMChargeCodeHandle;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDerived;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDerivedHandle;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDetailsHandle;
import com.ibm.epm.epmFinancial.component.model.EPMTimeCode;
import com.ibm.epm.epmFinancial.component.model.EPMTimeCodeHandle;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialFactory;
import com.ibm.epm.epmFinancial.component.model.EpmFinancialPackage;
import com.ibm.epm.epmFinancial.component.model.Rate;
import com.ibm.epm.epmFinancial.component.model.RateHandle;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 *
 */
public class EpmFinancialFactoryImpl extends EFactoryImpl implements EpmFinancialFactory {
    /**
     * Creates the default factory implementation.
     */
    public static EpmFinancialFactory init() {
        // The lookup and cast are both inside the try. A failure, including a registered factory
        // that is not an EpmFinancialFactory (a ClassCastException from the cast), is logged and
        // falls through to a new factory instead of propagating.
        try {
            EpmFinancialFactory theEpmFinancialFactory = (EpmFinancialFactory) EPackage.Registry.INSTANCE
                    .getEFactory("com.ibm.epm.financial.component");
            // A null result means no factory is registered under that namespace URI.
            if (theEpmFinancialFactory != null) {
                return theEpmFinancialFactory;
            }
        }
        catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached both when nothing is registered and after a logged exception; this method does
        // not add the new instance to the registry.
        return new EpmFinancialFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     */
    public EpmFinancialFactoryImpl() {
        super();
    }

    /**
     * Dispatch relies on the package's classifier IDs. Even IDs 0 to 10 are the object types, and
     * each odd ID right after is that type's handle: for example, ID 4 yields a RateImpl and ID 5
     * a RateHandleImpl. Any ID outside 0 to 11 throws an IllegalArgumentException naming the
     * class.
     */
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
        case 0:
            return (EObject) createEPMTimeCode();
        case 1:
            return (EObject) createEPMTimeCodeHandle();
        case 2:
            return (EObject) createEPMChargeCode();
        case 3:
            return (EObject) createEPMChargeCodeHandle();
        case 4:
            return (EObject) createRate();
        case 5:
            return (EObject) createRateHandle();
        case 6:
            return (EObject) createEPMBudget();
        case 7:
            return (EObject) createEPMBudgetHandle();
        case 8:
            return (EObject) createEPMFinancialDerived();
        case 9:
            return (EObject) createEPMFinancialDerivedHandle();
        case 10:
            return (EObject) createEPMFinancialDetails();
        case 11:
            return (EObject) createEPMFinancialDetailsHandle();
        default:
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * Only classifier ID 12, the charge-code state enum, can be parsed from text; every other data
     * type ID is rejected with an IllegalArgumentException.
     */
    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
        case 12:
            return createChargeCodeStateEnumFromString(eDataType, initialValue);
        default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * Mirror of createFromString for ID 12, so the two switches must list the same data types for
     * a value written as text to be read back.
     */
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
        case 12:
            return convertChargeCodeStateEnumToString(eDataType, instanceValue);
        default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * EPMTimeCodeImpl and RateHandleImpl have protected constructors, so same-package methods like
     * these are where such instances get built; each call returns a new object.
     */
    public EPMTimeCode createEPMTimeCode() {
        EPMTimeCodeImpl epmTimeCode = new EPMTimeCodeImpl();
        return epmTimeCode;
    }

    public EPMTimeCodeHandle createEPMTimeCodeHandle() {
        EPMTimeCodeHandleImpl epmTimeCodeHandle = new EPMTimeCodeHandleImpl();
        return epmTimeCodeHandle;
    }

    public EPMChargeCode createEPMChargeCode() {
        EPMChargeCodeImpl epmChargeCode = new EPMChargeCodeImpl();
        return epmChargeCode;
    }

    public EPMChargeCodeHandle createEPMChargeCodeHandle() {
        EPMChargeCodeHandleImpl epmChargeCodeHandle = new EPMChargeCodeHandleImpl();
        return epmChargeCodeHandle;
    }

    public Rate createRate() {
        RateImpl rate = new RateImpl();
        return rate;
    }

    public RateHandle createRateHandle() {
        RateHandleImpl rateHandle = new RateHandleImpl();
        return rateHandle;
    }

    public EPMBudget createEPMBudget() {
        EPMBudgetImpl epmBudget = new EPMBudgetImpl();
        return epmBudget;
    }

    public EPMBudgetHandle createEPMBudgetHandle() {
        EPMBudgetHandleImpl epmBudgetHandle = new EPMBudgetHandleImpl();
        return epmBudgetHandle;
    }

    public EPMFinancialDerived createEPMFinancialDerived() {
        EPMFinancialDerivedImpl epmFinancialDerived = new EPMFinancialDerivedImpl();
        return epmFinancialDerived;
    }

    public EPMFinancialDerivedHandle createEPMFinancialDerivedHandle() {
        EPMFinancialDerivedHandleImpl epmFinancialDerivedHandle = new EPMFinancialDerivedHandleImpl();
        return epmFinancialDerivedHandle;
    }

    public EPMFinancialDetails createEPMFinancialDetails() {
        EPMFinancialDetailsImpl epmFinancialDetails = new EPMFinancialDetailsImpl();
        return epmFinancialDetails;
    }

    public EPMFinancialDetailsHandle createEPMFinancialDetailsHandle() {
        EPMFinancialDetailsHandleImpl epmFinancialDetailsHandle = new EPMFinancialDetailsHandleImpl();
        return epmFinancialDetailsHandle;
    }
    
    /**
     * A null from ChargeCodeStateEnum.get becomes an IllegalArgumentException quoting both the
     * value and the data type name, so callers never receive null here.
     */
    public ChargeCodeStateEnum createChargeCodeStateEnumFromString(EDataType eDataType, String initialValue) {
        ChargeCodeStateEnum result = ChargeCodeStateEnum.get(initialValue);
        if (result == null)
            throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
                    + eDataType.getName() + "'");
        return result;
    }

    /**
     * A null value converts to null rather than the text "null"; any other value uses its own
     * toString.
     */
    public String convertChargeCodeStateEnumToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * The cast assumes this factory was attached to an EpmFinancialPackage.
     */
    public EpmFinancialPackage getEpmFinancialPackage() {
        return (EpmFinancialPackage) getEPackage();
    }

    /**
     * Static shortcut to the package singleton, usable without a factory instance.
     */
    public static EpmFinancialPackage getPackage() {
        return EpmFinancialPackage.eINSTANCE;
    }

}
