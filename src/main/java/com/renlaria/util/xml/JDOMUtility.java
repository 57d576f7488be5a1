package com.renlaria.util.xml;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * A collection of methods that help in searching Xml Structure
 * modeled in the JDOM model.
 */
public class JDOMUtility
{
	//----Constructor/Methods-----------------------------------------------
	
	// Defeat instantiation.
	private JDOMUtility()
	{
	}

	
	/**
	 * Loads an XML resource relative to this class's package, or absolute when the name starts
	 * with "/".
	 */
	public static Document getDocument(String resourceName)
	{
		URL url = JDOMUtility.class.getResource(resourceName);
		Document document = null;
		// no validation
		SAXBuilder builder = new SAXBuilder(false);
		try
		{
			document = builder.build(url);
		}
		catch (JDOMException ex)
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			ex.printStackTrace(pw);
			// Checked parse and IO failures become RuntimeExceptions whose message carries the
			// full stack trace text.
			String message = ex.getMessage() + "\n" + sw.toString();
			throw new RuntimeException(message);
		}
		catch (IOException ex)
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			ex.printStackTrace(pw);
			String message = ex.getMessage() + "\n" + sw.toString();
			throw new RuntimeException(message);
		}
		return document;
	}

	
	public static Element getRootElement(Document document)
	{
		return document.getRootElement();
	}
	
	
	/**
	 * Checks whether the Element with the name elementName is present or
	 * not in the set of immediate child elements from the handle.
	 * @param handle - The Element whose algorithm has to be followed.
	 * @param elementName - Name of the Element which has to be searched.
	 * @return - boolean which represents if the elementName is present or not.
	 */
	public static boolean containsNamedElement(Element handle, String elementName)
	{
		// Only direct children are searched, not deeper descendants.
		List elements = handle.getChildren(elementName);
		if(elements.size()==0)
		{
			return false;
		}
		return true;
	}


	/**
	 * Searches the set of elements whose name is childElementName and which has
	 * an attribute "name" equal to childElementValue from the set of children of 
	 * the handle object.
	 * @param handle
	 * @param childElementName
	 * @param childElementValue
	 * @return - The Element searched returned as the search result.
	 */
	public static Element getElementByName(Element handle, String childElementName, String childElementValue)
	{
		// Comparison of the "name" attribute is exact and case-sensitive.
		List elements = handle.getChildren(childElementName);
		Iterator iterator = elements.iterator();
		while(iterator.hasNext())
		{
			Element childHandle = (Element)iterator.next();
			Attribute childNameAtr = childHandle.getAttribute("name");
			// A child without a name attribute is passed over.
			String tempName = (childNameAtr == null) ? null : childNameAtr.getValue();
			if(tempName != null && tempName.equals(childElementValue))
			{
				// Returns the first match in document order; null when none matches.
				return childHandle;
			}
		}
		return null;
	}

	
	/**
	 * Returns the first direct child with the given name, or null when there is none.
	 */
	public static Element getElement(Element handle, String childElementName)
	{
		List elements = handle.getChildren(childElementName);
		Iterator iterator = elements.iterator();
		while(iterator.hasNext())
		{
			return (Element)iterator.next();
		}
		return null;
	}
}
