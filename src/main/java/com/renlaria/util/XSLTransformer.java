/*
 * Applies an XSLT stylesheet file to an XML file through JAXP and writes the result to a caller's
 * stream, optionally setting stylesheet parameters first. main wraps this for command-line use
 * with three file paths.
 */
package com.renlaria.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Logger;

/**
 * Provides a simplified wrapper to translate XML input files into streams using a stylesheet
 *
 */
public class XSLTransformer {

    private static Logger log = Logger.getLogger(XSLTransformer.class.getName());

    private static Logger getLog() {
        return log;
    }

    public static void transformXMLUsingStylesheet(File inputFile, File stylesheet, OutputStream outStream) {
        transformXMLUsingStylesheet(inputFile, stylesheet, outStream, null);
    }


    /**
     * Builds a new factory and transformer on each call, and the parameters must be set before
     * transform runs. Any failure, including a null entry in params, is printed to standard error
     * and rethrown as a RuntimeException that carries only its message. outStream is not closed
     * here.
     */
    public static void transformXMLUsingStylesheet(File inputFile, File stylesheet, OutputStream outStream, XSLParameter[] params) {
        try {

            // Create a transform factory instance.
            TransformerFactory tFactory = TransformerFactory.newInstance();

            // Create a transformer for the stylesheet.
            Transformer transformer = tFactory.newTransformer(new StreamSource(stylesheet));

            // Add parameters, if any
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    transformer.setParameter(params[i].getName(), params[i].getValue());
                }
            }

            // Transform the source XML to the output stream.
            transformer.transform(new StreamSource(inputFile),
                    new StreamResult(outStream));

        } catch (Exception e) {
            System.err.println(e);
            throw new RuntimeException("ERROR: Unable to create SAX parser: " + e.getMessage());
        }
    }

    public static void main(String args[]) {
        // Exits with status 1 on a wrong argument count or any failure, and with 0 after a
        // successful transform.
        if (args.length != 3) {
            System.err
                    .println("usage: java " + XSLTransformer.class.getName() + " XMLFile XSLFile outputFile");
            System.exit(1);
        }

        try {
            transformXMLUsingStylesheet(new File(args[0]), new File(args[1]), new FileOutputStream(new File(args[2])));
        } catch (Exception e) {
            System.err.println(e.getMessage());
            getLog().error("", e);
            System.exit(1);
        }

        System.exit(0);
    }

}
