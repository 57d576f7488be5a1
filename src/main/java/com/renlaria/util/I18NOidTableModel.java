/*
 * Adds the OidTableModel row queries to a localized table model. Object types and oids are taken
 * from the model that getOriginalModel returns, cast to OidTableModel, so that model must
 * implement it. Row indexes are passed on unchanged.
 */
package com.renlaria.util;

import java.io.Serializable;

import org.apache.log4j.Logger;

public class I18NOidTableModel extends DefaultI18NTableModel implements OidTableModel, Serializable {

    private static Logger log;

    static {
        log = Logger.getLogger( I18NOidTableModel.class.getName() );
    }

    /**
     * Each of the two constructors takes heading bundle names, as an array or as a single name,
     * plus data bundle names, and passes them to the superclass.
     */
    public I18NOidTableModel( OidTableModel theOidTableModel, String[] theHeadingBundleClassNames,
                             String[] theDataBundleClassNames ) {
        super( theOidTableModel, theHeadingBundleClassNames, theDataBundleClassNames );
    }

    public I18NOidTableModel( OidTableModel theOidTableModel, String theHeadingBundleClassName,
                              String[] theDataBundleClassNames ) {
        super( theOidTableModel, theHeadingBundleClassName, theDataBundleClassNames );
    }

    private static Logger getLog() {
        return log;
    }

    public Object getObjectType(int row) {
        return getOriginalOidModel().getObjectType(row);
    }

    public Object[] getObjectTypes() {
        return getOriginalOidModel().getObjectTypes();
    }

    public String getOid(int row) {
        return getOriginalOidModel().getOid(row);
    }

    public String[] getOids() {
        return getOriginalOidModel().getOids();
    }

    protected OidTableModel getOriginalOidModel() {
        return (OidTableModel)getOriginalModel();
    }


    /**
     * Builds a debugging summary: the class name, the row count, the column count, then each
     * column name on its own indented line.
     */
    public String toString() {
        StringBuffer sbuf = new StringBuffer();

        sbuf.append( getClass().getName(  ) + ":\n" +
                "   Rows:    ").append( getRowCount() ).append( "\n" +
                "   Columns (" ).append( getColumnCount() ).append( "):\n" );
        for ( int i = 0; i < getColumnCount(); i++ ) {
            sbuf.append( "      ").append( getColumnName( i ) ).append( "\n" );
        }

        return sbuf.toString();
    }

}
