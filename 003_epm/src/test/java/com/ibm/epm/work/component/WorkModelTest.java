/*
 * Checks the work model against a booted server: that this bundle contributes and registers its
 * two EMF packages, that a program and a project area reference can be saved, queried and fetched,
 * that the two reference-type enums agree, and that the generated feature constants equal what EMF
 * computes. Queries are built with placeholder arguments (newStringArg, newEnumArg, newUUIDArg),
 * and run binds the values it is given to them in order. single then requires exactly one handle
 * and returns it for fetching.
 */
package com.ibm.epm.work.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.EpmworkPackage;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.epm.epmwork.common.model.referenceType;
import com.ibm.epm.epmwork.common.model.query.BaseEPMProgramQueryModel.EPMProgramQueryModel;
import com.ibm.epm.epmwork.common.model.query.BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.epm.workWebDTO.dto.model.WorkWebDTOPackage;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.common.util.ExtensionRegistryReader;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.TeamServer;

public class WorkModelTest {
	/**
	 * Contributor name used to keep only this bundle's generated package elements.
	 */
	private static final String BUNDLE = "com.ibm.epm.work.component";

	@BeforeClass
	public static void boot() {
		// Runs once before all tests so the extension registry, the EMF package registry and the
		// repository services are ready.
		TeamServer.boot();
	}

	/** The bundle declares both of its EMF packages and the boot registers them by namespace. */
	@Test
	public void bootRegistersTheWorkAndWorkDTOPackages() {
		List<String> uris = new ArrayList<>();
		// The list is compared with List.of below, so the test also requires the work package's
		// element to come before the DTO package's.
		for (IConfigurationElement element : ExtensionRegistryReader.getRegistry().getConfigurationElementsFor(TeamServer.GENERATED_PACKAGES)) {
			if (BUNDLE.equals(element.getContributor().getName())) {
				uris.add(element.getAttribute("uri"));
			}
		}
		assertEquals(List.of(EpmworkPackage.eNS_URI, WorkWebDTOPackage.eNS_URI), uris);
		// The same instance shows the registry entry is the package singleton itself.
		assertSame(EpmworkPackage.eINSTANCE, EPackage.Registry.INSTANCE.get(EpmworkPackage.eNS_URI));
		assertSame(WorkWebDTOPackage.eINSTANCE, EPackage.Registry.INSTANCE.get(WorkWebDTOPackage.eNS_URI));
	}

	/**
	 * A program (with its proposed schedule, an item of 013) and the project area reference that
	 * names it are created through the registry, saved, found as the work breakdown finds them
	 * (by name; by reference type and referenced item; by project area) and fetched back.
	 */
	@Test
	public void programAndReferenceAreSavedFoundAndFetched() throws Exception {
		IRepositoryItemService items = AbstractService.findService(IRepositoryItemService.class);
		// Saved first so the program can hold the handle of an item already in the repository; the
		// fetched program is later checked against this id.
		IItem schedule = items.saveItem(IItemType.IRegistry.INSTANCE.getItemType("EPMSchedule", ResourceassignmentPackage.eNS_URI).createItem());
		EPMProgram program = (EPMProgram) create("EPMProgram");
		program.setName("Program One");
		program.setSelfURI("program/1");
		program.setProposedSchedule((EPMScheduleHandle) schedule.getItemHandle());
		// The saved copy is kept because its item handle and item id are used by the later steps.
		program = (EPMProgram) items.saveItem(program);

		EPMProgramQueryModel programs = EPMProgramQueryModel.ROOT;
		IItemQuery byName = IItemQuery.FACTORY.newInstance(programs);
		// The name is a bound string argument, so this one query object is run twice below with
		// different values.
		byName.filter(programs.name()._eq(byName.newStringArg()));
		assertTrue(program.sameItemId(single(run(byName, "Program One"))));
		// A name no program has yields an empty handle list rather than an error.
		assertTrue(run(byName, "Program Two").isEmpty());
		EPMProgram fetched = (EPMProgram) items.fetchItem(program.getItemHandle(), IRepositoryItemService.COMPLETE);
		assertEquals("program/1", fetched.getSelfURI());
		// Only ids are compared, since the fetched program holds a handle to the schedule, not the
		// schedule item.
		assertTrue(fetched.getProposedSchedule().sameItemId(schedule));

		// A handle with a freshly generated id and no state; it is only stored on the reference
		// and matched by its item id.
		IProjectAreaHandle projectArea = (IProjectAreaHandle) IProjectArea.ITEM_TYPE.createItemHandle(UUID.generate(), null);
		EPMProjectAreaReferences reference = (EPMProjectAreaReferences) create("EPMProjectAreaReferences");
		reference.setReferenceType(ProjectAreaReferenceType.PROGRAM_LITERAL);
		reference.setReferencedItem(program.getItemHandle());
		reference.setReferencedProjectArea(projectArea);
		reference = (EPMProjectAreaReferences) items.saveItem(reference);

		EPMProjectAreaReferencesQueryModel references = EPMProjectAreaReferencesQueryModel.ROOT;
		IItemQuery byTypeAndItem = IItemQuery.FACTORY.newInstance(references);
		// Values passed to run follow the order in which the arguments are created here: the enum
		// first, then the UUID.
		byTypeAndItem.filter(references.referenceType()._eq(byTypeAndItem.newEnumArg())._and(references.referencedItem().itemId()._eq(byTypeAndItem.newUUIDArg())));
		assertTrue(reference.sameItemId(single(run(byTypeAndItem, ProjectAreaReferenceType.PROGRAM_LITERAL, program.getItemId()))));
		// The same item with the PROJECT type finds nothing, showing the type filter applies and
		// not just the item id.
		assertTrue(run(byTypeAndItem, ProjectAreaReferenceType.PROJECT_LITERAL, program.getItemId()).isEmpty());
		IItemQuery byProjectArea = IItemQuery.FACTORY.newInstance(references);
		byProjectArea.filter(references.referencedProjectArea().itemId()._eq(byProjectArea.newUUIDArg()));
		// The project area's id alone locates the reference; single checks that it matched exactly
		// one.
		EPMProjectAreaReferences found = (EPMProjectAreaReferences) items.fetchItem(single(run(byProjectArea, projectArea.getItemId())), IRepositoryItemService.COMPLETE);
		assertSame(ProjectAreaReferenceType.PROGRAM_LITERAL, found.getReferenceType());
		assertTrue(found.getReferencedItem().sameItemId(program));
		assertTrue(found.getReferencedProjectArea().sameItemId(projectArea));
	}

	/** The package's enum and its twin referenceType (which 019's advisors query with) agree by value, name and literal. */
	@Test
	public void referenceTypesAreLookedUpByValueNameAndLiteral() {
		assertSame(ProjectAreaReferenceType.SUB_PROJECT_LITERAL, ProjectAreaReferenceType.get(1));
		assertSame(ProjectAreaReferenceType.ADMIN_LITERAL, ProjectAreaReferenceType.get("ADMIN"));
		assertSame(ProjectAreaReferenceType.PROGRAM_LITERAL, ProjectAreaReferenceType.getByName("PROGRAM"));
		// Value 4 and the mixed-case "Program" match no literal, so both lookups return null.
		assertNull(ProjectAreaReferenceType.get(4));
		assertNull(ProjectAreaReferenceType.get("Program"));
		// For each literal of the twin, the literal with the same integer value must have the same
		// text and be the one found by the twin's name; the size check after the loop rules out
		// extra literals on the main enum.
		for (Object value : referenceType.VALUES) {
			referenceType twin = (referenceType) value;
			ProjectAreaReferenceType type = ProjectAreaReferenceType.get(twin.getValue());
			assertEquals(twin.getLiteral(), type.getLiteral());
			assertSame(type, ProjectAreaReferenceType.getByName(twin.getName()));
		}
		assertEquals(ProjectAreaReferenceType.VALUES.size(), referenceType.VALUES.size());
		EpmworkPackage p = EpmworkPackage.eINSTANCE;
		// The factory parses the literal text into the same instance get returns.
		assertSame(ProjectAreaReferenceType.SUB_PROJECT_LITERAL, p.getEFactoryInstance().createFromString(p.getProjectAreaReferenceType(), "SUB_PROJECT"));
		// a new reference is a PROJECT reference
		assertSame(ProjectAreaReferenceType.PROJECT_LITERAL, ((EPMProjectAreaReferences) create("EPMProjectAreaReferences")).getReferenceType());
	}

	/** Every generated feature id and feature count equals the one EMF computes (the host's item features included). */
	@Test
	public void generatedFeatureIdsMatchTheMetamodel() throws Exception {
		for (EClassifier classifier : EpmworkPackage.eINSTANCE.getEClassifiers()) {
			// Only EClasses have feature constants; other classifiers such as enums are skipped.
			if (classifier instanceof EClass) {
				EClass eClass = (EClass) classifier;
				String prefix = constantName(eClass.getName());
				// Constants are read by reflection, so one that is missing throws
				// NoSuchFieldException and fails the test; EPMProgram, for example, is looked up
				// as EPM_PROGRAM_FEATURE_COUNT.
				assertEquals(eClass.getName(), eClass.getFeatureCount(), EpmworkPackage.class.getField(prefix + "_FEATURE_COUNT").get(null));
				// getEAllStructuralFeatures includes inherited features, so constants for the
				// supertype's features are checked against their position in this class too.
				for (EStructuralFeature feature : eClass.getEAllStructuralFeatures()) {
					String name = prefix + "__" + constantName(feature.getName());
					assertEquals(name, eClass.getFeatureID(feature), EpmworkPackage.class.getField(name).get(null));
				}
			}
		}
	}

	private static String constantName(String name) {
		// The first pass splits a lowercase letter or digit from the capital after it, the second
		// splits an acronym from a following capitalised word; "EPMProjectAreaReferences" becomes
		// "EPMProject_Area_References", then "EPM_Project_Area_References", then
		// EPM_PROJECT_AREA_REFERENCES.
		return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").replaceAll("([A-Z])([A-Z][a-z])", "$1_$2").toUpperCase();
	}

	private static IItem create(String typeName) {
		return IItemType.IRegistry.INSTANCE.getItemType(typeName, EpmworkPackage.eNS_URI).createItem();
	}

	private static List<?> run(IItemQuery query, Object... parameters) throws Exception {
		// Returns only handles; callers fetch the full item when they need its content.
		return AbstractService.findService(IQueryService.class).queryItems(query, parameters, 0).getItemHandles();
	}

	private static IItemHandle single(List<?> handles) {
		// Fails unless exactly one handle came back, then returns it as an item handle.
		assertEquals(1, handles.size());
		return (IItemHandle) handles.get(0);
	}
}
