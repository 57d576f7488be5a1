package com.renlaria.util.xml;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.xml.utils.SAXSourceLocator;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class serves as an abstract base class for classes that pre-process XML
 * and perform actions during the processing.<p>
 *
 * Subclasses can write to a Target Stream that is accessed via the
 * getPrinter() method.
 */
public abstract class PreProcessorParser
	extends DefaultHandler
{

	// PrintStream to write the results of the processing to.
	private PrintStream printer;

	/**
	 * Holds the text of the characters() callbacks since a subclass last cleared it, for
	 * subclasses via getElementData(), trimmed.
	 */
	private String   elementData;
	private SAXParserFactory factory;
	private SAXParser        saxParser;
	private SAXSourceLocator documentLocator;

	/** Default constructor. */
	public PreProcessorParser()
	{
		super();

		try
		{
			factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setValidating(false);
			// do not resolve external general entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxParser = factory.newSAXParser();
			documentLocator = new SAXSourceLocator();
			// The locator supplies positions for getLineNumber and getColumnNumber in subclasses.
			setDocumentLocator(documentLocator);
		}
		catch (SAXException se)
		{
			 // Prefer the wrapped cause when there is one, since it carries the real failure.
			 if (se.getException() != null)
			 {
					 se.getException().printStackTrace(System.err);
			 }
			 else
			 {
					 se.printStackTrace(System.err);
			 }
		}
		catch (Exception e)
		{
			 e.printStackTrace(System.err);
		}

	}


	/**
	 * Process the XML provided and write the results to a file named outFileName.
	 * This calls mergeInXML() to process the XML.
	 * @param xmlUri - Uri of the XML file to be merged in .
	 * @param outFileName - The name of the file to write the output Document
	 * to.
	 */
	public void processXML(String xmlUri, String outFileName)
		throws SAXParseException, SAXException, IOException
	{

		// Creates or truncates outFileName before parsing starts, so a failed parse leaves a
		// partial file.
		FileOutputStream writer = new FileOutputStream(outFileName);
		printer = new PrintStream(writer);
		// The stream stays open after this call; subclasses write to it through getPrinter().
		mergeInXML(xmlUri, printer);

	}

	/**
	 * Sets the provided PrintStream as the printer and parses the provided
	 * file path. The SAX parser will call startElement and endElement
	 * respectively for start and end Tags.
	 * @param xmlUri - Uri of the provided XML File.
	 * @param printer - PrintSteam to write Elements in the XML file to.
	 */
	protected void mergeInXML(String xmlUri, PrintStream printer)
		throws SAXParseException, SAXException, IOException
	{

		try
		{
			// The printer must be set before parsing, because callbacks during the parse write to
			// it.
			setPrinter(printer);
			parseXMLFile(xmlUri);
		}

		catch (SAXParseException e)
		{
			throw e;
		}
		catch (SAXException e)
		{
			throw e;
		}
		catch (IOException e)
		{
			throw e;
		}

	}



 // ----------------Sax Callbacks-----------------------------------------

	/** characters*/
	// Saves the String data
	public void characters(char ch[], int start, int length)
	{
		 String str = null;

		 if (length > 0)
		 {
		str = new String(ch, start, length);
		 }

		 // The parser may hand one text over in pieces, for instance around &amp;, so they are joined.
		 if (str != null)
		 {
		elementData = (elementData == null) ? str : elementData + str;
		 }
	}

	/** Keeps the parser's own locator, so that getLineNumber and getColumnNumber follow the parse. */
	public void setDocumentLocator(Locator locator)
	{
		documentLocator = new SAXSourceLocator(locator);
	}

  // ----------------Sax-Error Callbacks-----------------------------------

	public void warning(SAXParseException ex)
		throws SAXParseException
	{
		 System.out.println("[SAX Warning] "
							  + getLocationString(ex) + ": "
							  + ex.getMessage());
		 // Rethrowing makes even warnings stop the parse.
		 throw ex;
	}

	public void error(SAXParseException ex)
		throws SAXParseException
	{
		 System.out.println("[SAX Error] "
							  + getLocationString(ex) + ": "
							  + ex.getMessage());
		 throw ex;
	}

	public void fatalError(SAXParseException ex)
		throws SAXParseException
	{
		 System.out.println("[SAX Fatal Error] "
							  + getLocationString(ex) + ": "
							  + ex.getMessage());
		 throw ex;
	}

	/** getLocationString */
	// returns a string of the location
	private String getLocationString(SAXParseException ex)
	{
		 StringBuffer str = new StringBuffer();

		 String systemId = ex.getSystemId();
		 if (systemId != null)
		 {
			  // Only the last path segment is shown, e.g. "dir/in.xml" prints as "in.xml:3:7".
			  int index = systemId.lastIndexOf('/');
			  if (index != -1)
			systemId = systemId.substring(index + 1);
			  str.append(systemId);
		 }
		 str.append(':');
		 str.append(ex.getLineNumber());
		 str.append(':');
		 str.append(ex.getColumnNumber());

		 return str.toString();

	} // end getLocationString(SAXParseException):String

	protected int getLineNumber()
	{
		return documentLocator.getLineNumber();
	}

	protected int getColumnNumber()
	{
		return documentLocator.getColumnNumber();
	}

	/** parseXMLFile.*/
	protected void parseXMLFile(String xmlUri)
		throws SAXParseException, SAXException, IOException
	{

		try
		{
			// This object receives all SAX callbacks, so subclasses override startElement and
			// endElement.
			saxParser.parse(xmlUri, this);
		}
		catch (SAXParseException e)
		{
			throw e;
		}
		catch (SAXException e)
		{
			throw e;
		}
		catch (IOException e)
		{
			throw e;
		}

	}

	//----Properties ---------------------------------------------------

	/**
	 * Gets the elementData attribute of the PreProcessorParser object *
	 * @return String
	 */
	public String getElementData()
	{
		return (elementData == null) ? null : elementData.trim();
	}

	protected void setElementData(String elementData)
	{
		this.elementData = elementData;
	}

	/**
	 * Escapes the characters that cannot stand as they are in XML text or attribute values.
	 */
	protected static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public PrintStream getPrinter()
	{
		return printer;
	}

	public void setPrinter(PrintStream printer)
	{
		this.printer = printer;
	}

}
