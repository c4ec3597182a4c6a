package analytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Helper JSON class for reading values by path/fields.
// The access is read-only and uses a pathlike field navigation.
// Path parts that parse as integers are array indexes, the others are object keys.
// A failed lookup returns the default value; errors are collected (see getErrors()).
// Ex:  '{"objA" : {
//         "valueB" : 123, "arrayC" : [77, 88],"arrayD" : [{"key":"dD00Value", "value":"dD00Value"}],"booleanF" : true
//        }
//      }'
// JsonPathReader q = new JsonPathReader(json);
// Fetch the typed value or default
// int d = q.getInt("objA/valueB", -1);
// String s = q.getString("objA/arrayD/0/key", "undefined");

public class JsonPathReader extends Object {

    public Object value;
    public JSONObject rootObject = null;
    public JSONObject currentObject = null;
    public JSONArray rootArray = null;
    public JSONArray currentArray = null;

    public String errorLog;

    // use a public constructor
    public JsonPathReader(String rawData) {
        load(rawData);
    }

    // Fetch a boolean value by path (or default value if not set).
    // The resulting value field content is/becomes the one that has the request.
    public boolean getBoolean(String fieldPath, boolean defaultValue) {
        if (!resolvePath(fieldPath)) {
            return defaultValue;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String){
            String strValue = (String) value;
            if (strValue.equalsIgnoreCase("true")) return true;
            if (strValue.equalsIgnoreCase("false")) return false;
            // check if the string is a number
            int[] error = new int[]{0};
            // Numeric strings are accepted, e.g. "0.0" gives false and "2" gives true. Other text
            // is logged and the default is returned.
            double val = parseDouble(strValue, -1, false, error);
            if (error[0] == 0) return val != 0;
            errorLog += " ; not a valid boolean string " + quote(strValue);
        }
        else {
            errorLog += " ; not a valid boolean object " + quote(fieldPath);
        }
        return defaultValue;
    }

    // Fetch a numeric int value by field (or default value if not set).
    // The resulting value field content is/becomes the one that has the request.
    public int getInt(String fieldPath, int defaultValue) {
        if (!resolvePath(fieldPath)) {
            return defaultValue;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1 : 0;
        }
        if (value instanceof Number) {
            // Non-integer numbers are truncated by intValue.
            return ((Number) value).intValue();
        }
        if (value instanceof String){
            // Fractions are truncated toward zero, e.g. "3.9" gives 3. An invalid string is logged
            // and yields defaultValue.
            return (int) parseDouble((String) value, defaultValue, true, null);
        }
        errorLog += " ; not a valid integer object " + quote(fieldPath);
        return defaultValue;
    }

    // Fetch a numeric double value by field (or default value if not set).
    // The resulting value field content is/becomes the one that has the request.
    public double getDouble(String fieldPath, double defaultValue) {
        if (!resolvePath(fieldPath)) {
            return defaultValue;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1 : 0;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String){
            return parseDouble((String) value, defaultValue, true, null);
        }
        errorLog += " ; not a valid double object " + quote(fieldPath);
        return defaultValue;
    }

    // Fetch the collected errors
    public String getErrors() {
        // Strips the leading " ; " that every appended entry begins with, e.g. " ; invalid double
        // \"x\"" becomes "invalid double \"x\"".
        return (errorLog.length() > 2) ? errorLog.substring(3) : errorLog;
    }

    // Fetch a string value by field (or default value if not set).
    // The resulting value field content is/becomes the one that has the request.
    public  String getString(String fieldPath, String defaultValue) {
        // A JSON null value comes back as the text "null", not as defaultValue.
        return resolvePath(fieldPath) ? value.toString() : defaultValue;
    }

    // Return the length of the array at the path, or -1
    public int getArrayLength(String fieldPath) {
        if (resolvePath(fieldPath) &&(value instanceof JSONArray)) {
            return ((JSONArray) value).length();
        }
        return -1;
    }

    // Load a new document to be parsed
    public boolean load(String rawData){
        // Errors accumulate across all getters until the next load.
        errorLog = "";
        rootArray = currentArray = null;
        rootObject = currentObject = null;
        try { rootObject = new JSONObject(rawData); } catch (JSONException e) { }
        // Both parses are attempted. A valid array text leaves rootObject null, and the reverse.
        try { rootArray = new JSONArray(rawData); } catch (JSONException e) { }
        if (rootArray == null && rootObject == null) {
            errorLog = " ; invalid input JSON string " + quote(rawData);
        }
        return errorLog.isEmpty();
    }

    // Resolve the final document complex value (object/array)
    public final boolean resolvePath(String fieldPath){

        // Validate the root (if no document defined or failed)
        if (rootObject == null && rootArray == null) return false;

        // Let the backup + value contains the current/end objects by default
        currentArray = rootArray; currentObject = rootObject;
        // When both roots exist, the array is preferred as the result for an empty path.
        value = (rootArray != null) ? rootArray : (Object) rootObject;
        // An empty path yields the root itself.
        if (fieldPath.isEmpty()) return true;

        // Loop on all the sub-objects or arrays to resolve the destination position
        // A failure to get an object or array stops the navigation
        String[] fields = fieldPath.split("/");
        for (int fieldIndex = 0; fieldIndex < fields.length; fieldIndex++) {
            // Any part that parses as a non-negative int is an index, so an object key spelled "0"
            // cannot be reached. "-1" is treated as a key.
            int arrayIndex = parseInt(fields[fieldIndex], -1, false, null);
            // Get the matching value using the final selected field
            if (fieldIndex == (fields.length - 1)) {
                // The last part selects the value. Earlier parts must each lead to an object or an
                // array.
                return (arrayIndex < 0) ? selectObjectKey(fields[fieldIndex]) : selectArrayIndex(arrayIndex);
            }
            // Try to get the next object or array under the current document
            if ((arrayIndex < 0)) {
                if (!descendIntoObject(fields[fieldIndex])) return false;
            } else {
                if (!descendIntoArray(arrayIndex)) return false;
            }
        }
        return true;
    }

    // Select an array (by index) as the current position
    public final boolean descendIntoArray(int fieldIndex) {
        if (currentArray == null) return false;
        // An element that is an object is preferred. Only then is an array tried, and exactly one
        // of the two current fields remains set.
        try { currentObject = (currentArray.getJSONObject(fieldIndex)); currentArray = null; } catch (JSONException e) {
            try { currentArray = (currentArray.getJSONArray(fieldIndex)); currentObject = null; } catch (JSONException ie) {
                errorLog += " ; invalid array index " + fieldIndex;
                return false;
            }
        }
        return (currentObject != null) ||(currentArray != null);
    }

    // Select an object (by key/name) as the current position
    public final boolean descendIntoObject(String fieldKey){
        if (currentObject == null) return false;
        // The same object-first rule applies to keys. Any other value type ends navigation with an
        // error.
        try { currentObject = (currentObject.getJSONObject(fieldKey)); currentArray = null; } catch (JSONException e) {
            try { currentArray = (currentObject.getJSONArray(fieldKey)); currentObject = null; } catch (JSONException ie) {
                errorLog += " ; invalid object filed " + quote(fieldKey);
                return false;
            }
        }
        return (currentObject != null) || (currentArray != null);
    }

    // Select a field (by index) at the current position (backup result)
    public final boolean selectArrayIndex(int fieldIndex) {
        value = null;
        if (currentArray == null) return false;
        try { value = (currentArray.get(fieldIndex)); } catch (JSONException e) {
            // ok, an error message is logged
        }
        // Out-of-range indexes are logged. A missing object key in selectObjectKey is not logged.
        if (value == null) errorLog += " ; invalid final array index " + fieldIndex;
        return value != null;
    }

    // Select a field (by key) at the current position (backup result)
    public final boolean selectObjectKey(String fieldKey) {
        value = null;
        if (currentObject == null) return false;
        try { value = (currentObject.get(fieldKey)); } catch (JSONException e) {
        }
       return value != null;
    }

    public final double parseDouble(String value, double defaultValue, boolean printError, int[] errorCount) {
        try { return Double.parseDouble(value); } catch (NumberFormatException nfe) {
            if (printError) errorLog += " ; invalid double " + quote(value);
            if (errorCount != null) errorCount[0] = 1;
        }
        return defaultValue;
    }

    public final int parseInt(String value, int defaultValue, boolean printError, int[] errorCount) {
        try { return Integer.parseInt(value); } catch (NumberFormatException nfe) {
            if (printError) errorLog += " ; invalid integer " + quote(value);
            if (errorCount != null) errorCount[0] = 1;
        }
        return defaultValue;
    }

    public final String quote(String txt) {
        if (txt == null) return "<null>";
        // Text longer than 30 characters is cut to 30 and followed by an ellipsis so that error
        // entries stay short.
        return (txt.length() > 30) ? "\"" + txt.substring(0, 30) + "...\"" : "\"" + txt + "\"";
    }

}
