/*
 * Checks a license file with the TrueLicense library and returns the list carried in its extra
 * data. The constructor stores the license path and subject key, then reads the public key alias,
 * keystore password and public keystore path from the classpath resource /ipu/ipu_vertify.conf.
 * vertify installs the license file first and then verifies it, building a fresh LicenseManager
 * from initLicenseParams for each step. It returns either the singleton list "Omnipotent", the
 * extra data cast to a string list, or null when verification throws.
 */
package com.ai.ipu.springboot.license;

import com.ai.ipu.basic.log.ILogger;
import com.ai.ipu.basic.log.IpuLoggerFactory;

import de.schlichtherle.license.CipherParam;
import de.schlichtherle.license.DefaultCipherParam;
import de.schlichtherle.license.DefaultKeyStoreParam;
import de.schlichtherle.license.DefaultLicenseParam;
import de.schlichtherle.license.KeyStoreParam;
import de.schlichtherle.license.LicenseContent;
import de.schlichtherle.license.LicenseContentException;
import de.schlichtherle.license.LicenseManager;
import de.schlichtherle.license.LicenseParam;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.prefs.Preferences;

/**
 * 
 * 功能描述: 授权证书处理类
 */
public class LicenseVertify {
	private static final ILogger LOGGER = IpuLoggerFactory.createLogger(String.class);
	private String pubAlias;
	private String keyStorePwd;
	private String pubPath;
	private String onlyKey;
	
	private String licPath;
	/**
	 * Starts with a slash, so getResourceAsStream resolves it from the classpath root.
	 */
	private String confPath = "/ipu/ipu_vertify.conf";

	public LicenseVertify(String licPath, String onlyKey) {
		super();
		this.licPath = licPath;
		this.onlyKey = onlyKey;
		readConf();
	}
	
	/**
	 * 读取配置文件
	 */
	public void readConf() {
		Properties prop = new Properties();
		InputStream in = this.getClass().getResourceAsStream(confPath);
		try {
			// An IOException is only logged, so the three fields below stay null.
			prop.load(in);
		} catch (IOException e) {
			LOGGER.error("Exception:", e);
		}

		this.pubAlias = prop.getProperty("public.alias");
		this.keyStorePwd = prop.getProperty("key.store.pwd");
		this.pubPath = prop.getProperty("public.store.path");
	}
	
	/**
	 * 验证License
	 */
	@SuppressWarnings("unchecked")
    public List<String> vertify() {

		install();

		List<String> ipList = null;
		try {
			LicenseManager licenseManager = new LicenseManager(this.initLicenseParams());
			LicenseContent licenseContent = licenseManager.verify();
			Object extra = licenseContent.getExtra();
			// The marker string "Omnipotent" becomes a one-element list, which callers treat as
			// unrestricted.
			if("Omnipotent".equals(extra)){
				ipList = Arrays.asList("Omnipotent");
				return ipList;
			}
			// Any other extra data is treated as a list of IP address strings.
			ipList = (List<String>) extra;
		} catch (LicenseContentException ex) {
			LOGGER.error("证书已经过期!");
			LOGGER.error("Exception:", ex);
		} catch (Exception e) {
			LOGGER.error("验证证书失败!");
			LOGGER.error("Exception:", e);
		}

		return ipList;
	}
	
	/**
	 * 安装证书
	 */
	private void install() {
		try {
			LicenseManager licenseManager = new LicenseManager(this.initLicenseParams());
			licenseManager.install(new File(licPath));
		} catch (Exception e) {
			// The subject in the file does not match onlyKey, so the exception text is included in
			// the log.
			if (e.getMessage() != null && e.getMessage().contains("Invalid licensing subject")) {
				LOGGER.error("非法的证书~，请联系ipu:" + e.getMessage());
			} else {
				LOGGER.error("非法的证书~，请联系ipu");
			}
		}
	}
	
	/**
	 * 认证参数
	 */
	private LicenseParam initLicenseParams() {
		Class<LicenseVertify> clazz = LicenseVertify.class;
		// LicenseManager keeps the installed license under this user preferences node for the
		// class's package.
		Preferences pre = Preferences.userNodeForPackage(clazz);
		CipherParam cipherParam = new DefaultCipherParam(this.keyStorePwd);
		// Loaded relative to this class from pubPath. The key password is null because only the
		// public key is read.
		KeyStoreParam pubStoreParam = new DefaultKeyStoreParam(clazz, this.pubPath, this.pubAlias, this.keyStorePwd,
				null);
		// onlyKey is the licensing subject, and it must equal the subject stored in the license.
		LicenseParam licenseParam = new DefaultLicenseParam(onlyKey, pre, pubStoreParam, cipherParam);
		return licenseParam;
	}

}
