package ae.dratazo.adtv.managers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHelper {

    /***
     * Convert String to Integer
     * @param str
     * @return Null if can't convert
     */
    public static Integer str2Int(String str){

        if(str == null || str.length() == 0){
            return null;
        }
        Integer retval = null;
        try{
            retval = Integer.parseInt(str);
        }catch(NumberFormatException nfe){
            String prefix = "";
            // Any '-' anywhere makes the result negative, and every '-' is then removed.
            if(str.indexOf('-') != -1){
                prefix = "-";
            }
            str = str.replaceAll("-", "");
            // Everything from the first '.' on is dropped, so "12.7" gives 12 and ".5" gives 0.
            if(str.indexOf('.') != -1){
                str =  str.substring(0,str.indexOf('.'));
                if(str.length() == 0){
                    retval = 0;
                    return retval;
                }
            }
                // Remaining non-digits are stripped, so "a1b2" gives 12; with no digits left null
                // is returned. Too many digits still throws from parseInt.
                str = str.replaceAll("[^\\d]", "");
                if(str.length() != 0){
                    retval = Integer.parseInt(prefix+str);
                }
        }
        return retval;
    }

    /***
     * Convert String to Int, if the string is Negative number  return Positive number
     * @param str
     * @return Null if can't convert
     */
    public static Integer str2IntPositive(String str){

        if(str == null || str.length() == 0){
            return null;
        }
        Integer retval = null;
        try{
            retval = Math.abs(Integer.parseInt(str));
        }catch(NumberFormatException nfe){
            // Fallback drops every '-' and the fraction; a plain "-5" parses on the first try
            // and is made positive there.
            str = str.replaceAll("-","");
            if(str.indexOf('.') != -1){
                str =  str.substring(0,str.indexOf('.'));
                if(str.length() == 0){
                    retval = 0;
                    return retval;
                }
            }
            str = str.replaceAll("[^\\d]", "");
            if(str.length() != 0){
                retval = Integer.parseInt(str);
            }
        }
        return retval;
    }

    public static boolean isEmailValid(String email) {
        boolean isValid = false;

        // The top-level suffix must be 2 to 4 letters, matched case-insensitively.
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }
}
