/*
 * Checks that ZipHelper extracts a password-protected zip holding one small file, and that it
 * throws on a wrong password.
 */
package tj.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipHelperTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Builds a ZIP_STANDARD-encrypted archive named tj.dex that holds a three-byte plugin.dex,
	 * keyed with the given password.
	 */
	File zip(String password) throws Exception {
		File plugin = folder.newFile("plugin.dex");
		Files.write(plugin.toPath(), new byte[] {1, 2, 3});
		ZipParameters parameters = new ZipParameters();
		parameters.setEncryptFiles(true);
		parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
		File zip = new File(folder.getRoot(), "tj.dex");
		new ZipFile(zip, password.toCharArray()).addFile(plugin, parameters);
		return zip;
	}

	@Test
	public void extractsThePasswordZip() throws Exception {
		// Extracted into a separate out folder, so plugin.dex doesn't land on its own source file
		// in the root.
		File[] files = ZipHelper.unzip(zip("tj.magic"), folder.newFolder("out").getPath(), "tj.magic");
		assertEquals(1, files.length);
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(files[0].toPath()));
	}

	@Test(expected = ZipException.class)
	public void wrongPasswordThrows() throws Exception {
		// zip4j throws ZipException when it extracts with the wrong password.
		ZipHelper.unzip(zip("other"), folder.newFolder("out").getPath(), "tj.magic");
	}
}
