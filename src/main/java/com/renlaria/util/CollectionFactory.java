package com.renlaria.util;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <br> This interface supports decoupling the creation of Collections from their use,
 * so that a test may pass a mock implementation into the application.
 *
 */

public interface CollectionFactory
{

    /**
    * <br>Creates a new List.<br>
    */
    public List createList();

    /**
    * <br>Creates a new Map.<br>
    */
    public Map createMap();

    /**
    * <br>Creates a new Set.<br>
    */
    public Set createSet();
}
