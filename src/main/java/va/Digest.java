/*
 * Command-line hasher built on Apache Commons Codec. The constructor splits the arguments into an
 * algorithm name and inputs, and run picks one MessageDigest, or every available one for "ALL" or
 * "*", then passes it down through the run overloads. Those overloads handle each input in turn:
 * no inputs means stdin, a regular file is hashed by its content, a directory by its direct files,
 * and anything else as text. Every result goes through println, which writes one line of lowercase
 * hex per digest, and a failed file read surfaces from main as IOException.
 */
package va;

import ai.ixvozo.account.fragment.accountDetails.AccountDetailsStringUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

import org.apache.commons.codec.binary.Hex;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.codec.digest.MessageDigestAlgorithms;

/**
 * 摘要命令
 *
 */
public class Digest {
  /**
   * All arguments as given, kept only for toString.
   */
  public final String[] args;
  /**
   * Algorithm name, or "ALL" (any case) or "*" to run every algorithm.
   */
  public final String algorithm;
  /**
   * Remaining arguments, or null when only the algorithm was given, which makes run read stdin.
   */
  public final String[] inputs;
  public static void main(String[] args) throws IOException {
    (new Digest(args)).run();
  }

  /**
   * Null or empty args are rejected; the empty case puts the usage line in the message.
   */
  public Digest(String[] args) {
    if (args == null) {
      throw new IllegalArgumentException("args");
    } else if (args.length == 0) {
      Object[] formatArgs = new Object[]{Digest.class.getName()};
      String usage = String.format("Usage: java %s [algorithm] [FILE|DIRECTORY|string] ...", formatArgs);
      throw new IllegalArgumentException(usage);
    } else {
      this.args = args;
      // E.g. {"SHA-256", "a.txt", "b"} gives algorithm SHA-256 and inputs {"a.txt", "b"}, while a
      // single argument leaves inputs null.
      this.algorithm = args[0];
      if (args.length <= 1) {
        this.inputs = null;
      } else {
        this.inputs = new String[args.length - 1];
        System.arraycopy(args, 1, this.inputs, 0, this.inputs.length);
      }

    }
  }

  public final void println(String prefix, byte[] digest) {
    this.println(prefix, digest, null);
  }

  /**
   * Prints prefix, the hex digest, then two spaces and filename only when non-null.
   */
  public final void println(String prefix, byte[] digest, String filename) {
    String suffix;
    StringBuilder builder = AccountDetailsStringUtil.startBuilder(prefix);
    // Two lowercase hex characters per byte, so a 16-byte MD5 digest prints as 32 characters.
    String hex = Hex.encodeHexString(digest);
    StringBuilder withHex = builder.append(hex);
    if (filename != null) {
      suffix = "  ".concat(filename);
    } else {
      suffix = "";
    }

    builder = withHex.append(suffix);
    String line = builder.toString();
    System.out.println(line);
  }

  /**
   * The JDK lookup is tried first and its exception swallowed; DigestUtils.getDigest gets the upper-cased name as
   * fallback.
   */
  public final void run() throws IOException {
    if (this.algorithm.equalsIgnoreCase("ALL") || this.algorithm.equals("*")) {
      String[] algorithms = MessageDigestAlgorithms.values();
      this.run(algorithms);
    } else {
      MessageDigest messageDigest = null;

      try {
        messageDigest = MessageDigest.getInstance(this.algorithm);
      } catch (Exception ignored) {
      }

      // If neither lookup succeeds, DigestUtils.getDigest throws IllegalArgumentException, which
      // escapes run and main.
      if (messageDigest != null) {
        this.run("", messageDigest);
      } else {
        // Locale.ROOT keeps the upper-casing independent of the default locale.
        String upperName = this.algorithm.toUpperCase(Locale.ROOT);
        messageDigest = DigestUtils.getDigest(upperName);
        this.run("", messageDigest);
      }
    }
  }

  public final void run(String prefix, String algorithmName) throws IOException {
    // Throws IllegalArgumentException for an unknown name; run(String[]) calls this only after
    // isAvailable accepted the name.
    MessageDigest messageDigest = DigestUtils.getDigest(algorithmName);
    this.run(prefix, messageDigest);
  }

  /**
   * Each input is tried as a file, then a directory, else hashed as literal text.
   */
  public final void run(String prefix, MessageDigest messageDigest) throws IOException {
    if (this.inputs == null) {
      // Reads stdin to its end, then prints a single line with no file name.
      byte[] digest = DigestUtils.digest(messageDigest, System.in);
      this.println(prefix, digest);
    } else {
      String[] inputs = this.inputs;
      int count = inputs.length;

      for (int i = 0; i < count; ++i) {
        String input = inputs[i];
        // An input that names neither an existing file nor a directory falls through to the text
        // branch, so a mistyped path is hashed as the string itself.
        File file = new File(input);
        if (file.isFile()) {
          // digest() resets the MessageDigest after producing each result, so the one instance
          // serves every input in turn without carrying bytes over.
          byte[] digest = DigestUtils.digest(messageDigest, file);
          this.println(prefix, digest, input);
        } else if (file.isDirectory()) {
          File[] children = file.listFiles();
          // listFiles returns null on I/O error; such a directory prints nothing.
          if (children != null) {
            this.run(prefix, messageDigest, children);
          }
        } else {
          // Text is encoded with the platform default charset; no name is printed.
          byte[] digest = messageDigest.digest(input.getBytes(Charset.defaultCharset()));
          this.println(prefix, digest);
        }
      }
    }

  }

  /**
   * Only direct regular files are hashed; subdirectories are skipped and names printed without
   * parent path.
   */
  public final void run(String prefix, MessageDigest messageDigest, File[] files) throws IOException {
    int count = files.length;

    for (int i = 0; i < count; ++i) {
      File file = files[i];
      if (file.isFile()) {
        byte[] digest = DigestUtils.digest(messageDigest, file);
        // Output order follows listFiles, which File does not sort.
        this.println(prefix, digest, file.getName());
      }
    }

  }

  /**
   * Names failing DigestUtils.isAvailable are skipped; the name-plus-space prefix tells output lines apart.
   */
  public final void run(String[] algorithms) throws IOException {
    int count = algorithms.length;

    for (int i = 0; i < count; ++i) {
      String name = algorithms[i];
      if (DigestUtils.isAvailable(name)) {
        // E.g. with "MD5", the prefix "MD5 " gives lines such as "MD5 <hex>  a.txt", one per
        // available algorithm and input.
        this.run(name + ' ', name);
      }
    }

  }

  @Override
  public String toString() {
    Object[] formatArgs = new Object[]{super.toString(), Arrays.toString(this.args)};
    // E.g. "<Object default text> [MD5, a.txt]", where super.toString supplies the class name and
    // hash code.
    return String.format("%s %s", formatArgs);
  }
}
