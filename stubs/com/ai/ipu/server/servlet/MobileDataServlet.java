// Stand-in for the outside IPU server library that answers data calls; it is not rebuilt here.
package com.ai.ipu.server.servlet;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 移动数据的servlet：返回写明所请求action的json
 */
public class MobileDataServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String action = request.getPathInfo() == null ? "" : request.getPathInfo().substring(1);
		response.setContentType("application/json;charset=UTF-8");
		response.getWriter().print("{\"servlet\":\"MobileDataServlet\",\"action\":\"" + action + "\"}");
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		doGet(request, response);
	}
}
