<?xml version="1.0" encoding="UTF-8"?>
<!--
  Validation of an uploaded MS Project XML file (EPMImpexService, POST VALIDATE=TRUE): what the
  client needs to import it. The project (with or without the MS Project namespace) becomes
    Project > Name (its title, else its name), StartDate, FinishDate, Tasks count, and
              Resources > Resource (UID, Name, NTAccount) of its work resources,
  the resources being what the userMap parameter of the import maps to EPM users or profiles
  ({UID:user/id,...}). The output has no namespace: the service reads /Project/Name.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" encoding="UTF-8"/>
	<xsl:strip-space elements="*"/>

	<xsl:template match="/*[local-name()='Project']">
		<Project>
			<Name>
				<xsl:choose>
					<xsl:when test="*[local-name()='Title'] != ''"><xsl:value-of select="*[local-name()='Title']"/></xsl:when>
					<xsl:otherwise><xsl:value-of select="*[local-name()='Name']"/></xsl:otherwise>
				</xsl:choose>
			</Name>
			<StartDate><xsl:value-of select="*[local-name()='StartDate']"/></StartDate>
			<FinishDate><xsl:value-of select="*[local-name()='FinishDate']"/></FinishDate>
			<Tasks count="{count(*[local-name()='Tasks']/*[local-name()='Task']
					[*[local-name()='UID'] != 0 and not(*[local-name()='IsNull'] = 1)])}"/>
			<Resources>
				<xsl:for-each select="*[local-name()='Resources']/*[local-name()='Resource']
						[not(*[local-name()='Type'] != 1) and *[local-name()='Name'] != '']">
					<Resource>
						<UID><xsl:value-of select="*[local-name()='UID']"/></UID>
						<Name><xsl:value-of select="*[local-name()='Name']"/></Name>
						<NTAccount><xsl:value-of select="*[local-name()='NTAccount']"/></NTAccount>
					</Resource>
				</xsl:for-each>
			</Resources>
		</Project>
	</xsl:template>
</xsl:stylesheet>
