package app.network;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlTable {//class yang membaca dan menghasilkan dua dimensi array dari string xml
    public Document document;
    public String[] tagNames = new String[]{""};
    public String[][] table = new String[][]{{""}};


    /**
     * Returns the text of the first child of the first matching descendant. The result is null
     * when the tag is absent or the element has no child, because that exception is caught and
     * printed.
     */
    public final String getCellText(Element ele, String tag_name) {//method yang mengembalikan value dari tag dan elemen tertentu
        String str = null;
        NodeList nlist = ele.getElementsByTagName(tag_name);

        if (nlist != null) {
            if (nlist.getLength() > 0) {
                Element element = (Element) nlist.item(0);

                try {
                    str = element.getFirstChild().getNodeValue();
                } catch (Exception e) {

                    System.out.println(e);
                }
            }
        }
        return str;
    }

    public XmlTable(String xmlAsString, String keyword) {
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = docBuilderFactory.newDocumentBuilder();
            // external entities resolve to empty input
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            InputSource src = new InputSource();
            src.setCharacterStream(new StringReader(xmlAsString));

            document = builder.parse(src);
        } catch (ParserConfigurationException e) {
            System.out.println("satu");
            e.printStackTrace();
        } catch (SAXException e) {
            System.out.println("dua");
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println("tiga");
            e.printStackTrace();
        }

        // Text that does not parse leaves no document, and so a table with no rows.
        if (document == null) {
            table = new String[0][tagNames.length];
            return;
        }

        // Column names come from the element children of the first ROW1 element only; the
        // whitespace between them comes as text nodes and names nothing. Every row is then read
        // by these names.
        Element docEle = document.getDocumentElement();//mendapatkan kolom
        // getElementsByTagName searches all descendants, so nested ROW1 elements also count as
        // rows.
        NodeList nlTags = docEle.getElementsByTagName("ROW1");
        if (nlTags != null) {
            if (nlTags.getLength() > 0) {
                Element eleTag = (Element) nlTags.item(0);
                nlTags = eleTag.getChildNodes();
                if (nlTags != null && nlTags.getLength() > 0) {
                    tagNames = new String[nlTags.getLength()];
                    int columns = 0;
                    for (int j = 0; j < nlTags.getLength(); j++) {
                        if (nlTags.item(j) instanceof Element) {
                            Element columnElement = (Element) nlTags.item(j);
                            tagNames[columns++] = columnElement.getTagName();
                        }
                    }
                    tagNames = Arrays.copyOf(tagNames, columns);
                } else {
                    // There is no context here to show a Toast with, so the error is printed like
                    // the parse errors above.
                    System.out.println("SISTEM ERROR");
                }


            }
        }


        //mendapatkan baris (berdasarkan disebutkan diatas)
        try {
            docEle = document.getDocumentElement();
            nlTags = docEle.getElementsByTagName("ROW1");
            // The table is rows by columns. For example, 3 ROW1 elements over 4 column names give
            // a 3×4 array. With no ROW1, the table has zero rows and tagNames keeps its
            // one-empty-string default.
            table = new String[nlTags.getLength()][tagNames.length];

            if (nlTags.getLength() > 0) {
                for (int i = 0; i < nlTags.getLength(); i++) {
                    Element el = (Element) nlTags.item(i);
                    for (int j = 0; j < tagNames.length; j++) {
                        // A row lacking a column's tag leaves null in that cell.
                        table[i][j] = getCellText(el, tagNames[j]);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here is only printed, so table may be left partly filled.
            System.out.println(e);
        }




    }
}
