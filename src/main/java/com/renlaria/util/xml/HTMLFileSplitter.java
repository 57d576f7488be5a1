package com.renlaria.util.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.xml.utils.SAXSourceLocator;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The HTMLFileSplitter class is able to read a specially crafted
 * HTML file and split it into multiple sub html files.<br>
 * The HTML file contains specially crafted META tags, that defines
 * the name (URI) and Page Title of an new HTML files.<br>
 *
 *     <META NAME="htmlFile" CONTENT="Page Title" scheme="newfile.html"></META>
 * <p>
 *
 * The following HTML template is used to Write the new Files:
 *
 * <pre>
 *       &lt;html&gt;
 *         &lt;head&gt;
 *           &lt;title&gt;
 *           Page Title from the META tag
 *           &lt;/title&gt;
 *         &lt;/head&gt;
 *
 *         &lt;body&gt;
 *               ...Raw text from the html file outside of other tags
 *               ...Including these new HTML tags
 *
 *       &lt;br/&gt;
 *       &lt;div align="center"&gt;
 *           &lt;input type="button" name="back" value="Back"
 *                  onClick="history.go(-1)"&gt;
 *       &lt;/div&gt;
 *      &lt;/body&gt;
 *     &lt;/html&gt;
 *   </pre>
 *
 */
public class HTMLFileSplitter
	extends DefaultHandler
{

	/**
	 * Raw stream underneath printer; both are opened together and closed together.
	 */
	private FileOutputStream writer;
	/**
	 * Non-null only while an output file is open; all writing checks this before printing.
	 */
	private PrintStream printer = null;
	/**
	 * Holds the text of the characters() callbacks since the last start or end tag.
	 */
	private String       elementData;
	private int          metaTagCounter = 0;
	private SAXParserFactory factory;
	private SAXParser saxParser;
	private SAXSourceLocator documentLocator;


	/** Default constructor. */
	public HTMLFileSplitter()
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
			// The locator supplies line numbers for the console messages in startElement.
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
	 * Creates a new html file using the filename and Page Title provided by SAX
	 * if an existing html file is opened, said file is closed first
	 * @param htmlFileName SAX value for the filename of the new File
	 * @param title         SAX Value for the Page Title of the new File
	 */
	public void createHtmlFile(String htmlFileName, String title)
		throws IOException
	{

		// Resolve and check the path before closing the current file, so a rejected name leaves
		// the open file untouched.
		File outputFile = resolveOutputFile(htmlFileName);

		if (printer != null)
		{
			closeHtmlFile();   // close the current open file, if any
		}


		System.out.println("HTMLFileSplitter: Creating file named " +
											 htmlFileName);
		writer = new FileOutputStream(outputFile);
		printer = new PrintStream(writer);



		printer.println("<html>");
		printer.println("  <head>");
		printer.println("    <title>");
		printer.println("      " + title);
		printer.println("    </title>");
		printer.println("  </head>");
		printer.println("");
		printer.println("  <body>");
		printer.println("");

	}


	/**
	 * Resolves the given file name against the working directory and
	 * requires the result to lie within it.
	 * @param htmlFileName the file name from the META tag
	 * @return the resolved file
	 */
	private static File resolveOutputFile(String htmlFileName)
		throws IOException
	{
		// Canonical paths remove "..", "." and symbolic links before the containment check.
		File base = new File(".").getCanonicalFile();
		File target = new File(htmlFileName).getCanonicalFile();
		String basePath = base.getPath();
		// A trailing separator stops a sibling such as "/work2" from matching the base "/work".
		if (!basePath.endsWith(File.separator))
		{
			basePath = basePath + File.separator;
		}
		// Any name that resolves outside the working directory is rejected with an IOException.
		if (!target.getPath().startsWith(basePath))
		{
			throw new IOException("HTMLFileSplitter: file name outside of the working directory: "
								  + htmlFileName);
		}
		return target;
	}


	/**
	 * Write the Closing tags, to the opened new html page and
	 * closes the file And sets the printer to null to trigger
	 * next file opening
	 */
	public void closeHtmlFile()
	{

		if (printer != null)
		{
			printer.println("  <br/>");
			printer.println("  <div align=\"center\">");
			printer.println("    <input type=\"button\" name=\"back\" value=\""
											 + "Back" + "\" onClick=\"history.go(-1)\">");
			printer.println("  </div>");
			printer.println("  </body>");
			printer.println("</html>");

			// Flush before close so the footer lines reach the file.
			printer.flush();
			printer.close();
			try
			{
				writer.flush();
				writer.close();
			}
			catch(IOException e)
			{
				System.out.println(e.getMessage());
			}
			// Resetting to null marks that no file is open, so later content is dropped until the
			// next htmlFile META tag.
			printer = null;
			writer = null;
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

	/** Keeps the parser's own locator, so that the line numbers in messages follow the parse. */
	public void setDocumentLocator(Locator locator)
	{
		documentLocator = new SAXSourceLocator(locator);
	}


	// Sax error callbacks:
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

	// returns a string of the location
	private String getLocationString(SAXParseException ex)
	{
			StringBuffer str = new StringBuffer();

			String systemId = ex.getSystemId();
			if (systemId != null)
			{
					// Only the last path segment is shown, e.g. "dir/page.html" prints as
					// "page.html:12:4".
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



	//----Parse Function----------------------------------------------------

	/** parseHtmlDocument.
	 * @param htmlUri Sting
	 * @throws SAXParseException
	 * @throws SAXException
	 * @throws IOException
	 */
	public void parseHtmlDocument(String htmlUri)
		throws SAXParseException, SAXException, IOException
	{
		try
		{
			saxParser.parse(htmlUri, this);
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
		finally
		{
			// After a parse error the open file is closed too; after a full parse endDocument did it.
			closeHtmlFile();
		}

	}


	//------------Non-Callbacks-----------------------------------------

	@Override
	public void startDocument()
	{
	}

	@Override
	public void endDocument()
	{
		// Writes the footer of the last open file, since no further META tag will close it.
		closeHtmlFile();

	}


	/**
	 * startElement *
	 * @param namespace
	 * @param tag String
	 * @param qName
	 * @param attrs Attributes
	 */
	public void startElement(String namespace, String tag, String qName,
												Attributes attrs)
	{
		// Text before a child element is not written; the element's own text starts here.
		elementData = null;
		try
		{
			// Built before the META check so ordinary META tags can be copied unchanged.
			String text = generateStartElement(qName, attrs);

			if ( tag.equalsIgnoreCase("meta") )
			{
				// Create a new htmlFile to start over
				String name = attrs.getValue("name");

				// Only META tags whose name is "htmlFile", ignoring case, start a new file; other
				// META tags are copied.
				if ( name != null && name.equalsIgnoreCase("htmlFile") )
				{
					// close the old file and create a new one
					String url   = attrs.getValue("scheme");
					String title = attrs.getValue("content");

					if (url != null)
					{
						if (title != null)
						{
							// Both scheme (file name) and content (title) are required; a missing
							// one only logs a message.
							createHtmlFile(url, title);
						}
						else
						{
							System.out.println("HTMLFileSplitter: " +
																 "Missing Title" +
																 " for new htmlFile at line" +
																getLineNumber());
						}
					}
					else
					{
						System.out.println("HTMLFileSplitter: " +
															 "Missing URL for new htmlFile at line  "
															 + getLineNumber());
					}
				}
				else
				{
					if (printer != null)
					{
						printer.print(text);
					}
				}
			}
			else
			{
				// copy the tag directly
				if (printer != null)
				{
						printer.print(text);
				}
			}

		} // try
		catch (Exception e)
		{
			// Errors, including rejected file names, are printed and parsing continues with the
			// next element.
			e.printStackTrace();
		}
	}


	/**
	 * endElement  *
	 * @param uri
	 * @param tag String
	 * @param qName
	 */
	public void endElement(String uri, String tag, String qName)
	{
		try
		{
			// META end tags are never written, matching the htmlFile start tags that are consumed.
			if (tag.equalsIgnoreCase("meta"))
			{
				// Don't closeHtmlFile on </meta>

			}
			else
			{
				// Text is written just before the end tag, so element text appears after any
				// nested child tags; each end tag drops it.
				String elementData = getElementData();
				this.elementData = null;
				if (printer != null)
				{
					if ( (elementData != null) && (elementData.length()>0) )
					{
						printer.println(elementData);
					}

					printer.println("</"+qName+">");
				}
			}

		} // try
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Copies ignorable whitespace to the current output file and to the console.
	 * @param ch char[]
	 * @param start int
	 * @param length int
	 */
	public void ignorableWhitespace(char[] ch,int start,int length)
	{
			//copy whitespace
			String  s = "";
			if ( length > 0 )
			{
					s = new String(ch, start, length);
			}

			if (printer != null)
			{
					printer.print(s);
					System.out.print(s);
			}

	}


	/**
	 * Builds the start tag text for an element with its attributes.
	 * @param qName String
	 * @param attrs Attributes
	 * @return String
	 */
	private String generateStartElement(String qName, Attributes attrs)
	{
		String text = "<" + qName;

		// Write the attributes
		for(int i=0; i<attrs.getLength(); i++)
		{
			// Local names are used, so attribute namespace prefixes are not written.
			String attribute = attrs.getLocalName(i);
			String value     = attrs.getValue(i);
			text = text + " " + attribute + "=\"" + PreProcessorParser.escape(value) + "\"";
		}

		text = text + ">";

		return text;
	}


	//----Properties ---------------------------------------------------

	/**
	 * Gets the elementData attribute of the HTMLFileSplitter object *
	 * @return String
	 */
	public String getElementData()
	{
		return (elementData == null) ? null : elementData.trim();
	}

	public PrintStream getPrinter()
	{
		return printer;
	}

	public void setPrinter(PrintStream printer)
	{
		this.printer = printer;
	}



	// ------------Main------------------------------------------------------


	/**
	 * Test driver for HTMLFileSplitter.
	 * HTMLFileSplitter [htmlFileName]
	 * @param argv command arguments
	 */
	public static void main(String[] argv)
	{

		int exitStatus = 0;

		try
		{
			HTMLFileSplitter pp = new HTMLFileSplitter();
			// Expects the input file as the first argument.
			pp.parseHtmlDocument(argv[0]);
			System.out.println("HTMLFileSplitter Terminated Normally");
		}
		catch (Exception e)
		{
			System.out.println("HTMLFileSplitter Terminated on Exception " +
												 e.getMessage());
			exitStatus = 1;
		}

		// Exit status 1 when parsing threw, 0 otherwise.
		System.exit(exitStatus);

	}

}
