// Stand-in for the outside IPU library that the first commit imports: only the members its callers use.
package com.ai.ipu.basic.log;

/**
 * 日志接口
 */
public interface ILogger {
	void error(String msg);

	void error(String msg, Throwable t);
}
