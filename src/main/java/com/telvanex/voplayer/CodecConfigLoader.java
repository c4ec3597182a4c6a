/*
 * Works out a codec workaround value for the current device by staging three semicolon-separated
 * rule tables in the app files directory and matching device data against them. The tables come
 * from a local XOR-encoded zip, a downloaded XOR-encoded zip, or three csv files fetched one by
 * one from a base URL. loadAndResolve drives the whole flow: it clears leftover files, stages the
 * csv files, runs the lookups in a fixed order, then deletes the files again. The csv File handles
 * and the decoding key are static fields that loadAndResolve sets and the lookups read, so
 * concurrent calls would share them.
 */
package com.telvanex.voplayer;

import android.content.Context;

import com.telvanex.common.VOUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class CodecConfigLoader {
	// Names of the csv files that hold the codec exception rules.
	private final static String[] csvFileNames = new String[] {
		"faas_v1-codecexceptionbybrandandcolorformat.csv",
		"faas_v1-codecexceptionbymodelname.csv",
		"faas_v1-exceptionsfordevicemodels_vsc_sdk.csv",
	};

	/**
	 * Assigned by loadAndResolve before any lookup runs; the lookups open these paths directly.
	 */
	private static File brandColorFile;
	private static File modelNameFile;
	private static File deviceModelsFile;

	/**
	 * Running decode state: applyXorKey overwrites it with every byte it outputs, so it must be
	 * recreated before each new file is decoded.
	 */
	private static byte[] xorKey;

	// Return values from this method:
	// -1 = error getting or reading the csv files
	// 0 = no rule matched
	// otherwise the value given by the first matching rule
	public static int loadAndResolve(final Context context, VOSystemInfo sysInfo, String customer, String urlFile_) {
		// All staged and temporary files live in this app-private directory, under fixed names.
		File filesDir = context.getFilesDir();
		// Retrieve some source, destination file paths.
		int androidVersion = sysInfo.androidVersion;
		// The model is normalised to the form used in column 0 of the csv rows. Spaces become
		// underscores and the result is URL-encoded, so "Tab 10" becomes "Tab_10". UTF-8 is a
		// charset every Java runtime must support, so the empty catch keeps the underscore form
		// only in theory.
		String deviceModel = sysInfo.deviceModel.replace(" ", "_");
		try {
			deviceModel = URLEncoder.encode(deviceModel, "UTF-8");
		}
		catch (UnsupportedEncodingException e) {}

		// The brand gets underscores but is not URL-encoded, so it is compared in that form
		// against column 1 of the brand/color table.
		String deviceBrand = sysInfo.deviceBrand.replace(" ", "_");
		String codecName = sysInfo.codecName;
		int codecColorFormat = sysInfo.codecColorFormat;
		String osArch = sysInfo.osArch;
		int codecTypeException = sysInfo.codecTypeException;
		String devicePlatform = sysInfo.devicePlatform;
		//-----------
		String xorLocalZipName =  filesDir.getAbsolutePath() + "/dbFaasOffline.zip";
		File localFile = new File(xorLocalZipName);
		// Leftovers from an earlier call are removed first. A table that fails to arrive then
		// makes a lookup throw FileNotFoundException, which returns -1, instead of matching old
		// rules.
		localFile.delete();

		String localZipName =  filesDir.getAbsolutePath() + "/dbFaasOffline_orig.zip";
		localFile = new File(localZipName);
		localFile.delete();

		String codecBrandColorFormatFileName = filesDir.getAbsolutePath() + "/faas_v1-codecexceptionbybrandandcolorformat.csv";
		brandColorFile = new File(codecBrandColorFormatFileName);
		brandColorFile.delete();

		String codecModelNameFileName = filesDir.getAbsolutePath() + "/faas_v1-codecexceptionbymodelname.csv";
		modelNameFile = new File(codecModelNameFileName);
		modelNameFile.delete();

		String codecDeviceModelsFileName = filesDir.getAbsolutePath() + "/faas_v1-exceptionsfordevicemodels_vsc_sdk.csv";
		deviceModelsFile = new File(codecDeviceModelsFileName);
		deviceModelsFile.delete();
		//------------
		// Generate a key to decrypt the offline db. files
		xorKey = createXorKey();
		// Copy the file from a given local path, decoding it with the key
		if (!urlFile_.startsWith("http")) {
		    // Any value not starting with "http" is treated as a local path to an encoded zip. The
		    // extraction step further down only runs when the path also contains ".zip".
		    String dbPath = urlFile_;
		    String outputDirPath = filesDir.getAbsolutePath();
		    int count;
		    // applyXorKey uses the buffer position as the key index, so a read must never return
		    // more than the 4 key bytes.
		    byte data[] = new byte[4]; // 4 bytes to match the key length
		    try {
		    	File usbSrc = new File(dbPath);
		        InputStream input = new FileInputStream(usbSrc);
		        OutputStream output = new FileOutputStream(xorLocalZipName);
		        // read returns -1 at end of file, which ends the loop. The decoded zip is written
		        // to dbFaasOffline.zip.
		        while((count = input.read(data)) > 0) {
					applyXorKey(data, count);
					output.write(data, 0, count);
		        }
		        output.close();
		        input.close();
		    } catch (IOException ex) {
	        	return -1;
		    }
		}
		// Download files directly (may be dbFaas.zip or separate csv files)
		else {
			// Download zip file => extract (below)
			if (urlFile_.toLowerCase().contains(".zip")) {
				String zipUrl = urlFile_;
				try {
					VOUtils.RequestResponse response =
						VOUtils.sendHTTPRequest(zipUrl, "GET", null, null, false, null);
					if (response == null) {
						return -1;
					}
					// The raw body is saved only for a 2xx status. For any other status the
					// earlier delete means the FileInputStream below throws FileNotFoundException,
					// and the call returns -1.
					if (response.responseCode >= 200 && response.responseCode < 300) {
						FileOutputStream zipFos = new FileOutputStream(localZipName);
						zipFos.write(response.data);
						zipFos.close();
					}
					int count;
					byte data[] = new byte[4]; // 4 bytes to match the key length
					// Decodes the downloaded bytes exactly as in the local-path branch, from
					// dbFaasOffline_orig.zip into dbFaasOffline.zip.
					InputStream input = new FileInputStream(localZipName);
					OutputStream output = new FileOutputStream(xorLocalZipName);
					while((count = input.read(data)) > 0) {
						applyXorKey(data, count);
						output.write(data, 0, count);
					}
					output.close();
					input.close();
				}
				catch (IOException ex) {
					//handled using the return value of this function
					return -1;
				}
			}
			// Download independent csv files => no extraction
			else {
				// Each table is fetched from the base URL joined to its file name with "/". The
				// bytes are stored as they arrive, with no XOR decoding and no zip step.
				for (String csvFile : csvFileNames) {
					try {
						String destCsvPath = filesDir.getAbsolutePath() + "/" + csvFile;

						VOUtils.RequestResponse response =
											VOUtils.sendHTTPRequest(urlFile_ + "/"+ csvFile, "GET", null, null, false, null);
						if (response == null) {
							return -1;
						}
						// With no data the file stays absent, so the lookup that opens it fails
						// and the call returns -1.
						if (response.data != null) {
							FileOutputStream fos = new FileOutputStream(new File(destCsvPath));
							fos.write(response.data);
							fos.close();
						}
					}
					catch (IOException ex) {
						//handled using the return value of this function
						return -1;

					}
				}
			}
		}


		// The same ".zip" substring test chooses extraction, for both the local-path and the
		// download branches.
		if (urlFile_.toLowerCase().contains(".zip")) {
			// Check that the decoded zip file can be opened
			ZipFile zip = null;
			try {
				 // Opening the decoded file checks that it really is a zip. A bad key or a damaged
				 // download raises a ZipException, which is an IOException, and the call returns
				 // -1.
				 zip = new ZipFile(xorLocalZipName);
			}
			catch (IOException ex) {
				//handled using the return value of this function
				return -1;
			}
		// Loop over all entries (file and folders) and retrieve what we need (csv files)
			try {
				ZipFile zipFile = new ZipFile(xorLocalZipName);
				Enumeration<? extends ZipEntry> entries = zipFile.entries();

				while(entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();
					if (entry.isDirectory()) {
						continue;
					}

					// Check if this entry is a csv file we need to retrieve
					String currentEntry = entry.getName().toLowerCase();
					// Names are lowercased and compared exactly, so only top-level entries match;
					// an entry inside a folder keeps its path prefix and is skipped.
					if (currentEntry.contentEquals("faas_v1-codecexceptionbybrandandcolorformat.csv") ||
						currentEntry.contentEquals("faas_v1-codecexceptionbymodelname.csv") ||
						currentEntry.contentEquals("faas_v1-exceptionsfordevicemodels_vsc_sdk.csv")) {

						InputStream bis = null;
						OutputStream bos = null;
						int count;
						byte data[] = new byte[1024];
						// Write the file in the app dir
						String destFile = filesDir.getAbsolutePath() + "/" + currentEntry;
						File file = new File(destFile);
						bis = zipFile.getInputStream(entry);
						bos = new FileOutputStream(file);
						while((count = bis.read(data)) > 0) {
							bos.write(data, 0, count);
						}
						bis.close();
						bos.close();
					}
				}
			zipFile.close();
			}
			catch (IOException ex) {
				//handled using the return value of this function
				return -1;
			}

		} 
		// Parse the retrieved csv files to get the suggestion about the codec.
		int defaultResponse = 0;
	    int result;
	    
	    try {
	    	// Precedence is fixed: device list, model name table, brand and color table, CPU
	    	// architecture, platform, then codec name pattern, and the first result other than -1
	    	// wins. For example, an x86 device on API 18 that no table lists gets 2 from
	    	// lookupByCpuArch before the codec pattern is checked.
	    	result = lookupByVscSecDevice(customer, androidVersion, deviceModel, deviceBrand, codecName, codecColorFormat, osArch, codecTypeException);
			
			if (result == -1) {
				result = lookupByModelName(customer, androidVersion, deviceModel);
			}
			
			if (result == -1) {
				result = lookupByBrandAndFormat(customer, deviceBrand, codecColorFormat);
			}
			
			if (result == -1) {
				result = lookupByCpuArch(customer, androidVersion, osArch);
			}
			
			if (result == -1) {
				result = lookupByPlatform(customer, androidVersion, codecName, codecColorFormat, devicePlatform);
			}	
			
			if (result == -1) {
				result = lookupByCodecPattern(customer, androidVersion, codecName, codecColorFormat, codecTypeException);
			}
	    }
		catch (FileNotFoundException ex) {
			// A lookup that opens a table which was never staged ends up here.
			return -1;
		}

		if (result == -1) {
			result = defaultResponse;
		}

        // Remove the temporary files again
		localZipName =  filesDir.getAbsolutePath() + "/dbFaasOffline.zip";
		localFile = new File(localZipName);
        localFile.delete();
		localZipName =  filesDir.getAbsolutePath() + "/dbFaasOffline_orig.zip";
		localFile = new File(localZipName);
        localFile.delete();
		codecBrandColorFormatFileName = filesDir.getAbsolutePath() + "/faas_v1-codecexceptionbybrandandcolorformat.csv";
		brandColorFile = new File(codecBrandColorFormatFileName);
		brandColorFile.delete();
		codecModelNameFileName = filesDir.getAbsolutePath() + "/faas_v1-codecexceptionbymodelname.csv";
		modelNameFile = new File(codecModelNameFileName);
		modelNameFile.delete();
		codecDeviceModelsFileName = filesDir.getAbsolutePath() + "/faas_v1-exceptionsfordevicemodels_vsc_sdk.csv";
		deviceModelsFile = new File(codecDeviceModelsFileName);
		deviceModelsFile.delete();

	    return result;
	}

	/**
	 * Scans rows of the form model;…;valueBelowApi20;valueFromApi20 and returns from the first row
	 * whose column 0 equals the normalised model. Rows with fewer than four fields are ignored.
	 * For example, the row "Tab_10;x;4;2" gives 2 on API 21 and 4 on API 19. If the file is
	 * missing, FileNotFoundException propagates to the caller.
	 */
	private static int lookupByModelName(String customer, int androidVersion, String deviceModel) throws FileNotFoundException {
		FileInputStream modelNameStream = new FileInputStream(modelNameFile);
		BufferedReader modelNameReader = null;
		
		try {
			modelNameReader = new BufferedReader(new InputStreamReader(modelNameStream));
			
			String line;
			while ((line = modelNameReader.readLine()) != null) {
		    	String[] keywords = line.split(";");
		    	
		    	if (keywords.length >= 4 && keywords[0].contentEquals(deviceModel)) {
					if (androidVersion >= 20) {
						return Integer.parseInt(keywords[3]);
					}
					else {
						return Integer.parseInt(keywords[2]);
					}
		    	}
		    }
		    modelNameReader.close();
		}
		catch (IOException e) {
			// handled using the return value of this function
		}
		finally {
			if (modelNameReader != null) {
				try {
					modelNameReader.close();
				}
				catch (Exception ex) {}
			}
		}
		return -1;
	}

	private static int lookupByCpuArch(String customer, int androidVersion, String osArch) {
		try {
			// Only the x86 family names match exactly. A null osArch throws inside the try, is
			// swallowed, and gives -1.
			if (osArch.contentEquals("i686") || osArch.contentEquals("x86_64") || osArch.contentEquals("x86")) {			
				if (androidVersion >= 16) {
					return 2;
				}
				else {
					return 5;
				}
			}
		}
		catch (Exception ex) {}
		
		return -1;
	}

	/**
	 * Checks the codec name in a fixed else-if order, using case-sensitive substring tests. An
	 * earlier branch wins over a later one that would also match, so a name containing both "SEC"
	 * and "ST" takes the SEC branch. A null codec name is swallowed and gives -1.
	 */
	private static int lookupByCodecPattern(String customer, int androidVersion, String codecName, int codecColorFormat, int codecTypeException) {
		try {
			// The exact-name branch needs all three conditions at once. If any of them fails,
			// control moves on to the substring branches.
			if (codecTypeException == 3 &&
				codecName.contentEquals("OMX.ST.VFM.H264Dec") &&
				codecColorFormat == 2141192192) {
				return 4;
			}
			else if (codecName.contains("Nvidia") && codecColorFormat == 19) {
				if (androidVersion < 20) {
					return 4;
				}
				else {
					return 0;
				}
			}
			else if (codecName.contains("DUCATI1")) {
				if (androidVersion >= 20) {
					return 2;
				}
				else {
				return 4;
				}
			}
			else if (codecName.contains("Exynos")) {
				if (androidVersion >= 16) {
					return 2;
				}
				else {
					return 4;
				}
                        }
			else if (codecName.contains("SEC")) {
				if (androidVersion >= 16) {
					return 2;
				}
				else {
					return 4;
				}
			}
			else if (codecName.contains("MSVDX")) {
				if (androidVersion >= 16) {
					return 2;
				}
				else {
					return 4;
				}
			}
			else if (codecName.contains("k3")) {
				if (androidVersion >= 16) {
					return 1;
				}
				else {
					return 5;
				}
			}
			else if (codecName.contains("MARVELL")) {
				if (androidVersion >= 16) {
					return 2;
				}
				else {
					return 5;
				}
			}
			else if (codecName.contains("MTK")) {
				// Three tiers: API 18 and up gives 2. API 16 and 17 give 1 for the two listed
				// color formats and 2 otherwise. Below 16 gives 5.
				if (androidVersion >= 18) {
					return 2;
				}

				if (androidVersion >= 16) {
					if (codecColorFormat == 2130706433 || codecColorFormat == 2130706944) {
						return 1;
					}
					return 2;
				}
				else {
					return 5;
				}
			}
			else if (codecName.contains("ST")) {
				// Any name with an uppercase "ST" that no earlier branch caught lands here. API 20
				// and up gives 2, API 16 to 19 gives 4, and anything lower gives 5.
				if (androidVersion >= 20) {
					return 2;
				}
				else if (androidVersion >= 16) {
					return 4;
				}
				else {
					return 5;
				}
			}
            else if (codecName.contains("amlogic")) {
                if (androidVersion >= 16) {
                    return 6;
                }
                else {
                    return 5;
                }
            }
		}
		catch (Exception ex) {}		
		return -1;
	}

	private static int lookupByPlatform(String customer, int androidVersion, String codecName, int codecColorFormat, String devicePlatform) {
		try {
			// A null platform string throws and is swallowed, giving -1.
			if (devicePlatform.contains("sofia3g")) {
				if (androidVersion >= 16) {
					return 1;
				}
				else {
					return 5;
				}
			}
		}
		catch (Exception ex) {}
		return -1;
	}

	private static int lookupByVscSecDevice(String customer, int androidVersion, String deviceModel, String deviceBrand, String codecName, int codecColorFormat, String osArch, int codecTypeException) throws FileNotFoundException {
		// Runs only when the customer contains "vsc" and the codec name contains "sec", both
		// ignoring case. The device-models file is therefore opened, and can throw
		// FileNotFoundException, only in that case.
		if (customer.toLowerCase().contains("vsc") && codecName.toLowerCase().contains("sec")) {
			FileInputStream modelsStream = new FileInputStream(deviceModelsFile);
			BufferedReader deviceModelsReader = null;
			try {
				deviceModelsReader = new BufferedReader(new InputStreamReader(modelsStream));
				
				boolean found = false;
				String line;
				while ((line = deviceModelsReader.readLine()) != null) {
					String[] keywords = line.split(";");
					// Only column 0 is used, to test whether the model is listed. split always
					// returns at least one element, so index 0 exists even for an empty line.
					if (keywords[0].contentEquals(deviceModel)) {
						found = true;
						break;
					}
				}

				if (found) {
					if (androidVersion < 16) {
						return 5;
					}
					else {
						return 2;
					}
				}
			}
			catch (IOException e) {
				// handled using the return value of this function
			}
			finally {
				if (deviceModelsReader != null) {
					try {
						deviceModelsReader.close();
					}
					catch (Exception e) {}
				}
			}
		}
		return -1;
	}

	/**
	 * Matches rows of the form x;brand;colorFormat;value. Column 1 must equal the normalised brand
	 * and column 2, parsed as an int, must equal the color format; rows with fewer than four
	 * fields are skipped. For example, the row "x;Brand_A;7;3" gives 3 for brand Brand_A with
	 * format 7.
	 */
	private static int lookupByBrandAndFormat(String customer, String deviceBrand, int codecColorFormat) throws FileNotFoundException {
		FileInputStream brandColorStream = new FileInputStream(brandColorFile);
		
		BufferedReader brandColorReader = null;
		try {
			brandColorReader = new BufferedReader(new InputStreamReader(brandColorStream));
			
			String line;
			while ((line = brandColorReader.readLine()) != null) {
				String[] keywords = line.split(";");
				
				if (keywords.length < 4) {
					continue;
				}
				if (keywords[1].contentEquals(deviceBrand) &&
					Integer.parseInt(keywords[2]) == codecColorFormat) {
					return Integer.parseInt(keywords[3]);
				}
			}
			
			brandColorReader.close();
		}
		catch (IOException e) {
			// handled using the return value of this function
		}
		finally {
			if (brandColorReader != null) {
				try {
					brandColorReader.close();
				}
				catch (Exception e) {}
			}
		}
		return -1;
	}

	/**
	 * Chained XOR: each input byte is XORed into the key byte at the same position, and that new
	 * key byte becomes the output. Each output therefore depends on every earlier byte at that
	 * position. For example, with key byte 0x0F, input 0x01 gives 0x0E, and a later input 0x02 at
	 * the same position gives 0x0C.
	 */
	private static void applyXorKey(byte[] buffer, int len) {
		for (int i = 0; i < len; i++) {
			xorKey[i] = (byte)(xorKey[i] ^ buffer[i]);
			buffer[i] = xorKey[i];
		}
	}

	/**
	 * Takes no input and starts from a zeroed array, so every call returns a new array holding the
	 * same four bytes. Operands are sign-extended bytes, and each result is masked to 8 bits
	 * before the cast back to byte.
	 */
	private static byte[] createXorKey() {
		// Derive the 4-byte key through a fixed sequence of byte operations
		byte[] newKey = new byte[4];
		newKey[0] = (byte)((newKey[0] - 14 | 0xbd) & 0xff);
		newKey[1] = (byte)(newKey[1] + 94 - 232 & 0xff);
		newKey[3] = (byte)(newKey[3] - 69 & 0xff);
		newKey[0] = (byte)(newKey[0] + 191 & 0xff);
		newKey[2] = (byte)((newKey[2] | newKey[3]) - newKey[1] & 0xff);
		newKey[3] = (byte)((newKey[3] | 0xe8) + 199 & 0xff);
		newKey[0] = (byte)(newKey[0] + newKey[1] & 0xff);
		newKey[3] = (byte)(newKey[3] + newKey[0] + newKey[1] & 0xff);
		newKey[3] = (byte)(newKey[3] - 246 & 0xff);
		newKey[2] = (byte)(newKey[2] - 162 & 0xff);
		newKey[0] = (byte)((newKey[0] & 6) - newKey[1] & 0xff);
		newKey[3] = (byte)(newKey[3] * 25 & 0xff);
		newKey[0] = (byte)((newKey[0] | newKey[0]) * 40 & 0xff);
		newKey[1] = (byte)((newKey[1] | 0xbe) & 0xe4 & 0xff);
		newKey[1] = (byte)((newKey[1] | 0x4f) & 0xff);
		newKey[0] = (byte)(newKey[0] + newKey[2] + 209 & 0xff);
		newKey[2] = (byte)(newKey[2] - 86 & 0xff);
		newKey[1] = (byte)(newKey[1] - 80 - 37 & 0xff);
		newKey[0] = (byte)(newKey[0] - 13 & 0xff);
		newKey[2] = (byte)(newKey[2] + 21 & 0xff);
		newKey[3] = (byte)(newKey[3] * 200 & 0xc0 & 0xff);
		newKey[0] = (byte)((newKey[0] & newKey[3] ^ 0x24) & 0xff);
		newKey[2] = (byte)((newKey[2] | 0xee) & 0xff);
		newKey[3] = (byte)((newKey[3] & 0xbd | 0x64) & 0xff);
		newKey[0] = (byte)((newKey[0] ^ newKey[2]) & 0xff);
		newKey[0] = (byte)((newKey[0] | newKey[2]) & 0x85 & 0xff);
		newKey[3] = (byte)(newKey[3] + newKey[0] + newKey[3] & 0xff);
		newKey[3] = (byte)((newKey[3] ^ 0x9a) + newKey[1] & 0xff);
		newKey[0] = (byte)(newKey[0] * newKey[1] & 0xff);
		newKey[2] = (byte)(newKey[2] + 9 & 0xff);
		newKey[2] = (byte)(newKey[2] & newKey[0] & 0xa0 & 0xff);
		newKey[2] = (byte)(newKey[2] - 211 & 0xff);
		newKey[0] = (byte)(newKey[0] * 222 & 0xff);
		newKey[2] = (byte)(newKey[2] - newKey[1] & 0xff);
		newKey[0] = (byte)((newKey[0] ^ 0xe9) & 0xff);
		newKey[3] = (byte)(newKey[3] * 126 * newKey[0] & 0xff);
		newKey[3] = (byte)(newKey[3] - 42 & 0xff);
		newKey[2] = (byte)((newKey[2] ^ 0xcb) & 0xff);
		newKey[0] = (byte)((4 ^ newKey[0] | newKey[1]) & 0xff);
		newKey[2] = (byte)(newKey[2] * newKey[3] * 126 & 0xff);
		newKey[3] = (byte)(newKey[3] + 175 & 0xff);
		newKey[0] = (byte)(newKey[0] - 24 - 95 & 0xff);
		newKey[3] = (byte)((newKey[3] & 0x2b) * 110 & 0xff);
		newKey[0] = (byte)(newKey[0] * newKey[0] * 7 & 0xff);
		newKey[2] = (byte)((newKey[2] + newKey[1] ^ newKey[1]) & 0xff);
		newKey[3] = (byte)(newKey[3] & newKey[3] + newKey[3] & 0xff);
		newKey[3] = (byte)(newKey[3] & 0x23 & 0xff);
		newKey[0] = (byte)(((newKey[0] | newKey[3]) ^ newKey[1]) & 0xff);
		newKey[0] = (byte)(newKey[0] * newKey[3] & 0xff);
		newKey[2] = (byte)(newKey[2] * 49 & 0xff);
		newKey[3] = (byte)((newKey[3] ^ 0x7b ^ newKey[0]) & 0xff);
		newKey[3] = (byte)(newKey[3] & 0xd7 & 0xff);
		newKey[3] = (byte)((newKey[3] | 0xb8) & 0xff);
		newKey[2] = (byte)((newKey[2] - newKey[0] ^ 5) & 0xff);
		newKey[3] = (byte)((newKey[3] | 0xc7) & 0xff);
		newKey[3] = (byte)(newKey[3] & newKey[1] & 0xba & 0xff);
		newKey[3] = (byte)((newKey[3] & 0x26) - newKey[0] & 0xff);
		newKey[2] = (byte)((newKey[2] - newKey[1]) * 62 & 0xff);
		newKey[0] = (byte)((newKey[0] | newKey[1]) & 0xff);
		newKey[3] = (byte)((newKey[3] | 0xc7) - newKey[1] & 0xff);
		newKey[2] = (byte)((newKey[2] - 132 | 0x7f) & 0xff);
		newKey[0] = (byte)(newKey[0] + newKey[3] & 0xff);
		newKey[0] = (byte)(newKey[0] * 98 & 0xff);
		newKey[3] = (byte)(newKey[3] + 136 - newKey[1] & 0xff);
		newKey[0] = (byte)((newKey[0] & 0x49) - 130 & 0xff);
		newKey[2] = (byte)(newKey[2] - 187 & 0xff);
		newKey[2] = (byte)(newKey[2] & newKey[1] & newKey[3] & 0xff);
		newKey[0] = (byte)((newKey[0] | 0xa6) & 0xff);
		newKey[0] = (byte)((newKey[0] ^ newKey[3]) & 0xff);
		newKey[2] = (byte)(newKey[2] * newKey[3] & 0xef & 0xff);
		newKey[3] = (byte)(newKey[3] - newKey[1] & 0xff);
		newKey[2] = (byte)((newKey[2] ^ 0x38) + newKey[2] & 0xff);
		newKey[3] = (byte)((newKey[3] | newKey[1]) & 0xff);
		newKey[3] = (byte)((newKey[3] & 0xce ^ 0x86) & 0xff);
		newKey[3] = (byte)((newKey[3] ^ 0x9b) & 0xff);
		newKey[3] = (byte)(newKey[3] + 67 & 0xff);
		newKey[0] = (byte)((newKey[0] | newKey[0] | 0x51) & 0xff);
		newKey[2] = (byte)((newKey[2] * newKey[2] | 0x68) & 0xff);
		newKey[2] = (byte)((newKey[2] | 0xb8) * 8 & 0xff);
		newKey[0] = (byte)((newKey[0] ^ 0x49 ^ 0x38) & 0xff);
		newKey[0] = (byte)(newKey[0] + 239 & 0xff);
		newKey[2] = (byte)((newKey[2] ^ 0xaa) + 204 & 0xff);
		newKey[0] = (byte)((newKey[0] + newKey[3] ^ 0xbd) & 0xff);
		newKey[3] = (byte)((newKey[3] ^ newKey[2]) * 216 & 0xff);
		newKey[3] = (byte)((newKey[3] | 0xe1) & 0xff);
		newKey[2] = (byte)(newKey[2] + 173 & 0xff);
		newKey[0] = (byte)((newKey[0] ^ newKey[3]) & 0xff);
		newKey[0] = (byte)((newKey[0] + newKey[1] ^ 0x5c) & 0xff);
		newKey[2] = (byte)(newKey[2] - newKey[1] & 0xff);
		newKey[2] = (byte)((newKey[2] | 0x8f) & 0xff);
		newKey[2] = (byte)((newKey[2] & newKey[3]) * 101 & 0xff);
		newKey[2] = (byte)((newKey[2] ^ newKey[2]) & 0xff);
		newKey[0] = (byte)((newKey[0] | 0x50) & 0xff);
		newKey[3] = (byte)((newKey[3] ^ 0xaf) & 0xff);
		newKey[2] = (byte)(newKey[1] + newKey[2] + newKey[2] & 0xff);
		newKey[2] = (byte)(newKey[2] * 179 & newKey[0] & 0xff);
		newKey[2] = (byte)(newKey[2] - 170 & 0xff);
		newKey[0] = (byte)(newKey[0] - 182 & 0xff);
		newKey[3] = (byte)((newKey[3] ^ 0x92) & 0xff);
		newKey[2] = (byte)((newKey[0] | newKey[2] ^ 0x15) & 0xff);

		return newKey;
	}

}
