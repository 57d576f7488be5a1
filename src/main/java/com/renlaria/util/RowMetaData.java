package com.renlaria.util;

/**
 * A public interface allowing classes to mark themselves as metadata 
 * classes.
 */
public interface RowMetaData {

}
