package com.renlaria.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

public class PropertyRebilleter {


  /**
   * Copies one key to the target when the source yields a value for it, and returns whether it
   * did. getProperty also consults the source's defaults, so a value found only there fails
   * containsKey and raises the exception.
   */
  public static boolean billetProperty(String key
  , Properties source, Properties target)
  throws PropertyNotBilletedException {
    boolean retval = false;
    String value = source.getProperty(key);
    if(value != null) {
      if(!source.containsKey(key)) {
        throw new PropertyNotBilletedException(
          "The source property set doesn't contain the property:  " + key);
      }
      target.put(key, value);
      retval = true;
    }
    return retval;
  }

  /**
   * Writes the specified properties to the file denoted by the specified
   * pathname.
   * @param fileName the pathname of the file to which the properties are to be written.
   * @param properties the properties to be store.
   * @param comment a comment to be written as a header to the file.
   */
  public static void storeProperties(String fileName, Properties properties, String comment) {
    try {
      FileOutputStream out = new FileOutputStream(fileName);
      try {
        properties.store(out, comment);
      } finally {
        out.close();
      }
    } catch(FileNotFoundException exception) {
      System.out.println(exception);
    } catch(IOException exception) {
      System.out.println(exception);
    }
  }

  /**
   * Loads the prototype and source files, then writes the source entries whose keys are in the
   * prototype to the inclusion file and the rest to the exclusion file. A null file name skips
   * that output. Returns false when a read fails; write errors are only printed.
   */
  public static boolean rebilletProperties(String prototypeFileName
  , String sourceFileName, String inclusionFileName, String exclusionFileName) 
  throws FileNotFoundException {
    boolean retval = false;

    try {

      //Load the prototype stream.
      File f = new File(prototypeFileName);
      Properties prototype = new Properties();
      // This FileNotFoundException is caught below, so the method returns false instead of
      // throwing.
      if(!f.exists()) {
        throw new FileNotFoundException(prototypeFileName);
      }
      FileInputStream is = new FileInputStream(f);
      try {
        prototype.load(is);
      } finally {
        is.close();
      }

      //Load the source stream.
      f = new File(sourceFileName);
      Properties source = new Properties();
      if(!f.exists()) {
        throw new FileNotFoundException(sourceFileName);
      }
      is = new FileInputStream(f);
      try {
        source.load(is);
      } finally {
        is.close();
      }

      Properties inclusion, exclusion;

      if(inclusionFileName != null) {
        inclusion = new Properties();
        includeProperties(prototype, source, inclusion);
        // storeProperties reports its own errors, so retval stays true even if this write fails.
        PropertyRebilleter.storeProperties(inclusionFileName, inclusion);
      }

      if(exclusionFileName != null) {
        exclusion = new Properties();
        excludeProperties(prototype, source, exclusion);
        PropertyRebilleter.storeProperties(exclusionFileName, exclusion);
      }

      retval = true;
    } catch(FileNotFoundException exception) {
      System.out.println(exception);
    } catch(IOException exception) {
      System.out.println(exception);
    }

    return retval;
  }

  /**
   * Copies those entries from the source <code>Properties</code> object whose
   * keys are also in the prototype <code>Properties</code> object.  Note that
   * this only works when the properties are straight name/value pairs.  It won't
   * work when the properties specify things like java.io.FileWriter.nextfile,
   * for example, where the filename is part of the key.
   * @param prototype the prototype properties.  The collection acts as a filter, where
   * the keys that match the source are sent to the inclusion collection.
   * @param source the source properties.
   * @param inclusion the inclusion properties.  The specified properties will be
   * added to the inclusion collection.
   * @return always <code>false</code>.
   */
  public static boolean includeProperties(Properties prototype
  , Properties source, Properties inclusion) {
    boolean retval = false;
    // Only the prototype's own keys are used; its defaults are ignored.
    Set keySet = prototype.keySet();
    Iterator i = keySet.iterator();
    includeProperties(i, source, inclusion);
    return retval;
  }

  /**
   * Copies those entries from the source <code>Properties</code> object whose
   * keys are also in the prototype <code>Properties</code> object.  Note that
   * this only works when the properties are straight name/value pairs.  It won't
   * work when the properties specify things like java.io.FileWriter.nextfile,
   * for example, where the filename is part of the key.  <b>The input iterator
   * must contain <code>String</code> objects</b> because the implementation casts
   * the <code>Object</code> returned from <code>Iterator.next()</code> as  a
   * <code>String</code> object.
   * @param prototypeIndex the iterator whose next() value is known, and whose
   * next() value is contained in the source <code>Properties</code> object.  The
   * index to the values is called a "prototype" because it becomes the template on
   * which values in the source are matched.  The <code>Iterator</code> must
   * contain <code>String</code> objects.  The next() values from the prototype
   * become the keys to the prototype <code>Properties</code> objects.
   * @param source the source properties.
   * @param inclusion the inclusion properties.  The specified properties will be
   * added to the inclusion collection.
   * @return always <code>false</code>.
   */
  public static boolean includeProperties(Iterator prototypeIndex
  , Properties source, Properties inclusion) {
    boolean retval = false;
    while(prototypeIndex.hasNext()) {
      try {
        PropertyRebilleter.billetProperty((String)prototypeIndex.next(), source, inclusion);
      }
      catch (PropertyNotBilletedException exception) {
        System.out.println(exception);
      }
    }
    return retval;
  }

  /**
   * Copies those entries from the source <code>Properties</code> object whose
   * keys are also not in the prototype <code>Properties</code> object.  Note that
   * this only works when the properties are straight name/value pairs.  It won't
   * work when the properties specify things like java.io.FileWriter.nextfile,
   * for example, where the filename is part of the key.
   * @param prototype the prototype properties.  The collection acts as a filter, where
   * the keys that match the source are not sent to the exclusion collection.
   * @param source the source properties.
   * @param exclusion the exclusion properties.  The specified properties will be
   * added to the exclusion collection.
   * @return always <code>false</code>.
   */
  public static boolean excludeProperties(Properties prototype
  , Properties source, Properties exclusion) {
    boolean retval = false;
    Set keySet = source.keySet();
    Iterator sourceIndex=keySet.iterator();
    while(sourceIndex.hasNext()) {
      try {
        String key = (String)sourceIndex.next();
        String value = prototype.getProperty(key);
        // Keys with no prototype value, including none from its defaults, go to the exclusion set.
        if(value == null) {
          PropertyRebilleter.billetProperty(key, source, exclusion);
        }
      }
      catch (PropertyNotBilletedException exception) {
        System.out.println(exception);
      }
    }
    return retval;
  }

  /**
   * Writes the specified properties to the file denoted by the specified
   * pathname.
   * @param fileName the pathname of the file to which the properties are to be written.
   * @param properties the properties to be store.
   */
  public static void storeProperties(String fileName, Properties properties) {
    try {
      FileOutputStream out = new FileOutputStream(fileName);
      try {
        properties.store(out, null);
      } finally {
        out.close();
      }
    } catch(FileNotFoundException exception) {
      System.out.println(exception);
    } catch(IOException exception) {
      System.out.println(exception);
    }
  }
}
