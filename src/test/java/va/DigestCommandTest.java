/*
 * Calls Digest.main with System.out captured in a buffer around every test, then reads back the
 * printed lines. TemporaryFolder supplies a file whose content matches a string argument, so the
 * string form and the file form can be compared.
 */
package va;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The digest command: hashes strings and files with one algorithm or all of them. */
public class DigestCommandTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream original;

    @Before
    public void captureOut() {
        original = System.out;
        // Captured before each test and restored after it, so a failing test cannot leave
        // System.out pointing at the buffer.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOut() {
        System.setOut(original);
    }

    @Test
    public void hashesStringsAndFilesByName() throws Exception {
        File file = folder.newFile("abc.txt");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));

        // The first argument names the algorithm; the path is hashed as the file's content, as the
        // expected lines show.
        Digest.main(new String[]{"md5", "abc", file.getPath()});

        // \R splits on any line break, so the check holds whatever separator the platform uses.
        String[] lines = out.toString().split("\\R");
        assertEquals("900150983cd24fb0d6963f7d28e17f72", lines[0]);
        // The string and the file hold the same three bytes, so their digests match; a file's line
        // adds two spaces and its path, while a string's line gives the digest alone.
        assertEquals("900150983cd24fb0d6963f7d28e17f72  " + file.getPath(), lines[1]);
    }

    @Test
    public void allRunsEveryAvailableAlgorithmWithItsName() throws Exception {
        // ALL runs every algorithm the platform provides, and each line starts with the
        // algorithm's name; contains leaves the order and the other algorithms unchecked.
        Digest.main(new String[]{"ALL", "abc"});

        String output = out.toString();
        assertTrue(output.contains("MD5 900150983cd24fb0d6963f7d28e17f72"));
        assertTrue(output.contains("SHA-1 a9993e364706816aba3e25717850c26c9cd0d89d"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void noArgumentsIsRejected() {
        // The constructor itself rejects an empty argument list, before any hashing.
        new Digest(new String[0]);
    }
}
