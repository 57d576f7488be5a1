/*
 * Runs a two-step XSLT job from the command line, with all the work done in the constructor.
 * First, XMLDocumentIncluder writes the input to the temp file, with each include element replaced
 * by the document it references. Then the stylesheet transforms that temp file into the output
 * file. Any checked failure is rethrown as XMLTransformerException, and main turns any exception
 * into exit status 1.
 */
package com.renlaria.util.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XMLTransformer
{
    static final String USAGE_MSG =
"Usage: XMLTransformer Input.xml StyleSheet.xsl TempOutfile.xml Output.xml parameters";

    public XMLTransformer(String xmlInFileName, String xslFileName, String tmpFileName, String outFileName,
                          String argv[])  throws XMLTransformerException
    {
        try
        {
            TransformerFactory tFactory = TransformerFactory.newInstance();
            try
            {
                // Factories that don't recognize this attribute throw IllegalArgumentException,
                // which is caught so the transform still runs without source locations.
                tFactory.setAttribute("http://xml.apache.org/xalan/properties/source-location", Boolean.TRUE);
            }
            catch (IllegalArgumentException e)
            {
                System.out.println("Info: This XSLT processor does not support the http://xml.apache.org/xalan/properties/source-location attribute.");
            }
            StreamSource xslStream = new StreamSource(xslFileName);
            Transformer transformer = tFactory.newTransformer(xslStream);
            // Arguments after the four file names are stylesheet parameter name/value pairs
            String name,value;
            // Name/value pairs start after the four file names. For example, eight arguments give
            // parameters argv[4]=argv[5] and argv[6]=argv[7].
            for(int i = 4;i<argv.length;i+=2)
            {
                name = argv[i];
                value = argv[i + 1];
                transformer.setParameter(name,value);
            }

            // Passing true makes only the outermost document write the XML declaration; included
            // documents parsed later inherit false.
            XMLDocumentIncluder processor = new XMLDocumentIncluder(true);
            // This must finish before the transform, because the transform reads its input from
            // the merged temp file.
            processor.processXML(xmlInFileName,tmpFileName);
            File xmlFile = new File(tmpFileName);
            StreamSource source = new StreamSource(xmlFile);
            FileOutputStream outputStream = new FileOutputStream(outFileName);
            StreamResult result = new StreamResult(outputStream);
            try
            {
                transformer.transform(source, result);
            }
            finally
            {
                // Closing here runs even when the transform throws, so the output file handle is
                // released either way.
                outputStream.close();
            }
            System.out.println(" Input File = " + xmlInFileName);
            System.out.println("   XSL File = " + xslFileName);
            System.out.println("  Temp File = " + tmpFileName);
            System.out.println("Output File = " + outFileName);
        }
        catch (IOException e)
        {
            // Each checked failure is wrapped, so callers handle a single application exception
            // type.
            throw new XMLTransformerException(e);
        }
        catch (TransformerConfigurationException e)
        {
            throw  new XMLTransformerException(e);
        }
        catch (TransformerException e)
        {
            throw  new XMLTransformerException(e);
        }
        catch (SAXParseException e)
        {
            throw  new XMLTransformerException(e);
        }
        catch (SAXException e)
        {
            throw new XMLTransformerException(e);
        }

    }

    public static void main(String[] argv)
    {
        int exitStatus = 0;
        try
        {
            // The whole argv is passed so the constructor can read the parameter pairs; fewer than
            // four arguments throws an exception, which is caught below.
            new XMLTransformer(argv[0],argv[1],argv[2],argv[3],argv);
            System.out.println("XMLTransformer Terminated Normally");
        }
        catch(Exception e)
        {
            System.out.println("XMLTransformer Terminated on Exception " + e.getMessage());
            exitStatus = 1;
        }
        // The exit status is 0 after a normal run and 1 after any exception.
        System.exit(exitStatus);
    }
}
