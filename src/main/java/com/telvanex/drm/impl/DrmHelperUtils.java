/*
 * Static helpers for the DRM code. The application Context stored by setContext must be set before
 * generateFileName, deleteContentCache, checkPermissions() or the broadcast receiver use it.
 * getLocalPath maps a URL to a per-content cache folder through generateFileName and fills it with
 * downloadFile, and deleteContentCache removes that same folder. Other helpers check permissions,
 * map status codes to exceptions, load the offline key store and build pssh boxes. Loading the
 * class runs sanityCheck, which fails fast if VOStatusCode ordinals no longer match the fixed
 * positions it expects.
 */
package com.telvanex.drm.impl;

import android.Manifest;
import android.content.Context;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOMissingPermissionException;
import com.telvanex.exceptions.VOStatusCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.net.ssl.SSLHandshakeException;

class DrmHelperUtils
{
	private static int httpTimeoutInSec = 60;

	/**
	 * Null until setContext is called; getContext then returns null.
	 */
	private static Context appContext;

	public static void setContext(Context context)
	{
		appContext = context;
	}

	public static Context getContext()
	{
		return appContext;
	}

	public DrmHelperUtils()
	{
	}

	public static void setHttpTimeoutInSec(int timeOutInSec)
	{
		httpTimeoutInSec = timeOutInSec;
	}

	public static int getHttpTimeoutInSec()
	{
		return httpTimeoutInSec;
	}

	/**
	 * A new SimpleDateFormat is built on each call because that class is not thread-safe. Text
	 * that does not match "yyyy.MM.dd HH:mm:ss" gives null.
	 */
	public static Date getTimeFromString(String time)
	{
		Date ret = null;
		try
		{
			SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US);
			Date date = format.parse(time);
			ret = date;
		}
		catch (ParseException pe)
		{
			ret = null;
		}
		return ret;
	}

	public static void downloadFile(String fileURL, String saveFilePath) throws IOException
	{
		if (fileURL == null)
		{
			throw new IOException("Url is null");
		}
		// URLs ending in .ts or .eny (case-insensitive) are capped at 1024 bytes, and all others
		// are read whole (-1). For example, "seg.TS" gets 1024.
		downloadFile(fileURL, saveFilePath, !fileURL.toLowerCase().endsWith(".ts") && !fileURL.toLowerCase().endsWith(".eny")?-1:1024);
	}

	/**
	 * The folder is dataDir plus the hashCode of the key's string form; for example, key "abc"
	 * gives dataDir/96354. The file name is the URL hash as eight hex digits plus the extension of
	 * the last path segment with any query removed. For example, ".../key.bin?x=1" gives
	 * "<folder>/XXXXXXXX.bin". Negative hashes print as their two's-complement hex.
	 */
	public static String generateFileName(Object contentKey, String fileURL) throws IOException
	{
		String localFilePath = "";
		try{
			String folder = String.format("%s", contentKey);
			folder = String.format("%s/%s", appContext.getApplicationInfo().dataDir, folder.hashCode());
			// mkdirs returns false when the folder already exists, so it fails only if the folder
			// is still absent.
			if(!new File(folder).mkdirs() && !new File(folder).exists()) {
				throw new IOException("Cannot create content directory on application folder");
			}

			String filename = fileURL.substring(fileURL.lastIndexOf('/') + 1);
			// The "> 0" tests mean a leading '?' or '.' is not treated as a separator. A segment
			// ".bin" therefore takes the else branch and becomes "XXXXXXXX_.bin".
			if (filename.lastIndexOf('?') > 0)
			{
				filename = filename.substring(0,filename.lastIndexOf('?'));
			}
			if (filename.lastIndexOf('.') > 0)
			{
				String extension = filename.substring(filename.lastIndexOf('.'));
				localFilePath = String.format("%s/%08X%s", folder, fileURL.hashCode(), extension);
			}
			else
			{
				localFilePath = String.format("%s/%08X_%s", folder, fileURL.hashCode(), filename);
			}
		} catch (Exception e){
			// Any failure, including a null appContext, is rethrown as an IOException carrying the
			// original message.
			throw new IOException(e.getMessage());
		}
		return localFilePath;
	}

	/**
	 * SSLHandshakeException propagates as is. Any other failure is thrown as an IOException and
	 * may leave a partial or empty file. The input stream is never closed.
	 */
	public static void downloadFile(String fileURL, String path, int maxbyte) throws IOException
	{
		FileOutputStream out = null;
		InputStream is = null;
		try {
			out = new FileOutputStream(path);
			byte[] buffer = new byte[4096]; // readBlock
			int totalbytes = 0;
			boolean bcontinue = false;

			// -1 means no size limit: read until end of stream
			if (maxbyte == -1)
			{
				bcontinue = true;
			}

			URL url = new URL(fileURL);
			URLConnection conn = url.openConnection();
			conn.setConnectTimeout(60000);
			conn.setReadTimeout(60000);
			is = conn.getInputStream();

			// With a cap, each read is limited to the bytes still allowed. For a cap of 1024 with
			// a first read of 600, the next read asks for at most 424, and the loop stops once
			// 1024 bytes have been written or the stream ends.
			for (;(bcontinue == true) || (totalbytes < maxbyte); )
			{
				// read a block
				int iBlockLength = 4096; //readBlock
				if (!bcontinue && (maxbyte - totalbytes) < iBlockLength)
					iBlockLength = maxbyte - totalbytes;

				int readbyte = is.read(buffer, 0, iBlockLength);
				if (readbyte == -1)
					break;

				// write
				totalbytes += readbyte;
				out.write(buffer, 0, readbyte);
			}
		} catch (SSLHandshakeException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		} finally {
			if(out != null) {
				out.close();
			}
		}
	}

	/**
	 * Uses the same folder rule as generateFileName. Only entries directly inside the folder are
	 * deleted, and dir.delete succeeds only if the folder ends up empty. Every error is swallowed.
	 */
	public static void deleteContentCache(Object contentKey)
	{
		try
		{
			String folder = String.format("%s", contentKey);
			folder = String.format("%s/%s", appContext.getApplicationInfo().dataDir, folder.hashCode());
			File dir = new File(folder);
			if (dir.exists())
			{
				File[] files = dir.listFiles();
				for (File file : files)
				{
					file.delete();
				}
				dir.delete();
			}
		}
		catch (Exception e)
		{

		}
	}

	/**
	 * The target is the files directory, or the private directory that getDir returns for folder.
	 * An existing target is left as it is, and any IOException is reported as ERROR_BAD_ARGUMENTS.
	 */
	public static void moveAssetFileInApplicationFolder(Context context, String fileName, String folder) throws VOException
	{
		InputStream myInput = null;
		OutputStream myOutput = null;
		try
		{
			String outFileName;

			if (folder == null)
				outFileName = context.getFilesDir() + "/" + fileName;
			else
				outFileName = context.getDir(folder, Context.MODE_PRIVATE) + "/" + fileName;


			if (new File(outFileName).exists())
				return;

			myInput = context.getAssets().open(fileName);
			byte[] buffer = new byte[8000];
			int length = myInput.read(buffer);


			myOutput = new FileOutputStream(outFileName);
			myOutput.write(buffer, 0, length);
			myOutput.close();
			return;
		} catch (IOException e)
		{
			throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
		} finally
		{
			try
			{
				if (myOutput != null)
				{
					myOutput.close();
				}
			} catch (Exception mye)
			{

			}
		}

	}

	/**
	 * Paths starting with "/" are returned unchanged. Any other name is treated as a URL and
	 * mapped to its cache path, which is downloaded only when absent. file stays null if
	 * generateFileName throws, so nothing is deleted in that case.
	 */
	public static String getLocalPath(Object contentKey, String filename) throws VOException
	{
		String localFilePath = filename;
		if (filename == null)
		{
			throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS,"The filename is null");
		}
		File file = null;
		try
		{
			// Check if filename is url
			if (!filename.startsWith("/"))
			{
				localFilePath = generateFileName(contentKey,filename);
				file = new File(localFilePath);
				if (!file.exists())
				{
					downloadFile(filename,localFilePath);
				}
			}
		}
		catch (SSLHandshakeException e)
		{
			if(file != null) {
				/*download has failed, remove the possibly corrupted file */
				if (file.exists()) {
					file.delete();
				}
			}
			throw new VOException(VOStatusCode.ERROR_NETWORK_COMMUNICATION_SSL_FAILURE,"SSLHandshakeException caught");
		}
		catch (IOException io)
		{
			if(file != null) {
				/*download has failed, remove the possibly corrupted file */
				if (file.exists()) {
					file.delete();
				}
			}
			throw new VOException(VOStatusCode.ERROR_FILE_ACCESS,"cannot get local path of " + filename);
		}

		return localFilePath;
	}

	/**
	 * Maps 1 through 6 to a subtitle type name, for example 3 to "WEBVTT"; any other value gives
	 * "UNKNOWN".
	 */
	public static String _subtitleTypeStringFromSqId(int sqId)
	{
		String subtitleType = "UNKNOWN";
		switch (sqId)
		{
			case 1:
				subtitleType = "EXTERNAL";
				break;

			case 2:
				subtitleType = "CEA608";
				break;

			case 3:
				subtitleType = "WEBVTT";
				break;

			case 4:
				subtitleType = "SMPTE";
				break;

			case 5:
				subtitleType = "DVB";
				break;

			case 6:
				subtitleType = "TTML";
				break;

			default:
				break;
		}
		return subtitleType;
	}

	/**
	 * A non-zero checkSelfPermission result counts as not granted. The missing permissions are
	 * thrown together, in the order listed, so if only BLUETOOTH_ADMIN is denied the exception
	 * carries one entry. The six-slot buffer holds more than the three permissions checked.
	 */
	private static void verifyRequiredPermissions(Context context) throws VOException, ClassNotFoundException
	{
		int index = 0;
		if (context == null)
		{
			throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS, "Context is null");
		}

		String perms[] = {
				Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.ACCESS_WIFI_STATE,
				Manifest.permission.BLUETOOTH_ADMIN,
		};
		String mandatoryautomatics[] = new String[6];
		for (int i = 0 ; i < perms.length ; ++i)
		{
			String thisPermission = perms[i];
			if (0 != JniDrmManager.checkSelfPermission(useAndroidXDependencies(), context, thisPermission))
			{
				mandatoryautomatics[index]=thisPermission;
				++index;
			}
		}
		if (index > 0)
		{
			String results[] = new String[index];
			for (int j = 0; j < index; ++j)
			{
				results[j]=mandatoryautomatics[j];
			}
			throw new VOMissingPermissionException(results);
		}
	}

	public static boolean useAndroidXDependencies()
	{
		// Always true, so checkSelfPermission is always asked to use the AndroidX path.
		return true;
	}
	/**
	 * If the permission checker class cannot be resolved, either as ClassNotFoundException or
	 * NoClassDefFoundError, it becomes ERROR_OPERATION_ABORTED. A null Context gives
	 * ERROR_BAD_ARGUMENTS from verifyRequiredPermissions.
	 */
	public static void checkPermissions(Context context,boolean androidx) throws VOException
	{
		try
		{
			verifyRequiredPermissions(context);
		} catch (ClassNotFoundException cnf)
		{
			throw new VOException(VOStatusCode.ERROR_OPERATION_ABORTED,"Failed resolution of: Landroid/support/v4/content/PermissionChecker;");
		} catch (NoClassDefFoundError e) {
			throw new VOException(VOStatusCode.ERROR_OPERATION_ABORTED, "Failed resolution of: Landroid/support/v4/content/PermissionChecker;");
		}
	}

	/**
	 * Same as the overload above, but uses the Context stored by setContext.
	 */
	public static void checkPermissions() throws VOException
	{
		try {
			verifyRequiredPermissions(getContext());
		} catch (ClassNotFoundException cnf)
		{
			throw new VOException(VOStatusCode.ERROR_OPERATION_ABORTED,"Failed resolution of: PermissionChecker with useAndroidX: " + useAndroidXDependencies());
		}
		catch (NoClassDefFoundError e) {
			throw new VOException(VOStatusCode.ERROR_OPERATION_ABORTED, "Failed resolution of: PermissionChecker with useAndroidX: " + useAndroidXDependencies());
		}
	}

	/**
	 * The exception message indicates these codes must line up with native values, so inserting or
	 * reordering VOStatusCode constants before these positions makes this throw.
	 */
	public static void sanityCheck()
	{
		if (VOStatusCode.ERROR_BAD_ARGUMENTS.ordinal() != 2
				|| VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION.ordinal() != 8
				|| VOStatusCode.ERROR_DRM_TRUSTED_TIME_NOT_SET.ordinal() != 15
				|| VOStatusCode.ERROR_FILE_ACCESS.ordinal() != 24
				|| VOStatusCode.INVALID_CODE.ordinal() != 29)
		{
			throw new RuntimeException("Check the VOStatusCode from native and Java");
		}
	}

	/**
	 * A throw here surfaces as ExceptionInInitializerError the first time the class is used, and
	 * the class stays unusable afterwards.
	 */
	static
	{
		sanityCheck();
	}

	/**
	 * SUCCESS returns normally, and a missing-permission code always names READ_PHONE_STATE. Every
	 * other code is thrown as a VOException with that code.
	 */
	public static void throwVOException(VOStatusCode ret) throws VOException
	{
		switch (ret)
		{
			case SUCCESS:
				return;

			case ERROR_SECURITY_MISSING_PERMISSION:
				throw new VOMissingPermissionException("android.permission.READ_PHONE_STATE");

			default:
				throw new VOException(ret);
		}
	}

	/**
	 * Reads the offline licence store (a JSON object of key set ids) from the app's files
	 * directory; a missing or unreadable file gives an empty store.
	 */
	public static org.json.JSONObject loadKeyStore(Context context, String fileName)
	{
		File file = new File(context.getFilesDir(), fileName);
		if (file.exists())
		{
			try
			{
				byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
				return new org.json.JSONObject(new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
			}
			catch (IOException | org.json.JSONException e)
			{
				// an unreadable store is started again empty
			}
		}
		return new org.json.JSONObject();
	}

	/**
	 * Builds a 'pssh' box for the scheme: version 0 without key ids, version 1 with them.
	 */
	public static byte[] buildPssh(java.util.UUID systemId, java.util.UUID[] keyIds, byte[] data)
	{
		int keyCount = keyIds == null ? 0 : keyIds.length;
		// The 32-byte header holds the size, the type, the version and flags, the 16-byte system
		// id and the data length. No keys with 10 data bytes gives 42; two keys add 4 + 32 for 78.
		int size = 32 + (keyCount > 0 ? 4 + 16 * keyCount : 0) + data.length;
		java.nio.ByteBuffer box = java.nio.ByteBuffer.allocate(size);
		box.putInt(size);
		box.put(new byte[] { 'p', 's', 's', 'h' });
		// Version 1 goes in the top byte with flags 0; ByteBuffer is big-endian by default, as the
		// box format needs.
		box.putInt(keyCount > 0 ? 0x01000000 : 0);
		box.putLong(systemId.getMostSignificantBits());
		box.putLong(systemId.getLeastSignificantBits());
		if (keyCount > 0)
		{
			box.putInt(keyCount);
			for (java.util.UUID keyId : keyIds)
			{
				box.putLong(keyId.getMostSignificantBits());
				box.putLong(keyId.getLeastSignificantBits());
			}
		}
		box.putInt(data.length);
		box.put(data);
		// The buffer was allocated at exactly size and filled completely, so the backing array is
		// the finished box.
		return box.array();
	}
}
