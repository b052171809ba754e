// Stand-in for the outside IPU server library that renders mobile pages; it is not rebuilt here.
package com.ai.ipu.server.servlet;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 移动UI的servlet：返回一个写明所请求页面的简单页面
 */
public class MobileUiServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String page = request.getPathInfo() == null ? "index" : request.getPathInfo().substring(1);
		response.setContentType("text/html;charset=UTF-8");
		response.getWriter().print("<html><body>MobileUiServlet page: " + page + "</body></html>");
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		doGet(request, response);
	}
}
