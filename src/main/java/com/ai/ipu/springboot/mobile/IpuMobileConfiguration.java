package com.ai.ipu.springboot.mobile;

import com.ai.ipu.basic.file.jar.JarUtil;
import com.ai.ipu.basic.util.MainUtil;
import com.ai.ipu.server.servlet.MobileDataServlet;
import com.ai.ipu.server.servlet.MobileFilter;
import com.ai.ipu.server.servlet.MobileUiServlet;
import com.ai.ipu.springboot.license.LicenseVertify;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * 
 *  移动智能UI的配置
 *    提供servlet的配置
 */
@Configuration
public class IpuMobileConfiguration extends WebMvcConfigurerAdapter {
	private static final Logger LOG = Logger.getLogger(IpuMobileConfiguration.class);
	public static final String LIC_PATH = "ipu.lic.path";

	@Bean
	public ServletRegistrationBean getMobile() {
		ServletRegistrationBean registrationBean = new ServletRegistrationBean(new MobileUiServlet());
		// Load order 0 initialises the UI servlet before the data servlet, which uses 1.
		registrationBean.setLoadOnStartup(0);
		registrationBean.addUrlMappings("/mobile/*");
		registrationBean.setName("mobile");
		return registrationBean;
	}
	
	@Bean
	public ServletRegistrationBean getMobiledata() {
		ServletRegistrationBean registrationBean = new ServletRegistrationBean(new MobileDataServlet());
		// A path containing ".jar!" means the code is running from a packed jar, so runs outside a
		// jar skip the license check.
		if(JarUtil.getJarPath(MainUtil.takeMainClass()).contains(".jar!")){
			String licPath = System.getProperty(LIC_PATH);
			if(licPath == null){
				LOG.error("需要指定ipu license文件,启动参数格式[-Dipu.lic.path]");
			}else if(!new File(licPath).exists()){
				LOG.error("ipu license文件不存在,启动参数格式[-Dipu.lic.path]");
			}
			if(MainUtil.takeMainClass() == null){
				LOG.error("验证非法!");
			}
			// The jar name becomes the subject that LicenseVertify compares against the license.
			String appName = JarUtil.getJarName(MainUtil.takeMainClass());
			LOG.debug(MainUtil.takeMainClass()+" "+appName);
			licenseVertify(licPath, appName);
		}
		registrationBean.setLoadOnStartup(1);
		registrationBean.addUrlMappings("/mobiledata/*");
		registrationBean.setName("mobiledata");
		return registrationBean;
	}
	
	public static void licenseVertify(String licPath, String appName){
		LicenseVertify vlicense = new LicenseVertify(licPath, appName);
		List<String> ipList = vlicense.vertify();

		// 证书验证失败时没有IP列表
		if (ipList == null) {
			LOG.debug("验证证书失败!");
			return;
		}

		// 验证证书IP地址是否一致
		if (ipList.contains("Omnipotent")) {
			LOG.debug("验证证书成功!");
		} else {
			try {
				String hostAddress = InetAddress.getLocalHost().getHostAddress();
				if (ipList.contains(hostAddress)) {
					LOG.debug("验证证书成功!");
				} else {
					LOG.debug("验证证书失败!");
				}
			} catch (UnknownHostException e) {
				LOG.debug("验证证书失败!");
			}
		}
	}
	
	@Bean
	public FilterRegistrationBean indexFilterRegistration() {
		FilterRegistrationBean registration = new FilterRegistrationBean();
		MobileFilter filter = new MobileFilter();
		registration.setFilter(filter);
		// These are exact patterns, so only the bare paths pass through the filter, not their
		// subpaths.
		registration.addUrlPatterns("/mobile");
		registration.addUrlPatterns("/mobiledata");

		return registration;
	}
	@Override
	public void addViewControllers(ViewControllerRegistry registry) {
		registry.addViewController("/").setViewName("forward:/mobile");  
        // Highest precedence makes this root forward win over other view controller mappings.
        registry.setOrder(Ordered.HIGHEST_PRECEDENCE);  
        super.addViewControllers(registry);
	}
	
	@Override  
	public void addResourceHandlers(ResourceHandlerRegistry registry) {  
		super.addResourceHandlers(registry);
	}   
}
