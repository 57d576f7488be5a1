<?xml version="1.0"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text"/>
  <xsl:param name="heading" select="'Books'"/>
  <xsl:template match="/books">
    <xsl:value-of select="$heading"/>
    <xsl:text>:</xsl:text>
    <xsl:for-each select="book">
      <xsl:value-of select="concat(' [', @id, '=', normalize-space(.), ']')"/>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
