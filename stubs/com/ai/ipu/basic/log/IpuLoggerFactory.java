// Stand-in for the outside IPU library that the first commit imports: only the members its callers use.
package com.ai.ipu.basic.log;

import org.apache.log4j.Logger;

/**
 * 日志工厂，通过log4j输出
 */
public class IpuLoggerFactory {
	public static ILogger createLogger(Class<?> clazz) {
		final Logger log = Logger.getLogger(clazz);
		return new ILogger() {
			public void error(String msg) {
				log.error(msg);
			}

			public void error(String msg, Throwable t) {
				log.error(msg, t);
			}
		};
	}
}
