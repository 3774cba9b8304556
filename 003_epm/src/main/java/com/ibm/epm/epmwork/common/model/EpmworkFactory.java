/*
 * Creates the program and references items and their handles. The shared eINSTANCE comes from
 * EpmworkFactoryImpl.init() when this interface initializes, and getEpmworkPackage returns the
 * matching metadata package.
 */
package com.ibm.epm.epmwork.common.model;

import com.ibm.epm.epmwork.common.model.impl.EpmworkFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface EpmworkFactory extends EFactory {

  public static final EpmworkFactory eINSTANCE = EpmworkFactoryImpl.init();

  public EPMProgram createEPMProgram();

  public EPMProgramHandle createEPMProgramHandle();

  public EPMProjectAreaReferences createEPMProjectAreaReferences();

  public EPMProjectAreaReferencesHandle createEPMProjectAreaReferencesHandle();

  public EpmworkPackage getEpmworkPackage();

}
