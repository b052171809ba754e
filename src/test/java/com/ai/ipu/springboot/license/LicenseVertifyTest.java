/*
 * Checks that verifying a file holding plain text instead of a licence returns null rather than
 * throwing.
 */
package com.ai.ipu.springboot.license;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 不是证书的文件被拒绝
 */
class LicenseVertifyTest {
	@Test
	void refusesAFileThatIsNoLicence(@TempDir Path dir) throws Exception {
		// JUnit creates and removes this temporary directory for each test.
		Path lic = Files.write(dir.resolve("bad.lic"), "no licence".getBytes());
		assertNull(new LicenseVertify(lic.toString(), "springboot-mobile-1.0.jar").vertify());
	}
}
