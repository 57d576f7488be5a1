package com.renlaria.util.xml;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Copies an XML document to a printer, replacing each include element with the content of the
 * document named by its href, recursively.
 */
public class XMLDocumentIncluder extends PreProcessorParser
{
    public static final int THIS_IS_A_TEST = 1;

    private Vector redefinedUrls = new Vector();
    private String encoding = "UTF8";
    /**
     * Static, so every instance shares one flag: set by the outer constructor call, kept by the
     * parsers built for each document, and cleared once the XML declaration is written.
     */
    private static boolean firstTime = false;

    public XMLDocumentIncluder(boolean firstTime)
    {
        super();
        // Nested parsers are built with the flag's current value, so only the outer document,
        // parsed first, writes the declaration.
        XMLDocumentIncluder.firstTime = firstTime;
    }

    public void processXML(String xmlUri,String outFileName) throws
                                            FileNotFoundException,
                                            IOException,
                                            SAXParseException,
                                            SAXException
    {
        try
        {
            // The output is written in the encoding that the XML declaration names, and closed.
            FileOutputStream writer = new FileOutputStream(outFileName);
            PrintStream printer = new PrintStream(writer, false, encoding);
            try
            {
                mergeInXML(xmlUri,printer);
            }
            finally
            {
                printer.close();
            }
        }
        catch (SAXParseException e)
        {
            throw e;
        }
        catch (SAXException e)
        {
            throw e;
        }
        catch (FileNotFoundException e)
        {
            throw e;
        }
        catch (IOException e)
        {
            throw e;
        }
    }

    protected void mergeInXML(String xmlUri,PrintStream printer) throws
                                            SAXParseException,
                                            SAXException,
                                            IOException
    {
        try
        {
            // A fresh parser per document keeps element data of the included document apart from
            // the including one, while all of them write to the same printer.
            XMLDocumentIncluder parser = new XMLDocumentIncluder(firstTime);
            parser.setPrinter(printer);
            parser.parseXMLFile(xmlUri);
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

    public void startDocument()
    {
        if(firstTime)
        {
            // processXML's PrintStream writes in this encoding.
            getPrinter().println("<?xml version='1.0' encoding='" + encoding + "'?>\r\n");
            firstTime = false;
        }
    }

    public void endDocument()
    {
        getPrinter().flush();
    }

    public void startElement(String namespace, String tag, String qName,
                             Attributes attrs) throws SAXException
    {
        String url = null;
        // Text before a child element is not written; the element's own text starts here.
        setElementData(null);
        try
        {
            String text = generateStartElement(qName,attrs);
            // An include element is replaced by the content of the document it references
            if(tag.equals("include"))
            {
                url = attrs.getValue("href");
                // An include without href is dropped with no output.
                if(url != null)
                {
                    System.out.println("include href URL: " + url);
                    mergeInXML(url, getPrinter());
                }
            }
            else
            {
                getPrinter().println(text);
            }
        }
        catch(Exception e)
        {
            // A missing or malformed included document stops the merge.
            throw new SAXException(e);
        }
    }

    public void endElement(String uri, String tag, String qName)
    {
        try
        {
            // The include end tag is skipped to match its start tag, which was never written.
            if(!tag.equals("include"))
            {
                // Character data is written only at the end tag, after any child elements, so
                // mixed content changes its order; each end tag drops it.
                String elementData = getElementData();
                if(elementData != null && elementData.length() > 0)
                {
                    getPrinter().println(escape(elementData));
                }
                setElementData(null);
                getPrinter().println("</" + qName + ">");
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Attribute values are written inside double quotes, escaped.
     */
    private String generateStartElement(String qName, Attributes attrs)
    {
        String text = "<" + qName;
        for (int i = 0; i < attrs.getLength(); i++)
        {
            // Uses the local name, so namespace prefixes on attributes are lost.
            String attribute=attrs.getLocalName(i);
            String value=attrs.getValue(i);
            text = text + " " + attribute + "=\"" + escape(value) + "\"";
        }
        text = text + ">";
        return text;
    }
}
