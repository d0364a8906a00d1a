package tj.tools;

import java.io.File;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public class ZipHelper {
	/**
	 * Extracts the password zip into dir and returns the extracted files; a missing, damaged or
	 * wrongly keyed zip throws.
	 */
	public static File[] unzip(File zip, String dir, String password) throws ZipException {
		ZipFile zipFile = new ZipFile(zip, password.toCharArray());
		if(!zipFile.isValidZipFile()) {
			throw new ZipException("not a valid zip: " + zip);
		}
		zipFile.extractAll(dir);
		List<FileHeader> headers = zipFile.getFileHeaders();
		File[] files = new File[headers.size()];
		for(int i=0; i<files.length; ++i) {
			files[i] = new File(dir, headers.get(i).getFileName());
		}
		return files;
	}
}
