<?xml version="1.0" encoding="UTF-8"?>
<!--
  Import of an MS Project XML file (read by EPMProject). The project, with or without the MS Project
  namespace, becomes one document whose root holds the EPM resources to post, in the order
  EPMProject posts them (each may point only at nodes before it, by MS Project ID):
    epm:project            ID 0 (the id of the project summary task); summary is the Name
                           parameter; Program or Parent from PARENT_ID; Calendar from CALENDAR_ID;
                           its dates follow from its tasks
    epm:workitem           per task, ID its UID; first child the Parent link (the parent task's UID,
                           or 0), fourth rpcSequenceValue (its outline level, the group of its
                           sequence value)
    epm:workitem rel relativeHref
                           per predecessor link: the successor task (relativeHref its UID) with
                           its DependsOn link (the predecessor's UID)
    epm:taskAssignment     per assignment of a resource: User (the resource UID), Task (the task
                           UID), plannedSchedule, contourValue (the units, times the hours a day of
                           the mapped user), profile (the resource name; the last child)
    epm:projectAssignment rel relativeHref
                           per work resource with rates: relativeHref its UID; one rate reference
                           per rate of table A, toDate first (EPMProject moves it one day back for
                           every rate but the last)
  Links carry rel and relativeHref only: EPMProject replaces the second attribute (relativeHref)
  with the uri of the posted node. An EPM profile document (a task assignment to a profile)
  becomes the profile instance of the assignment.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns:epm="http://schema.ibm.com/epm/resources/1.0">
	<xsl:output method="xml" encoding="UTF-8"/>
	<xsl:strip-space elements="*"/>

	<xsl:param name="PARENT_ID" select="''"/>
	<xsl:param name="Name" select="''"/>
	<xsl:param name="CALENDAR_ID" select="''"/>
	<xsl:param name="INTERNAL" select="'TRUE'"/>

	<xsl:key name="task" match="*[local-name()='Task']" use="*[local-name()='UID']"/>
	<xsl:key name="resource" match="*[local-name()='Resource']" use="*[local-name()='UID']"/>

	<xsl:variable name="tasks" select="/*/*[local-name()='Tasks']/*[local-name()='Task']
			[*[local-name()='UID'] != 0 and not(*[local-name()='IsNull'] = 1)]"/>

	<xsl:template match="/*[local-name()='Project']">
		<epm:import>
			<epm:project>
				<ID>0</ID>
				<summary>
					<xsl:choose>
						<xsl:when test="$Name != ''"><xsl:value-of select="$Name"/></xsl:when>
						<xsl:when test="*[local-name()='Title'] != ''"><xsl:value-of select="*[local-name()='Title']"/></xsl:when>
						<xsl:otherwise><xsl:value-of select="*[local-name()='Name']"/></xsl:otherwise>
					</xsl:choose>
				</summary>
				<xsl:choose>
					<xsl:when test="starts-with($PARENT_ID, 'program')">
						<Program><link rel="edit" relativeHref="{$PARENT_ID}"/></Program>
					</xsl:when>
					<xsl:when test="$PARENT_ID != ''">
						<Parent><link rel="edit" relativeHref="{$PARENT_ID}"/></Parent>
					</xsl:when>
				</xsl:choose>
				<xsl:if test="$CALENDAR_ID != ''">
					<Calendar><xsl:value-of select="$CALENDAR_ID"/></Calendar>
				</xsl:if>
			</epm:project>
			<xsl:apply-templates select="$tasks" mode="workitem"/>
			<xsl:apply-templates select="$tasks/*[local-name()='PredecessorLink']"/>
			<xsl:apply-templates select="*[local-name()='Assignments']/*[local-name()='Assignment']
					[key('task', *[local-name()='TaskUID']) and key('resource', *[local-name()='ResourceUID'])]"/>
			<xsl:apply-templates select="*[local-name()='Resources']/*[local-name()='Resource']
					[not(*[local-name()='Type'] != 1)]
					[*[local-name()='Rates']/*[local-name()='Rate'][*[local-name()='RateTable'] = 0]]"/>
		</epm:import>
	</xsl:template>

	<xsl:template match="*" mode="workitem">
		<xsl:variable name="level" select="number(*[local-name()='OutlineLevel'])"/>
		<xsl:variable name="parent" select="preceding-sibling::*[local-name()='Task'][*[local-name()='OutlineLevel'] = $level - 1][1]"/>
		<xsl:variable name="hours" select="number(substring-before(substring-after(*[local-name()='Duration'], 'PT'), 'H'))"/>
		<epm:workitem>
			<Parent>
				<xsl:choose>
					<xsl:when test="$level &gt; 1 and $parent"><link rel="edit" relativeHref="{$parent/*[local-name()='UID']}"/></xsl:when>
					<xsl:otherwise><link rel="edit" relativeHref="0"/></xsl:otherwise>
				</xsl:choose>
			</Parent>
			<ID><xsl:value-of select="*[local-name()='UID']"/></ID>
			<summary><xsl:value-of select="*[local-name()='Name']"/></summary>
			<rpcSequenceValue><xsl:value-of select="$level"/></rpcSequenceValue>
			<workItemType>
				<xsl:choose>
					<xsl:when test="*[local-name()='Summary'] = 1">summarytask</xsl:when>
					<xsl:when test="*[local-name()='Milestone'] = 1">milestone</xsl:when>
					<xsl:otherwise>task</xsl:otherwise>
				</xsl:choose>
			</workItemType>
			<xsl:if test="*[local-name()='Notes'] != ''">
				<description><xsl:value-of select="*[local-name()='Notes']"/></description>
			</xsl:if>
			<xsl:call-template name="schedule">
				<xsl:with-param name="name" select="'proposedSchedule'"/>
				<xsl:with-param name="type" select="'Proposed'"/>
				<xsl:with-param name="start" select="*[local-name()='Start']"/>
				<xsl:with-param name="finish" select="*[local-name()='Finish']"/>
				<xsl:with-param name="duration">
					<xsl:if test="$hours = $hours"><xsl:value-of select="ceiling($hours div 8)"/></xsl:if>
				</xsl:with-param>
				<xsl:with-param name="work" select="*[local-name()='Work']"/>
			</xsl:call-template>
			<constraint>
				<constraintType>
					<xsl:call-template name="constraintType">
						<xsl:with-param name="code" select="*[local-name()='ConstraintType']"/>
					</xsl:call-template>
				</constraintType>
				<xsl:if test="*[local-name()='ConstraintDate'] != ''">
					<constraintDate><xsl:value-of select="substring(*[local-name()='ConstraintDate'], 1, 10)"/></constraintDate>
				</xsl:if>
				<assignmentType>Effort</assignmentType>
			</constraint>
		</epm:workitem>
	</xsl:template>

	<xsl:template match="*[local-name()='PredecessorLink']">
		<xsl:if test="key('task', *[local-name()='PredecessorUID'])[*[local-name()='UID'] != 0]">
			<epm:workitem rel="edit" relativeHref="{../*[local-name()='UID']}">
				<DependsOn><link rel="edit" relativeHref="{*[local-name()='PredecessorUID']}"/></DependsOn>
			</epm:workitem>
		</xsl:if>
	</xsl:template>

	<xsl:template match="*[local-name()='Assignment']">
		<epm:taskAssignment>
			<User><link rel="edit" relativeHref="{*[local-name()='ResourceUID']}"/></User>
			<Task><link rel="edit" relativeHref="{*[local-name()='TaskUID']}"/></Task>
			<xsl:call-template name="schedule">
				<xsl:with-param name="name" select="'plannedSchedule'"/>
				<xsl:with-param name="type" select="'Planned'"/>
				<xsl:with-param name="start" select="*[local-name()='Start']"/>
				<xsl:with-param name="finish" select="*[local-name()='Finish']"/>
				<xsl:with-param name="work" select="*[local-name()='Work']"/>
			</xsl:call-template>
			<contourValue>
				<xsl:choose>
					<xsl:when test="*[local-name()='Units'] != ''"><xsl:value-of select="*[local-name()='Units']"/></xsl:when>
					<xsl:otherwise>1</xsl:otherwise>
				</xsl:choose>
			</contourValue>
			<profile><name><xsl:value-of select="key('resource', *[local-name()='ResourceUID'])/*[local-name()='Name']"/></name></profile>
		</epm:taskAssignment>
	</xsl:template>

	<xsl:template match="*[local-name()='Resource']">
		<epm:projectAssignment rel="edit" relativeHref="{*[local-name()='UID']}">
			<xsl:for-each select="*[local-name()='Rates']/*[local-name()='Rate'][*[local-name()='RateTable'] = 0]">
				<rate id="">
					<toDate><xsl:value-of select="translate(*[local-name()='RatesTo'], 'T', ' ')"/></toDate>
					<fromDate><xsl:value-of select="translate(*[local-name()='RatesFrom'], 'T', ' ')"/></fromDate>
					<costRate><xsl:value-of select="number(concat('0', *[local-name()='StandardRate']))"/></costRate>
					<sellingRate>0</sellingRate>
				</rate>
			</xsl:for-each>
		</epm:projectAssignment>
	</xsl:template>

	<!-- the profile of a task assignment to a profile: its instance in the assignment -->
	<xsl:template match="/*[local-name()='profile']">
		<profile>
			<name><xsl:value-of select="name"/></name>
			<description><xsl:value-of select="description"/></description>
			<experienceInYears><xsl:value-of select="number(concat('0', experienceInYears))"/></experienceInYears>
			<Profile><link rel="edit" relativeHref="{@relativeHref}"/></Profile>
		</profile>
	</xsl:template>

	<xsl:template name="schedule">
		<xsl:param name="name"/>
		<xsl:param name="type"/>
		<xsl:param name="start"/>
		<xsl:param name="finish"/>
		<xsl:param name="duration"/>
		<xsl:param name="work"/>
		<xsl:element name="{$name}">
			<scheduleType><xsl:value-of select="$type"/></scheduleType>
			<xsl:if test="$start != ''">
				<startDate><xsl:value-of select="translate($start, 'T', ' ')"/></startDate>
			</xsl:if>
			<xsl:if test="$finish != ''">
				<finishDate><xsl:value-of select="translate($finish, 'T', ' ')"/></finishDate>
			</xsl:if>
			<xsl:if test="string($duration) != ''">
				<duration><xsl:value-of select="$duration"/></duration>
			</xsl:if>
			<xsl:if test="$work != ''">
				<effort><xsl:value-of select="number(substring-before(substring-after($work, 'PT'), 'H'))"/></effort>
			</xsl:if>
		</xsl:element>
	</xsl:template>

	<xsl:template name="constraintType">
		<xsl:param name="code"/>
		<xsl:choose>
			<xsl:when test="$code = 1">AsLateAsPossible</xsl:when>
			<xsl:when test="$code = 2">MustStartOn</xsl:when>
			<xsl:when test="$code = 3">MustFinishOn</xsl:when>
			<xsl:when test="$code = 4">StartNoEarlierThan</xsl:when>
			<xsl:when test="$code = 5">StartNoLaterThan</xsl:when>
			<xsl:when test="$code = 6">FinishNoEarlierThan</xsl:when>
			<xsl:when test="$code = 7">FinishNoLaterThan</xsl:when>
			<xsl:otherwise>AsSoonAsPossible</xsl:otherwise>
		</xsl:choose>
	</xsl:template>
</xsl:stylesheet>
