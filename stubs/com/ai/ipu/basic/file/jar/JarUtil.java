// Stand-in for the outside IPU library that the first commit imports: only the members its callers use.
package com.ai.ipu.basic.file.jar;

import java.io.File;

/**
 * jar包工具
 */
public class JarUtil {
	/**
	 * 类文件所在的路径，在jar包中时形如 file:/.../name.jar!/...
	 */
	public static String getJarPath(Class<?> clazz) {
		String name = clazz.getName();
		return clazz.getResource(name.substring(name.lastIndexOf('.') + 1) + ".class").getPath();
	}

	/**
	 * 包含该类的最外层jar包的文件名
	 */
	public static String getJarName(Class<?> clazz) {
		String path = getJarPath(clazz);
		return new File(path.substring(0, path.indexOf(".jar!") + 4)).getName();
	}
}
