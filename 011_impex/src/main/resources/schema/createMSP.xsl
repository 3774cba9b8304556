<?xml version="1.0" encoding="UTF-8"?>
<!--
  Export of an EPM project to MS Project XML (read by MSPProject). Each call transforms one EPM
  resource document (the XML representation: root element named after the resource, attributes as
  child elements, links as <Name><link relativeHref=".."/></Name>, schedules as references) into one
  MS Project element, which MSPProject merges into the project document:
    project            -> Project, with empty Tasks, Resources and Assignments to merge into
    workitem, risk,
    iteration          -> Task (UID, WBS, TaraID: the EPM uri; ProjectStart: start of a task
                          without dates)
    user               -> Resource (ResUID; TaraID: the user id); its project assignment's Rates are
                          merged into it
    projectAssignment  -> Rates of the user's Resource, or a Resource of its own for a profile
                          (ResUID)
    taskAssignment     -> Assignment (AssUID, UID: the task, ResUID)
    predecessor        -> PredecessorLink to the task UID (finish to start)
  The output has no namespace: the readers select /Project/Name and /Project/Tasks/Task[UID=n].
  The first child of a Rate is its RatesTo: MSPProject moves it one day on for every rate but the
  last, as the next rate starts on that day. Durations count 8 hours a day.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" encoding="UTF-8"/>
	<xsl:strip-space elements="*"/>

	<xsl:param name="UID" select="0"/>
	<xsl:param name="WBS" select="'1'"/>
	<xsl:param name="TaraID" select="''"/>
	<xsl:param name="ResUID" select="0"/>
	<xsl:param name="AssUID" select="0"/>
	<xsl:param name="ProjectStart" select="''"/>

	<xsl:template match="/*[local-name()='project']">
		<xsl:variable name="schedule" select="(plannedSchedule[startDate] | proposedSchedule[not(../plannedSchedule/startDate)])[1]"/>
		<Project>
			<Name><xsl:value-of select="concat(summary, '.xml')"/></Name>
			<Title><xsl:value-of select="summary"/></Title>
			<ScheduleFromStart>1</ScheduleFromStart>
			<StartDate><xsl:value-of select="translate($schedule/startDate, ' ', 'T')"/></StartDate>
			<FinishDate><xsl:value-of select="translate($schedule/finishDate, ' ', 'T')"/></FinishDate>
			<MinutesPerDay>480</MinutesPerDay>
			<MinutesPerWeek>2400</MinutesPerWeek>
			<Tasks/>
			<Resources/>
			<Assignments/>
		</Project>
	</xsl:template>

	<xsl:template match="/*" priority="0">
		<xsl:variable name="schedule" select="(plannedSchedule[startDate] | proposedSchedule[not(../plannedSchedule/startDate)])[1]"/>
		<xsl:variable name="start">
			<xsl:choose>
				<xsl:when test="$schedule/startDate"><xsl:value-of select="translate($schedule/startDate, ' ', 'T')"/></xsl:when>
				<xsl:otherwise><xsl:value-of select="$ProjectStart"/></xsl:otherwise>
			</xsl:choose>
		</xsl:variable>
		<Task>
			<UID><xsl:value-of select="$UID"/></UID>
			<ID><xsl:value-of select="$UID"/></ID>
			<Name><xsl:value-of select="(summary | name | label)[1]"/></Name>
			<IsNull>0</IsNull>
			<WBS><xsl:value-of select="$WBS"/></WBS>
			<OutlineNumber><xsl:value-of select="$WBS"/></OutlineNumber>
			<OutlineLevel><xsl:value-of select="string-length($WBS) - string-length(translate($WBS, '.', '')) + 1"/></OutlineLevel>
			<Start><xsl:value-of select="$start"/></Start>
			<Finish>
				<xsl:choose>
					<xsl:when test="$schedule/finishDate"><xsl:value-of select="translate($schedule/finishDate, ' ', 'T')"/></xsl:when>
					<xsl:otherwise><xsl:value-of select="$start"/></xsl:otherwise>
				</xsl:choose>
			</Finish>
			<Duration><xsl:value-of select="concat('PT', 8 * number(concat('0', $schedule/duration)), 'H0M0S')"/></Duration>
			<DurationFormat>7</DurationFormat>
			<Work><xsl:value-of select="concat('PT', number(concat('0', $schedule/effort)), 'H0M0S')"/></Work>
			<Milestone><xsl:value-of select="number(workItemType = 'milestone')"/></Milestone>
			<Summary><xsl:value-of select="number(count(Children/link) &gt; 0)"/></Summary>
			<ConstraintType>
				<xsl:call-template name="constraintType">
					<xsl:with-param name="type" select="constraint/constraintType"/>
				</xsl:call-template>
			</ConstraintType>
			<xsl:if test="constraint/constraintDate">
				<ConstraintDate><xsl:value-of select="concat(substring(constraint/constraintDate, 1, 10), 'T08:00:00')"/></ConstraintDate>
			</xsl:if>
			<xsl:if test="description">
				<Notes><xsl:value-of select="description"/></Notes>
			</xsl:if>
			<HyperlinkAddress><xsl:value-of select="$TaraID"/></HyperlinkAddress>
		</Task>
	</xsl:template>

	<xsl:template match="/*[local-name()='user']">
		<Resource>
			<UID><xsl:value-of select="$ResUID"/></UID>
			<ID><xsl:value-of select="$ResUID"/></ID>
			<Name><xsl:value-of select="name"/></Name>
			<Type>1</Type>
			<IsNull>0</IsNull>
			<xsl:if test="emailAddress">
				<EmailAddress><xsl:value-of select="emailAddress"/></EmailAddress>
			</xsl:if>
			<NTAccount><xsl:value-of select="$TaraID"/></NTAccount>
		</Resource>
	</xsl:template>

	<xsl:template match="/*[local-name()='projectAssignment']">
		<xsl:choose>
			<xsl:when test="User/link">
				<xsl:call-template name="rates"/>
			</xsl:when>
			<xsl:otherwise>
				<Resource>
					<UID><xsl:value-of select="$ResUID"/></UID>
					<ID><xsl:value-of select="$ResUID"/></ID>
					<Name><xsl:value-of select="profile/name"/></Name>
					<Type>1</Type>
					<IsNull>0</IsNull>
					<xsl:call-template name="rates"/>
				</Resource>
			</xsl:otherwise>
		</xsl:choose>
	</xsl:template>

	<xsl:template name="rates">
		<Rates>
			<xsl:for-each select="rate">
				<Rate>
					<RatesTo><xsl:value-of select="translate(toDate, ' ', 'T')"/></RatesTo>
					<RatesFrom><xsl:value-of select="translate(fromDate, ' ', 'T')"/></RatesFrom>
					<RateTable>0</RateTable>
					<StandardRate><xsl:value-of select="number(concat('0', costRate))"/></StandardRate>
					<StandardRateFormat>2</StandardRateFormat>
					<OvertimeRate>0</OvertimeRate>
					<OvertimeRateFormat>2</OvertimeRateFormat>
					<CostPerUse>0</CostPerUse>
				</Rate>
			</xsl:for-each>
		</Rates>
	</xsl:template>

	<xsl:template match="/*[local-name()='taskAssignment']">
		<Assignment>
			<UID><xsl:value-of select="$AssUID"/></UID>
			<TaskUID><xsl:value-of select="$UID"/></TaskUID>
			<ResourceUID><xsl:value-of select="$ResUID"/></ResourceUID>
			<Start><xsl:value-of select="translate(plannedSchedule/startDate, ' ', 'T')"/></Start>
			<Finish><xsl:value-of select="translate(plannedSchedule/finishDate, ' ', 'T')"/></Finish>
			<Units><xsl:value-of select="number(concat('0', contourValue)) div 8"/></Units>
			<Work><xsl:value-of select="concat('PT', number(concat('0', plannedSchedule/effort)), 'H0M0S')"/></Work>
		</Assignment>
	</xsl:template>

	<xsl:template match="/*[local-name()='predecessor']">
		<PredecessorLink>
			<PredecessorUID><xsl:value-of select="$UID"/></PredecessorUID>
			<Type>1</Type>
			<CrossProject>0</CrossProject>
			<LinkLag>0</LinkLag>
			<LagFormat>7</LagFormat>
		</PredecessorLink>
	</xsl:template>

	<xsl:template name="constraintType">
		<xsl:param name="type"/>
		<xsl:choose>
			<xsl:when test="$type = 'AsLateAsPossible'">1</xsl:when>
			<xsl:when test="$type = 'MustStartOn'">2</xsl:when>
			<xsl:when test="$type = 'MustFinishOn'">3</xsl:when>
			<xsl:when test="$type = 'StartNoEarlierThan'">4</xsl:when>
			<xsl:when test="$type = 'StartNoLaterThan'">5</xsl:when>
			<xsl:when test="$type = 'FinishNoEarlierThan'">6</xsl:when>
			<xsl:when test="$type = 'FinishNoLaterThan'">7</xsl:when>
			<xsl:otherwise>0</xsl:otherwise>
		</xsl:choose>
	</xsl:template>
</xsl:stylesheet>
