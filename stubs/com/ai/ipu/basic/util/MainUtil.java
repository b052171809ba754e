// Stand-in for the outside IPU library that the first commit imports: only the members its callers use.
package com.ai.ipu.basic.util;

/**
 * 启动类工具
 */
public class MainUtil {
	/**
	 * 取调用线程栈上离栈顶最近的main方法所在的类，没有时返回null
	 */
	public static Class<?> takeMainClass() {
		for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
			if ("main".equals(element.getMethodName())) {
				try {
					return Class.forName(element.getClassName());
				} catch (ClassNotFoundException e) {
					return null;
				}
			}
		}
		return null;
	}
}
