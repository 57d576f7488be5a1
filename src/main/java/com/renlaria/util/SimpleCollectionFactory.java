/*
 * Implements CollectionFactory by returning a new, empty, unsynchronized ArrayList, HashMap or
 * HashSet on every call, so each caller gets its own collection.
 */
package com.renlaria.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SimpleCollectionFactory implements CollectionFactory {
  public SimpleCollectionFactory() {
  }

  public List createList() {
    return new ArrayList();
  }

  public Map createMap() {
    return new HashMap();
  }

  public Set createSet() {
    return new HashSet();
  }
}
