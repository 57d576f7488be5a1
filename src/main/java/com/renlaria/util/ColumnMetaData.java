/*
 * Declares a marker interface with no members, so implementing classes need provide no methods.
 */
package com.renlaria.util;

public interface ColumnMetaData
{

}
