/*
 * Checks XmlTable, which turns an XML string into a table of strings. Each child of the named root
 * becomes a row, and the first row's child tags become the column names. Later rows fill those
 * columns by tag and get null where a tag is missing. The tests also cover an empty root, indented
 * input, an unclosed row and an empty row, none of which throws.
 */
package app.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class XmlTableTest {

    @Test
    public void rowsBecomeATableByTheFirstRowsColumns() {
        XmlTable table = new XmlTable("<DATA><ROW1><ID>1</ID><NAME>Budi</NAME></ROW1>"
                + "<ROW1><ID>2</ID><NAME>Siti</NAME></ROW1><ROW1><ID>3</ID></ROW1></DATA>", "DATA");
        assertArrayEquals(new String[]{"ID", "NAME"}, table.tagNames);
        assertEquals(3, table.table.length);
        assertArrayEquals(new String[]{"2", "Siti"}, table.table[1]);
        // The third row has only ID, so its NAME cell stays null instead of shifting or shrinking
        // the row.
        assertNull(table.table[2][1]);
    }

    @Test
    public void noRowsGivesAnEmptyTable() {
        XmlTable table = new XmlTable("<DATA/>", "DATA");
        assertEquals(0, table.table.length);
        // With no rows the column list is a single empty string, not an empty array.
        assertArrayEquals(new String[]{""}, table.tagNames);
    }

    @Test
    public void indentedMalformedAndEmptyRowsGiveATableWithoutThrowing() {
        XmlTable indented = new XmlTable("<DATA>\n  <ROW1>\n    <ID>1</ID>\n    <NAME>Budi</NAME>\n  </ROW1>\n</DATA>", "DATA");
        assertArrayEquals(new String[]{"ID", "NAME"}, indented.tagNames);
        assertArrayEquals(new String[]{"1", "Budi"}, indented.table[0]);

        // An unclosed row yields zero rows rather than an exception, while a self-closed row still
        // counts as one row.
        assertEquals(0, new XmlTable("<DATA><ROW1>", "DATA").table.length);
        assertEquals(1, new XmlTable("<DATA><ROW1/></DATA>", "DATA").table.length);
    }
}
