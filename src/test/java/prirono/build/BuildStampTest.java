/*
 * Runs BuildStamp.main with standard output redirected into memory and compares what it printed,
 * character for character, against one fixed XML line.
 */
package prirono.build;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** The BuildStamp command prints this build's stamp as one XML element. */
public class BuildStampTest {

    @Test
    public void mainPrintsTheBuildStampAsXml() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The PrintStream flushes automatically, and the finally block puts the old System.out
        // back even when main throws, so later tests print normally.
        System.setOut(new PrintStream(printed, true));
        try {
            BuildStamp.main(new String[0]);
        } finally {
            System.setOut(out);
        }

        // The expected text ends in the platform's line separator, so main must end the element
        // with exactly one separator and print nothing else.
        assertEquals("<octoBuildStamp BRANCH=\"v326\" JARNAME=\"android-sdk\" RECIPE=\"android-sdk (dalvik,osa)\""
                + " VERSION=\"1410300@v326\" VUNIXDLL=\"1409050@v325\" VWINDOWSDLL=\"1409050@v325\""
                + " WHEN=\"1414671142913\" WHO=\"builder\"/>" + System.lineSeparator(), printed.toString());
    }
}
