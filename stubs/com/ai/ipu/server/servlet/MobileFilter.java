// Stand-in for the outside IPU server library's filter; it is not rebuilt here.
package com.ai.ipu.server.servlet;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * 移动入口的过滤器：记录请求路径后放行
 */
public class MobileFilter implements Filter {
	private static final Logger LOG = Logger.getLogger(MobileFilter.class);

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		LOG.info("MobileFilter " + ((HttpServletRequest) request).getRequestURI());
		chain.doFilter(request, response);
	}
}
