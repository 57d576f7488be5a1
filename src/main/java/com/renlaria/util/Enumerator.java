package com.renlaria.util;

/**
 * Marker interface for classes providing a set of objects with semantics
 * equivalent to an Enumeration.
 * 
 */
public interface Enumerator {
}
