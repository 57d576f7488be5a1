package com.renlaria.util;

import java.io.File;

/**
 * Utility methods for handling document objects, typically file contents.
 *
 */
public class DocumentUtils {
	/**
	 * Extensions have no leading dot; the dot is added when matching file names.
	 */
	private final static String [] SUPPORTED_EXTENSIONS = {
		"txt",
		"text",
		"pdf",
		"htm",
		"html",
		"doc",
		"mov",
		"qt",
		"qtif",
		"mpg",
		"mpeg",
		"jpeg",
		"jpg",
		"gif",
		"png",
		"tif",
		"tiff",
		"rtf",
		"csv"	// comma separated values
	};

	/**
	 * Returns every supported file extension, excluding the leading dot.
	 * 
	 * @return every supported filename extension.
	 */
	public static String[] getSupportedExtensions() {
		// Returns the internal array itself, so callers that write into it change what
		// isSupportedMimeType accepts.
		return SUPPORTED_EXTENSIONS;
	}

	/**
	 * Utility method for determining the file name extension for a given MIME type. All
	 * unknown/non-specified MIME types will be mapped to the text/plain MIME type, i.e.
	 * to the ".txt" file extension.  MIME types ending in "xml" that are not matched
	 * by a more specific rule (XSL-FO, XSLT, KML) will be mapped to ".xml".
	 * 
	 * @param pMimeType
	 *            MIME type.
	 * @return a file name extension string starting with a dot.
	 */
	public static String determineFilenameExtension(String pMimeType) {
		String extension = ".txt";
		
		if (pMimeType == null) {
			return extension;
		}
		
        // Order matters: rules are suffix matches, checked top to bottom. For instance
        // "application/vnd.google-earth.kml+xml" must be tested before the generic "xml" suffix,
        // or it would map to ".xml".
        if (pMimeType.endsWith("pdf")) {
			extension = ".pdf";
		} else if (pMimeType.endsWith("fdf")) {
			extension = ".fdf";
		} else if (pMimeType.endsWith("html")) {
			extension = ".html";
		} else if (pMimeType.endsWith("msword")) {
			extension = ".doc";
		} else if (pMimeType.equals("application/x-xslfo+xml")) {
			extension = ".fo";
		} else if (pMimeType.endsWith("xslt+xml") || pMimeType.endsWith("xsl")) {
			extension = ".xsl";
		} else if (pMimeType.equals("application/vnd.google-earth.kml+xml")) {
		    extension = ".kml";
		} else if (pMimeType.equals("application/vnd.google-earth.kmz")) {
		    extension = ".kmz";
		} else if (pMimeType.endsWith("xml")) {
			extension = ".xml";
		} else if (pMimeType.endsWith("quicktime")) {
			extension = ".mov";
		} else if (pMimeType.endsWith("mpeg")) {
			extension = ".mpg";
		} else if (pMimeType.endsWith("jpeg")) {
			extension = ".jpg";
		} else if (pMimeType.endsWith("gif")) {
			extension = ".gif";
		} else if (pMimeType.endsWith("png")) {
			extension = ".png";
		} else if (pMimeType.endsWith("tiff")) {
			extension = ".tif";
		} else if (pMimeType.endsWith("rtf")) {
			extension = ".rtf";
		} else if (pMimeType.endsWith("csv")) {
			extension = ".csv";
		}
		
		return extension;
	}

	/**
	 * Utility method for determining the MIME type of a filename. All unknown filename
	 * extensions are mapped to the MIME type "text/plain".
	 * 
	 * @param pFileName
	 *            generic pFileName.
	 * @return a MIME type string.
	 */
	public static String determineMimeType(String pFileName) {
		String mimeType = "text/plain";
		
		if (pFileName == null) {
			return mimeType;
		}
		
		// Lower-cased so that "REPORT.PDF" and "report.pdf" map alike.
		String fileNameLower = pFileName.toLowerCase();
		
		if (fileNameLower.endsWith(".pdf")) {
			mimeType = "application/pdf";
		} else if (fileNameLower.endsWith(".fdf")) {
			mimeType = "application/vnd.fdf";
		} else if (fileNameLower.endsWith(".html") || fileNameLower.endsWith(".htm")) {
			mimeType = "text/html";
		} else if (fileNameLower.endsWith(".doc")) {
			mimeType = "application/msword";
		} else if (fileNameLower.endsWith(".kml")) {
		    mimeType = "application/vnd.google-earth.kml+xml";
		} else if (fileNameLower.endsWith(".kmz")) {
		    mimeType = "application/vnd.google-earth.kmz";
		} else if (fileNameLower.endsWith(".xml")) {
			mimeType = "application/xml";
		} else if (fileNameLower.endsWith(".xsl")) {
			mimeType = "application/xslt+xml";
		} else if (fileNameLower.endsWith(".mov") || fileNameLower.endsWith(".qt")
				|| fileNameLower.endsWith(".qtif")) {
			mimeType = "video/quicktime";
		} else if (fileNameLower.endsWith(".mpg") || fileNameLower.endsWith(".mpeg")) {
			mimeType = "video/mpeg";
		} else if (fileNameLower.endsWith(".jpg") || fileNameLower.endsWith(".jpeg")) {
			mimeType = "image/jpeg";
		} else if (fileNameLower.endsWith(".gif")) {
			mimeType = "image/gif";
		} else if (fileNameLower.endsWith(".png")) {
			mimeType = "image/png";
		} else if (fileNameLower.endsWith(".tif") || fileNameLower.endsWith(".tiff")) {
			mimeType = "image/tiff";
		} else if (fileNameLower.endsWith(".fo")) {
			mimeType = "application/x-xslfo+xml";
		} else if (fileNameLower.endsWith(".rtf")) {
			mimeType = "application/rtf";
		} else if (fileNameLower.endsWith(".csv")) {
			mimeType = "text/x-csv";
		}
		
		return mimeType;
	}

	/**
	 * Determines the MIME type of a file.
	 * 
	 * @param pFile
	 *            a document.
	 * @return the MIME type of this file.
	 */
	public static String determineMimeType(File pFile) {
		return determineMimeType(pFile.getName());
	}

	/**
	 * Checks whether a file has a supported MIME type.
	 * 
	 * @param pFile
	 *            a file which MIME type to be checked.
	 * @return `true` if the file name ends with a supported extension, `false` otherwise.
	 */
	public static boolean isSupportedMimeType(File pFile) {
		boolean supported = false;
		String filename = pFile.getName();
		
		if (filename == null) {
			return false;
		} else {
			String fileNameLower = filename.toLowerCase();
			
			// Stops at the first match; a name that is only an extension, such as ".pdf", also
			// counts.
			for (int i = 0; i < SUPPORTED_EXTENSIONS.length && !supported; i++) {
				if (fileNameLower.endsWith("." + SUPPORTED_EXTENSIONS[i])) {
					supported = true;
				}
			}
		}
		
		return supported;
	}
}
