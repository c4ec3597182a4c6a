/*
 * Copies the UTF-8 bytes of a string from a start index up to a '~' terminator, passes them to
 * ByteDecoder.decode, and returns the result as a UTF-8 string.
 */
package ai.security.strings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class StringDecoder {

  public static Object decodeString(Object arg1, int startIndex){
        byte[] slen = ((String)arg1).getBytes(Charset.forName("UTF-8"));
        int i = startIndex;
        int j = slen.length;
        // The buffer is sized to the whole input, and bb.array() returns that full backing array,
        // so with 10 input bytes, startIndex 2 and '~' at index 6, bytes 2 to 5 are copied and the
        // last six entries stay zero.
        ByteBuffer bb = ByteBuffer.allocate(j);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // Copy bytes up to the '~' terminator or the end of the input
        while(i < j)
        {
            if (slen[i] == '~') {
                break;
            }
            bb.put(slen[i]);
            i++;
        }

        byte[] byteArray = bb.array();
        slen = ByteDecoder.decode(byteArray, (int) 0);
        return new String(slen, Charset.forName("UTF-8"));
    }
}
